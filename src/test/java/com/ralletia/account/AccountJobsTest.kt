/*
 * Drives account and profile journeys end to end: Facebook login, registration by Facebook or
 * phone, phone and password login, password reset, accepting new terms, and photo verification of
 * a blocked account. Jobs resets the app's singletons and starts the server before each test. It
 * creates accounts through direct HTTP calls, then goes through the app's own screens by setting
 * text, clicking, and polling with waitFor until a fragment, activity or profile appears.
 * Activities an app screen starts are built by hand from the recorded intents. Assertions check
 * the app's in-memory profile, its saved preferences and, where useful, the server's answers.
 */
package com.ralletia.account

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hbb20.CountryCodePicker
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs.find
import com.ralletia.activity.BaseActivity
import com.ralletia.activity.CreateAndResetPasswordActivity
import com.ralletia.activity.LoginWithPhoneNumberActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.OTPactivity
import com.ralletia.activity.PhonePasswordActivity
import com.ralletia.activity.VerifyByImageActivity
import com.ralletia.database.DatabaseHandler
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.fragment.dialog.RegisterDialog
import com.ralletia.fragment.dialog.UploadImageDialog
import com.ralletia.manager.singleton.ChatListManager
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.ChatMode
import com.ralletia.stubserver.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Steps the account and profile job tests share: setup through the server's API, then the app's own screens. */
object Jobs {
    /**
     * Sent as the photo field of accounts created through the API.
     */
    const val PHOTO = "/9j/4AAQSkZJRgABAQ=="
    /**
     * One client, reused for every direct server call.
     */
    private val http = OkHttpClient()

    /** The app's singletons outlive a test in Robolectric's shared sandbox; each test starts like a fresh install. */
    fun reset() {
        // Each singleton is replaced by a new instance, so no profile, cached list or preference
        // read from an earlier test is seen.
        SharedPreferencesManager.instance = SharedPreferencesManager()
        // A returning user: the first-run swipe tutorial (which locks the tab bar) is done.
        SharedPreferencesManager.instance.isEverOpenTutorial = 1
        UserProfileManager.instance = UserProfileManager()
        RegisterParamsManager.instance = RegisterParamsManager()
        StickerManager.instance = StickerManager()
        MemberManager.listFeedInstance = MemberManager()
        MemberManager.cardFeedInstance = MemberManager()
        ChatListManager.activeListInstance = ChatListManager(ChatMode.ACTIVE)
        ChatListManager.inActiveListInstance = ChatListManager(ChatMode.INACTIVE)
        HttpManager.instance = HttpManager()
        DatabaseHandler.instance = DatabaseHandler()
        FacebookStandIn.identity = null
        BaseActivity.isAlertDialogShowing = false
        // Receivers of earlier tests' activities would still hear this test's broadcasts.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        StubServer.start()
    }

    /** Calls the stand-in server directly: only to set up accounts a job starts from. */
    fun api(name: String, vararg body: Pair<String, Any?>): JSONObject {
        // Every call is a POST of a JSON object built from the pairs to the local server at port
        // 18080, at a path of name plus .php.
        val request = Request.Builder().url("http://127.0.0.1:18080/$name.php")
            .post(JSONObject(body.toMap()).toString().toRequestBody("application/json".toMediaType())).build()
        // Runs synchronously on the test thread. A missing body or a non-JSON reply throws, which
        // fails the test at the point of setup.
        return JSONObject(http.newCall(request).execute().body!!.string())
    }

    /**
     * Registers a Facebook account (gender 2) and returns its access token, which later API calls
     * use to act as this member.
     */
    fun registerFacebook(token: String, name: String, photo: String = PHOTO): String =
        api("register", "register_type" to "F", "fb_token" to token, "display_name" to name, "gender_id" to 2,
            "birthdate" to "1999-01-01", "introduce" to "Hi", "photo" to photo).getJSONObject("data").getString("access_token")

