/*
 * Posts one app notification whose tap target depends on the notification kind, then updates the
 * launcher badge. Callers set alert, keyType, notiMemberId and badgeCount on the shared instance,
 * then call showNotification. It first picks the target Intent, then skips posting if the chat
 * with the sender is already open, and otherwise builds the notification, creates the channel on
 * Oreo and later, posts it and sets or clears the badge.
 */
package com.ralletia.manager.singleton

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ralletia.R
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.StatisticActivity
import com.ralletia.fragment.ChatRoomFragment
import com.ralletia.model.enum_.NotificationType
import me.leolin.shortcutbadger.ShortcutBadger

class MyNotificationManager {
    companion object {
        /**
         * One shared instance, so the fields below keep their values from one call to the next
         * until a caller overwrites them.
         */
        var instance: MyNotificationManager = MyNotificationManager()
    }

    /**
     * Read once when the instance is first created, so Contextor must already hold a context
     * before instance is first touched.
     */
    private val mContext: Context = Contextor.instance.context

    var alert: String? = null
    val icon = BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher)
    val defaultSoundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    /**
     * Null or 0 clears the launcher badge instead of setting it.
     */
    var badgeCount: Int? = null
    /**
     * Null or 0 counts as having no sender, which sends message taps to MainActivity.
     */
    var notiMemberId: Int? = null
    var keyType: String? = null

    fun showNotification() {
        var intent: Intent? = null

        if (keyType == NotificationType.MESSAGE.value) {
            val currentUserProfile = UserProfileManager.instance.getUserProfile()

            // A local copy lets the null and zero checks smart-cast, which the mutable property
            // itself cannot.
            val _notiMemberId = notiMemberId

            if (currentUserProfile != null && _notiMemberId != null && _notiMemberId != 0) {
                intent = Intent(mContext.applicationContext, ChatRoomActivity::class.java)
                // All branches use request code 0 with FLAG_UPDATE_CURRENT. A unique action makes
                // each chat Intent distinct, so a new chat notification does not overwrite the
                // extras of an earlier one. The other branches share one PendingIntent that each
                // new notification updates.
                intent.action = System.currentTimeMillis().toString()
                intent.putExtra("notiMemberId", _notiMemberId)
            } else {
                intent = Intent(mContext.applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else if (keyType == NotificationType.VISITED.value) {
            intent = Intent(mContext.applicationContext, MainActivity::class.java)
            intent.putExtra("extra-open-visitor-tab", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } else if (keyType == NotificationType.SWIPE_STAT.value) {
            if (UserProfileManager.instance.getUserProfile() != null) {
                intent = Intent(mContext.applicationContext, StatisticActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            } else {
                intent = Intent(mContext.applicationContext, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        } else {
            intent = Intent(mContext.applicationContext, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        val pIntent = PendingIntent.getActivity(mContext.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // If notiMemberId is null, this check never matches, so the notification is shown even
        // while a chat room is open.
        val currentMemberId = ChatRoomFragment.currentMemberId

        // 指定したtoのトークルームが開いている場合、通知を表示しない
        if (currentMemberId != null && currentMemberId == notiMemberId) {
            return
        }

        // build notification
        val builder = NotificationCompat.Builder(mContext, mContext.getString(R.string.app_name))
        builder.setSmallIcon(R.drawable.ic_notification_small)
        builder.setContentTitle(mContext.applicationContext.getString(R.string.app_name))
        builder.setContentText(alert)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setLargeIcon(icon)
        builder.setSound(defaultSoundUri)
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setContentIntent(pIntent)
        builder.setAutoCancel(true)

        val notification = builder.build()

        val nm = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel ID for notifications
            val channelId: String = mContext.getString(R.string.app_name)
            // Channel name
            val channelName: String = mContext.getString(R.string.app_name)

            val importance: Int = NotificationManager.IMPORTANCE_HIGH
            val nfChannel = NotificationChannel(channelId, channelName, importance)
            
            // Creating a channel that already exists does not add a second one, so this is
            // repeated on every call.
            nm.createNotificationChannel(nfChannel)
        }

        // The id is the current milliseconds cut to 32 bits, which may be negative. Each post
        // normally gets a new id and stacks instead of replacing the last one.
        nm.notify(System.currentTimeMillis().toInt(), notification)

        if (badgeCount != null && badgeCount != 0) {
            // On this manufacturer the count is attached to the posted notification. Other devices
            // set the count directly.
            if (Build.MANUFACTURER == "Xiaomi") {
                ShortcutBadger.applyNotification(mContext, notification, badgeCount!!);
            } else {
                ShortcutBadger.applyCount(mContext, badgeCount!!)
            }
        } else {
            ShortcutBadger.removeCount(mContext)
        }
    }
}
