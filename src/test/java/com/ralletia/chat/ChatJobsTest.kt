package com.ralletia.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs.waitFor
import com.ralletia.chat.Chats.account
import com.ralletia.chat.Chats.chatRoom
import com.ralletia.chat.Chats.controller
import com.ralletia.chat.Chats.dialog
import com.ralletia.chat.Chats.list
import com.ralletia.chat.Chats.main
import com.ralletia.chat.Chats.me
import com.ralletia.chat.Chats.send
import com.ralletia.chat.Chats.start
import com.ralletia.chat.Chats.tab
import com.ralletia.chat.Chats.texts
import com.ralletia.account.Jobs
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.fragment.ChatRoomFragment
import com.ralletia.fragment.VisitMemberFragment
import com.ralletia.fragment.dialog.RateAppDialog
import com.ralletia.manager.singleton.SocketIOManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Steps the chat and meet job tests share: the app's user (Amy) logs in through the app; other accounts act through the server. */
object Chats {
    var id = ""
    lateinit var controller: ActivityController<out Activity>
    val opened = mutableListOf<ActivityController<out Activity>>()
    val main get() = controller.get() as MainActivity
    val me get() = UserProfileManager.instance.userProfile!!

    fun setUp() {
        id = System.nanoTime().toString()
        Jobs.reset()
        SocketIOManager.instance = SocketIOManager()
        SocketIOManager.groupChatInstance = SocketIOManager()
    }

    /** Screens and sockets of a finished test would call into the next one. */
    fun tearDown() {
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        SocketIOManager.instance.disconnect()
        SocketIOManager.groupChatInstance.disconnect()
    }

    /** Another account: its token and member id. */
    fun account(name: String): Pair<String, Int> {
        val token = Jobs.registerFacebook("fb-$name-$id", name)
        return token to Jobs.api("get_user_profile", "access_token" to token).getJSONObject("data").getInt("id")
    }

    fun send(token: String, to: Int, text: String, meetTopic: Int? = null) =
        Jobs.api("send_message", "access_token" to token, "member_id" to to, "type" to "T", "message" to text, "meet_topic_id" to meetTopic)

    /** Amy logs in through the app's login dialog; [before] runs on her account first. */
    fun start(before: (String) -> Unit = {}) {
        before(Jobs.registerFacebook("fb-Amy-$id", "Amy"))
        controller = TestApp.launch { putExtra(MainActivity.EXTRA_OPEN_CARD_TAB, true) }.also { opened.add(it) }
        Jobs.logInWithFacebook(main, "fb-Amy-$id")
    }

    fun tab(item: Int) {
        main.findViewById<BottomNavigationView>(R.id.navigationBar).selectedItemId = item
    }

    fun list(activity: Activity, id: Int, rows: Int) =
        waitFor { activity.findViewById<RecyclerView>(id)?.takeIf { it.childCount == rows } }

    fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** Builds the screen [intent] starts, as Android would. */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).also { opened.add(it) }.setup().get()

    /** The chat room screen a tap started, and its fragment. */
    fun chatRoom(from: Activity): Pair<ChatRoomActivity, ChatRoomFragment> {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(ChatRoomActivity::class.java.name, intent.component!!.className)
        val room = open(ChatRoomActivity::class.java, intent)
        return room to waitFor { room.supportFragmentManager.findFragmentByTag("chatRoomFragment") as? ChatRoomFragment }
    }

    fun dialog(fm: FragmentManager, tag: String) =
        waitFor { (fm.findFragmentByTag(tag) as? DialogFragment)?.view }
}

