/*
 * Shows one conversation with another member: a message list, a text box, a sticker picker and an
 * optional in-app ad. The chat room object loads, pages, reloads and sends messages, and this
 * fragment refreshes the adapter and scroll position in each of its callbacks. Between onResume
 * and onPause a socket is connected; its listeners join the room, add incoming messages and mark
 * them read, and a local broadcast for the same member also triggers a reload. Sending into a room
 * that has no id yet goes through checkQuota, which can detour through rate-app, coin or
 * out-of-quota dialogs before the send runs. A completed review sets justVoted so that the next
 * gated quota check sends without a dialog.
 */
package com.ralletia.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralletia.R
import com.ralletia.activity.BaseActivity
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.InAppPurchaseActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.adapter.MessageAdapter
import com.ralletia.adapter.StickerAdapter
import com.ralletia.adapter.StickerSetAdapter
import com.ralletia.databinding.FragmentChatRoomBinding
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.fragment.dialog.RateAppDialog
import com.ralletia.fragment.dialog.SubscriptionDialogFragment
import com.ralletia.fragment.dialog.ThankForRateAppDialog
import com.ralletia.fragment.dialog.UseCoinDialog
import com.ralletia.holder.gridView.StickerGridItemDecoration
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.SocketIOManager
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BlockType
import com.ralletia.model.enum_.BroadcastExtraKey
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.enum_.MessageType
import com.ralletia.model.enum_.OwnAdsType
import com.ralletia.model.enum_.Quota
import com.ralletia.model.request.MemberVoteAppRequest
import com.ralletia.model.response.Ads
import com.ralletia.model.response.BaseResponse
import com.ralletia.model.response.BlockData
import com.ralletia.model.response.ChatRoom
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Sticker
import com.ralletia.util.ToolUtils
import com.google.android.play.core.review.ReviewManagerFactory
import io.socket.client.Ack
import io.socket.emitter.Emitter
import kotlin.math.abs
import kotlin.random.Random
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Acts as the listener for sticker tabs, sticker items, message picture taps and subscription
 * purchases. Every callback that touches views goes through _binding?.let and so does nothing
 * while no view exists.
 */
