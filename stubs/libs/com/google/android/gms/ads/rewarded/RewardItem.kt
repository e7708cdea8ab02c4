// Stand-in for Google Mobile Ads (not served): an earned reward; none is ever earned.
package com.google.android.gms.ads.rewarded

interface RewardItem
