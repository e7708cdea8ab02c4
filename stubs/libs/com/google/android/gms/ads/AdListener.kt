// Stand-in for Google Mobile Ads (no ad network here): a banner's load and click events, all empty unless overridden.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}
