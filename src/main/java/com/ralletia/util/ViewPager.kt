/*
 * ViewPager that sets its height to that of its tallest child, with each child measured against an
 * unconstrained height.
 */
package com.ralletia.util

import android.content.Context
import android.util.AttributeSet

class ViewPager : androidx.viewpager.widget.ViewPager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var newHeightMeasureSpec: Int? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var biggestHeight = 0
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val height = view.measuredHeight
            if (height > biggestHeight) biggestHeight = height
        }
        // The exact height spec is built on the first measure that finds a non-zero child height
        // and is reused on every later measure, even if pages change. Until then, the parent's
        // spec is passed through.
        if (biggestHeight != 0 && newHeightMeasureSpec == null) {
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(biggestHeight, MeasureSpec.EXACTLY)
        }
        val newHeight = newHeightMeasureSpec ?: heightMeasureSpec
        super.onMeasure(widthMeasureSpec, newHeight)
    }
}
