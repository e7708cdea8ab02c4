/*
 * Pairs a chat room id with a list of id bounds for its messages.
 */
package com.ralletia.model

data class MessagesRange(var chatRoomId: Int, var messageRange: List<MessagesRangeDetail>)
