/*
 * Computes the insets around each item in a RecyclerView grid of mGridSize columns. Each
 * getItemOffsets call first derives a base inset from the parent width and the spacing. It then
 * picks left and right insets from the item's column. A flag set by one call changes the next
 * call, so the result depends on items being measured in adapter order.
 */
package com.ralletia.holder.gridView

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GrideItemDecoration : RecyclerView.ItemDecoration {

    private var mSizeGridSpacingPx = 0
    private var mGridSize = 0
    /**
     * The last-column branch and the position-0 branch set this flag, and every other branch
     * clears it; only a middle-column item reads it.
     */
    private var mNeedLeftSpacing = false

    constructor(gridSpacingPx: Int, gridSize: Int) : super() {
        mSizeGridSpacingPx = gridSpacingPx
        mGridSize = gridSize
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Difference between the plain column width and the column width left after spacing
        val len = (parent.width.toFloat() - mSizeGridSpacingPx * (mGridSize - 1).toFloat()) / mGridSize
        // With width 1080, spacing 30 and 3 columns: len = (1080 − 60) / 3 = 340 and top = 360 −
        // 340 = 20, so position 0 gets top 40, left 40 and right 20.
        val top = parent.width / mGridSize - len.toInt()
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        val position = layoutParams.viewAdapterPosition
        if (position == 0) {
            outRect.top = top * 2
        } else {
            outRect.top = top - 2
        }
        if ((position + 1) % mGridSize == 0 || position == 0) {
            outRect.left = top * 2
            outRect.right = top
            mNeedLeftSpacing = true
        } else if (position % mGridSize == 0) {
            mNeedLeftSpacing = false
            outRect.right = top * 2
            outRect.left = top
        } else if (mNeedLeftSpacing) {
            mNeedLeftSpacing = false
            outRect.left = mSizeGridSpacingPx - top
            if ((position + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - top
            } else {
                outRect.right = mSizeGridSpacingPx / 2
            }
        } else {
            if ((position + 2) % mGridSize == 0) {
                mNeedLeftSpacing = false
                outRect.left = mSizeGridSpacingPx / 2
                outRect.right = mSizeGridSpacingPx - top
            } else {
                mNeedLeftSpacing = false
                outRect.left = mSizeGridSpacingPx / 2
                outRect.right = mSizeGridSpacingPx / 2
            }
        }
        outRect.bottom = top
    }
}
