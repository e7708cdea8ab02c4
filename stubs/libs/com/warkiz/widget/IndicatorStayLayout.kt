// Stand-in for the IndicatorSeekBar library (not served): the vertical box a seek bar sits in; the bar keeps its indicator shown itself.
package com.warkiz.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class IndicatorStayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init { orientation = VERTICAL }
}
