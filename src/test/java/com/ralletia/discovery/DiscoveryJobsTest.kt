package com.ralletia.discovery

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.appyvet.rangebar.RangeBar
import com.facebook.FacebookStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs
import com.ralletia.activity.MainActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.activity.RankingActivity
import com.ralletia.activity.StatisticActivity
import com.ralletia.fragment.CardViewFragment
import com.ralletia.fragment.ListViewFragment
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.SwipeStatManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.MemberProfile
import com.ralletia.stubserver.StubServer
import com.warkiz.widget.IndicatorSeekBar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import java.time.Duration
import java.time.LocalDate

/** Steps the discovery and shop job tests share, on top of the account tests' Jobs. */
object Steps {
    class Member(val token: String, val id: Int)
    /** A member registered through the server's API (setup only): an age, a gender, photos, a place, coins. */
    fun member(name: String, age: Int = 27, gender: Int = 2, photos: Int = 1, near: Boolean = false, coins: Int = 0): Member {
        val data = Jobs.api("register", "register_type" to "F", "fb_token" to "fb-$name", "display_name" to name, "gender_id" to gender,
            "birthdate" to LocalDate.now().minusYears(age.toLong()).minusMonths(1).toString(), "photo" to Jobs.PHOTO).getJSONObject("data")
        val m = Member(data.getString("access_token"), data.getInt("id"))
        for (p in 1 until photos) Jobs.api("upload_member_photo", "access_token" to m.token, "position" to p, "photo" to Jobs.PHOTO)
        if (near) Jobs.api("update_location", "access_token" to m.token, "lat" to 13.7565, "lng" to 100.5020)
        repeat(coins / 100) { StubServer.paidOnPlay("setup-$name-$it", "coin_100"); Jobs.api("validate_googleplay_purchasing", "access_token" to m.token, "token" to "setup-$name-$it", "mode" to "coin", "google_product_id" to "coin_100") }
        return m
    }

    /** The logged-in member as the server holds him. */
    fun me(): JSONObject = Jobs.api("get_user_profile", "access_token" to UserProfileManager.instance.userProfile!!.accessToken).getJSONObject("data")

    /** The program's start on the card tab (past the first-run tutorial, as Jobs.reset leaves it), logged in through the app's dialog. */
    fun start(name: String? = null, coins: Int = 0): MainActivity {
        name?.let { member(it, coins = coins) }
        return Jobs.launchMain().also { main -> name?.let { Jobs.logInWithFacebook(main, "fb-$it") } }
    }

    fun card(main: MainActivity) = main.supportFragmentManager.findFragmentByTag(MainActivity.TAG_FRAGMENT_CARD) as CardViewFragment
    fun list(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("listViewFragment") as ListViewFragment

    /** Location permission and a last known fix in Bangkok, next to the seed member Anna. */
    fun locate() = ApplicationProvider.getApplicationContext<android.app.Application>().let { app ->
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 13.7563; longitude = 100.5018; time = System.currentTimeMillis() })
    }

    /** The range dialog from the list: a step of the seek bar (40 = 1 km, 80 = 50 km), then search. */
    fun searchRange(main: MainActivity, progress: Float) {
        Jobs.click(Steps.list(main).requireView(), R.id.btnSearchRangeFilter)
        val v = dialog(main.supportFragmentManager, "SearchRangeFilterDialog").also(TestApp::assertWide)
        v.findViewById<IndicatorSeekBar>(R.id.rbSearchRange).setProgress(progress)
        Jobs.click(v, R.id.btnSearch)
        run(300)
    }

    /** Runs the main looper with the clock moving (animations, delays) until [done] holds. */
    fun until(ms: Long = 15000, done: () -> Boolean): Boolean =
        TestApp.idleUntil(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); done() }
    /** Moves the clock by [ms] (in steps, letting real answers arrive between them). */
    fun run(ms: Long) = repeat((ms / 40).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)); Thread.sleep(10) }

    fun <T : Any> wait(ms: Long = 15000, find: () -> T?): T {
        var found: T? = null
        until(ms) { find().also { found = it } != null }
        return found ?: throw AssertionError("not reached in $ms ms")
    }

    fun dialog(fm: FragmentManager, tag: String): View = wait { (fm.findFragmentByTag(tag) as? DialogFragment)?.view?.takeIf { it.isAttachedToWindow } }

    /** The activity of [cls] that a screen started (other starts, e.g. permission requests, are passed over), created as Android would. */
    fun <T : Activity> started(from: Activity, cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls,
        wait { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name } }).setup().also { run(300) }

    fun <T : Activity> next(from: Activity, cls: Class<T>): T = started(from, cls).get()

    fun tab(main: MainActivity, item: Int) { main.findViewById<BottomNavigationView>(R.id.navigationBar).selectedItemId = item; run(300) }

    fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        return wait { rv.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** Pays with diamonds in the UseCoinDialog under [tag]: the diamond box, then confirm. */
    fun payWithDiamonds(fm: FragmentManager, tag: String) = dialog(fm, tag).let { v ->
        run(500).also { Jobs.click(v, R.id.boxUseCoin) }
        run(800).also { Jobs.click(v, R.id.btnConfirm) }
    }

    /** A quick finger drag of [v] by (dx, dy): down, eight moves, up. */
    fun drag(v: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        for (i in 0..9) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 9 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + minOf(i, 8) * 10L, action, 500f + dx * minOf(i, 8) / 8, 500f + dy * minOf(i, 8) / 8, 0))
            run(40)
        }
    }

    fun tap(v: View) = drag(v, 0f, 0f)

    /** Flings the middle bubble of the cards or the tutorial quickly a short way up toward the left one. */
    fun flingLeft(mid: View) = drag(mid, -50f, -50f)
}

