package com.ralletia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralletia.fragment.CreateMeetingFragment
import com.ralletia.fragment.CreateTopicDialogInterface
import com.ralletia.fragment.SelectMeetIconFragment

class CreateTopicFragmentAdapter(
    listener: CreateTopicDialogInterface,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Both pages are built once with the same listener; createFragment hands back these instances
     * instead of new ones.
     */
    private var pages: List<Fragment> = mutableListOf(
        CreateMeetingFragment.newInstance(listener),
        SelectMeetIconFragment.newInstance(listener)
    )

    override fun getItemCount(): Int = pages.size
    override fun createFragment(position: Int): Fragment = pages[position]
    /**
     * Ids come from the fragment hash codes, so they stay stable while the list holds the same
     * instances.
     */
    override fun getItemId(position: Int): Long = pages[position].hashCode().toLong()
    override fun containsItem(itemId: Long): Boolean = pages.any { it.hashCode().toLong() == itemId }
}
