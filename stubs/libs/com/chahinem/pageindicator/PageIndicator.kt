// Stand-in for the PageIndicator library (not served): a row of dots, one per page, the current one highlighted.
package com.chahinem.pageindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

class PageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var count: () -> Int = { 0 }
    private var current: () -> Int = { 0 }
    private val dot = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun attachTo(viewPager: ViewPager) {
        count = { viewPager.adapter?.count ?: 0 }
        current = { viewPager.currentItem }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = invalidate()
        })
        viewPager.addOnAdapterChangeListener { _, _, _ -> invalidate() }
        invalidate()
    }

    fun attachTo(recyclerView: RecyclerView) {
        count = { recyclerView.adapter?.itemCount ?: 0 }
        current = { (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()?.takeIf { it >= 0 } ?: 0 }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
        })
        invalidate()
    }

    private var measuredCount = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(
        resolveSize(((count().also { measuredCount = it }) * 2 * dot).toInt() + paddingLeft + paddingRight, widthMeasureSpec),
        resolveSize(dot.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
    )

    // Dots of one dot's size, a dot apart, centred in the view.
    override fun onDraw(canvas: Canvas) {
        val n = count()
        if (n != measuredCount) requestLayout()
        val start = (width - (2 * n - 1) * dot) / 2 + dot / 2
        for (i in 0 until n) {
            paint.color = if (i == current()) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(start + i * 2 * dot, height / 2f, dot / 2, paint)
        }
    }
}
