/*
 * Maps each block kind to the integer code held in value.
 */
package com.ralletia.model.enum_

enum class BlockType(val value: Int) {

    BLOCK(2),
    PENDING(3),
    PERMANENT_BLOCK(4)

}
