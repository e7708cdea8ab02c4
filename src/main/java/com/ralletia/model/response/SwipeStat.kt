/*
 * Swipe history plus win and loss counts.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class SwipeStat(
    @SerializedName("swipe_history")
    var swipeHistory: List<Swipe>,

    @SerializedName("win_count")
    var winCount: Int?,

    @SerializedName("lose_count")
    var loseCount: Int?
) {
    /**
     * Null if either count is null. The result truncates, so 2 wins and 1 loss give 66, and 0 and
     * 0 give 0 via NaN.
     */
    val winRate: Int?
        get() = if (winCount != null && loseCount != null)
                (winCount!! / (winCount!!.toFloat() + loseCount!!) * 100).toInt() else {
                    null
                }
}
