/*
 * Shows one member's profile: a horizontal, page-snapping photo carousel, name, age with a gender
 * icon, optional distance, last-active time, an online dot and the introduction, plus chat, kooup
 * and more-action buttons. Profile data comes from the arguments built by newInstance, or, when
 * absent, is fetched by member ID through HttpManager, and setUpFragment binds it once it is
 * available. Scrolling onto a charged photo can open a coin dialog; unlocking records the member
 * ID in shared preferences and refreshes the adapter. A local receiver registered in onCreate and
 * unregistered in onDestroy refreshes the carousel after log-in, and a block result from the chat
 * room closes the host activity.
 */
package com.ralletia.fragment

import android.app.ActivityOptions
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ralletia.R
import com.ralletia.activity.BaseActivity
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.adapter.MemberProfilePhotoRecyclerAdapter
import com.ralletia.databinding.FragmentMemberProfileBinding
import com.ralletia.fragment.dialog.BlockMemberDialog
import com.ralletia.fragment.dialog.KooupDialogFragment
import com.ralletia.fragment.dialog.LogInDialog
import com.ralletia.fragment.dialog.UseCoinDialog
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.request.GetMemberDetailRequest
import com.ralletia.model.response.MemberProfile
import com.ralletia.util.ToolUtils
import com.ralletia.util.setStatusBarMarginToViewInFragment

class MemberProfileFragment : Fragment() {

    /**
     * Read from arguments in onCreate; Bundle.getInt returns 0 for a missing key, so this is
     * non-null whenever arguments exist.
     */
    private var memberID: Int? = null
    private var memberData: MemberProfile? = null
    private var isOpenFromChatRoom: Int? = null
    private var memberProfileActivity: MemberProfileActivity? = null
    /**
     * Set in onCreateView; setUpFragment checks it once for null and then force-unwraps it
     * throughout, including inside listeners.
     */
    private var _binding: FragmentMemberProfileBinding? = null
    private val binding get() = _binding
    /**
     * Forwarded to ChatRoomActivity on chat click; see the note where it is read in onCreate.
     */
    private var meetTopicId: Int? = null

    /**
     * Non-null while a coin dialog opened by this fragment is showing; the scroll listener checks
     * it so repeated scroll callbacks don't stack dialogs, and every handler set in
     * showUseCoinDialog resets it to null.
     */
    var useCoinDialog: UseCoinDialog? = null

