/*
 * Shows two member profiles as left and right bubbles above a draggable middle bubble. Dragging
 * the middle bubble up toward one side picks that member: the pick is recorded in the card feed's
 * swipe data and the next pair from MemberManager's swipeMemberProfile list is shown. Bubble
 * geometry is captured once the bubbles are at rest. Both the live drag feedback and the release
 * decision read it, as does the choosing animation. The flags isAnimating, isSwiping, canClick and
 * pendingGetBubblePosition coordinate touches, banner-ad layout changes and animations. The same
 * screen also runs two first-run tutorials, the history badge and a banner ad, and recorded swipes
 * are sent in onStop.
 */
package com.ralletia.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralletia.R
import com.ralletia.activity.BaseActivity
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.activity.RankingActivity
import com.ralletia.activity.StatisticActivity
import com.ralletia.databinding.FragmentCardViewBinding
import com.ralletia.fragment.dialog.KooupDialogFragment
import com.ralletia.fragment.dialog.LogInDialog
import com.ralletia.fragment.dialog.SwipeTutorialDialog
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.enum_.LoadMemberProfileMode
import com.ralletia.model.enum_.SearchMode
import com.ralletia.model.response.MemberProfile
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.math.abs

class CardViewFragment : Fragment() {
    /**
     * Set in onCreateView; the getter below is nullable, so every method here works through
     * binding?.apply or an early return and does nothing when no view is bound.
     */
    private var _binding: FragmentCardViewBinding? = null
    private val binding get() = _binding

    /**
     * Kept on the fragment rather than the view, so setUpAdMob can move the same banner into a
     * newly created container instead of building and loading a second one.
     */
    var adViewBanner: AdView? = null

    /**
     * The snap-back animation started by checkSwipeAction; ACTION_DOWN cancels it so a new drag
     * can grab the bubble partway through its return.
     */
    private var resetAnimator: AnimatorSet? = null
    /**
     * One-shot click guard: checkCanClick and the middle-bubble tap clear it, and it comes back
     * through onResume, the filter button's 500 ms timer, or a login dialog being dismissed.
     */
    var canClick = true
    /**
     * Read by the alert-dismissed receiver to decide whether the first tutorial can show now or
     * must wait for onResume.
     */
    @JvmField var isFragmentPaused = false
    fun isFragmentPaused() = isFragmentPaused
    /**
     * Deferred-tutorial request, set while paused or while a blocking alert is up, and consumed
     * once by onResume.
     */
    var showTutorial1OnResume = false
    /**
     * True while a snap-back, choose or next-pair reveal animation runs; ACTION_UP ignores a
     * release while it is set, and an ad load defers the geometry refresh.
     */
    var isAnimating = false
    /**
     * Set when an ad finished loading during a drag or animation, so the bubble geometry is
     * refreshed after the next snap-back ends.
     */
    var pendingGetBubblePosition = false
    /**
     * True from ACTION_DOWN to ACTION_UP on the middle bubble; geometry refreshes are held off
     * while it is set because the bubbles are displaced.
     */
    @JvmField var isSwiping = false
    fun isSwiping() = isSwiping
    /**
     * Index of the pair currently shown in swipeMemberProfile; -1 means no pair yet, and
     * loadNextMemberPair increments it before binding, so the first pair is index 0.
     */
    var currentSwipeChoiceIndex = -1

    /**
     * The member picked by the last swipe, shown in the middle bubble and passed as "memberData"
     * to the chat and profile screens; null disables those actions.
     */
    var selectedMember: MemberProfile? = null
    var unselectedMember: MemberProfile? = null

    /**
     * Invoked by the filter button; the owner sets it.
     */
    var searchFilterClicked: (() -> Unit)? = null

    /**
     * While true, loadNextMemberPair reveals the middle bubble without the stamp animation, and
     * therefore without calling its handler; onResume sets it, and a finished choose or a tutorial
     * clears it.
     */
    @JvmField var isJustOpen = true // Track if fragment is just opened
    var justOpen: Boolean get() = isJustOpen; set(value) { isJustOpen = value }
    /**
     * Cleared when the first tutorial is shown, so showTutorial1 can open it at most once per
     * fragment instance.
     */
    var is1stTutorial = true

    /**
     * Geometry fields are filled by getBubblePosition from View.x and View.y, which include
     * translation, so they are only meaningful when captured with the bubbles at rest.
     */
    var leftWidth: Float = 0f
    var leftHeight: Float = 0f
    var leftX: Float = 0f
    var leftY: Float = 0f
    var leftCenterX: Float = 0f
    var leftCenterY: Float = 0f

    var rightWidth: Float = 0f
    var rightHeight: Float = 0f
    var rightX: Float = 0f
    var rightY: Float = 0f
    var rightCenterX: Float = 0f
    var rightCenterY: Float = 0f

    var midWidth: Float = 0f
    var midHeight: Float = 0f
    var midX: Float = 0f
    var midY: Float = 0f
    var midCenterX: Float = 0f
    var midCenterY: Float = 0f

    /**
     * Offsets between bubble centers: leftToMid runs from the left center to the middle center,
     * rightToMidCenterX from the middle to the right center, and rightToMidCenterY from the right
     * center to the middle. With the middle bubble lower than both sides, all four come out
     * positive.
     */
    var leftToMidCenterX: Float = 0f
    var leftToMidCenterY: Float = 0f
    var rightToMidCenterX: Float = 0f
    var rightToMidCenterY: Float = 0f
    var leftToMidDistance: Float = 0f
    var rightToMidDistance: Float = 0f

    /**
     * Drag state for the middle bubble: isDragging turns true once the finger leaves the touch
     * slop, and the deltas keep the bubble's offset from the finger constant.
     */
    var isDragging = false
    var xDelta = 0f
    var yDelta = 0f
    var downRawX = 0f
    var downRawY = 0f

    /**
     * Obtained on the first ACTION_DOWN and cleared on later ones; only ACTION_MOVE events are
     * added, and checkSwipeAction reads its last computed velocity.
     */
    var velocityTracker: VelocityTracker? = null

    /**
     * Set when the list ran out while a load was in flight, so the load callback in
     * loadNextMemberPair advances to the new pair itself.
     */
    var needFetchAfterMemberLoaded = false
    /**
     * True after loadNextMemberPair found no next pair; canSwipe then returns false, so drags only
     * shrink the middle bubble and every release snaps it back.
     */
    var hasFetchedBeyondLimit = false

