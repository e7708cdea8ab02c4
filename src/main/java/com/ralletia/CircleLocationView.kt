/*
 * Draws a filled circle in the centre of the view, with a radius that is a fraction of the view's
 * longer side. The paint and path are created once by the constructors, and onDraw rebuilds the
 * path from the current size and ratio on every frame.
 */
package com.ralletia

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

class CircleLocationView : View {

    private lateinit var path: Path
    private lateinit var paint: Paint
    /**
     * Starts at 0, so the circle has no radius until setShapeRadiusRatio is called.
     */
    private var ratioRadius: Float = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initMyView()
    }

    private fun initMyView() {
        paint = Paint()
        paint.color = ContextCompat.getColor(context, R.color.colorPrimary)
        path = Path()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width
        val viewHeight = height
        if ((viewWidth == 0) || (viewHeight == 0)) return
        // The longer side sets the radius: width 200, height 400 and ratio 0.25 give a radius of
        // 100 centred at (100, 200).
        setCircle(viewWidth / 2f, viewHeight / 2f, if (viewWidth <= viewHeight) viewHeight * ratioRadius else viewWidth * ratioRadius, Path.Direction.CCW)
        canvas.drawPath(path, paint)
    }

    private fun setCircle(x: Float, y: Float, radius: Float, dir: Path.Direction) {
        path.reset()
        path.addCircle(x, y, radius, dir)
    }

    /**
     * Only stores the ratio without invalidating, so the change appears on the next redraw.
     */
    fun setShapeRadiusRatio(ratio: Float) {
        ratioRadius = ratio
    }
}
