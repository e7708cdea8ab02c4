/*
 * Reads transactionTypeId from the launch intent, defaulting to 0 when it is missing, and a
 * nullable paymentType. Both go to a payment fragment, which is added under its tag only on first
 * creation.
 */
package com.ralletia.activity

import android.os.Bundle
import com.ralletia.R
import com.ralletia.fragment.WebViewPaymentFragment

class WebViewPaymentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mol_payment)

        val transactionTypeId: Int = intent.getIntExtra("transactionTypeId", 0)
        val paymentType: String? = intent.getStringExtra("paymentType")

        if (savedInstanceState == null){
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, WebViewPaymentFragment.newInstance(transactionTypeId,paymentType), "webViewPaymentFragment").commit()
        }
    }
}
