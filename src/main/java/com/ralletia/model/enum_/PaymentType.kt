/*
 * Lists payment channels by string code and looks one up from its code.
 */
package com.ralletia.model.enum_

enum class PaymentType(val value: String) {

    PLAY_STORE("playstore"),
    TRUE_MONEY("truemoney"),
    PHONE_SMS("psms");

    companion object {
        /**
         * Exact, case-sensitive match; returns null when no code matches.
         */
        fun getByValue(value: String): PaymentType? {
            for (item in values()) {
                if(item.value == value)
                    return item
            }
            return null
        }
    }

}
