/*
 * Robolectric tests drive MainActivity from launch through tab switching from the bottom bar and
 * the meet button, the two-press back exit, launch extras that pick a starting tab, and a forced
 * update set by the server. Each test starts after Jobs.reset() with the tutorial flag set to 1,
 * so the tab bar is not locked by the first-run swipe tutorial. StubServer.stop() runs after each
 * test, so params set on the server by one test do not reach the next. Every tab assertion goes
 * through shown(), which requires exactly one of the five tagged fragments to be attached and
 * visible.
 */
package com.ralletia.main

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs
import com.ralletia.account.Jobs.find
import com.ralletia.activity.MainActivity
import com.ralletia.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** MainActivity's own jobs, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {
    /**
     * These are the tags under which the activity adds its five tab fragments. shown() calls
     * single over this list, so it fails when no tab is visible and also when two are.
     */
    private val tabs = listOf("cardViewFragment", "listViewFragment", "findFriendFragment", "chatListFragment", "profileFragment")

    @Before
    fun fresh() {
        Jobs.reset()
        // A returning user: the first-run swipe tutorial (which locks the tab bar) is done.
        com.ralletia.manager.singleton.SharedPreferencesManager.instance.isEverOpenTutorial = 1
    }

    /**
     * Stops the server after every test, including one that serverWithParams started with changed
     * params.
     */
    @After
    fun defaultServer() = StubServer.stop()

    /** The one tab fragment that is attached and showing its view. */
    private fun shown(main: MainActivity): String = tabs.single { tag ->
        main.supportFragmentManager.findFragmentByTag(tag)!!.let { !it.isDetached && it.view?.isShown == true }
    }

    @Test
    fun fiveTabsSwitchFromBarAndFindFriendButton() {
        Jobs.registerFacebook("fb-main-tabs", "Tia")
        val main = Jobs.launchMain()
        // Gives the launch time to get the server's version answer before the test checks that no
        // dialog came of it.
        TestApp.idleUntil(1000)
        assertNull(ShadowDialog.getLatestDialog()) // the server supports this version: no forced update
        // The member logs in before the loop, so every tab below opens as a registered member.
        Jobs.logInWithFacebook(main, "fb-main-tabs")
        // The loop ends on the card tab, so the meet button below switches away from a tab other
        // than its own.
        for ((item, tag) in listOf(R.id.item_listView to "listViewFragment", R.id.item_message to "chatListFragment",
                R.id.item_profile to "profileFragment", R.id.item_cardView to "cardViewFragment")) {
            main.find<View>(item).performClick()
            TestApp.idleUntil(300)
            assertEquals(tag, shown(main))
        }
        // This button lies outside the bar, yet it must both show the meet fragment and mark the
        // bar's meet item as checked.
        main.find<View>(R.id.findFriendTabButton).performClick()
        TestApp.idleUntil(300)
        assertEquals("findFriendFragment", shown(main))
        assertTrue(main.find<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.navigationBar)
            .menu.findItem(R.id.item_find_friend).isChecked)
    }

    @Test
    fun backLeavesOnSecondPress() {
        val main = Jobs.launchMain()
        // The first press only shows the exit toast and leaves the activity running.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.ask_before_exit), ShadowToast.getTextOfLatestToast())
        // A second press with no wait after the first finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun visitorAndCardExtrasOpenTheirTabs() {
        // The visitor extra opens the chat-list tab on its pager's second page, at index 1.
        val visitors = TestApp.launch { putExtra(MainActivity.EXTRA_OPEN_VISITOR_TAB, true) }.get() as MainActivity
        TestApp.idleUntil(500)
        assertEquals("chatListFragment", shown(visitors))
        val chat: Fragment = visitors.supportFragmentManager.findFragmentByTag("chatListFragment")!!
        assertEquals(1, chat.requireView().find<ViewPager2>(R.id.viewPager).currentItem)

        // The card extra is launched in a second activity, which opens on the card tab.
        val cards = TestApp.launch { putExtra(MainActivity.EXTRA_OPEN_CARD_TAB, true) }.get() as MainActivity
        TestApp.idleUntil(500)
        assertEquals("cardViewFragment", shown(cards))
    }

    @Test
    fun forcedUpdateWhenServerSupportsOnlyNewerVersions() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // Reads the installed build's version code, whether it is stored in the short or the long
        // form.
        val version = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(app.packageManager.getPackageInfo(app.packageName, 0))
        // The server's support threshold is set one above the installed code, so this build counts
        // as too old. For example, code 42 meets a threshold of 43.
        TestApp.serverWithParams("last_android_support_version" to version + 1)
        val main = Jobs.launchMain()
        // Waits until the latest dialog is an AlertDialog, because the version check answers
        // asynchronously.
        val dialog = Jobs.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertTrue(dialog.isShowing)
        assertEquals(main.getString(R.string.alert_force_update_msg), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The dialog cannot be cancelled, so neither back nor an outside tap removes it.
        assertFalse(shadowOf(dialog as Dialog).isCancelable)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.idleUntil(200)
        val store: Intent = shadowOf(main).nextStartedActivity
        // The positive button opens the store's details page for this package as a market intent.
        assertEquals("market://details?id=${main.packageName}", store.dataString)
        assertTrue(dialog.isShowing) // the app stays blocked until it is updated
    }
}
