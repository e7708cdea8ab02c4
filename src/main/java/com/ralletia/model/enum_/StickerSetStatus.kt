/*
 * Marks a sticker set closed or open as the integer 0 or 1.
 */
package com.ralletia.model.enum_

enum class StickerSetStatus(val value: Int) {
    CLOSE(0),
    OPEN(1)
}
