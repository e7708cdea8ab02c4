/*
 * Spreads spaceInPixel over the columns of a grid so that all gaps, the outer edges included, are
 * equal.
 */
package com.ralletia.holder.gridView

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Equal spacing of spaceInPixel around the cells of a grid of spanCount columns.
 */
class StickerGridItemDecoration(private val spaceInPixel: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // Example with spaceInPixel 12 and spanCount 3: columns 0, 1 and 2 get left offsets 12, 8,
        // 4 and right offsets 4, 8, 12. Every gap is 12, and each column gives up 16 pixels.
        outRect.left = spaceInPixel - column * spaceInPixel / spanCount
        outRect.right = (column + 1) * spaceInPixel / spanCount
        if (position < spanCount) outRect.top = spaceInPixel
        outRect.bottom = spaceInPixel
    }
}
