/*
 * Offers a login dialog with a Facebook button and, for SIM countries in a fixed list, a
 * phone-number button. A Facebook tap disables the button, shows a progress view and starts the
 * SDK login. The SDK result returns through onActivityResult into callbackManager and the
 * registered callback. The access token is then sent to the server's login call, whose resCode
 * picks the next step. Code 0 looks up the user's name through the Graph API and opens
 * RegisterDialog. Code 1 stores the returned profile and broadcasts that login finished. Every
 * dismissal, by any path, runs onDismissHandler.
 */
package com.ralletia.fragment.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.MyFirebaseMessagingService
import com.ralletia.R
import com.ralletia.activity.LoginWithPhoneNumberActivity
import com.ralletia.databinding.DialogLoginBinding
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.LoginRequest
import com.ralletia.model.response.BaseResponse
import com.ralletia.model.response.UserProfile
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import retrofit2.Call
import retrofit2.Response

class LogInDialog : DialogFragment() {
    private var _binding: DialogLoginBinding? = null
    private val binding: DialogLoginBinding?
        get() = _binding

    private var callbackManager: CallbackManager? = null
    /**
     * Set in onCreate from the showPhoneLogIn argument; newInstance leaves it false.
     */
    var showPhoneLogin = false

    /**
     * A plain field so Java callers can reach it, with setOnDismissHandler as an equivalent
     * setter.
     */
    @JvmField var onDismissHandler: (() -> Unit)? = null
    fun setOnDismissHandler(handler: (() -> Unit)?) { this.onDismissHandler = handler }

    companion object {
        @JvmStatic
        fun newInstance(): LogInDialog = LogInDialog().apply { arguments = Bundle() }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with a commit that allows state loss, so it can be shown after the
        // host saved its state, but then the transaction is not restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window!!
        // Sets the zoom animation style used when the dialog window enters and exits.
        window.attributes.windowAnimations = R.style.DialogAnimZoom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }

        showPhoneLogin = requireArguments().getBoolean("showPhoneLogIn")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogLoginBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            val window = dialog!!.window!!
            // A transparent window background, so only the layout's own drawing shows.
            window.setBackgroundDrawableResource(R.color.mtrl_btn_transparent_bg_color)

            // The phone button's visibility is decided from the SIM country each time the view is
            // created.
            checkShowLogInWithPhoneButton()

