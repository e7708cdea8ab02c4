/*
 * Holds a pair of mutable date strings marking an upper and lower bound.
 */
package com.ralletia.model

data class ChatListRange(var maxDate: String, var minDate: String)
