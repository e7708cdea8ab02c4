/*
 * Shows a full-screen dialog where the user pays for one coin transaction type with either of two
 * currencies, DIAMOND (remainingCoin) or EGG (remainingCoin2), and sends the use-coin request to
 * the server. The transaction type comes from the id in the fragment arguments, and its two prices
 * decide which payment boxes appear and whether each is enabled against the profile's balances.
 * Two panels in the layout, the unlock panel and the confirm panel, are swapped with scale
 * animations, and previousView acts as a back stack so the dismiss controls step back before they
 * close. Clicks pass through a short lock so that a double tap does not start two actions. When
 * holdApiCall is set, the built request is stored rather than sent, and the owner then calls
 * summitPendingApiCall or clearPendingCall.
 */
package com.ralletia.fragment.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.activity.InAppPurchaseActivity
import com.ralletia.adapter.VisitMemberAdapter
import com.ralletia.databinding.DialogUseCoinBinding
import com.ralletia.fragment.SubscriptionSuccessDialogFragment
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.CoinType
import com.ralletia.model.request.UseCoinRequest
import com.ralletia.model.response.BaseResponse
import com.ralletia.model.response.CoinAmount
import com.ralletia.model.response.CoinTransactionType
import com.ralletia.model.response.Swipe
import retrofit2.Call

/**
 * Also acts as the listener for the nested subscription dialogs it shows through
 * childFragmentManager, so their results come back to the last two methods.
 */
class UseCoinDialog : DialogFragment(), SubscriptionDialogFragment.SubscriptionDialogListener, SubscriptionSuccessDialogFragment.SubscriptionSuccessListener {

    /**
     * Set in onCreateView. Every view access goes through binding?.apply, so that code does
     * nothing when the binding is null.
     */
    private var _binding: DialogUseCoinBinding? = null

    private val binding get() = _binding
    /**
     * Click lock shared by checkIsClick, swapDialog and onResume. Handlers that pass through
     * checkIsClick run only while it is true.
     */
    var canClick: Boolean = true
    /**
     * Holds one of the two CURRENT_VISIBLE_VIEW_ constants. swapDialog treats any value other than
     * the unlock constant as the confirm panel.
     */
    var currentVisibleView: String = "unlockSwipedHistoryDialog"
    /**
     * Back stack of panel names. Entries are pushed before each forward swap and popped by
     * onDismissClick.
     */
    var previousView: MutableList<String> = mutableListOf()
    var coinTransactionTypeId: Int = 0

    var swipe: Swipe? = null
    var visitorId: Int? = null

    var coinTransactionType: CoinTransactionType? = null
    /**
     * Run from onDismiss, so it fires however the dialog closes, including after a successful
     * payment.
     */
    @JvmField var onDismissHandler: (() -> Unit)? = null
    fun setOnDismissHandler(handler: (() -> Unit)?) { this.onDismissHandler = handler }
    /**
     * Run only from the success branch of the use-coin callback, after the balances have been
     * updated.
     */
    @JvmField var onCompleteHandler: (() -> Unit)? = null
    fun setOnCompleteHandler(handler: (() -> Unit)?) { this.onCompleteHandler = handler }
    /**
     * Run just before useCoin when the confirm button is pressed. It is not run for the zero-price
     * path in setUpUnlockDialog.
     */
    @JvmField var onConfirmClick: (() -> Unit)? = null
    fun setOnConfirmClick(handler: (() -> Unit)?) { this.onConfirmClick = handler }
    var onSubscriptionCompleteHandler: (() -> Unit)? = null
    var holdApiCall: Boolean = false

    /**
     * Filled only when holdApiCall is true. The call and callback are kept as a pair and read
     * together by summitPendingApiCall.
     */
    var pendingCall: Call<BaseResponse<CoinAmount>>? = null
    var pendingMyCallBack: MyCallBack<CoinAmount>? = null

