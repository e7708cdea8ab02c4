// Stand-in for Google Mobile Ads (no ad network here): an ad request; it gets an ad only when a test filled the load (MobileAds.StandIn).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
