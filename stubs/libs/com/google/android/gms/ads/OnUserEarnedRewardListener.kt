// Stand-in for Google Mobile Ads (no ad network here): told of the reward a shown rewarded ad earned.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