/** On a phone-sized screen: the card screen's bubbles need the room. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DiscoveryJobsTest {
    @Before
    fun fresh() {
        Jobs.reset()
        SwipeStatManager.instance = SwipeStatManager()
    }

    /** Answers still on their way land in this test, not in the next one's fresh managers. */
    @After
    fun settle() = Steps.run(1000)

    private fun pairs() = MemberManager.cardFeedInstance.swipeMemberProfile

    /** The card or list filter: age range and gender, then search. */
    private fun filter(main: MainActivity, button: View, min: Float, max: Float, gender: Int) {
        button.performClick()
        val v = Steps.dialog(main.supportFragmentManager, "SearchFilterDialog").also(TestApp::assertWide)
        v.findViewById<RangeBar>(R.id.rbSearchRange).setRangePinsByValue(min, max)
        Jobs.click(v, gender)
        Jobs.click(v, R.id.btnSearch)
        Steps.run(500)
    }

    /** The Nearby tab once its opening settled (the launch may have run its first search already, as a guest). */
    private fun nearby(main: MainActivity) {
        Steps.tab(main, R.id.item_listView)
        Steps.until { MemberManager.listFeedInstance.memberProfileList.isNotEmpty() }
        Steps.run(1500)
    }

    private fun grid(main: MainActivity) = Steps.list(main).requireView().findViewById<RecyclerView>(R.id.gridRecyclerView)

    /** The Nearby tab's search, then a tap on the member's card. */
    private fun openFromList(main: MainActivity, id: Int): MemberProfileActivity {
        nearby(main)
        val i = Steps.wait { MemberManager.listFeedInstance.memberProfileList.indexOfFirst { it.id == id }.takeIf { it >= 0 } }
        Jobs.click(Steps.row(grid(main), i + 1), R.id.masterCard)
        return Steps.next(main, MemberProfileActivity::class.java)
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun d1_swipeAPairRecordedAndSentInBulk() {
        val (a, b) = listOf("Kanyarat", "Mayuree").map { Steps.member(it, age = 60, gender = 1) }
        val main = Steps.start("D1me")
        val card = Steps.card(main)
        Jobs.click(card.requireView(), R.id.kooupButton) // the card screen's Kooup promo opens and closes
        Jobs.click(Steps.dialog(card.childFragmentManager, "KooupDialogFragment").also(TestApp::assertWide), R.id.closeButton)
        filter(main, card.requireView().findViewById(R.id.btnFilter), 59f, 61f, R.id.btnMale)
        Steps.until { pairs().size == 1 && card.currentSwipeChoiceIndex == 0 }
        val pair = pairs()[0]
        assertEquals(setOf(a.id, b.id), setOf(pair.member1.id, pair.member2.id))
        // The pair shows whole on the phone's screen; then the middle bubble flung toward the left one: member1 is chosen.
        Steps.until { card.leftToMidCenterX != 0f && !card.isAnimating }
        assertTrue(listOf(R.id.ivBubbleLeft, R.id.tvDisplayNameLeft, R.id.tvAgeLeft, R.id.ivBubbleRight, R.id.tvDisplayNameRight, R.id.tvAgeRight, R.id.btnChat).all { TestApp.shown(card.requireView().findViewById(it)) })
        assertTrue(listOf(R.id.tvDisplayNameLeft, R.id.tvDisplayNameRight).all { card.requireView().findViewById<TextView>(it).layout.getEllipsisCount(0) == 0 }) // 8 and 7 letters, not cut
        Steps.flingLeft(card.requireView().findViewById(R.id.ivMiddleBubble))
        Steps.run(1500)
        assertEquals(pair.member1.id, card.selectedMember!!.id)
        assertTrue(SharedPreferencesManager.instance.getCardFeedLoadedIds().containsAll(listOf(a.id, b.id)))
        // Tapping the chosen member in the middle opens the profile.
        Steps.tap(card.requireView().findViewById(R.id.ivMiddleBubble))
        assertEquals(pair.member1.id, (Steps.next(main, MemberProfileActivity::class.java).intent.getParcelableExtra<MemberProfile>("memberData"))!!.id)

        // Leaving the card tab stops the fragment, which sends the buffered choice in bulk.
        Steps.tab(main, R.id.item_listView)
        val stat = { Jobs.api("get_swipe_stat", "access_token" to (if (pair.member1.id == a.id) a else b).token).getJSONObject("data") }
        assertTrue(Steps.until { stat().getInt("win_count") == 1 })
        assertEquals(UserProfileManager.instance.userProfile!!.id, stat().getJSONArray("swipe_history").getJSONObject(0).getJSONObject("member_choose").getInt("id"))
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun d2_firstRunSwipeTutorial() {
        SharedPreferencesManager.instance.isEverOpenTutorial = 0
        val main = Jobs.launchMain()
        val card = Steps.card(main)
        val nav = main.findViewById<BottomNavigationView>(R.id.navigationBar)
        val first = Steps.dialog(card.childFragmentManager, "swipeTutorialDialog")
        assertFalse(nav.menu.findItem(R.id.item_profile).isEnabled)
        Steps.run(500)
        val at = { v: View -> IntArray(2).also(v::getLocationOnScreen).toList() }
        assertEquals(at(card.requireView().findViewById(R.id.ivBubbleLeft)), at(first.findViewById(R.id.ivTutorialBubbleLeft))) // the tutorial's bubbles lie over the card's
        assertEquals(0, first.findViewById<TextView>(R.id.tvTutorialDisplayNameLeft).layout.getEllipsisCount(0)) // and a name and age lie whole on the card's
        assertEquals(at(card.requireView().findViewById(R.id.tvAgeLeft)), at(first.findViewById(R.id.tvTutorialAgeLeft)))
        Steps.flingLeft(first.findViewById(R.id.bubbleMid))
        Steps.run(3000)
        val chosen = card.selectedMember!!
        val second = Steps.wait { (card.childFragmentManager.findFragmentByTag("swipeTutorialDialog") as? DialogFragment)?.view?.takeIf { it !== first && it.isAttachedToWindow } }
        assertTrue(nav.menu.findItem(R.id.item_profile).isEnabled)
        Steps.tap(second.findViewById(R.id.bubbleMid))
        assertEquals(chosen.id, Steps.next(main, MemberProfileActivity::class.java).intent.getParcelableExtra<MemberProfile>("memberData")!!.id)
        assertEquals(1, SharedPreferencesManager.instance.isEverOpenTutorial)
    }

    @Test
    fun d3_ageAndGenderFilterReloadsCardsAndList() {
        Steps.locate()
        val main = Steps.start("D3me")
        val card = Steps.card(main)
        filter(main, card.requireView().findViewById(R.id.btnFilter), 15f, 70f, R.id.btnFemale)
        Steps.until { card.currentSwipeChoiceIndex == 0 && pairs().isNotEmpty() }
        assertTrue(pairs().all { it.member1.genderId == 2 && it.member2.genderId == 2 })
        assertEquals(listOf(2), UserProfileManager.instance.searchPreference!!.genders)

        nearby(main)
        Steps.searchRange(main, 80f)
        filter(main, Steps.list(main).requireView().findViewById(R.id.btnFilter), 15f, 30f, R.id.btnMale)
        val men = { MemberManager.listFeedInstance.memberProfileList.let { found -> found.isNotEmpty() && found.all { it.genderId == 1 && it.age <= 30 } } }
        Steps.until { MemberManager.listFeedInstance.genders == listOf(1) && !MemberManager.listFeedInstance.isLoading && men() }
        assertTrue(men())
    }

    @Test
    fun d4_searchNearbyFreeQuotaThenCoins() {
        Steps.locate()
        val main = Steps.start("D4me", coins = 100)
        nearby(main)
        // 50 km runs on the free quota, which drops by one once the search found someone.
        val free = UserProfileManager.instance.userProfile!!.remainingFreeLocationFeed!!
        Steps.searchRange(main, 80f)
        Steps.until { UserProfileManager.instance.userProfile!!.remainingFreeLocationFeed != free }.also { Steps.run(1500) }
        assertEquals(free - 1, UserProfileManager.instance.userProfile!!.remainingFreeLocationFeed)
        assertEquals("Anna", (Steps.row(grid(main), 1).findViewById<TextView>(R.id.tvDisplayName)).text.toString())
        // Back on the tab from another one, the list shows again and costs nothing.
        Steps.tab(main, R.id.item_cardView)
        Steps.tab(main, R.id.item_listView)
        Steps.run(1500)
        assertEquals(free - 1, UserProfileManager.instance.userProfile!!.remainingFreeLocationFeed)

        // 1 km costs coin type 205 (5 diamonds); it is charged after a search that found someone.
        Steps.searchRange(main, 40f)
        Steps.payWithDiamonds(main.supportFragmentManager, "unlockForChatDialog")
        assertTrue(Steps.until { UserProfileManager.instance.userProfile!!.remainingCoin == 95 })
        assertEquals(1f, MemberManager.listFeedInstance.distance)
        assertEquals(95, Steps.me().getInt("remaining_coin"))
        assertFalse(SharedPreferencesManager.instance.isLocationSearchNearExpired)
    }

    @Test
    fun d4_nearSearchRefusedWithTooFewCoinsOrAsGuest() {
        Steps.locate()
        val guest = Steps.start()
        nearby(guest)
        Steps.searchRange(guest, 40f)
        Steps.dialog(guest.supportFragmentManager, "LogInDialog")

        val main = Steps.start("D4poor")
        nearby(main)
        Steps.searchRange(main, 40f)
        val v = Steps.dialog(main.supportFragmentManager, "unlockForChatDialog")
        assertFalse(v.findViewById<View>(R.id.boxUseCoin).isEnabled)
        assertFalse(v.findViewById<View>(R.id.boxUseCoin2).isEnabled)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.boxWatchAds).visibility)
        Jobs.click(v, R.id.btnDissmissDialog)
        assertEquals(50f, MemberManager.listFeedInstance.distance)
        assertTrue(SharedPreferencesManager.instance.isLocationSearchNearExpired)
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun d5_memberProfileFromTheListAndVisitSent() {
        Steps.locate()
        val target = Steps.member("D5target", near = true)
        val main = Steps.start("D5me")
        // A returning member already holds 19 visits; the 20th goes out as one batch.
        repeat(19) { SharedPreferencesManager.instance.setVisitedIdList(4) }
        val profile = openFromList(main, target.id)
        assertEquals("D5target", profile.findViewById<TextView>(R.id.tvDisplayName).text.toString())
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.tvDistance).visibility)
        val visitors = { Jobs.api("get_visitor_member_list", "access_token" to target.token).getJSONArray("data") }
        assertTrue(Steps.until { visitors().length() > 0 })
        assertEquals(UserProfileManager.instance.userProfile!!.id, visitors().getJSONObject(0).getJSONObject("member_profile").getInt("id"))
        // Back and More show whole on the phone's screen; a finger on More opens the block and report sheet.
        assertTrue(TestApp.shown(profile.findViewById(R.id.btnBack)) && TestApp.shown(profile.findViewById(R.id.btnMoreAction)))
        TestApp.touch(profile.findViewById(R.id.btnMoreAction))
        assertNotNull(profile.supportFragmentManager.findFragmentByTag("moreActionBottomSheetDialog"))
    }

    @Test
    fun d6_unlockFurtherPhotosWithCoins() {
        Steps.locate()
        val target = Steps.member("D6target", photos = 3, near = true)
        val main = Steps.start("D6me", coins = 100)
        val profile = openFromList(main, target.id)
        // The third photo (min_charge_photos = 3) is paid for with coin type 209 (3 diamonds).
        profile.findViewById<RecyclerView>(R.id.memberPhotoRecyclerView).scrollToPosition(2)
        Steps.payWithDiamonds(profile.supportFragmentManager, "unlockForUnBlurPhotosDialog")
        assertTrue(Steps.until { SharedPreferencesManager.instance.unBlurPhotosMemberIds.contains(target.id) })
        assertEquals(97, UserProfileManager.instance.userProfile!!.remainingCoin)
        assertEquals(97, Steps.me().getInt("remaining_coin"))
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun d7_rankingScreenAfterLogIn() {
        Steps.member("D7me")
        val main = Steps.start()
        // A guest is asked to log in first.
        Jobs.click(Steps.card(main).requireView(), R.id.btnRanking)
        FacebookStandIn.identity = FacebookStandIn.Identity("fb-D7me", "fb-D7me", mapOf("name" to "D7me"))
        Jobs.click(Steps.dialog(main.supportFragmentManager, "LogInDialog"), R.id.btnFbLogin)
        Steps.until { UserProfileManager.instance.userProfile != null }
        Steps.run(500)
        Jobs.click(Steps.card(main).requireView(), R.id.btnRanking)
        val ranking = Steps.next(main, RankingActivity::class.java)
        val mine = ranking.findViewById<View>(R.id.boxMyRank)
        val server = Jobs.api("get_ranking", "access_token" to UserProfileManager.instance.userProfile!!.accessToken).getJSONObject("data")
        assertTrue(Steps.until { mine.findViewById<TextView>(R.id.tvRankNo).text.toString() == server.getInt("user_rank").toString() })
        assertEquals("D7me", mine.findViewById<TextView>(R.id.tvDisplayName).text.toString())
        assertTrue(TestApp.shown(mine) && TestApp.shown(ranking.findViewById(R.id.rvTop100))) // the own rank and the list on the screen
        assertEquals(server.getJSONArray("members").getJSONObject(0).getString("display_name"), ranking.findViewById<TextView>(R.id.tv1stDisplayName).text.toString())
        assertTrue(ranking.findViewById<TextView>(R.id.tv1stDisplayName).let { TestApp.shown(it) && it.lineCount == 1 }) // the winner's name whole, on one line
        assertEquals(server.getJSONArray("members").length() - 3, ranking.findViewById<RecyclerView>(R.id.rvTop100).adapter!!.itemCount)
    }

    /** A member another member chose over Anna (id 4), and one he lost to Anna; then he opens his history. */
    private fun history(name: String, coins: Int = 0): StatisticActivity {
        val other = Steps.member("$name-other")
        val main = Steps.start(name, coins)
        val me = UserProfileManager.instance.userProfile!!.id
        Jobs.api("member_swipe_bulk", "access_token" to other.token, "swipe_data" to org.json.JSONArray(listOf(
            mapOf("selected_member" to me, "unselected_member" to 4), mapOf("selected_member" to 4, "unselected_member" to me))))
        Steps.tap(Steps.card(main).requireView().findViewById(R.id.btnHistory))
        return Steps.next(main, StatisticActivity::class.java)
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun d8_whoChoseYouStatisticsAndSummary() {
        val stat = history("D8me")
        assertTrue(Steps.until { stat.findViewById<TextView>(R.id.tvGetChoose).text.toString() == "1" })
        assertEquals("1", stat.findViewById<TextView>(R.id.tvNotChoose).text.toString())
        assertEquals("50", stat.findViewById<TextView>(R.id.tvWinRate).text.toString())
        val rows = stat.findViewById<RecyclerView>(R.id.rvHistory)
        assertEquals(2, rows.adapter!!.itemCount)
        assertTrue(Steps.row(rows, 0).let { r -> r.findViewById<View>(R.id.ivMember1).let { it.width == it.height } && listOf(R.id.tvMember1DisplayName, R.id.tvMember2DisplayName).all { r.findViewById<TextView>(it).lineCount == 1 } }) // square photos, both names on one line
        assertTrue(Steps.until { Steps.me().getInt("new_swipe") == 0 } && UserProfileManager.instance.userProfile!!.newSwipe == 0)

        // A row opens its summary: who chose whom, locked until paid for.
        Steps.row(rows, 0).performClick()
        val summary = Steps.dialog(stat.supportFragmentManager.findFragmentByTag("statisticFragment")!!.childFragmentManager, "SwipeDetailDialog")
        assertEquals("D8me-other", summary.findViewById<TextView>(R.id.tvChooserDisplayName).text.toString())
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.ivLockChooser).visibility)
        assertTrue(listOf(R.id.tvMember1DisplayName, R.id.tvMember2DisplayName).all { summary.findViewById<TextView>(it).lineCount == 1 }) // the pair's names whole
        assertTrue(TestApp.shown(summary.findViewById(R.id.btnUnlockAllStat))) // and the unlock-all button on screen
    }

    @Test
    fun d9_unlockHistoryEntriesWithCoins() {
        val stat = history("D9me", coins = 100)
        val rows = stat.findViewById<RecyclerView>(R.id.rvHistory)
        Steps.until { rows.adapter!!.itemCount == 2 }
        val fragment = stat.supportFragmentManager.findFragmentByTag("statisticFragment")!!
        Steps.row(rows, 0).performClick()
        val summary = Steps.dialog(fragment.childFragmentManager, "SwipeDetailDialog")

        // One entry: coin type 201 (2 diamonds); then the chooser's profile opens.
        Jobs.click(summary, R.id.ivChooser)
        Steps.payWithDiamonds(fragment.childFragmentManager.findFragmentByTag("SwipeDetailDialog")!!.childFragmentManager, "unlockForChatDialog")
        assertTrue(Steps.until { summary.findViewById<View>(R.id.ivLockChooser).visibility == View.GONE })
        assertEquals(98, UserProfileManager.instance.userProfile!!.remainingCoin)
        Steps.run(600)
        Jobs.click(summary, R.id.ivChooser)
        assertEquals("D9me-other", Steps.next(stat, MemberProfileActivity::class.java).intent.getParcelableExtra<MemberProfile>("memberData")!!.displayName)

        // All entries: coin type 203 (20 diamonds) from the other row's summary.
        summary.findViewById<View>(R.id.masterLayout).performClick()
        Steps.run(500)
        Steps.row(rows, 1).performClick()
        Steps.dialog(fragment.childFragmentManager, "SwipeDetailDialog")
        val other = fragment.childFragmentManager.findFragmentByTag("SwipeDetailDialog") as DialogFragment
        Jobs.click(other.requireView(), R.id.btnUnlockAllStat)
        Steps.payWithDiamonds(other.childFragmentManager, "unlockForChatDialog")
        assertTrue(Steps.until { SwipeStatManager.instance.swipeStat!!.swipeHistory.all { it.isUnlocked() == 1 } })
        assertEquals(78, Steps.me().getInt("remaining_coin"))
        assertTrue(Jobs.api("get_swipe_stat", "access_token" to UserProfileManager.instance.userProfile!!.accessToken)
            .getJSONObject("data").getJSONArray("swipe_history").let { a -> (0 until a.length()).all { a.getJSONObject(it).getInt("is_unlocked") == 1 } })
    }

    @Test
    fun d10_historyPagesBackWhenReopenedAndShowsWhenOffline() {
        // One swipe more than a page (20): the first opening shows a page.
        val other = Steps.member("D10me-other")
        Steps.member("D10me")
        val controller = TestApp.launch { putExtra(MainActivity.EXTRA_OPEN_CARD_TAB, true) }
        val main = (controller.get() as MainActivity).also { Jobs.logInWithFacebook(it, "fb-D10me") }
        val me = UserProfileManager.instance.userProfile!!.id
        Jobs.api("member_swipe_bulk", "access_token" to other.token, "swipe_data" to org.json.JSONArray(List(21) { mapOf("selected_member" to me, "unselected_member" to 4) }))
        // Each opening comes back to the card screen, as the back key does.
        fun open() = Steps.tap(Steps.card(main).requireView().findViewById(R.id.btnHistory)).let { Steps.started(main, StatisticActivity::class.java) }
            .also { controller.pause().resume() }.get()
        fun loaded(stat: StatisticActivity) = Steps.until { stat.findViewById<View>(R.id.boxLoading).visibility == View.GONE }
        assertTrue(open().let { loaded(it) && it.findViewById<RecyclerView>(R.id.rvHistory).adapter!!.itemCount == 20 })
        // Opened again with nothing newer, the history still pages back to the oldest swipe.
        val stat = open()
        val rows = stat.findViewById<RecyclerView>(R.id.rvHistory)
        assertTrue(loaded(stat))
        Steps.row(rows, 19)
        assertTrue(Steps.until { rows.adapter!!.itemCount == 21 })
        // With the server out of reach the loading box still goes.
        StubServer.stop()
        assertTrue(loaded(open()))
    }
}
