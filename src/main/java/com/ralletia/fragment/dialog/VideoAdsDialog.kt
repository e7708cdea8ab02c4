/*
 * Shows a full-screen dialog that offers a rewarded video ad in exchange for a coin2 grant, then
 * animates to a confirmation panel. Loading starts in onActivityCreated, and the load callback
 * stores the ad and enables the watch button. A tap shows the ad, and the reward listener sets
 * haveWatchedFullVideo and sends the redeem request. When the ad closes, the full-screen callback
 * loads the next ad and either swaps the panels or allows dismissal again. The flags canClick,
 * canDismiss and haveWatchedFullVideo are shared by all these listeners.
 */
package com.ralletia.fragment.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.databinding.DialogVideoAdsBinding
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.RedeemCoin2Request
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class VideoAdsDialog : DialogFragment() {
    private var _binding: DialogVideoAdsBinding? = null

    /**
     * Only the reward listener sets this to true, and nothing in this class resets it, so every
     * dismiss tap after a reward calls onWatchFullVideo again.
     */
    var haveWatchedFullVideo = false
    /**
     * This is the gate for checkCanClick, and onResume reopens it.
     */
    var canClick = true

    @JvmField var onWatchFullVideo: (() -> Unit)? = null
    fun setOnWatchFullVideo(handler: (() -> Unit)?) { this.onWatchFullVideo = handler }
    private var rewardedAd : RewardedAd? = null
    /**
     * This is false from the moment the ad appears. It stays false until the confirmation panel
     * has finished opening, or until the ad closes without a reward.
     */
    var canDismiss = true

    /**
     * The callback runs before the dismiss check, so it fires even while canDismiss keeps the
     * dialog open.
     */
    private val onDismissClick = View.OnClickListener {
        checkCanClick {
            if (haveWatchedFullVideo) {
                onWatchFullVideo?.invoke()
            }
            if(canDismiss){
                dialog?.dismiss()
            }
        }
    }

    /**
     * An ad is kept and the watch button enabled only when the binding exists. On failure the
     * button stays disabled with the no-ads text, and nothing retries until another ad is
     * dismissed.
     */
    private val rewardAdLoadedCallback = object : RewardedAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedAd) {
            binding?.let {
                rewardedAd = ad
                rewardedAd?.fullScreenContentCallback = fullScreenAdCallback
                it.tvBtnWatchAds?.text = context?.resources?.getString(R.string.watch_video_ads_fragment_watch_ads)
                it.boxWatchAds?.isEnabled = true
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            binding?.let {
                it.tvBtnWatchAds?.text = context?.resources?.getString(R.string.watch_video_ads_fragment_no_ads)
            }
        }
    }

    /**
     * Every dismissal loads the next ad. After a reward, canDismiss is restored only by the
     * confirmation panel's open animation; without a reward it is restored at once.
     */
    private val fullScreenAdCallback = object: FullScreenContentCallback() {

        override fun onAdShowedFullScreenContent() {
            canDismiss = false
        }
        override fun onAdDismissedFullScreenContent() {
            loadRewardedVideoAd()
            if (haveWatchedFullVideo) {
                showDialogAfterWatchVideo()
            }else {
                canDismiss = true
            }
        }
    }

    /**
     * Sets the flag that the dismissal callback checks, then sends the redeem request.
     */
    private val onUserEarnedRewardListener = OnUserEarnedRewardListener {
        haveWatchedFullVideo = true
        giveCoin2()
    }

    private val binding
        get() = _binding



    /**
     * Loading starts here because this runs after onViewCreated. The binding therefore exists, and
     * loadRewardedVideoAd can set the loading text and disable the button.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        prepareAdMobRewardedVideo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogVideoAdsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // After 200 ms the panel scales in. Only then are the dismiss zones wired, so they
            // cannot react before the panel is visible.
            Handler().postDelayed({
                it.watchVideoAdsDialog?.let { dialog ->
                    openDialog(dialog)
                    it.vDismissZone.setOnClickListener(onDismissClick)
                    it.vDismissZone2.setOnClickListener(onDismissClick)
                }
            }, 200)

            it.tvDialogCheckCoin2RemainingTitle.text = resources.getString(
                R.string.watch_video_ads_fragment_watch_ads_title,
                RegisterParamsManager.getInstance().coin2RedeemAmount
            )
            // If the profile is null, the text becomes "null", because toString on a null receiver
            // returns that.
            it.tvRemainingEggNumber.text = UserProfileManager.getInstance().userProfile?.remainingCoin2.toString()
            it.boxWatchAds.setOnClickListener {
                checkCanClick {
                    showRewardAd()
                }
            }
            it.btnCloseAfterRedeemDialog.setOnClickListener(onDismissClick)
        }
    }

    /**
     * -1 is MATCH_PARENT for both sizes, so together with the transparent background the dialog
     * covers the whole window.
     */
    override fun onStart() {
        super.onStart()
        dialog!!.window?.setBackgroundDrawableResource(R.color.color_transparent)
        dialog!!.window?.setLayout(-1, -1)
    }

    override fun onResume() {
        super.onResume()
        canClick = true
    }

    // Ignores further clicks for 500 ms after one is handled
    private fun checkCanClick(func:(() -> Unit)?) {
        // For example, a tap at 0 ms runs func, a tap at 300 ms is dropped, and from 500 ms taps
        // are accepted again.
        if(canClick) {
            canClick = false
            func?.invoke()
            Handler().postDelayed({
                canClick = true
            }, 500)
        }
    }

    private fun prepareAdMobRewardedVideo() {
        loadRewardedVideoAd()
    }

    /**
     * Runs on the first load and after each ad dismissal. It does nothing if no binding exists.
     * The button stays disabled until onAdLoaded enables it.
     */
    private fun loadRewardedVideoAd() {
        binding?.let { binding ->
            binding.tvBtnWatchAds.text = getString(R.string.watch_video_ads_fragment_ads_is_loading)
            binding.boxWatchAds.isEnabled = false
            RewardedAd.load(requireActivity(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", AdRequest.Builder().build(),rewardAdLoadedCallback)
        }
    }

    private fun showRewardAd() {
        // Does nothing when no ad has loaded, and the button is disabled in that state anyway.
        rewardedAd?.show(requireActivity(), onUserEarnedRewardListener)
    }

    private fun openDialog(view: View, onAnimationEnd: (() -> Unit)? = null) {
        // Scales from 0 to 1 over 200 ms. With an OvershootInterpolator of tension 1, the view
        // briefly grows past 1 before settling. The view is made visible at the start, so it can
        // stay hidden in the layout until it opens.
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, *floatArrayOf(0f, 1f))
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, *floatArrayOf(0f, 1f))
        val scale = AnimatorSet()
        scale.duration = 200
        scale.playTogether(scaleX, scaleY)
        scale.interpolator = OvershootInterpolator(1f)
        scale.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                onAnimationEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scale.start()
    }

    private fun closeDialog(view: View, onAnimationEnd: (() -> Unit)? = null) {
        // A single value means the animation runs from the current scale down to 0. The view is
        // hidden, and the callback run, only when the animation ends.
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, *floatArrayOf(0f))
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, *floatArrayOf(0f))
        val scale = AnimatorSet()
        scale.duration = 200
        scale.playTogether(scaleX, scaleY)
        scale.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
                onAnimationEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        scale.start()
    }

    /**
     * The remaining count is read from the profile as it stands at this moment, while the redeem
     * request in giveCoin2 completes asynchronously. The close of the first panel is chained into
     * the open of the confirmation panel.
     */
    fun showDialogAfterWatchVideo() {
        binding?.let {
            it.ivCoinIcon.setImageResource(R.drawable.ic_big_egg)
            it.tvRemainingEggNumber.text = UserProfileManager.getInstance().userProfile?.remainingCoin2.toString()
            // For example, with a redeem amount of 5, the received-coin2 text is followed by "
            // +5".
            it.tvDescription.text = getString(R.string.coin_dialog_recieve_coin2) + " +${RegisterParamsManager.getInstance().coin2RedeemAmount}"
            it.tvRedeemDes.text = getString(R.string.coin_dialog_thank_you_for_purchase_coin2)
            closeDialog(it.watchVideoAdsDialog) {
                openDialog(it.afterRedeemDialog, {
                    canDismiss = true
                })
            }
        }
    }

    private fun giveCoin2() {
        // Requires a loaded profile, because a null profile throws here.
        val accessToken = UserProfileManager.getInstance().userProfile!!.accessToken
        val request = RedeemCoin2Request(accessToken, 153)
        // The lambda hands the returned balances to UserProfileManager, and nothing here redraws
        // the dialog's count.
        HttpManager.getInstance().service.claimFreeCoin(request).enqueue(MyCallBack {
            UserProfileManager.getInstance().updateRemainingCoin(it.remainingCoin, it.remainingCoin2)
        })
    }

    /**
     * onCreate calls this only with a non-null saved state.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle) {}

    companion object {
        fun newInstance(): VideoAdsDialog {
            // The arguments are an empty Bundle.
            val fragment = VideoAdsDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
