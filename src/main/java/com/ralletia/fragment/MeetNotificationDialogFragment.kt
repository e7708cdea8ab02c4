package com.ralletia.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.R
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.adapter.MeetNotificationAdapter
import com.ralletia.databinding.FragmentMeetNotificationBinding
import com.ralletia.model.response.ChatRoom
import com.ralletia.util.ToolUtils
import com.ralletia.viewmodel.MeetNotificationViewModel

class MeetNotificationDialogFragment : DialogFragment(),
    MeetNotificationAdapter.MeetNotificationInterface {

    private val binding get() = _binding
    private var _binding: FragmentMeetNotificationBinding? = null

    private val viewModel: MeetNotificationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentMeetNotificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                adapter = MeetNotificationAdapter(this@MeetNotificationDialogFragment)
                addOnScrollListener(recyclerViewOnScrollListener)
            }

            // The guard keeps the divider from being added again if this runs more than once on
            // the same RecyclerView, which would draw doubled dividers.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(
                    DividerItemDecoration(
                        binding.recyclerView.context,
                        RecyclerView.VERTICAL
                    ).apply {
                        ContextCompat.getDrawable(
                            binding.recyclerView.context,
                            R.drawable.divider_visit_member_item
                        )?.let {
                            setDrawable(it)
                        }
                    }
                )
            }
        }

        observeLiveData()

        // Loading starts after the observers are registered, so the first result reaches the
        // adapter.
        viewModel.loadMeetChatRoom()

    }

    private fun observeLiveData() {
        val binding = binding ?: return

        // Observing with viewLifecycleOwner ties updates to the view's life, so the captured
        // binding is not touched after the view is gone.
        viewModel.meetChatRooms.observe(viewLifecycleOwner) { meetList ->
            (binding.recyclerView.adapter as MeetNotificationAdapter).addList(meetList)
        }

        viewModel.meetNotificationVisibility.observe(viewLifecycleOwner) { visibility ->
            binding.noNotificationTextView.visibility = visibility
        }
    }

    private val recyclerViewOnScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast holds because this listener is only attached to the list set up with a
                // LinearLayoutManager in onViewCreated.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemCount = layoutManager.itemCount
                val lastVisible = layoutManager.findLastVisibleItemPosition()

                // Load more once the last visible item is within 5 of the end
                val endHasBeenReached = lastVisible + 5 >= itemCount
                // Only downward scrolls trigger paging, so the initial layout pass (dy = 0) and
                // upward scrolls never request more. Example: 20 items with position 15 visible
                // gives 15 + 5 >= 20, so loading starts.
                if (dy > 0) { // scrolling down
                    // canLoadMore stops repeated requests while onScrolled fires many times near
                    // the end.
                    if (endHasBeenReached && viewModel.canLoadMore) {
                        viewModel.loadMoreMeetChatRoom()
                    }
                }
            }
        }

    override fun onItemClick(chatRoom: ChatRoom) {
        val binding = binding ?: return

        startActivity(Intent(context, ChatRoomActivity::class.java).apply {
            putExtra("chatRoom", chatRoom)
            putExtra("memberData", chatRoom.member)
            putExtra("extra-meet-topic-id", chatRoom.meetTopicId)
        })

        // The unread state is reset only after the chat room screen has been started.
        val adapter = binding.recyclerView.adapter as MeetNotificationAdapter
        adapter.resetUnreadChatRoom(chatRoom)
    }

    override fun onStart() {
        super.onStart()
        val dialogWidth = LinearLayout.LayoutParams.MATCH_PARENT
        val dialogHeight = ToolUtils.pxFromDp(requireContext(), 350f).toInt()

        // Size and position are set in onStart because the dialog window exists by then. The
        // dialog is full width, 350dp tall, and pinned 50dp below the top.
        dialog?.window?.apply {
            setLayout(dialogWidth, dialogHeight)
            setGravity(Gravity.TOP)
            attributes.y = ToolUtils.pxFromDp(requireContext(), 50f).toInt()
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            setBackgroundDrawableResource(android.R.color.transparent)
        }

    }

    companion object {
        fun newInstance(): MeetNotificationDialogFragment = MeetNotificationDialogFragment()
    }
}
