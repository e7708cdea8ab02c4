// Stand-in for Google Mobile Ads (not served): why an ad did not load; here always "no fill".
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    internal companion object {
        // Load results come later on the main thread, as from a real ad request.
        fun postNoFill(report: (LoadAdError) -> Unit) {
            Handler(Looper.getMainLooper()).post { report(LoadAdError(3, "No fill.", "com.google.android.gms.ads")) }
        }
    }
}
