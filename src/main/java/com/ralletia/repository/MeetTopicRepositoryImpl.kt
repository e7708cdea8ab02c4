/*
 * Implements the meet-topic repository by passing each request to the injected API. It enqueues
 * the returned call with a MyCallBack that relays the outcome to the caller's handlers. Each
 * method returns at once, and the result or error message arrives later through the callbacks. No
 * state is kept between calls, so the methods may be called in any order.
 */
package com.ralletia.repository

import com.ralletia.manager.http.API
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.GetMeetMemberRequest
import com.ralletia.model.request.GetMeetNotificationRequest
import com.ralletia.model.request.GetMeetTopicRequest
import com.ralletia.model.request.GoOnlineMeetRequest
import com.ralletia.model.response.ChatRoom
import com.ralletia.model.response.GoOnlineMeetResponse
import com.ralletia.model.response.MeetMember
import com.ralletia.model.response.MeetTopicData

class MeetTopicRepositoryImpl(private val remoteSource : API) :
    MeetTopicRepository {

    /**
     * The lambdas only forward to completeHandler and errorHandler, so the result type MyCallBack
     * delivers here must be MeetTopicData.
     */
    override fun getMeetTopic(request : GetMeetTopicRequest, completeHandler : (meetTopicData : MeetTopicData) -> Unit, errorHandler : (String) -> Unit) {
        remoteSource.getMeetTopic(request).enqueue(
            MyCallBack({ response -> completeHandler(response) }, {message -> errorHandler(message)}
        ))
    }

    /**
     * Named arguments pick MyCallBack's completeHandler and errorHandler explicitly, while
     * getMeetTopic passes them by position in the same order.
     */
    override fun goOnlineMeet(request: GoOnlineMeetRequest, completeHandler: (GoOnlineMeetResponse) -> Unit, errorHandler: (String) -> Unit) {
        remoteSource.goOnlineMeet(request).enqueue(
            MyCallBack(completeHandler = { response -> completeHandler(response) },
                errorHandler = { message -> errorHandler(message) }
            )
        )
    }

    override fun getMeetMember(request: GetMeetMemberRequest, completeHandler: (List<MeetMember>) -> Unit, errorHandler: (String) -> Unit) {
        remoteSource.getMeetMember(request).enqueue(
           MyCallBack(completeHandler = {response -> completeHandler(response)},
           errorHandler = {message -> errorHandler(message)})
        )
    }

    /**
     * Notifications come back as a list of ChatRoom, not a dedicated notification type.
     */
    override fun getMeetNotification(request: GetMeetNotificationRequest, completeHandler: (List<ChatRoom>) -> Unit, errorHandler: (String) -> Unit) {
        remoteSource.getMeetNotification(request).enqueue(
            MyCallBack(completeHandler = {response -> completeHandler(response)}, errorHandler = {message -> errorHandler(message)})
        )
    }

}
