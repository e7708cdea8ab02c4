// Stand-in for Google Mobile Ads (no ad network here): an earned reward (the app reads nothing from it).
package com.google.android.gms.ads.rewarded

/**
 * Has no amount or type, while Google Mobile Ads' RewardItem gives both.
 */
interface RewardItem
