/*
 * Switches the two choice banners at the start of the choosing animation: the left banner gets the
 * "choose" image and the right one the "not choose" image. Only the start callback does anything.
 */
package com.ralletia.fragment

import android.animation.Animator

import com.ralletia.R
import com.ralletia.databinding.FragmentCardViewBinding

/**
 * Animation listener for start choosing animation
 */
class StartChoosingAnimationListener(private val fragment: CardViewFragment, private val binding: FragmentCardViewBinding) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Skipped when the fragment has no view, because the binding's views would then belong to
        // a destroyed layout.
        if (fragment.view != null) {
            binding.bannerChooseLeft.setImageResource(R.drawable.banner_big_choose)
            binding.bannerChooseRight.setImageResource(R.drawable.banner_big_not_choose)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
