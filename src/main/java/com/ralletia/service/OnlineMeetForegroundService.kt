/*
 * Runs a foreground service that shows an online-meet notification and ends the meet after a
 * timeout. The first start command with the first-start flag builds the notification and starts a
 * coroutine timer. Any later command restarts that timer, and a first command without the flag
 * cancels the timer and stops the service. When the timer runs out, it sends
 * STOP_ONLINE_MEET_SERVICE_ACTION as a local broadcast and stops the service. The timer job is the
 * only state shared between commands.
 */
package com.ralletia.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.RingtoneManager
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralletia.R
import com.ralletia.activity.MainActivity
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OnlineMeetForegroundService : Service() {
    private var timer: Job? = null

    companion object {
        const val STOP_ONLINE_MEET_SERVICE_ACTION = "stop-online-meet-service-action"
        const val FIRST_START = "first-start"
        /**
         * Read once when the companion is initialized; elvis binds looser than multiplication, so
         * with no register params the fallback is 60 × 60 = 3600 seconds.
         */
        private val SHOW_NOTIFICATION_TIME_SECONDS =
            RegisterParamsManager.instance.registerParams?.onlineMeetTimeoutSeconds ?: 60L * 60L
    }

    private fun start() {
        val context = Contextor.instance.getContext()
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val onlineMeetTopicName = UserProfileManager.instance.getUserProfile()?.onlineMeetTopicName
        val mainActivityIntent = Intent(context.applicationContext, MainActivity::class.java)

        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with request code 0 and updates its
        // extras, and FLAG_IMMUTABLE prevents the receiver from changing it.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context.applicationContext, 0,
            mainActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "online_notification")
            .setContentTitle(getString(R.string.service_online_notification_title))
            .setContentText(onlineMeetTopicName)
            .setSound(defaultSoundUri)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentIntent(pendingIntent)
            .build()

        // Notification id 1 is fixed, so restarting the service replaces the same notification
        // rather than adding another.
        startForeground(1, notification)

        timer = launchNewJob()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { intent ->
            val isFirstStart = intent.getBooleanExtra(FIRST_START, false)
            // startId counts start requests within this service instance, so the first request
            // sent with FIRST_START true arrives as startId 1 and runs start().
            if (startId == 1 && isFirstStart) {
                start()
            } else if (startId > 1) {
                timer?.cancel()
                timer = launchNewJob()
            } else {
                timer?.cancel()
                stopSelf()
            }
        }

        // START_STICKY may bring the service back with a null intent, which the let block skips,
        // so no timer starts then.
        return START_STICKY
    }

    // Ends the online meet after the timeout: notifies listeners and stops the service.
    private fun launchNewJob(): Job = GlobalScope.launch(Dispatchers.Default) {
        // Seconds are converted to milliseconds (3600 → 3,600,000); a cancel() during this delay
        // ends the job before the broadcast is sent.
        delay(SHOW_NOTIFICATION_TIME_SECONDS * 1000)
        LocalBroadcastManager.getInstance(Contextor.instance.getContext())
            .sendBroadcast(Intent(STOP_ONLINE_MEET_SERVICE_ACTION))
        stopSelf()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
