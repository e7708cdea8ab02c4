// Stand-in for Google Mobile Ads (no ad network here): start-up, which completes at once since there is nothing to reach, and the
// switch a test's own call sets: no ad loads unless a test fills the next load (MobileAds.StandIn).
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

object MobileAds {
    fun interface OnInitializationCompleteListener {
        /**
         * No InitializationStatus is passed here, while in Google Mobile Ads this callback
         * receives each adapter's initialization status.
         */
        fun onInitializationComplete()
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete() }
    }

    /** For tests only (app code never calls it): which ad loads get an ad. */
    object StandIn {
        private var fills = 0

        /** The next ad load of any kind (banner, interstitial, rewarded) gets an ad; every other load reports "no fill". */
        @JvmStatic
        fun fillNextLoad() {
            fills++
        }

        @JvmStatic
        fun reset() {
            fills = 0
        }

        // Whether this load is filled is settled when it is asked for; the result comes later on the main thread, as from a real request.
        internal fun load(loaded: () -> Unit, failed: (LoadAdError) -> Unit) {
            val filled = fills > 0
            if (filled) fills--
            Handler(Looper.getMainLooper()).post { if (filled) loaded() else failed(LoadAdError(3, "No fill.", "com.google.android.gms.ads")) }
        }

        // A full-screen ad covers the activity until the member taps it closed; [played] runs once it shows (the video played through).
        internal fun show(activity: Activity, callback: () -> FullScreenContentCallback?, played: () -> Unit = {}) {
            val ad = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            ad.setContentView(TextView(activity).apply {
                id = android.R.id.text1
                text = "Test Ad"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setOnClickListener { ad.dismiss() }
            })
            ad.setOnDismissListener { callback()?.onAdDismissedFullScreenContent() }
            ad.show()
            Handler(Looper.getMainLooper()).post { callback()?.onAdShowedFullScreenContent(); played() }
        }
    }
}
