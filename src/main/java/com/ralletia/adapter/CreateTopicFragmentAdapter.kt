/*
 * Feeds a two-page pager from a fixed list of prebuilt fragments. Item ids come from each
 * fragment's hashCode, and containsItem checks against the same ids, so the pager can match
 * restored pages to these instances.
 */
package com.ralletia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralletia.fragment.CreateMeetingFragment
import com.ralletia.fragment.SelectMeetIconFragment

class CreateTopicFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Both pages are built once; createFragment hands back these instances instead of new ones.
     */
    private var pages: List<Fragment> = mutableListOf(
        CreateMeetingFragment.newInstance(),
        SelectMeetIconFragment.newInstance()
    )

    override fun getItemCount(): Int = pages.size
    override fun createFragment(position: Int): Fragment = pages[position]
    /**
     * The ids stay the same for the adapter's lifetime because the list is built only once.
     */
    override fun getItemId(position: Int): Long = pages[position].hashCode().toLong()
    override fun containsItem(itemId: Long): Boolean = pages.any { it.hashCode().toLong() == itemId }
}
