/*
 * Handles push messages and token refreshes from Firebase Cloud Messaging. A new token triggers a
 * fresh token fetch that is sent to the server with the current user's access token, and the
 * response is ignored. For each message, if the app's process is in the foreground, a local
 * broadcast is sent for message or visitor events and the user profile is reloaded. In every case,
 * the payload's alert, badge, member id and type are then copied into the shared notification
 * manager singleton before showNotification is called.
 */
package com.ralletia

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.MyNotificationManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastExtraKey
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.enum_.NotificationType
import com.ralletia.model.request.UpdateDeviceTokenRequest
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Context comes from the Contextor singleton and is used for the foreground check and for
     * local broadcasts.
     */
    private val mContex = Contextor.instance.context

    companion object {

        private const val KEY_TYPE = "type"
        private const val KEY_BADGE = "badge"
        private const val KEY_MEMBER_ID = "member_id"

        /**
         * Reads the token from FirebaseMessaging instead of taking one as a parameter; a failed
         * task returns silently with no retry.
         */
        fun updateDeviceTokenToServer() {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }

                val fcmToken = task.result

                // Save device token to server
                val user = UserProfileManager.instance.userProfile
                // With no loaded profile the access token is passed as null; the token itself is
                // asserted non-null.
                val updateDeviceRequest = UpdateDeviceTokenRequest(user?.accessToken, "A", fcmToken!!)
                val call = HttpManager.getInstance().service.updateDeviceToken(updateDeviceRequest)
                // The empty complete handler and null error handler mean neither the result nor a
                // failure is acted on.
                call.enqueue(MyCallBack(
                    completeHandler = {},
                    errorHandler = null
                ))
            }
        }
    }

    /**
     * The token argument is unused because updateDeviceTokenToServer fetches the token again.
     */
    override fun onNewToken(token: String) {
        updateDeviceTokenToServer()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val isForeground = appInForeground(mContex)

        if (isForeground) {
            // Other type values send no broadcast, but the profile is still reloaded and the
            // notification still shown.
            when (remoteMessage.data[KEY_TYPE]) {
                NotificationType.MESSAGE.value -> {
                    val intent = Intent(BroadcastType.NEW_MESSAGE.value)
                    // A MESSAGE push must carry a numeric member_id, otherwise the !! or toInt
                    // throws.
                    intent.putExtra(BroadcastExtraKey.MEMBER_ID.value, remoteMessage.data[KEY_MEMBER_ID]!!.toInt())

                    LocalBroadcastManager.getInstance(mContex).sendBroadcast(intent)
                }

                NotificationType.VISITED.value -> {
                    val intent = Intent(BroadcastType.NEW_VISITOR.value)

                    LocalBroadcastManager.getInstance(mContex).sendBroadcast(intent)
                }
            }

            // reload user profile
            UserProfileManager.instance.reloadUserProfile()
        }

        // show notification

        val notification = MyNotificationManager.instance

        notification.alert = remoteMessage.data["alert"]
        // Missing badge or member_id values become null, while non-numeric strings throw
        // NumberFormatException.
        notification.badgeCount = remoteMessage.data[KEY_BADGE]?.toInt()
        notification.notiMemberId = remoteMessage.data[KEY_MEMBER_ID]?.toInt()
        notification.keyType = remoteMessage.data[KEY_TYPE]

        notification.showNotification()

    }

    /**
     * True only if a running process has this package name and foreground importance; a null
     * process list counts as background.
     */
    private fun appInForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses ?: return false
        return runningAppProcesses.any { it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
    }

}