class ChatRoomFragment : Fragment(),
    StickerSetAdapter.OnItemClickListener,
    StickerAdapter.OnItemClickListener,
    MessageAdapter.OnItemClickListener,
    SubscriptionDialogFragment.SubscriptionDialogListener {
    // View Binding
    private var _binding: FragmentChatRoomBinding? = null

    /**
     * Set in onCreate from the arguments. When no room is passed, one is built from the member
     * profile and meet topic id with a null id. A null id means the conversation does not exist
     * yet, and that is what routes the first send through checkQuota.
     */
    lateinit var chatRoom: ChatRoom
    /**
     * A value of 1 means the screen was opened from the member profile, so tapping the name box
     * finishes the activity instead of opening another profile. With 0 the profile is opened; any
     * other value does nothing.
     */
    private var isOpenFromMember: Int = 0
    /**
     * checkIsVote reads this flag together with voteAppStartTime on every onResume.
     */
    private var isGoingToVote: Boolean = false
    private var voteAppStartTime: Long? = null
    /**
     * Lets exactly one gated checkQuota call send without a rate or coin dialog; checkQuota sets
     * it back to false once it has been used.
     */
    private var justVoted = false
    private val mMessageAdapter = MessageAdapter(this)
    private val mStickerSetAdapter = StickerSetAdapter(this)
    private val mStickerAdapter = StickerAdapter(this)
    /**
     * True by default. onActivityResult clears it after the member profile returns, and the else
     * branch in onResume sets it true again, so only that one resume skips the reload.
     */
    private var reloadOnResume = true
    private lateinit var mMemberData: MemberProfile
    /**
     * Holds the sticker currently shown in the preview box. Tapping the same sticker a second
     * time, or tapping the preview, sends it; a successful send sets this back to null.
     */
    private var currentPreviewSticker: Sticker? = null
    /**
     * The same context object is used to register and to unregister the broadcast receiver, so
     * both calls reach the same LocalBroadcastManager instance.
     */
    private val mContex: Context = Contextor.instance.getContext()
    private var chatRoomActivity: ChatRoomActivity? = null
    /**
     * Enabled only while the sticker bar is open, so a back press closes the bar first instead of
     * leaving the screen.
     */
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Set when a reload finishes. onConnectError uses it to call readMessage once even though
     * joining the socket room failed.
     */
    private var pendingRead: Boolean = false
    /**
     * Null unless a positive id was passed. It is attached to every sent message and forwarded to
     * the member profile screen.
     */
    private var meetTopicId: Int? = null

    companion object {
        /**
         * Lets onActivityResult recognise a return from MemberProfileActivity.
         */
        const val REQ_OPEN_MEMBER_PROFILE: Int = 13197
        private const val EXTRA_MEET_TOPIC_ID = "extra-meet-topic-id"

        /**
         * The meet topic key is written only when an id is given. onCreate reads a missing key as
         * 0 and turns that into null.
         */
        fun newInstance(chatRoom: ChatRoom?, memberData: MemberProfile?, isOpenFromMember: Int, meetTopicId: Int?): ChatRoomFragment {
            val fragment = ChatRoomFragment()
            val bundle = Bundle()
            bundle.putParcelable("chatRoom", chatRoom)
            bundle.putParcelable("memberData", memberData)
            bundle.putInt("isOpenFromMember", isOpenFromMember)
            if (meetTopicId != null) {
                bundle.putInt(EXTRA_MEET_TOPIC_ID, meetTopicId)
            }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Creates the fragment with an empty argument bundle.
         */
        fun newInstance(): ChatRoomFragment {
            val fragment = ChatRoomFragment()
            fragment.arguments = Bundle()
            return fragment;
        }

        /**
         * Kept in the companion object so it is readable without a fragment reference. It holds
         * the open member's id while the fragment is resumed and is null after onPause.
         */
        var currentMemberId: Int? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMemberData = requireArguments().getParcelable<MemberProfile>("memberData") as MemberProfile
        // getInt returns 0 for a missing key, so an absent key and an id of 0 both give null. A
        // passed id of 7 gives 7.
        meetTopicId = if (requireArguments().getInt("extra-meet-topic-id") > 0) requireArguments().getInt(EXTRA_MEET_TOPIC_ID) else null
        // The argument room is preferred. The fallback room carries the member data and meet topic
        // id with every other field null.
        chatRoom = requireArguments().getParcelable("chatRoom") ?: ChatRoom(null, null, null, null, null, null, mMemberData, null, null, meetTopicId, null)

        isOpenFromMember = requireArguments().getInt("isOpenFromMember")
        // The adapter must have the room before the list is bound in onViewCreated.
        mMessageAdapter.setChatRoom(chatRoom)

        // The receiver is registered in onCreate and unregistered in onDestroy, so it can fire
        // while the fragment is stopped or has no view. Its reload callback therefore checks view
        // before touching the UI.
        val filter = IntentFilter(BroadcastType.NEW_MESSAGE.value)
        LocalBroadcastManager.getInstance(mContex).registerReceiver(newMessageBroadcastReceiver, filter)
        savedInstanceState?.let {
            onRestoreInstanceState(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is held in the nullable _binding, and later code always reaches it through
        // _binding?.let, so late callbacks with no view are ignored.
        _binding = FragmentChatRoomBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.let { binding ->

            chatRoomActivity = activity as ChatRoomActivity
            // With reverseLayout set to true, position 0 is the newest message and sits at the
            // bottom. That is why every "show newest" call in this class scrolls to position 0.
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
            layoutManager.stackFromEnd = true
            binding.messageRecyclerView.layoutManager = layoutManager
            binding.messageRecyclerView.adapter = mMessageAdapter
            binding.messageRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                // Requests older pages as the user scrolls up toward the oldest loaded message.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val myLayoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    val totalItemCount = myLayoutManager.itemCount;
                    val lastVisibleItem = myLayoutManager.findLastVisibleItemPosition();
                    // In the reversed list, the last visible position is the oldest message on
                    // screen. With 40 items and last visible item 35, the check 35 + 5 >= 40
                    // triggers a load. The loading and all-loaded flags stop duplicate or useless
                    // requests, and the size check skips an empty room.
                    if ((lastVisibleItem + 5) >= totalItemCount && chatRoom.messages.size > 0 && !chatRoom.isAllMessageLoaded && !chatRoom.isMessageLoading) {
                        chatRoom.loadMoreMessage {
                            mMessageAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })

            // Shows the sticker set tabs as a horizontal strip.
            binding.rvStickerTabs.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            binding.rvStickerTabs.adapter = mStickerSetAdapter

            // Stickers are laid out in a grid of 4 columns; the decoration is given the same
            // column count of 4.
            val stickerLayoutManager = GridLayoutManager(activity, 4)
            binding.rvSticker.layoutManager = stickerLayoutManager
            binding.rvSticker.addItemDecoration(StickerGridItemDecoration(10, 4))
            binding.rvSticker.adapter = mStickerAdapter

            binding.topAppbarDisplayNameBox.setOnClickListener {
                // Disabled right away so that repeated taps cannot open several profiles. onResume
                // enables it again.
                binding.topAppbarDisplayNameBox.isEnabled = false
                // Reads the argument again rather than the isOpenFromMember field; both hold the
                // same value set in onCreate.
                if (requireArguments().getInt("isOpenFromMember") == 1) {
                    requireActivity().finish()
                } else {
                    if (isOpenFromMember == 0) {
                        // Go to MemberProfileActivity
                        val intent = Intent(context, MemberProfileActivity::class.java)
                        intent.putExtra("memberData", mMemberData)
                        intent.putExtra("isOpenFromChatRoom", 1)
                        intent.putExtra(EXTRA_MEET_TOPIC_ID, meetTopicId)
                        // Started for a result so that onActivityResult can skip the reload on the
                        // next onResume.
                        startActivityForResult(intent, REQ_OPEN_MEMBER_PROFILE)
                    }
                }
            }

            // diffY is positive when the list shrinks. For example, if the keyboard moves the
            // bottom from 1800 to 1000, the list scrolls by 800. When the list grows, it scrolls
            // only if the newest message, at position 0, is not fully visible.
            binding.messageRecyclerView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                val diffY = oldBottom - bottom
                val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Keep the visible messages in place when the list height changes, e.g. when the keyboard is shown
                if (abs(diffY) > 0 && (diffY >= 0 || (firstItemPosition != 0))) {
                    binding.messageRecyclerView.scrollBy(0, diffY)
                }
            }

            // Tapping or focusing the text box hides the sticker bar, so the keyboard and the
            // stickers are never shown together.
            binding.edtChatBox.setOnClickListener{
                binding.rlStickerBar.visibility = View.GONE
            }

            binding.edtChatBox.setOnFocusChangeListener{ v, hasFocus ->
                if(hasFocus){
                    binding.rlStickerBar.visibility = View.GONE
                }
            }

            // Toggles the sticker bar and keeps the back callback's enabled state in step with the
            // bar's visibility.
            binding.btnSticker.setOnClickListener {
                if (binding.rlStickerBar.visibility == View.VISIBLE) {
                    binding.rlStickerBar.visibility = View.GONE
                    onBackPressedCallback?.isEnabled = false
                } else {
                    // hideKeyboard runs its callback right after asking the keyboard to hide.
                    // Selecting tab 0 fills the grid with the first set before the bar appears.
                    hideKeyboard(binding.btnSticker) {
                        if (mStickerSetAdapter.itemCount > 0) {
                            onStickerSetItemClicked(0)
                        }
                        binding.rlStickerBar.visibility = View.VISIBLE
                    }
                    onBackPressedCallback?.isEnabled = true
                }
            }

            onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner) {
                if (binding.rlStickerBar.visibility == View.VISIBLE) {
                    binding.rlStickerBar.visibility = View.GONE
                }
                // After closing the bar, the callback disables itself so the next back press goes
                // to the activity.
                isEnabled = false
            }

            onBackPressedCallback?.isEnabled = false
            binding.btnSendMessage.setOnClickListener {
                if (!binding.edtChatBox.text.isNullOrBlank()) {
                    // The quota is checked only when creating a new room. Messages to a room that
                    // already has an id are sent directly.
                    if (chatRoom.id == null) {
                        checkQuota {
                            sendTextMessage()
                        }
                    } else {
                        sendTextMessage()
                    }
                }
            }

            binding.btnBack.setOnClickListener {
                requireActivity().finish()
            }

            // Tapping the preview sends the previewed sticker and hides the box. It does nothing
            // when no sticker is in preview.
            binding.boxStickerPreview.setOnClickListener{
                currentPreviewSticker?.let{
                    checkBeforeSendSticker(it)
                    binding.boxStickerPreview.visibility = View.GONE
                }
            }

            // Loads the member's cropped main photo as a circle, showing a placeholder until it
            // arrives.
            Glide
                .with(requireContext())
                .load(mMemberData.mainPhoto?.urlCrop)
                .placeholder(R.drawable.placeholder_round_image)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.ivMember)
            binding.btnBlockMember.setOnClickListener {
                // Passes 0 as the room id when the room has not been created yet.
                val chatRoomId = chatRoom.id ?: 0
                (requireActivity() as ChatRoomActivity).showMoreActionDialog(mMemberData.id, chatRoomId)
            }
            binding.tvDisplayName.text = mMemberData.displayName

            // Picks an ad once each time the view is created.
            calculateChanceAdsShow()
        }
    }

    /**
     * Asks InputMethodManager to hide the keyboard for the view's window, then runs onDone right
     * away in the same call.
     */
    private fun hideKeyboard(v: View, onDone: () -> Unit) {
        val imm: InputMethodManager = v.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
        onDone()
    }

    /**
     * Runs onConfirmHandler when a new chat is allowed and then uses up one create-chat quota. The
     * decrement happens on every path that sends, including the dialog callbacks, and on none of
     * the paths that show an alert. The handler runs before the decrement.
     */
    private fun checkQuota(onConfirmHandler: () -> Unit) {
        // Refills an expired quota before the remaining count is read.
        UserProfileManager.getInstance().checkExpireDateToRefillQuota()

        // The !! operators need both the user profile and the register params to be loaded;
        // otherwise a NullPointerException is thrown.
        val remainingQuota = UserProfileManager.getInstance().getUserProfile()?.remainingCreateChat!!
        val maxCreateChat = RegisterParamsManager.getInstance().getRegisterParams()?.maxCreateChat!!
        val maxCreateChatVip = RegisterParamsManager.getInstance().getRegisterParams()?.maxCreateChatVip!!
        val maxQuota: Int =
            if (UserProfileManager.getInstance().isVipTimeActive()) maxCreateChatVip else maxCreateChat

        val rewardedVideoCreateChatLimit =
            RegisterParamsManager.getInstance().getRegisterParams()!!.rewardedVideoCreateChatLimit
        // Example: a max of 10 and 7 remaining gives quotaUsed = 3.
        val quotaUsed = maxQuota - remainingQuota

        if (remainingQuota > 0) {
            // VIP users, the first chat of a period, and uses that are not a multiple of the limit
            // pass straight through. With a limit of 3, a quotaUsed of 3 or 6 is gated, while 4 is
            // not.
            if ((UserProfileManager.getInstance().isVipTimeActive() || quotaUsed == 0 || quotaUsed % rewardedVideoCreateChatLimit != 0)) {
                onConfirmHandler()
                UserProfileManager.getInstance().decreaseRemainingQuota(Quota.CREATECHAT)
            } else {
                // A gated use right after a review is allowed once, and the flag is then consumed.
                if (justVoted) {
                    onConfirmHandler()
                    UserProfileManager.getInstance().decreaseRemainingQuota(Quota.CREATECHAT)
                    justVoted = false
                } else if (UserProfileManager.getInstance().getUserProfile()!!.votedApp == 0) {
                    val rateAppDialog = RateAppDialog.newInstance()
                    rateAppDialog.setOnConfirmButtonClicked(::onReviewAppDialogConfirmClick)
                    rateAppDialog.setOnCancelButtonClicked {
                        onConfirmHandler()
                        UserProfileManager.getInstance().decreaseRemainingQuota(Quota.CREATECHAT)
                    }
                    rateAppDialog.show(childFragmentManager, "RateAppDialog")
                } else if(RegisterParamsManager.getInstance().isCoinTransactionFree(202)){
                    onConfirmHandler()
                    UserProfileManager.getInstance().decreaseRemainingQuota(Quota.CREATECHAT)
                } else {
                    val useCoinDialog = UseCoinDialog.newInstance(202)
                    useCoinDialog.setOnCompleteHandler(){
                        onConfirmHandler()
                        UserProfileManager.getInstance().decreaseRemainingQuota(Quota.CREATECHAT)
                    }
                    useCoinDialog.setOnDismissHandler{

                    }
                    // Shown on the activity's fragment manager rather than this fragment's child
                    // manager.
                    useCoinDialog.show(requireActivity().supportFragmentManager, "unlockForChatDialog")
                }
            }
        } else {
            // Out of quota: VIP users see the VIP limit and an acknowledge button. Others see the
            // normal limit, the VIP limit in the detail text, and a subscription button.
            if (UserProfileManager.getInstance().isVipTimeActive()) {
                val alertDialog = AlertDialogFragment.Builder()
                    .setTitle(
                        getString(
                            R.string.chat_room_out_of_quota_create_chatroom,
                            maxCreateChatVip
                        )
                    )
                    .setDetail(
                        getString(
                            R.string.chat_room_quota_try_again
                        )
                    )
                    .setOKButtonText(getString(R.string.label_understand))
                    .setEnableOkButton(true)
                    .build()
                // Not cancelable, so the dialog closes only through its buttons.
                alertDialog.isCancelable = false
                alertDialog.show(childFragmentManager, "AlertDialog")
            } else {
                val alertDialog = AlertDialogFragment.Builder()
                    .setTitle(
                        getString(
                            R.string.chat_room_out_of_quota_create_chatroom,
                            maxCreateChat
                        )
                    )
                    .setDetail(
                        getString(
                            R.string.chat_room_quota_try_again_or_vip,
                            maxCreateChatVip
                        )
                    )
                    .setOKButtonText(getString(R.string.label_wait))
                    .setEnableOkButton(true)
                    .setEnableSubscriptionButton(true)
                    .build()
                alertDialog.isCancelable = false
                // The subscription dialog reports a purchase back through
                // onPurchaseSubscriptionComplete.
                alertDialog.setOnSubscriptionButtonClicked {
                    SubscriptionDialogFragment.newInstance()
                        .show(
                            childFragmentManager,
                            "SubscriptionDialogFragment"
                        )
                }
                alertDialog.show(childFragmentManager, "AlertDialog")
            }
        }
    }

    /**
     * Sends the trimmed-checked text of the chat box through the room. The first callback
     * refreshes the list on success; the second handles block data.
     */
    private fun sendTextMessage() {
        _binding?.let {
            if (!it.edtChatBox.text.isNullOrBlank()) {
                // Sending happens only when the host is a BaseActivity, because the block alert
                // and verification helpers live there.
                val activity = activity as? BaseActivity

                activity?.let {

                    activity.clearBlockData()
                    chatRoom.sendMessage(
                        MessageType.TEXT,
                        _binding?.edtChatBox!!.text!!.toString(),
                        null,
                        null,
                        meetTopicId,
                        {
                            // The send callback can arrive after the view is gone, so the UI
                            // refresh is skipped in that case.
                            if (view != null) {
                                _binding?.let { binding ->
                                    binding.messageRecyclerView.adapter!!.notifyDataSetChanged()
                                    binding.messageRecyclerView.smoothScrollToPosition(0)
                                }
                            }
                        },
                        { data: BlockData? ->

                            data?.let {

                                // Posted to the UI thread before showing the alert. When the alert
                                // is acknowledged, verification opens only for the BLOCK type.
                                activity.runOnUiThread {
                                    activity.showBlockAlertDialog(data) {
                                        if (data.type == BlockType.BLOCK.value) {
                                            activity.openVerification(data)
                                        }
                                    }
                                }
                            }
                        }
                    )
                }
            }

            // The box is cleared as soon as sendMessage has been called, without waiting for
            // either callback.
            _binding?.edtChatBox?.text?.clear()
        }
    }

    /**
     * Follows the same flow as sendTextMessage with a sticker instead of text. On success it also
     * clears the preview sticker.
     */
    private fun sendStickerMessage(sticker: Sticker) {
        val activity = activity as? BaseActivity

        activity?.let {

            activity.clearBlockData()
            chatRoom.sendMessage(
                MessageType.STICKER,
                null,
                sticker,
                null,
                meetTopicId,
                {
                    if (view != null) {
                        _binding?.let { binding ->
                            binding.messageRecyclerView.adapter!!.notifyDataSetChanged()
                            binding.messageRecyclerView.smoothScrollToPosition(0)
                            currentPreviewSticker = null
                        }
                    }
                },
                { data: BlockData? ->

                    data?.let {

                        activity.runOnUiThread {
                            activity.showBlockAlertDialog(data) {
                                if (data.type == BlockType.BLOCK.value) {
                                    activity.openVerification(data)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Runs the in-app review flow and, once it finishes, shows the thank dialog and sets justVoted
     * for the next quota check.
     */
    private fun onReviewAppDialogConfirmClick() {
        goToAppReviewFlow(requireActivity()) {
            showDialogMemberVoteAppComplete()
            justVoted = true
        }
    }

    /**
     * onCompleteFlow runs when the launched review flow completes. If requestReviewFlow fails,
     * neither the callback nor justVoted changes.
     */
    private fun goToAppReviewFlow(activity: Activity, onCompleteFlow: () -> Unit){

        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    onCompleteFlow()
                }
            }
        }
    }

    /**
     * Example: a start of 10000 ms and a resume at 25500 ms give 15 seconds; against a threshold
     * of 10, that counts as a vote. A null start time makes the elapsed time 0.
     */
    private fun checkIsVote() {
        if (isGoingToVote) {
            val endVoteAppTimeMillis = System.currentTimeMillis()
            val startTimeMillis = voteAppStartTime ?: endVoteAppTimeMillis
            val elapseTimeInSecond = (endVoteAppTimeMillis - startTimeMillis) / 1000

            if (elapseTimeInSecond >= (RegisterParamsManager.getInstance().getRegisterParams()!!.voteAppBackElapseSeconds)) {
                showDialogMemberVoteAppComplete()
                isGoingToVote = false
                justVoted = true
            }
        }
    }

    /**
     * Pressing OK reports the vote to the server, and setVotedApp runs only when that call
     * succeeds.
     */
    private fun showDialogMemberVoteAppComplete() {
        val thankDialog = ThankForRateAppDialog.newInstance()
        thankDialog.setOnOkButtonClicked {
            val memberVoteAppRequest =
                MemberVoteAppRequest(UserProfileManager.getInstance().getUserProfile()!!.accessToken)

            val call: Call<BaseResponse<JSONArray>> =
                HttpManager.getInstance().service.memberVoteApp(memberVoteAppRequest)
            call.enqueue(MyCallBack({ jArray ->
                UserProfileManager.getInstance().setVotedApp()
            }))
        }
        thankDialog.show(childFragmentManager, "thankForRateAppDialog")
    }

    /**
     * The position indexes StickerManager's activeStickerSets. onViewCreated passes 0 when opening
     * the bar, so at least one set must exist, which itemCount ensures.
     */
    override fun onStickerSetItemClicked(position: Int) {
        _binding?.let {
            mStickerSetAdapter.setSelectedTab(position)
            mStickerAdapter.setStickers(StickerManager.getInstance().activeStickerSets[position].activeStickers)
            it.rvSticker.adapter!!.notifyDataSetChanged()
            it.rvStickerTabs.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A first tap loads a preview; a second tap on the same sticker id sends it.
     */
    override fun onStickerItemClicked(sticker: Sticker) {
        _binding?.let {

            if (currentPreviewSticker != null && currentPreviewSticker?.id == sticker.id) {
                it.boxStickerPreview.visibility = View.GONE
                checkBeforeSendSticker(sticker)
            } else {
                // currentPreviewSticker is set only once the image has loaded, so a second tap
                // made before then starts another load instead of sending.
                Glide
                    .with(requireContext())
                    .load(sticker.url)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            if (view != null) {
                                _binding?.let {
                                    it.boxStickerPreview.visibility = View.VISIBLE
                                    it.ivStickerPreview.setImageDrawable(resource)
                                    currentPreviewSticker = sticker
                                }
                            }
                        }

                        // Nothing is released here because the drawable is passed straight to the
                        // preview view.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    /**
     * Image taps inside messages are handed to ChatRoomActivity, which must be the host.
     */
    override fun onPictureClickListener(imgUrl: String) {
        val activity: ChatRoomActivity = activity as ChatRoomActivity
        activity.onChatPhotoClick(imgUrl)
        return
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Records the open member in the companion field, applies any pending vote, and re-enables
        // the name box disabled by its click handler.
        _binding?.let{ binding ->
            currentMemberId = mMemberData.id
            checkIsVote()
            _binding?.topAppbarDisplayNameBox?.isEnabled = true

            // A room without an id is looked up as 0.
            val actualChatRoomId = chatRoom.id ?: 0
            val messageRangeList =
                SharedPreferencesManager.getInstance().getMessageRanges(actualChatRoomId)

            // If cached message ranges exist, messages are shown from the database first, before
            // the network reload below finishes.
            if (messageRangeList != null && messageRangeList.size > 0) {
                chatRoom.loadMessageFromDB()
                mMessageAdapter.notifyDataSetChanged()
                _binding?.let{
                    it.messageRecyclerView.scrollToPosition(0)
                }
            }

            // Send and sticker buttons stay disabled until the reload completes. The socket
            // connects only after that, and only when the room has an id.
            if (reloadOnResume) {
                binding.btnSendMessage.isEnabled = false
                binding.btnSticker.isEnabled = false
                chatRoom.reloadMessage {
                    pendingRead = true
                    if (view != null) {
                        _binding?.let {
                            if (chatRoom.id != null) {
                                connectSocketIO()
                            }
                            mMessageAdapter.notifyDataSetChanged()
                            it.messageRecyclerView.scrollToPosition(0)
                            _binding?.btnSendMessage?.isEnabled = true
                            _binding?.btnSticker?.isEnabled = true
                        }
                    }
                }
            } else {
                // After returning from the profile, no reload is done and the socket is
                // reconnected directly.
                if (chatRoom.id != null) {
                    connectSocketIO()
                }
                reloadOnResume = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The socket lives only between resume and pause. It is reconnected on each onResume.
        disconnectSocketIO()
        // Cleared so that the open member is no longer reported once the screen is not in front.
        currentMemberId = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Matches the registration in onCreate on the same context.
        LocalBroadcastManager.getInstance(mContex).unregisterReceiver(newMessageBroadcastReceiver)
        super.onDestroy()
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    /**
     * Hands all six listeners to the manager, which connects the shared socket.
     */
    private fun connectSocketIO() {
        SocketIOManager.getInstance().connect(
            onConnect,
            onDisconnect,
            onConnectError,
            onConnectTimeout,
            onNewMessage,
            onMessageRead
        )
    }

    private fun disconnectSocketIO() {
        SocketIOManager.getInstance().disconnect()
    }

    /**
     * On connect, joins the room on the UI thread with the access token and room id. The join
     * acknowledgement marks the socket as joined and marks messages read.
     */
    private val onConnect = Emitter.Listener {
        activity?.runOnUiThread {
            if (chatRoom.id != null) {
                val socket = SocketIOManager.getInstance().mSocket
                val jsonParam = JSONObject()
                try {
                    jsonParam.put(
                        "accessToken",
                        UserProfileManager.getInstance().getUserProfile()?.accessToken
                    )
                    jsonParam.put("roomId", chatRoom.id!!)
                    socket.emit(
                        "join",
                        jsonParam,
                        object : Ack {
                            override fun call(vararg args: Any?) {
                                activity?.runOnUiThread {
                                    SocketIOManager.getInstance().setIOJoinRoom(true)
                                    chatRoom.readMessage()
                                }
                            }
                        }
                    )

                } catch (e: JSONException) {
                    e.printStackTrace()

                    // Created inside runOnUiThread, so the delayed reconnect after a JSON error
                    // runs on the main looper 500 ms later.
                    val handler =
                        Handler()
                    handler.postDelayed(
                        Runnable {
                            disconnectSocketIO()
                            connectSocketIO()
                        },
                        500
                    )
                }
            }
        }
    }

    /**
     * Clears the joined flag on disconnect.
     */
    private val onDisconnect = Emitter.Listener {
        SocketIOManager.getInstance().setIOJoinRoom(false)
    }

    /**
     * Not posted to the UI thread. It clears the joined flag and, if a reload has finished, marks
     * messages read once without the socket.
     */
    private val onConnectError = Emitter.Listener {
        SocketIOManager.getInstance().setIOJoinRoom(false)

        if(pendingRead){
            chatRoom.readMessage()
            pendingRead = false
        }
    }

    /**
     * Clears the joined flag on timeout.
     */
    private val onConnectTimeout = Emitter.Listener {
        SocketIOManager.getInstance().setIOJoinRoom(false)
    }

    /**
     * The first argument is expected to be the message JSON. It is added to the room and the list
     * scrolls to the newest message. Messages are marked read only when a non-null sender differs
     * from the user's own id, so the user's own echoes and sender-less messages are not marked.
     */
    private val onNewMessage = Emitter.Listener { args ->
        activity?.runOnUiThread {

            _binding?.let { binding ->

                val data = args[0] as JSONObject
                chatRoom.setNewMessageFromSocketIO(data)
                binding.messageRecyclerView.adapter!!.notifyDataSetChanged()
                binding.messageRecyclerView.smoothScrollToPosition(0)

                if (data.has("sender") && !data.isNull("sender")) {
                    if (data.getInt("sender") != UserProfileManager.getInstance().getUserProfile()!!.id) {
                        chatRoom.readMessage()
                    }
                }
            }
        }
    }

    /**
     * The other side has read the messages, so the last read time is set to now in UTC and the
     * list is redrawn.
     */
    private val onMessageRead = Emitter.Listener {
        activity?.runOnUiThread {
            _binding?.let { binding ->
                chatRoom.updateLastReadDate(ToolUtils.getCurrentTimeStringInUTC())
                binding.messageRecyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * A weighted pick using cumulative rate percentages. Rates of 0.2 and 0.3 give bounds of 20
     * and 50, so a roll of 35 picks the second ad and a roll of 70 picks none. For VIP users, an
     * ad without showToVip is skipped, and the loop moves to later ads, whose bounds still exceed
     * the roll.
     */
    private fun calculateChanceAdsShow() {
        val random = Random.nextDouble(0.0, 100.0)

        var ceiledDoublePercent = 0.0

        val ralleTiaAdsList = RegisterParamsManager.getInstance().getRalleTiaAds(OwnAdsType.CHAT)

        for (ads in ralleTiaAdsList) {
            ceiledDoublePercent += ads.rate * 100
            if (random < ceiledDoublePercent) {
                if (UserProfileManager.getInstance().isVipTimeActive()) {
                    if (ads.showToVip == 1) {
                        showRalleTiaAds(ads)
                        break
                    }
                } else {
                    showRalleTiaAds(ads)
                    break
                }
            }
        }
    }

    /**
     * The image is shown only after Glide delivers it, but the click listener is attached right
     * away. Disk caching keeps both the source and the resized image.
     */
    private fun showRalleTiaAds(ads: Ads) {
        _binding?.let { binding ->
            Glide
                .with(requireContext())
                .load(ads.imageUrl)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.ralletiaAdsView.setImageDrawable(resource)
                        binding.ralletiaAdsView.visibility = View.VISIBLE
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
                // An in-app ralletia url acts only on show_purchase_coin, which opens in-app
                // purchase; other actions are ignored.
                binding.ralletiaAdsView.setOnClickListener {
                    // An empty url makes the ad non-clickable. A url with the ralletia scheme is
                    // handled in the app, and any other url opens with ACTION_VIEW.
                    if(ads.url.length > 0){
                        val uri: Uri = Uri.parse(ads.url)

                        if(uri.scheme.equals("ralletia", true) && uri.getQueryParameter("action") != null){
                            if(uri.getQueryParameter("action").equals("show_purchase_coin", true) && activity != null){
                                startActivity(Intent(activity, InAppPurchaseActivity::class.java))
                            }
                        }
                        else{
                            val intent: Intent = Intent();
                            intent.action = Intent.ACTION_VIEW
                            intent.data = Uri.parse(ads.url);
                            startActivity(intent)
                        }
                    }

                    binding.ralletiaAdsView.visibility = View.VISIBLE
                }
        }
    }

    /**
     * Reloads the room when a new-message broadcast names the member on screen.
     */
    private val newMessageBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // getIntExtra returns 0 when the key is missing, so the id is null only when the
            // intent itself is null.
            val noticeMemberId: Int? = intent?.getIntExtra(BroadcastExtraKey.MEMBER_ID.value, 0)
            val currentMemberId = mMemberData.id

            if (noticeMemberId != null && noticeMemberId == currentMemberId) {
                chatRoom.reloadMessage {
                    if (view != null) {
                        _binding?.let{
                            mMessageAdapter.notifyDataSetChanged()
                            it.messageRecyclerView.scrollToPosition(0)
                            chatRoom.unread = chatRoom.unread ?: 1
                            chatRoom.readMessage()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the quota check only when the room has no id, the same rule as text messages.
     */
    private fun checkBeforeSendSticker(sticker: Sticker) {
        if (chatRoom.id == null) {
            checkQuota {
                sendStickerMessage(sticker)
            }
        } else {
            sendStickerMessage(sticker)
        }
    }

    /**
     * Only the member profile request code is handled; any other code leaves reloadOnResume
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when(requestCode){
            // Returning from the profile keeps the loaded messages, so the next onResume does not
            // reload them and only reconnects the socket.
            REQ_OPEN_MEMBER_PROFILE -> reloadOnResume = false
        }
    }

    /**
     * Called by SubscriptionDialogFragment after a purchase, and shows the success dialog on the
     * child fragment manager.
     */
    override fun onPurchaseSubscriptionComplete() {
        val dialog = SubscriptionSuccessDialogFragment.newInstance()
        dialog.show(childFragmentManager, "SubscriptionSuccessDialogFragment")
    }
}
