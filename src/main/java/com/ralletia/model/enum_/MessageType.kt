/*
 * Tags each message kind with a one-letter string code in value.
 */
package com.ralletia.model.enum_

enum class MessageType(val value: String) {
    TEXT("T"),
    STICKER("S"),
    PICTURE("P")
}
