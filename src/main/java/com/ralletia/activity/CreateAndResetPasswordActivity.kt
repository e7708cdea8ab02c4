/*
 * Shows the create-or-reset password screen by placing a CreateAndResetPasswordFragment in the
 * container and wiring the back button to close the activity. The phone number, SMS token and
 * register request come from the intent and are passed to the fragment unchanged. Any of them is
 * null when its extra is absent.
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.databinding.ActivityCreateResetPasswordBinding
import com.ralletia.fragment.CreateAndResetPasswordFragment
import com.ralletia.model.request.RegisterRequest

class CreateAndResetPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityCreateResetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initInstant()

        val phoneNumber = intent.getStringExtra("phoneNumber")
        val smsToken = intent.getStringExtra("smsToken")
        val registerRequest = intent.getParcelableExtra<RegisterRequest>("registerRequest")
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(
                    R.id.contentContainer,
                    CreateAndResetPasswordFragment.newInstance(phoneNumber , registerRequest , smsToken),
                    "createOrResetPasswordFragment"
                )
            }.commit()
        }

        binding.apply {
            btnBack.setOnClickListener {
                finish()
            }
        }
    }
}
