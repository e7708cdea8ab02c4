// Stand-in for Google Mobile Ads (no ad network here): a banner size in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        /**
         * The height is always 50 here, while Google Mobile Ads works out the adaptive height from
         * the width and the device.
         */
        @JvmStatic
        fun getPortraitAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}
