/*
 * Gives each notification kind a numeric code stored as a string.
 */
package com.ralletia.model.enum_

enum class NotificationType(val value: String) {
    FOLLOWED("1"),
    VISITED("2"),
    MESSAGE("3"),
    SWIPE_STAT("4"),
    BACK_OFFICE("999")
}
