/*
 * Marks a sticker locked, open or invalid as the integers 0, 1 or 2.
 */
package com.ralletia.model.enum_

enum class StickerStatus(val value: Int) {
    LOCK(0),
    OPEN(1),
    INVALID(2)
}
