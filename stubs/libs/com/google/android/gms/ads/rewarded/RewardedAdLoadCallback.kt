// Stand-in for Google Mobile Ads (no ad network here): the outcome of loading a rewarded ad; a failure unless a test filled the load (MobileAds.StandIn).
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
