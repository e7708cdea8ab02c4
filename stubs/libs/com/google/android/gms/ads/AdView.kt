// Stand-in for Google Mobile Ads (not served): a banner view that stays empty; every load reports "no fill" to its listener.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    // The listener is read when the result arrives, so one set just after loadAd still hears it.
    fun loadAd(adRequest: AdRequest) = LoadAdError.postNoFill { adListener?.onAdFailedToLoad(it) }
}