            it.btnDismiss.setOnClickListener { dismiss() }
            it.btnFbLogin.setOnClickListener {
                // Disabling the button blocks repeat taps during a login; onCancel turns it back
                // on.
                binding?.btnFBLoginProgress?.visibility = View.VISIBLE
                binding?.btnFbLogin?.isEnabled = false

                loginWithFacebook()
            }
            it.btnPhoneLogin.setOnClickListener {
                binding?.btnPhoneLogin?.isEnabled = false
                binding?.btnPhoneLoginProgress?.visibility = View.VISIBLE

                val intent =
                    Intent(this@LogInDialog.context, LoginWithPhoneNumberActivity::class.java)
                // Starts phone login on the host activity and closes this dialog, which also fires
                // onDismissHandler.
                requireActivity().startActivity(intent)
                dialog?.dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.let {
            // Clears the disabled and progress state set by the phone button click whenever the
            // fragment resumes.
            it.btnPhoneLogin.isEnabled = true
            it.btnPhoneLoginProgress.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        // The layout's 0dp-wide children give a wrap_content window no width: it spans the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // callbackManager is null until loginWithFacebook runs. Once set, it passes the Facebook
        // login's activity result to the registered FacebookCallback.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after any dismissal: the close button, phone login, or a finished Facebook login.
        onDismissHandler?.invoke()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    private fun loginWithFacebook() {
        // Blocks cancelling by back press or outside touch while the login is in progress.
        dialog!!.setCancelable(false)
        // A new CallbackManager for each attempt. It must exist before registerCallback and before
        // the result comes back through onActivityResult.
        callbackManager = CallbackManager.Factory.create()

        // Captured now so the async callbacks below use this activity reference.
        val parentActivity = activity
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val request = LoginRequest(
                        "F",
                        'A',
                        null,
                        loginResult.accessToken.token
                    )
                    HttpManager.getInstance().service.login(request)
                        .enqueue(object : retrofit2.Callback<BaseResponse<UserProfile>> {

                            override fun onResponse(
                                call: Call<BaseResponse<UserProfile>>,
                                response: Response<BaseResponse<UserProfile>>
                            ) {
                                // Unsuccessful HTTP responses, and any resCode other than 0 or 1,
                                // take no branch and leave the progress view shown.
                                if (response.isSuccessful) {
                                    val loginResponse = response.body()!!

                                    when (loginResponse.resCode) {
                                        0 -> {
                                            // resCode 0, a new account: the Graph me request
                                            // fetches id and name, and this callback opens
                                            // RegisterDialog with that name and the token's user
                                            // id and token. If json is null, Kotlin's nullable
                                            // toString gives the text null as the name.
                                            val callback = GraphRequest.GraphJSONObjectCallback { json, response ->
                                                val nameOfUser: String = (json?.get("name")).toString()

                                                val dialog = RegisterDialog.newInstance(
                                                    nameOfUser,
                                                    loginResult.accessToken.userId,
                                                    loginResult.accessToken.token
                                                )

                                                // Shown on the captured activity's manager, because
                                                // this dialog is dismissed right after.
                                                val fragmentManager = parentActivity!!.supportFragmentManager
                                                dialog.show(fragmentManager, "dialog")

                                                binding?.btnFBLoginProgress?.visibility = View.GONE
                                                // Qualified because the local val dialog here is the
                                                // RegisterDialog, which hides this fragment's dialog
                                                // property.
                                                this@LogInDialog.dialog?.dismiss()
                                            }

                                            val fbAccessToken = loginResult.accessToken

                                            val request = GraphRequest.newMeRequest(fbAccessToken, callback)
                                            val parameters = Bundle()
                                            parameters.putString("fields", "id,name")
                                            request.parameters = parameters
                                            request.executeAsync()

                                        }
                                        // Account exist
                                        1 -> {
                                            // resCode 1, an existing account: the profile is
                                            // stored first, so it is in place before the token
                                            // update and the COMPLETE_LOG_IN broadcast.
                                            UserProfileManager.getInstance().setUserProfile(
                                                loginResponse.data as UserProfile
                                            )

                                            MyFirebaseMessagingService.updateDeviceTokenToServer()

                                            dialog?.dismiss()

                                            val intent = Intent(BroadcastType.COMPLETE_LOG_IN.value)
                                            // Uses the context held by Contextor rather than this
                                            // fragment's own context.
                                            LocalBroadcastManager.getInstance(Contextor.getInstance().context)
                                                .sendBroadcast(intent)
                                        }
                                    }
                                }
                            }

                            override fun onFailure(call: Call<BaseResponse<UserProfile>>, t: Throwable) {
                                Log.d("loginStatus", "failure" + t)
                            }
                        })
                }

                override fun onCancel() {
                    // Cancelling the Facebook flow brings the button back for another try; the
                    // dialog itself stays non-cancelable.
                    binding?.btnFBLoginProgress?.visibility = View.GONE
                    binding?.btnFbLogin?.isEnabled = true
                }

                override fun onError(exception: FacebookException) {}
            })
    }

    private fun checkShowLogInWithPhoneButton() {
        binding?.let {
            val manager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val countriesSupportLoginWithPhone = listOf("th", "vn")

            // For example, "th" shows the button and "us" hides it. The contains check is
            // case-sensitive against the lowercase list.
            val countryCodeSim = manager.simCountryIso
            // A null or empty SIM country hides the button.
            if (countryCodeSim == null || countryCodeSim.isEmpty()) {
                it.btnPhoneLogin.visibility = View.GONE
                return
            }

            if (countriesSupportLoginWithPhone.contains(countryCodeSim)) {
                it.btnPhoneLogin.visibility = View.VISIBLE
            } else {
                it.btnPhoneLogin.visibility = View.GONE
            }
        }
    }
}
