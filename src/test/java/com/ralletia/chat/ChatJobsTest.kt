package com.ralletia.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.fragment.ChatRoomFragment
import com.ralletia.fragment.dialog.RateAppDialog
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.SocketIOManager
import com.ralletia.manager.singleton.UserProfileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Chat jobs C1-C5 from the program's start: the app's user (Amy) and other accounts acting through the stand-in server. */
// A phone-sized screen, so the chat list shows both of its lists.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class ChatJobsTest {
    private val id = System.nanoTime().toString()
    private lateinit var controller: ActivityController<out Activity>
    private val main get() = controller.get() as MainActivity
    private val me get() = UserProfileManager.instance.userProfile!!

    @org.junit.After
    fun tearDown() {
        SocketIOManager.instance.disconnect()
        SocketIOManager.groupChatInstance.disconnect()
    }

    @Before
    fun setUp() {
        Jobs.reset()
        SharedPreferencesManager.instance.isEverOpenTutorial = 1
        SocketIOManager.instance = SocketIOManager()
        SocketIOManager.groupChatInstance = SocketIOManager()
    }

    /** Another account: its token and member id. */
    private fun account(name: String): Pair<String, Int> {
        val token = Jobs.registerFacebook("fb-$name-$id", name)
        return token to Jobs.api("get_user_profile", "access_token" to token).getJSONObject("data").getInt("id")
    }

    private fun send(token: String, to: Int, text: String) =
        Jobs.api("send_message", "access_token" to token, "member_id" to to, "type" to "T", "message" to text)

    /** The newest message between [token]'s account and [other], as the server keeps it. */
    private fun lastMessage(token: String, other: Int) =
        Jobs.api("get_messages", "access_token" to token, "member_id" to other).getJSONObject("data").getJSONArray("messages").optJSONObject(0)

    /** Amy logs in through the app's login dialog; [before] runs on her account first. */
    private fun start(before: (String) -> Unit = {}) {
        before(Jobs.registerFacebook("fb-Amy-$id", "Amy"))
        controller = TestApp.launch { putExtra(MainActivity.EXTRA_OPEN_CARD_TAB, true) }
        Jobs.logInWithFacebook(main, "fb-Amy-$id")
    }

    private fun messageTab() {
        main.findViewById<BottomNavigationView>(R.id.navigationBar).selectedItemId = R.id.item_message
    }

    private fun list(activity: Activity, id: Int, rows: Int) =
        Jobs.waitFor { activity.findViewById<RecyclerView>(id)?.takeIf { it.childCount == rows } }

    private fun texts(list: RecyclerView, id: Int): List<String> =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

    /** The chat room screen a tap started, and its fragment once its messages are loaded. */
    private fun chatRoom(from: Activity): Pair<ChatRoomActivity, ChatRoomFragment> {
        val room = Jobs.next(from, ChatRoomActivity::class.java)
        return room to Jobs.waitFor { room.supportFragmentManager.findFragmentByTag("chatRoomFragment") as? ChatRoomFragment }
    }

    private fun sendText(room: Activity, text: String) {
        room.findViewById<EditText>(R.id.edtChatBox).setText(text)
        room.findViewById<View>(R.id.btnSendMessage).performClick()
    }

    private fun dialog(activity: FragmentActivity, tag: String) =
        Jobs.waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view }

    @Test
    fun c1_chatListNewestFirstWithUnread() {
        val (ben, benId) = account("Ben")
        val (cat, catId) = account("Cat")
        val (dan, _) = account("Dan")
        start()
        // Ben and Cat get a reply (their rooms become active) and write again; Dan only writes (a new, inactive room).
        send(ben, me.id, "hi"); send(me.accessToken, benId, "hey Ben"); send(ben, me.id, "Ben again")
        send(cat, me.id, "hi"); send(me.accessToken, catId, "hey Cat"); send(cat, me.id, "Cat 1"); send(cat, me.id, "Cat 2")
        send(dan, me.id, "hi from Dan")

        messageTab()
        val active = list(main, R.id.activeChatRecyclerView, 2)
        assertEquals(listOf("Cat", "Ben"), texts(active, R.id.tvDisplayName))
        assertEquals(listOf("3", "2"), texts(active, R.id.tvMessageCount))
        assertEquals(listOf("Dan"), texts(list(main, R.id.inActiveChatRecyclerView, 1), R.id.tvDisplayName))
        assertEquals(View.GONE, main.findViewById<View>(R.id.emptyView).visibility)
    }

    @Test
    fun c2_chatInRoomBySocketAndByHttp() {
        val (ben, benId) = account("Ben")
        start()
        send(ben, me.id, "hi Amy")
        messageTab()
        list(main, R.id.inActiveChatRecyclerView, 1).getChildAt(0).performClick()
        val (room, fragment) = chatRoom(main)
        TestApp.idleUntil(8000) { SocketIOManager.instance.isIOJoinRoom }

        // Text and a sticker go over the joined socket; the room shows them from the server's broadcast.
        sendText(room, "hello over the socket")
        TestApp.idleUntil { fragment.chatRoom.messages.firstOrNull()?.message == "hello over the socket" }
        assertEquals("hello over the socket", lastMessage(ben, me.id).getString("message"))
        room.findViewById<View>(R.id.btnSticker).performClick()
        val stickers = Jobs.waitFor { room.findViewById<RecyclerView>(R.id.rvSticker).takeIf { it.childCount > 0 } }
        repeat(2) { stickers.getChildAt(0).performClick(); TestApp.idleUntil(300) }
        assertTrue(TestApp.idleUntil { lastMessage(ben, me.id).getString("type") == "S" })

        // The other side's message and read mark arrive by the socket.
        send(ben, me.id, "from Ben")
        assertTrue(TestApp.idleUntil { fragment.chatRoom.messages.firstOrNull()?.message == "from Ben" })
        val readBefore = fragment.chatRoom.lastReadDate
        Jobs.api("read_messages", "access_token" to ben, "room_id" to fragment.chatRoom.id)
        assertTrue(TestApp.idleUntil { fragment.chatRoom.lastReadDate != readBefore })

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
            val room = Robolectric.buildActivity(ChatRoomActivity::class.java,
                Intent(main, ChatRoomActivity::class.java).putExtra("notiMemberId", member)).setup().get()
            val fragment = Jobs.waitFor { room.supportFragmentManager.findFragmentByTag("chatRoomFragment") as? ChatRoomFragment }
            TestApp.idleUntil(500)
            sendText(room, "hello")
            return room to fragment
        }

        val (_, first) = newChat(others[0].second)
        val rate = Jobs.waitFor { first.childFragmentManager.findFragmentByTag("RateAppDialog") as? RateAppDialog }
        assertNull(first.chatRoom.id)
        rate.requireView().findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(TestApp.idleUntil { first.chatRoom.id != null })

        val (_, second) = newChat(others[1].second)
        assertTrue(TestApp.idleUntil { second.chatRoom.id != null })
        assertEquals(0, me.remainingCreateChat)

        // Past the quota the app says so and sends nothing.
        val (_, third) = newChat(others[2].second)
        assertNotNull(Jobs.waitFor { third.childFragmentManager.findFragmentByTag("AlertDialog") })
        TestApp.idleUntil(500)
        assertNull(third.chatRoom.id)
        assertNull(lastMessage(others[2].first, me.id))
    }

    @Test
    fun c4_visitorsTabUnlocksAVisitorWithCoins() {
        val (ben, _) = account("Ben")
        start {
            Jobs.api("visit_member", "access_token" to ben, "visited_id_list" to org.json.JSONArray(listOf(
                Jobs.api("get_user_profile", "access_token" to it).getJSONObject("data").getInt("id"))))
            Jobs.api("validate_googleplay_purchasing", "access_token" to it, "token" to "buy-$id", "mode" to "coin", "google_product_id" to "coin_100")
        }
        messageTab()
        Jobs.waitFor { main.findViewById<View>(R.id.visitTabView) }.performClick()
        // Row 0 offers VIP; Ben's row is locked until 208 is paid.
        val visitors = list(main, R.id.recyclerView, 2)
        visitors.getChildAt(1).performClick()
        val useCoin = Jobs.waitFor { main.supportFragmentManager.fragments.firstNotNullOfOrNull { f -> f.childFragmentManager.fragments.firstNotNullOfOrNull { (it.childFragmentManager.findFragmentByTag("UseCoinDialogFragment") as? DialogFragment)?.view } } }
        assertEquals("2", useCoin.findViewById<TextView>(R.id.tvCoinUsePrice).text.toString())
        useCoin.findViewById<View>(R.id.boxUseCoin).performClick()
        useCoin.findViewById<View>(R.id.btnConfirm).performClick()
        Jobs.next(main, MemberProfileActivity::class.java)
        assertEquals(98, me.remainingCoin)
        assertEquals(1, Jobs.api("get_visitor_member_list", "access_token" to me.accessToken)
            .getJSONArray("data").getJSONObject(0).getInt("unlocked"))
    }

    @Test
    fun c5_blockAndReportFromTheChat() {
        val (ben, benId) = account("Ben")
        start()
        send(ben, me.id, "hi"); send(me.accessToken, benId, "hey Ben")
        messageTab()
        list(main, R.id.activeChatRecyclerView, 1).getChildAt(0).performClick()
        val (room, _) = chatRoom(main)

        room.findViewById<View>(R.id.btnBlockMember).performClick()
        dialog(room, "moreActionBottomSheetDialog").findViewById<View>(R.id.btnBlockAndReport).performClick()
        val block = dialog(room, "blockMemberDialog")
        block.findViewById<View>(R.id.boxReason1).performClick()
        block.findViewById<View>(R.id.btnBlock).performClick()
        dialog(room, "AlertDialog").findViewById<View>(R.id.btnOK).performClick()
        assertTrue(room.isFinishing)

        // Back on the chat list the room is gone, here and on the server.
        controller.pause().resume()
        TestApp.idleUntil(3000) { main.findViewById<RecyclerView>(R.id.activeChatRecyclerView).childCount == 0 }
        assertEquals(0, main.findViewById<RecyclerView>(R.id.activeChatRecyclerView).childCount)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(0, Jobs.api("get_chat_rooms", "access_token" to me.accessToken, "active" to 1).getJSONArray("data").length())
        assertFalse(send(ben, me.id, "still there?").getInt("res_code") == 1)
    }
}