    companion object {
        const val REQ_BUY_COIN: Int = 2
        const val CURRENT_VISIBLE_VIEW_UNLOCK_SWIPED_HISTORY_DIALOG: String = "unlockSwipedHistoryDialog"
        const val CURRENT_VISIBLE_VIEW_CONFIRM_USE_COIN_DIALOG: String = "confirmUseCoinDialog"

        /**
         * Passes both values through the arguments Bundle, and onCreate reads them back from
         * there.
         */
        fun newInstance(
            coinTransactionTypeId: Int,
            holdApiCall: Boolean = false
        ): UseCoinDialog {
            val unlockSwipeHistoryDialog = UseCoinDialog()
            val args = Bundle()
            args.putInt("coinTransactionTypeId", coinTransactionTypeId)
            args.putBoolean("holdApiCall", holdApiCall)
            unlockSwipeHistoryDialog.arguments = args
            return unlockSwipeHistoryDialog
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            onRestoreInstanceState(it)
        }

        // requireArguments throws if the dialog was not built with newInstance.
        coinTransactionTypeId = requireArguments().getInt("coinTransactionTypeId")
        holdApiCall = requireArguments().getBoolean("holdApiCall")
        // Later code dereferences this with !!, so the id has to resolve to a transaction type.
        coinTransactionType = RegisterParamsManager.getInstance().getCoinTransactionType(coinTransactionTypeId)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogUseCoinBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The transparent black color from resources fills the window behind the panels.
            dialog!!.window?.setBackgroundDrawableResource(R.color.color_transparent_black)

            // After a 200 ms delay the coin box slides in and the unlock panel scales up. The
            // getView check skips both if the view has already been destroyed.
            Handler().postDelayed(
                {
                    if (null != getView()) {
                        boxCoinAnim()
                        unlockForChatDialog.openDialog()
                    }
                }, 200
            )

            // Balances and box enablement are set before setUpUnlockDialog runs, which may call
            // useCoin straight away.
            boxCoin()
            checkHaveEnoughCoin(CoinType.DIAMOND)
            checkHaveEnoughCoin(CoinType.EGG)
            setUpUnlockDialog()

            vDismissZone.setOnClickListener(onDismissClick)
            vDismissZone2.setOnClickListener(onDismissClick)
            btnDissmissDialog.setOnClickListener(onDismissClick)
        }
    }

    override fun onStart() {
        super.onStart()

        // The window is sized to fill the screen, so the dismiss zones around the panels can
        // receive taps.
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onResume() {
        super.onResume()

        // Releases the click lock on return, for example from the purchase activity started in
        // boxCoin.
        canClick = true
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {}

    /**
     * Calls the base class first, then notifies the owner through onDismissHandler.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismissHandler?.invoke()
    }

    private fun boxCoin() {
        binding?.apply {
            tvDiamondRemaining.text = UserProfileManager.getInstance().userProfile?.remainingCoin.toString()
            tvEggRemaining.text = UserProfileManager.getInstance().userProfile?.remainingCoin2.toString()

            // Closes the unlock panel before the purchase activity starts. onActivityResult scales
            // it back up on RESULT_OK.
            boxRemainingCoin.setOnClickListener {
                checkIsClick {
                    unlockForChatDialog.closeDialog {
                        startActivityForResult(Intent(activity, InAppPurchaseActivity::class.java), REQ_BUY_COIN)
                    }
                }
            }

            // Both the egg box and the watch-ads box open the same video ad flow.
            boxRemainingEgg.setOnClickListener {
                checkIsClick { openWatchVideoActivity() }
            }

            boxWatchAds.setOnClickListener {
                checkIsClick { openWatchVideoActivity() }
            }
        }
    }

    private fun setUpUnlockDialog() {
        binding?.apply {
            tvUnlockDialogDes.text = coinTransactionType?.description

            // A transaction with a zero price is used right away
            if ((coinTransactionType!!.coinAmount == 0)) {
                useCoin(CoinType.DIAMOND)
            } else if ((coinTransactionType!!.coin2Amount == 0)) {
                useCoin(CoinType.DIAMOND)
            }

            // A null price hides that currency's box entirely. A null coin2Amount also hides the
            // watch-ads box, since ads only earn that currency.
            if (coinTransactionType?.coinAmount == null) {
                boxUseCoin.visibility = View.GONE
            } else {
                tvCoinUsePrice.text = coinTransactionType?.coinAmount.toString()
            }

            if (coinTransactionType?.coin2Amount == null) {
                boxUseCoin2.visibility = View.GONE
                boxWatchAds.visibility = View.GONE
            } else {
                tvCoin2UsePrice.text = coinTransactionType?.coin2Amount.toString()
            }

            // Pushes the unlock panel's name, fills the confirm text for this currency and then
            // animates to the confirm panel.
            boxUseCoin.setOnClickListener {
                previousView.add(currentVisibleView)
                setupConfirmUseCoinDialog(CoinType.DIAMOND)
                swapDialog(CURRENT_VISIBLE_VIEW_CONFIRM_USE_COIN_DIALOG)
            }

            boxUseCoin2.setOnClickListener {
                previousView.add(currentVisibleView)
                setupConfirmUseCoinDialog(CoinType.EGG)
                swapDialog(CURRENT_VISIBLE_VIEW_CONFIRM_USE_COIN_DIALOG)
            }

            // If the parent fragment implements VisitMemberAdapterListener, the click is handed to
            // it and this dialog closes. Otherwise a nested SubscriptionDialogFragment is shown,
            // which reports back to onPurchaseSubscriptionComplete.
            this.subscriptionButton.setOnClickListener {
                val callBack = parentFragment as? VisitMemberAdapter.VisitMemberAdapterListener
                if (callBack != null) {
                    callBack.onSubscriptionButtonClick()
                    this@UseCoinDialog.dismiss()
                } else {
                    SubscriptionDialogFragment.newInstance().show(childFragmentManager, "SubscriptionDialogFragment")
                }
            }
        }
    }

    /**
     * Each call replaces the confirm button's listener, so only the currency chosen last is
     * charged. With coinAmount 30 the text reads prefix, coin label, " 30 ", then the unit string.
     */
    private fun setupConfirmUseCoinDialog(type: CoinType) {
        binding?.apply {
            when (type) {
                CoinType.DIAMOND -> {
                    tvConfirmUseCoinDialogDes.text = getString(R.string.unlock_swipe_history_dialog_this_feature_use_) + getString(R.string.profile_coin) +
                            " " + coinTransactionType?.coinAmount + " " + getString(R.string.unlock_swipe_history_dialog_coin_unit)

                    btnConfirm.setOnClickListener {
                        checkIsClick {
                            onConfirmClick?.invoke()
                            useCoin(type)
                        }
                    }
                }
                CoinType.EGG -> {
                    tvConfirmUseCoinDialogDes.text = getString(R.string.unlock_swipe_history_dialog_this_feature_use_) + getString(R.string.profile_coin2) +
                            " " + coinTransactionType?.coin2Amount + " " + getString(R.string.unlock_swipe_history_dialog_coin2_unit)

                    btnConfirm.setOnClickListener {
                        checkIsClick {
                            onConfirmClick?.invoke()
                            useCoin(type)
                        }
                    }
                }
            }

            // Cancel uses the same back-stack logic as the dismiss zones, so it returns to the
            // unlock panel and does not close the dialog.
            btnCancel.setOnClickListener(onDismissClick)
        }
    }

    /**
     * For example, from the unlock panel a press on boxUseCoin pushes "unlockSwipedHistoryDialog".
     * A cancel then swaps back to that panel and pops it, and a second cancel finds the stack
     * empty and dismisses.
     */
    private val onDismissClick = View.OnClickListener {
        if (previousView.isEmpty()) {
            this.dialog?.dismiss()
        } else {
            swapDialog(previousView.last())
            previousView.removeAt(previousView.lastIndex)
        }
    }

    /**
     * Sets the lock and releases it 500 ms later whatever func does. swapDialog may release it
     * sooner, once its open animation ends.
     */
    private fun checkIsClick(func: (() -> Unit)?) {
        if (canClick) {
            canClick = false
            func?.invoke()
            Handler().postDelayed({ canClick = true }, 500)
        }
    }

    /**
     * Closes the current panel and opens the target only after the close animation ends.
     * currentVisibleView changes only once the open animation has finished, so a swap started
     * during the animations still sees the old panel.
     */
    private fun swapDialog(targetView: String) {
        binding?.apply {
            val currentLayout =
                    if (currentVisibleView == CURRENT_VISIBLE_VIEW_UNLOCK_SWIPED_HISTORY_DIALOG) unlockForChatDialog else confirmUseCoinDialog
            val targetLayout =
                    if (targetView == CURRENT_VISIBLE_VIEW_UNLOCK_SWIPED_HISTORY_DIALOG) unlockForChatDialog else confirmUseCoinDialog

            currentLayout.closeDialog {
                targetLayout.openDialog {
                    currentVisibleView = targetView
                    canClick = true
                }
            }
        }
    }

    /**
     * Slides the coin box in from 1000 px to the left over 200 ms. The dialog becomes cancelable
     * only when the slide ends.
     */
    private fun boxCoinAnim() {
        binding?.apply {
            val animBox = ObjectAnimator.ofFloat(
                boxCoin, View.TRANSLATION_X, -1000f, 0f
            )
            animBox.duration = 200
            animBox.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    boxCoin.visibility = View.VISIBLE
                    boxCoin.alpha = 1f
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@UseCoinDialog.isCancelable = true
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animBox.start()
        }
    }

    /**
     * Scales the view from 0 to 1 on both axes over 200 ms with a slight overshoot. The view is
     * made visible as the animation starts, and the callback runs at the end.
     */
    private fun View.openDialog(onAnimationEnd: (() -> Unit)? = null) {
        val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f, 1f)
        val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f, 1f)
        val digitalScale = AnimatorSet()
        digitalScale.duration = 200
        digitalScale.playTogether(scaleX, scaleY)
        digitalScale.interpolator = OvershootInterpolator(1f)
        digitalScale.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                this@openDialog.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        digitalScale.start()
    }

    /**
     * Scales the view from its current size down to 0, then sets it INVISIBLE, so it keeps its
     * layout space, and runs the callback.
     */
    private fun View.closeDialog(onAnimationEnd: (() -> Unit)? = null) {
        val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 0f)
        val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 0f)
        val digitalScale = AnimatorSet()
        digitalScale.duration = 200
        digitalScale.playTogether(scaleX, scaleY)

        digitalScale.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                this@closeDialog.visibility = View.INVISIBLE
                onAnimationEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

        digitalScale.start()
    }

    private fun openWatchVideoActivity() {
        val videoAdsDialog = VideoAdsDialog.newInstance()

        // Runs after a full video has been watched. The view check skips UI updates once this
        // dialog's view is gone, and the recheck may enable the egg box and hide the ads box.
        videoAdsDialog.setOnWatchFullVideo {
            if (null != view) {
                binding?.apply {
                    tvEggRemaining?.text = UserProfileManager.getInstance().userProfile?.remainingCoin2.toString()
                }
                this@UseCoinDialog.checkHaveEnoughCoin(CoinType.EGG)
            }
        }

        videoAdsDialog.show(
                childFragmentManager,
                "VideoAdsDialog"
        )
    }

    /**
     * Builds the request from coinTransactionTypeId. 201 attaches the swipe id, 208 attaches
     * visitorId, and the other listed ids send no target. The access token and transaction type id
     * are always included.
     */
    private fun useCoin(
        coinType: CoinType
    ) {
        val useCoinRequest: UseCoinRequest? = when (coinTransactionTypeId) {
            201 ->
                UseCoinRequest(
                        UserProfileManager.getInstance().userProfile!!.accessToken,
                        coinTransactionType!!.id,
                        swipe?.id,
                        coinType.value
                )

            202 ->
                UseCoinRequest(
                        UserProfileManager.getInstance().userProfile!!.accessToken,
                        coinTransactionType!!.id,
                        null,
                        coinType.value
                )

            203 ->
                UseCoinRequest(
                        UserProfileManager.getInstance().userProfile!!.accessToken,
                        coinTransactionType!!.id,
                        null,
                        coinType.value
                )

            204,
            205 ->
                UseCoinRequest(
                        UserProfileManager.getInstance().userProfile!!.accessToken,
                        coinTransactionType!!.id,
                        null,
                        coinType.value
                )

            208 ->
                UseCoinRequest(
                        UserProfileManager.getInstance().userProfile!!.accessToken,
                        coinTransactionType!!.id,
                        null,
                        coinType.value,
                        visitorId
                )

            209 ->
                UseCoinRequest(
                        UserProfileManager.getInstance().userProfile!!.accessToken,
                        coinTransactionType!!.id,
                        null,
                        coinType.value
                )

            else -> null
        }

        val call =
                HttpManager.getInstance().service.useCoin(
                        useCoinRequest!!
                )

        // On success the balances returned by the server replace the stored ones,
        // onCompleteHandler runs and the dialog closes.
        val myCallBack = MyCallBack<CoinAmount>(
                {
                    UserProfileManager.getInstance().updateRemainingCoin(
                            it.remainingCoin,
                            it.remainingCoin2
                    )
                    onCompleteHandler?.invoke()
                    this@UseCoinDialog.dialog?.dismiss()
                }
        )

        // In hold mode the dialog closes at once with nothing sent. onCompleteHandler and the
        // balance update happen only if the stored call later succeeds.
        if (this.holdApiCall) {
            // The request is sent later by summitPendingApiCall
            this.pendingCall = call
            this.pendingMyCallBack = myCallBack

            this.dialog?.dismiss()
        } else {
            call.enqueue(myCallBack)
        }
    }


    /**
     * Sends the stored call only when both halves are present, and leaves them stored. A Retrofit
     * Call can be executed only once, so clearPendingCall is the way to drop it.
     */
    fun summitPendingApiCall() {
        if (null != this.pendingCall && null != this.pendingMyCallBack) {
            this.pendingCall!!.enqueue(this.pendingMyCallBack!!)
        }
    }

    fun clearPendingCall() {
        this.pendingCall = null
        this.pendingMyCallBack = null
    }

    /**
     * A currency is payable when its price is present and the balance is at least the price. With
     * remainingCoin 50 and coinAmount 30 the diamond box is enabled, and with 20 it is disabled.
     */
    private fun checkHaveEnoughCoin(type: CoinType) {
        binding?.apply {
            when (type) {
                CoinType.DIAMOND -> {
                    if (coinTransactionType!!.coinAmount == null) {
                        boxUseCoin.isEnabled = false
                    } else {
                        boxUseCoin.isEnabled =
                                UserProfileManager.getInstance().userProfile!!.remainingCoin >= coinTransactionType!!.coinAmount!!
                    }
                }
                CoinType.EGG -> {
                    if (coinTransactionType!!.coin2Amount == null) {
                        boxUseCoin2.isEnabled = false
                    } else {
                        // The watch-ads box is shown exactly when the egg balance falls short of
                        // the price, and hidden once it covers it.
                        if (UserProfileManager.getInstance().userProfile!!.remainingCoin2 >= coinTransactionType!!.coin2Amount!!) {
                            boxUseCoin2.isEnabled = true
                            boxWatchAds.visibility = View.GONE
                        } else {
                            boxUseCoin2.isEnabled = false
                            boxWatchAds.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Only a RESULT_OK result is handled. REQ_BUY_COIN refreshes the diamond balance and box, and
     * any OK result reopens the unlock panel after 200 ms.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            binding?.apply {

                if (requestCode == REQ_BUY_COIN) {
                    tvDiamondRemaining.text = UserProfileManager.getInstance().userProfile?.remainingCoin.toString()
                    checkHaveEnoughCoin(CoinType.DIAMOND)
                }

                Handler().postDelayed(
                    {
                        unlockForChatDialog.openDialog()
                    }, 200
                )
            }
        }
    }

    /**
     * Notifies the owner first, then shows the success dialog, whose confirm click lands in
     * onSubscriptionSuccessDialogConfirmClick.
     */
    override fun onPurchaseSubscriptionComplete() {
        onSubscriptionCompleteHandler?.invoke()
        val dialog = SubscriptionSuccessDialogFragment.newInstance()
        dialog.show(childFragmentManager, "SubscriptionSuccessDialogFragment")
    }

    /**
     * Closing here also triggers onDismiss and so onDismissHandler.
     */
    override fun onSubscriptionSuccessDialogConfirmClick() {
        dismiss()
    }

}
