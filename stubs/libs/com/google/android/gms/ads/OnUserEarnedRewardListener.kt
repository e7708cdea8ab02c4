// Stand-in for Google Mobile Ads (not served): told of an earned reward; with no ad ever shown, never called.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
