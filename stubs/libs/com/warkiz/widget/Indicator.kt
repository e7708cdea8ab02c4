// Stand-in for the IndicatorSeekBar library (not served): the indicator above the thumb, showing the view set as its top content.
package com.warkiz.widget

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Indicator internal constructor(internal val host: FrameLayout) {
    var topContentView: View? = null
        set(value) {
            field = value
            host.removeAllViews()
            value?.let { host.addView(it, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        }
}
