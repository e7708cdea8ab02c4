// Stand-in for the OtpView library (not served): an edit text that calls its listener once the whole code is typed.
package com.mukesh

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private var otpCompletionListener: OnOtpCompletionListener? = null

    // The code length is the layout's android:maxLength; without one, the 6 digits the app's OTP has.
    private val itemCount get() = filters.filterIsInstance<InputFilter.LengthFilter>().firstOrNull()?.max ?: 6

    fun setOtpCompletionListener(listener: OnOtpCompletionListener?) {
        otpCompletionListener = listener
    }

    // Runs before the text watchers' afterTextChanged, so the code is delivered before they see it.
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (text != null && text.length == itemCount) otpCompletionListener?.onOtpCompleted(text.toString())
    }
}
