/*
 * Holds one mutable upper and lower integer id bound.
 */
package com.ralletia.model

data class MessagesRangeDetail(var maxId: Int, var minId: Int)
