/*
 * Shows a full-screen summary of one Swipe: the chooser's photo, then two member slots holding the
 * current user and the opponent, ordered by selectedStatus. While the swipe is locked, no VIP time
 * is active and transaction 201 is not free, the photos are blurred and lock icons are shown.
 * prepareData fills the slot fields first, and setupUI draws from them; setupUI runs again after a
 * coin dialog completes. Every click goes through checkCanClick, which blocks further taps until
 * onResume, onDismiss or the coin dialog's dismiss handler sets canClick back to true. Allowed
 * taps go through checkCacheExpired, which either opens MemberProfileActivity or ChatRoomActivity
 * directly or first refreshes the member with getMemberDetail.
 */
package com.ralletia.fragment.dialog

import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralletia.R
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.database.DatabaseHandler
import com.ralletia.databinding.DialogSwipeSummaryBinding
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SwipeStatManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.GetMemberDetailRequest
import com.ralletia.model.response.BaseResponse
import com.ralletia.model.response.MemberProfile
import com.ralletia.model.response.Swipe

import jp.wasabeef.glide.transformations.BlurTransformation

import retrofit2.Call

/**
 * Create instances through newInstance so the "swipe" argument exists, because onCreate reads it
 * with a non-null assertion and would throw without it.
 */
class SwipeDetailDialog : DialogFragment() {


