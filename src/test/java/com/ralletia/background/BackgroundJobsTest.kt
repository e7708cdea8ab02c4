package com.ralletia.background

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import com.ralletia.MyFirebaseMessagingService
import com.ralletia.TestApp
import com.ralletia.account.Jobs
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.CreateAndResetPasswordActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.OTPactivity
import com.ralletia.activity.StatisticActivity
import com.ralletia.fragment.ChatRoomFragment
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The background jobs B1-B7, each driven by a short stand-in for the host that calls it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app: Context get() = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    private val heard = mutableListOf<String>()
    private val listener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { heard += intent.action!! }
    }

    @Before
    fun fresh() {
        Jobs.reset()
        SharedPreferencesManager.instance.isEverOpenTutorial = 1
        ChatRoomFragment.currentMemberId = null
    }

    @After
    fun defaultServer() = StubServer.stop()

    /** Starts the app and logs in a new Facebook member through the app's own login dialog. */
    private fun signedIn(token: String): MainActivity {
        Jobs.registerFacebook(token, "Bo")
        return Jobs.launchMain().also { Jobs.logInWithFacebook(it, token) }
    }

    @Test
    fun b1_pushesBroadcastReloadAndNotify() {
        val main = signedIn("fb-b1")
        listOf(BroadcastType.NEW_MESSAGE, BroadcastType.NEW_VISITOR, BroadcastType.COMPLETE_RELOAD_USER_PROFILE).forEach {
            LocalBroadcastManager.getInstance(app).registerReceiver(listener, IntentFilter(it.value))
        }
        // Firebase delivering a data push to the app's messaging service.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun push(type: String, memberId: String? = null): Intent {
            val data = mutableMapOf("type" to type, "alert" to "push $type", "badge" to "3")
            memberId?.let { data["member_id"] = it }
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
            TestApp.idleUntil(3000) { heard.count { it == BroadcastType.COMPLETE_RELOAD_USER_PROFILE.value } == notifications.size() }
            val posted = notifications.allNotifications.single { it.extras.getString("android.text") == "push $type" }
            return shadowOf(posted.contentIntent).savedIntent
        }

        val message = push("3", "4")
        assertEquals(ChatRoomActivity::class.java.name, message.component!!.className)
        assertEquals(4, message.getIntExtra("notiMemberId", 0))
        assertEquals(listOf(BroadcastType.NEW_MESSAGE.value, BroadcastType.COMPLETE_RELOAD_USER_PROFILE.value), heard)
        val visited = push("2")
        assertEquals(MainActivity::class.java.name, visited.component!!.className)
        assertTrue(visited.getBooleanExtra(MainActivity.EXTRA_OPEN_VISITOR_TAB, false))
        assertEquals(StatisticActivity::class.java.name, push("4").component!!.className)
        assertEquals(MainActivity::class.java.name, push("1").component!!.className)
        assertEquals(MainActivity::class.java.name, push("999").component!!.className)
        assertEquals(5, heard.count { it == BroadcastType.COMPLETE_RELOAD_USER_PROFILE.value })

        // A tap on the message notification opens that member's chat; while it is open, its pushes post no notification.
        val chat = Robolectric.buildActivity(ChatRoomActivity::class.java, message).setup().get()
        Jobs.waitFor { ChatRoomFragment.currentMemberId }
        assertEquals(4, ChatRoomFragment.currentMemberId)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("type" to "3", "member_id" to "4")).build())
        TestApp.idleUntil(1000)
        assertEquals(5, notifications.size())
        LocalBroadcastManager.getInstance(app).unregisterReceiver(listener)
        chat.finish()
        main.finish()
    }

    @Test
    fun b2_smsRetrieverCodeIsVerified() {
        StubServer.start()
        val phone = "+66812349902"
        // The "forgot password" step opens the OTP screen for this number.
        val otp = Robolectric.buildActivity(OTPactivity::class.java, Intent(app, OTPactivity::class.java).putExtra("phoneNumber", phone)).setup().get()
        val code = Jobs.waitFor { StubServer.lastOtp(phone) }
        TestApp.idleUntil(1000)
        // Play services delivering the retrieved SMS.
        shadowOf(otp.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Ralletia code: $code\nFA+9qCX9VSu"))
        val next = Jobs.waitFor { shadowOf(otp).nextStartedActivity }
        assertEquals(CreateAndResetPasswordActivity::class.java.name, next.component!!.className)
        assertEquals(phone, next.getStringExtra("phoneNumber"))
        assertTrue(next.getStringExtra("smsToken")!!.isNotEmpty())
    }
}
