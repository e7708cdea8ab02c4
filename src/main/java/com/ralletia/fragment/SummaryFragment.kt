/*
 * Declares only a newInstance factory and adds nothing to Fragment, so it shows no view of its
 * own.
 */
package com.ralletia.fragment

import androidx.fragment.app.Fragment

/**
 * Hosted by SwipeSummaryActicity, which nothing starts. It has no layout of its own; the swipe
 * summary the user sees is SwipeDetailDialog (dialog_swipe_summary).
 */
class SummaryFragment : Fragment() {
    companion object {
        fun newInstance(): SummaryFragment = SummaryFragment()
    }
}