    companion object {
        /**
         * Stores the swipe as a Parcelable under the key "swipe", the same key onCreate reads
         * back.
         */
        fun newInstance(swipe: Swipe): SwipeDetailDialog {
            return SwipeDetailDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("swipe", swipe)
                }
            }
        }
    }

    /**
     * Nullable view binding, so methods that touch views return early when the layout has not been
     * inflated.
     */
    private val binding get() = _binding

    private var _binding: DialogSwipeSummaryBinding? = null
    /**
     * Assigned in onCreate from the arguments; reading it before onCreate throws.
     */
    lateinit var swipe: Swipe
    /**
     * These four fields are filled by prepareData from either the current user's profile or
     * swipe.opponentMember, depending on selectedStatus.
     */
    var selectedDisplayName: String? = null
    var unselectedDisplayName: String? = null
    var selectedMainPhotoUrl: String? = null
    var unselectedMainPhotoUrl: String? = null
    /**
     * Both ids are 0 until prepareData runs. setupUI and checkForDialog compare them with the
     * current user's id to find the user's own slot.
     */
    var selectedId: Int = 0
    var unSelectedId: Int = 0
    /**
     * Click guard: checkCanClick sets it to false on the first tap and ignores further taps until
     * something sets it back to true.
     */
    var canClick: Boolean = true
    /**
     * True when transaction 201 is reported free; every lock check treats it the same as an
     * unlocked swipe or active VIP time.
     */
    var canByPass: Boolean = false
    /**
     * Set to true when a coin transaction of type 201 or 203 completes in showUseCoinDialog;
     * nothing in this class resets it.
     */
    var requestUpdateUI: Boolean = false
    /**
     * Invoked from onDismiss after canClick has been reset.
     */
    var onDialogDismissHanlder: (() -> Unit)? = null

    /**
     * Only one of these two is assigned by prepareData, depending on selectedStatus; the other
     * stays null.
     */
    var selectedMember: MemberProfile? = null
    var unSelectedMember: MemberProfile? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set here rather than in onCreate because the dialog and its window exist by this point
        // in the lifecycle.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimZoom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read before the swipe is loaded. Type 201 is the same coin transaction that the unlock
        // dialogs use.
        canByPass = RegisterParamsManager.getInstance().isCoinTransactionFree(201)
        swipe = requireArguments().getParcelable<Swipe>("swipe")!!

        // Only called on recreation; it restores no fields, so onViewCreated rebuilds the display
        // values through prepareData.
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogSwipeSummaryBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val _binding = this.binding ?: return
        // A transparent, full-screen window lets masterLayout cover the whole screen, so taps
        // outside the content act as a backdrop.
        dialog!!.window!!.setBackgroundDrawableResource(R.color.mtrl_btn_transparent_bg_color)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Must run before setupUI, which reads selectedId, the names and the photo URLs filled
        // here.
        prepareData()
        setupUI()

        _binding.tvChooserDisplayName.text = swipe.memberChoose.displayName
        _binding.ivChooser.setOnClickListener{
            // The chooser is treated as locked only when isUnlocked() is 0. Otherwise the
            // chooser's profile opens with isTouchedOnImageView true, so when selectedStatus is 1
            // it opens with canChat set to 1.
            checkCanClick {
                if(this.swipe.isUnlocked() == 0 && UserProfileManager.getInstance().isVipTimeActive() == false && canByPass == false) {
                    showUseCoinDialog(201)
                } else {
                    checkCacheExpired(true, true)
                }
            }
        }

        _binding.boxMember1.setOnClickListener{
            checkCanClick {
                checkForDialog(selectedId)
            }
        }

        _binding.boxMember2.setOnClickListener{
            checkCanClick {
                checkForDialog(unSelectedId)
            }
        }

        // When the swipe is not unlocked and neither VIP time nor the bypass applies, the coin
        // dialog appears only if isUnlocked() is 0, and the click stops there. If the click is
        // allowed, selectedStatus 1 opens the chat and any other value opens the chooser's
        // profile.
        _binding.boxBtnChat.setOnClickListener{
            checkCanClick {
                if(this.swipe.isUnlocked() != 1) {
                    if(UserProfileManager.getInstance().isVipTimeActive() == false && canByPass == false) {
                        if(this.swipe.isUnlocked() == 0 && UserProfileManager.getInstance().isVipTimeActive() == false) {
                            showUseCoinDialog(201)
                        }

                        return@checkCanClick
                    }
                }

                checkCacheExpired(true, false)
            }
        }

        // Transaction 203 is offered whatever the current lock state; its completion calls
        // updateSwipeUnlockStatus with null instead of a single swipe.
        _binding.btnUnlockAllStat.setOnClickListener{
            checkCanClick {
                showUseCoinDialog(203)
            }
        }

        // dismissAllowingStateLoss avoids an exception if the backdrop is tapped after state has
        // been saved. The empty content listener below consumes its taps so they never reach this
        // handler.
        _binding.masterLayout.setOnClickListener{
            this.dismissAllowingStateLoss()
        }

        // ignore when clicked on content
        _binding.content.setOnClickListener{

        }
    }

    /**
     * Resets the guard before notifying the host, so the host's handler sees the dialog as
     * clickable again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        canClick = true
        onDialogDismissHanlder?.invoke()
    }

    override fun onResume() {
        super.onResume()

        // Re-enables clicks when returning from an activity that a click launched.
        canClick = true
    }

    private fun setupUI() {
        val _binding = this.binding ?: return
        val userProfile = UserProfileManager.getInstance().userProfile!!
        val myId = userProfile.id

        // Blur radius 10 is applied before the circle crop. The chooser's photo is blurred only
        // when isUnlocked() is 0, with no VIP time and no bypass.
        Glide.with(requireContext())
            .asBitmap()
            .transform(if(this.swipe.isUnlocked() == 0 && UserProfileManager.getInstance().isVipTimeActive() == false && canByPass == false) {
                MultiTransformation(BlurTransformation(10), CircleCrop())
            } else {
                CircleCrop()
            })
            .load(this.swipe.memberChoose.mainPhoto?.getUrlSmall())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    _binding.ivChooser?.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        // The member slots are never blurred when they hold the current user. For example, with
        // selectedStatus 1, selectedId equals myId, so ivMember1 stays sharp and ivMember2 is
        // blurred.
        Glide.with(requireContext())
            .asBitmap()
            .transform(if(this.swipe.isUnlocked() == 0 && selectedId != myId && UserProfileManager.getInstance().isVipTimeActive() == false && canByPass == false) {
                MultiTransformation(BlurTransformation(10), CircleCrop())
            } else {
                CircleCrop()
            })
            .load(selectedMainPhotoUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    _binding.ivMember1?.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        Glide.with(requireContext())
            .asBitmap()
            .transform(if(this.swipe.isUnlocked() == 0 && unSelectedId != myId && UserProfileManager.getInstance().isVipTimeActive() == false && canByPass == false) {
                MultiTransformation(BlurTransformation(10), CircleCrop())
            } else {
                CircleCrop()
            })
            .load(unselectedMainPhotoUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    _binding.ivMember2?.setImageBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        // Lock icons use isUnlocked() != 1, while blurring uses == 0. The icon is hidden on the
        // slot that holds the current user: member1 when selectedStatus is 1, member2 otherwise.
        if(this.swipe.isUnlocked() != 1 && UserProfileManager.getInstance().isVipTimeActive() == false && canByPass == false) {
            if(this.swipe.selectedStatus == 1) {
                _binding.ivLockChooser.visibility = View.VISIBLE
                _binding.ivLockMember1.visibility = View.GONE
                _binding.ivLockMember2.visibility = View.VISIBLE
            } else {
                _binding.ivLockChooser.visibility = View.VISIBLE
                _binding.ivLockMember1.visibility = View.VISIBLE
                _binding.ivLockMember2.visibility = View.GONE
            }
        } else {
            // The diamond icon on the chat button is only hidden in this branch and is never made
            // visible here.
            _binding.icDiamondOnChat.visibility = View.GONE
            _binding.ivLockChooser.visibility = View.GONE
            _binding.ivLockMember1.visibility = View.GONE
            _binding.ivLockMember2.visibility = View.GONE
        }

        if(this.swipe.selectedStatus == 1) {
            _binding.tvChooseStatus.setTextColor(resources.getColor(R.color.color_choose_green))
            _binding.tvChooseStatus.text = getString(R.string.swipe_summary_choose_you)
        } else {
            _binding.tvChooseStatus.setTextColor(resources.getColor(R.color.color_not_choose_red))
            _binding.tvChooseStatus.text = getString(R.string.swipe_summary_not_choose_you)
        }

        _binding.tvMember1DisplayName.text = selectedDisplayName
        _binding.tvMember2DisplayName.text = unselectedDisplayName

        // The same status also decides the route in startProfileOrChatActivity: status 1 chats
        // with the chooser, and any other value only views the chooser's profile.
        _binding.tvChat.text = if(this.swipe.selectedStatus == 1) {
            getString(R.string.swipe_summary_chat)
        } else {
            getString(R.string.swipe_summary_watch)
        }

        if(this.swipe.isUnlocked() != 1 && UserProfileManager.getInstance().isVipTimeActive() == false && canByPass == false) {
            _binding.btnUnlockAllStat.visibility = View.VISIBLE
            _binding.tvOrUnderContent.visibility = View.VISIBLE
        } else {
            _binding.btnUnlockAllStat.visibility = View.GONE
            _binding.tvOrUnderContent.visibility = View.GONE
        }
    }

    /**
     * Paths that open neither a dialog nor an activity must reset canClick themselves, as
     * checkForDialog does for the user's own slot; otherwise the dialog stays unclickable.
     */
    private fun checkCanClick(func: (() -> Unit)?) {
        if(canClick) {
            canClick = false

            func?.invoke()
        }
    }

    /**
     * With selectedStatus 1, the current user takes the selected slot (member1) and the opponent
     * the unselected one; any other status swaps them. The non-null assertions on userProfile
     * throw if no profile is loaded.
     */
    private fun prepareData() {
        if(swipe.selectedStatus == 1) {
            unSelectedMember = swipe.opponentMember
            selectedId = UserProfileManager.getInstance().userProfile!!.id
            unSelectedId = swipe.opponentMember.id
            selectedDisplayName = UserProfileManager.getInstance().userProfile?.displayName
            unselectedDisplayName = swipe.opponentMember.displayName
            selectedMainPhotoUrl = UserProfileManager.getInstance().userProfile?.mainPhoto?.getUrlSmall()
            unselectedMainPhotoUrl = swipe.opponentMember.mainPhoto?.getUrlSmall()
        } else {
            selectedMember = swipe.opponentMember
            selectedId = swipe.opponentMember.id
            unSelectedId = UserProfileManager.getInstance().userProfile!!.id
            selectedDisplayName = swipe.opponentMember.displayName
            unselectedDisplayName = UserProfileManager.getInstance().userProfile?.displayName
            selectedMainPhotoUrl = swipe.opponentMember.mainPhoto?.getUrlSmall()
            unselectedMainPhotoUrl = UserProfileManager.getInstance().userProfile?.mainPhoto?.getUrlSmall()
        }
    }

    /**
     * Tapping the user's own slot only re-enables clicks. A locked swipe without VIP time or
     * bypass shows the coin dialog; otherwise the opponent's profile opens through
     * checkCacheExpired(false, false).
     */
    private fun checkForDialog(id:Int?) {
        val userProfile = UserProfileManager.getInstance().userProfile!!
        val myId = userProfile.id

        if(id != null && id == myId){
            canClick = true
            return
        }

        if(swipe.isUnlocked() != 1) {
            if(UserProfileManager.getInstance().isVipTimeActive() == false && canByPass == false) {
                showUseCoinDialog(201)

                return
            }
        }

        checkCacheExpired(false, false)
    }

    /**
     * The coin dialog is hosted in childFragmentManager. On completion, type 201 marks the swipe
     * given to the dialog as unlocked, and type 203 calls the update with null. The handler then
     * redraws through setupUI so the blur and locks reflect the new state, and dismisses the coin
     * dialog, whose dismiss handler resets canClick.
     */
    private fun showUseCoinDialog(cointransactionType:Int) {
        val unlockForChatDialog = UseCoinDialog.newInstance(cointransactionType)
        unlockForChatDialog.swipe = this.swipe
        unlockForChatDialog.onCompleteHandler = {
            when(cointransactionType) {
                201 -> {
                    SwipeStatManager.getInstance().updateSwipeUnlockStatus(unlockForChatDialog.swipe)
                    requestUpdateUI = true
                }
                203 -> {
                    SwipeStatManager.getInstance().updateSwipeUnlockStatus(null)
                    requestUpdateUI = true
                }
            }

            setupUI()
            unlockForChatDialog.dialog?.dismiss()
        }

        unlockForChatDialog.setOnDismissHandler {
            canClick = true
        }

        unlockForChatDialog.show(childFragmentManager, "unlockForChatDialog")
    }

    /**
     * The cache expires deviceCacheSecondMember seconds after swipe.cacheDate. For example, with a
     * cacheDate of 10:00:00 and 300 seconds, any time from 10:05:00 on refreshes the member first.
     * A cacheDate the format cannot parse makes the non-null assertion throw.
     */
    private fun checkCacheExpired(isChooser:Boolean, isTouchedOnImageView:Boolean) {
        val registerParams = RegisterParamsManager.getInstance().registerParams!!
        val currentDate = System.currentTimeMillis()
        val quereriedCachedDate = DatabaseHandler.getSimpleDateFormat().parse(this.swipe.cacheDate)!!.time + registerParams.deviceCacheSecondMember*1000
        if(currentDate >= quereriedCachedDate) {
            updateMemberProfileCacheData(isChooser, isTouchedOnImageView)
        } else {
            startProfileOrChatActivity(isChooser, isTouchedOnImageView)
        }
    }

    /**
     * Fetches the chooser or the opponent by id. Only a success callback is given. The progress
     * bar is hidden and the next screen opened only when updateSwipeMemberData returns true and
     * the fragment is still added.
     */
    private fun updateMemberProfileCacheData(isChooser:Boolean, isTouchedOnImageView:Boolean) {
        val _binding = this.binding ?: return

        _binding.progressBar.visibility = View.VISIBLE

        val selectedMember:MemberProfile = if(isChooser) swipe.memberChoose else swipe.opponentMember
        val userProfile = UserProfileManager.getInstance().userProfile!!

        val getMemberDetailRequest = GetMemberDetailRequest(userProfile.accessToken, selectedMember.id)
        val getMemberDetailRequestApi: Call<BaseResponse<MemberProfile>> = HttpManager.getInstance().service.getMemberDetail(getMemberDetailRequest)

        getMemberDetailRequestApi.enqueue(MyCallBack<MemberProfile>(
            { member ->
                if(SwipeStatManager.getInstance().updateSwipeMemberData(isChooser, swipe, member) && isAdded) {
                    _binding.progressBar.visibility = View.GONE
                    startProfileOrChatActivity(isChooser, isTouchedOnImageView)
                }
            }))
    }

    /**
     * Chooser with status 1: an image tap opens the profile with chat allowed, and any other tap
     * opens the chat. Chooser with another status, or any non-chooser tap: the profile opens
     * without chat.
     */
    private fun startProfileOrChatActivity(isChooser:Boolean, isTouchedOnImageView:Boolean) {
        if(isChooser) {
            if(this.swipe.selectedStatus == 1) {
                if(isTouchedOnImageView == true) {
                    startMemberProfileActivity(isChooser, true)
                } else {
                    startChatActivity()
                }
            } else {
                startMemberProfileActivity(isChooser, false)
            }
        } else {
            startMemberProfileActivity(isChooser, false)
        }
    }

    /**
     * canChat is passed as the Int 1 or 0, not as a Boolean.
     */
    private fun startMemberProfileActivity(isChooser:Boolean, canChat:Boolean) {
        val intent = Intent(this.context, MemberProfileActivity::class.java)
        if(isChooser) {
            intent.putExtra("memberData", this.swipe.memberChoose)
        } else {
            intent.putExtra("memberData", this.swipe.opponentMember)
        }

        if(canChat) {
            intent.putExtra("canChat", 1)
        } else {
            intent.putExtra("canChat", 0)
        }

        ActivityOptions.makeSceneTransitionAnimation(this.activity)
        startActivity(intent)
    }

    /**
     * The chat always targets the chooser and is flagged with isOpenFromMember set to 1.
     */
    private fun startChatActivity() {
        val intent = Intent(this.context, ChatRoomActivity::class.java)
        intent.putExtra("memberData", this.swipe.memberChoose)
        intent.putExtra("isOpenFromMember", 1)

        ActivityOptions.makeSceneTransitionAnimation(this.activity)
        startActivity(intent)
    }

    /**
     * Called from onCreate only when a saved state bundle exists; it restores nothing.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {

    }

}