    /**
     * Refreshes the history badge when the matching local broadcast arrives.
     */
    private val swipeBadgeNeedUpdateBroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                updateBadge()
            }
        }

    /**
     * Starts the first tutorial once another alert closes, or while paused leaves a flag for
     * onResume to act on.
     */
    private val alertDialogDismissedBroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                p0: Context?,
                p1: Intent?,
            ) {
                if (!isFragmentPaused) {
                    showTutorial1()
                } else {
                    showTutorial1OnResume = true // Set flag to show tutorial when resumed
                }
            }
        }

    /**
     * Forwards a saved bundle to onRestoreInstanceState; on a fresh start the bundle is null and
     * the call is skipped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            onRestoreInstanceState(it)
        }
    }

    /**
     * Registers both receivers on the application-wide LocalBroadcastManager; they are removed
     * only in onDestroy, so they can fire while no view exists, which is why their handlers check
     * the binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentCardViewBinding.inflate(inflater, container, false)

        // Register swipe badge need update broadcast receiver
        LocalBroadcastManager.getInstance(Contextor.getInstance().context).registerReceiver(
            swipeBadgeNeedUpdateBroadcastReceiver,
            IntentFilter(BroadcastType.SWIPE_BADGE_NEED_UPDATE.value),
        )

        // Register alert dialog dismissed broadcast receiver
        LocalBroadcastManager.getInstance(Contextor.getInstance().context).registerReceiver(
            alertDialogDismissedBroadcastReceiver,
            IntentFilter(BroadcastType.ALERT_DIALOG_DISMISSED.value),
        )

        // Set up Admob banner
        if (SharedPreferencesManager.getInstance().isEverOpenTutorial != 0 &&
            !UserProfileManager.getInstance().isVipTimeActive()
        ) {
            // No banner for a user who has never opened the tutorial (isEverOpenTutorial == 0) or
            // has active VIP time.
            setUpAdMob()
        }

        return binding?.root
    }

    /**
     * Empties the pair list before asking for a new one, so canSwipe stays false until the
     * reload's callback arrives. The callback resets the index to -1 so loadNextMemberPair lands
     * on pair 0. It makes the side bubbles transparent but visible so the reveal animation can
     * fade them in, and it returns early if the view was destroyed while loading.
     */
    fun reloadDataAndRefreshUI() {
        binding?.apply {
            // Dismiss the blocking alert dialog
            (activity as? BaseActivity)?.dismissBlockAlertDialog()

            // Clear the member profile
            MemberManager.getCardFeedInstance().swipeMemberProfile.clear()

            // Reload the data
            MemberManager.getCardFeedInstance().reloadMemberData(
                LoadMemberProfileMode.CARD,
                SearchMode.SPEC,
                {
                    // Set current swipe index to -1
                    currentSwipeChoiceIndex = -1

                    // View has been destroyed
                    if (this@CardViewFragment.view == null) {
                        return@reloadMemberData
                    }

                    // Set transparent for left and right bubble
                    bubbleLeft.alpha = 0f
                    bubbleRight.alpha = 0f

                    // Set visible for left and right bubble
                    bubbleLeft.visibility = View.VISIBLE
                    bubbleRight.visibility = View.VISIBLE

                    // Load the first pair
                    loadNextMemberPair()
                },
                requireContext(),
            )
        }
    }

    /**
     * Wires the whole screen. When the fragment already holds a valid index (for example index 3
     * with 10 pairs), the view is recreated and the current pair rebound without reloading. Any
     * other index, such as -1, triggers a full reload.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The bounds check matters because reloadDataAndRefreshUI clears the list; an index
            // left from before a clear would make initBubble index past the end.
            if (currentSwipeChoiceIndex != -1 &&
                currentSwipeChoiceIndex < MemberManager.getCardFeedInstance().swipeMemberProfile.size
            ) {
                bubbleLeft.visibility = View.VISIBLE
                bubbleRight.visibility = View.VISIBLE
                initBubble()
            } else {
                // Reload the data
                reloadDataAndRefreshUI()
            }

            // Hide navigation bar for first time user
            if (SharedPreferencesManager.getInstance().isEverOpenTutorial == 0) {
                (activity as? MainActivity)?.enableNavBar(false)
            }

            // Update the badge
            updateBadge()

            // Check screen resolution
            val displayMetrics =
                DisplayMetrics().also {
                    activity?.windowManager?.defaultDisplay?.getMetrics(it)
                }
            // Raw pixel size of the display; both dimensions must be small, so 480x854 does not
            // count as a mini screen.
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels

            // For mini screens
            if ((screenWidth <= 480 && screenHeight <= 800)) {
                // This resizes the bubbles before the posted getBubblePosition runs, so the
                // captured geometry reflects the reduced sizes.
                setUpUIforMiniScreen()
            }

            // Get bubble position after views are laid out
            view.post {
                // Posted so it runs after layout; before that the widths are zero and every
                // derived offset would be zero.
                if (this@CardViewFragment.view == null) return@post
                getBubblePosition()
            }

            // Set up button listeners
            // Filter button
            btnFilter.setOnClickListener {
                // The guard is restored after 500 ms whatever the callback did, so a double tap
                // within that window opens the filter once.
                checkCanClick {
                    // Handler for search filter clicked
                    searchFilterClicked?.invoke()
                    // Delay 0.5 seconds before allow the button to be clicked again
                    Handler().postDelayed({
                        canClick = true
                    }, 500)
                }
            }

            // Ranking button
            btnRanking.setOnClickListener {
                // After the ranking screen starts, canClick stays false until onResume sets it
                // back on return.
                checkCanClick {
                    // The ranking reads the profile (userProfile!!): a guest logs in first, as for history.
                    if (UserProfileManager.getInstance().userProfile == null) {
                        // The dismiss handler restores canClick; without it every guarded button
                        // would stay dead after a guest closes the login dialog.
                        LogInDialog.newInstance().also { it.setOnDismissHandler { canClick = true } }
                            .show(requireActivity().supportFragmentManager, "LogInDialog")
                        return@checkCanClick
                    }
                    // Start ranking activity
                    val intent = Intent(context, RankingActivity::class.java)
                    requireActivity().startActivity(intent)
                }
            }

            // Kooup button
            kooupButton.setOnClickListener {
                // This button is not behind checkCanClick, so repeated taps can each show a
                // dialog.
                val dialog = KooupDialogFragment.newInstance()
                dialog.show(childFragmentManager, "KooupDialogFragment")
            }

            // History button
            btnHistory.setOnTouchListener { _, event ->
                when (event?.action) {
                    // The listener returns true for every event, so it consumes the whole gesture;
                    // ACTION_DOWN shows the pressed overlay and ACTION_UP hides it and acts as the
                    // click.
                    MotionEvent.ACTION_DOWN -> {
                        // Show the pressed overlay
                        ivFilterBtnHistory.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        // Original state
                        ivFilterBtnHistory.visibility = View.GONE
                        // Start statistic activity
                        checkCanClick {
                            // Guests get the login dialog instead of the statistics screen;
                            // logged-in users leave canClick false until onResume.
                            if (UserProfileManager
                                    .getInstance()
                                    .userProfile != null
                            ) {
                                val intent = Intent(context, StatisticActivity::class.java)
                                requireActivity().startActivity(intent)
                            } else {
                                // Show the login dialog
                                val dialog = LogInDialog.newInstance()
                                dialog.setOnDismissHandler {
                                    // Allow the button to be clicked again after the
                                    // dialog is dismissed
                                    canClick = true
                                }
                                dialog.show(
                                    requireActivity().supportFragmentManager,
                                    "LogInDialog",
                                )
                            }
                        }
                    }
                }
                true
            }

            // Chat button
            btnChat.setOnTouchListener { _, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Show the pressed overlay
                        ivFilterBtnChat.visibility = View.VISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        // Original state
                        ivFilterBtnChat.visibility = View.GONE
                        // With no member picked yet, releasing only clears the overlay and
                        // canClick is left untouched.
                        if (selectedMember != null) {
                            checkCanClick {
                                if (UserProfileManager
                                        .getInstance()
                                        .userProfile != null
                                ) {
                                    val intent = Intent(context, ChatRoomActivity::class.java)
                                    intent.putExtra("memberData", selectedMember)
                                    startActivity(intent)
                                } else {
                                    // Show the login dialog
                                    val dialog = LogInDialog.newInstance()
                                    dialog.setOnDismissHandler {
                                        // Allow the button to be clicked again after the
                                        // dialog is dismissed
                                        canClick = true
                                    }
                                    dialog.show(
                                        requireActivity().supportFragmentManager,
                                        "LogInDialog",
                                    )
                                }
                            }
                        }
                    }
                }
                true
            }

            // Middle bubble
            ivMiddleBubble.setOnTouchListener { v, event ->
                when (event.action) {
                    // Cancelling the snap-back fires its cancel listener, which clears
                    // isAnimating, so the release of this new drag is not ignored.
                    MotionEvent.ACTION_DOWN -> {
                        isSwiping = true
                        isDragging = false
                        downRawX = event.rawX
                        downRawY = event.rawY
                        resetAnimator?.cancel()
                        resetAnimator = null

                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain()
                        } else {
                            velocityTracker?.clear()
                        }

                        // Offset from finger to bubble: bubble at x=400 with finger rawX=520 gives
                        // xDelta=-120, and moving the finger to 600 places the bubble at 480.
                        xDelta = v.x - event.rawX
                        yDelta = v.y - event.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {
                        velocityTracker?.addMovement(event)
                        velocityTracker?.computeCurrentVelocity(1000)

                        // Check if we have exceeded the small tap slop
                        if (!isDragging) {
                            // Until the finger moves more than the platform touch slop on either
                            // axis the gesture still counts as a tap and the bubble stays put.
                            val touchSlop = ViewConfiguration.get(v.context).scaledTouchSlop
                            if (abs(event.rawX - downRawX) > touchSlop ||
                                abs(event.rawY - downRawY) > touchSlop
                            ) {
                                isDragging = true
                            }
                        }

                        // Drag the bubble only if we're dragging
                        if (isDragging) {
                            val newX = event.rawX + xDelta
                            val newY = event.rawY + yDelta
                            // A zero-duration property animation places the bubble at once; it
                            // writes translation, which the tap check on release reads.
                            v.animate()
                                .x(newX)
                                .y(newY)
                                .setDuration(0)
                                .start()
                            // Update the UI while dragging
                            updateUIWhileDragging()
                        }
                    }
                    // A release counts as a tap only when no drag happened and the bubble sits at
                    // zero translation. A bubble still returning from a previous swipe is
                    // therefore never treated as a tap.
                    MotionEvent.ACTION_UP -> {
                        isSwiping = false
                        // Check if the user has tapped the bubble without dragging
                        if (!isDragging && ivMiddleBubble.translationX == 0f && ivMiddleBubble.translationY == 0f) {
                            // canClick is cleared before the profile screen starts and is restored
                            // by onResume when the user comes back.
                            if (canClick && selectedMember != null) {
                                // Disable clicking temporarily
                                canClick = false
                                // Handle the click event
                                val intent = Intent(context, MemberProfileActivity::class.java)
                                intent.putExtra("memberData", selectedMember)
                                startActivity(intent)
                            }
                        } else if (!isAnimating) {
                            // Check if the bubble has been swiped
                            checkSwipeAction(event)
                        }
                    }
                }
                true
            }
        }
    }

    /**
     * Captures size, position and center of the three bubbles, then the center-to-center offsets
     * and distances. Because View.x includes translation, callers only invoke it when no drag or
     * animation is in progress, or from a post that rechecks this.
     */
    fun getBubblePosition() {
        if (view == null) return
        binding?.apply {
            // Left bubble
            leftWidth = bubbleLeft.width.toFloat()
            leftHeight = bubbleLeft.height.toFloat()
            leftX = bubbleLeft.x
            leftY = bubbleLeft.y
            leftCenterX = bubbleLeft.x + leftWidth / 2
            leftCenterY = bubbleLeft.y + leftHeight / 2

            // Right bubble
            rightWidth = bubbleRight.width.toFloat()
            rightHeight = bubbleRight.height.toFloat()
            rightX = bubbleRight.x
            rightY = bubbleRight.y
            rightCenterX = bubbleRight.x + rightWidth / 2
            rightCenterY = bubbleRight.y + rightHeight / 2

            // Middle bubble
            midWidth = ivMiddleBubble.width.toFloat()
            midHeight = ivMiddleBubble.height.toFloat()
            midX = ivMiddleBubble.x
            midY = ivMiddleBubble.y
            midCenterX = ivMiddleBubble.x + midWidth / 2
            midCenterY = ivMiddleBubble.y + midHeight / 2

            // Calculate the distance between the left bubble and the middle bubble
            leftToMidCenterX = (midCenterX - leftCenterX)
            leftToMidCenterY = (midCenterY - leftCenterY)
            leftToMidDistance =
                Math.sqrt((leftToMidCenterX * leftToMidCenterX + leftToMidCenterY * leftToMidCenterY).toDouble()).toFloat()

            // Calculate the distance between the right bubble and the middle bubble
            rightToMidCenterX = (rightCenterX - midCenterX)
            // Measured from the right center down to the middle, so like leftToMidCenterY it is
            // positive when the middle bubble is lower; the X part is taken the other way round,
            // giving a positive value when the right bubble is to the right.
            rightToMidCenterY = (midCenterY - rightCenterY)
            rightToMidDistance =
                Math.sqrt((rightToMidCenterX * rightToMidCenterX + rightToMidCenterY * rightToMidCenterY).toDouble()).toFloat()

            // Reset the flag
            pendingGetBubblePosition = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Makes the alert-dismissed receiver defer the tutorial instead of showing a dialog while
        // the fragment is not in the foreground.
        isFragmentPaused = true // Set flag when fragment is paused
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // Clears every interaction flag, since an animation or gesture interrupted by leaving
            // the screen may never have reached its end listener.
            isFragmentPaused = false // Reset paused state

            canClick = true
            isJustOpen = true

            // Reset animation state
            isAnimating = false
            // Reset swiping state
            isSwiping = false

            // Restore the selected member in the middle bubble
            if (selectedMember != null) {
                // Rebinds the picked member's photo, name and age, because the middle bubble's
                // views may have been recreated while the fragment kept selectedMember.
                Glide.with(requireContext())
                    .load(selectedMember!!.mainPhoto?.urlLarge)
                    .placeholder(R.drawable.placeholder_round_image)
                    .apply(RequestOptions.circleCropTransform())
                    .into(ivBubbleMiddleInSide)

                tvDisplayNameMiddle.text = selectedMember!!.displayName
                tvAgeMiddle.text = selectedMember!!.age.toString()
            }

            // Check if the tutorial is needed to be shown
            if (showTutorial1OnResume) {
                // The stamp animation disabled the middle bubble, and the listener that re-enables
                // it only runs once a pair is revealed, so it is re-enabled here before the
                // tutorial opens.
                showTutorial1OnResume = false
                isJustOpen = false
                binding?.ivMiddleBubble?.isEnabled = true
                showTutorial1()
            }
        }
    }

    /**
     * Swipes collected by addSwipeData are sent whenever the fragment leaves the visible state.
     */
    override fun onStop() {
        super.onStop()
        // Send the swipe data to the server
        MemberManager.getCardFeedInstance().sendSwipeDataToServer()
    }

    /**
     * Builds and loads the banner once. On later view creations the existing banner is detached
     * from its old parent, assumed to be a LinearLayout, and added to the new container without
     * loading again.
     */
    private fun setUpAdMob() {
        binding?.apply {
            if (adViewBanner == null) {
                adViewBanner = AdView(requireContext()).apply {
                    adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                    // The adaptive size depends on the current screen width, so it is computed
                    // when the banner is created.
                    setAdSize(this@CardViewFragment.getAdSize())
                }
                bannerContainer.addView(adViewBanner)

                // Load Ads
                loadAdMobAds()
            } else {
                (adViewBanner!!.parent as LinearLayout).removeView(adViewBanner)
                // A view can have only one parent, so removing it from the old container must come
                // before this add.
                bannerContainer.addView(adViewBanner)
            }
        }
    }
    /**
     * Converts the full display width from pixels to dp for the adaptive anchored banner. For
     * example, 1080 px at density 2.75 gives 392 dp.
     */
    private fun getAdSize(): AdSize {
        // Determine the screen width (less decorations) to use for the ad width.
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density

        val adWidthPixels = outMetrics.widthPixels
        val adWidth = (adWidthPixels / density).toInt()

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * Requests an ad and watches for it to load. Showing the container changes the layout, which
     * makes the captured bubble geometry stale. So geometry is re-read at once when the bubbles
     * are idle, or marked pending when they are not.
     */
    private fun loadAdMobAds() {
        binding?.apply {
            val adRequest = AdRequest.Builder().build()
            // The listener is attached right after this call; its callbacks arrive asynchronously,
            // so the load cannot complete before it is set.
            adViewBanner!!.loadAd(adRequest)

            adViewBanner!!.adListener =
                object : AdListener() {
                    override fun onAdClicked() {}

                    override fun onAdClosed() {}

                    override fun onAdOpened() {}

                    override fun onAdLoaded() {
                        if (view != null) {
                            // Showing the container can shift the bubbles, which is why the
                            // geometry is read again below.
                            bannerContainer.visibility = View.VISIBLE
                            // Reset position of left and right bubble if animation is not in progress
                            if (!isAnimating && !isSwiping) {
                                // Need to call getBubblePosition() to update the position of
                                // left and right bubble
                                view.let { resultView ->
                                    resultView?.post {
                                        getBubblePosition()
                                    }
                                }
                            } else {
                                // Picked up by the snap-back's end listener in checkSwipeAction
                                // once the bubbles are back at rest.
                                pendingGetBubblePosition = true
                            }
                        }
                    }
                }
        }
    }

    /**
     * Decides, on release, whether the drag picks a side. deltaX is positive when the bubble's
     * center has moved left of its rest center, and deltaY is positive when it moved up. Four
     * tests run in order: fling left, fling right, position right, position left. The first match
     * starts the choose animation. Otherwise all bubbles animate back to rest.
     */
    fun checkSwipeAction(event: MotionEvent) {
        binding?.apply {
            // Requires a prior ACTION_DOWN to have created the tracker;
            // computeCurrentVelocity(1000) gives pixels per second, and a negative Y means upward.
            val velocityX = velocityTracker!!.xVelocity
            val velocityY = velocityTracker!!.yVelocity
            // Current center of the middle bubble, shadowing the rest-center field, which is
            // reached through the fragment reference below.
            val midCenterX = ivMiddleBubble.x + ivMiddleBubble.width / 2
            val midCenterY = ivMiddleBubble.y + ivMiddleBubble.height / 2

            val deltaX = this@CardViewFragment.midCenterX - midCenterX
            val deltaY = this@CardViewFragment.midCenterY - midCenterY

            // Middle bubble's ending position
            val endMidX = 0f
            val endMidY = 0f

            // Left bubble ending position
            val endLeftX = 0f
            val endLeftY = 0f

            // Right bubble ending position
            val endRightX = 0f
            val endRightY = 0f

            // With no pairs, or past the end of the list, no choice is possible and only the
            // middle bubble is restored below.
            if (canSwipe()) {
                // Check if the swipe is fast enough and it crosses 10% of the left bubble position
                if (abs(velocityX) > 300 && velocityY < -300 && (deltaX > leftToMidCenterX * 0.1)) {
                    // Fling example with leftToMidCenterX=340: moving faster than 300 px/s
                    // sideways and upward while the center is more than 34 px left of rest picks
                    // the left member.
                    startChoosingAnimation("left")
                    return
                }

                // Check if the swipe is fast enough and it crosses 10% of the distance toward the right bubble
                if (abs(velocityX) > 300 && velocityY < -300 && (deltaX < -leftToMidCenterX * 0.1)) {
                    // The fling-right threshold is also 10% of leftToMidCenterX, taken to the
                    // right of rest.
                    startChoosingAnimation("right")
                    return
                }

                // Check if the swipe crosses 50% of the right bubble position
                if (deltaX < -rightToMidCenterX * 0.5 && deltaY > rightToMidCenterY * 0.5 && deltaY > 0) {
                    // Position test without speed: with rightToMidCenterX=340 and
                    // rightToMidCenterY=600, the center must be more than 170 px right of rest and
                    // more than 300 px above it.
                    startChoosingAnimation("right")
                    return
                }

                // Check if the swipe crosses 50% of the left bubble position
                if (deltaX > leftToMidCenterX * 0.5 && deltaY > leftToMidCenterY * 0.5 && deltaY > 0) {
                    // The same half-way position test toward the left bubble, using the left
                    // offsets.
                    startChoosingAnimation("left")
                    return
                }

                // Snap-back puts all three bubbles back to zero translation and scale 1 and hides
                // both choose banners, undoing what updateUIWhileDragging applied.
                val animMidX = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_X, endMidX)
                val animMidY = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_Y, endMidY)
                val animLeftX = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_X, endLeftX)
                val animLeftY = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_Y, endLeftY)
                val animRightX = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_X, endRightX)
                val animRightY = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_Y, endRightY)

                val animMidScaleX = ObjectAnimator.ofFloat(ivMiddleBubble, View.SCALE_X, 1f)
                val animMidScaleY = ObjectAnimator.ofFloat(ivMiddleBubble, View.SCALE_Y, 1f)
                val animLeftScaleX = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_X, 1f)
                val animLeftScaleY = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_Y, 1f)
                val animRightScaleX = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_X, 1f)
                val animRightScaleY = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_Y, 1f)

                val animLeftChoose = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, 0f)
                val animRightChoose = ObjectAnimator.ofFloat(bannerChooseRight, View.ALPHA, 0f)

                // Stored so ACTION_DOWN can cancel it; the listener below keeps isAnimating in
                // step so the touch handler knows whether a release may be evaluated.
                resetAnimator =
                    AnimatorSet().apply {
                        playTogether(
                            animMidX,
                            animMidY,
                            animLeftX,
                            animLeftY,
                            animRightX,
                            animRightY,
                            animMidScaleX,
                            animMidScaleY,
                            animLeftScaleX,
                            animLeftScaleY,
                            animRightScaleX,
                            animRightScaleY,
                            animLeftChoose,
                            animRightChoose,
                        )
                    
                        addListener(
                            object : Animator.AnimatorListener {
                                // The platform calls onAnimationEnd after onAnimationCancel too;
                                // this flag keeps a cancelled return from clearing state or
                                // refreshing geometry that a new drag now owns.
                                var isCancelled = false

                                override fun onAnimationStart(animation: Animator) {
                                    isAnimating = true
                                }

                                override fun onAnimationEnd(animation: Animator) {
                                    if (!isCancelled) {
                                        isAnimating = false
                                        resetAnimator = null
                                        // Requested position change from loadAdMobAds while animating
                                        if (pendingGetBubblePosition && !isSwiping) {
                                            // Posted and rechecked because a new drag or animation
                                            // may start before the post runs, and reading
                                            // positions then would capture displaced bubbles.
                                            view.let { resultView ->
                                                resultView?.post {
                                                    if (isSwiping || isAnimating) {
                                                        return@post
                                                    }

                                                    getBubblePosition()
                                                }
                                            }
                                        }
                                    }
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    isCancelled = true
                                    isAnimating = false
                                }

                                override fun onAnimationRepeat(animation: Animator) {}
                            },
                        )
                    }
                // Starts at default duration; isAnimating becomes true in onAnimationStart.
                resetAnimator!!.start()
            } else {
                // Without a choice available the side bubbles were never moved while dragging, so
                // only the middle bubble is returned.
                val animMidX = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_X, endMidX)
                val animMidY = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_Y, endMidY)

                val animMidScaleX = ObjectAnimator.ofFloat(ivMiddleBubble, View.SCALE_X, 1f)
                val animMidScaleY = ObjectAnimator.ofFloat(ivMiddleBubble, View.SCALE_Y, 1f)

                // Brings the middle bubble's alpha to 1 along with the return to rest.
                val animHideMid = ObjectAnimator.ofFloat(ivMiddleBubble, View.ALPHA, 1f)

                resetAnimator =
                    AnimatorSet().apply {
                        playTogether(animMidX, animMidY, animMidScaleX, animMidScaleY, animHideMid)

                        addListener(
                            object : Animator.AnimatorListener {
                                var isCancelled = false

                                override fun onAnimationStart(animation: Animator) {
                                    isAnimating = true
                                }

                                // Same cancel rule as above, but there is no pending geometry
                                // refresh on this path.
                                override fun onAnimationEnd(animation: Animator) {
                                    if (isCancelled) return
                                    isAnimating = false
                                    resetAnimator = null
                                }

                                override fun onAnimationCancel(animation: Animator) {
                                    isCancelled = true
                                    isAnimating = false
                                }

                                override fun onAnimationRepeat(animation: Animator) {}
                            },
                        )
                    }
                resetAnimator!!.start()
            }
        }
    }

    /**
     * Runs on each drag move and gives live feedback with zero-duration animators. The side the
     * middle bubble has moved toward is pulled in and grown, the other side is reset, and the
     * middle bubble shrinks. How far depends on the fraction of the way travelled toward the
     * pulled bubble.
     */
    fun updateUIWhileDragging() {
        binding?.apply {
            val midCenterX = ivMiddleBubble.x + ivMiddleBubble.width / 2
            val midCenterY = ivMiddleBubble.y + ivMiddleBubble.height / 2

            // Left of the rest center means the left bubble responds; at or right of it, the right
            // bubble does.
            if (midCenterX < this@CardViewFragment.midCenterX) {
                // The bubble on the far side is snapped back to rest in case the drag just crossed
                // over from that side.
                val animRightX = ObjectAnimator.ofFloat(bubbleRight, "translationX", 0f)
                val animRightY = ObjectAnimator.ofFloat(bubbleRight, "translationY", 0f)
                val animRightScaleX = ObjectAnimator.ofFloat(bubbleRight, "scaleX", 1f)
                val animRightScaleY = ObjectAnimator.ofFloat(bubbleRight, "scaleY", 1f)

                // Reset animation
                animRightX.duration = 0
                animRightY.duration = 0
                animRightScaleX.duration = 0
                animRightScaleY.duration = 0

                // Set the position of the left bubble according to the proportion of the middle bubble position
                // between the left bubble and the middle bubble
                val leftToMidRatio = this@CardViewFragment.midCenterX - midCenterX
                // Both differences are positive when the bubble has moved left and up from its
                // rest center.
                val leftToMidRatioY = this@CardViewFragment.midCenterY - midCenterY

                val leftToMidRatioXToUse = leftToMidRatio / leftToMidCenterX
                val leftToMidRatioYToUse = leftToMidRatioY / leftToMidCenterY
                // The smaller axis fraction wins, so the bubble must progress both sideways and
                // upward. Example with offsets (340, 600): moved 170 left and 150 up gives 0.5 and
                // 0.25, so 0.25 is used.
                val ratioToUse = minOf(leftToMidRatioXToUse, leftToMidRatioYToUse)

                // The left bubble moves the same fraction of the way toward the middle: 0.25 of
                // (340, 600) is (85, 150).
                val leftX = ratioToUse * leftToMidCenterX
                val leftY = ratioToUse * leftToMidCenterY
                // The left bubble's width is used for both sides. Example: midWidth 300 and
                // leftWidth 200 give maxScale 1.5, so at ratio 1 a side bubble reaches the middle
                // bubble's size.
                val maxScale = midWidth / leftWidth
                val maxScaleMinus = maxScale - 1

                // The middle bubble may shrink to 1/maxScale; with maxScale 1.5, minScale is 1/3
                // and the lower limit 2/3.
                val minScale = 1f - (1f / maxScale)

                // Set minimum limit for the ratio
                val calXToUse = minOf(maxOf(leftX, 0f), leftToMidCenterX)
                // Clamped between rest and the middle slot, so dragging down or past the target
                // never moves the bubble outside that segment.
                val calYToUse = minOf(maxOf(leftY, 0f), leftToMidCenterY)

                // With ratio 0.25 and maxScale 1.5 this gives 1.125, kept within 1 to 1.5.
                val calScaleToUse = minOf(maxOf(1f + ratioToUse * maxScaleMinus, 1f), maxScale)
                // With ratio 0.25 and minScale 1/3 this gives about 0.917, kept within 2/3 to 1.
                val calMidScaleToUse =
                    minOf(
                        maxOf(
                            1f - ratioToUse * minScale,
                            1f - minScale,
                        ),
                        1f,
                    )

                // Skip the update if any of the values are NaN
                val valuesAreValid =
                    listOf(
                        calXToUse,
                        calYToUse,
                        calScaleToUse,
                        calMidScaleToUse,
                    ).none { it.isNaN() }

                // A zero divisor, as when the geometry is still all zeros, produces infinite or
                // NaN intermediates; the frame is skipped if any final value is NaN.
                if (!valuesAreValid) return

                val animLeftX =
                    ObjectAnimator.ofFloat(
                        bubbleLeft,
                        "translationX",
                        calXToUse,
                    )
                val animLeftY =
                    ObjectAnimator.ofFloat(
                        bubbleLeft,
                        "translationY",
                        calYToUse,
                    )
                val animLeftScaleX =
                    ObjectAnimator.ofFloat(
                        bubbleLeft,
                        "scaleX",
                        calScaleToUse,
                    )
                val animLeftScaleY =
                    ObjectAnimator.ofFloat(
                        bubbleLeft,
                        "scaleY",
                        calScaleToUse,
                    )

                val animMidBubbleScaleX = ObjectAnimator.ofFloat(ivMiddleBubble, "scaleX", calMidScaleToUse)
                val animMidBubbleScaleY = ObjectAnimator.ofFloat(ivMiddleBubble, "scaleY", calMidScaleToUse)

                // Bring up the choose banner
                val bannerAlphaLeft = ratioToUse
                // The choose banners fade in by the same fraction, so ratio 0.25 gives alpha 0.25.
                val bannerAlphaRight = ratioToUse
                val animLeftChoose = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, bannerAlphaLeft)
                val animRightChoose = ObjectAnimator.ofFloat(bannerChooseRight, View.ALPHA, bannerAlphaRight)

                // Reset animation
                animLeftX.duration = 0
                animLeftY.duration = 0
                animLeftScaleX.duration = 0
                animLeftScaleY.duration = 0
                animMidBubbleScaleX.duration = 0
                animMidBubbleScaleY.duration = 0
                animLeftChoose.duration = 0
                animRightChoose.duration = 0

                val animationSet = AnimatorSet()
                // The banners and side bubbles only react when a choice is possible; otherwise
                // only the middle bubble shrinks.
                if (canSwipe()) {
                    // Left drag marks the left banner as chosen and the right as not chosen; the
                    // other branch swaps the images.
                    bannerChooseLeft.setImageResource(R.drawable.banner_big_choose)
                    bannerChooseRight.setImageResource(R.drawable.banner_big_not_choose)
                    animationSet.playTogether(
                        animLeftChoose,
                        animRightChoose,
                        animMidBubbleScaleX,
                        animMidBubbleScaleY,
                        animLeftX,
                        animLeftY,
                        animLeftScaleX,
                        animLeftScaleY,
                        animRightX,
                        animRightY,
                        animRightScaleX,
                        animRightScaleY,
                    )
                } else {
                    animationSet.playTogether(
                        animMidBubbleScaleX,
                        animMidBubbleScaleY,
                    )
                }
                animationSet.start()
            } else {
                // Mirror of the branch above, with the left bubble reset and the right bubble
                // pulled in.
                val animLeftX = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_X, 0f)
                val animLeftY = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_Y, 0f)
                val animLeftScaleX = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_X, 1f)
                val animLeftScaleY = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_Y, 1f)

                // Reset animation
                animLeftX.duration = 0
                animLeftY.duration = 0
                animLeftScaleX.duration = 0
                animLeftScaleY.duration = 0

                // Set the position of the right bubble according to the proportion of the middle bubble position
                // between the right bubble and the middle bubble
                val rightToMidRatio = midCenterX - this@CardViewFragment.midCenterX
                // rightToMidRatio is positive when moved right, and this one when moved up,
                // matching the signs of the right-side offsets.
                val rightToMidRatioY = this@CardViewFragment.midCenterY - midCenterY

                val rightToMidRatioXToUse = rightToMidRatio / rightToMidCenterX
                val rightToMidRatioYToUse = rightToMidRatioY / rightToMidCenterY
                val ratioToUse = minOf(rightToMidRatioXToUse, rightToMidRatioYToUse)

                // The right bubble moves left, hence the negative X, and down toward the middle
                // slot.
                val rightX = -ratioToUse * rightToMidCenterX
                val rightY = ratioToUse * rightToMidCenterY
                val maxScale = midWidth / leftWidth
                val maxScaleMinus = maxScale - 1

                val minScale = 1f - (1f / maxScale)

                // Set minimum limit for the ratio
                val calXToUse = maxOf(minOf(rightX, 0f), -rightToMidCenterX)
                // X is clamped between -rightToMidCenterX and 0 and Y between 0 and
                // rightToMidCenterY, the segment from rest to the middle slot.
                val calYToUse = minOf(maxOf(rightY, 0f), rightToMidCenterY)

                // Scales use the left bubble's width, as in the left branch, so both side bubbles
                // are assumed equal in size.
                val calScaleToUse = minOf(maxOf(1f + ratioToUse * maxScaleMinus, 1f), maxScale)
                val calMidScaleToUse = minOf(maxOf(1f - ratioToUse * minScale, 1f - minScale), 1f)

                // Skip the update if any of the values are NaN
                val valuesAreValid =
                    listOf(
                        calXToUse,
                        calYToUse,
                        calScaleToUse,
                        calMidScaleToUse,
                    ).none { it.isNaN() }

                // Same NaN rule as the left branch.
                if (!valuesAreValid) return

                val animRightX =
                    ObjectAnimator.ofFloat(
                        bubbleRight,
                        "translationX",
                        calXToUse,
                    )
                val animRightY =
                    ObjectAnimator.ofFloat(
                        bubbleRight,
                        "translationY",
                        calYToUse,
                    )
                val animRightScaleX =
                    ObjectAnimator.ofFloat(
                        bubbleRight,
                        "scaleX",
                        calScaleToUse,
                    )
                val animRightScaleY =
                    ObjectAnimator.ofFloat(
                        bubbleRight,
                        "scaleY",
                        calScaleToUse,
                    )

                val animMidBubbleScaleX = ObjectAnimator.ofFloat(ivMiddleBubble, "scaleX", calMidScaleToUse)
                val animMidBubbleScaleY = ObjectAnimator.ofFloat(ivMiddleBubble, "scaleY", calMidScaleToUse)

                // Bring up the choose banner
                val bannerAlphaLeft = ratioToUse
                val bannerAlphaRight = ratioToUse
                val animLeftChoose = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, bannerAlphaLeft)
                val animRightChoose = ObjectAnimator.ofFloat(bannerChooseRight, View.ALPHA, bannerAlphaRight)

                // Reset animation
                animRightX.duration = 0
                animRightY.duration = 0
                animRightScaleX.duration = 0
                animRightScaleY.duration = 0
                animMidBubbleScaleX.duration = 0
                animMidBubbleScaleY.duration = 0
                animLeftChoose.duration = 0
                animRightChoose.duration = 0

                val animationSet = AnimatorSet()
                if (canSwipe()) {
                    bannerChooseLeft.setImageResource(R.drawable.banner_big_not_choose)
                    bannerChooseRight.setImageResource(R.drawable.banner_big_choose)
                    animationSet.playTogether(
                        animLeftChoose,
                        animRightChoose,
                        animMidBubbleScaleX,
                        animMidBubbleScaleY,
                        animRightX,
                        animRightY,
                        animRightScaleX,
                        animRightScaleY,
                        animLeftX,
                        animLeftY,
                        animLeftScaleX,
                        animLeftScaleY,
                    )
                } else {
                    animationSet.playTogether(
                        animMidBubbleScaleX,
                        animMidBubbleScaleY,
                    )
                }
                animationSet.start()
            }
        }
    }

    /**
     * A choice needs at least one loaded pair and a current pair within the list;
     * loadNextMemberPair sets the second condition.
     */
    private fun canSwipe() = MemberManager.getCardFeedInstance().swipeMemberProfile.size > 0 && !hasFetchedBeyondLimit

    /**
     * Plays the pick in three phases, each set running after the one before. The chosen bubble
     * swaps places with the middle one and grows while the middle bubble shrinks. The middle and
     * unchosen bubbles then fade out. Finally everything resets at once, with the side bubbles
     * parked 1000 px above their slots. When that reset ends, loadNextMemberPair brings the next
     * pair in.
     */
    private fun startChoosingAnimation(mode: String) {
        binding?.apply {
            // Scale ratio between the middle bubble and the side bubbles
            val screenScale = midWidth / leftWidth
            // This simplifies to 1/screenScale; with widths 300 and 200 it is about 0.667, leaving
            // the middle bubble the size of a side bubble once it reaches the side slot.
            val midScale = 1f - (1f - 1f / screenScale)
            val selectedScale = screenScale
            val unselectedScale = 1f

            // Both scale animators are added to the left and the right sequence; only one sequence
            // is started per call.
            val animMidScaleX = ObjectAnimator.ofFloat(ivMiddleBubble, View.SCALE_X, midScale)
            val animMidScaleY = ObjectAnimator.ofFloat(ivMiddleBubble, View.SCALE_Y, midScale)
            val animMidAlphaLeft = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, 1f)
            val animMidAlphaRight = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, 1f)

            // Moving the left bubble by the center offset puts its center on the middle bubble's
            // rest center, and scaling by screenScale makes it the middle bubble's size.
            val animLeftX = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_X, leftToMidCenterX)
            val animLeftY = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_Y, leftToMidCenterY)
            val animLeftScaleX = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_X, selectedScale)
            val animLeftScaleY = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_Y, selectedScale)

            // The middle bubble travels the opposite way, ending on the left bubble's center.
            val animMidXLeft = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_X, -leftToMidCenterX)
            val animMidYLeft = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_Y, -leftToMidCenterY)

            val animationLeftToMidSet = AnimatorSet()
            animationLeftToMidSet.playTogether(
                animMidAlphaLeft,
                animMidAlphaRight,
                animMidScaleX,
                animMidScaleY,
                animLeftX,
                animLeftY,
                animLeftScaleX,
                animLeftScaleY,
                animMidXLeft,
                animMidYLeft,
            )

            // The right bubble moves left and down by its offsets, into the middle slot.
            val animRightX = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_X, -rightToMidCenterX)
            val animRightY = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_Y, rightToMidCenterY)
            val animRightScaleX = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_X, selectedScale)
            val animRightScaleY = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_Y, selectedScale)

            val animMidXRight = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_X, rightToMidCenterX)
            val animMidYRight = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_Y, -rightToMidCenterY)

            val animationRightToMidSet = AnimatorSet()
            animationRightToMidSet.playTogether(
                animMidAlphaLeft,
                animMidAlphaRight,
                animMidScaleX,
                animMidScaleY,
                animRightX,
                animRightY,
                animRightScaleX,
                animRightScaleY,
                animMidXRight,
                animMidYRight,
            )

            // One middle fade-out animator is shared by both fade sets; only one of them runs per
            // call.
            val animMidFadeOut = ObjectAnimator.ofFloat(ivMiddleBubble, View.ALPHA, 0f)
            val animLeftFadeOut = ObjectAnimator.ofFloat(bubbleLeft, View.ALPHA, 0f)
            val animRightFadeOut = ObjectAnimator.ofFloat(bubbleRight, View.ALPHA, 0f)

            val animLeftFadeOutSet = AnimatorSet()
            animLeftFadeOutSet.playTogether(animMidFadeOut, animLeftFadeOut)

            val animRightFadeOutSet = AnimatorSet()
            animRightFadeOutSet.playTogether(animMidFadeOut, animRightFadeOut)

            // Left pick: the swap, then fading out the middle and the unpicked right bubble.
            val animationLeftSet = AnimatorSet()
            animationLeftSet.playSequentially(animationLeftToMidSet, animRightFadeOutSet)

            val animationRightSet = AnimatorSet()
            animationRightSet.playSequentially(animationRightToMidSet, animLeftFadeOutSet)

            val resetLeftX = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_X, 0f)
            // Parked 1000 px up; loadNextMemberPair animates the side bubbles from -1000 back to
            // 0, which gives the drop-in effect.
            val resetLeftY = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_Y, -1000f)
            val resetRightX = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_X, 0f)
            val resetRightY = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_Y, -1000f)
            val resetMidX = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_X, 0f)
            val resetMidY = ObjectAnimator.ofFloat(ivMiddleBubble, View.TRANSLATION_Y, 0f)

            val resetLeftScaleX = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_X, unselectedScale)
            val resetLeftScaleY = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_Y, unselectedScale)
            val resetRightScaleX = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_X, unselectedScale)
            val resetRightScaleY = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_Y, unselectedScale)
            val resetMidScaleX = ObjectAnimator.ofFloat(ivMiddleBubble, View.SCALE_X, unselectedScale)
            val resetMidScaleY = ObjectAnimator.ofFloat(ivMiddleBubble, View.SCALE_Y, unselectedScale)

            // Alpha returns to 1 in the same instant as the parking, so the bubbles are opaque but
            // off position until the next pair drops in.
            val resetLeftFadeIn = ObjectAnimator.ofFloat(bubbleLeft, View.ALPHA, 1f)
            val resetRightFadeIn = ObjectAnimator.ofFloat(bubbleRight, View.ALPHA, 1f)
            val resetMidFadeIn = ObjectAnimator.ofFloat(ivMiddleBubble, View.ALPHA, 1f)

            // Reset the bubble it pass to the top of the screen
            resetLeftX.duration = 0
            resetLeftY.duration = 0
            resetRightX.duration = 0
            resetRightY.duration = 0
            resetMidX.duration = 0
            resetMidY.duration = 0
            resetLeftScaleX.duration = 0
            resetLeftScaleY.duration = 0
            resetRightScaleX.duration = 0
            resetRightScaleY.duration = 0
            resetMidScaleX.duration = 0
            resetMidScaleY.duration = 0
            resetLeftFadeIn.duration = 0
            resetRightFadeIn.duration = 0
            resetMidFadeIn.duration = 0

            // Every child has zero duration, so this set completes at once and serves as the
            // hand-off point to loadNextMemberPair.
            val animReset = AnimatorSet()
            animReset.playTogether(
                resetMidX,
                resetMidY,
                resetRightX,
                resetRightY,
                resetLeftX,
                resetLeftY,
                resetLeftScaleX,
                resetLeftScaleY,
                resetRightScaleX,
                resetRightScaleY,
                resetMidScaleX,
                resetMidScaleY,
                resetLeftFadeIn,
                resetRightFadeIn,
                resetMidFadeIn,
            )

            // Left sequence followed by the reset; the right sequence below reuses the same reset
            // set.
            val animResetSelectLeftSet = AnimatorSet()
            animResetSelectLeftSet.playSequentially(animationLeftSet, animReset)

            val animResetSelectRightSet = AnimatorSet()
            animResetSelectRightSet.playSequentially(animationRightSet, animReset)

            animationLeftToMidSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (this@CardViewFragment.view == null) {
                            return
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            animLeftFadeOutSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (this@CardViewFragment.view == null) {
                            return
                        }
                        // This fade set belongs to the right-pick sequence, so the right bubble's
                        // image, now the chosen member, is copied into the middle bubble.
                        isJustOpen = false
                        // selectedMember was already set to the right member before the sequence
                        // started, so the name and age below match this image.
                        ivBubbleMiddleInSide.setImageDrawable(ivBubbleRight.drawable)
                        tvDisplayNameMiddle.text = selectedMember!!.displayName
                        tvAgeMiddle.text = selectedMember!!.age.toString()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            // Switches the banners to show the right side as chosen when the swap starts.
            animationRightToMidSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (this@CardViewFragment.view == null) {
                            return
                        }
                        bannerChooseLeft.setImageResource(R.drawable.banner_big_not_choose)
                        bannerChooseRight.setImageResource(R.drawable.banner_big_choose)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            animRightFadeOutSet.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (this@CardViewFragment.view == null) {
                            return
                        }
                        // Part of the left-pick sequence: the left bubble's image becomes the
                        // middle bubble's image.
                        isJustOpen = false
                        ivBubbleMiddleInSide.setImageDrawable(ivBubbleLeft.drawable)
                        tvDisplayNameMiddle.text = selectedMember!!.displayName
                        tvAgeMiddle.text = selectedMember!!.age.toString()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            animReset.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        if (this@CardViewFragment.view == null) {
                            return
                        }
                        // Reset the choose banner
                        bannerChooseLeft.alpha = 0f
                        // Both banners are hidden at the start of the reset so they do not carry
                        // over to the next pair.
                        bannerChooseRight.alpha = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Cleared before loading, so loadNextMemberPair's own reveal animation
                        // takes over the flag.
                        isAnimating = false
                        if (view != null) {
                            loadNextMemberPair()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            // Set before any animator starts, so a release arriving in between is ignored by the
            // touch handler.
            isAnimating = true

            // Left picks member1 over member2 and right the reverse; currentSwipeChoiceIndex must
            // point at the pair on screen, and addSwipeData receives the picked id first.
            if (mode == "left") {
                // Set selected and unselected member
                selectedMember =
                    MemberManager.getCardFeedInstance().swipeMemberProfile[currentSwipeChoiceIndex].member1
                unselectedMember =
                    MemberManager.getCardFeedInstance().swipeMemberProfile[currentSwipeChoiceIndex].member2

                // Add to the swipe data
                MemberManager.getCardFeedInstance().addSwipeData(selectedMember!!.id, unselectedMember!!.id)

                animResetSelectLeftSet.start()
            } else if (mode == "right") {
                // Set selected and unselected member
                selectedMember =
                    MemberManager.getCardFeedInstance().swipeMemberProfile[currentSwipeChoiceIndex].member2
                unselectedMember =
                    MemberManager.getCardFeedInstance().swipeMemberProfile[currentSwipeChoiceIndex].member1

                // Add to the swipe data
                MemberManager.getCardFeedInstance().addSwipeData(selectedMember!!.id, unselectedMember!!.id)

                animResetSelectRightSet.start()
            }
        }
    }

    /**
     * Advances to the next pair when one exists. It binds the pair, reveals the middle bubble,
     * adding the stamp unless isJustOpen is set, and 500 ms later drops both side bubbles in from
     * 1000 px above. It prefetches when close to the end. With no next pair it blocks swiping and,
     * if a load is running, arranges to resume from that load's callback.
     */
    fun loadNextMemberPair(alreadyLoadHandler: (() -> Unit)? = null) {
        binding?.apply {
            // Load the next pair of members
            if (currentSwipeChoiceIndex + 1 < MemberManager.getCardFeedInstance().swipeMemberProfile.size &&
                MemberManager.getCardFeedInstance().swipeMemberProfile.size > 0
            ) {
                // Incremented before initBubble, which reads the list at this index.
                currentSwipeChoiceIndex++
                hasFetchedBeyondLimit = false

                // Side images load asynchronously, so they may still be arriving while the side
                // bubbles drop in.
                initBubble()

                val animShowMidBubble =
                    ObjectAnimator.ofFloat(
                        ivMiddleBubble,
                        View.ALPHA,
                        1f,
                    )
                // alreadyLoadHandler is called only from the stamp's end listener, so it never
                // runs while isJustOpen is true; showTutorial2 clears the flag first so its
                // handler is reached.
                val animPopStampMidBubble = if (!isJustOpen) stampChooseBanner(alreadyLoadHandler) else AnimatorSet()

                // Revealing and stamping run together, so the handler can fire before the side
                // bubbles arrive.
                val animShowMidBubbleSet = AnimatorSet()
                animShowMidBubbleSet.playTogether(animShowMidBubble, animPopStampMidBubble)
                animShowMidBubbleSet.addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            isAnimating = true
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // delay 0.5 seconds before showing the left and right bubble
                            val handler = Handler()
                            // The 500 ms gap leaves the middle bubble and stamp visible alone
                            // before the side bubbles come in.
                            handler.postDelayed({
                                // The delay may outlive the view, and every binding access below
                                // would then touch detached views.
                                if (view == null) return@postDelayed

                                // After animation to reveal middle bubble, hide the banner
                                ivMiddleChooserBanner.visibility = View.GONE

                                // Show the left and right bubble
                                val animLeftShow = ObjectAnimator.ofFloat(bubbleLeft, View.ALPHA, 1f)
                                val animRightShow = ObjectAnimator.ofFloat(bubbleRight, View.ALPHA, 1f)

                                val animLeftX =
                                    ObjectAnimator.ofFloat(
                                        bubbleLeft,
                                        View.TRANSLATION_X,
                                        0f,
                                    )
                                // Starts from -1000, where the reset phase parked the bubble, and
                                // ends at rest.
                                val animLeftY =
                                    ObjectAnimator.ofFloat(
                                        bubbleLeft,
                                        View.TRANSLATION_Y,
                                        -1000f,
                                        0f,
                                    )
                                val animRightX =
                                    ObjectAnimator.ofFloat(
                                        bubbleRight,
                                        View.TRANSLATION_X,
                                        0f,
                                    )
                                val animRightY =
                                    ObjectAnimator.ofFloat(
                                        bubbleRight,
                                        View.TRANSLATION_Y,
                                        -1000f,
                                        0f,
                                    )

                                val animBubbleSet = AnimatorSet()
                                animBubbleSet.playTogether(
                                    animLeftShow,
                                    animRightShow,
                                    animLeftX,
                                    animLeftY,
                                    animRightX,
                                    animRightY,
                                )

                                // Listeners added right after start() still get onAnimationEnd,
                                // because the set runs on later frames.
                                animBubbleSet.start()
                                // The listener enables the middle bubble again and starts the first-run
                                // tutorial once the next pair shows.
                                animBubbleSet.addListener(LoadNextMemberPairAnimationListener(this@CardViewFragment, this@apply))

                                // Reset the animating state once the bubbles are shown
                                animBubbleSet.addListener(
                                    object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animation: Animator) {
                                        }

                                        override fun onAnimationEnd(animation: Animator) {
                                            if (this@CardViewFragment.view == null) {
                                                return
                                            }

                                            // Ends the animating state begun by the middle reveal,
                                            // so the next release is evaluated again.
                                            isAnimating = false
                                        }

                                        override fun onAnimationCancel(animation: Animator) {}

                                        override fun onAnimationRepeat(animation: Animator) {}
                                    },
                                )
                            }, 500)
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}
                    },
                )

                // Prefetch trigger: with 10 loaded pairs, reaching index 8 (size minus 2) starts a
                // load unless everything is loaded or a load is already running.
                animShowMidBubbleSet.start()

                // Load more members when nearing the end of the loaded pairs
                if (currentSwipeChoiceIndex >= MemberManager.getCardFeedInstance().swipeMemberProfile.size - 2 &&
                    !MemberManager.getCardFeedInstance().isAllMemberLoaded() &&
                    !MemberManager.getCardFeedInstance().isLoading
                ) {
                    // The callback only advances when needFetchAfterMemberLoaded was set by the
                    // else branch below; a normal prefetch just grows the list.
                    MemberManager.getCardFeedInstance().loadMoreMemberData(
                        LoadMemberProfileMode.CARD,
                        {
                            if (needFetchAfterMemberLoaded) {
                                needFetchAfterMemberLoaded = false
                                if (this@CardViewFragment.view != null) {
                                    loadNextMemberPair()
                                }
                            }
                        },
                        requireContext(),
                    )
                }
            } else {
                // Blocks swiping until a later call finds a pair. If every member is loaded, only
                // this flag changes, and drags keep snapping back.
                hasFetchedBeyondLimit = true
                // The running load's callback sees this flag and calls loadNextMemberPair once new
                // pairs arrive.
                if (MemberManager.getCardFeedInstance().isLoading) {
                    needFetchAfterMemberLoaded = true
                } else if (MemberManager.getCardFeedInstance().isAllMemberLoaded()) {
                    // No more item left
                }
            }
        }
    }

    /**
     * Binds the pair at currentSwipeChoiceIndex to the side bubbles. Names and ages are set at
     * once; the photos are loaded with circle crop into custom targets, which apply a drawable
     * only if the view still exists when it arrives.
     */
    fun initBubble() {
        binding?.apply {
            // The caller must keep currentSwipeChoiceIndex inside swipeMemberProfile's bounds.
            val selectedLeftMember =
                MemberManager.getCardFeedInstance().swipeMemberProfile[currentSwipeChoiceIndex].member1

            // A custom target instead of the ImageView keeps a late result from being written into
            // a view that no longer exists.
            Glide.with(requireContext())
                .load(selectedLeftMember.mainPhoto?.urlLarge)
                .placeholder(R.drawable.placeholder_round_image)
                .apply(RequestOptions.circleCropTransform())
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            if (view != null) {
                                ivBubbleLeft.setImageDrawable(resource)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    },
                )

            // Text is set synchronously, so a slow photo can leave the previous member's image
            // beside the new name until the load completes.
            tvDisplayNameLeft.text = selectedLeftMember.displayName
            tvAgeLeft.text = selectedLeftMember.age.toString()

            val selectedRightMember =
                MemberManager.getCardFeedInstance().swipeMemberProfile[currentSwipeChoiceIndex].member2
            Glide.with(requireContext())
                .load(selectedRightMember.mainPhoto?.urlLarge)
                .placeholder(R.drawable.placeholder_round_image)
                .apply(RequestOptions.circleCropTransform())
                .into(
                    object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?,
                        ) {
                            if (view != null) {
                                ivBubbleRight.setImageDrawable(resource)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    },
                )

            tvDisplayNameRight.text = selectedRightMember.displayName
            tvAgeRight.text = selectedRightMember.age.toString()
        }
    }

    /**
     * Builds, without starting, the stamp animation: the middle chooser banner shrinks from 5x to
     * normal size. The caller plays it alongside the middle bubble reveal.
     */
    private fun stampChooseBanner(alreadyLoadHandler: (() -> Unit)? = null): AnimatorSet {
        val animMidBubbleBigX =
            ObjectAnimator.ofFloat(
                binding?.ivMiddleChooserBanner,
                View.SCALE_X,
                5f,
                1f,
            )
        val animMidBubbleBigY =
            ObjectAnimator.ofFloat(
                binding?.ivMiddleChooserBanner,
                View.SCALE_Y,
                5f,
                1f,
            )

        val animMidBubbleBig = AnimatorSet()
        animMidBubbleBig.playTogether(
            animMidBubbleBigX,
            animMidBubbleBigY,
        )

        // Show the chooser banner of middle bubble
        animMidBubbleBig.addListener(
            object : Animator.AnimatorListener {
                // Touching the middle bubble stays off from here until the next pair has finished
                // arriving or onResume re-enables it for a pending tutorial.
                override fun onAnimationStart(animation: Animator) {
                    binding?.apply {
                        ivMiddleChooserBanner.visibility = View.VISIBLE
                        // The middle bubble stays disabled from the moment the stamp appears until
                        // the next pair has moved in (LoadNextMemberPairAnimationListener), or
                        // onResume finds a pending tutorial.
                        ivMiddleBubble.isEnabled = false
                    }
                }

                // The handler runs only if the animation ends while a view exists, so a tutorial
                // continuation is dropped when the view is gone.
                override fun onAnimationEnd(animation: Animator) {
                    if (view == null) return
                    // Notify that the stamp animation has finished
                    alreadyLoadHandler?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            },
        )

        return animMidBubbleBig
    }

    /**
     * Narrows the side bubbles, the up-down icon and the chat and history buttons by changing
     * their percentage widths in the constraint layout, and sets the history button's bottom
     * margin to 10 px; each requestLayout makes the change take effect on the next layout pass.
     */
    private fun setUpUIforMiniScreen() {
        binding?.apply {
            // Set the width percentage of the left and right bubble to 0.3
            (bubbleLeft.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.3f
            bubbleLeft.requestLayout()
            (bubbleRight.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.3f
            bubbleRight.requestLayout()

            // Set the width percentage of the up-down icon to 0.25
            (icUpDown.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.25f
            icUpDown.requestLayout()

            // Set the width percentage of the chat and history button to 0.15
            (btnChat.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.15f
            btnChat.requestLayout()
            (btnHistory.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.15f
            btnHistory.requestLayout()

            (btnHistory.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 10
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Removes the receivers registered in onCreateView; until then they stay registered across
     * view recreations.
     */
    override fun onDestroy() {
        // Unregister broadcast receiver
        LocalBroadcastManager.getInstance(Contextor.getInstance().context).unregisterReceiver(
            swipeBadgeNeedUpdateBroadcastReceiver,
        )
        LocalBroadcastManager.getInstance(Contextor.getInstance().context).unregisterReceiver(
            alertDialogDismissedBroadcastReceiver,
        )

        super.onDestroy()
    }

    /**
     * Opens the first swipe tutorial once per instance, only for a user who has never opened the
     * tutorial and only while a view exists. A blocking alert turns the request into a pending
     * flag for onResume. Dismissing this tutorial leads to showTutorial2.
     */
    fun showTutorial1() {
        // Captured once so the bubble alphas below can be set after the dialog transaction.
        val b = binding ?: return
        if (SharedPreferencesManager.getInstance().isEverOpenTutorial == 0 && is1stTutorial && view != null) {
            // Don't show tutorial if another blocking alert dialog is already active
            if ((activity as? BaseActivity)?.isBlockingAlertActive() == true) {
                // Remember to show tutorial1 after other alerts are closed
                showTutorial1OnResume = true
                return
            }

            // Show the tutorial 1 to user
            val transaction = childFragmentManager.beginTransaction()
            val swipeTutorialDialog =
                SwipeTutorialDialog.newInstance().also {
                    // Cleared before the dialog is added, so a second broadcast or resume cannot
                    // open another first tutorial.
                    is1stTutorial = false
                    it.set1stTutorialDone(false)
                    it.setOnDismissDialogHandler {
                        if (view != null) {
                            showTutorial2()
                        }
                    }
                }
            // State-loss commit lets the dialog be added even when called from a broadcast after
            // the fragment's state was saved.
            transaction.add(swipeTutorialDialog, "swipeTutorialDialog").commitAllowingStateLoss()

            // All bubbles are hidden behind the tutorial; the pair loaded in showTutorial2 brings
            // them back.
            b.bubbleLeft.alpha = 0f
            b.bubbleRight.alpha = 0f
            b.ivMiddleBubble.alpha = 0f
        }
    }

    private fun showTutorial2() {
        // Cleared so the next pair plays the stamp, whose end listener is the only caller of the
        // handler passed below.
        isJustOpen = false

        // Advances to the next pair and, once the stamp ends, opens the second tutorial with the
        // current selectedMember and turns the navigation bar back on.
        loadNextMemberPair {
            is1stTutorial = false

            // Show the tutorial 2 to user
            val transaction = childFragmentManager.beginTransaction()
            val swipeTutorialDialog =
                SwipeTutorialDialog.newInstance().also {
                    // true marks the first step as done, so this dialog instance acts as the
                    // second tutorial step.
                    it.set1stTutorialDone(true)
                    it.setSelectedMember(selectedMember)
                }
            transaction.add(swipeTutorialDialog, "swipeTutorialDialog").commitAllowingStateLoss()

            // Now tutorial is finished, so show bottom nav bar
            (activity as MainActivity).enableNavBar(true)
        }
    }

    /**
     * Fades both side bubbles out, then reloads the whole pair list; reloadDataAndRefreshUI leaves
     * them transparent for the reveal animation.
     */
    fun reloadFade() {
        binding?.apply {
            if (bubbleLeft == null || bubbleRight == null) return
            val animLeftFadeOut = ObjectAnimator.ofFloat(bubbleLeft, View.ALPHA, 0f)
            val animRightFadeOut = ObjectAnimator.ofFloat(bubbleRight, View.ALPHA, 0f)

            val animFadeOut = AnimatorSet()
            animFadeOut.playTogether(
                animRightFadeOut,
                animLeftFadeOut,
            )

            // The reload starts only after the fade ends, and it runs even if the view is gone by
            // then.
            animFadeOut.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        reloadDataAndRefreshUI()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )

            animFadeOut.start()
        }
    }

    /**
     * Empties the middle bubble and its labels; with selectedMember null, chat and middle-bubble
     * taps do nothing until the next pick.
     */
    fun clearSelectedMember() {
        binding?.apply {
            selectedMember = null
            ivBubbleMiddleInSide.setImageDrawable(resources.getDrawable(R.drawable.placeholder_card_feed))
            tvDisplayNameMiddle.text = ""
            tvAgeMiddle.text = ""
        }
    }

    /**
     * Shows the user's newSwipe count on the history button, or hides the badge when logged out or
     * the count is 0.
     */
    fun updateBadge() {
        binding?.apply {
            if (UserProfileManager.getInstance().userProfile != null && UserProfileManager.getInstance().userProfile!!.newSwipe != 0) {
                tvHistoryBadge?.visibility = View.VISIBLE
                tvHistoryBadge?.text = UserProfileManager.getInstance().userProfile!!.newSwipe.toString()
            } else {
                tvHistoryBadge?.visibility = View.GONE
            }
        }
    }

    /**
     * Runs the action only when clicks are allowed and blocks further clicks first; the action's
     * own path must set canClick back to true.
     */
    private fun checkCanClick(func: (() -> Unit)? = null) {
        if (canClick) {
            // Disable clicking temporarily
            canClick = false
            // Call the passed-in function
            func?.invoke()
        }
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() =
            CardViewFragment().apply {
                arguments = Bundle()
            }
    }
}
