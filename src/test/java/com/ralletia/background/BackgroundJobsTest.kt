/*
 * Exercises the app's background work under Robolectric: data pushes turned into notifications and
 * broadcasts, SMS-retriever OTP checks, the online-meet service timing out, purchase revalidation
 * at start, start-up sync of register params and stickers, alerts carried by server answers, and
 * batched uploads of swipes, visits and quotas. Each test sets up accounts over the StubServer API
 * through Jobs, launches MainActivity and logs in through the UI. It then calls the host entry
 * point directly and checks both the screen and what the server reports. fresh() and after()
 * bracket every test so the singletons, the shared receiver and the server carry nothing from one
 * test into the next.
 */
package com.ralletia.background

import android.app.NotificationManager
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import com.ralletia.MyFirebaseMessagingService
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs
import com.ralletia.account.Jobs.find
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.CreateAndResetPasswordActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.OTPactivity
import com.ralletia.activity.StatisticActivity
import com.ralletia.activity.VerifyByImageActivity
import com.ralletia.fragment.ChatRoomFragment
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.service.OnlineMeetForegroundService
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.enum_.Quota
import com.ralletia.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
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
    /**
     * A getter rather than a stored value, so each test reads the application context of its own
     * Robolectric run.
     */
    private val app: Context get() = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    /**
     * Actions the listener has heard, in arrival order; b1 compares the exact sequence, while b1's
     * push helper and b6 only count or look up entries.
     */
    private val heard = mutableListOf<String>()
    /**
     * One receiver object serves every test and may be registered under several filters at once;
     * the `!!` assumes every broadcast it hears carries an action.
     */
    private val listener = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { heard += intent.action!! }
    }

    @Before
    fun fresh() {
        // Clears the shared state that Jobs keeps before any screen of this test starts.
        Jobs.reset()
        SharedPreferencesManager.instance.isEverOpenTutorial = 1
        // A static field that would otherwise survive from an earlier test; b1 waits for it to
        // become 4, so a stale value could end that wait early.
        ChatRoomFragment.currentMemberId = null
    }

    @After
    fun after() {
        // Runs for every test, including those that never registered the listener, so one test's
        // registrations never reach the next.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(listener)
        StubServer.stop()
    }

    /** Starts the app and logs in a new Facebook member through the app's own login dialog. */
    private fun signedIn(token: String): MainActivity {
        // The account exists on the server before the app launches, so the login dialog finds a
        // member for this token; `also` hands back the activity after the login completes.
        Jobs.registerFacebook(token, "Bo")
        return Jobs.launchMain().also { Jobs.logInWithFacebook(it, token) }
    }

    @Test
    fun b1_pushesBroadcastReloadAndNotify() {
        signedIn("fb-b1")
        listOf(BroadcastType.NEW_MESSAGE, BroadcastType.NEW_VISITOR, BroadcastType.COMPLETE_RELOAD_USER_PROFILE).forEach {
            // The same receiver is registered once per action, so heard records all three kinds in
            // one list.
            LocalBroadcastManager.getInstance(app).registerReceiver(listener, IntentFilter(it.value))
        }
        // Firebase delivering a data push to the app's messaging service.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Delivers one data push and returns the intent its notification would start on a tap;
        // member_id is added only when given.
        fun push(type: String, memberId: String? = null): Intent {
            val data = mutableMapOf("type" to type, "alert" to "push $type", "badge" to "3")
            memberId?.let { data["member_id"] = it }
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build())
            // Each push should produce one profile-reload broadcast and one notification, so the
            // wait ends when the two counts match: after the first push, one reload and one
            // notification.
            TestApp.idleUntil(3000) { heard.count { it == BroadcastType.COMPLETE_RELOAD_USER_PROFILE.value } == notifications.size() }
            // Picks the notification by the text built from the push's alert; `single` requires
            // that each type goes through this helper only once.
            val posted = notifications.allNotifications.single { it.extras.getString("android.text") == "push $type" }
            return shadowOf(posted.contentIntent).savedIntent
        }

        // The member id arrives as the string "4" in the push data but must come out as the int
        // extra notiMemberId; the broadcast order shows a message push sends NEW_MESSAGE and then
        // the reload, and no NEW_VISITOR.
        val message = push("3", "4")
        assertEquals(ChatRoomActivity::class.java.name, message.component!!.className)
        assertEquals(4, message.getIntExtra("notiMemberId", 0))
        assertEquals(listOf(BroadcastType.NEW_MESSAGE.value, BroadcastType.COMPLETE_RELOAD_USER_PROFILE.value), heard)
        val visited = push("2")
        assertEquals(MainActivity::class.java.name, visited.component!!.className)
        assertTrue(visited.getBooleanExtra(MainActivity.EXTRA_OPEN_VISITOR_TAB, false))
        val stat = push("4")
        assertEquals(StatisticActivity::class.java.name, stat.component!!.className)
        // Type "1" and an unknown type such as "999" both open MainActivity without any special
        // extra.
        assertEquals(MainActivity::class.java.name, push("1").component!!.className)
        assertEquals(MainActivity::class.java.name, push("999").component!!.className)
        // Five pushes went through the helper, so five reloads are expected.
        assertEquals(5, heard.count { it == BroadcastType.COMPLETE_RELOAD_USER_PROFILE.value })

        // A tap opens the screen: the swipe statistics; the message's chat, and while it is open its pushes post no notification.
        val statistic = Robolectric.buildActivity(StatisticActivity::class.java, stat).setup().get()
        assertTrue(statistic.supportFragmentManager.findFragmentByTag("statisticFragment")!!.isResumed)
        Robolectric.buildActivity(ChatRoomActivity::class.java, message).setup()
        // waitFor returns the first non-null value, here the member id the open chat room reports.
        assertEquals(4, Jobs.waitFor { ChatRoomFragment.currentMemberId })
        // A message push for the member whose chat is open, sent without the helper because no
        // notification is expected.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("type" to "3", "member_id" to "4")).build())
        TestApp.idleUntil(1000)
        // Still five notifications: the push for the open chat posted none.
        assertEquals(5, notifications.size())
    }

    @Test
    fun b2_smsRetrieverCodeIsVerified() {
        // This test signs nobody in, so it starts the server itself; after() stops it as for every
        // other test.
        StubServer.start()
        val phone = "+66812349902"
        // The "forgot password" step opens the OTP screen for this number.
        val otp = Robolectric.buildActivity(OTPactivity::class.java, Intent(app, OTPactivity::class.java).putExtra("phoneNumber", phone)).setup().get()
        // Polls until the server has issued a code for this number, which happens once the OTP
        // screen has asked for one.
        val code = Jobs.waitFor { StubServer.lastOtp(phone) }
        TestApp.idleUntil(1000)
        // Play services delivering the retrieved SMS.
        shadowOf(otp.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your Ralletia code: $code\nFA+9qCX9VSu"))
        // A successful match of the code moves on to the password screen, which gets the phone
        // number and a non-empty smsToken.
        val next = Jobs.waitFor { shadowOf(otp).nextStartedActivity }
        assertEquals(CreateAndResetPasswordActivity::class.java.name, next.component!!.className)
        assertEquals(phone, next.getStringExtra("phoneNumber"))
        assertTrue(next.getStringExtra("smsToken")!!.isNotEmpty())
    }

    @Test
    fun b3_onlineMeetTimesOutToOffline() {
        // A two-second online-meet timeout on the server keeps the wait for the service to stop
        // short.
        TestApp.serverWithParams("online_meet_timeout_seconds" to 2)
        val main = signedIn("fb-b3")
        val token = UserProfileManager.instance.userProfile!!.accessToken
        // Going online: the meet tab, its button again, a topic in the sheet, then "find friend".
        repeat(2) { main.find<View>(R.id.findFriendTabButton).performClick(); TestApp.idleUntil(500) }
        val meet = main.supportFragmentManager.findFragmentByTag("findFriendFragment")!!
        // The topic sheet is a DialogFragment in the meet fragment's child fragment manager; its
        // view is non-null once shown.
        val sheet = Jobs.waitFor { (meet.childFragmentManager.findFragmentByTag("CreateTopicDialogFragment") as? DialogFragment)?.view }
        // Picks the first topic in the sheet's list.
        Jobs.waitFor { sheet.find<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Online, the meet button pulses without end: from here frames come as the clock moves (TestApp.idleUntil).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        sheet.find<View>(R.id.findFriendButton).performClick()
        // Skips any other started service and takes the intent flagged "first-start";
        // nextStartedService consumes each intent it returns.
        val start = Jobs.waitFor { shadowOf(main).nextStartedService?.takeIf { it.getBooleanExtra("first-start", false) } }
        assertEquals(View.VISIBLE, main.find<View>(R.id.onlineMeetAppHead).visibility)
        // The server now records an online-meet topic for this member.
        assertFalse(Jobs.api("get_user_profile", "access_token" to token).getJSONObject("data").isNull("current_online_meet_topic_id"))

        // Android running the started service until its timeout (which the service reads once, on its first start in the JVM).
        val service = Robolectric.buildService(OnlineMeetForegroundService::class.java, start).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // The profile's topic id turning null marks the end of online mode after the timeout.
        Jobs.waitFor { UserProfileManager.instance.userProfile!!.takeIf { it.onlineMeetTopicID == null } }
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(View.GONE, main.find<View>(R.id.onlineMeetAppHead).visibility)
        assertTrue(Jobs.api("get_user_profile", "access_token" to token).getJSONObject("data").isNull("current_online_meet_topic_id"))
    }

    @Test
    fun b4_unacknowledgedPurchasesRevalidatedAtStart() {
        // Clears products and queued purchases left in the billing object by other tests; the test
        // clears it again at its end.
        BillingClient.StandIn.reset()
        // Prices are in micros: 35_000_000 micros is 35 THB.
        BillingClient.StandIn.addProduct("coin_100", BillingClient.ProductType.INAPP, "THB 35", 35_000_000, "THB")
        BillingClient.StandIn.addProduct("vip_1_month", BillingClient.ProductType.SUBS, "THB 199", 199_000_000, "THB")
        val main = signedIn("fb-b4")
        val token = UserProfileManager.instance.userProfile!!.accessToken
        // The store took payment for both earlier, but the app went away before validating them.
        val store = BillingClient.newBuilder(app).build()
        // For each product: query its details, queue the purchase token for the next flow, record
        // on the server that this token was paid for the product, then launch the flow from the
        // app's screen.
        for ((product, type) in listOf("coin_100" to BillingClient.ProductType.INAPP, "vip_1_month" to BillingClient.ProductType.SUBS)) {
            store.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(
                QueryProductDetailsParams.Product.newBuilder().setProductId(product).setProductType(type).build())).build()) { _, found ->
                BillingClient.StandIn.purchaseOnNextFlow("paid-$product")
                StubServer.paidOnPlay("paid-$product", product)
                store.launchBillingFlow(main, BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(found.productDetailsList[0]).build())).build())
            }
            // Lets the details callback and the purchase it starts finish before the next product
            // begins.
            TestApp.idleUntil(300)
        }
        // The app's screen goes away before it validates either purchase.
        main.finish()

        // A fresh start must find the unacknowledged purchases and validate them; 100 coins
        // credited shows the coin purchase went through.
        Jobs.launchMain()
        assertTrue(TestApp.idleUntil(8000) { UserProfileManager.instance.userProfile!!.remainingCoin == 100 })
        val owned = mutableListOf<Purchase>()
        // Owned purchases of both types gather into one list.
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS))
            store.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build()) { _, list -> owned += list }
        // The wait ends once the subscription is the only thing still owned and is acknowledged;
        // consumed coins no longer show as owned.
        TestApp.idleUntil(2000) { owned.singleOrNull()?.isAcknowledged == true }
        assertEquals(listOf("vip_1_month"), owned.single().products) // the coins consumed, the subscription acknowledged
        assertTrue(owned.single().isAcknowledged)
        assertEquals("active", Jobs.api("get_user_profile", "access_token" to token).getJSONObject("data").getJSONObject("subscription").getString("state"))
        BillingClient.StandIn.reset()
    }

    @Test
    fun b5_startSyncsRegisterParamsAndStickers() {
        // A launch with no login is enough for this start-up sync.
        Jobs.launchMain()
        // Waits until both the sticker sets and the register params have arrived.
        Jobs.waitFor { SharedPreferencesManager.instance.stickerSets?.takeIf { RegisterParamsManager.instance.registerParams != null } }
        // The params must also be stored in shared preferences, which is what the next start
        // reads.
        val stored = SharedPreferencesManager.instance.registerParams!!
        assertEquals(5, stored.uploadSwipeMemberThreshold)
        assertEquals(listOf(1, 2), SharedPreferencesManager.instance.stickerSets!!.map { it.id })
        // The next start (a new process) reads them back before any answer.
        RegisterParamsManager.instance = RegisterParamsManager()
        assertEquals(5, RegisterParamsManager.instance.registerParams!!.uploadSwipeMemberThreshold)
    }

    @Test
    fun b6_blockAlertAndCoinAlertFromAnswers() {
        val main = signedIn("fb-b6")
        val me = UserProfileManager.instance.userProfile!!
        LocalBroadcastManager.getInstance(app).registerReceiver(listener, IntentFilter(BroadcastType.COIN_ALERT.value))
        // Block: three members block this one; the next feed load is refused with the block.
        for (i in 1..3) Jobs.api("block_member", "access_token" to Jobs.registerFacebook("fb-b6-$i", "B$i"), "id" to me.id)
        main.reloadShowingFeed()
        // Confirming the block dialog sets the member status to 2 and opens image verification.
        Jobs.click(Jobs.waitFor { Jobs.alert(main.supportFragmentManager, "blockDialog") }, R.id.btnOK)
        assertEquals(2, UserProfileManager.instance.status)
        assertEquals(VerifyByImageActivity::class.java.name, Jobs.waitFor { shadowOf(main).nextStartedActivity }.component!!.className)
        // Alert: verification passed, so the next answer (a profile reload) carries an alert; OK marks it read.
        Jobs.api("submit_photo_verification", "access_token" to me.accessToken, "photo" to Jobs.PHOTO)
        UserProfileManager.instance.reloadUserProfile()
        Jobs.click(Jobs.waitFor { Jobs.alert(main.supportFragmentManager) }, R.id.btnOK)
        TestApp.idleUntil(1000)
        // Confirming the alert tells the server, whose profile answer then carries no alert.
        assertFalse(Jobs.api("get_user_profile", "access_token" to me.accessToken).has("alert"))
        // Coin alert: an order of the web page paid (the provider reports it paid); the next answer carries the coin alert.
        fun get(path: String) = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url("http://127.0.0.1:18080/payment/$path").build()).execute().body!!.string()
        // Takes the order number out of the page the order request returns: for a page containing
        // "order=42" the result is "42".
        val order = Regex("order=(\\d+)").find(get("create_mol_order.php?access_token=${me.accessToken}&transaction_type_id=311&pay_method=truemoney"))!!.groupValues[1]
        // The server marks the order as paid before the payment page is requested.
        StubServer.payOrder(order)
        get("pay.php?order=$order")
        // The reload is the next answer, which carries the coin alert heard as a COIN_ALERT
        // broadcast.
        UserProfileManager.instance.reloadUserProfile()
        assertTrue(TestApp.idleUntil(3000) { BroadcastType.COIN_ALERT.value in heard })
        assertEquals(100, UserProfileManager.instance.userProfile!!.remainingCoin)
    }

    @Test
    fun b7_batchedSwipesVisitsAndQuotas() {
        // Two other accounts, a and b, with display names "a" and "b" taken from their tokens'
        // last character.
        val (a, b) = listOf("fb-b7-a", "fb-b7-b").map { Jobs.registerFacebook(it, it.takeLast(1)) }
        fun id(token: String) = Jobs.api("get_user_profile", "access_token" to token).getJSONObject("data").getInt("id")
        fun wins(token: String) = Jobs.api("get_swipe_stat", "access_token" to token).getJSONObject("data").getInt("win_count")
        // The card tab is opened at launch, and the login follows on that same screen.
        val controller = TestApp.launch { putExtra(MainActivity.EXTRA_OPEN_CARD_TAB, true) }
        Jobs.registerFacebook("fb-b7", "Vi")
        Jobs.logInWithFacebook(controller.get() as MainActivity, "fb-b7")
        val me = UserProfileManager.instance.userProfile!!
        // Swipes, as the card view records them: sent at every threshold (5) and when the card view stops.
        repeat(4) { MemberManager.cardFeedInstance.addSwipeData(id(a), id(b)) }
        TestApp.idleUntil(500)
        assertEquals(0, wins(a))
        // The fifth swipe fills the batch, and all five are sent: wins(a) goes from 0 to 5.
        MemberManager.cardFeedInstance.addSwipeData(id(a), id(b))
        assertTrue(TestApp.idleUntil(3000) { wins(a) == 5 })
        repeat(2) { MemberManager.cardFeedInstance.addSwipeData(id(a), id(b)) }
        // Stopping the card view sends the two swipes still held: 5 + 2 = 7.
        controller.pause().stop()
        assertTrue(TestApp.idleUntil(3000) { wins(a) == 7 })
        // Profile visits, as the member profile records them: sent as one batch of 20.
        fun visits() = Jobs.api("get_visitor_member_list", "access_token" to b).getJSONArray("data")
        // Nineteen visits stay below the batch of 20, so the visitor list on the server stays
        // empty.
        repeat(19) { SharedPreferencesManager.instance.setVisitedIdList(id(b)) }
        TestApp.idleUntil(500)
        assertEquals(0, visits().length())
        SharedPreferencesManager.instance.setVisitedIdList(id(b))
        assertTrue(TestApp.idleUntil(3000) { visits().length() == 1 })
        // The twenty visits arrive as one visitor row with a count of 20, and the local list is
        // cleared.
        assertEquals(20, visits().getJSONObject(0).getInt("visit_count"))
        assertNull(SharedPreferencesManager.instance.getVisitedIdList())
        // Quotas: a chat created counts down locally; the server learns the count at every threshold (2).
        fun serverChats() = Jobs.api("get_user_profile", "access_token" to me.accessToken).getJSONObject("data").getInt("remaining_create_chat")
        val before = serverChats()
        UserProfileManager.instance.decreaseRemainingQuota(Quota.CREATECHAT)
        val left = UserProfileManager.instance.userProfile!!.remainingCreateChat!!
        // The server is told only at even counts, so an odd count is taken down once more: 5 gives
        // 4 with one decrement, 4 gives 3 and then 2.
        if (left % 2 != 0) UserProfileManager.instance.decreaseRemainingQuota(Quota.CREATECHAT)
        val synced = UserProfileManager.instance.userProfile!!.remainingCreateChat!!
        assertTrue(TestApp.idleUntil(3000) { serverChats() == synced })
        assertTrue(synced < before)
    }
}
