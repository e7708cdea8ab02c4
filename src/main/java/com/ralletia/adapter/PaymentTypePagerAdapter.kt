/*
 * Builds one in-app purchase fragment per pager page, with the page index choosing its payment
 * type; only the page on screen is resumed.
 */
package com.ralletia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ralletia.fragment.InAppPurchaseFragment
import com.ralletia.model.enum_.PaymentType

class PaymentTypePagerAdapter(
    fragmentManager: FragmentManager,
    val size: Int
) : FragmentPagerAdapter(
    fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    override fun getItem(position: Int): Fragment {
        // Index 0, 1 and 2 map to PLAY_STORE, TRUE_MONEY and PHONE_SMS, so size must not exceed
        // three.
        val paymentType = when (position) {
            0 -> PaymentType.PLAY_STORE
            1 -> PaymentType.TRUE_MONEY
            2 -> PaymentType.PHONE_SMS
            else -> null
        }

        return InAppPurchaseFragment.newInstance(paymentType!!)
    }

    override fun getCount(): Int {
        return size
    }
}
