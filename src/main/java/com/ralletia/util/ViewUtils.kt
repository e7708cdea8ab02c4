/*
 * Extension helpers for views: fading a view while keeping its visibility in step with its alpha,
 * tinting its background from a colour string on both old and new API levels, and pushing a
 * fragment's view below the system status bar.
 */
package com.ralletia.util

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

inline fun View.setAlphaWithShowAndHide(_alpha: Float) {
    alpha = _alpha
    // Only an alpha of exactly 0 hides the view, so 0.01 still leaves it VISIBLE; INVISIBLE keeps
    // the view's layout space.
    visibility =
        if (alpha == 0.0f) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
}

inline fun View.setColorFilter(colorCode: String) {
    // BlendModeColorFilter exists from API 29 (Q); older devices use the PorterDuff overload with
    // the same SRC_ATOP mode.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        background.colorFilter = BlendModeColorFilter(Color.parseColor(colorCode), BlendMode.SRC_ATOP)
    } else {
        background.setColorFilter(Color.parseColor(colorCode), PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * Moves the view below the status bar, for a screen drawn under it.
 */
fun Fragment.setStatusBarMarginToViewInFragment(view: View) {
    // getIdentifier returns 0 when the platform has no such dimen, and the margin is then left
    // unchanged.
    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    if (statusBarHeightId > 0) (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin += resources.getDimensionPixelSize(statusBarHeightId)
}
