/*
 * Shows the phone number entry step by placing EnterPhoneNumberFragment in contentContainer,
 * finishing on the back button, and relaying camera permission results to the fragment tagged
 * "dialog".
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.databinding.ActivityPhonePasswordBinding
import com.ralletia.fragment.EnterPhoneNumberFragment

/**
 * Phone entry step of the phone login; RegisterDialog opens over it under the tag "dialog".
 */
class LoginWithPhoneNumberActivity : BaseActivity() {

    private lateinit var binding: ActivityPhonePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhonePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initInstant()

        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, EnterPhoneNumberFragment.newInstance(), "enterPhoneNumberFragment")
                .commit()
        }
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // RegisterDialog asks for the camera through this activity.
        if (requestCode == MainActivity.REQ_PERMISSION_CAMERA) {
            // With no fragment under that tag the ?. call drops the result, and other request
            // codes are never relayed.
            supportFragmentManager.findFragmentByTag("dialog")?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
