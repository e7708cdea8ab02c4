/*
 * Finishes the step after the next member pair has animated in, writing shared state back into the
 * owning CardViewFragment. If the fragment is not paused, it re-enables the middle bubble and
 * shows the first tutorial; otherwise it sets a flag so the tutorial is shown on resume. A
 * deferred bubble-position request is served here once nothing is animating or swiping.
 */
package com.ralletia.fragment

import android.animation.Animator

import com.ralletia.databinding.FragmentCardViewBinding

/**
 * Animation listener for load next member animation
 */
class LoadNextMemberPairAnimationListener(private val fragment: CardViewFragment, private val binding: FragmentCardViewBinding) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Cleared first so the pending-position check below can pass.
        fragment.isAnimating = false
        if (!fragment.isFragmentPaused()) {
            fragment.justOpen = false
            binding.ivMiddleBubble.isEnabled = true
            fragment.showTutorial1()
            if (fragment.pendingGetBubblePosition && !fragment.isAnimating && !fragment.isSwiping()) {
                // Posted to the view's message queue instead of being called directly, so it runs
                // after the current frame's work.
                fragment.view?.post {
                    fragment.getBubblePosition()
                }
            }
        } else {
            fragment.showTutorial1OnResume = true
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
