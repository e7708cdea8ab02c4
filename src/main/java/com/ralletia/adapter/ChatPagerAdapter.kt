/*
 * Supplies a two-page pager. Position 0 builds a chat list fragment and any other position builds
 * a visit-member fragment, each created new when the pager asks for it.
 */
package com.ralletia.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralletia.fragment.ChatListFragment
import com.ralletia.fragment.VisitMemberFragment

class ChatPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            ChatListFragment.newInstance()
        } else {
            VisitMemberFragment.newInstance()
        }
    }
}
