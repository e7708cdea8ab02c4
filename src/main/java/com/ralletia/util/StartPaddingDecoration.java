/*
 * Pads the RecyclerView by half of each spacing value and gives every item half-spacing offsets,
 * with extra left space for items whose adapter positions fall in spans.
 */
package com.ralletia.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.IntRange;

public class StartPaddingDecoration extends RecyclerView.ItemDecoration {
    private final int halfVerticalSpace;
    private final int halfHorizontalSpace;
    private final int startSize;
    private final IntRange spans;

    public StartPaddingDecoration(int verticalSpace, int horizontalSpace, int startSize, IntRange spans) {
        // Integer division, so an odd spacing loses one pixel: 15 becomes 7.
        this.halfVerticalSpace = verticalSpace / 2;
        this.halfHorizontalSpace = horizontalSpace / 2;
        this.startSize = startSize;
        this.spans = spans;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Padding is applied during the first offset pass and again only if the left padding has
        // changed; clipToPadding false lets items scroll into the padded area.
        if (parent.getPaddingLeft() != halfHorizontalSpace) {
            parent.setPadding(halfHorizontalSpace, halfVerticalSpace, halfHorizontalSpace, halfVerticalSpace);
            parent.setClipToPadding(false);
        }

        // RecyclerView clears outRect before asking each decoration, so items in spans get a left
        // offset of exactly startSize instead of the half spacing.
        if (spans.contains(parent.getChildAdapterPosition(view))) {
            outRect.left += startSize;
        } else {
            outRect.left = halfHorizontalSpace;
        }

        // Top and bottom offsets are added only when the range ends above 1; for spans 0..1 items
        // get no vertical offsets.
        if (spans.getEndInclusive() > 1) {
            outRect.top = halfVerticalSpace;
            outRect.bottom = halfVerticalSpace;
        }

        outRect.right = halfHorizontalSpace;
    }
}
