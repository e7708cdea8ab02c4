/*
 * Holds a value that get() returns once and then null, while getValueAnyway() always returns it.
 */
package com.ralletia.util

class SingleEventWrapper<T>(private val value: T, private var isConsumed: Boolean = false) {

    fun get(): T? {
        if (isConsumed) {
            return null
        }
        isConsumed = true
        return value
    }

    fun getValueAnyway(): T {
        return value
    }
}
