/*
 * Makes a view draggable inside its parent and snaps it to the nearer side edge when released.
 * transform() sets the animator's interpolator and duration and installs this object as the touch
 * listener. onTouch records the finger-to-view offset on down, moves the view on each move, and on
 * up animates x and y back into bounds set by parent size, margins and toolbar height. Handled
 * events also go to a GestureDetector, so a confirmed single tap reaches the listener's onClick.
 */
package com.ralletia.util

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

class AppHeadTransformer(
    private val view: View,
    private val parentView: View,
    private val toolbar: View?
) : View.OnTouchListener {
    /**
     * Offset from the finger's raw screen position to the view's x and y, captured on ACTION_DOWN
     * so each move keeps the grab point under the finger.
     */
    private var dX = 0f
    private var dY = 0f
    private var onClickListener: AppHeadTransformerListener? = null
    private val detector: GestureDetector
    fun transform(): AppHeadTransformer {
        view.animate().apply {
            interpolator = DecelerateInterpolator()
            duration = 500
        }
        view.setOnTouchListener(this)
        return this
    }

    fun setOnClickListener(onclick: AppHeadTransformerListener) {
        onClickListener = onclick
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dX = v.x - event.rawX
                dY = v.y - event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                v.y = event.rawY + dY
                v.x = event.rawX + dX
                // onRelease is reported on every move event, not on ACTION_UP.
                onClickListener?.onRelease(view)
            }

            MotionEvent.ACTION_UP -> {
                val actionbarHeight = toolbar?.height?.toFloat() ?: 0f

                // Snap left when the left edge is at or before the centring position. For example,
                // with parent 1000 and view 200, x ≤ 400 animates to marginStart and anything else
                // to 800 minus marginEnd.
                if (v.x <= parentView.width / 2f - (view.width / 2f)) {
                    v.animate().x((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart?.toFloat() ?: 0f)
                } else {
                    val x = parentView.width.toFloat() - view.width.toFloat()

                    v.animate().x((x - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)))
                }

                // Only y values outside the band are clamped: the top limit is toolbar height plus
                // topMargin, the bottom limit is parent height minus view height minus
                // bottomMargin, and a y between them is left where it was dropped.
                if (v.y < actionbarHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)) {
                    v.animate().y(actionbarHeight + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
                } else if (v.y > parentView.height.toFloat() - view.height.toFloat() - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)) {
                    v.animate().y(parentView.height.toFloat() - view.height.toFloat() - ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0))
                }
            }

            else -> return false
        }
        // Only down, move and up events reach the detector, because every other action has already
        // returned false.
        detector.onTouchEvent(event)
        return true
    }

    interface AppHeadTransformerListener {
        fun onClick(view: View)
        fun onRelease(view: View)
    }

    init {
        // Setup a new GestureDetector, which detects a single click
        detector = GestureDetector(
            view.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onClickListener?.onClick(view)
                    return true
                }
            }
        )
    }
}
