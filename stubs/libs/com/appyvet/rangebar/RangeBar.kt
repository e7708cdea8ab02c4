// Stand-in for the RangeBar library (not served): a bar with two draggable pins on ticks from tickStart to tickEnd.
package com.appyvet.rangebar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

class RangeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun interface OnRangeBarChangeListener {
        fun onRangeChanged(rangeBar: RangeBar, leftPinIndex: Int, rightPinIndex: Int, leftPinValue: String, rightPinValue: String)
    }

    // The layout's tickStart, tickEnd and tickInterval when it sets them, else the 15..70 ages the app allows.
    val tickStart = attrs.float("tickStart", 15f)
    val tickEnd = attrs.float("tickEnd", 70f)
    private val tickInterval = attrs.float("tickInterval", 1f)
    private var leftValue = tickStart
    private var rightValue = tickEnd
    private var draggingLeft: Boolean? = null
    private var listener: OnRangeBarChangeListener? = null
    private val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics)
    private val accent = TypedValue().also { context.theme.resolveAttribute(android.R.attr.colorAccent, it, true) }.data
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = radius / 3 }

    fun setOnRangeBarChangeListener(listener: OnRangeBarChangeListener?) {
        this.listener = listener
    }

    /**
     * Out-of-range or off-tick values are snapped onto a tick and clamped into range here, while
     * the real RangeBar throws IllegalArgumentException for pin values outside tickStart..tickEnd.
     */
    fun setRangePinsByValue(leftPinValue: Float, rightPinValue: Float) = setPins(snap(leftPinValue), snap(rightPinValue))

    private fun setPins(left: Float, right: Float) {
        if (left == leftValue && right == rightValue) return
        leftValue = left; rightValue = right; invalidate()
        listener?.onRangeChanged(this, index(left), index(right), text(left), text(right))
    }

    private fun snap(value: Float) = (tickStart + ((value - tickStart) / tickInterval).roundToInt() * tickInterval).coerceIn(tickStart, tickEnd)
    private fun index(value: Float) = ((value - tickStart) / tickInterval).roundToInt()
    private fun text(value: Float) = if (value % 1f == 0f) value.toInt().toString() else value.toString()
    private fun trackWidth() = width - paddingLeft - paddingRight - 2 * radius
    private fun x(value: Float) = paddingLeft + radius + trackWidth() * (value - tickStart) / (tickEnd - tickStart)
    private fun valueAt(x: Float) = snap(tickStart + (x - paddingLeft - radius) / trackWidth() * (tickEnd - tickStart))

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(
        getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
        resolveSize((4 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec)
    )

    override fun onDraw(canvas: Canvas) {
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        paint.color = Color.LTGRAY
        canvas.drawLine(x(tickStart), y, x(tickEnd), y, paint)
        paint.color = accent
        canvas.drawLine(x(leftValue), y, x(rightValue), y, paint)
        canvas.drawCircle(x(leftValue), y, radius, paint)
        canvas.drawCircle(x(rightValue), y, radius, paint)
    }

    // The pin nearer the touch follows the finger, never passing the other pin.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                draggingLeft = abs(event.x - x(leftValue)) <= abs(event.x - x(rightValue))
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> draggingLeft = null
        }
        when (draggingLeft) {
            true -> setPins(valueAt(event.x).coerceAtMost(rightValue), rightValue)
            false -> setPins(leftValue, valueAt(event.x).coerceAtLeast(leftValue))
            null -> {}
        }
        return true
    }
}

/**
 * Matches attributes by bare name, ignoring namespace, and parses the raw text, so a resource
 * reference cannot be read, while the real view resolves its attributes through styled attributes.
 */
private fun AttributeSet?.float(name: String, default: Float): Float =
    this?.let { a -> (0 until a.attributeCount).firstOrNull { a.getAttributeName(it) == name }?.let { a.getAttributeValue(it).toFloat() } } ?: default
