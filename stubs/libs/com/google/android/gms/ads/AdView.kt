// Stand-in for Google Mobile Ads (no ad network here): a banner view. A load reports "no fill" to its listener unless a test's own call
// filled it (MobileAds.StandIn); a filled banner shows a plain "Test Ad" placeholder of its size.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    // The listener is read when the result arrives, so one set just after loadAd still hears it.
    fun loadAd(adRequest: AdRequest) = MobileAds.StandIn.load({
        // An unset size falls back to 50 dp and adUnitId is never read, while Google Mobile Ads
        // throws if either is unset at loadAd.
        removeAllViews()
        addView(TextView(context).apply { text = "Test Ad"; gravity = Gravity.CENTER; setBackgroundColor(Color.LTGRAY); setTextColor(Color.BLACK) },
            LayoutParams(LayoutParams.MATCH_PARENT, ((adSize?.height ?: 50) * resources.displayMetrics.density).toInt()))
        adListener?.onAdLoaded()
    }, { adListener?.onAdFailedToLoad(it) })
}
