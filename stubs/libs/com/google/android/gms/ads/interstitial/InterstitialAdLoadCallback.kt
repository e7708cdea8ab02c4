// Stand-in for Google Mobile Ads (no ad network here): the outcome of loading an interstitial ad; a failure unless a test filled the load (MobileAds.StandIn).
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
