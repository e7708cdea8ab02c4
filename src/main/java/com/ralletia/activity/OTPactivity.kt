/*
 * Hosts the one-time password step: on a fresh start it builds OTPFragment from the "phoneNumber"
 * and "registerRequest" extras, and it relays camera permission results to the fragment tagged
 * "dialog".
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.databinding.ActivityOtpBinding
import com.ralletia.fragment.OTPFragment
import com.ralletia.model.request.RegisterRequest

/**
 * OTP step: with a "registerRequest" extra it registers, without one it resets the password.
 */
class OTPactivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityOtpBinding.inflate(layoutInflater).root)
        initInstant()

        if (savedInstanceState == null) {
            // Either extra may be missing; getStringExtra and getParcelableExtra then give null,
            // which goes to newInstance as is.
            val phoneNumber = intent.getStringExtra("phoneNumber")
            val registerRequest = intent.getParcelableExtra<RegisterRequest>("registerRequest")
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, OTPFragment.newInstance(phoneNumber, registerRequest), "otpFragment")
                .commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // UploadImageDialog asks for the camera through this activity.
        if (requestCode == MainActivity.REQ_PERMISSION_CAMERA) {
            // Nothing happens if no "dialog" fragment is attached when the result arrives.
            supportFragmentManager.findFragmentByTag("dialog")?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
