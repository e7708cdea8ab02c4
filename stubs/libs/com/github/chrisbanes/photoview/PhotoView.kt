// Stand-in for the PhotoView library (not served): an image view that zooms with a pinch (1x to 3x).
package com.github.chrisbanes.photoview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private val scaler = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            pivotX = detector.focusX; pivotY = detector.focusY
            scaleX = (scaleX * detector.scaleFactor).coerceIn(1f, 3f); scaleY = scaleX
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only pinches are handled here, while PhotoView also zooms on a double tap and pans a
        // zoomed image by dragging.
        scaler.onTouchEvent(event); super.onTouchEvent(event); return true
    }
}
