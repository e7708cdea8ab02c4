package com.ralletia.meet

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.chat.Chats
import com.ralletia.chat.Chats.account
import com.ralletia.chat.Chats.dialog
import com.ralletia.chat.Chats.main
import com.ralletia.chat.Chats.me
import com.ralletia.chat.Chats.start
import com.ralletia.chat.Chats.tab
import com.ralletia.account.Jobs.waitFor
import com.ralletia.adapter.TopicAdapter
import com.ralletia.fragment.FindFriendFragment
import com.ralletia.fragment.MeetGroupChatFragment
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.SocketIOManager
import com.ralletia.viewmodel.CreateTopicViewModel
import com.ralletia.viewmodel.MeetGroupChatViewModel
import io.socket.client.Ack
import io.socket.client.IO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/** Meet jobs M1-M6 from the program's start: Amy in the app, other members online in topics through the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class MeetJobsTest {
    // Going online starts animations that loop without end; frames then come as the waits move the clock.
    @Before
    fun setUp() {
        Chats.setUp()
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = Chats.tearDown()

    private fun topicId(name: String): Int {
        val topics = Jobs.api("get_meet_topic", "guest" to 1).getJSONObject("data").getJSONArray("topic_list")
        return (0 until topics.length()).map { topics.getJSONObject(it) }.first { it.getString("name") == name }.getInt("id")
    }

    private fun goOnline(token: String, topic: Int) =
        Jobs.api("online_meet", "access_token" to token, "online" to 1, "topic_id" to topic, "description" to "hello")

    private val findFriend get() = main.supportFragmentManager.findFragmentByTag("findFriendFragment") as FindFriendFragment

    /** The meet tab, once its topic strip and member cards are loaded (the newest online member first). */
    private fun meetTab(): ViewPager2 {
        tab(R.id.item_find_friend)
        waitFor { main.findViewById<RecyclerView>(R.id.collapseRecyclerView)?.takeIf { it.adapter!!.itemCount > 3 } }
        waitFor { findFriendViewModel().getMeetMembers().value }
        return main.findViewById(R.id.viewPager)
    }

    /** A topic's row in a topic list, scrolled into view. */
    private fun topicRow(list: RecyclerView, id: Int): View {
        val position = (list.adapter as TopicAdapter).getPositionByTopicId(id)
        list.scrollToPosition(position)
        return waitFor { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    private fun card(pager: ViewPager2, name: String) = waitFor { (pager.getChildAt(0) as RecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.nameTextView).text == name } } }

    private fun sheet() = dialog(findFriend.childFragmentManager, "CreateTopicDialogFragment")

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun m1_browseTopicsAndBlurredMembers() {
        val (ben, _) = account("Ben")
        goOnline(ben, topicId("Coffee"))
        start()
        val cards = meetTab()
        val strip = main.findViewById<RecyclerView>(R.id.collapseRecyclerView)
        // The strip starts with "all topics" and the number online in all of them, then the topics.
        val total = Jobs.api("get_meet_topic", "guest" to 1).getJSONObject("data").getInt("total_all_members")
        assertEquals("$total", strip.getChildAt(0).findViewById<TextView>(R.id.totalOnlineMemberTextView).text.toString())
        // On the phone's screen the strip lies above the member cards, and the all-topics tile keeps its name on one line.
        val benCard = card(cards, "Ben")
        val (tiles, page) = listOf(strip, benCard).map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        assertTrue(TestApp.shown(benCard) && !Rect.intersects(tiles, page))
        assertEquals(1, strip.getChildAt(0).findViewById<TextView>(R.id.topicNameTextView).lineCount)
        assertEquals("Coffee", topicRow(strip, topicId("Coffee")).findViewById<TextView>(R.id.topicNameTextView).text)
        topicRow(strip, topicId("Coffee")).performClick()
        TestApp.idleUntil(1500)
        assertEquals(topicId("Coffee"), SharedPreferencesManager.instance.lastSelectedMeetTopic)
        // With a topic picked the card still shows photo, name, age and description, and the tile its was-online count.
        assertTrue(TestApp.idleUntil { (cards.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(cards.currentItem)?.let { page ->
            listOf(R.id.userImageView, R.id.nameTextView, R.id.ageTextView, R.id.descriptionTextView).all { page.findViewById<View>(it).height > 0 } } == true })
        assertTrue(topicRow(strip, topicId("Coffee")).findViewById<View>(R.id.wasOnlineUserTextView).width > 0)
        // Offline, a card is blurred and a tap offers to go online instead of opening the profile.
        card(cards, "Ben").performClick()
        val option = waitFor { findFriend.childFragmentManager.fragments.firstNotNullOfOrNull {
            (it.childFragmentManager.findFragmentByTag("MeetMemberOptionDialogFragment") as? DialogFragment)?.view } }
        assertEquals(View.VISIBLE, option.findViewById<View>(R.id.onlineButtonConfirm).visibility)
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component?.className == MemberProfileActivity::class.java.name })
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun m2_goOnlineInATopic() {
        val (ben, _) = account("Ben")
        goOnline(ben, topicId("Movies"))
        start()
        meetTab()
        // A second tap on the meet button, a finger on the screen, opens the sheet; a topic must be picked before going online.
        TestApp.touch(main.findViewById(R.id.findFriendTabButton))
        val sheet = sheet()
        val topics = waitFor { sheet.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.adapter!!.itemCount > 2 } }
        assertFalse(sheet.findViewById<View>(R.id.findFriendButton).isEnabled)
        // The tile and the go button are tapped on the phone's screen; the tile keeps its name on one line, the button its own label.
        val movies = topicRow(topics, topicId("Movies"))
        assertTrue(TestApp.shown(movies) && movies.findViewById<TextView>(R.id.topicNameTextView).lineCount == 1)
        movies.performClick()
        sheet.findViewById<EditText>(R.id.infoEditText).setText("popcorn?")
        val go = sheet.findViewById<ViewGroup>(R.id.findFriendButton)
        assertTrue(TestApp.shown(go) && go.findViewById<View>(R.id.createTopicButton) == null)
        go.performClick()
        assertTrue(TestApp.idleUntil { me.onlineMeetTopicID == topicId("Movies") })
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.onlineMeetAppHead).visibility)
        assertTrue(TestApp.idleUntil { findFriendViewModel().isBlurCardImage() == false })
    }

    private fun findFriendViewModel() = androidx.lifecycle.ViewModelProvider(main)[com.ralletia.viewmodel.FindFriendViewModel::class.java]

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun m3_createATopic() {
        start()
        meetTab()
        main.findViewById<View>(R.id.findFriendTabButton).performClick()
        val name = "Chess ${Chats.id.takeLast(5)}"
        fun create() = dialog(waitFor { findFriend.childFragmentManager.findFragmentByTag("CreateTopicDialogFragment") }.childFragmentManager, "CreateTopicDialogFragment")
        fun named(create: View): View {
            waitFor { create.findViewById<TextInputLayout>(R.id.topicNameTextInputLayout)?.editText }.setText(name)
            // "Next" opens only when no existing topic has this name.
            assertTrue(TestApp.idleUntil { create.findViewById<View>(R.id.nextButton).isEnabled })
            create.findViewById<View>(R.id.nextButton).performClick()
            return waitFor { create.findViewById<View>(R.id.imageView1)?.takeIf { it.visibility == View.VISIBLE } }
        }
        sheet().findViewById<View>(R.id.createTopicButton).performClick()
        val first = create()
        // The dialog's window is transparent: its pages draw on the layout's own background.
        assertNotNull(first.background)
        // "Create" with no icon picked adds no topic.
        named(first)
        first.findViewById<View>(R.id.createEventButton).performClick()
        TestApp.idleUntil(500)
        assertTrue(androidx.lifecycle.ViewModelProvider(main)[CreateTopicViewModel::class.java].meetTopicsWithSelectedId.value!!.meetTopics.none { it.id == -1 })

        // Recreated by the system, as on a turn of the phone, the dialog comes back on its icon step, and its steps still work.
        sheet().findViewById<View>(R.id.createTopicButton).performClick()
        named(create())
        // Frames run free for the recreation, as the new window takes focus only once drawn.
        ShadowChoreographer.setPaused(false)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Chats.controller.recreate()
        ShadowChoreographer.setPaused(true)
        val create = create()
        waitFor { create.findViewById<View>(R.id.backButton)?.takeIf { TestApp.shown(it) } }.performClick()
        named(create).performClick()
        assertEquals(View.GONE, create.findViewById<View>(R.id.letterView12).visibility)
        create.findViewById<View>(R.id.createEventButton).performClick()
        TestApp.idleUntil(500)
        sheet().findViewById<View>(R.id.findFriendButton).performClick()
        assertTrue(TestApp.idleUntil { me.onlineMeetTopicName == name })
        assertEquals(me.onlineMeetTopicID, topicId(name))
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun m4_goOfflineFromTheFloatingHead() {
        start { goOnline(it, topicId("Running")) }
        // Online from before the login: the head shows from the next return to the app.
        Chats.controller.pause().resume()
        meetTab()
        val head = main.findViewById<View>(R.id.onlineMeetAppHead)
        assertEquals(View.VISIBLE, head.visibility)
        // A tap on the head (down, up, then the double-tap wait) shows the disconnect pop-up.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            head.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        TestApp.idleUntil(500)
        TestApp.touch(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.disconnectMeetTextView))
        assertTrue(TestApp.idleUntil { me.onlineMeetTopicID == null })
        assertEquals(View.GONE, head.visibility)
        assertTrue(findFriendViewModel().isBlurCardImage())
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun m5_groupChatOfATopic() {
        val coffee = topicId("Coffee")
        val (ben, _) = account("Ben")
        goOnline(ben, coffee)
        start { goOnline(it, coffee) }
        meetTab()
        topicRow(main.findViewById(R.id.collapseRecyclerView), coffee).performClick()
        main.findViewById<androidx.appcompat.widget.SwitchCompat>(R.id.toggleButton).isChecked = true
        waitFor { findFriend.childFragmentManager.findFragmentByTag(MeetGroupChatFragment.TAG)?.view }
        assertTrue(TestApp.idleUntil(8000) { SocketIOManager.groupChatInstance.isIOJoinRoom })

        // Amy writes through the app; Ben writes from his own socket. Both arrive in Amy's group chat.
        main.findViewById<EditText>(R.id.edtChatBox).setText("hi group")
        main.findViewById<View>(R.id.btnSendMessage).performClick()
        val socket = IO.socket("http://127.0.0.1:18081").apply { connect() }
        try {
            socket.emit("meet_join", JSONObject().put("accessToken", ben).put("topicId", coffee), Ack {
                socket.emit("meet_message", JSONObject().put("type", "T").put("text", "hi from Ben"))
            })
            val chat = androidx.lifecycle.ViewModelProvider(main)[MeetGroupChatViewModel::class.java]
            assertTrue(TestApp.idleUntil(8000) { chat.meetGroupChatMessage.value?.map { it.message } == listOf("hi from Ben", "hi group") })
            assertEquals(2, waitFor { main.findViewById<RecyclerView>(R.id.messageRecyclerView).takeIf { it.childCount == 2 } }.childCount)
        } finally {
            socket.disconnect()
        }
        // Back from another tab, the same group chat still shows; it was not left and opened again.
        val shownChat = findFriend.childFragmentManager.findFragmentByTag(MeetGroupChatFragment.TAG)
        tab(R.id.item_message)
        tab(R.id.item_find_friend)
        TestApp.idleUntil(500)
        assertSame(shownChat, findFriend.childFragmentManager.findFragmentByTag(MeetGroupChatFragment.TAG))
        assertTrue(TestApp.shown(shownChat!!.requireView()))

        // In a topic she is not online in, writing asks her to go online; yes opens the go-online sheet.
        topicRow(main.findViewById(R.id.collapseRecyclerView), topicId("Movies")).performClick()
        TestApp.idleUntil(1500)
        main.findViewById<EditText>(R.id.edtChatBox).setText("anyone?")
        main.findViewById<View>(R.id.btnSendMessage).performClick()
        val groupChat = findFriend.childFragmentManager.findFragmentByTag(MeetGroupChatFragment.TAG)!!
        dialog(groupChat.childFragmentManager, "AlertDialog").findViewById<View>(R.id.btnConfirm).performClick()
        sheet()
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun m6_meetNotificationOpensTheChat() {
        val coffee = topicId("Coffee")
        val (ben, benId) = account("Ben")
        start { Chats.send(ben, Jobs.api("get_user_profile", "access_token" to it).getJSONObject("data").getInt("id"), "saw you in Coffee", coffee) }
        meetTab()
        assertEquals(View.VISIBLE, waitFor { main.findViewById<View>(R.id.notificationUnreadBadge).takeIf { it.visibility == View.VISIBLE } }.visibility)
        main.findViewById<View>(R.id.notificationButton).performClick()
        val list = dialog(findFriend.childFragmentManager, "MeetNotificationDialogFragment")
        assertNotNull(list.background)
        val row = waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount == 1 } }.getChildAt(0)
        assertTrue(listOf(R.id.tvDisplayName, R.id.tvRecentMessage).all { TestApp.shown(row.findViewById(it)) })
        row.performClick()
        val intent = waitFor { generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == ChatRoomActivity::class.java.name } }
        assertEquals(coffee, intent.getIntExtra(ChatRoomActivity.EXTRA_MEET_TOPIC_ID, -1))
        assertEquals(benId, intent.getParcelableExtra<com.ralletia.model.response.MemberProfile>("memberData")!!.id)
    }
}
