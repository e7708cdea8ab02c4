// Stand-in for Google Mobile Ads (not served): an ad error with its code, message and domain.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
