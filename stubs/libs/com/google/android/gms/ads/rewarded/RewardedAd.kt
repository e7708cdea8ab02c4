// Stand-in for Google Mobile Ads (no ad network here): a rewarded ad. None loads unless a test's own call filled the load
// (MobileAds.StandIn); a loaded one shows full screen, earns its reward once shown, and stays until the member closes it.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    private class Loaded : RewardedAd() {
        override var fullScreenContentCallback: FullScreenContentCallback? = null
        override fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
            MobileAds.StandIn.show(activity, { fullScreenContentCallback }) { listener.onUserEarnedReward(object : RewardItem {}) }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            MobileAds.StandIn.load({ loadCallback.onAdLoaded(Loaded()) }, { loadCallback.onAdFailedToLoad(it) })
    }
}
