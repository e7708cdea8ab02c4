/*
 * Collects a phone number through a country code picker and routes the user by the server's answer
 * about it. The picker validates the typed digits, and Next is enabled only while the full number
 * is valid. Next stores the number with its plus prefix and calls checkRegisterParams through
 * HttpManager. The first callback shows RegisterDialog for that number, and the second opens
 * PhonePasswordActivity with it and finishes the host. The host, cast in onCreateView, must be
 * LoginWithPhoneNumberActivity and shows a loading indicator around the request.
 */
package com.ralletia.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralletia.activity.LoginWithPhoneNumberActivity
import com.ralletia.activity.PhonePasswordActivity
import com.ralletia.databinding.FragmentEnterPhoneNumberBinding
import com.ralletia.fragment.dialog.RegisterDialog
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.CheckRegisterParamsRequest
import com.ralletia.util.ToolUtils

class EnterPhoneNumberFragment : Fragment() {

    companion object {
        fun newInstance(): EnterPhoneNumberFragment =
            EnterPhoneNumberFragment().apply {
                arguments = Bundle()
            }
    }

    private var _binding: FragmentEnterPhoneNumberBinding? = null
    private val binding get() = _binding

    private lateinit var loginWithPhoneNumberActivity: LoginWithPhoneNumberActivity
    private var canClick = true
    /**
     * Empty until the validity listener fires or Next is tapped; this is the value sent to the
     * server and passed on.
     */
    private var phoneNumberWithPlus: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEnterPhoneNumberBinding.inflate(inflater, container, false)
        // Cast here so the request callbacks can reach the host; a different host throws
        // ClassCastException.
        loginWithPhoneNumberActivity = (activity as LoginWithPhoneNumberActivity)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {


            // Links the edit text to the picker, which then combines the typed digits with the
            // chosen country code for fullNumberWithPlus and isValidFullNumber.
            countryCodePicker.registerCarrierNumberEditText(phoneEditText)
            // phoneNumberWithPlus refreshes when validity changes and again when Next is tapped,
            // so the check always uses the number as currently entered. The button is enabled
            // only while the number is valid.
            countryCodePicker.setPhoneNumberValidityChangeListener { isValidNumber ->
                phoneNumberWithPlus = countryCodePicker.fullNumberWithPlus
                btnNext.isEnabled = isValidNumber
            }

            //region phone keyboard next action
            phoneEditText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // An invalid number still returns true, which consumes the Next action, so
                    // focus does not move and the keyboard stays open.
                    if (!countryCodePicker.isValidFullNumber) {
                        return@OnEditorActionListener true
                    }
                    // A valid number only hides the keyboard; the server check itself runs from
                    // btnNext.
                    ToolUtils.hideKeyboard(activity)
                    return@OnEditorActionListener true
                }
                // Other actions return false and are left to the default handling.
                false
            })
            //endregion

            btnNext.setOnClickListener { _ ->
                checkCanClick {
                    phoneNumberWithPlus = countryCodePicker.fullNumberWithPlus
                    checkPhoneNumberAlreadyRegistered()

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

    override fun onResume() {
        super.onResume()
        // Reopens the click gate when the screen comes back, without waiting for the timer.
        canClick = true
    }

    /**
     * Drops taps that come within 500 ms of the last handled one; the timer runs on the calling
     * thread's looper.
     */
    private fun checkCanClick(onClickHandler: (() -> Unit)?) {
        if (canClick) {
            canClick = false
            onClickHandler?.invoke()
            Handler().postDelayed({ canClick = true }, 500)
        }
    }

    private fun checkPhoneNumberAlreadyRegistered() {
        loginWithPhoneNumberActivity.showLoadingIndicator(1)
        val request = CheckRegisterParamsRequest(
            phoneNumber = phoneNumberWithPlus
        )

        HttpManager.instance.service.checkRegisterParams(request)
            .enqueue(MyCallBack({ _ ->
                loginWithPhoneNumberActivity.showLoadingIndicator(0)

                // Both callbacks check isAdded, since showing a dialog or starting an activity
                // needs an attached fragment.
                if (isAdded) {
                    val registerDialog = RegisterDialog.newInstance(phoneNumberWithPlus)
                    registerDialog.show(this.requireActivity().supportFragmentManager, "dialog")
                }
            }, {
                loginWithPhoneNumberActivity.showLoadingIndicator(0)

                if (isAdded) {
                    val intent = Intent(loginWithPhoneNumberActivity, PhonePasswordActivity::class.java)
                    intent.putExtra("phoneNumber", phoneNumberWithPlus)
                    startActivity(intent)
                    // Finishing the host removes this screen, so going back from the password
                    // screen does not return here.
                    activity?.finish()
                }
            })
            )
    }


}
