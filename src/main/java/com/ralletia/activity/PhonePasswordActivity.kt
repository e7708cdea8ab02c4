/*
 * Hosts EnterPasswordFragment for the phone login, handing it the "phoneNumber" extra, and
 * finishes when the back button is tapped.
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.databinding.ActivityPhonePasswordBinding
import com.ralletia.fragment.EnterPasswordFragment

/**
 * Password step of the phone login, for the number in the "phoneNumber" extra.
 */
class PhonePasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityPhonePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhonePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initInstant()

        // The extra is read only on a fresh start; on recreation the fragment manager restores the
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, EnterPasswordFragment.newInstance(intent.getStringExtra("phoneNumber")), "enterPasswordFragment")
                .commit()
        }
        binding.btnBack.setOnClickListener { finish() }
    }
}
