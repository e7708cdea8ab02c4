/*
 * Lets the user pick a password, either to finish registration or to reset a forgotten one,
 * depending on whether a RegisterRequest arrived in the fragment arguments. newInstance packs the
 * phone number, the pending RegisterRequest and the SMS token into arguments, and onCreate reads
 * them back before the view is built. On Next, each tap passes through checkCanClick (a 500 ms
 * debounce) and then checkPassword (format and match checks). Only then does the mode-specific
 * action run: it either forwards the request to OTPactivity or sends a resetPassword call. The
 * password field is kept in sync by a TextWatcher and is what checkPassword validates.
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

import com.ralletia.R
import com.ralletia.activity.CreateAndResetPasswordActivity
import com.ralletia.activity.OTPactivity
import com.ralletia.databinding.FragmentCreateResetPasswordBinding
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.RegisterRequest
import com.ralletia.model.request.ResetPasswordRequest
import com.ralletia.model.response.BaseResponse

import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONArray

import retrofit2.Call

/**
 * Must be hosted by CreateAndResetPasswordActivity, because onCreate casts the activity to that
 * type and calls its loading indicator.
 */
class CreateAndResetPasswordFragment : Fragment() {
    private var _binding: FragmentCreateResetPasswordBinding? = null
    private val binding get() = _binding
    private var smsToken: String? = null
    private var registerRequest: RegisterRequest? = null
    private lateinit var phoneNumber: String
    private lateinit var createAndResetPasswordActivity: CreateAndResetPasswordActivity
    /**
     * Copy of the password text, updated only from afterTextChanged; checkPassword reads this
     * instead of the EditText.
     */
    private var password: String? = null
    /**
     * Debounce flag: false for 500 ms after an accepted tap, and set back to true in onResume.
     */
    private var canClick: Boolean = true

