/*
 * Chooses card or list profile loading, coded as the integers 0 and 1.
 */
package com.ralletia.model.enum_

enum class LoadMemberProfileMode(val value: Int) {
    CARD(0),
    LIST(1)
}
