/*
 * Runs a topic's group chat screen: a bottom-anchored message list, a text box with a send button,
 * and a sticker bar with a tab per sticker set and a four-column grid. Text and sticker sends both
 * go through the activity-scoped MeetGroupChatViewModel's canSendMessage, with three callbacks
 * used here for success, the topic-required alert and the login dialog. Message and block-alert
 * LiveData are observed against the view lifecycle. A back-press callback is on only while the
 * sticker bar is open, so back closes the bar first. On resume, if the group chat socket is not in
 * a room, it joins the topic selected in FindFriendViewModel and loads its latest messages.
 */
package com.ralletia.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.R
import com.ralletia.activity.BaseActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.adapter.GroupChatMessageAdapter
import com.ralletia.adapter.StickerAdapter
import com.ralletia.adapter.StickerSetAdapter
import com.ralletia.adapter.TopicAdapter
import com.ralletia.databinding.FragmentMeetGroupChatBinding
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.fragment.dialog.LogInDialog
import com.ralletia.holder.gridView.StickerGridItemDecoration
import com.ralletia.manager.singleton.SocketIOManager
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.BlockType
import com.ralletia.model.enum_.MessageType
import com.ralletia.model.response.Sticker
import com.ralletia.viewmodel.FindFriendViewModel
import com.ralletia.viewmodel.MeetGroupChatViewModel

