/*
 * Links each coin kind to the string code held in value.
 */
package com.ralletia.model.enum_

enum class CoinType(val value: String) {

    DIAMOND("coin"),
    EGG("coin2")

}
