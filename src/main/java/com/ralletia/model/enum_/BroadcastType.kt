/*
 * Names each broadcast event by the string held in value, so senders and receivers share one
 * constant instead of repeating literals.
 */
package com.ralletia.model.enum_

enum class BroadcastType(val value: String) {

    SWIPE_BADGE_NEED_UPDATE("swipe_badge_update"),
    MESSAGE_BADGE_NEED_UPDATE("message_badge_update"),
    MEET_NOTIFICATION_BADGE_NEED_UPDATE("meet_notification_badge_update"),
    /**
     * This string uses hyphens where its neighbours use underscores, so match it exactly.
     */
    COMPLETE_RELOAD_USER_PROFILE("complete-reload-user-profile"),
    NEW_MESSAGE("new_message"),
    NEW_VISITOR("new_visitor"),
    COMPLETE_LOG_IN("complete_log_in"),
    COMPLETE_REGISTER("complete_register"),
    FEED_NEED_RELOAD("feed_need_reload"),
    COIN_ALERT("coin_alert"),
    NEW_AGREEMENT("new_agreement"),
    ALERT_DIALOG_DISMISSED("alert_dialog_dismissed")

}
