// Stand-in for the IndicatorSeekBar library (not served): a 0..100 seek bar with tick texts below and an indicator above the thumb.
package com.warkiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import kotlin.math.roundToInt

class IndicatorSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val bar = SeekBar(context).apply { max = 100 }
    private var tickTexts: Array<String> = emptyArray()
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY; textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val ticks = object : View(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (tickPaint.fontSpacing * 1.5f).toInt())

        // Tick i of n sits where the thumb stands at progress i * max / (n - 1).
        override fun onDraw(canvas: Canvas) = tickTexts.forEachIndexed { i, text ->
            canvas.drawText(text, thumbX(i * max / (tickTexts.size - 1).coerceAtLeast(1)), tickPaint.fontSpacing, tickPaint)
        }
    }
    val indicator = Indicator(FrameLayout(context))
    var onSeekChangeListener: OnSeekChangeListener? = null
    val max = 100f
    val progress: Int get() = bar.progress

    init {
        orientation = VERTICAL
        addView(indicator.host, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(bar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(ticks, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                placeIndicator(); onSeekChangeListener?.onSeeking(SeekParams(this@IndicatorSeekBar))
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) { onSeekChangeListener?.onStartTrackingTouch(this@IndicatorSeekBar) }
            override fun onStopTrackingTouch(seekBar: SeekBar) { onSeekChangeListener?.onStopTrackingTouch(this@IndicatorSeekBar) }
        })
    }

    fun setProgress(progress: Float) {
        bar.progress = progress.roundToInt()
    }

    fun customTickTexts(texts: Array<String>) {
        tickTexts = texts; ticks.invalidate()
    }

    fun customTickTextsTypeface(typeface: Typeface) {
        tickPaint.typeface = typeface; ticks.requestLayout(); ticks.invalidate()
    }

    // The thumb's x in the bar, and so in the tick row and the indicator, which span the same width.
    private fun thumbX(progress: Float) = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * progress / max

    // Centres the indicator's content over the thumb, kept inside this view.
    private fun placeIndicator() = indicator.topContentView?.let {
        it.translationX = (thumbX(bar.progress.toFloat()) - it.width / 2f).coerceIn(0f, (bar.width - it.width).coerceAtLeast(0).toFloat())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        placeIndicator()
    }
}
