/*
 * Robolectric tests run the shop, VIP and ad jobs against the local server and the test billing
 * and ads clients. Before each test, both clients are reset and the billing client lists one coin
 * pack and one monthly plan. A new GooglePlayBillingManager is then created, so it loads those
 * products. The paid cases follow the same order: the billing client is told to return a purchase
 * token, StubServer is told that token was paid, and then the buy button is clicked. Credits are
 * checked in three places: in the shop's views, in UserProfileManager's cached profile, and on the
 * server through Steps.me(). Pay-on-web, own-ad and chat-banner flows are driven through started
 * intents, dialogs found by tag, and HTTP calls to the local server.
 */
package com.ralletia.shop

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import com.ralletia.R
import com.ralletia.TestApp
import com.ralletia.account.Jobs
import com.ralletia.activity.ChatRoomActivity
import com.ralletia.activity.InAppPurchaseActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.WebViewPaymentActivity
import com.ralletia.discovery.Steps
import com.ralletia.fragment.InAppPurchaseFragment
import com.ralletia.model.enum_.OwnAdsType
import com.ralletia.manager.singleton.GooglePlayBillingManager
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.stubserver.StubServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShopJobsTest {
    @Before
    fun fresh() {
        Jobs.reset()
        // Clears the billing and ads clients first, so products and queued results from an earlier
        // test are gone.
        BillingClient.StandIn.reset()
        MobileAds.StandIn.reset()
        // Prices are given in micros, so 35_000_000 is 35.00 in THB, shown as the formatted string
        // before it.
        BillingClient.StandIn.addProduct("coin_100", BillingClient.ProductType.INAPP, "฿35.00", 35_000_000, "THB")
        BillingClient.StandIn.addProduct("vip_1_month", BillingClient.ProductType.SUBS, "฿199.00", 199_000_000, "THB")
        // A new manager instance is created, so it reads the products just listed instead of
        // keeping the last test's products.
        GooglePlayBillingManager.instance = GooglePlayBillingManager()
    }

    /** Answers still on their way land in this test; a server started on changed params goes (the next start reads data.json). */
    @After
    fun stop() {
        Steps.run(1000)
        StubServer.stop()
    }

    private fun profileTab(main: MainActivity): Fragment {
        Steps.tab(main, R.id.item_profile)
        return main.supportFragmentManager.findFragmentByTag("profileFragment")!!
    }

    /** The shop from the profile's wallet, once the store's products are known. */
    private fun shop(main: MainActivity): ActivityController<InAppPurchaseActivity> {
        // Waits for the store's products before opening the shop, so the shop's rows can show
        // their prices.
        Steps.until { GooglePlayBillingManager.instance.availableProducts.isNotEmpty() }
        Jobs.click(profileTab(main).requireView(), R.id.boxCoin)
        return Steps.started(main, InAppPurchaseActivity::class.java)
    }

    /**
     * Finds the shop's tab fragment by its payType argument. first throws if no tab has that
     * argument.
     */
    private fun payTab(shop: InAppPurchaseActivity, payType: String) =
        shop.supportFragmentManager.fragments.filterIsInstance<InAppPurchaseFragment>().first { it.requireArguments().getString("payType") == payType }

    private fun buyButton(tab: Fragment, row: Int) = Steps.row(tab.requireView().findViewById(R.id.recyclerView), row).findViewById<View>(R.id.btnPurchase)

    private fun coinsText(shop: Activity) = shop.findViewById<TextView>(R.id.tvRemainingCoin).text.toString()

    @Test
    fun s1_buyDiamondsWithGooglePlay() {
        val main = Steps.start("S1me")
        val controller = shop(main)
        val shop = controller.get()
        // With only the store pay type available, the shop hides its tab bar.
        assertEquals(View.GONE, shop.findViewById<View>(R.id.tabLayout).visibility)
        val tab = payTab(shop, "playstore")
        // A pack without a bonus shows none.
        assertEquals("", Steps.row(tab.requireView().findViewById(R.id.recyclerView), 0).findViewById<TextView>(R.id.tvExtraCoin).text.toString())

        // Unpaid by default: the store's sheet is closed, nothing is credited.
        buyButton(tab, 0).performClick()
        Steps.run(1000)
        // Steps.me() reads the member from the server, so 0 here means the server credited
        // nothing.
        assertEquals(0, Steps.me().getInt("remaining_coin"))
        // Without a purchase, no redeem alert is added to the tab.
        assertNull(tab.childFragmentManager.findFragmentByTag("dialogAfterRedeem"))

        // Paid (Play took the payment): the app validates the purchase with the server, which credits 100 diamonds once.
        BillingClient.StandIn.purchaseOnNextFlow("gp-S1")
        // The next purchase flow returns this token, and the server accepts it as paid for
        // coin_100 when the app validates it.
        StubServer.paidOnPlay("gp-S1", "coin_100")
        controller.pause().resume()
        buyButton(tab, 0).performClick()
        val alert = Steps.dialog(tab.childFragmentManager, "dialogAfterRedeem")
        assertTrue(alert.findViewById<TextView>(R.id.tvDescription).text.contains("100"))
        // The shop's counter, the cached profile and the server all show the 100 credited
        // diamonds.
        assertEquals("100", coinsText(shop))
        assertEquals(100, UserProfileManager.instance.userProfile!!.remainingCoin)
        assertEquals(100, Steps.me().getInt("remaining_coin"))

        // The same purchase token seen again (a retried validation) is not credited twice.
        (tab.childFragmentManager.findFragmentByTag("dialogAfterRedeem") as DialogFragment).dismiss()
        // The same token is returned again, so the server sees a validation it has already
        // credited.
        BillingClient.StandIn.purchaseOnNextFlow("gp-S1")
        controller.pause().resume()
        buyButton(tab, 0).performClick()
        Steps.dialog(tab.childFragmentManager, "dialogAfterRedeem")
        assertEquals(100, Steps.me().getInt("remaining_coin"))
        shop.finish()
        // Finishing after a purchase returns RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(shop).resultCode)
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun s2_payOnTheWebPageThenCoinAlert() {
        // With other payments turned on, the shop shows three pay-type tabs.
        TestApp.serverWithParams("show_other_payments" to 1)
        val main = Steps.start("S2me")
        val shop = shop(main).get()
        assertEquals(3, shop.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        // On the phone's screen each pay type's title shows whole on one line, and the Phone tab's row says what it is for.
        val tabs = shop.findViewById<TabLayout>(R.id.tabLayout)
        assertTrue((0 until 3).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTitle) }.all { it.lineCount == 1 && TestApp.shown(it) })
        // Tab index 2 holds the psms pay type. Its first row must show the phone-only label with a
        // real height.
        tabs.getTabAt(2)!!.select()
        Steps.run(500)
        assertTrue(Steps.row(payTab(shop, "psms").requireView().findViewById(R.id.recyclerView), 0).findViewById<View>(R.id.tvForPhoneOnly).let { it.isShown && it.height > 0 })
        shop.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        Steps.run(500)
        buyButton(payTab(shop, "truemoney"), 0).performClick()

        // The pay page is loaded with the account's token and the coin type (311, 100 diamonds by TrueMoney).
        val web = Steps.next(shop, WebViewPaymentActivity::class.java)
        val view = web.findViewById<WebView>(R.id.wvPayment)
        val page = shadowOf(view).lastLoadedUrl
        assertEquals("http://127.0.0.1:18080/payment/create_mol_order.php?access_token=${UserProfileManager.instance.userProfile!!.accessToken}&transaction_type_id=311&pay_method=truemoney", page)
        // The member pays the page's order (the provider reports it paid), then its Pay link (as the WebView would) ends on payment_complete.
        val http = OkHttpClient()
        // Fetches the pay page over HTTP and takes its first href. The order= parameter in that
        // link names the order to mark as paid.
        val pay = Regex("href=\"([^\"]+)\"").find(http.newCall(Request.Builder().url(page).build()).execute().body!!.string())!!.groupValues[1]
        StubServer.payOrder(pay.substringAfter("order="))
        // OkHttp follows redirects, so the final request's url is where the pay link ends up.
        val done = http.newCall(Request.Builder().url("http://127.0.0.1:18080$pay").build()).execute().request.url.toString()
        // The payment WebView's client must take over that url, returning true, and finish the
        // activity.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, done))
        assertTrue(web.isFinishing)

        // Back in the shop: the coin alert the server holds is read, shown, and marked read when closed.
        shadowOf(shop).receiveResult(web.intent, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        val alert = Steps.dialog(shop.supportFragmentManager, "afterRedeemDialog")
        assertEquals("100", coinsText(shop))
        assertEquals(100, Steps.me().getInt("remaining_coin"))
        Jobs.click(alert, R.id.btnCloseAfterRedeemDialog)
        // isAlreadyPurchase turns true once the closed alert has been handled.
        Steps.until { shop.isAlreadyPurchase }
        // After the alert is closed, the server holds no coin alert for the account.
        assertFalse(Jobs.api("check_coin_alert", "access_token" to UserProfileManager.instance.userProfile!!.accessToken).has("coin_alert"))
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun s3_subscribeToVipAndManageIt() {
        // Three plans in the store, the dearest at ฿1,490.00.
        TestApp.serverWithParams("subscription_types" to JSONArray(listOf(1 to 199, 3 to 499, 12 to 1490).map { (months, price) ->
            JSONObject(mapOf("id" to months, "description" to "VIP", "price" to price, "duration" to months * 2592000, "product_id" to "vip_${months}_month", "status" to 1, "pay_type" to "playstore")) }))
        // The two longer plans are added to the billing client, so all three server plans match a
        // store product.
        BillingClient.StandIn.addProduct("vip_3_month", BillingClient.ProductType.SUBS, "฿499.00", 499_000_000, "THB")
        BillingClient.StandIn.addProduct("vip_12_month", BillingClient.ProductType.SUBS, "฿1,490.00", 1_490_000_000, "THB")
        Steps.locate()
        val main = Steps.start("S3me")
        // Waits for the subscription products before any plan dialog can show their prices.
        Steps.until { GooglePlayBillingManager.instance.availableSubProducts.isNotEmpty() }
        Steps.tab(main, R.id.item_listView)
        Steps.until { MemberManager.listFeedInstance.memberProfileList.isNotEmpty() }
        // A near search asks for coin type 205; its dialog offers VIP instead.
        Steps.searchRange(main, 40f)
        // Kept so that its child manager, where the plan and success dialogs open, can still be
        // read after it closes.
        val useCoin = main.supportFragmentManager.findFragmentByTag("unlockForChatDialog") as DialogFragment
        Jobs.click(Steps.dialog(main.supportFragmentManager, "unlockForChatDialog"), R.id.subscriptionButton)
        val plans = Steps.dialog(useCoin.childFragmentManager, "SubscriptionDialogFragment")
        // Three plans in the store: three cards, each price (from ฿ on) whole on its last line.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(R.id.cardView1, R.id.cardView2, R.id.cardView3).map { plans.findViewById<View>(it).visibility })
        assertTrue(listOf(R.id.priceTextView1, R.id.priceTextView2, R.id.priceTextView3).map { plans.findViewById<TextView>(it) }
            .all { it.layout.getLineForOffset(it.text.indexOf('฿')) == it.lineCount - 1 })
        assertTrue(plans.findViewById<TextView>(R.id.priceTextView1).text.contains("฿199.00"))

        // Unpaid by default: nothing changes.
        Jobs.click(plans, R.id.buyConfirmButton)
        Steps.run(1000)
        // With no purchase, VIP time stays inactive.
        assertFalse(UserProfileManager.instance.isVipTimeActive())
        // Paid: validated by the server, VIP chat quota, profile reloaded, the success dialog.
        BillingClient.StandIn.purchaseOnNextFlow("gp-S3")
        // The next flow returns this token, and the server accepts it as paid for vip_1_month.
        StubServer.paidOnPlay("gp-S3", "vip_1_month")
        Jobs.click(plans, R.id.buyConfirmButton)
        Jobs.click(Steps.dialog(useCoin.childFragmentManager, "SubscriptionSuccessDialogFragment"), R.id.confirmButton)
        Steps.run(500)
        assertTrue(UserProfileManager.instance.isVipTimeActive())
        // The server reports the subscription as active and sets the chat quota to 50.
        assertEquals("active", Steps.me().getJSONObject("subscription").getString("state"))
        assertEquals(50, Steps.me().getInt("remaining_create_chat"))
        // After the success dialog is confirmed, the coin dialog is closed as well.
        assertNull(useCoin.dialog)

        // VIP lifts the coin gate: the near search runs at once, and costs nothing.
        Steps.searchRange(main, 40f)
        // Waits until the feed's distance is 1f and it has stopped loading, so the search has
        // really run.
        Steps.until { MemberManager.listFeedInstance.distance == 1f && !MemberManager.listFeedInstance.isLoading }
        assertEquals(1f, MemberManager.listFeedInstance.distance)
        // The coin dialog either does not exist or is no longer added.
        assertNull(main.supportFragmentManager.findFragmentByTag("unlockForChatDialog")?.takeIf { it.isAdded })
        assertEquals(0, Steps.me().getInt("remaining_coin"))

        // Managing it: the dialog now shows the active plan and leads to Play's subscriptions page.
        Jobs.click(profileTab(main).requireView(), R.id.subscriptionButton)
        // Opened from the profile tab, the same plan dialog appears in that tab's child manager.
        val manage = Steps.dialog(profileTab(main).childFragmentManager, "SubscriptionDialogFragment")
        assertNotNull(manage.background) // on its own card over the profile tab, in a transparent window
        Jobs.click(manage, R.id.cancelButton)
        // The cancel button opens the store's subscription page for this product and package.
        assertEquals("https://play.google.com/store/account/subscriptions?sku=vip_1_month&package=com.ralletia", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun s4_rewardedVideoEarnsEggs() {
        val main = Steps.start("S4me")
        val profile = profileTab(main)
        // The next ad load is filled, so the video dialog can enable its watch button.
        MobileAds.StandIn.fillNextLoad()
        Jobs.click(profile.requireView(), R.id.boxRemainingEgg)
        val v = Steps.dialog(profile.childFragmentManager, "VideoAdsDialog")
        Steps.until { v.findViewById<View>(R.id.boxWatchAds).isEnabled }
        assertEquals(main.getString(R.string.watch_video_ads_fragment_watch_ads), v.findViewById<TextView>(R.id.tvBtnWatchAds).text.toString())

        // The video plays through: its reward claims coin type 153 (5 eggs); closing the ad shows them, and the next video has no ad.
        Jobs.click(v, R.id.boxWatchAds)
        // Takes the text1 view of the showing ad dialog, which is clicked below to close the ad.
        val ad = Steps.wait { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.text1) }
        // The eggs reach the cached profile while the ad is still showing, before it is closed.
        Steps.until { UserProfileManager.instance.userProfile!!.remainingCoin2 == 5 }
        ad.performClick()
        Steps.until { v.findViewById<View>(R.id.afterRedeemDialog).visibility == View.VISIBLE }
        assertEquals("5", v.findViewById<TextView>(R.id.tvRemainingEggNumber).text.toString())
        assertEquals(5, Steps.me().getInt("remaining_coin2"))
        // After one rewarded video, the button shows the no-ads label.
        assertEquals(main.getString(R.string.watch_video_ads_fragment_no_ads), v.findViewById<TextView>(R.id.tvBtnWatchAds).text.toString())
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun s5_networkAdShowsAndOwnAdsLeadWhereTheyPoint() {
        // A guest's tab tap, on a server with these params. AdMob takes every roll: the interstitial loaded at start shows, until closed.
        fun tap(param: Pair<String, Any>, read: () -> Boolean): MainActivity {
            TestApp.serverWithParams(param)
            // Each call starts a new app as a guest and waits until the param is loaded. It then
            // switches to the list tab, which is where the ad roll happens.
            return Steps.start().also { Steps.until(done = read); Steps.tab(it, R.id.item_listView) }
        }
        MobileAds.StandIn.fillNextLoad()
        // A show percent of 1.0 makes the roll always pick the network ad.
        val main = tap("interstitial_ad_show_percent" to 1.0) { RegisterParamsManager.instance.interstitialAdShowPercent == 1.0 }
        // The network ad appears as a platform dialog, not as the app's own full-screen fragment.
        assertNull(main.supportFragmentManager.findFragmentByTag("FullScreenAdDialogFragment"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // An own full-screen ad on every roll: to the shop, or to an outside page.
        fun ad(url: String) = tap("ads" to JSONObject("""{"full_screen_ads": [{"id": 1, "url": "$url", "image_url": "http://127.0.0.1:18080/icon/1.png", "rate": 1.0, "show_to_vip": 0}]}""")) {
            // Waits until the own full-screen ad with this url is among the loaded ads before the
            // tab tap.
            RegisterParamsManager.instance.getRalleTiaAds(OwnAdsType.FULL_SCREEN).any { it.url == url } }
        val toShop = ad("ralletia://app?action=show_purchase_coin")
        // A click on the image of an ad whose url is an in-app action opens the coin shop.
        Jobs.click(Steps.dialog(toShop.supportFragmentManager, "FullScreenAdDialogFragment"), R.id.imageView)
        Steps.next(toShop, InAppPurchaseActivity::class.java)

        val toWeb = ad("https://ads.example/offer")
        val v = Steps.dialog(toWeb.supportFragmentManager, "FullScreenAdDialogFragment")
        // A finger on the middle of the ad's image opens its link.
        TestApp.touch(v.findViewById(R.id.imageView))
        // Skips any other started activities until the first ACTION_VIEW, which must carry the
        // ad's url.
        assertEquals("https://ads.example/offer", generateSequence { shadowOf(toWeb).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.dataString)
        Jobs.click(v, R.id.closeButton)
        Steps.run(300)
        // Closing the ad removes its fragment.
        assertNull(toWeb.supportFragmentManager.findFragmentByTag("FullScreenAdDialogFragment"))

        // An own banner in a member's chat room spans the room under its header.
        TestApp.serverWithParams("ads" to JSONObject("""{"chat_ads": [{"id": 2, "url": "", "image_url": "http://127.0.0.1:18080/icon/1.png", "rate": 1.0, "show_to_vip": 0}]}"""))
        // A second member is created to send the message that opens a conversation.
        val ben = Steps.member("S5ben")
        val me = Steps.start("S5me")
        // Sent through the API, so the conversation already exists when the message tab loads.
        Jobs.api("send_message", "access_token" to ben.token, "member_id" to Steps.me().getInt("id"), "type" to "T", "message" to "hi")
        Steps.tab(me, R.id.item_message)
        Steps.wait { me.findViewById<RecyclerView>(R.id.inActiveChatRecyclerView)?.getChildAt(0) }.performClick()
        val room = Steps.next(me, ChatRoomActivity::class.java)
        // Waits until the banner's image has loaded as a bitmap.
        val banner = Steps.wait { room.findViewById<ImageView>(R.id.ralletiaAdsView).takeIf { it.drawable is BitmapDrawable } }
        Steps.run(300)
        // The banner must be visible and exactly as wide as the message list.
        assertTrue(TestApp.shown(banner) && banner.width == room.findViewById<View>(R.id.messageRecyclerView).width)
    }
}
