/*
 * Hosts the chat and visitor pages in a pager, keeps the tab indicators in step with the current
 * page and shows an unread count on each tab. The badges are redrawn from the stored profile on
 * every resume and whenever a MESSAGE_BADGE_NEED_UPDATE local broadcast arrives. The visitor page
 * is opened through a flag that onResume reads once and then clears.
 */
package com.ralletia.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.ralletia.adapter.ChatPagerAdapter
import com.ralletia.databinding.FragmentChatBinding
import com.ralletia.fragment.dialog.KooupDialogFragment
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.BroadcastType

/**
 * The message tab: a two-page pager, chats (0) and visitors (1), with a badge on each tab.
 */
class ChatFragment : Fragment() {

    private var _binding: FragmentChatBinding? = null
    /**
     * The binding is null between onDestroyView and the next onCreateView. Every use goes through
     * ?. and does nothing while there is no view.
     */
    private val binding get() = _binding

    /**
     * Set from the newInstance argument or by setOpenVisitorTabOnStart, and consumed by the next
     * onResume.
     */
    private var openVisitorTab = false

    /**
     * The receiver is registered for the fragment's whole life, from onCreate to onDestroy, so it
     * can fire while no view exists. updateBadge copes with that through the nullable binding.
     */
    private val messageBadgeBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateBadge()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument is read only on first creation. The flag is not saved in the state bundle,
        // so a recreated fragment does not jump to the visitor page again.
        if (savedInstanceState == null) {
            openVisitorTab = arguments?.getBoolean(EXTRA_OPEN_VISITOR_TAB) ?: false
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(messageBadgeBroadcastReceiver, IntentFilter(BroadcastType.MESSAGE_BADGE_NEED_UPDATE.value))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            viewPager.adapter = ChatPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // INVISIBLE rather than GONE keeps each indicator's space, so the tab row does
                    // not shift when the page changes.
                    chatTabViewIndicator.visibility = if (position == 0) View.VISIBLE else View.INVISIBLE
                    visitTabViewIndicator.visibility = if (position == 1) View.VISIBLE else View.INVISIBLE
                }
            })
            chatTabView.setOnClickListener { viewPager.currentItem = 0 }
            visitTabView.setOnClickListener { viewPager.currentItem = 1 }
            kooupButton.setOnClickListener {
                KooupDialogFragment.newInstance().show(childFragmentManager, "KooupDialogFragment")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (openVisitorTab) {
            // The flag is cleared before switching, so later resumes leave the user's chosen page
            // alone. Passing false skips the slide animation.
            openVisitorTab = false
            binding?.viewPager?.setCurrentItem(1, false)
        }
        updateBadge()
    }

    /**
     * Called by MainActivity for a visitor notification; the tab switch that follows resumes this
     * fragment, which opens the visitor page.
     */
    fun setOpenVisitorTabOnStart() {
        openVisitorTab = true
    }

    private fun updateBadge() {
        binding?.apply {
            val profile = UserProfileManager.getInstance().userProfile
            // A missing profile counts as zero, which hides both badges.
            setBadge(chatTabBadge, profile?.newMessage ?: 0)
            setBadge(visitTabBadge, profile?.newVisitor ?: 0)
        }
    }

    private fun setBadge(badge: TextView, count: Int) {
        badge.text = count.toString()
        // A count of zero or below hides the badge entirely.
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(messageBadgeBroadcastReceiver)
    }

    companion object {
        private const val EXTRA_OPEN_VISITOR_TAB = "extra-open-visitor-tab"

        fun newInstance(openVisitorTab: Boolean) = ChatFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_OPEN_VISITOR_TAB, openVisitorTab)
            }
        }
    }
}