    /**
     * The order is needed: verify_otp needs the code that request_otp issued, read back through
     * StubServer.lastOtp, and register needs the sms token that verify_otp returns.
     */
    fun registerPhone(phone: String, password: String) {
        api("request_otp", "phone_number" to phone)
        val sms = api("verify_otp", "phone_number" to phone, "otp" to StubServer.lastOtp(phone)).getJSONObject("data").getString("token")
        api("register", "register_type" to "P", "sms_token" to sms, "password" to password, "display_name" to "Phil",
            "gender_id" to 1, "birthdate" to "1990-02-02", "photo" to PHOTO)
    }

    /** The program's start on the card tab (the start tab is otherwise random). */
    fun launchMain(simCountry: String = "th"): MainActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The SIM country is set before launch because it decides whether the login dialog offers
        // the phone button. The default "th" shows it.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso(simCountry)
        return TestApp.launch { putExtra(MainActivity.EXTRA_OPEN_CARD_TAB, true) }.get() as MainActivity
    }

    /**
     * Polls find on each idle step and keeps its last non-null result. If nothing turns up within
     * ms, it throws an AssertionError naming the wait, for example "not reached in 8000 ms".
     */
    fun <T : Any> waitFor(ms: Long = 8000, find: () -> T?): T {
        var found: T? = null
        TestApp.idleUntil(ms) { find().also { found = it } != null }
        return found ?: throw AssertionError("not reached in $ms ms")
    }

    /** A guest taps the profile tab, which asks to log in. */
    fun openLogInDialog(main: MainActivity): View {
        // Setting selectedItemId runs the bar's selection listener as a tap would. The test then
        // waits for the login dialog's view to exist.
        main.find<BottomNavigationView>(R.id.navigationBar).selectedItemId = R.id.item_profile
        return waitFor { (main.supportFragmentManager.findFragmentByTag("LogInDialog") as? DialogFragment)?.view }
    }

    fun logInWithFacebook(main: MainActivity, token: String) {
        // The identity given here is what the Facebook login returns. The wait ends once the app
        // holds a profile from the server.
        FacebookStandIn.identity = FacebookStandIn.Identity(token, token, mapOf("name" to "FB $token"))
        openLogInDialog(main).find<View>(R.id.btnFbLogin).performClick()
        waitFor { UserProfileManager.instance.userProfile }
    }

    /**
     * The !! turns a missing id into an immediate NullPointerException rather than a null passed
     * along.
     */
    fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
    fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

    /**
     * performClick runs the click listener directly, without touch dispatch or hit-testing.
     */
    fun click(root: View, id: Int) = root.find<View>(id).performClick()

    /**
     * setText fires the field's text watchers as typing would.
     */
    fun type(root: View, id: Int, text: String) = root.find<TextView>(id).setText(text)

    /** The activity a screen started, created as Android would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity removes each intent it returns, so intents for other classes seen
        // while polling are dropped.
        val intent = waitFor { shadowOf(from).nextStartedActivity?.takeIf { it.component?.className == cls.name } }
        // Robolectric records a start but does not create the activity, so it is built here from
        // the recorded intent.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Null while no AlertDialogFragment with that tag is attached, so it can serve directly as a
     * waitFor condition.
     */
    fun alert(fm: FragmentManager, tag: String = "AlertDialog"): View? =
        (fm.findFragmentByTag(tag) as? AlertDialogFragment)?.view

    /** Picks a photo with the camera for [fragment]: the choice dialog, the permission, the camera's result. */
    fun takePhoto(activity: FragmentActivity, fragment: Fragment, button: View) {
        // Granted before the click so that the camera path does not stop at a permission request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        button.performClick()
        click(waitFor { (fragment.childFragmentManager.findFragmentByTag("chooseImageSourceDialog") as? DialogFragment)?.view }, R.id.btnCamera)
        // Lets the choice dialog's click post and start the camera intent.
        TestApp.idleUntil(200)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // Without an output file, a capture result carries its picture as a bitmap in the data
        // extra. A 48 by 48 bitmap is returned here.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        TestApp.idleUntil(300)
    }

    /** Fills RegisterDialog: name, birth date (unless null), gender, a photo and the terms. */
    fun fillRegisterForm(activity: FragmentActivity, dialog: RegisterDialog, name: String, birthDate: String? = "1998-03-04") {
        // With birthDate null, the field is left empty, which lets a test check that the form
        // refuses to send.
        val v = dialog.requireView()
        type(v, R.id.edtName, name)
        birthDate?.let { type(v, R.id.edtBirthDate, it) }
        click(v, R.id.btn_female)
        takePhoto(activity, dialog, v.find(R.id.btnUploadImage))
        v.find<CompoundButton>(R.id.cbTerm).isChecked = true
    }

    /** LogInDialog's phone button (SIM th/vn), then the number: ends on the next screen. */
    fun enterPhoneNumber(main: MainActivity, nationalNumber: String, typedFirst: String? = null): LoginWithPhoneNumberActivity {
        // The SIM country must be one that shows the phone button, or click finds the button but
        // the flow is not reachable as a user sees it.
        click(openLogInDialog(main), R.id.btnPhoneLogin)
        val phoneActivity = next(main, LoginWithPhoneNumberActivity::class.java)
        // Sets code 66 whatever the SIM says, so 812340003 is sent as +66812340003.
        phoneActivity.find<CountryCodePicker>(R.id.countryCodePicker).setCountryForPhoneCode(66)
        // When given, this text is typed first and then replaced by nationalNumber, so only the
        // second number stays on the screen.
        typedFirst?.let { type(phoneActivity.window.decorView, R.id.phoneEditText, it) }
        type(phoneActivity.window.decorView, R.id.phoneEditText, nationalNumber)
        // Lets work posted by the text change run before Next is tapped.
        TestApp.idleUntil(200)
        click(phoneActivity.window.decorView, R.id.btnNext)
        return phoneActivity
    }
}

