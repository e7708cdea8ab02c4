/*
 * Shifts each ViewPager2 page along the pager's orientation by its position times a margin, and
 * shrinks and fades it the farther it sits from the centre.
 */
package com.ralletia.util;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class AlphaAndScalePageTransformer implements ViewPager2.PageTransformer {
    private final int mMarginPx;
    final float SCALE_MAX = 0.8f;
    final float ALPHA_MAX = 0.5f;

    public AlphaAndScalePageTransformer(int marginPx) {
        mMarginPx = marginPx;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager2 viewPager = requireViewPager(page);

        // Example with a margin of 20 px: position 1 shifts the page by 20 px, and position -0.5
        // shifts it by -10 px.
        float offset = position * mMarginPx;

        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(offset);
        } else {
            page.setTranslationY(offset);
        }

        // Sign choice makes scale 1 - 0.2 * abs(position): 1 at the centre and 0.8 at position 1
        // or -1; alpha is 1 - 0.5 * abs(position) the same way.
        float target_scale = position < 0 ? (1 - SCALE_MAX) : -(1 - SCALE_MAX);
        float scale = 1 + position * target_scale;
        float target_alpha = position < 0 ? ALPHA_MAX : -ALPHA_MAX;
        float alpha = 1 + position * target_alpha;

        // Pages before the centre pivot on their right edge and pages after it on their left, so
        // each shrinks toward the centre page.
        if (position < 0) {
            page.setPivotX(page.getWidth());
            page.setPivotY(page.getHeight() / 2);
        } else {
            page.setPivotX(0);
            page.setPivotY(page.getHeight() / 2);
        }

        page.setScaleX(scale);
        page.setScaleY(scale);
        // Math.abs keeps alpha non-negative: at position 3 the value is -0.5, which becomes 0.5.
        page.setAlpha(Math.abs(alpha));
    }

    private ViewPager2 requireViewPager(@NonNull View page) {
        ViewParent parent = page.getParent();
        ViewParent parentParent = parent.getParent();

        // ViewPager2 places pages inside an internal RecyclerView, so the grandparent of a page is
        // the pager itself.
        if (parent instanceof RecyclerView && parentParent instanceof ViewPager2) {
            return (ViewPager2) parentParent;
        }

        throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
    }
}
