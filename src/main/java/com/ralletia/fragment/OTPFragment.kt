/*
 * Drives a phone-number verification screen. On creation it asks the server to send a one-time
 * code, and while attached it listens for that code's SMS through the Play services SMS Retriever
 * and writes it into the code field. Once six digits are present the code is sent for
 * verification. The returned token either completes a pending registration or goes to the
 * password-reset screen. The host must be an OTPactivity, whose loading indicator is toggled
 * around network work, and a shared canclick flag throttles button taps.
 */
package com.ralletia.fragment

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.MyFirebaseMessagingService
import com.ralletia.R
import com.ralletia.activity.CreateAndResetPasswordActivity
import com.ralletia.activity.OTPactivity
import com.ralletia.broadcastReceiver.SmsBroadcastReceiver
import com.ralletia.databinding.FragmentOtpBinding
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.fragment.dialog.UploadImageDialog
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.HttpOTPManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.OTPRequest
import com.ralletia.model.request.RegisterRequest
import com.ralletia.model.request.VerifyOTPRequest
import com.ralletia.model.response.OTPVerify
import com.ralletia.model.response.UserProfile
import com.google.android.gms.auth.api.phone.SmsRetriever
import org.json.JSONArray

class OTPFragment : Fragment() {
    companion object {
        fun newInstance() = OTPFragment().apply {
            arguments = Bundle()
        }
        /**
         * A null registerRequest selects the password-reset path in verifyOTP; a non-null one
         * selects registration.
         */
        fun newInstance(phoneNumber: String?, registerRequest: RegisterRequest?) =
            OTPFragment().apply {
                arguments = Bundle().apply {
                    putString("phoneNumber", phoneNumber)
                    putParcelable("registerRequest", registerRequest)
                }
            }
    }

    private var _binding: FragmentOtpBinding? = null
    internal val binding get() = _binding

    /**
     * Cleared by checkCanClick while a tap is being throttled. It is set back by its delayed task,
     * by onResume and after a failed registration.
     */
    private var canclick = true
    private lateinit var phoneNumber: String
    private var registerRequest: RegisterRequest? = null
    /**
     * Last complete code reported by the OTP view's completion listener. verifyOTP sends this
     * value, not the field's current text.
     */
    private var carrierOtpNumber: String? = null