    companion object {
        /**
         * A null phoneRegisterTemp selects reset mode; in that mode smsToken must be non-null, or
         * the reset tap throws.
         */
        fun newInstance(
            phoneNumber: String?,
            phoneRegisterTemp: RegisterRequest?,
            smsToken: String?
        ): CreateAndResetPasswordFragment {
            val fragment = CreateAndResetPasswordFragment()
            val args = Bundle()
            args.putString("phoneNumber", phoneNumber)
            args.putParcelable("phoneRegisterTemp", phoneRegisterTemp)
            args.putString("smsToken", smsToken)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            registerRequest = it.getParcelable("phoneRegisterTemp")
            // The !! throws if the arguments lack a phone number, so every caller must pass one.
            phoneNumber = it.getString("phoneNumber")!!
            smsToken = it.getString("smsToken")
        }
        // The cast fails with ClassCastException under any other host activity.
        createAndResetPasswordActivity = activity as CreateAndResetPasswordActivity
        savedInstanceState?.let {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCreateResetPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Registration mode: the chosen password is stored on the request and carried to OTP
            // verification; no network call is made here.
            registerRequest?.let {
                tvPasswordTitle.text = getString(R.string.create_reset_password_fragment_create_password)
                btnNext.text = getString(R.string.label_continue)
                btnNext.setOnClickListener {
                    checkCanClick {
                        checkPassword {
                            createAndResetPasswordActivity.showLoadingIndicator(0)
                            registerRequest!!.password = edtPassword.text.toString()
                            val intent = Intent(context, OTPactivity::class.java)
                            intent.putExtra("phoneNumber", phoneNumber)
                            intent.putExtra("registerRequest", registerRequest)
                            startActivity(intent)
                            // Finishing the host removes this screen, so Back from the OTP screen
                            // does not return here.
                            requireActivity().finish()
                        }
                    }
                }
            } ?: run {
                tvPasswordTitle.text = getString(R.string.create_reset_password_fragment_reset_password)
                btnNext.text = getString(R.string.create_reset_password_fragment_btn_text_reset)
                btnNext.setOnClickListener {
                    checkCanClick {
                        checkPassword {
                            val resetPasswordRequest = ResetPasswordRequest(smsToken!!, edtPassword.text.toString())
                            val resetPasswordCall: Call<BaseResponse<JSONArray>> =
                                HttpManager.instance.service.resetPassword(resetPasswordRequest)
                            // The lambda given to MyCallBack hides the indicator and shows the
                            // completion dialog; dismissing that dialog finishes the host.
                            resetPasswordCall.enqueue(MyCallBack<JSONArray>({
                                createAndResetPasswordActivity.showLoadingIndicator(0)
                                val title = getString(R.string.create_reset_password_fragment_reset_complete_title)
                                val des = getString(R.string.create_reset_password_fragment_reset_complete_desc)
                                showAlertDialog(title, des) {
                                    activity?.finish()
                                }
                            }))
                        }
                    }
                }
            }
            edtPassword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    /* no op */
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    /* no op */
                }

                // The button is enabled only at 6 or more characters, the same minimum as the
                // regex; e.g. "abc12" (5) disables it and shows the too-short error.
                override fun afterTextChanged(s: Editable) {
                    password = edtPassword.text.toString()
                    if (edtPassword.length() >= 6) {
                        btnNext.isEnabled = true
                    } else {
                        btnNext.isEnabled = false
                        edtPassword.error = getString(R.string.create_reset_password_fragment_password_too_short)
                        edtPassword.requestFocus()
                    }
                }
            })
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    /**
     * Runs the handler only if no accepted tap happened in the last 500 ms; later taps in that
     * window are dropped silently.
     */
    private fun checkCanClick(onClickHandler: (() -> Unit)?) {
        if (canClick) {
            canClick = false
            if (onClickHandler != null) {
                onClickHandler()
            }
            Handler().postDelayed({
                canClick = true
            }, 500)
        }
    }

    override fun onResume() {
        super.onResume()
        canClick = true
    }

    /**
     * showLoadingIndicator is called with 1 before checking and with 0 on each failure path; on
     * success the onPasswordEqual action handles the indicator itself.
     */
    private fun checkPassword(onPasswordEqual: (() -> Unit)?) {
        binding?.let {
            createAndResetPasswordActivity.showLoadingIndicator(1)
            val confirmPassword = it.edtConfirmPassword.text.toString()
            // The format is checked before the match, so an invalid password reports the format
            // error even if the confirmation differs.
            if (isPasswordValid(password)) {
                // check if password match confirm password
                if (password == confirmPassword) {
                    if (onPasswordEqual != null) {
                        onPasswordEqual()
                    }
                } else {
                    createAndResetPasswordActivity.showLoadingIndicator(0)
                    val title = getString(R.string.create_reset_password_fragment_password_not_match_title)
                    val des = getString(R.string.create_reset_password_fragment_password_not_match_detail)
                    showAlertDialog(title, des) {
                        it.edtConfirmPassword.requestFocus()
                    }
                }
            } else {
                createAndResetPasswordActivity.showLoadingIndicator(0)
                val title = getString(R.string.create_reset_password_fragment_invalid_password_title)
                val des = getString(R.string.create_reset_password_fragment_invalid_password_desc)
                showAlertDialog(title, des) {
                    it.edtPassword.requestFocus()
                }
            }
        }
    }

    /**
     * The dialog is added to the activity's fragment manager under the tag "AlertDialog";
     * onDismissHandler runs when it is dismissed.
     */
    private fun showAlertDialog(title: String, des: String, onDismissHandler: () -> Unit) {
        // show alert dialog
        val alertDialog: AlertDialogFragment = AlertDialogFragment.Builder()
            .setTitle(title)
            .setDetail(des)
            .setEnableOkButton(true)
            .build()
        alertDialog.setOnDismiss {
            onDismissHandler()
        }
        alertDialog.show(requireActivity().supportFragmentManager, "AlertDialog")
    }

    private fun isPasswordValid(password: String?): Boolean {
        val pattern: Pattern
        val matcher: Matcher
        // Whole-string match of 6 or more characters from letters, digits and !_#@; "abc12!"
        // passes, while "abc 12!" fails on the space.
        val PASSWORD_PATTERN = "^[A-Za-z0-9!_#@]{6,}$"
        pattern = Pattern.compile(PASSWORD_PATTERN)
        matcher = pattern.matcher(password)
        return matcher.matches()
    }
}
