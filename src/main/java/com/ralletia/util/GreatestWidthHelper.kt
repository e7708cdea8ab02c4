/*
 * Runs after ConstraintLayout measures and gives every referenced view the width of the widest
 * one. The first loop finds the largest solver widget width, and the second assigns that width to
 * any widget that differs.
 */
package com.ralletia.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout

class GreatestWidthHelper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintHelper(context, attrs, defStyleAttr) {

    override fun updatePostMeasure(container: ConstraintLayout) {
        var maxWidth = 0
        for (i in 0 until mCount) {
            val child = container.getViewById(mIds[i])
            val widget = container.getViewWidget(child)
            if (widget.width > maxWidth) {
                maxWidth = widget.width
            }
        }
        for (i in 0 until mCount) {
            val child = container.getViewById(mIds[i])
            val widget = container.getViewWidget(child)
            // Only widgets whose width changes are touched. For a TextView, gravity is cleared and
            // then restored, so the final assignment is a real change rather than a repeat of the
            // same value.
            if (widget.width != maxWidth) {
                widget.width = maxWidth
                if (child is TextView) {
                    if (child.gravity != Gravity.NO_GRAVITY) {
                        val gravity = child.gravity
                        child.gravity = Gravity.NO_GRAVITY
                        child.gravity = gravity
                    }
                }
            }
        }
    }
}