    private lateinit var otpActivity: OTPactivity
    /**
     * Stays null unless the SMS Retriever started successfully, which is how onDestroy knows
     * whether to unregister.
     */
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // phoneNumber must be present in the arguments, or the non-null assertion throws.
        phoneNumber = requireArguments().getString("phoneNumber")!!
        registerRequest = requireArguments().getParcelable("registerRequest")
        // A code is requested every time the fragment is created, so a recreated fragment asks the
        // server again.
        requestOTP()
        if (savedInstanceState != null) onRestoreInstanceState(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host makes this cast throw ClassCastException. Later code relies on
        // otpActivity being set from here on.
        otpActivity = context as OTPactivity
        startSmsRetriever()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.btnBack.setOnClickListener {
                checkCanClick { activity?.finish() }
            }
            it.resendOtpTextView.setOnClickListener {
                checkCanClick { requestOTP() }
            }
            it.tvPhoneNumber.text = phoneNumber
            it.btnContinue.setOnClickListener {
                checkCanClick { verifyOTP() }
            }
            // Verify automatically once all 6 digits are entered
            it.otpView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // Runs on every edit without going through checkCanClick. Clearing the field
                    // after a failure drops the length to 0, so it does not retrigger.
                    if (it.otpView.text?.length == 6) {
                        verifyOTP()
                    }
                }
            })
            // verifyOTP does nothing until the completion listener has stored a code.
            it.otpView.setOtpCompletionListener { otp -> carrierOtpNumber = otp }
        }
    }

    private fun startSmsRetriever() {
        // The receiver is created and registered only after the retriever reports that it started.
        SmsRetriever.getClient(otpActivity).startSmsRetriever().apply {
            addOnSuccessListener {
                // Successfully started retriever, expect broadcast intent
                smsBroadcastReceiver = SmsBroadcastReceiver(object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                    override fun onTimeOut() {}
                    override fun onSMSReceived(otp: String) {
                        // Setting the text goes through the same listeners as typing, so a
                        // complete code can be verified without a tap.
                        binding?.otpView?.setText(otp)
                    }
                })
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // SEND_PERMISSION limits delivery to broadcasters holding that permission.
                    // From Android 13 the exported flag is also passed explicitly.
                    otpActivity.registerReceiver(
                        smsBroadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    otpActivity.registerReceiver(
                        smsBroadcastReceiver,
                        IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION,
                        null
                    )
                }
            }

            addOnFailureListener {
                // Failed to start retriever
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables taps whenever the fragment returns to the foreground.
        canclick = true
    }

    // Ignores further clicks for 500 ms after one is handled
    private fun checkCanClick(onClickHandler: (() -> Unit)?) {
        if (canclick) {
            canclick = false
            onClickHandler?.invoke()
            // Handler() uses the calling thread's looper, here the main thread. Example: a tap at
            // 0 ms runs, a second at 200 ms is dropped, and one at 600 ms runs because the flag
            // was reset at 500 ms.
            Handler().postDelayed({ canclick = true }, 500)
        }
    }

    private fun requestOTP() {
        val requestOtp = OTPRequest(phoneNumber)
        HttpOTPManager.instance.service.requestOTP(requestOtp).enqueue(MyCallBack<JSONArray>(
            { context?.let { ctx -> Toast.makeText(ctx, ctx.getString(R.string.otp_fragment_already_send_otp), Toast.LENGTH_SHORT).show() } },
            { errorDesc -> if (isAdded) showAlertDialog(getString(R.string.label_try_again),getString(R.string.otp_fragment_try_again_in_second)) }
        ))
    }

    internal fun verifyOTP() {
        binding?.let {
            // Returns without sending any request until the completion listener has stored a code.
            val otp = carrierOtpNumber ?: return
            // Called with 1 before the request. The failure paths and the reset path pass 0, and
            // registration success passes 0 only when the upload dialog is dismissed.
            otpActivity.showLoadingIndicator(1)
            val verifyOtp = VerifyOTPRequest(phoneNumber, otp)
            HttpOTPManager.instance.service.verifyOTP(verifyOtp).enqueue(
                MyCallBack<OTPVerify>(
                    { verifyResult ->
                        if (registerRequest != null) {
                            // register
                            registerRequest!!.smsToken = verifyResult.token
                            HttpManager.instance.service.register(registerRequest!!)
                                .enqueue(MyCallBack<UserProfile>({ userProfile ->
                                    UserProfileManager.instance.setUserProfile(userProfile)
                                    // The profile is stored first, then the device token is sent
                                    // and the COMPLETE_REGISTER local broadcast goes out.
                                    MyFirebaseMessagingService.updateDeviceTokenToServer()
                                    // broadcast that registration is complete
                                    LocalBroadcastManager.getInstance(Contextor.instance.context)
                                        .sendBroadcast(Intent(BroadcastType.COMPLETE_REGISTER.value))
                                    // The activity is finished only after the upload-image dialog
                                    // is dismissed.
                                    with(UploadImageDialog.newInstance()){
                                        setOnDismissHandler{
                                            otpActivity.showLoadingIndicator(0)
                                            activity?.finish()
                                        }
                                        show(this@OTPFragment.requireActivity().supportFragmentManager, "dialog")
                                    }
                                }, { errorDesc: String ->
                                    showAlertDialog(
                                        getString(R.string.otp_fragment_register_fail_alert),
                                        getString(R.string.label_try_again)
                                    )
                                    otpActivity.showLoadingIndicator(0)
                                    it.otpView.text?.clear()
                                    // Re-enables taps so Continue can be retried at once.
                                    canclick = true
                                }))
                        } else {
                            // reset password
                            otpActivity.showLoadingIndicator(0)
                            it.otpView.text?.clear()
                            // Reset path: the phone number and verify token go to
                            // CreateAndResetPasswordActivity, and this screen closes.
                            Intent(context, CreateAndResetPasswordActivity::class.java).apply {
                                putExtra("phoneNumber", phoneNumber)
                                putExtra("smsToken", verifyResult.token)
                                startActivity(this)
                            }
                            activity?.finish()
                        }
                    },
                    {
                            errorDesc ->
                        otpActivity.showLoadingIndicator(0)
                        // A wrong or failed code clears the field so a new one can be entered.
                        it.otpView.text?.clear()
                        showAlertDialog(getString(R.string.otp_fragment_wrong_otp),getString(R.string.label_try_again))

                    }
                ))
        }
    }

    private fun showAlertDialog(title: String,des: String) {
        // Dialogs go on childFragmentManager, so they belong to this fragment rather than the
        // activity.
        AlertDialogFragment.Builder()
            .setTitle(title)
            .setDetail(des)
            .setEnableOkButton(true)
            .build()
            .show(childFragmentManager, "AlertDialog")
    }

    override fun onDestroy() {
        // Unregisters on the same activity the receiver was registered on.
        if (smsBroadcastReceiver != null) otpActivity.unregisterReceiver(smsBroadcastReceiver)
        super.onDestroy()
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {}
}
