// Stand-in for Google Play Billing (no store to reach here): the outcome of a billing call.
package com.android.billingclient.api

/**
 * Only a response code, while the real result also carries a debug message.
 */
class BillingResult internal constructor(val responseCode: Int)
