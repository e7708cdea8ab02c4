/*
 * Pages through five subscription preview fragments, each built from its page index; off-screen
 * pages may be destroyed with their state saved, and only the visible one resumes.
 */
package com.ralletia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.ralletia.fragment.SubscriptionPreviewFragment

class SubscriptionPreviewPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return SubscriptionPreviewFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return 5
    }
}
