/*
 * Logs a user in with a password for a phone number taken from the fragment arguments. Each edit
 * of the password field updates password and enables Next from six characters. Next sends a
 * LoginRequest through HttpManager. The first callback stores the returned profile, pushes the
 * device token, finishes the host and sends a local COMPLETE_LOG_IN broadcast, while the second
 * hides the loading indicator and shows a wrong-password alert. Forgot password opens OTPactivity
 * with the same number, and both buttons share the canClick gate, which onResume and the second
 * login callback reopen.
 */
package com.ralletia.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.MyFirebaseMessagingService
import com.ralletia.R
import com.ralletia.activity.OTPactivity
import com.ralletia.activity.PhonePasswordActivity
import com.ralletia.databinding.FragmentEnterPasswordBinding
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.LoginRequest

class EnterPasswordFragment : Fragment() {

    companion object {
        fun newInstance(): EnterPasswordFragment =
            EnterPasswordFragment().apply {
                arguments = Bundle()
            }

        /**
         * Stores the number under the key onCreate reads; the no-argument newInstance leaves that
         * key absent.
         */
        fun newInstance(phoneNumber:String?): EnterPasswordFragment =
            EnterPasswordFragment().apply {
                arguments = Bundle().apply {
                    putString("phoneNumberWithPlus",phoneNumber)
                }
            }
    }

    private var _binding: FragmentEnterPasswordBinding? = null
    /**
     * Nullable accessor, so the binding?. block simply does nothing when no view is inflated.
     */
    private val binding get() = _binding

    private lateinit var phoneNumber: String
    /**
     * Assigned on every edit of the password field and read when Next builds the request.
     */
    private lateinit var password: String
    /**
     * Shared gate for both buttons; it is false while a tap is being handled.
     */
    private var canClick = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The number is required: if the key is missing or holds null, !! throws and creation
        // fails.
        phoneNumber = requireArguments().getString("phoneNumberWithPlus")!!

        savedInstanceState?.let {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEnterPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // Assumes the host is PhonePasswordActivity; any other host throws ClassCastException
            // here.
            val passwordActivity = (activity as PhonePasswordActivity)

            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(s: Editable) {
                    password = edtPassword.text.toString()
                    // Counts characters only: 5 characters disable Next and 6 enable it.
                    btnNext.isEnabled = edtPassword.length() >= 6
                }

            })


            btnNext.setOnClickListener { _ ->

                checkCanClick {

                    passwordActivity.showLoadingIndicator(1)

                    val request = LoginRequest(
                        "P",
                        'A',
                        password,
                        null,
                        phoneNumber
                    )

                    HttpManager.instance.service.login(request)
                        .enqueue(MyCallBack({
                            UserProfileManager.instance.userProfile = it
                            MyFirebaseMessagingService.updateDeviceTokenToServer()
                            // The host is finished before the broadcast, which uses the Contextor
                            // context, so sending it does not rely on this fragment's activity.
                            activity?.finish()

                            val intent = Intent(BroadcastType.COMPLETE_LOG_IN.value)
                            LocalBroadcastManager.getInstance(Contextor.getInstance().context)
                                .sendBroadcast(intent)


                            passwordActivity.showLoadingIndicator(0)

                        }, {
                            passwordActivity.showLoadingIndicator(0)

                            // Skips the dialog when the fragment is detached, since getString and
                            // requireActivity need an attached fragment.
                            if (isAdded) showAlertDialog(
                                getString(R.string.enter_password_fragment_wrong_password),
                                getString(R.string.label_try_again)
                            )
                            // Reopens the gate at once so the user can retry without waiting for
                            // the 500 ms timer.
                            canClick = true
                        })
                        )

                }






            }

            btnForgotPassword.setOnClickListener {
                checkCanClick {

                    val intent = Intent(context, OTPactivity::class.java)
                    intent.putExtra("phoneNumber", phoneNumber)
                    startActivity(intent)

                }

            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

    }

    /**
     * Runs the handler only while canClick is true, then reopens the gate 500 ms later on the
     * calling thread's looper. With a tap at 0 ms, a second tap at 300 ms is ignored and one at
     * 600 ms runs.
     */
    private fun checkCanClick(onClickHandler: (() -> Unit)?) {
        if (canClick) {
            canClick = false
            onClickHandler?.invoke()
            Handler().postDelayed({ canClick = true }, 500)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reopens the gate when the fragment returns to the foreground, for example after coming
        // back from OTPactivity.
        canClick = true
    }

    //region show alert dialog
    private fun showAlertDialog(title: String, des: String) {
        val dialogFragment =
            AlertDialogFragment.Builder()
                .setTitle(title)
                .setDetail(des)
                .setEnableOkButton(true)
                .build()

        // requireActivity throws if the fragment is detached, so the login callback checks isAdded
        // before calling this.
        dialogFragment.show(this.requireActivity().supportFragmentManager, "AlertDialog")
    }
    //endregion

}
