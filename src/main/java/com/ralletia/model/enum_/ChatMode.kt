/*
 * Encodes an inactive or active chat as the integer 0 or 1.
 */
package com.ralletia.model.enum_

enum class ChatMode(val value: Int) {
    INACTIVE(0),
    ACTIVE(1)
}
