// Stand-in for the OtpView library (not served): called with the code once all its digits are typed.
package com.mukesh

fun interface OnOtpCompletionListener {
    fun onOtpCompleted(otp: String)
}
