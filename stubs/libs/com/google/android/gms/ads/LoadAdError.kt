// Stand-in for Google Mobile Ads (no ad network here): why an ad did not load; here "no fill" (MobileAds.StandIn).
package com.google.android.gms.ads

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
