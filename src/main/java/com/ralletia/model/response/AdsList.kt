/*
 * Groups ad lists by placement as Gson parses them; each list is nullable, since Gson leaves a
 * field null when its key is absent.
 */
package com.ralletia.model.response

import com.google.gson.annotations.SerializedName

data class AdsList(
        @SerializedName("card_ads") val cardAds: MutableList<Ads>?,
        @SerializedName("list_feed_ads") val listFeedAds: MutableList<Ads>?,
        @SerializedName("chat_list_ads") val chatListAds: MutableList<Ads>?,
        @SerializedName("chat_ads") val chatAds: MutableList<Ads>?,
        @SerializedName("full_screen_ads") val fullScreenAds: MutableList<Ads>?
)
