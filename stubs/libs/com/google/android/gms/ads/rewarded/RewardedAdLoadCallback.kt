// Stand-in for Google Mobile Ads (not served): the outcome of loading a rewarded ad; always a failure here.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.LoadAdError

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: RewardedAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