    companion object {

        /**
         * Request code for ChatRoomActivity, matched in onActivityResult.
         */
        const val ACTIVITY_CHATROOM = 60
        private const val EXTRA_MEET_TOPIC_ID = "extra-meet-topic-id"

        /**
         * Packs every value into the arguments Bundle, and meetTopicId only when non-null;
         * canChat, showDistance and isOpenFromChatRoom are later read straight from arguments by
         * setUpFragment and the chat click.
         */
        fun newInstance(
            memberID: Int,
            memberData: MemberProfile?,
            isOpenFromChatRoom: Int,
            canChat: Int,
            showDistance: Int,
            meetTopicId: Int? = null
        ): MemberProfileFragment {
            val fragment = MemberProfileFragment()
            Bundle().apply {
                putInt("memberID", memberID)
                putParcelable("memberData", memberData)
                putInt("isOpenFromChatRoom", isOpenFromChatRoom)
                putInt("canChat", canChat)
                putInt("showDistance", showDistance)
                meetTopicId?.let {
                    putInt(EXTRA_MEET_TOPIC_ID, it)
                }
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        memberID = arguments?.getInt("memberID")
        memberData = arguments?.getParcelable("memberData")
        isOpenFromChatRoom = arguments?.getInt("isOpenFromChatRoom")

        // getInt yields 0 when newInstance got a null topic, so this is 0 rather than null
        // whenever arguments exist, and the chat click then forwards 0.
        meetTopicId = arguments?.getInt(EXTRA_MEET_TOPIC_ID)

        // On recreation the state goes to the empty onRestoreInstanceState; only first creation
        // passes the member's id to setVisitedIdList, so a rotation does not record the visit
        // again.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        } else {
            memberData?.let {
                SharedPreferencesManager.getInstance().setVisitedIdList(it.id)
            }
        }

        // Registered for the fragment's whole lifetime rather than the view's, which is why the
        // receiver reaches the view only through safe calls.
        val intentFilter =
            IntentFilter(BroadcastType.COMPLETE_LOG_IN.value)
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(completeRLoginReceiver, intentFilter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMemberProfileBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pushes the back button and its label below the status bar.
        binding?.let {
            setStatusBarMarginToViewInFragment(it.btnBack)
            setStatusBarMarginToViewInFragment(it.root.findViewById(R.id.tvBackLabel))
        }

        // Preloaded data binds at once; otherwise the profile is fetched, and because memberID is
        // non-null whenever arguments exist, this branch runs even for a missing id, sending 0.
        if (memberData != null) {
            setUpFragment()
        } else if (memberID != null) {
            (activity as BaseActivity).showLoadingIndicator(1)

            // This path assumes a logged-in profile; the !! throws if userProfile is null.
            val accessToken: String =
                UserProfileManager.getInstance().userProfile!!.accessToken
            val request = GetMemberDetailRequest(accessToken, memberID!!)

            val call = HttpManager
                .getInstance()
                .service
                .getMemberDetail(request)

            val self = this

            // On success the profile is stored, but the loading indicator is hidden and the view
            // bound only if the fragment is still attached to a BaseActivity; a late reply after
            // detaching just keeps the data.
            call.enqueue(MyCallBack({ otherProfile ->
                val hostActivity = self.activity as? BaseActivity
                self.memberData = otherProfile
                if (hostActivity != null) {
                    hostActivity.showLoadingIndicator(0)

                    setUpFragment()
                }
            }))
        }
    }

    /**
     * Binds memberData to the view and wires every listener; does nothing without a binding, and
     * must run after memberData is set because it force-unwraps it.
     */
    private fun setUpFragment() {
        if (binding != null) {
            // canChat equal to 0 hides the chat button and its labels; any other value, including a
            // missing argument, shows them.
            if (arguments?.getInt("canChat") == 0) {
                binding!!.icChat.visibility = View.GONE
                binding!!.tvChatDes.visibility = View.GONE
                binding!!.root.findViewById<View>(R.id.tvChatLabel).visibility = View.GONE
            } else {
                binding!!.icChat.visibility = View.VISIBLE
                binding!!.tvChatDes.visibility = View.VISIBLE
                binding!!.root.findViewById<View>(R.id.tvChatLabel).visibility = View.VISIBLE
            }

            // The cast throws if the host is not a MemberProfileActivity.
            memberProfileActivity = activity as MemberProfileActivity

            binding!!.memberPhotoRecyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )

            val adapter = MemberProfilePhotoRecyclerAdapter(memberData!!)
            binding!!.memberPhotoRecyclerView.adapter = adapter
            // PagerSnapHelper settles one photo per swipe; the indicator is given the same helper
            // so its dots follow the snapped photo.
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding!!.memberPhotoRecyclerView)
            binding!!.recyclerViewIndicator.attachToRecyclerView(
                binding!!.memberPhotoRecyclerView,
                snapHelper
            )

            binding!!.memberPhotoRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int, dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)

                    // In this horizontal list dy is 0 on every callback, so the check passes for
                    // each scroll and layout pass.
                    if (dy == 0) {
                        val layoutManager =
                            recyclerView.layoutManager as LinearLayoutManager
                        // First visible means the leftmost, even partly shown photo; with a
                        // minChargePhotosIndex of 2, the gate fires once photo 1 has scrolled
                        // fully off and photo 2 is leftmost.
                        val position = layoutManager.findFirstVisibleItemPosition()
                        val memberProfileUnwrapped = memberData
                        val fragmentUnwrapped = this@MemberProfileFragment
                        val bindingUnwrapped = binding!!
                        if (memberProfileUnwrapped != null) {
                            // All four must hold: at or past the charge index, transaction type
                            // 209 not free, no active VIP time, and this member not already
                            // unblurred.
                            if (
                                position >= RegisterParamsManager.getInstance().minChargePhotosIndex
                                && !RegisterParamsManager.getInstance()
                                    .isCoinTransactionFree(209)
                                && !UserProfileManager.getInstance()
                                    .isVipTimeActive()
                                && !SharedPreferencesManager
                                    .getInstance()
                                    .unBlurPhotosMemberIds
                                    .contains(memberProfileUnwrapped.id)
                            ) {
                                // A logged-out user is scrolled back to the first photo and asked
                                // to log in; the completeRLoginReceiver then refreshes the photos.
                                if (UserProfileManager.getInstance().userProfile != null) {
                                    if (fragmentUnwrapped.useCoinDialog == null) {
                                        fragmentUnwrapped.showUseCoinDialog(
                                            209,
                                            {
                                                // onConfirmClick
                                            },
                                            {
                                                // onComplete
                                                SharedPreferencesManager.getInstance()
                                                    .addUnBlurPhotosMemberIds(memberProfileUnwrapped.id)

                                                // To refresh photos list
                                                bindingUnwrapped.memberPhotoRecyclerView.adapter?.notifyDataSetChanged()
                                            },
                                            {
                                                // onSubscriptionComplete
                                                // To refresh photos list
                                                bindingUnwrapped.memberPhotoRecyclerView.adapter?.notifyDataSetChanged()
                                            },
                                            { // onDismiss
                                                // Runs only when the dialog closes without
                                                // completing, since both complete handlers clear
                                                // onDismissHandler first, so an unpaid user is sent
                                                // back to the free photos.
                                                bindingUnwrapped.memberPhotoRecyclerView.smoothScrollToPosition(
                                                    0
                                                )
                                            }
                                        )
                                    }
                                } else {
                                    bindingUnwrapped.memberPhotoRecyclerView.smoothScrollToPosition(
                                        0
                                    )
                                    fragmentUnwrapped.showLoginDialog()
                                }
                            }
                        }
                    }
                }
            })

            // info
            val nickname = memberData!!.displayName
            val age = memberData!!.age

            // If displayName were null, toString would show the literal text null.
            binding!!.tvDisplayName.text = nickname.toString() + ""
            // Only genderId 1 gets the male icon; any other value, including unknown ones, gets
            // the female icon.
            if (memberData!!.genderId == 1) {
                binding!!.ageTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_male_small,
                    0,
                    0,
                    0
                )
            } else {
                binding!!.ageTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_female_small,
                    0,
                    0,
                    0
                )
            }
            binding!!.ageTextView.text = age.toString() + ""
            // Distance shows only when showDistance is 1 and the distance is non-null and
            // non-zero; for example 0f hides it.
            if (arguments?.getInt("showDistance") == 1) {
                if (memberData!!.distance != 0f && memberData!!.distance != null) {
                    binding!!.tvDistance.visibility = View.VISIBLE
                    binding!!.tvDistance.text =
                        memberData!!.distance?.let {
                            ToolUtils.convertDistanceToString(requireContext(), it, false)
                        }
                } else {
                    binding!!.tvDistance.visibility = View.GONE
                }
            } else {
                binding!!.tvDistance.visibility = View.GONE
            }

            binding!!.lastActiveTimeTextView.text = ToolUtils.dateStringToDiffOnlineTimeString(
                requireContext(),
                memberData!!.lastActiveDate
            )

            // Only status 1 shows the online dot; 0 and 2 hide it, and any other value leaves its
            // current visibility.
            when (memberData!!.onlineStatus) {
                0 -> {
                    binding!!.icOnline.visibility = View.INVISIBLE
                }
                1 -> {
                    binding!!.icOnline.visibility = View.VISIBLE
                }
                2 -> {
                    binding!!.icOnline.visibility = View.INVISIBLE
                }
            }

            // Null or empty introductions show the placeholder; a whitespace-only one passes this
            // check and, after trim, shows as empty quotes.
            if (memberData!!.introduce.orEmpty()
                    .isEmpty()
            ) {
                binding!!.infoTextView.text =
                    requireContext().getString(R.string.member_profile_no_info_text)
            } else {
                binding!!.infoTextView.text =
                    "“" + memberData!!.introduce.orEmpty().trim() + "”"
            }

            binding!!.btnBack.setOnClickListener {
                (activity as MemberProfileActivity).finish()
            }

            binding!!.icChat.setOnClickListener {
                // Disabled at once to block double taps; it is re-enabled by onResume or by the
                // login dialog's dismiss handler.
                binding!!.icChat.isEnabled = false
                // From a profile (0) it opens a chat room; from a chat room (1) it closes this
                // screen to return there; any other value does nothing, leaving the button
                // disabled until onResume.
                if (arguments?.getInt("isOpenFromChatRoom") == 0) {
                    if (UserProfileManager.getInstance().userProfile == null) {
                        showLoginDialog {
                            binding!!.icChat.isEnabled = true
                        }
                        return@setOnClickListener
                    }

                    // Chatting with oneself is refused; the button stays disabled until the next
                    // onResume.
                    if (UserProfileManager.getInstance().userProfile!!.id == memberData!!.id) {
                        binding!!.icChat.isEnabled = false
                        return@setOnClickListener
                    }

                    val intent = Intent(this.context, ChatRoomActivity::class.java)
                    intent.putExtra("memberData", memberData)
                    intent.putExtra("isOpenFromMember", 1)
                    this.meetTopicId?.let {
                        intent.putExtra(EXTRA_MEET_TOPIC_ID, it)
                    }
                    ActivityOptions.makeSceneTransitionAnimation(activity)
                    startActivityForResult(intent, ACTIVITY_CHATROOM)
                } else if (arguments?.getInt("isOpenFromChatRoom") == 1) {
                    (activity as MemberProfileActivity).finish()
                }
            }

            // Shown in the child fragment manager, so the dialog is tied to this fragment.
            binding!!.kooupButton.setOnClickListener {
                val kooupDialogFragment = KooupDialogFragment.newInstance()
                kooupDialogFragment.show(
                    childFragmentManager,
                    "KooupDialogFragment"
                )
            }

            // Requires loaded data and a logged-in user; otherwise it returns early or prompts
            // log-in before handing the member id to the host activity.
            binding!!.btnMoreAction.setOnClickListener {
                if (memberData == null) {
                    return@setOnClickListener
                }

                if (UserProfileManager.getInstance().userProfile == null) {
                    showLoginDialog()
                    return@setOnClickListener
                }

                (requireActivity() as MemberProfileActivity).showMoreActionDialog(
                    memberData!!.id, null
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()

        // Re-enables chat after returning from the chat room or another screen, undoing the
        // disable done on click.
        binding?.icChat?.isEnabled = true
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        // Unregistered before super so the context from requireContext is still attached.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(completeRLoginReceiver)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // REQ_BLOCK from the chat room also closes this profile screen.
        if (requestCode == ACTIVITY_CHATROOM && resultCode == BlockMemberDialog.REQ_BLOCK) {
            ((activity) as MemberProfileActivity).finish()
        }
    }

    fun onRestoreInstanceState(bundle: Bundle?) {

    }

    /**
     * Wraps the caller's handlers around a new UseCoinDialog: the complete and subscription
     * handlers clear onDismissHandler before running, so a later dismissal of the same dialog does
     * not also scroll back, and all three reset useCoinDialog. Unlike the log-in dialog, it is
     * shown on the activity's fragment manager.
     */
    private fun showUseCoinDialog(
        coinTransactionType: Int,
        onConfirmClickHandler: (() -> Unit)?,
        onCompleteHandler: (() -> Unit)?,
        onSubscriptionCompleteHandler: (() -> Unit)?,
        onDismissHandler: (() -> Unit)?
    ) {
        val newUseCoinDialog: UseCoinDialog =
            UseCoinDialog.newInstance(coinTransactionType, false)
        newUseCoinDialog.onConfirmClick = {
            onConfirmClickHandler?.invoke()
        }
        newUseCoinDialog.onCompleteHandler = {
            newUseCoinDialog.onDismissHandler = null
            onCompleteHandler?.invoke()

            this.useCoinDialog = null
        }
        newUseCoinDialog.onSubscriptionCompleteHandler = {
            newUseCoinDialog.onDismissHandler = null
            onSubscriptionCompleteHandler?.invoke()

            this.useCoinDialog = null
        }
        newUseCoinDialog.onDismissHandler = {
            onDismissHandler?.invoke()

            this.useCoinDialog = null
        }

        this.useCoinDialog = newUseCoinDialog
        newUseCoinDialog.show(requireActivity().supportFragmentManager, "unlockForUnBlurPhotosDialog")
    }

    /**
     * The optional dismiss handler lets the chat click re-enable its button when the dialog
     * closes.
     */
    private fun showLoginDialog(onDismissHandler: (() -> Unit)? = null) {
        val newLogInDialog: LogInDialog = LogInDialog.newInstance()
        newLogInDialog.onDismissHandler = onDismissHandler

        newLogInDialog.show(childFragmentManager, "LogInDialog")
    }

    /**
     * On COMPLETE_LOG_IN it rebinds the photo list so blur state reflects the newly logged-in
     * user; the safe calls cover a broadcast arriving with no view.
     */
    private val completeRLoginReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            binding?.memberPhotoRecyclerView?.adapter?.notifyDataSetChanged()
        }
    }
}
