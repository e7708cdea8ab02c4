/*
 * Runs a two-stage tutorial as a full-screen dialog laid over the card screen. It binds the card
 * fragment's live view, copies its banner height and its three member bubbles, and lines its own
 * bubbles up over them. In the first stage the middle bubble follows the finger, and each move
 * pulls the side bubble on the dragged side toward the middle while the middle one shrinks. On
 * release, checkSwipeAction either springs everything back or passes "left" or "right" to
 * startChoosingAnimation, which records the choice in the card feed, plays the choose chain and
 * then calls the dismiss handler, marks the first stage done and dismisses. In the second stage, a
 * press on the middle bubble or on the chat button opens the selected member's profile and ends
 * the tutorial; all geometry is captured once, in a posted block after layout.
 */
package com.ralletia.fragment.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.databinding.DialogSwipeTutorialBinding
import com.ralletia.databinding.FragmentCardViewBinding
import com.ralletia.fragment.CardViewFragment
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.MemberProfile
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Callers configure it through the public fields and setters after newInstance, not through
 * arguments. is1stTutorialDone picks the stage in onViewCreated, so it must be set before the
 * dialog is shown. It expects a CardViewFragment tagged "cardViewFragment" in the host activity's
 * support fragment manager; without one, fragment stays uninitialised and a choose call throws.
 */
class SwipeTutorialDialog : DialogFragment() {
    companion object {
        /**
         * The arguments bundle is left empty and nothing is read back from saved state, so every
         * setting comes from the fields set after construction.
         */
        fun newInstance() = SwipeTutorialDialog().apply {
            arguments = Bundle().apply {
            }
        }
    }

    /**
     * Binding over the card fragment's existing view, made in onViewCreated. Writes through it
     * change the card screen itself, and the choose listeners use that to put the chosen member
     * into the card's middle bubble. It stays null when the card fragment or its view is absent.
     */
    private var _fragmentBinding : FragmentCardViewBinding? = null
    private val fragmentBinding: FragmentCardViewBinding? get() = _fragmentBinding
    /**
     * Own layout binding, set in onCreateView. Every handler goes through binding?.run, so none of
     * them does anything while it is null.
     */
    private var _binding: DialogSwipeTutorialBinding? = null
    private val binding: DialogSwipeTutorialBinding? get() = _binding

    /**
     * Set only when the tagged fragment really is a CardViewFragment. startChoosingAnimation and
     * the fade listeners read it, and reading it before it is set throws.
     */
    lateinit var fragment: CardViewFragment

    // Listener
    @JvmField var onDismissDialogHandler: (() -> Unit)? = null
    /**
     * The handler runs once, when the last step of the choose chain ends, just before the dialog
     * dismisses itself.
     */
    fun setOnDismissDialogHandler(handler: (() -> Unit)?) { this.onDismissDialogHandler = handler }

    // Swipe Moving Parameter
    var leftWidth = 0f
    /**
     * Size, position and centre of each bubble in the dialog's coordinates, captured once in the
     * posted block in onViewCreated and never updated. The drag and release code measures the
     * middle bubble's live centre against midCenterX and midCenterY.
     */
    var leftHeight = 0f
    var leftX = 0f
    var leftY = 0f
    var leftCenterX = 0f
    var leftCenterY = 0f
    var rightWidth = 0f
    var rightHeight = 0f
    var rightX = 0f
    var rightY = 0f
    var rightCenterX = 0f
    var rightCenterY = 0f
    var midWidth = 0f
    var midHeight = 0f
    var midX = 0f
    var midY = 0f
    var midCenterX = 0f
    var midCenterY = 0f
    /**
     * Offset from the finger's raw screen position to the middle bubble's x and y, taken at
     * ACTION_DOWN. It keeps the bubble at the same grip while it follows the finger.
     */
    var xDelta = 0f
    var yDelta = 0f
    /**
     * Obtained on the first stage-one press and cleared on later ones. It stays null until such a
     * press, and while it is null ACTION_MOVE and ACTION_UP do nothing.
     */
    var velocityTracker: VelocityTracker? = null

    // Direction Moving Parameter
    var leftToMidCenterX = 0f
    /**
     * Vector from the left bubble's centre to the middle one's centre, with x positive to the
     * right and y positive downward. For the right bubble the x part is taken from middle to
     * right, so both x parts come out positive for the usual left, middle, right order. Drag
     * progress is measured against these vectors, and the choose step moves each side bubble by
     * them.
     */
    var leftToMidCenterY = 0f
    var leftToMidDistance = 0f
    var rightToMidCenterX = 0f
    var rightToMidCenterY = 0f
    var rightToMidDistance = 0f

    var canClick = true
    /**
     * False shows the swipe stage and true the tap-to-profile stage. It is read in onViewCreated
     * and on every press, and it is set to true when the choose chain ends.
     */
    @JvmField var is1stTutorialDone = false
    fun set1stTutorialDone(is1stTutorialDone: Boolean) { this.is1stTutorialDone = is1stTutorialDone }

    /**
     * A public flag read only by canSwipe. While it is true, a drag only shrinks the middle bubble
     * and a release always springs it back.
     */
    var hasFetchedBeyondLimit = false

    // Member Data
    @JvmField var selectedMember: MemberProfile? = null
    /**
     * Sent as the "memberData" extra when the profile opens. startChoosingAnimation overwrites it
     * with the member on the chosen side.
     */
    fun setSelectedMember(selectedMember: MemberProfile?) { this.selectedMember = selectedMember }
    var unselectedMember : MemberProfile? = null

