/*
 * Supplies a ViewPager2 with pages of meet topic icons, each a MeetIconGridFragment given its page
 * index and its slice of the list.
 */
package com.ralletia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralletia.fragment.MeetIconGridFragment
import com.ralletia.model.response.MeetTopicIcon
import com.ralletia.util.roundUp

/**
 * Pages the meet topic icons into grids of twelve, the slots one MeetIconGridFragment holds.
 */
class MeetIconGridFragmentAdapter(
    private val iconList: List<MeetTopicIcon>,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = iconList.size roundUp ICONS_PER_PAGE

    /**
     * Page p gets icons p*12 through p*12+11; with 25 icons page 2 gets drop(24).take(12), the one
     * last icon.
     */
    override fun createFragment(position: Int): Fragment =
        MeetIconGridFragment.newInstance(position, iconList.drop(position * ICONS_PER_PAGE).take(ICONS_PER_PAGE))

    companion object {
        private const val ICONS_PER_PAGE = 12
    }
}
