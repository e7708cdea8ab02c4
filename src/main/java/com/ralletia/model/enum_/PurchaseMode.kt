/*
 * Names each purchase kind with the string code held in value.
 */
package com.ralletia.model.enum_

enum class PurchaseMode(val value: String) {
    VIP("vip"),
    COIN("coin"),
    SUBS("subs")
}
