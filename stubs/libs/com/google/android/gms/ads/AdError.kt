// Stand-in for Google Mobile Ads (no ad network here): an ad error with its code, message and domain.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
