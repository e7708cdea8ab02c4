/*
 * Receives SMS Retriever broadcasts and reports to the listener given at construction. On success
 * it pulls a code out of the message text, and on timeout it signals that instead. Any other
 * status code is dropped.
 */
package com.ralletia.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver constructor(private val listener: SmsBroadcastReceiverListener) :
    BroadcastReceiver() {

    interface SmsBroadcastReceiverListener {
        fun onSMSReceived(otp: String)
        fun onTimeOut()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val extras = intent?.extras
        // A missing intent, extras or status makes the status code null, so neither branch runs.
        val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?

        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                Log.d("testOtp", "message received")
                // A success broadcast without message text produces no callback.
                if (message != null) {
                    listener.onSMSReceived(getOtpFromSms(message))
                }
            }
            CommonStatusCodes.TIMEOUT -> listener.onTimeOut()
        }
    }

    // Collects the digits of the first line and keeps the last six as the code
    private fun getOtpFromSms(message: String): String {
        val otpText = message.substringBefore("\n")
        val otp = StringBuilder()
        otpText.forEach {
            if (it.isDigit()) {
                otp.append(it)
            }
        }
        // For example, the first line "Code 12-34-567" gives the digits 1234567 and the code
        // 234567. Fewer than six digits come back whole, and no digits gives an empty string.
        return otp.takeLast(6).toString()
    }
}
