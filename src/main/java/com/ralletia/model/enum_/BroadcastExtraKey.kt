/*
 * Pairs each extra-data key constant with the string held in value.
 */
package com.ralletia.model.enum_

enum class BroadcastExtraKey(val value: String) {

    MEMBER_ID("member_id"),
    NEW_SWIPE("new_swipe"),
    NEW_MESSAGE("new_message"),
    COIN_ALERT("coin_alert"),
    REQ_DESC("res_desc")

}