class MeetGroupChatFragment : Fragment(), GroupChatMessageAdapter.OnItemClickListener,
    StickerSetAdapter.OnItemClickListener,
    StickerAdapter.OnItemClickListener {
    companion object {
        const val TAG = "TAG_MEET_GROUP_CHAT_FRAGMENT"

        fun newInstance() = MeetGroupChatFragment()
    }

    /**
     * Set in onCreateView; the nullable getter makes every view access here a safe call that does
     * nothing when there is no view.
     */
    private var _binding: FragmentMeetGroupChatBinding? = null
    private val binding get() = _binding

    /**
     * Both view models are scoped to the host activity, so their state is shared with the
     * activity's other fragments and outlives this fragment's view.
     */
    private val viewModel: MeetGroupChatViewModel by activityViewModels()
    private val sharedViewModel: FindFriendViewModel by activityViewModels()

    /**
     * Kept so the sticker button can turn back-press interception on and off as the bar opens and
     * closes.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMeetGroupChatBinding.inflate(inflater, container, false)

        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // Tapping or focusing the chat box hides the sticker bar, so the keyboard and the bar
            // are not on screen together.
            edtChatBox.setOnClickListener {
                rlStickerBar.visibility = View.GONE
            }

            edtChatBox.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) rlStickerBar.visibility = View.GONE
            }

            btnSticker.setOnClickListener {
                if (rlStickerBar.visibility == View.VISIBLE) {
                    rlStickerBar.visibility = View.GONE
                    //Disable the OnBackPressedCallback, and allow the system to handle back press, exit MeetGroupChatFragment
                    onBackPressedCallback?.isEnabled = false
                } else {
                    // The keyboard is hidden before the bar is shown; tab 0 is selected first so
                    // the grid holds the first set's stickers rather than an empty or stale list.
                    hideKeyboard(btnSticker) {
                        // The tab adapter is attached further down in this same setup, so it
                        // exists by the time a click can run this.
                        val stickerSetAdapter = rvStickerTabs.adapter!!
                        // Guard against an empty set list, since onStickerSetItemClicked indexes
                        // activeStickerSets by position.
                        if (stickerSetAdapter.itemCount > 0)
                            onStickerSetItemClicked(0)

                        rlStickerBar.visibility = View.VISIBLE
                    }
                    //Enable the OnBackPressedCallback, and prevent the system to handle back press, only close MeetGroupChatSticker
                    onBackPressedCallback?.isEnabled = true
                }
            }


            btnSendMessage.setOnClickListener {
                // Empty input is ignored; length counts every character, so whitespace-only text
                // still goes through.
                if (edtChatBox.length() > 0) {
                    // The text is stored in the view model first because canSendMessage only
                    // receives the message type.
                    viewModel.setMessage(edtChatBox.text.toString())

                    viewModel.canSendMessage(
                        MessageType.TEXT,
                        {
                            (activity as? BaseActivity)?.clearBlockData()
                            // Cleared only in the success callback, so text stays in the box when
                            // the alert or login dialog is shown instead.
                            edtChatBox.text.clear()
                        },
                        {
                            showOnlineRequireAlertDialog()
                        },
                        {
                            showLoginDialog()
                        }
                    )
                }
            }

            messageRecyclerView.let {
                // With reverseLayout true, position 0 is drawn at the bottom; the observer scrolls
                // to position 0 after each update.
                val layoutManager = LinearLayoutManager(it.context, RecyclerView.VERTICAL, true)
                layoutManager.stackFromEnd = true
                it.layoutManager = layoutManager
                it.adapter = GroupChatMessageAdapter(this@MeetGroupChatFragment)
            }

            rvStickerTabs.let {
                it.layoutManager =
                    LinearLayoutManager(it.context, RecyclerView.HORIZONTAL, false)
                it.adapter = StickerSetAdapter(this@MeetGroupChatFragment)
            }

            rvSticker.let {
                // The decoration's spanCount must match the grid's 4 columns for its spacing to
                // line up.
                it.layoutManager = GridLayoutManager(activity, 4)
                it.addItemDecoration(
                    StickerGridItemDecoration(
                        spaceInPixel = 10,
                        spanCount = 4
                    )
                )

                it.adapter = StickerAdapter(this@MeetGroupChatFragment)
            }


            // Bound to viewLifecycleOwner, so the dispatcher drops the callback when the view is
            // destroyed; the false argument registers it disabled.
            onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                false
            ) {
                //Reached when the sticker bar is open and back is pressed
                if (rlStickerBar.visibility == View.VISIBLE) {
                    rlStickerBar.visibility = View.GONE
                }

                // Turning itself off after one use lets the next back press reach the system and
                // leave the fragment.
                isEnabled =
                    false //Important: Disable the OnBackPressedCallback, this will allow the system to handle back press (e.g., exit MeetGroupChatFragment)
            }.apply {
                // Stays off until the sticker button opens the bar.
                isEnabled = false//No need for OnBackPressedCallback to intercept at start, it derived only after Sticker Bar show up
            }

        }

        observeLiveData()
    }

    /**
     * Does nothing when the selected id equals TopicAdapter.TOTAL_TOPIC_GROUP_ID or when
     * getMeetTopic returns null; otherwise the socket room is switched before the topic's latest
     * messages are requested.
     */
    private fun joinGroupChatAndGetLatestMessages() {
        //Join group chat if user has selected any topic
        if (sharedViewModel.getLatestSelectedMeetTopicId() != TopicAdapter.TOTAL_TOPIC_GROUP_ID) {
            sharedViewModel.getMeetTopic(sharedViewModel.getLatestSelectedMeetTopicId())?.let { meetTopic ->
                viewModel.connectOrChangeSocketIORoom(meetTopic)
                viewModel.getLatestMeetMessage(meetTopic.id)
            }
        }
    }

    private fun showLoginDialog() {
        val loginDialog = LogInDialog.newInstance().apply {
            // The dismiss handler is empty, so closing the dialog takes no further action here.
            setOnDismissHandler {

            }
        }
        loginDialog.show(
            childFragmentManager,
            "LogInDialog"
        )
    }

    private fun showOnlineRequireAlertDialog() {
        //Ignore this if it is currently not in a topic
        viewModel.currentMeetGroupChatTopic?.let {
            AlertDialogFragment
                .Builder()
                .setEnableOkButton(false)
                .setTitle(getString(R.string.meet_group_chat_fragment_alert_dialog_title))
                .setDetail(getString(R.string.meet_group_chat_fragment_alert_dialog_desc))
                .setConfirmButtonText(getString(R.string.meet_group_chat_fragment_alert_dialog_confirm_btn_text))
                .setCancelButtonText(getString(R.string.meet_group_chat_fragment_alert_dialog_cancle_btn_text))
                .build().apply {
                    // Only acts when the parent fragment is a FindFriendFragment; under any other
                    // parent the confirm button does nothing.
                    setOnConfirmClicked {
                        //Show the create topic bottom sheet dialog
                        (this@MeetGroupChatFragment.parentFragment as? FindFriendFragment)?.showCreateTopicBottomSheetDialog()
                    }
                }.show(
                    childFragmentManager,
                    "AlertDialog"
                )
        }
    }

    private fun observeLiveData() {
        binding?.apply {
            viewModel.meetGroupChatMessage.observe(viewLifecycleOwner) {
                // A null or empty list shows the empty-state view, and the same value is still
                // handed to the adapter.
                if (it.isNullOrEmpty())
                    noMeetChatGroupView.visibility = View.VISIBLE
                else
                    noMeetChatGroupView.visibility = View.GONE

                (messageRecyclerView.adapter as GroupChatMessageAdapter).setData(it)
                messageRecyclerView.scrollToPosition(0)
            }

            viewModel.blockAlert.observe(
                viewLifecycleOwner
            ) { data ->
                (activity as? BaseActivity)?.apply {
                    // A dialog is shown for every block alert, but verification opens from its
                    // callback only when the type equals BlockType.BLOCK.
                    showBlockAlertDialog(data) {
                        if (data.type == BlockType.BLOCK.value) {
                            openVerification(data)
                        }
                    }
                }
            }
        }
    }

    /**
     * Asks the input method to hide the keyboard for the view's window, then runs the action at
     * once on the same call.
     */
    private fun hideKeyboard(view: View, action: () -> Unit) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        action()
    }


    /*  ------------------------------------------------------------------
            Callback from GroupChatMessageAdapter (Begin)
        ------------------------------------------------------------------   */
    override fun onMemberPhotoClick(memberID: Int) {
        // Users without a loaded profile get the login dialog instead of the profile screen.
        if (UserProfileManager.getInstance().getUserProfile() == null) {
            showLoginDialog()
            return
        }

        // Opens the profile with canChat 0 and isOpenFromChatRoom 1 as integer extras.
        Intent(context, MemberProfileActivity::class.java).apply {
            putExtra("memberID", memberID)
            putExtra("isOpenFromChatRoom", 1)
            putExtra("canChat", 0)
        }.also {
            // If the fragment is detached, context is null and nothing starts.
            context?.startActivity(it)
        }
    }
    /*  ------------------------------------------------------------------
            Callback from GroupChatMessageAdapter (End)
        ------------------------------------------------------------------   */


    /*  ------------------------------------------------------------------
            Callback from StickerSetAdapter (Begin)
        ------------------------------------------------------------------   */
    override fun onStickerSetItemClicked(position: Int) {
        // Marks the tab and fills the grid from StickerManager's set at the same position, so the
        // tab adapter's order has to match activeStickerSets.
        binding?.apply {
            (rvStickerTabs.adapter as StickerSetAdapter).setSelectedTab(position)
            (rvSticker.adapter as StickerAdapter).setStickers(StickerManager.getInstance().activeStickerSets[position].activeStickers)
        }
    }
    /*  ------------------------------------------------------------------
            Callback from StickerSetAdapter (End)
        ------------------------------------------------------------------   */


    /*  ------------------------------------------------------------------
            Callback from StickerAdapter (Begin)
        ------------------------------------------------------------------   */
    override fun onStickerItemClicked(sticker: Sticker) {
        // The sticker id is stored before canSendMessage, as the text is for text sends; success
        // only clears block data and leaves the bar open.
        viewModel.setStickerID(sticker.id)
        viewModel.canSendMessage(
            MessageType.STICKER,
            {
                (activity as? BaseActivity)?.clearBlockData()
            },
            {
                showOnlineRequireAlertDialog()
            },
            {
                showLoginDialog()
            }
        )
    }
    /*  ------------------------------------------------------------------
            Callback from StickerAdapter (End)
        ------------------------------------------------------------------   */


    override fun onResume() {
        super.onResume()
        // Joins only when the group chat socket is not already in a room, so resuming while
        // connected does not rejoin or reload.
        if(!SocketIOManager.getGroupChatInstance().isIOJoinRoom) {
            joinGroupChatAndGetLatestMessages()
        }
    }
}
