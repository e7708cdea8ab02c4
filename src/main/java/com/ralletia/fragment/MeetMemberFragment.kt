/*
 * Shows member cards as pages in a ViewPager2, fed by a FindFriendViewModel shared with the host
 * activity. Each meetMembers emission either replaces the adapter, when isOnClickNewTopic is set,
 * or is appended to the current one. Selecting the last page asks the view model for more, and
 * pull-to-refresh re-sends the current distance. Refresh is allowed only while the pager is idle.
 * Tapping a card opens an option dialog when images are blurred, and the member profile otherwise.
 */
package com.ralletia.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.adapter.UserCardAdapter
import com.ralletia.databinding.FragmentMeetMemberBinding
import com.ralletia.model.response.MeetMember
import com.ralletia.util.AlphaAndScalePageTransformer
import com.ralletia.util.ToolUtils
import com.ralletia.viewmodel.FindFriendViewModel

class MeetMemberFragment : Fragment(), UserCardAdapter.UserCardAdapterInterface,
    MeetMemberOptionDialogFragment.MeetMemberOptionDialogFragmentInterface {

    private var _binding: FragmentMeetMemberBinding? = null
    private val binding get() = _binding

    private var userCardAdapter: UserCardAdapter? = null

    private val sharedViewModel: FindFriendViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMeetMemberBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The pager gets an empty adapter at once, so it has an adapter before the first
            // emission arrives.
            userCardAdapter = UserCardAdapter(
                isBlurCardImage = sharedViewModel.isBlurCardImage,
                meetMemberList = emptyList(),
                viewInterface = this@MeetMemberFragment
            )
            viewPager.apply {
                adapter = userCardAdapter
                // Keeps three pages on each side laid out, so the neighbours left visible by the
                // padding are already drawn.
                offscreenPageLimit = 3

                val isHorizontalOrientation =
                    resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                // In landscape the padding is larger, 60dp by 80dp instead of 40dp by 4dp, so
                // cards stay narrow and show more of their neighbours. On a phone held upright the
                // small vertical padding leaves the card the height for its photo and texts.
                val horizontalPadding =
                    ToolUtils.pxFromDp(requireContext(), if (isHorizontalOrientation) 60f else 40f).toInt()
                val verticalPadding =
                    ToolUtils.pxFromDp(requireContext(), if (isHorizontalOrientation) 80f else 4f).toInt()
                setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

                setPageTransformer(AlphaAndScalePageTransformer(ToolUtils.pxFromDp(requireContext(), 20f).toInt()))

                registerOnPageChangeCallback(viewPagerPageChangeListener)
            }


            swipeRefreshLayout.setOnRefreshListener {
                // When no distance has been set, -1f is sent. The spinner stays on until
                // meetMembers next emits, which clears it.
                val distance = sharedViewModel.distance ?: -1f
                sharedViewModel.setDistance(distance)
            }
            sharedViewModel.meetMembersVisibility.observe(viewLifecycleOwner) {
                noMeetMemberGroupView.visibility = it
            }
            sharedViewModel.meetMembers.observe(viewLifecycleOwner) { meetMembers ->
                swipeRefreshLayout.isRefreshing = false
                // A new topic swaps in a fresh adapter holding only this list. Otherwise the list
                // is added to the existing adapter, which assumes the one set above is still
                // attached.
                if (sharedViewModel.isOnClickNewTopic) {
                    userCardAdapter = UserCardAdapter(
                        isBlurCardImage = sharedViewModel.isBlurCardImage,
                        meetMemberList = meetMembers,
                        viewInterface = this@MeetMemberFragment
                    )
                    viewPager.apply {
                        adapter = userCardAdapter
                        // Scroll the inner list back and forth by one pixel to refresh the page layout
                        postDelayed({
                            (getChildAt(0) as RecyclerView).scrollBy(-1, 0)
                            (getChildAt(0) as RecyclerView).scrollBy(1, 0)
                        }, 50)
                    }
                } else {
                    (viewPager.adapter as UserCardAdapter).addList(meetMembers)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered here because the callback reads the binding, which belongs to the view
        // lifecycle.
        binding?.viewPager?.unregisterOnPageChangeCallback(viewPagerPageChangeListener)
    }

    /**
     * Declared after onViewCreated, but as a property it is set when the fragment is constructed,
     * so it exists when it is registered.
     */
    private val viewPagerPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding?.viewPager?.let {
                // For example, with 10 items, selecting position 9 loads more. Swiping back and
                // returning to the last page asks again.
                if (it.adapter != null && position == it.adapter!!.itemCount - 1) {
                    sharedViewModel.loadMoreMeetMember()
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // Dragging or settling disables the refresh layout, so a sideways swipe is not taken
            // as a pull-down; it is enabled again on idle.
            toggleRefreshing(state == ViewPager2.SCROLL_STATE_IDLE)
        }
    }

    fun toggleRefreshing(enabled: Boolean) {
        binding?.swipeRefreshLayout?.isEnabled = enabled
    }

    override fun onItemClick(meetMember: MeetMember) {
        if (sharedViewModel.isBlurCardImage) {
            // The tag check stops a quick second tap from stacking another copy of the dialog.
            if (childFragmentManager.findFragmentByTag("MeetMemberOptionDialogFragment") == null) {
                MeetMemberOptionDialogFragment.newInstance(meetMember)
                    .show(childFragmentManager, "MeetMemberOptionDialogFragment")
            }
        } else {
            MemberProfileActivity.startActivity(
                requireContext(),
                meetMember.member,
                meetMember.meetTopicId,
                source = 1
            )
        }
    }

    override fun onOnlineButtonClick(meetTopicId: Int) {
        // Shown on the parent's fragment manager rather than the child manager used for the option
        // dialog.
        FindFriendBottomSheetDialogFragment.newInstance(meetTopicId)
            .show(parentFragmentManager, "CreateTopicDialogFragment")
    }

    companion object {
        fun newInstance() = MeetMemberFragment()
        const val TAG = "TAG_MEET_MEMBER_FRAGMENT"
    }
}
