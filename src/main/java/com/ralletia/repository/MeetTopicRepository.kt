/*
 * Declares four asynchronous meet-topic operations. Each takes a request object, a success
 * callback for the typed result and an error callback that receives a String message. No method
 * returns a value, so results arrive only through those callbacks.
 */
package com.ralletia.repository

import com.ralletia.model.request.GetMeetMemberRequest
import com.ralletia.model.request.GetMeetNotificationRequest
import com.ralletia.model.request.GetMeetTopicRequest
import com.ralletia.model.request.GoOnlineMeetRequest
import com.ralletia.model.response.ChatRoom
import com.ralletia.model.response.GoOnlineMeetResponse
import com.ralletia.model.response.MeetMember
import com.ralletia.model.response.MeetTopicData

/**
 * MeetTopicRepositoryImpl implements this by forwarding each call to a remote API.
 */
interface MeetTopicRepository {
    fun getMeetTopic(request: GetMeetTopicRequest, completeHandler: (meetTopicData: MeetTopicData) -> Unit, errorHandler: (String) -> Unit)
    fun goOnlineMeet(request: GoOnlineMeetRequest, completeHandler: (GoOnlineMeetResponse) -> Unit, errorHandler: (String) -> Unit)
    fun getMeetMember(request: GetMeetMemberRequest, completeHandler: (List<MeetMember>) -> Unit, errorHandler: (String) -> Unit)
    fun getMeetNotification(request: GetMeetNotificationRequest, completeHandler: (List<ChatRoom>) -> Unit, errorHandler: (String) -> Unit)
}