    /**
     * onSaveInstanceState writes nothing and onRestoreInstanceState reads nothing. After
     * recreation every field therefore starts from its default, including the stage flag and the
     * selected member.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs before the layout is inflated, because a window feature must be requested
        // before the window's content is set. onStart later sets the full-screen layout again.
        dialog?.run {
            window?.setBackgroundDrawableResource(R.color.color_transparent_black)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.attributes?.windowAnimations = R.style.DialogAnimFade
        }
        _binding = DialogSwipeTutorialBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Pixel sizes come as reported by getMetrics. Only a screen that is at most 480 wide
            // and also at most 800 high gets the narrower layout.
            val widthPix = metrics.widthPixels
            val heightPix = metrics.heightPixels
            if(widthPix <= 480 && heightPix <= 800) setUpUIforMiniScreen()

            // bind inflates nothing; it wraps the card fragment's current views. Reads and writes
            // through fragmentBinding therefore go straight to what the card screen shows.
            activity?.supportFragmentManager?.run {
                findFragmentByTag("cardViewFragment")?.let {
                    if (it is CardViewFragment) {
                        fragment = it
                        it.view?.let {
                            _fragmentBinding = FragmentCardViewBinding.bind(it)
                        }
                    }
                }
            }

            // The fake banner takes the card's banner height, so everything below it lines up with
            // the card screen. A missing banner, or one of height 0, makes it GONE so it takes no
            // space.
            if (fragmentBinding?.bannerContainer != null) {
                if (fragmentBinding!!.bannerContainer.height != 0) {
                    val params = fakeBanner.layoutParams
                    params.height = fragmentBinding!!.bannerContainer.height
                    fakeBanner.layoutParams = params
                    fakeBanner.visibility = View.VISIBLE
                } else {
                    fakeBanner.visibility = View.GONE
                }
            } else {
                fakeBanner.visibility = View.GONE
            }

            // Setup Tutorial
            if (!is1stTutorialDone) { // 1st scroll
                // First stage: the swipe text, direction arrow and hand are shown, and chat and
                // history are disabled, so the only action left is dragging the middle bubble.
                topAppbar.visibility = View.VISIBLE
                tvChatTutorialDes.visibility = View.INVISIBLE
                tvSwipeTutorialDes.visibility = View.VISIBLE
                ivTutorialFilterL.visibility = View.GONE
                ivTutorialFilterR.visibility = View.GONE
                ivTutorialFilterM.visibility = View.GONE

                ivSwipeTutorialDirection.visibility = View.VISIBLE
                ivHand.visibility = View.VISIBLE
                ivTutorialFilterBtnChat.visibility = View.VISIBLE
                tvTouchBubbleDes.visibility = View.GONE
                ivTutorialFilterBtnHistory.visibility = View.VISIBLE

                btnTutorialChat.isEnabled = false
                btnTutorialHistory.isEnabled = false

                bubbleLeft.isEnabled = true
                bubbleRight.isEnabled = true
                bubbleMid.isEnabled = true
            } else if (is1stTutorialDone) {
                // Second stage: the side bubbles show their filter images and are disabled. The
                // middle bubble and the chat button are the two ways out, and both open the
                // selected member's profile.
                tvTouchBubbleDes.visibility = View.VISIBLE
                topAppbar.visibility = View.INVISIBLE
                tvChatTutorialDes.visibility = View.VISIBLE
                tvSwipeTutorialDes.visibility = View.INVISIBLE
                ivTutorialFilterL.visibility = View.VISIBLE
                ivTutorialFilterR.visibility = View.VISIBLE
                ivTutorialFilterM.visibility = View.GONE
                ivTutorialFilterBtnChat.visibility = View.GONE
                ivSwipeTutorialDirection.visibility = View.GONE
                ivHand.visibility = View.GONE
                ivTutorialFilterBtnHistory.visibility = View.VISIBLE
                btnTutorialChat.isEnabled = true
                btnTutorialHistory.isEnabled = false
                bubbleLeft.isEnabled = false
                bubbleRight.isEnabled = false
                bubbleMid.isEnabled = true
            }

            // Posted so it runs after the first layout pass, when widths and positions are real.
            // Until it runs, every geometry field is 0.
            view.post {
                // The bubbles lie over the card screen's own, which show through the transparent
                // window, so each member shows once: each takes its card bubble's left and width,
                // and the top the card's bubbles share at rest (the side ones'; the middle one is
                // taller while its chooser banner shows). The middle one sits 1 px lower, so the
                // centre offsets below are never zero. The layout runs again at once for the reads
                // below.
                fragmentBinding?.let {
                    val origin = IntArray(2).also { xy -> view.getLocationOnScreen(xy) }
                    val frame = IntArray(2).also { xy -> it.layoutBubbleFrame.getLocationOnScreen(xy) }
                    for ((bubble, own) in listOf(bubbleLeft to it.bubbleLeft, bubbleMid to it.ivMiddleBubble, bubbleRight to it.bubbleRight)) {
                        val params = bubble.layoutParams as ConstraintLayout.LayoutParams
                        params.width = own.width
                        // Screen positions are turned into margins inside this view. Example: card
                        // frame at screen x 40, card bubble left 20 and this view at screen x 0
                        // give marginStart 60.
                        params.marginStart = frame[0] + own.left - origin[0]
                        params.topMargin = frame[1] + it.bubbleLeft.top - origin[1] + if (bubble === bubbleMid) 1 else 0
                        bubble.layoutParams = params
                    }
                    view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY))
                    view.layout(view.left, view.top, view.right, view.bottom)
                }

                // These are read after the forced relayout. x and y include translation, but none
                // has been applied yet, so they are the rest positions.
                leftWidth = bubbleLeft.width.toFloat()
                leftHeight = bubbleLeft.height.toFloat()
                leftX = bubbleLeft.x
                leftY = bubbleLeft.y
                leftCenterX = bubbleLeft.x + (leftWidth / 2)
                leftCenterY = bubbleLeft.y + (leftHeight / 2)

                rightWidth = bubbleRight.width.toFloat()
                rightHeight = bubbleRight.height.toFloat()
                rightX = bubbleRight.x
                rightY = bubbleRight.y
                rightCenterX = bubbleRight.x + (rightWidth / 2)
                rightCenterY = bubbleRight.y + (rightHeight / 2)

                midWidth = bubbleMid.width.toFloat()
                midHeight = bubbleMid.height.toFloat()
                midX = bubbleMid.x
                midY = bubbleMid.y
                midCenterX = bubbleMid.x + (midWidth / 2)
                midCenterY = bubbleMid.y + (midHeight / 2)

                // Example: left centre (200, 500) and middle centre (540, 501) give
                // leftToMidCenterX 340 and leftToMidCenterY 1. A right centre of (880, 500) gives
                // rightToMidCenterX 340 and rightToMidCenterY 1.
                leftToMidCenterX = -(leftCenterX - midCenterX)
                leftToMidCenterY = -(leftCenterY - midCenterY)
                leftToMidDistance = sqrt(leftToMidCenterX * leftToMidCenterX + leftToMidCenterY * leftToMidCenterY)
                rightToMidCenterX = rightCenterX - midCenterX
                rightToMidCenterY = -(rightCenterY - midCenterY)
                rightToMidDistance = sqrt(rightToMidCenterX * rightToMidCenterX + rightToMidCenterY * rightToMidCenterY)
            }

            // Only the middle bubble has a touch handler. In the first stage it drags; in the
            // second stage the same handler turns a press into opening the profile.
            bubbleMid.setOnTouchListener(onBubbleImageTouch)

            // This is the same exit as a second-stage press on the middle bubble: open
            // selectedMember's profile, call tutorialAlreadyEnd, dismiss. The button is enabled
            // only in the second stage.
            btnTutorialChat.setOnClickListener {
                val intent = Intent(context, MemberProfileActivity::class.java)
                intent.putExtra("memberData", selectedMember)
                startActivity(intent)
                UserProfileManager.getInstance().tutorialAlreadyEnd()
                dialog?.dismiss()
            }

            // Copies picture, name and age of the card's three bubbles into the tutorial bubbles,
            // so the overlay shows the same members as the screen under it. It runs once, so later
            // changes to the card views are not followed.
            fragmentBinding?.let {
                ivTutorialBubbleMiddleInSide.setImageDrawable(it.ivBubbleMiddleInSide.drawable)
                tvTutorialDisplayNameMiddle.text = it.tvDisplayNameMiddle.text
                tvTutorialAgeMiddle.text = it.tvAgeMiddle.text
                ivTutorialBubbleLeft.setImageDrawable(it.ivBubbleLeft.drawable)
                tvTutorialDisplayNameLeft.text = it.tvDisplayNameLeft.text
                tvTutorialAgeLeft.text = it.tvAgeLeft.text
                ivTutorialBubbleRight.setImageDrawable(it.ivBubbleRight.drawable)
                tvTutorialDisplayNameRight.text = it.tvDisplayNameRight.text
                tvTutorialAgeRight.text = it.tvAgeRight.text
            }
        }
    }

    override fun onStart() {
        // Sets the full-screen layout again and replaces the color_transparent_black background
        // set in onCreateView with color_transparent.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setBackgroundDrawableResource(R.color.color_transparent)
        // Not cancelable, so back presses and outside taps don't close it. It ends only through a
        // choice, the chat button or a second-stage press on the middle bubble.
        isCancelable = false
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle) {
    }

    /**
     * Returns true for every event, so the middle bubble keeps receiving the MOVE and UP events of
     * the gesture it started.
     */
    private val onBubbleImageTouch = View.OnTouchListener { view, moveData ->
        binding?.run {
            when (moveData.action) {
                MotionEvent.ACTION_DOWN -> {
                    // In the second stage a press counts as a tap, and the profile opens at once
                    // without waiting for the finger to lift.
                    if (is1stTutorialDone) {
                        val intent = Intent(context, MemberProfileActivity::class.java)
                        intent.putExtra("memberData", selectedMember)
                        startActivity(intent)
                        UserProfileManager.getInstance().tutorialAlreadyEnd()
                        dialog?.dismiss()
                    } else {
                        ivSwipeTutorialDirection.visibility = View.GONE
                        ivHand.visibility = View.GONE
                        // Create a Instance of VelocityTracker.
                        if(velocityTracker == null) {
                            // If velocityTracker is null then get a new one
                            velocityTracker = VelocityTracker.obtain()
                        } else {
                            // If the velocityTracker is not null then clear it for a new event.
                            velocityTracker!!.clear()
                        }

                        // Mixing the parent-relative x with the screen-relative rawX works because
                        // only the difference is used. Example: bubble at x 300 pressed at rawX
                        // 350 gives xDelta -50, and a move to rawX 400 puts the bubble at x 350.
                        xDelta = view.x - moveData.rawX
                        yDelta = view.y - moveData.rawY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Without a tracker, no stage-one press started this gesture, so nothing is
                    // decided.
                    if (velocityTracker != null) checkSwipeAction(moveData)
                }
                MotionEvent.ACTION_MOVE -> {
                    velocityTracker?.run {
                        // Velocity comes from MOVE events only. The 1000 unit makes it pixels per
                        // second, the scale checkSwipeAction's thresholds use.
                        addMovement(moveData)
                        computeCurrentVelocity(1000)
                        val newX = moveData.rawX + xDelta
                        val newY = moveData.rawY + yDelta
                        // A zero-length property animation on x and y changes translation only.
                        // The layout position stays put, so setting translation back to 0 returns
                        // the bubble to rest.
                        view.animate().y(newY).x(newX).setDuration(0).start()
                        UpdateUIWhileDragging(moveData)
                    }
                }
            }
        }
        true
    }

    /**
     * Called on each move after the middle bubble has moved. It picks the side by which way the
     * bubble's centre has moved from midCenterX, resets the other side's bubble, and applies every
     * value through zero-length animators so the change shows at once. A centre exactly on
     * midCenterX falls to the right branch with no progress.
     */
    fun UpdateUIWhileDragging(moveData: MotionEvent) {
        binding?.run {
            val middleDragX = bubbleMid.x + (bubbleMid.width/2)
            val middleDragY = bubbleMid.y + (bubbleMid.height/2)

            if(middleDragX < midCenterX) { // Select Left (Reset Right)
                val rightTranslateX= ObjectAnimator.ofFloat(bubbleRight, "translationX", 0f)
                val rightTranslateY= ObjectAnimator.ofFloat(bubbleRight, "translationY", 0f)
                val rightScaleX= ObjectAnimator.ofFloat(bubbleRight, "scaleX", 1f)
                val rightScaleY= ObjectAnimator.ofFloat(bubbleRight, "scaleY", 1f)

                rightTranslateX.duration = 0
                rightTranslateY.duration = 0
                rightScaleX.duration = 0
                rightScaleY.duration = 0

                val deltaX = (midCenterX - middleDragX)
                val deltaY = (midCenterY - middleDragY)
                // moveScale is drag progress toward the left bubble: 0 at rest and 1 when the
                // middle centre has moved by the whole vector. The smaller of the x and y ratios
                // is used, so both must advance. Example: vector (340, 20) with the middle moved
                // 170 left and 40 up gives min(0.5, 2) = 0.5. A downward move makes it negative,
                // and the bubble clamps below then give rest values.
                val moveScale = min(deltaX/leftToMidCenterX, deltaY/leftToMidCenterY)
                val moveX = leftToMidCenterX * moveScale
                val moveY = leftToMidCenterY * moveScale
                // The side bubble grows up to the middle bubble's width, and the middle one
                // shrinks to the inverse; 1f - (1f - 1/x) is simply 1/x. Example: middle 400 wide
                // and left 200 give 2 and 0.5, so at moveScale 0.5 the left bubble is at scale 1.5
                // and the middle at 0.75.
                val maximumScaleLeft = midWidth / leftWidth
                val maximumScaleMiddle = 1f - (1f - (1f / maximumScaleLeft))

                // Side Bubble
                val finalMoveX = min(max(moveX, 0f), leftToMidCenterX)
                // Translation is clamped between 0 and the full vector, and scale between 1 and
                // the maximum. The side bubble therefore never moves past the middle bubble's rest
                // centre.
                val finalMoveY = min(max(moveY, 0f), leftToMidCenterY)
                val finalLeftScaleX = min(max(1f + (maximumScaleLeft - 1f) * moveScale, 1f), maximumScaleLeft)
                val finalLeftScaleY = min(max(1f + (maximumScaleLeft - 1f) * moveScale, 1f), maximumScaleLeft)

                // Mid Bubble
                val finalMiddleScaleX = min(max(1f - (1f - maximumScaleMiddle) * moveScale, 1f - (1f - maximumScaleMiddle)), 1f)
                val finalMiddleScaleY = min(max(1f - (1f - maximumScaleMiddle) * moveScale, 1f - (1f - maximumScaleMiddle)), 1f)

                // Banner
                val bannerChooseAlphaMore = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, moveScale)
                // Both banners take moveScale as their alpha. Which one shows the chosen image is
                // decided in the canSwipe block below.
                val bannerChooseAlphaLess = ObjectAnimator.ofFloat(bannerChooseRight, View.ALPHA, moveScale)

                val leftTranslateX= ObjectAnimator.ofFloat(bubbleLeft, "translationX", finalMoveX)
                val leftTranslateY= ObjectAnimator.ofFloat(bubbleLeft, "translationY", finalMoveY)
                val leftScaleX= ObjectAnimator.ofFloat(bubbleLeft, "scaleX", finalLeftScaleX)
                val leftScaleY= ObjectAnimator.ofFloat(bubbleLeft, "scaleY", finalLeftScaleY)
                val middleScaleX= ObjectAnimator.ofFloat(bubbleMid, "scaleX", finalMiddleScaleX)
                val middleScaleY= ObjectAnimator.ofFloat(bubbleMid, "scaleY", finalMiddleScaleY)

                leftTranslateX.duration = 0
                leftTranslateY.duration = 0
                leftScaleX.duration = 0
                leftScaleY.duration = 0
                middleScaleX.duration = 0
                middleScaleY.duration = 0

                bannerChooseAlphaMore.duration = 0
                bannerChooseAlphaLess.duration = 0

                val moveAnim = AnimatorSet()
                // With nothing to choose, only the middle bubble shrinks; the side bubbles and
                // banners keep their last values.
                if (canSwipe()) {
                    // The images are set on every move because a drag can cross from one side to
                    // the other.
                    bannerChooseLeft.setImageResource(R.drawable.banner_big_choose)
                    bannerChooseRight.setImageResource(R.drawable.banner_big_not_choose)
                    moveAnim.playTogether(
                        bannerChooseAlphaMore,
                        bannerChooseAlphaLess,
                        middleScaleX,
                        middleScaleY,
                        leftTranslateX,
                        leftTranslateY,
                        leftScaleX,
                        leftScaleY,
                        rightTranslateX,
                        rightTranslateY,
                        rightScaleX,
                        rightScaleY
                    )
                } else {
                    moveAnim.playTogether(middleScaleX, middleScaleY)
                }
                moveAnim.start()
            } else { // Select Right (Reset Left)
                val leftTranslateX= ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_X, 0f)
                val leftTranslateY= ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_Y, 0f)
                val leftScaleX= ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_X, 1f)
                val leftScaleY= ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_Y, 1f)

                leftTranslateX.duration = 0
                leftTranslateY.duration = 0
                leftScaleX.duration = 0
                leftScaleY.duration = 0

                // Mirror of the left branch. deltaX counts movement to the right, and the right
                // bubble moves left, so its x translation is negative and clamped between
                // -rightToMidCenterX and 0. Its scale limit reuses midWidth / leftWidth.
                val deltaX = (middleDragX - midCenterX)
                val deltaY = (midCenterY - middleDragY)
                val moveScale = min(deltaX/rightToMidCenterX, deltaY/rightToMidCenterY)
                val moveX = -(rightToMidCenterX * moveScale)
                val moveY = rightToMidCenterY * moveScale
                val maximumScaleLeft = midWidth / leftWidth
                val maximumScaleMiddle = 1f - (1f - (1f / maximumScaleLeft))

                // Side Bubble
                val finalMoveX = max(Math.min(moveX, 0f), -rightToMidCenterX)
                val finalMoveY = min(max(moveY, 0f), rightToMidCenterY)
                val finalRightScaleX = min(max(1f + (maximumScaleLeft - 1f) * moveScale, 1f), maximumScaleLeft)
                val finalRightScaleY = min(max(1f + (maximumScaleLeft - 1f) * moveScale, 1f), maximumScaleLeft)

                // Mid Bubble
                val finalMiddleScaleX = min(max(1f - (1f - maximumScaleMiddle) * moveScale, 1f - (1f - maximumScaleMiddle)), 1f)
                val finalMiddleScaleY = min(max(1f - (1f - maximumScaleMiddle) * moveScale, 1f - (1f - maximumScaleMiddle)), 1f)

                // Banner
                val bannerChooseAlphaLess = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, moveScale)
                val bannerChooseAlphaMore = ObjectAnimator.ofFloat(bannerChooseRight, View.ALPHA, moveScale)

                val rightTranslateX= ObjectAnimator.ofFloat(bubbleRight, "translationX", finalMoveX)
                val rightTranslateY= ObjectAnimator.ofFloat(bubbleRight, "translationY", finalMoveY)
                val rightScaleX= ObjectAnimator.ofFloat(bubbleRight, "scaleX", finalRightScaleX)
                val rightScaleY= ObjectAnimator.ofFloat(bubbleRight, "scaleY", finalRightScaleY)
                val middleScaleX= ObjectAnimator.ofFloat(bubbleMid, "scaleX", finalMiddleScaleX)
                val middleScaleY= ObjectAnimator.ofFloat(bubbleMid, "scaleY", finalMiddleScaleY)

                rightTranslateX.duration = 0
                rightTranslateY.duration = 0
                rightScaleX.duration = 0
                rightScaleY.duration = 0
                middleScaleX.duration = 0
                middleScaleY.duration = 0

                bannerChooseAlphaLess.duration = 0
                bannerChooseAlphaMore.duration = 0

                val moveAnim = AnimatorSet()
                if (canSwipe()) {
                    bannerChooseLeft.setImageResource(R.drawable.banner_big_not_choose)
                    bannerChooseRight.setImageResource(R.drawable.banner_big_choose)
                    moveAnim.playTogether(
                        bannerChooseAlphaLess,
                        bannerChooseAlphaMore,
                        middleScaleX,
                        middleScaleY,
                        rightTranslateX,
                        rightTranslateY,
                        rightScaleX,
                        rightScaleY,
                        leftTranslateX,
                        leftTranslateY,
                        leftScaleX,
                        leftScaleY
                    )
                } else {
                    moveAnim.playTogether(middleScaleX, middleScaleY)
                }
                moveAnim.start()
            }
        }
    }

    /**
     * Runs on release and decides from the last computed velocity and from how far the middle
     * bubble's centre has moved from rest. deltaX is positive for a move left and deltaY for a
     * move up.
     */
    private fun checkSwipeAction(moveData: MotionEvent) {
        binding?.run {
                val swipeXSpeed = velocityTracker!!.xVelocity
                val swipeYSpeed = velocityTracker!!.yVelocity

                val middleDragX = bubbleMid.x + (bubbleMid.width / 2)
                val middleDragY = bubbleMid.y + (bubbleMid.height / 2)
                val deltaX = (midCenterX - middleDragX)
                val deltaY = (midCenterY - middleDragY)
                if (canSwipe()) {
                    // Fling path. computeCurrentVelocity(1000) makes these pixels per second. A
                    // choice needs more than 300 px/s sideways, more than 300 px/s upward, toward
                    // the side bubbles, and at least 10% of the horizontal left-to-middle distance
                    // in the fling's direction.
                    if (abs(swipeXSpeed) > 300 && swipeYSpeed < -300 && deltaX > leftToMidCenterX * 0.1) {
                        startChoosingAnimation("left")
                    } else if (abs(swipeXSpeed) > 300 && swipeYSpeed < -300 && deltaX < -leftToMidCenterX * 0.1) {
                        // The right fling mirrors the left one and is also measured against
                        // leftToMidCenterX.
                        startChoosingAnimation("right")
                    } else if (deltaX < -rightToMidCenterX * 0.5f && deltaY > rightToMidCenterY * 0.5f && deltaY > 0f) {
                        // Drag path, with no fling needed: more than half the right vector's x to
                        // the right and more than half its y upward. Example: vector (340, 20)
                        // needs more than 170 px right and more than 10 px up.
                        startChoosingAnimation("right")
                    } else if (deltaX > leftToMidCenterX * 0.5f && deltaY > leftToMidCenterY * 0.5f && deltaY > 0f) {
                        startChoosingAnimation("left")
                    } else { // Move back to the original position
                        // No choice was made, so every bubble and both banners go back to rest. No
                        // duration is set, so the animators use their default.
                        val middleBubbleTranslateX = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_X, 0f)
                        val middleBubbleTranslateY = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_Y, 0f)
                        val leftBubbleTranslateX = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_X, 0f)
                        val leftBubbleTranslateY = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_Y, 0f)
                        val rightBubbleTranslateX = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_X, 0f)
                        val rightBubbleTranslateY = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_Y, 0f)

                        val middleBubbleScaleX = ObjectAnimator.ofFloat(bubbleMid, View.SCALE_X, 1f)
                        val middleBubbleScaleY = ObjectAnimator.ofFloat(bubbleMid, View.SCALE_Y, 1f)
                        val leftBubbleScaleX = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_X, 1f)
                        val leftBubbleScaleY = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_Y, 1f)
                        val rightBubbleScaleX = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_X, 1f)
                        val rightBubbleScaleY = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_Y, 1f)

                        val bannerChooseLeftHide = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, 0f)
                        val bannerChooseRightHide = ObjectAnimator.ofFloat(bannerChooseRight, View.ALPHA, 0f)

                        val moveBackAnim = AnimatorSet()
                        moveBackAnim.playTogether(
                            middleBubbleTranslateX,
                            middleBubbleTranslateY,
                            leftBubbleTranslateX,
                            leftBubbleTranslateY,
                            rightBubbleTranslateX,
                            rightBubbleTranslateY,
                            middleBubbleScaleX,
                            middleBubbleScaleY,
                            leftBubbleScaleX,
                            leftBubbleScaleY,
                            rightBubbleScaleX,
                            rightBubbleScaleY,
                            bannerChooseLeftHide,
                            bannerChooseRightHide
                        )
                        moveBackAnim.start()
                    }
                } else {
                    // Nothing to choose: only the middle bubble, the one thing the drag changed,
                    // goes back, with its alpha restored to 1.
                    val middleBubbleTranslateX = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_X, 0f)
                    val middleBubbleTranslateY = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_Y, 0f)

                    val middleBubbleScaleX = ObjectAnimator.ofFloat(bubbleMid, View.SCALE_X, 1f)
                    val middleBubbleScaleY = ObjectAnimator.ofFloat(bubbleMid, View.SCALE_Y, 1f)
                    val middleBubbleAlpha = ObjectAnimator.ofFloat(bubbleMid, View.ALPHA, 1f)

                    val moveBackAnim = AnimatorSet()
                    moveBackAnim.playTogether(
                        middleBubbleTranslateX,
                        middleBubbleTranslateY,
                        middleBubbleScaleX,
                        middleBubbleScaleY,
                        middleBubbleAlpha
                    )
                    moveBackAnim.start()
                }
            }
    }

    /**
     * type is "left" or "right"; any other value builds the animators and starts nothing. Both
     * chains are built but only one is started, so animators shared by both run in that chain
     * alone. In a chain, the chosen bubble slides onto the middle's centre and grows to its width
     * while the middle bubble slides into the chosen slot and shrinks. Next, the middle and the
     * unchosen bubble fade, and finally swipeAfterAnim resets everything and closes the dialog.
     */
    private fun startChoosingAnimation(type: String) {
        binding?.run{
            val maximumScaleLeft = midWidth / leftWidth
            val maximumScaleMiddle = 1f - (1f - (1f / maximumScaleLeft))

            val middleBubbleDisappearScaleX = ObjectAnimator.ofFloat(bubbleMid, View.SCALE_X, maximumScaleMiddle)
            val middleBubbleDisappearScaleY = ObjectAnimator.ofFloat(bubbleMid, View.SCALE_Y, maximumScaleMiddle)

            val bannerChooseLeftShow = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, 1f)
            val bannerChooseRightShow = ObjectAnimator.ofFloat(bannerChooseLeft, View.ALPHA, 1f)

            val leftSelectedBubbleChoosingTX = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_X, leftToMidCenterX)
            val leftSelectedBubbleChoosingTY = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_Y, leftToMidCenterY)
            val leftSelectedBubbleChoosingScaleX = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_X, maximumScaleLeft)
            val leftSelectedBubbleChoosingScaleY = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_Y, maximumScaleLeft)
            val rightUnselecetedBubbleChoosingTX = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_X, -leftToMidCenterX)
            val rightUnselecetedBubbleChoosingTY = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_Y, -leftToMidCenterY)

            val leftChoosingAnim = AnimatorSet()
            leftChoosingAnim.playTogether(bannerChooseLeftShow, bannerChooseRightShow, middleBubbleDisappearScaleX, middleBubbleDisappearScaleY, leftSelectedBubbleChoosingTX, leftSelectedBubbleChoosingTY, leftSelectedBubbleChoosingScaleX, leftSelectedBubbleChoosingScaleY, rightUnselecetedBubbleChoosingTX, rightUnselecetedBubbleChoosingTY)

            val rightSelectedBubbleChoosingTX = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_X, -rightToMidCenterX)
            val rightSelectedBubbleChoosingTY = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_Y, rightToMidCenterY)
            val rightSelectedBubbleChoosingScaleX = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_X, maximumScaleLeft)
            val rightSelectedBubbleChoosingScaleY = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_Y, maximumScaleLeft)
            val leftUnselecetedBubbleChoosingTX = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_X, rightToMidCenterX)
            val leftUnselecetedBubbleChoosingTY = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_Y, -rightToMidCenterY)
            val rightChoosingAnim = AnimatorSet()
            rightChoosingAnim.playTogether(bannerChooseLeftShow, bannerChooseRightShow, middleBubbleDisappearScaleX, middleBubbleDisappearScaleY, rightSelectedBubbleChoosingTX, rightSelectedBubbleChoosingTY, rightSelectedBubbleChoosingScaleX, rightSelectedBubbleChoosingScaleY, leftUnselecetedBubbleChoosingTX, leftUnselecetedBubbleChoosingTY)

            val middleBubbleDisappearAlpha = ObjectAnimator.ofFloat(bubbleMid, View.ALPHA, 0f)
            val selectedBubbleDisappearAlpha = ObjectAnimator.ofFloat(bubbleLeft, View.ALPHA, 0f)
            val unselectedBubbleDisappearAlpha = ObjectAnimator.ofFloat(bubbleRight, View.ALPHA, 0f)
            val leftChoosingAnimDisappear = AnimatorSet()
            // This fade runs after a right choice. The middle bubble, now in the right slot, and
            // the unchosen left bubble fade, leaving the right bubble over the middle.
            leftChoosingAnimDisappear.playTogether(middleBubbleDisappearAlpha, selectedBubbleDisappearAlpha)
            val rightChoosingAnimDisappear = AnimatorSet()
            // This fade runs after a left choice and removes the middle bubble and the unchosen
            // right bubble.
            rightChoosingAnimDisappear.playTogether(middleBubbleDisappearAlpha, unselectedBubbleDisappearAlpha)

            // After choosing, fade out the bubbles that are not in the middle
            val leftSwipeAnim = AnimatorSet()
            leftSwipeAnim.playSequentially(leftChoosingAnim, rightChoosingAnimDisappear)
            val rightSwipeAnim = AnimatorSet()
            rightSwipeAnim.playSequentially(rightChoosingAnim, leftChoosingAnimDisappear)


            // The final reset applies at once: scales and alphas go back to 1, the middle bubble
            // returns to rest, and both side bubbles sit 1000 px higher with no x offset.
            val selectedBubbleSeqTranslateT = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_X, 0f)
            val selectedBubbleSeqTranslateTY = ObjectAnimator.ofFloat(bubbleLeft, View.TRANSLATION_Y, -1000f)
            val unselectedBubbleSeqTranslateT = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_X, 0f)
            val unselectedBubbleSeqTranslateTY = ObjectAnimator.ofFloat(bubbleRight, View.TRANSLATION_Y, -1000f)
            val midBubbleSeqTranslateT = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_X, 0f)
            val midBubbleSeqTranslateTY = ObjectAnimator.ofFloat(bubbleMid, View.TRANSLATION_Y, 0f)

            val leftBubbleSeqTranslateScaleX = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_X, 1f)
            val leftBubbleSeqTranslateScaleY = ObjectAnimator.ofFloat(bubbleLeft, View.SCALE_Y, 1f)
            val rightBubbleSeqTranslateScaleX = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_X, 1f)
            val rightBubbleSeqTranslateScaleY = ObjectAnimator.ofFloat(bubbleRight, View.SCALE_Y, 1f)
            val midBubbleSeqTranslateScaleX = ObjectAnimator.ofFloat(bubbleMid, View.SCALE_X, 1f)
            val midBubbleSeqTranslateScaleY = ObjectAnimator.ofFloat(bubbleMid, View.SCALE_Y, 1f)

            val selectedBubbleSeqAlpha = ObjectAnimator.ofFloat(bubbleLeft, View.ALPHA, 1f)
            val unselectedBubbleSeqAlpha = ObjectAnimator.ofFloat(bubbleRight, View.ALPHA, 1f)
            val midBubbleSeqAlpha = ObjectAnimator.ofFloat(bubbleMid, View.ALPHA, 1f)

            selectedBubbleSeqTranslateT.duration = 0
            selectedBubbleSeqTranslateTY.duration = 0
            unselectedBubbleSeqTranslateT.duration = 0
            unselectedBubbleSeqTranslateTY.duration = 0
            midBubbleSeqTranslateT.duration = 0
            midBubbleSeqTranslateTY.duration = 0

            leftBubbleSeqTranslateScaleX.duration = 0
            leftBubbleSeqTranslateScaleY.duration = 0
            rightBubbleSeqTranslateScaleX.duration = 0
            rightBubbleSeqTranslateScaleY.duration = 0
            midBubbleSeqTranslateScaleX.duration = 0
            midBubbleSeqTranslateScaleY.duration = 0

            selectedBubbleSeqAlpha.duration = 0
            unselectedBubbleSeqAlpha.duration = 0
            midBubbleSeqAlpha.duration = 0


            val swipeAfterAnim = AnimatorSet()
            swipeAfterAnim.playTogether(midBubbleSeqTranslateT, midBubbleSeqTranslateTY, unselectedBubbleSeqTranslateT, unselectedBubbleSeqTranslateTY, selectedBubbleSeqTranslateT, selectedBubbleSeqTranslateTY, leftBubbleSeqTranslateScaleX, leftBubbleSeqTranslateScaleY, rightBubbleSeqTranslateScaleX, rightBubbleSeqTranslateScaleY, midBubbleSeqTranslateScaleX, midBubbleSeqTranslateScaleY, selectedBubbleSeqAlpha, unselectedBubbleSeqAlpha, midBubbleSeqAlpha)

            val leftSwipeAfterAnim = AnimatorSet()
            leftSwipeAfterAnim.playSequentially(leftSwipeAnim, swipeAfterAnim)
            val rightSwipeAfterAnim = AnimatorSet()
            rightSwipeAfterAnim.playSequentially(rightSwipeAnim, swipeAfterAnim)

            leftChoosingAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationStart(p0: Animator) {
                    // Leaves the banner images alone once the fragment no longer has a view.
                    if(view != null) {
                        bannerChooseLeft.setImageResource(R.drawable.banner_big_choose)
                        bannerChooseRight.setImageResource(R.drawable.banner_big_not_choose)
                    }
                }
            })

            leftChoosingAnimDisappear.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(p0: Animator) {

                }

                // After a right choice, the card screen's own middle bubble takes the right
                // member's picture, name and age. The screen under the overlay then shows the
                // chosen member in the middle.
                override fun onAnimationEnd(p0: Animator) {
                    if(view != null && fragment.view != null) {
                        fragmentBinding?.let {
                            it.ivBubbleMiddleInSide.setImageDrawable(it.ivBubbleRight.drawable)
                            it.tvDisplayNameMiddle.text = it.tvDisplayNameRight.text
                            it.tvAgeMiddle.text = it.tvAgeRight.text
                        }
                    }
                }

                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationStart(p0: Animator) {

                }
            })

            rightChoosingAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {

                }

                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationStart(p0: Animator) {
                    if(view != null) {
                        bannerChooseLeft.setImageResource(R.drawable.banner_big_not_choose)
                        bannerChooseRight.setImageResource(R.drawable.banner_big_choose)
                    }
                }
            })

            rightChoosingAnimDisappear.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(p0: Animator) {

                }

                // After a left choice, the card's middle bubble takes the left member's picture,
                // name and age.
                override fun onAnimationEnd(p0: Animator) {
                    if(view != null && fragment.view != null) {
                        fragmentBinding?.let {
                            it.ivBubbleMiddleInSide.setImageDrawable(it.ivBubbleLeft.drawable)
                            it.tvDisplayNameMiddle.text = it.tvDisplayNameLeft.text
                            it.tvAgeMiddle.text = it.tvAgeLeft.text
                        }
                    }
                }

                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationStart(p0: Animator) {

                }
            })

            swipeAfterAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(p0: Animator) {

                }

                // End of the whole chain: the handler runs first, then the dismissal.
                // dismissAllowingStateLoss lets the dismiss go through even after the activity has
                // saved its state.
                override fun onAnimationEnd(p0: Animator) {
                    onDismissDialogHandler?.let {
                        it()
                    }
                    is1stTutorialDone = true
                    dismissAllowingStateLoss()
                }

                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationStart(p0: Animator) {
                    if(view != null) {
                        // The banners, brought to full alpha in the choose step, are hidden as the
                        // reset begins.
                        bannerChooseLeft.alpha = 0f
                        bannerChooseRight.alpha = 0f
                    }
                }
            })

            if(type == "left") {
                // The pair at the card fragment's current index supplies the members: member1 for
                // left and member2 for right. canSwipe only proves the list is not empty, so the
                // index must be in range and both members non-null, or these lines throw.
                // addSwipeData runs before the animation starts, so the choice is recorded even if
                // the animation never finishes.
                selectedMember = MemberManager.getCardFeedInstance().swipeMemberProfile[fragment.currentSwipeChoiceIndex].member1
                unselectedMember = MemberManager.getCardFeedInstance().swipeMemberProfile[fragment.currentSwipeChoiceIndex].member2
                fragment.selectedMember = selectedMember
                fragment.unselectedMember = unselectedMember

                MemberManager.getCardFeedInstance().addSwipeData(selectedMember!!.id, unselectedMember!!.id)
                leftSwipeAfterAnim.start()
            } else if(type == "right") {
                selectedMember = MemberManager.getCardFeedInstance().swipeMemberProfile[fragment.currentSwipeChoiceIndex].member2
                unselectedMember = MemberManager.getCardFeedInstance().swipeMemberProfile[fragment.currentSwipeChoiceIndex].member1
                fragment.selectedMember = selectedMember
                fragment.unselectedMember = unselectedMember

                MemberManager.getCardFeedInstance().addSwipeData(selectedMember!!.id, unselectedMember!!.id)
                rightSwipeAfterAnim.start()
            }
        }
    }

    /**
     * True while the card feed holds at least one pair and hasFetchedBeyondLimit is false. It
     * gates the drag feedback and the release decision, and so whether a release can end the first
     * stage.
     */
    private fun canSwipe(): Boolean {
        return MemberManager.getCardFeedInstance().swipeMemberProfile.size > 0 && !hasFetchedBeyondLimit
    }

    /**
     * Narrows the side bubbles to 30% of the parent's width, the up/down icon to 25% and both
     * buttons to 15%. The history button's bottom margin of 10 is in pixels, not dp.
     */
    private fun setUpUIforMiniScreen() {
        binding?.apply{
            (bubbleLeft.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.3f;
            bubbleLeft.requestLayout()

            (bubbleRight.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.3f;
            bubbleRight.requestLayout()

            (icTutorialUpDown.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.25f;
            icTutorialUpDown.requestLayout()

            (btnTutorialChat.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.15f;
            btnTutorialChat.requestLayout()

            (btnTutorialHistory.layoutParams as ConstraintLayout.LayoutParams).matchConstraintPercentWidth = 0.15f;
            btnTutorialHistory.requestLayout()

            (btnTutorialHistory.layoutParams as ConstraintLayout.LayoutParams).bottomMargin = 10
        }
    }
}
