// Stand-in for Google Mobile Ads (no ad network here): an interstitial ad. None loads unless a test's own call filled the load
// (MobileAds.StandIn); a loaded one shows full screen until the member closes it.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract fun show(activity: Activity)

    private class Loaded : InterstitialAd() {
        override var fullScreenContentCallback: FullScreenContentCallback? = null
        override fun show(activity: Activity) = MobileAds.StandIn.show(activity, { fullScreenContentCallback })
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            MobileAds.StandIn.load({ loadCallback.onAdLoaded(Loaded()) }, { loadCallback.onAdFailedToLoad(it) })
    }
}
