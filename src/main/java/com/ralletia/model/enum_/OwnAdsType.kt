/*
 * Names each ad placement with the string key held in value.
 */
package com.ralletia.model.enum_

enum class OwnAdsType(val value: String) {
    CARD("card_ads"),
    LIST_FEED("list_feed_ads"),
    CHAT_LIST("chat_list_ads"),
    CHAT("chat_ads"),
    FULL_SCREEN("full_screen_ads")
}