/**
 * Each test starts from Jobs.reset, so accounts are told apart by their own tokens and phone
 * numbers (fb-a1, +66812340004 and so on) rather than by cleanup.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @Before
    fun fresh() = Jobs.reset()

    @Test
    fun a1_logInWithFacebook() {
        // The account exists on the server before launch, so the Facebook login finds it and logs
        // in without offering registration.
        Jobs.registerFacebook("fb-a1", "Ann")
        val main = Jobs.launchMain()
        Jobs.logInWithFacebook(main, "fb-a1")
        assertEquals("Ann", UserProfileManager.instance.userProfile!!.displayName)
        // The profile is held in memory and also saved in preferences.
        assertEquals("Ann", SharedPreferencesManager.instance.userProfile!!.displayName)
        TestApp.idleUntil(500)
        // The dialog is gone or no longer showing once the login is done.
        assertNull((main.supportFragmentManager.findFragmentByTag("LogInDialog") as? DialogFragment)?.dialog?.takeIf { it.isShowing })
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun a2_registerWithFacebookWhenUnknown() {
        val main = Jobs.launchMain()
        // No account was registered for this identity, so the login leads to the register dialog
        // with the Facebook name filled in.
        FacebookStandIn.identity = FacebookStandIn.Identity("9002", "fb-a2", mapOf("name" to "Bea"))
        val login = Jobs.openLogInDialog(main)
        TestApp.assertWide(login)
        Jobs.click(login, R.id.btnFbLogin)
        val register = Jobs.waitFor { main.supportFragmentManager.findFragmentByTag("dialog") as? RegisterDialog }
        TestApp.idleUntil(200)
        TestApp.assertWide(register.requireView())
        assertEquals("Bea", register.requireView().find<EditText>(R.id.edtName).text.toString())

        // With no birth date picked the form is incomplete: nothing is sent.
        Jobs.fillRegisterForm(main, register, "Bea", birthDate = null)
        Jobs.click(register.requireView(), R.id.btn_register)
        // The refusal alert sits in the register dialog's own child fragment manager and is
        // dismissed with OK.
        Jobs.click(Jobs.waitFor { Jobs.alert(register.childFragmentManager) }, R.id.btnOK)
        assertNull(UserProfileManager.instance.userProfile)

        Jobs.type(register.requireView(), R.id.edtBirthDate, "1998-03-04")
        // With the birth date now set but the name cleared, the form is refused again.
        Jobs.type(register.requireView(), R.id.edtName, "")
        Jobs.click(register.requireView(), R.id.btn_register)
        assertNotNull(Jobs.waitFor { Jobs.alert(register.childFragmentManager) })
        assertNull(UserProfileManager.instance.userProfile)

        Jobs.type(register.requireView(), R.id.edtName, "Bea")
        Jobs.click(register.requireView(), R.id.btn_register)
        // Upload is offered only after a successful registration, which also set the profile's
        // main photo from the form.
        val upload = Jobs.waitFor { main.supportFragmentManager.findFragmentByTag("dialog") as? UploadImageDialog }
        assertEquals("Bea", UserProfileManager.instance.userProfile!!.displayName)
        assertNotNull(UserProfileManager.instance.userProfile!!.mainPhoto)

        TestApp.idleUntil(200)
        TestApp.assertWide(upload.requireView())
        Jobs.takePhoto(main, upload, upload.requireView().find(R.id.ivUploadImageP1))
        // The photo for slot 1 counts as saved once the profile lists a photo at position 1.
        Jobs.waitFor { UserProfileManager.instance.userProfile!!.photos.find { it.position == 1 } }
        Jobs.click(upload.requireView(), R.id.btnSave)
        TestApp.idleUntil(300)
        // Saving closes the upload dialog and removes its fragment.
        assertNull(main.supportFragmentManager.findFragmentByTag("dialog"))
    }

    @Test
    fun a3_registerWithPhoneNumber() {
        // The phone button shows only for the SIM countries the code names.
        val elsewhere = Jobs.launchMain(simCountry = "us")
        assertEquals(View.GONE, Jobs.openLogInDialog(elsewhere).find<View>(R.id.btnPhoneLogin).visibility)

        val main = Jobs.launchMain()
        val phoneActivity = Jobs.enterPhoneNumber(main, "812340003")
        val register = Jobs.waitFor { phoneActivity.supportFragmentManager.findFragmentByTag("dialog") as? RegisterDialog }
        TestApp.idleUntil(200)
        Jobs.fillRegisterForm(phoneActivity, register, "Pim")
        Jobs.click(register.requireView(), R.id.btn_register)

        val password = Jobs.next(phoneActivity, CreateAndResetPasswordActivity::class.java)
        val pv = password.window.decorView
        // A password of "abc" keeps Next disabled. "abc_123", confirmed, enables it.
        Jobs.type(pv, R.id.edtPassword, "abc")
        assertFalse(pv.find<View>(R.id.btnNext).isEnabled)
        Jobs.type(pv, R.id.edtPassword, "abc_123")
        Jobs.type(pv, R.id.edtConfirmPassword, "abc_123")
        Jobs.click(pv, R.id.btnNext)

        val otp = Jobs.next(password, OTPactivity::class.java)
        // The code the server issued for this number, +66 plus the national number typed.
        val code = Jobs.waitFor { StubServer.lastOtp("+66812340003") }
        val otpFragment = otp.supportFragmentManager.fragments.first()
        // Always types a code other than the issued one: "111111" when the issued code is
        // "000000", and "000000" otherwise.
        Jobs.type(otp.window.decorView, R.id.otpView, if (code == "000000") "111111" else "000000")
        assertNotNull(Jobs.waitFor { Jobs.alert(otpFragment.childFragmentManager) })
        // A wrong code shows an alert and logs nobody in.
        assertNull(UserProfileManager.instance.userProfile)

        // The right code completes the registration and opens the upload dialog.
        Jobs.type(otp.window.decorView, R.id.otpView, code)
        val upload = Jobs.waitFor { otp.supportFragmentManager.findFragmentByTag("dialog") as? UploadImageDialog }
        assertEquals("Pim", UserProfileManager.instance.userProfile!!.displayName)
        TestApp.idleUntil(200)
        Jobs.click(upload.requireView(), R.id.btnSave)
        TestApp.idleUntil(500)
        // Saving with no extra photo still ends the flow and finishes the OTP screen.
        assertTrue(otp.isFinishing)
    }

    @Test
    fun a4_logInWithPhoneAndPassword() {
        // Registered through the API, so the number is known and the app asks for its password.
        Jobs.registerPhone("+66812340004", "secret1")
        val main = Jobs.launchMain()
        // A valid number edited into another valid one: the number on the screen is the one checked.
        val phoneActivity = Jobs.enterPhoneNumber(main, "812340004", typedFirst = "812340009")
        // Waits up to three seconds for the number screen to finish before looking for the
        // password screen.
        TestApp.idleUntil(3000) { phoneActivity.isFinishing }
        val passwordActivity = Jobs.next(phoneActivity, PhonePasswordActivity::class.java)
        val v = passwordActivity.window.decorView

        Jobs.type(v, R.id.edtPassword, "wrong1")
        Jobs.click(v, R.id.btnNext)
        // A wrong password shows an alert and sets no profile.
        assertNotNull(Jobs.waitFor { Jobs.alert(passwordActivity.supportFragmentManager) })
        assertNull(UserProfileManager.instance.userProfile)

        Jobs.type(v, R.id.edtPassword, "secret1")
        TestApp.idleUntil(600)
        Jobs.click(v, R.id.btnNext)
        Jobs.waitFor { UserProfileManager.instance.userProfile }
        assertEquals("Phil", UserProfileManager.instance.userProfile!!.displayName)
        // A correct password stores the server's profile for the account ("Phil") and finishes the
        // password screen.
        assertTrue(passwordActivity.isFinishing)
    }

    @Test
    fun a5_resetForgottenPassword() {
        Jobs.registerPhone("+66812340005", "oldpass1")
        val main = Jobs.launchMain()
        val phoneActivity = Jobs.enterPhoneNumber(main, "812340005")
        TestApp.idleUntil(3000) { phoneActivity.isFinishing }
        val passwordActivity = Jobs.next(phoneActivity, PhonePasswordActivity::class.java)
        // Forgot password goes through an OTP for the same number before a new password can be
        // set.
        Jobs.click(passwordActivity.window.decorView, R.id.btnForgotPassword)

        val otp = Jobs.next(passwordActivity, OTPactivity::class.java)
        Jobs.type(otp.window.decorView, R.id.otpView, Jobs.waitFor { StubServer.lastOtp("+66812340005") })
        TestApp.idleUntil(3000) { otp.isFinishing }
        val reset = Jobs.next(otp, CreateAndResetPasswordActivity::class.java)
        Jobs.type(reset.window.decorView, R.id.edtPassword, "newpass1")
        Jobs.type(reset.window.decorView, R.id.edtConfirmPassword, "newpass1")
        Jobs.click(reset.window.decorView, R.id.btnNext)
        // Success is confirmed by an alert whose OK finishes the reset screen.
        Jobs.click(Jobs.waitFor { Jobs.alert(reset.supportFragmentManager) }, R.id.btnOK)
        TestApp.idleUntil(300)
        assertTrue(reset.isFinishing)

        // res_code 0 for the old password and 1 for the new one show that the server itself now
        // holds the new password.
        assertEquals(0, Jobs.api("login", "mode" to "P", "phone_number" to "+66812340005", "password" to "oldpass1").getInt("res_code"))
        assertEquals(1, Jobs.api("login", "mode" to "P", "phone_number" to "+66812340005", "password" to "newpass1").getInt("res_code"))
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun a6_acceptUpdatedTerms() {
        Jobs.registerFacebook("fb-a6", "Cat")
        val main = Jobs.launchMain()
        Jobs.logInWithFacebook(main, "fb-a6")
        // Terms added after login show up as new agreements when the profile is loaded again.
        StubServer.addAgreement("terms", "<p>Terms, second version</p>")
        // What a foreground push or a server alert does: reload the profile.
        UserProfileManager.instance.reloadUserProfile()
        val dialog = Jobs.waitFor { (main.supportFragmentManager.findFragmentByTag("acceptAgreementDialog") as? DialogFragment)?.view }
        // In text mode the dialog says, in its own words, that the terms changed and asks to accept them.
        assertEquals(main.getString(R.string.ui_agreement_title), dialog.find<TextView>(R.id.tvDialogTitle).text.toString())
        assertEquals(main.getString(R.string.ui_agreement_des), dialog.find<TextView>(R.id.tvDescription).text.toString())
        Jobs.click(dialog, R.id.btnConfirm)
        // Confirming clears newAgreements in the app once the profile comes back from the server.
        TestApp.idleUntil(3000) { UserProfileManager.instance.userProfile!!.newAgreements == null }
        assertNull(UserProfileManager.instance.userProfile!!.newAgreements)
        val token = UserProfileManager.instance.userProfile!!.accessToken
        // The server also lists no new agreements for this member.
        assertEquals(0, Jobs.api("get_user_profile", "access_token" to token).getJSONObject("data").getJSONArray("new_agreements").length())
    }

    @Test
    fun a7_blockedAccountVerifiesByPhoto() {
        val token = Jobs.registerFacebook("fb-a7", "Dan")
        // The member id that the blockers' calls name.
        val id = Jobs.api("get_user_profile", "access_token" to token).getJSONObject("data").getInt("id")
        // Members block him until the server asks for a photo verification.
        for (i in 1..3) Jobs.api("block_member", "access_token" to Jobs.registerFacebook("fb-a7-$i", "Blocker$i"), "id" to id, "reason" to 1)

        val main = Jobs.launchMain()
        Jobs.logInWithFacebook(main, "fb-a7")
        // Reloading the feed brings the server's answer for a blocked member, which the app shows
        // as blockDialog.
        main.reloadShowingFeed()
        val block = Jobs.waitFor { Jobs.alert(main.supportFragmentManager, "blockDialog") }
        Jobs.click(block, R.id.btnOK)
        TestApp.idleUntil(300)

        // Confirming the block alert starts the photo verification screen.
        val verify = Jobs.next(main, VerifyByImageActivity::class.java)
        val fragment = verify.supportFragmentManager.findFragmentByTag(VerifyByImageActivity.FRAGMENTTAG)!!
        val v = fragment.requireView()
        Jobs.takePhoto(verify, fragment, v.find(R.id.btnUploadVerifyImage))
        // A longer wait, so the picked photo is loaded and laid out before the widths are
        // compared.
        TestApp.idleUntil(2000)
        // The photo taken shows as large as the sample pose.
        assertEquals(v.find<View>(R.id.ivVerifyImage1).width, v.find<View>(R.id.ivVerifyImage2).width)
        Jobs.click(v, R.id.btnVerifyByImage)
        // Sending the photo shows a result alert, and its OK finishes the verification screen.
        Jobs.click(Jobs.waitFor { Jobs.alert(fragment.childFragmentManager) }, R.id.btnOK)
        TestApp.idleUntil(300)
        assertTrue(verify.isFinishing)
        // res_code 1 means the server now serves him the swipe feed again.
        assertEquals(1, Jobs.api("get_members_for_swipe", "access_token" to token).getInt("res_code"))
    }
}