/** Chat jobs C1-C5 from the program's start. A phone-sized screen, so the chat list shows both of its lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class ChatJobsTest {
    @Before
    fun setUp() = Chats.setUp()

    @After
    fun tearDown() = Chats.tearDown()

    /** The newest message between [token]'s account and [other], as the server keeps it. */
    private fun lastMessage(token: String, other: Int) =
        Jobs.api("get_messages", "access_token" to token, "member_id" to other).getJSONObject("data").getJSONArray("messages").optJSONObject(0)

    private fun sendText(room: Activity, text: String) {
        room.findViewById<EditText>(R.id.edtChatBox).setText(text)
        room.findViewById<View>(R.id.btnSendMessage).performClick()
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun c1_chatListNewestFirstWithUnread() {
        val (ben, benId) = account("Ben")
        val (cat, catId) = account("Cat")
        val (dan, _) = account("Dan")
        start()
        // Ben and Cat get a reply (their rooms become active) and write again; Dan only writes (a new, inactive room).
        send(ben, me.id, "hi"); send(me.accessToken, benId, "hey Ben"); send(ben, me.id, "Ben again")
        send(cat, me.id, "hi"); send(me.accessToken, catId, "hey Cat"); send(cat, me.id, "Cat 1"); send(cat, me.id, "Cat 2")
        send(dan, me.id, "hi from Dan")

        tab(R.id.item_message)
        val active = list(main, R.id.activeChatRecyclerView, 2)
        assertEquals(listOf("Cat", "Ben"), texts(active, R.id.tvDisplayName))
        assertEquals(listOf("3", "2"), texts(active, R.id.tvMessageCount))
        assertEquals(listOf("Dan"), texts(list(main, R.id.inActiveChatRecyclerView, 1), R.id.tvDisplayName))
        // On the phone's screen both lists show whole rows: names, last messages and counts.
        for (row in listOf(active.getChildAt(0), active.getChildAt(1)))
            assertTrue(listOf(R.id.tvDisplayName, R.id.tvRecentMessage, R.id.tvMessageCount).all { TestApp.shown(row.findViewById(it)) })
        val newChats = main.findViewById<RecyclerView>(R.id.inActiveChatRecyclerView)
        assertTrue(TestApp.shown(newChats.getChildAt(0)) && newChats.getChildAt(0).width * 2 < newChats.width)
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyView).visibility)
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun c2_chatInRoomBySocketAndByHttp() {
        val (ben, benId) = account("Ben")
        start()
        send(ben, me.id, "hi Amy")
        tab(R.id.item_message)
        list(main, R.id.inActiveChatRecyclerView, 1).getChildAt(0).performClick()
        val (room, fragment) = chatRoom(main)
        assertTrue(TestApp.idleUntil { SocketIOManager.instance.isIOJoinRoom })
        // No own ad on this server: no banner under the header.
        assertEquals(View.GONE, room.findViewById<View>(R.id.ralletiaAdsView).visibility)

        // Text and a sticker go over the joined socket; the room shows them from the server's broadcast.
        sendText(room, "hello over the socket")
        assertTrue(TestApp.idleUntil { fragment.chatRoom.messages.firstOrNull()?.message == "hello over the socket" })
        assertEquals("hello over the socket", lastMessage(ben, me.id).getString("message"))
        room.findViewById<View>(R.id.btnSticker).performClick()
        val stickers = waitFor { room.findViewById<RecyclerView>(R.id.rvSticker).takeIf { it.childCount > 0 } }
        // Both sticker sets' tabs show, so either can be picked.
        assertTrue(TestApp.shown(room.findViewById<RecyclerView>(R.id.rvStickerTabs).getChildAt(1)))
        // With the sticker bar open both messages still show whole.
        val messages = room.findViewById<RecyclerView>(R.id.messageRecyclerView)
        assertTrue(messages.childCount == 2 && (0 until 2).all { TestApp.shown(messages.getChildAt(it).findViewById(R.id.tvMessage)) })
        repeat(2) { stickers.getChildAt(0).performClick(); TestApp.idleUntil(300) }
        assertTrue(TestApp.idleUntil { lastMessage(ben, me.id).getString("type") == "S" })

        // The other side's message and read mark arrive by the socket.
        send(ben, me.id, "from Ben")
        assertTrue(TestApp.idleUntil { fragment.chatRoom.messages.firstOrNull()?.message == "from Ben" })
        val readBefore = fragment.chatRoom.lastReadDate
        Jobs.api("read_messages", "access_token" to ben, "room_id" to fragment.chatRoom.id)
        assertTrue(TestApp.idleUntil { fragment.chatRoom.lastReadDate != readBefore })

        // Back from Ben's profile, the room hears the socket again.
        room.findViewById<View>(R.id.topAppbarDisplayNameBox).performClick()
        val profile = shadowOf(room).nextStartedActivityForResult
        Chats.opened.last().pause()
        assertTrue(TestApp.idleUntil { !SocketIOManager.instance.isConnected() }) // the socket closes while the profile shows
        shadowOf(room).receiveResult(profile.intent, Activity.RESULT_CANCELED, null)
        Chats.opened.last().resume()
        assertTrue(TestApp.idleUntil { SocketIOManager.instance.isIOJoinRoom })
        send(ben, me.id, "after the profile")
        assertTrue(TestApp.idleUntil { fragment.chatRoom.messages.firstOrNull()?.message == "after the profile" })

        // With the socket down the message goes by HTTP.
        SocketIOManager.instance.disconnect()
        sendText(room, "hello over http")
        assertTrue(TestApp.idleUntil { lastMessage(ben, me.id).getString("message") == "hello over http" })
        assertEquals(benId, fragment.chatRoom.member.id)
    }

    @Test
    fun c3_newChatsWithinTheDailyQuota() {
        val others = listOf("Ben", "Cat", "Dan").map { account(it) }
        // Two of five creations left today: the next one is the third, which the rate-the-app step gates.
        start { Jobs.api("update_remaining_quota", "access_token" to it, "remaining_create_chat" to 2,
            "remaining_free_location_feed" to 2, "remaining_quota_expire_date" to "2099-01-01 00:00:00") }

        // A chat opened for a member without a room (as a push tap does) starts it with the first message.
        fun newChat(member: Int): Pair<ChatRoomActivity, ChatRoomFragment> {
            val room = Chats.open(ChatRoomActivity::class.java, Intent(main, ChatRoomActivity::class.java).putExtra("notiMemberId", member))
            val fragment = waitFor { room.supportFragmentManager.findFragmentByTag("chatRoomFragment") as? ChatRoomFragment }
            TestApp.idleUntil(500)
            sendText(room, "hello")
            return room to fragment
        }

        val (_, first) = newChat(others[0].second)
        val rate = waitFor { first.childFragmentManager.findFragmentByTag("RateAppDialog") as? RateAppDialog }
        assertNull(first.chatRoom.id)
        rate.requireView().findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(TestApp.idleUntil { first.chatRoom.id != null })

        val (_, second) = newChat(others[1].second)
        assertTrue(TestApp.idleUntil { second.chatRoom.id != null })
        assertEquals(0, me.remainingCreateChat)

        // Past the quota the app says so and sends nothing.
        val (_, third) = newChat(others[2].second)
        assertNotNull(waitFor { third.childFragmentManager.findFragmentByTag("AlertDialog") })
        TestApp.idleUntil(500)
        assertNull(third.chatRoom.id)
        assertNull(lastMessage(others[2].first, me.id))
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun c4_visitorsTabUnlocksAVisitorWithCoins() {
        val (ben, _) = account("Ben")
        start {
            Jobs.api("visit_member", "access_token" to ben, "visited_id_list" to org.json.JSONArray(listOf(
                Jobs.api("get_user_profile", "access_token" to it).getJSONObject("data").getInt("id"))))
            StubServer.paidOnPlay("buy-${Chats.id}", "coin_100")
            Jobs.api("validate_googleplay_purchasing", "access_token" to it, "token" to "buy-${Chats.id}", "mode" to "coin", "google_product_id" to "coin_100")
        }
        tab(R.id.item_message)
        waitFor { main.findViewById<View>(R.id.visitTabView) }.performClick()
        // Row 0 offers VIP; Ben's row is locked until 208 is paid.
        val visitors = list(main, R.id.recyclerView, 2)
        assertTrue(visitors.getChildAt(1).findViewById<TextView>(R.id.descriptionTextView).text.startsWith("Visits: 1 ·"))
        visitors.getChildAt(1).performClick()
        val visitorTab = main.supportFragmentManager.findFragmentByTag("chatListFragment")!!.childFragmentManager.fragments.first { it is VisitMemberFragment }
        val useCoin = dialog(visitorTab.childFragmentManager, "UseCoinDialogFragment")
        assertEquals("2", useCoin.findViewById<TextView>(R.id.tvCoinUsePrice).text.toString())
        useCoin.findViewById<View>(R.id.boxUseCoin).performClick()
        assertEquals("This feature costs 2 diamonds", useCoin.findViewById<TextView>(R.id.tvConfirmUseCoinDialogDes).text.toString())
        useCoin.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == MemberProfileActivity::class.java.name } }
        assertEquals(98, me.remainingCoin)
        assertEquals(1, Jobs.api("get_visitor_member_list", "access_token" to me.accessToken)
            .getJSONArray("data").getJSONObject(0).getInt("unlocked"))
    }

    @Test
    fun c5_blockAndReportFromTheChat() {
        val (ben, benId) = account("Ben")
        start()
        send(ben, me.id, "hi"); send(me.accessToken, benId, "hey Ben")
        tab(R.id.item_message)
        list(main, R.id.activeChatRecyclerView, 1).getChildAt(0).performClick()
        val (room, _) = chatRoom(main)

        room.findViewById<View>(R.id.btnBlockMember).performClick()
        dialog(room.supportFragmentManager, "moreActionBottomSheetDialog").findViewById<View>(R.id.btnBlockAndReport).performClick()
        val block = dialog(room.supportFragmentManager, "blockMemberDialog")
        TestApp.touch(block.findViewById(R.id.cbBlockReason1))
        TestApp.touch(block.findViewById(R.id.btnBlock))
        // The success alert tells of the block.
        val alert = dialog(room.supportFragmentManager, "AlertDialog")
        assertEquals(room.getString(R.string.block_member_block_success), alert.findViewById<TextView>(R.id.tvAlertTitle).text.toString())
        assertEquals(room.getString(R.string.block_member_alert_dialog_des), alert.findViewById<TextView>(R.id.tvAlertMessage).text.toString())
        alert.findViewById<View>(R.id.btnOK).performClick()
        assertTrue(room.isFinishing)

        // Back on the chat list the room is gone, here and on the server.
        controller.pause().resume()
        TestApp.idleUntil(3000) { main.findViewById<RecyclerView>(R.id.activeChatRecyclerView).childCount == 0 }
        assertEquals(0, main.findViewById<RecyclerView>(R.id.activeChatRecyclerView).childCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(0, Jobs.api("get_chat_rooms", "access_token" to me.accessToken, "active" to 1).getJSONArray("data").length())
        assertEquals(0, send(ben, me.id, "still there?").getInt("res_code"))
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun c6_roomPagesBackWhenReopenedAndOpensOffline() {
        val (cat, _) = account("Cat")
        start()
        // One message more than a page (20): the first opening shows a page.
        repeat(21) { send(cat, me.id, "Cat $it") }
        tab(R.id.item_message)
        fun open(): ChatRoomFragment {
            list(main, R.id.inActiveChatRecyclerView, 1).getChildAt(0).performClick()
            return chatRoom(main).second.also { TestApp.idleUntil { it.requireView().findViewById<View>(R.id.btnSendMessage).isEnabled } }
        }
        fun close() = Chats.opened.removeAt(Chats.opened.size - 1).pause().stop().destroy()
        assertEquals(20, open().chatRoom.messages.size)
        close()
        // Opened again with nothing newer, the room still pages back to the oldest message.
        val room = open()
        room.requireView().findViewById<RecyclerView>(R.id.messageRecyclerView).scrollToPosition(19)
        assertTrue(TestApp.idleUntil { room.chatRoom.messages.size == 21 })
        close()
        // With the server out of reach the room still opens for writing.
        StubServer.stop()
        val offline = open().requireView()
        assertTrue(offline.findViewById<View>(R.id.btnSendMessage).isEnabled && offline.findViewById<View>(R.id.btnSticker).isEnabled)
    }
}
