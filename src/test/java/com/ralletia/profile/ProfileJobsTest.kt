/*
 * Robolectric tests cover the profile tab, the profile editor and the settings screen from app
 * launch. Each test registers a Facebook account under its own token, logs it in through Jobs, and
 * opens the profile tab by setting the bottom bar's selected item. Results are checked in three
 * places: in the views, in UserProfileManager's cached profile, and on the server through
 * Jobs.api. SettingActivity's results are passed back to MainActivity by hand through
 * returnResult. That step must follow the setting's finish, and main reacts to it by clearing the
 * profile for both log-out and deletion.
 */
package com.ralletia.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs
import com.ralletia.account.Jobs.find
import com.ralletia.activity.EditProfileActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.SettingActivity
import com.ralletia.fragment.EditProfileFragment
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    @Before
    fun fresh() = Jobs.reset()

    private fun nav(main: MainActivity) = main.find<BottomNavigationView>(R.id.navigationBar)

    private fun openProfileTab(main: MainActivity): View {
        // Setting selectedItemId runs the bar's item listener just as a tap would. The test then
        // waits until the profile fragment's view is attached to the window.
        nav(main).selectedItemId = R.id.item_profile
        return Jobs.waitFor { main.supportFragmentManager.findFragmentByTag("profileFragment")?.view?.takeIf { it.isAttachedToWindow } }
    }

    private fun openSetting(token: String): Pair<MainActivity, SettingActivity> {
        // Each test passes its own token, so no two tests share a member on the server.
        Jobs.registerFacebook(token, "Set")
        val main = Jobs.launchMain()
        Jobs.logInWithFacebook(main, token)
        Jobs.click(openProfileTab(main), R.id.btnSetting)
        // Jobs.next returns the SettingActivity that main started after the settings button was
        // clicked.
        return main to Jobs.next(main, SettingActivity::class.java)
    }

    /** Whether [v] shows whole once its screen scrolls to it. */
    private fun reached(v: View): Boolean {
        // Asks the parent scroll containers to bring the whole view into view at once, with no
        // animation.
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        TestApp.idleUntil(100)
        return TestApp.shown(v)
    }

    /** SettingActivity's result goes back to MainActivity under request code 3. */
    private fun returnResult(main: MainActivity, setting: SettingActivity) {
        // Only a SettingActivity that is finishing has a result to hand back.
        assertTrue(setting.isFinishing)
        // receiveResult delivers the setting's result code to main as the answer to its own start,
        // with no data intent.
        shadowOf(main).receiveResult(Intent(main, SettingActivity::class.java), shadowOf(setting).resultCode, null)
        TestApp.idleUntil(500)
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun p1_ownProfileAndWalletOrLogInAsGuest() {
        Jobs.registerFacebook("fb-p1", "Eve")
        val main = Jobs.launchMain()
        // Dismissing the log-in dialog leaves a guest on the card tab.
        Jobs.click(Jobs.openLogInDialog(main), R.id.btnDismiss)
        assertEquals(R.id.item_cardView, nav(main).selectedItemId)

        Jobs.logInWithFacebook(main, "fb-p1")
        val profile = openProfileTab(main)
        TestApp.idleUntil(300)
        val user = UserProfileManager.instance.userProfile!!
        assertEquals("Eve", profile.find<TextView>(R.id.tvProfileDisplayName).text.toString())
        // Both wallet counters must show the profile's coin numbers as plain integers.
        assertEquals(user.remainingCoin.toString(), profile.find<TextView>(R.id.tvDiamondRemaining).text.toString())
        assertEquals(user.remainingCoin2.toString(), profile.find<TextView>(R.id.tvEggRemaining).text.toString())
        // A newly registered profile has exactly one photo in the list.
        assertEquals(1, profile.find<RecyclerView>(R.id.userPhotoRecyclerView).adapter!!.itemCount)
        // On a phone the tab scrolls to the birth date and the introduction.
        assertTrue(listOf(R.id.tvProfileBirthDate, R.id.tvProfileIntroduce).all { reached(profile.find(it)) })
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun p2_editProfileAndPhotos() {
        Jobs.registerFacebook("fb-p2", "Fay", photo = "")
        val main = Jobs.launchMain()
        Jobs.logInWithFacebook(main, "fb-p2")
        // A profile without a main photo: the server's alert leads to the editor.
        Jobs.click(Jobs.waitFor { Jobs.alert(main.supportFragmentManager) }, R.id.btnOK)
        val edit = Jobs.next(main, EditProfileActivity::class.java)
        val fragment = edit.supportFragmentManager.findFragmentByTag("EditProfileFragment") as EditProfileFragment
        val v = fragment.requireView()
        // This is a lambda, so each call reads the manager's current profile after uploads and
        // deletes have replaced it.
        val user = { UserProfileManager.instance.userProfile!! }

        // With no main photo, back raises an alert instead of closing the editor.
        edit.onBackPressedDispatcher.onBackPressed()
        assertNotNull(Jobs.waitFor { Jobs.alert(fragment.childFragmentManager) })
        assertFalse(edit.isFinishing)

        // The main photo's id is kept after the first upload, so the test can later check that a
        // new photo replaced it.
        Jobs.takePhoto(edit, fragment, v.find(R.id.icChangImageP0))
        val firstMain = Jobs.waitFor { user().mainPhoto }.id
        Jobs.takePhoto(edit, fragment, v.find(R.id.ivUploadImageP1))
        Jobs.waitFor { user().photos.find { it.position == 1 } }
        Jobs.click(v, R.id.icDeleteImageP1)
        // idleUntil waits up to 3 s and returns even if the condition never held, so the assertion
        // after it is what fails.
        TestApp.idleUntil(3000) { user().photos.none { it.position == 1 } }
        assertTrue(user().photos.none { it.position == 1 })
        Jobs.takePhoto(edit, fragment, v.find(R.id.icChangImageP0))
        TestApp.idleUntil(3000) { user().mainPhoto?.id != firstMain }
        assertNotEquals(firstMain, user().mainPhoto!!.id)

        // Below the photos the form scrolls to the name and Save.
        assertTrue(listOf(R.id.etDisplayName, R.id.btnSave).all { reached(v.find(it)) })
        Jobs.type(v, R.id.etDisplayName, "Faye")
        Jobs.type(v, R.id.etIntroduce, "Likes tea")
        Jobs.click(v, R.id.btnSave)
        // Saving sends the form to the server and closes the editor.
        TestApp.idleUntil(3000) { edit.isFinishing }
        assertTrue(edit.isFinishing)
        val server = Jobs.api("get_user_profile", "access_token" to user().accessToken).getJSONObject("data")
        assertEquals("Faye", server.getString("display_name"))
        assertEquals("Likes tea", server.getString("introduce"))
        // Only one photo remains on the server: the second was deleted, and the new main photo
        // replaced the old one rather than adding another.
        assertEquals(1, server.getJSONArray("photos").length())
    }

    @Test
    fun t1_notificationSwitchesSaved() {
        val (_, setting) = openSetting("fb-t1")
        // Each switch's row must hold a separate text view with the switch's label. CompoundButton
        // is itself a TextView, so it is left out of the check.
        for ((id, label) in listOf(R.id.messageNotificationSwitchButton to R.string.ui_message_notification, R.id.visitorNotificationSwitchButton to R.string.ui_visitor_notification)) {
            val row = setting.find<View>(id).parent as ViewGroup
            assertTrue((0 until row.childCount).map { row.getChildAt(it) }.any { it !is CompoundButton && (it as? TextView)?.text?.toString() == setting.getString(label) })
        }
        setting.find<CompoundButton>(R.id.messageNotificationSwitchButton).isChecked = false
        // Each switch is turned off and the test waits for the cached profile to show 0 before the
        // next switch, so the two updates do not overlap.
        TestApp.idleUntil(3000) { UserProfileManager.instance.userProfile!!.notiMessage == 0 }
        setting.find<CompoundButton>(R.id.visitorNotificationSwitchButton).isChecked = false
        TestApp.idleUntil(3000) { UserProfileManager.instance.userProfile!!.notiVisitor == 0 }
        val server = Jobs.api("get_user_profile", "access_token" to UserProfileManager.instance.userProfile!!.accessToken).getJSONObject("data")
        assertEquals(0, server.getInt("noti_message"))
        assertEquals(0, server.getInt("noti_visitor"))
    }

    @Test
    fun t2_helpTermsPrivacyAndPageLinks() {
        val (_, setting) = openSetting("fb-t2")
        val links = listOf(R.id.tvGetHelp, R.id.tvTerm, R.id.tvPolicy, R.id.btnFB).map { id ->
            Jobs.click(setting.window.decorView, id)
            // Every tap must start an ACTION_VIEW intent, and its data is collected in the order
            // of the taps.
            shadowOf(setting).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString
        }
        // The help button and the page button both lead to the same page.
        assertEquals(listOf("https://www.facebook.com/example.page", "https://app.example/terms.php",
            "https://app.example/privacy.php", "https://www.facebook.com/example.page"), links)
    }

    @Test
    fun t3_logOut() {
        val (main, setting) = openSetting("fb-t3")
        Jobs.click(setting.window.decorView, R.id.btnLogout)
        Jobs.click(Jobs.waitFor { Jobs.alert(setting.supportFragmentManager) }, R.id.btnConfirm)
        TestApp.idleUntil(500)
        // Logging out finishes the setting with result code 1.
        assertEquals(1, shadowOf(setting).resultCode)
        returnResult(main, setting)
        // The profile is cleared both in memory and in shared preferences.
        assertNull(UserProfileManager.instance.userProfile)
        assertNull(SharedPreferencesManager.instance.userProfile)
        assertEquals(R.id.item_cardView, nav(main).selectedItemId)
    }

    @Test
    fun t4_deleteAccount() {
        val (main, setting) = openSetting("fb-t4")
        Jobs.click(setting.window.decorView, R.id.btnDelAccount)
        Jobs.click(Jobs.waitFor { Jobs.alert(setting.supportFragmentManager) }, R.id.btnConfirm)
        TestApp.idleUntil(3000) { setting.isFinishing }
        // Deleting the account finishes with result code 2, which differs from log-out's 1, yet
        // main clears the profile in both cases.
        assertEquals(2, shadowOf(setting).resultCode)
        returnResult(main, setting)
        assertNull(UserProfileManager.instance.userProfile)
        assertEquals(R.id.item_cardView, nav(main).selectedItemId)
        // A new log-in with the deleted account's token gets res_code 0 from the server.
        assertEquals(0, Jobs.api("login", "mode" to "F", "fb_token" to "fb-t4").getInt("res_code"))
    }
}
