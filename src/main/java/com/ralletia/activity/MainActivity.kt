/*
 * Hosts the app's main screen, a bottom navigation bar that swaps five tab fragments (card, list,
 * find friend, chat, profile) by attaching one and detaching the rest, all found again by tag.
 * Local broadcasts from other screens drive the badge counts, feed reloads, the profile icon and
 * the agreement dialog. The user's online-meet topic, read from the profile and from view-model
 * LiveData, controls a looping pulse animation on the find-friend button, a draggable app head and
 * a foreground service. The screen also runs the list tab's distance search, which may ask for
 * location permission, settings and one fix. Each tab change may roll for a full-screen ad.
 */
package com.ralletia.activity

import android.Manifest
import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ralletia.R
import com.ralletia.databinding.ActivityMainBinding
import com.ralletia.fragment.CardViewFragment
import com.ralletia.fragment.ChatFragment
import com.ralletia.fragment.FindFriendFragment
import com.ralletia.fragment.ListViewFragment
import com.ralletia.fragment.ProfileFragment
import com.ralletia.fragment.SettingFragment
import com.ralletia.fragment.dialog.AcceptAgreementDialog
import com.ralletia.fragment.dialog.FullScreenAdDialogFragment
import com.ralletia.fragment.dialog.LogInDialog
import com.ralletia.fragment.dialog.SearchFilterDialog
import com.ralletia.fragment.dialog.SearchRangeFilterDialog
import com.ralletia.manager.singleton.Contextor
import com.ralletia.manager.singleton.GooglePlayBillingManager
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.StickerManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.enum_.BroadcastType
import com.ralletia.model.enum_.OwnAdsType
import com.ralletia.model.request.UpdateLocationRequest
import com.ralletia.model.response.RegisterParams
import com.ralletia.service.OnlineMeetForegroundService
import com.ralletia.util.AppHeadTransformer
import com.ralletia.viewmodel.FindFriendViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.badge.BadgeDrawable
import org.json.JSONArray
import pl.droidsonroids.gif.GifDrawable
import kotlin.random.Random

/**
 * The fields below carry state across callbacks. The animation flags and counters are shared by
 * the find-friend animator sets. The badges and the loaded ad are set once and reused.
 * onNewLocationReceived links a search request to the location callback that answers it later.
 */
class MainActivity : BaseActivity() {
    /**
     * Counts replays of the find-friend hint animation. A value below 2 lets its end listener
     * start it again. 3 means it was stopped on purpose, which makes the end listener shrink the
     * popup bubble instead.
     */
    var animationRound = 0
    /**
     * Set by the first back press and cleared 3000 ms later. A second press while it is true
     * finishes the activity.
     */
    var doubleBackToExitOnce: Boolean = false
    private lateinit var binding: ActivityMainBinding
    /**
     * Created only in setUpBadge and only when a profile exists at onCreate. Otherwise it stays
     * null and the safe calls in updateBadge do nothing.
     */
    private var newSwipeBadge: BadgeDrawable? = null
    /**
     * Shows the sum of new messages and new visitors on the message tab. It is null under the same
     * condition as newSwipeBadge.
     */
    private var newMessageBadge: BadgeDrawable? = null
    /**
     * Holds a loaded interstitial until it is used. Every full-screen callback clears it, so one
     * loaded ad is shown at most once.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Loop flag for the online broadcast animation. The pulse and megaphone-wave sets restart
     * themselves in onAnimationEnd only while it is true, so setting it false lets them finish
     * their current cycle and stop.
     */
    var isBoardCastAnimationPlaying = false
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * One-shot handler for a fresh location. It is set before location updates or the permission
     * are requested, and the first fix from locationUpdateCallback calls it.
     */
    var onNewLocationReceived : ((Location)->Unit)? = null
    /**
     * Built once by initFindFriendAnimation. findFriendAnimationControl starts or ends it, and its
     * own end listener replays it. It is null until onCreate has run initFindFriendAnimation.
     */
    var findFriendTabButtonAnimatorSet: AnimatorSet? = null
    /**
     * When true, the next start of setFindFriendOnlineButtonAnimation plays the longer intro
     * (shrink, then overshoot with particles). The start listener there clears it, so the intro
     * plays once.
     */
    var isJustOnline = false
    /**
     * Assigned only after the location-settings check succeeds. Reading it before that would
     * throw, because it is lateinit.
     */
    private lateinit var locationCallback: LocationCallback

    /**
     * Scoped to this activity. It is the source of the online-meet topic LiveData and
     * online-status checks used throughout.
     */
    private val viewModel by viewModels<FindFriendViewModel>()

    /**
     * The tags are the only handle on the five tab fragments after the activity is recreated.
     * Every tab switch looks the fragments up by these strings.
     */
    companion object {
        // Static flag that outlives this instance. onResume jumps to the message tab when it is
        // set and resets it, so the jump happens once per return.
        var backFromChatRoom = false
        private const val TAG_FRAGMENT_PROFILE = "profileFragment"
        const val TAG_FRAGMENT_CARD = "cardViewFragment"
        private const val TAG_FRAGMENT_LIST = "listViewFragment"
        private const val TAG_FRAGMENT_FIND_FRIEND = "findFriendFragment"
        private const val TAG_FRAGMENT_CHAT_LIST = "chatListFragment"
        const val REQ_PERMISSION_CAMERA = 11
        const val REQ_PERMISSION_EX_STORAGE = 12
        const val REQ_FB_PICKER = 13
        // Both location permission requests use this code. onRequestPermissionsResult routes them
        // to the list fragment and then to requestUpdateLocation.
        private const val LOCATION_PERMISSION_REQUEST_CODE = 0
        // Request code passed to startResolutionForResult when location settings must be changed
        // before updates can start.
        const val REQ_CHECK_SETTINGS = 1
        // Intent extra. When true, it opens the chat tab at its visitor page, both in onCreate and
        // in onNewIntent.
        const val EXTRA_OPEN_VISITOR_TAB = "extra-open-visitor-tab"
        const val EXTRA_OPEN_CARD_TAB = "extra-open-card-tab"
    }

    /**
     * Handles a new intent while the activity already exists. ChatFragment is told to open its
     * visitor tab first. Setting selectedItemId then fires the navigation listener, which attaches
     * the chat fragment and may roll an ad.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            val openVisitorTab = intent.getBooleanExtra(
                EXTRA_OPEN_VISITOR_TAB, false
            )
            if (openVisitorTab) {
                (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHAT_LIST) as? ChatFragment)?.setOpenVisitorTabOnStart()
                binding.navigationBar.selectedItemId = R.id.item_message
            }
        }
    }

    /**
     * Builds the screen. The binding must be set before any helper touches views. Fragments are
     * created only on a fresh start, because on recreation the fragment manager restores them and
     * only their function callbacks need to be wired again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts the mobile ads SDK before loadAd further down asks for an interstitial. The
        // completion callback is left empty.
        MobileAds.initialize(this) {}
        val openVisitorTab = intent.getBooleanExtra(
            EXTRA_OPEN_VISITOR_TAB, false
        )
        val openCardTab = intent.getBooleanExtra(
            EXTRA_OPEN_CARD_TAB, false
        )
        initInstant()
        setUpBadge()
        observeLiveData()
        // Must run before anything calls findFriendAnimationControl. Until then
        // findFriendTabButtonAnimatorSet is null and those calls silently do nothing.
        initFindFriendAnimation()
        // Fresh start only. None of this runs when the system recreates the activity with saved
        // state.
        if (savedInstanceState == null) {
            // -99 marks the meet topic as not chosen this session. The login/register receiver
            // copies the profile's topic only while this value is still -99.
            SharedPreferencesManager.instance.lastSelectedMeetTopic = -99
            loadAd()
            // cuz of detach and attach
            val cardViewFragment = CardViewFragment.newInstance()
            val listViewFragment = ListViewFragment.newInstance()
            val chatFragment = ChatFragment.newInstance(
                openVisitorTab
            )
            val profileFragment = ProfileFragment.newInstance()
            val findFriendFragment = FindFriendFragment.newInstance()

            // Each fragment is added and detached in the same transaction, so it is registered
            // under its tag without a view. Later tab switches only attach or detach, and the !!
            // lookups in the listeners rely on all five tags existing.
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.contentContainer,
                    cardViewFragment,
                    TAG_FRAGMENT_CARD
                )
                .detach(cardViewFragment)
                .commit()

            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.contentContainer,
                    listViewFragment,
                    TAG_FRAGMENT_LIST
                )
                .detach(listViewFragment)
                .commit()

            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.contentContainer,
                    chatFragment,
                    TAG_FRAGMENT_CHAT_LIST
                )
                .detach(chatFragment)
                .commit()

            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.contentContainer,
                    findFriendFragment,
                    TAG_FRAGMENT_FIND_FRIEND
                )
                .detach(findFriendFragment)
                .commit()

            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.contentContainer,
                    profileFragment,
                    TAG_FRAGMENT_PROFILE
                )
                .detach(profileFragment)
                .commit()

            // Parallel lists: index i in tabFragments belongs to menu item tabIds[i], so the
            // random index below picks both at once.
            val tabFragments: List<Fragment>
            val tabIds: List<Int>
            tabFragments = listOf(cardViewFragment, listViewFragment, findFriendFragment)
            tabIds = listOf(R.id.item_cardView, R.id.item_listView, R.id.item_find_friend)

            // pick the starting tab at random: 70% card, 15% list, 15% find friend
            val randomIndex = (1..100).random()
            // Example: a roll of 42 gives index 0 (card), 80 gives 1 (list), and 93 gives 2 (find
            // friend). The chat and profile tabs are never picked here.
            val tabIndex = when (randomIndex) {
                in 1..70 -> 0
                in 71..85 -> 1
                else -> 2
            }

            // The megaphone belongs to the find-friend tab. It is INVISIBLE rather than GONE for
            // the other random picks, so it still keeps its layout space.
            if (tabIndex == 2) {
                binding.findFriendMegaphone.visibility = View.VISIBLE
            } else {
                binding.findFriendMegaphone.visibility = View.INVISIBLE
            }
            // Only the chosen fragment is attached. Setting isChecked on the menu item does not
            // fire the navigation listener, so the start tab gets no ad roll and no animation
            // reset.
            supportFragmentManager
                .beginTransaction()
                .attach(tabFragments[tabIndex])
                .commit()
            binding.navigationBar.menu.findItem(tabIds[tabIndex]).isChecked = true

            // The extras override the random tab. Because when takes the first true branch,
            // openVisitorTab wins if both are set. The random fragment already committed is
            // detached again by the next transaction.
            when {
                openVisitorTab -> {
                    supportFragmentManager
                        .beginTransaction()
                        .detach(cardViewFragment)
                        .detach(listViewFragment)
                        .detach(profileFragment)
                        .detach(findFriendFragment)
                        .attach(chatFragment)
                        .commit()
                    binding.navigationBar.menu.findItem(R.id.item_message).isChecked = true
                    binding.findFriendMegaphone.visibility = View.GONE
                }
                openCardTab -> {
                    supportFragmentManager
                        .beginTransaction()
                        .detach(chatFragment)
                        .detach(listViewFragment)
                        .detach(profileFragment)
                        .detach(findFriendFragment)
                        .attach(cardViewFragment)
                        .commit()
                    binding.navigationBar.menu.findItem(R.id.item_cardView).isChecked = true
                    binding.findFriendMegaphone.visibility = View.GONE
                }
            }

            // Function references are not saved with the fragment, so the same wiring is repeated
            // in the else branch after recreation.
            listViewFragment.searchRangeFilterClicked = ::searchRangeFilterClicked
            listViewFragment.searchFilterClicked = ::listViewSearchFilterClicked
            cardViewFragment.searchFilterClicked = ::cardViewSearchFilterClicked
        } else {
            (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST) as? ListViewFragment)?.let {
                // On recreation the restored fragments lose their callbacks. They are found by tag
                // and rewired; a missing fragment is skipped by the safe cast.
                it.searchRangeFilterClicked = ::searchRangeFilterClicked
                it.searchFilterClicked = ::listViewSearchFilterClicked
            }
            (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CARD) as? CardViewFragment)?.let {
                it.searchFilterClicked = ::cardViewSearchFilterClicked
            }
        }
        // Clearing the tint keeps the bitmap profile icon from being recoloured as a flat shape.
        binding.navigationBar.itemIconTintList = null
        // Wires the online-meet app head against the content container. A click opens the
        // disconnect popup and a release does nothing.
        AppHeadTransformer(
            binding.onlineMeetAppHead,
            binding.contentContainer,
            null
        ).apply {
            setOnClickListener(object :
                AppHeadTransformer.AppHeadTransformerListener {
                override fun onRelease(releasedChild: View) {
                }

                override fun onClick(clickedChild: View) {
                    showDisconnectMeetPopup(clickedChild)
                }
            })
            transform()
        }
        // Asks the view model to refresh the online state. The result reaches observeLiveData,
        // which switches the meet icon and the app head.
        viewModel.updateOnlineStatus()

        // The centre find-friend button. It switches tabs directly instead of through
        // selectedItemId, so this path skips the listener's ad roll and its animation reset.
        binding.findFriendTabButton.setOnClickListener {
            val cardViewFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CARD)
            val listViewFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST)
            val chatListFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHAT_LIST)
            val profileFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_PROFILE)
            val findFriendFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_FIND_FRIEND) as FindFriendFragment

            // A tap while already on the tab becomes the online-meet action of the fragment and
            // stops the hint animation, without any fragment transaction.
            if (binding.navigationBar.selectedItemId == R.id.item_find_friend) {
                findFriendFragment.onClickOnlineMeetButton()
                findFriendAnimationControl(false)
                return@setOnClickListener
            }

            // The !! assumes the fragments added in onCreate are restored. commitAllowingStateLoss
            // lets the switch go through even after state has been saved.
            supportFragmentManager
                .beginTransaction()
                .detach(cardViewFragment!!)
                .detach(listViewFragment!!)
                .detach(profileFragment!!)
                .detach(chatListFragment!!)
                .attach(findFriendFragment)
                .commitAllowingStateLoss()
            binding.navigationBar.menu.findItem(R.id.item_find_friend).isChecked = true
            binding.findFriendTabButton.setImageResource(R.drawable.ic_meet_active)
            binding.findFriendMegaphone.visibility = View.VISIBLE
        }

        // One branch per tab: every other tab is detached and the target attached. The return
        // value decides whether the bar highlights the tapped item; false keeps the previous item
        // highlighted.
        binding.navigationBar.setOnNavigationItemSelectedListener {
            val cardViewFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CARD)
            val listViewFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST)
            val chatListFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CHAT_LIST)
            val profileFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_PROFILE)
            val findFriendFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_FIND_FRIEND)

            // Becomes false only for the profile tab without a login. In that case no fragment
            // changes and the item stays unselected.
            var switchPage = true

            when (it.itemId) {
                R.id.item_cardView -> {
                    supportFragmentManager
                        .beginTransaction()
                        .detach(listViewFragment!!)
                        .detach(chatListFragment!!)
                        .detach(profileFragment!!)
                        .detach(findFriendFragment!!)
                        .attach(cardViewFragment!!)
                        .commit()
                }

                R.id.item_listView -> {
                    supportFragmentManager
                        .beginTransaction()
                        .detach(cardViewFragment!!)
                        .detach(chatListFragment!!)
                        .detach(profileFragment!!)
                        .detach(findFriendFragment!!)
                        .attach(listViewFragment!!)
                        .commitAllowingStateLoss()
                }

                R.id.item_find_friend -> {
                    supportFragmentManager
                        .beginTransaction()
                        .detach(cardViewFragment!!)
                        .detach(listViewFragment!!)
                        .detach(profileFragment!!)
                        .detach(chatListFragment!!)
                        .attach(findFriendFragment!!)
                        .commitAllowingStateLoss()
                }

                R.id.item_message -> {
                    supportFragmentManager
                        .beginTransaction()
                        .detach(cardViewFragment!!)
                        .detach(listViewFragment!!)
                        .detach(profileFragment!!)
                        .detach(findFriendFragment!!)
                        .attach(chatListFragment!!)
                        .commitAllowingStateLoss()
                }

                R.id.item_profile -> {
                    // The profile tab needs a login. Without a profile a LogInDialog is shown
                    // instead, and the page does not switch.
                    if (UserProfileManager.instance.userProfile == null) {
                        LogInDialog.newInstance().show(
                            supportFragmentManager,
                            "LogInDialog"
                        )
                        switchPage = false
                    } else {
                        supportFragmentManager
                            .beginTransaction()
                            .detach(cardViewFragment!!)
                            .detach(listViewFragment!!)
                            .detach(chatListFragment!!)
                            .detach(findFriendFragment!!)
                            .attach(profileFragment!!)
                            .commitAllowingStateLoss()
                    }
                }
            }

            // Leaving the find-friend tab stops the hint animation if the megaphone shows, resets
            // the button icon, stops the online pulse loop and hides the megaphone.
            if (it.itemId != R.id.item_find_friend) {
                if (binding.findFriendMegaphone?.visibility == View.VISIBLE) {
                    findFriendAnimationControl(false)
                }
                binding.findFriendTabButton.setImageResource(R.drawable.ic_meet)
                setFindFriendOnlineButtonAnimation(false)
                binding.findFriendMegaphone.visibility = View.GONE
            }

            // Every tap on a navigation item rolls for an ad, including the profile tap that only
            // opens the login dialog.
            randomShowAd()

            return@setOnNavigationItemSelectedListener switchPage
        }
        setUpNavigationBarProfileImage()
        // The callback receives the fresh RegisterParams. Both the forced-update check and billing
        // connect run only after the server answers.
        RegisterParamsManager.instance.updateRegisterParamsFromServer {
            // connect Google play
            checkAppNeedUpdate(it)
            GooglePlayBillingManager.instance.connectGoogleServer(this@MainActivity)
        }
        // update sticker
        StickerManager.instance.updateStickerSetsFromServer()

        // Created here, after all the listeners. The search and location-update paths use it only
        // once the user acts.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // This action is a plain string rather than a BroadcastType value. Every receiver
        // registered here is removed in onDestroy.
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(
            stopOnlineMeetServiceReceiver,
            IntentFilter("stop-online-meet-service-action")
        )

        // The same receiver is registered for both the login and the register actions.
        // LocalBroadcastManager.unregisterReceiver removes it from every filter, so the single
        // call in onDestroy covers both.
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(
            completeLoginRegisterBroadcastReceiver,
            IntentFilter(BroadcastType.COMPLETE_LOG_IN.value)
        )

        // When user "Complete Register" , it broadcast this
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(
            completeLoginRegisterBroadcastReceiver,
            IntentFilter(BroadcastType.COMPLETE_REGISTER.value)
        )

        // To update badge in bottom navigation for new swipe event
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(
            swipeBadgeNeedUpdateBroadcastReceiver,
            IntentFilter(BroadcastType.SWIPE_BADGE_NEED_UPDATE.value)
        )

        // Both badge receivers call updateBadge, so either broadcast refreshes both badges from
        // the current profile counts.
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(
            messageBadgeNeedUpdateBroadcastReceiver,
            IntentFilter(BroadcastType.MESSAGE_BADGE_NEED_UPDATE.value)
        )

        // To reload devide member list
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(
            feedNeedReloadBroadcastReceiver,
            IntentFilter(BroadcastType.FEED_NEED_RELOAD.value)
        )

        // To show the current agreement when it has been updated
        LocalBroadcastManager.getInstance(Contextor.instance.context).registerReceiver(
            newAgreegmentBroadcastReceiver,
            IntentFilter(BroadcastType.NEW_AGREEMENT.value)
        )

        // handle back key pressed
        onBackPressedDispatcher.addCallback(this) {
            // On the find-friend tab an expanded top sheet takes the back press first. Only then
            // does the double-press exit rule apply.
            val findFriendFragment =
                supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_FIND_FRIEND) as FindFriendFragment?
            if (binding.navigationBar.selectedItemId == R.id.item_find_friend && findFriendFragment?.isTopSheetExpand() == true) {
                findFriendFragment.collapseTopSheet()
            } else {
                if (doubleBackToExitOnce) {
                    finish()
                } else {
                    doubleBackToExitOnce = true
                    Toast.makeText(
                        this@MainActivity,
                        getString(R.string.ask_before_exit),
                        Toast.LENGTH_SHORT
                    ).show()

                    // Example: a press at 0 s shows the toast and a press at 2 s finishes the
                    // activity. If the second press comes at 4 s, the flag has already been
                    // cleared, so the toast shows again instead.
                    Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitOnce = false }, 3000)
                }
            }
        }
    }

    /**
     * A null topic id means offline. Any other value, including 0, takes the online branch here,
     * unlike isUserMeetTopicOnline.
     */
    private fun observeLiveData() {
        viewModel.userOnlineMeetTopicIdLivaData.observe(this) {
            if (it == null)
                changeMeetIconToOffline()
            else
                changeMeetIconToOnline()
        }
    }

    /**
     * Turns every navigation item on or off. The centre findFriendTabButton is a separate view and
     * is not affected.
     */
    fun enableNavBar(enabled: Boolean) {
        val menu = binding.navigationBar.menu
        val menuSize: Int = menu.size()
        for (i in 0 until menuSize) {
            val item = menu.getItem(i)
            item.isEnabled = enabled
        }
    }

    /**
     * Loads the main photo's cropped URL, circle-cropped, into the profile item's icon. With no
     * main photo the icon is left as it was. When logged out, the badges are refreshed from zero
     * counts and the placeholder icon is restored.
     */
    fun setUpNavigationBarProfileImage() {
        val navigationMenu =
            binding.navigationBar.menu.findItem(R.id.item_profile)
        if (UserProfileManager.instance.userProfile != null) {
            UserProfileManager.instance.userProfile?.let { user ->
                UserProfileManager.instance.userProfile!!.mainPhoto?.let {
                    Glide.with(this).asBitmap()
                        .load(it.urlCrop)
                        .apply(RequestOptions.circleCropTransform())
                        .into(navigationProfileImageTarget(navigationMenu))
                }
            }
        } else {
            updateBadge()
            navigationMenu.setIcon(R.drawable.ic_profile_placeholder)
        }
    }

    /**
     * Runs after login or registration completes. It refreshes the profile icon, the badges and
     * the sticker sets, then restores the meet topic and may ask for notification permission.
     */
    val completeLoginRegisterBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setUpNavigationBarProfileImage()
            updateBadge()
            StickerManager.instance.updateStickerSetsFromServer()
            // The profile's topic is copied only when it is non-null and non-zero and no topic has
            // been chosen this session (still -99). This keeps a choice already made this session.
            if (UserProfileManager.instance.userProfile?.onlineMeetTopicID != null
                && (UserProfileManager.instance.userProfile?.onlineMeetTopicID != 0)
                && SharedPreferencesManager.instance.lastSelectedMeetTopic == -99) {

                SharedPreferencesManager.instance.lastSelectedMeetTopic =
                    UserProfileManager.instance.userProfile!!.onlineMeetTopicID!!

            }

            // The check and the request are inherited from BaseActivity, so their rules live
            // there.
            if (shouldRequestNotificationPermission()) {
                requestNotificationPermission()
            }

        }
    }

    /**
     * Hands a null topic and a null second value to the view model when the service broadcasts its
     * stop action.
     */
    private val stopOnlineMeetServiceReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            viewModel.setUserOnlineMeetTopic(null, null)
        }
    }

    /**
     * Uses onResume both to return from a chat room and to re-sync the online-meet service and app
     * head with the profile.
     */
    override fun onResume() {
        super.onResume()
        if (backFromChatRoom) {
            binding.navigationBar.selectedItemId = R.id.item_message
            backFromChatRoom = false
        }
        // status 1 appears to be the resumed state. The feed reloads once on each change into it,
        // not on every resume.
        if (UserProfileManager.instance.userProfile != null) {
            if (UserProfileManager.instance.status != 1) {
                UserProfileManager.instance.status = 1
                reloadShowingFeed()
            }
        }

        // The service is started again and the head shown on each resume while the topic is
        // online. The offline path also stops the service inside hideOnlineMeetAppHead.
        if (isUserMeetTopicOnline()) {
            startService(Intent(this, OnlineMeetForegroundService::class.java))
            showOnlineMeetAppHead()
        } else {
            hideOnlineMeetAppHead()
        }

    }

    /**
     * Reloads only the tab that is showing. On the chat or profile tab nothing happens.
     */
    fun reloadShowingFeed() {
        if (binding.navigationBar.selectedItemId == R.id.item_listView) {
            (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST) as? ListViewFragment)?.apply {
                reloadDataAndRefreshUI()
            }
        } else if (binding.navigationBar.selectedItemId == R.id.item_cardView) {
            (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CARD) as? CardViewFragment)?.apply {
                reloadDataAndRefreshUI()
            }
        } else if (binding.navigationBar.selectedItemId == R.id.item_find_friend) {
            (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_FIND_FRIEND) as? FindFriendFragment)?.apply {
                refreshPage()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.d("mainActivity_debug", "On Pause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("mainActivity_debug", "On Stop")
    }

    /**
     * The receivers are removed before super.onDestroy. LocalBroadcastManager holds them through
     * the application context and would otherwise keep this activity alive.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(Contextor.instance.context).unregisterReceiver(completeLoginRegisterBroadcastReceiver)
        LocalBroadcastManager.getInstance(Contextor.instance.context).unregisterReceiver(swipeBadgeNeedUpdateBroadcastReceiver)
        LocalBroadcastManager.getInstance(Contextor.instance.context).unregisterReceiver(messageBadgeNeedUpdateBroadcastReceiver)
        LocalBroadcastManager.getInstance(Contextor.instance.context).unregisterReceiver(feedNeedReloadBroadcastReceiver)
        LocalBroadcastManager.getInstance(Contextor.instance.context).unregisterReceiver(stopOnlineMeetServiceReceiver)
        LocalBroadcastManager.getInstance(Contextor.instance.context).unregisterReceiver(newAgreegmentBroadcastReceiver)
        super.onDestroy()
    }

    /**
     * Handles the card tab's filter. Age and gender are saved with a null distance, and the card
     * fragment is marked just opened and reloaded with a fade.
     */
    private fun cardViewSearchFilterClicked() {
        val searchFilterDialog = SearchFilterDialog.newInstance()
        searchFilterDialog.onSearchButtonClicked = { minAge, maxAge, genders ->
            UserProfileManager.instance.setSearchPreferences(null, minAge, maxAge, genders)
            searchFilterDialog.dismiss()
            (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CARD) as? CardViewFragment)?.also {
                it.justOpen = true
                it.reloadFade()
            }
        }

        searchFilterDialog.show(
            supportFragmentManager, "SearchFilterDialog"
        )
    }

    /**
     * Handles the list tab's filter. It is dismissed with state loss allowed. The search runs only
     * if a distance and a feed location already exist; otherwise the range dialog is opened to
     * collect them.
     */
    private fun listViewSearchFilterClicked() {
        val searchFilterDialog = SearchFilterDialog.newInstance()
        searchFilterDialog.onSearchButtonClicked = { minAge, maxAge, genders ->
            UserProfileManager.instance.setSearchPreferences(null, minAge, maxAge, genders)
            searchFilterDialog.dismissAllowingStateLoss()

            (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST) as? ListViewFragment)?.also {
                // The quota check gets a null range, since the distance already stored is reused.
                // The animation and loadMember run only if the quota callback fires.
                if (UserProfileManager.instance.searchPreference!!.distance != null && MemberManager.listFeedInstance.lat != null && MemberManager.listFeedInstance.lng != null) {
                    it.checkSearchQuota(
                        null
                    ) {
                        it.searchAnimation()
                        it.loadMember(true, this@MainActivity)
                    }
                }
                else
                    searchRangeFilterClicked()
            }
        }
        searchFilterDialog.show(
            supportFragmentManager, "SearchFilterDialog"
        )
    }

    /**
     * The range dialog needs the coin transaction types from RegisterParams. If they are not
     * loaded yet, the params are fetched and the dialog opens in the callback.
     */
    private fun searchRangeFilterClicked() {
        if (RegisterParamsManager.instance.registerParams?.coinTransactionTransactionTypes != null)
            showSearchRangeFilterDialog()
        else {
            RegisterParamsManager.instance.updateRegisterParamsFromServer {
                showSearchRangeFilterDialog()
            }
        }
    }

    /**
     * The chosen range goes straight to getLocationAndStartSearch. The tag is what lets that
     * method find and dismiss this dialog later.
     */
    fun showSearchRangeFilterDialog() {
        SearchRangeFilterDialog.newInstance().apply {
            onSearchButtonClicked = { range: Float ->
                getLocationAndStartSearch(range)
            }
        }.show(
            supportFragmentManager, "SearchRangeFilterDialog"
        )
    }

    /**
     * Does nothing unless the list fragment exists. After the quota check passes, the range is
     * saved, the dialog is dismissed, and then a location is found in one of three ways: last
     * known location, a fresh update, or a permission request.
     */
    fun getLocationAndStartSearch(range: Float) {
        (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST) as? ListViewFragment)?.also {
            it.checkSearchQuota(range) {
                UserProfileManager.instance.setSearchPreferences(range, null, null, null)
                (supportFragmentManager.findFragmentByTag("SearchRangeFilterDialog") as SearchRangeFilterDialog?)?.dismiss()
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // A cached location starts the search at once. A null result sets the one-shot
                    // handler and asks for live updates, with the animation started first so the
                    // wait is visible.
                    fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                        if (location != null) {
                            MemberManager.listFeedInstance.location = location
                            it.searchAnimation()
                            it.loadMember(true, this@MainActivity)
                        } else {
                            onNewLocationReceived = { location ->
                                MemberManager.listFeedInstance.location = location
                                it.loadMember(true, this@MainActivity)
                            }
                            it.searchAnimation()
                            requestUpdateLocation()
                        }
                    }
                } else {
                    // The handler is set before the permission prompt. After a grant,
                    // onRequestPermissionsResult calls requestUpdateLocation, whose first fix runs
                    // this handler.
                    onNewLocationReceived = { location ->
                        MemberManager.listFeedInstance.location = location
                        it.loadMember(true, this@MainActivity)
                    }
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                        LOCATION_PERMISSION_REQUEST_CODE
                    )
                }
            }
        }
    }

    /**
     * Forces an update when the installed version code is below lastAndroidSupportVersion. A value
     * of 0 or less turns the check off. Example: 120 against an installed 118 shows the dialog,
     * while 118 against 118 does not.
     */
    private fun checkAppNeedUpdate(it: RegisterParams) {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val lastSupportVersion = it.lastAndroidSupportVersion
        if (lastSupportVersion > 0 && PackageInfoCompat.getLongVersionCode(packageInfo) < lastSupportVersion) {
            val alertDialogBuilder =
                AlertDialog.Builder(this@MainActivity)
            alertDialogBuilder.setTitle(getString(R.string.alert_force_update_title))
            alertDialogBuilder.setMessage(getString(R.string.alert_force_update_msg))
            // The dialog cannot be cancelled. The button listener is attached after show() in
            // place of the builder's null listener, so a tap opens the store without dismissing
            // the dialog, and the dialog stays up on return.
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setPositiveButton(R.string.button_update, null)
            alertDialogBuilder.show().getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // The market: scheme opens this package's store page in the Play Store app.
                val playStoreIntent = Intent(Intent.ACTION_VIEW)
                playStoreIntent.data =
                    Uri.parse("market://details?id=$packageName")
                startActivity(playStoreIntent)
            }
        }
    }

    /**
     * Sends the coordinates with the profile's access token. The response callback is empty, so
     * failures are dropped. It is skipped when logged out.
     */
    private fun updateLocationToServer(location: Location) {
        UserProfileManager.instance.userProfile?.apply {
            val updateLocationRequest = UpdateLocationRequest(
                    accessToken,
                    location.latitude,
                    location.longitude
            )
            HttpManager.instance.service.updateLocation(updateLocationRequest).enqueue(MyCallBack<JSONArray>({}, null))
        }
    }

    /**
     * Registers for location updates after a settings check. Without permission it asks for it
     * instead, and the grant path calls this method again.
     */
    private fun requestUpdateLocation() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Updates every 10000 ms, at most every 5000 ms, with balanced power accuracy. These
            // values are also sent to the settings check below.
            val locationRequest = LocationRequest.create().apply {
                interval = 10000
                fastestInterval = 5000
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val client =
                LocationServices.getSettingsClient(this)
            val task = client.checkLocationSettings(builder.build())

            // The callback is created fresh on each success. It removes itself after its first
            // location, so each call yields at most one fix.
            task.addOnSuccessListener { settingsResponse ->
                locationCallback = locationUpdateCallback()
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }

            // Only a resolvable failure shows the system dialog. Any other failure ends the flow
            // quietly, and the pending search then waits with no location.
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        exception.startResolutionForResult(
                            this,
                            REQ_CHECK_SETTINGS
                        )
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Routes permission results. Location goes to the list-fragment flow, and camera results are
     * forwarded to a dialog fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                val listFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_LIST) as? ListViewFragment
                // An empty grantResults array, for example from a cancelled prompt, counts as
                // denied. The animation and the settings dialog run only if the list fragment has
                // a view.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (listFragment?.view != null) {
                        listFragment.searchAnimation()
                    }
                    requestUpdateLocation()
                } else {
                    listFragment?.let {
                        if (it.view != null) {
                            it.openGoToApplicationSettingDialog()
                        }
                    }
                }
            }

            // Forwards to the fragment tagged "dialog". The !! assumes that fragment is still
            // attached when the result arrives.
            REQ_PERMISSION_CAMERA -> {
                supportFragmentManager.findFragmentByTag("dialog")!!.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            }
        }
    }

    /**
     * Only results from the settings screen are handled. Other request codes are left to the super
     * call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Back from settings, a cancel opens the profile tab. A logout or a deleted account
            // resets to the offline, card-tab state.
            ProfileFragment.REQ_SETTING -> {
                when (resultCode) {
                    Activity.RESULT_CANCELED -> {
                        // go to profile fragment
                        binding.navigationBar.selectedItemId = R.id.item_profile
                    }
                    SettingFragment.RES_LOGOUT, SettingFragment.RES_DELACC -> {
                        changeMeetIconToOffline()
                        setUpNavigationBarProfileImage()
                        binding.navigationBar.selectedItemId =
                            R.id.item_cardView
                        val cardViewFragment =
                            supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_CARD) as? CardViewFragment
                        cardViewFragment?.let {
                            // Runs 200 ms later, because the tab switch above commits
                            // asynchronously. The card fragment then reloads and clears the member
                            // it had selected.
                            Handler().postDelayed({
                                it.reloadFade()
                                it.clearSelectedMember()
                            }, 200)
                        }
                    }
                }
            }
        }
    }

    /**
     * Badges are created only for a logged-in user. Screens of 480x800 or smaller get 15 px
     * offsets and larger ones get 30 px; for example 1080x1920 uses 30.
     */
    private fun setUpBadge() {
        if (UserProfileManager.instance.userProfile != null) {
            newSwipeBadge = binding.navigationBar.getOrCreateBadge(R.id.item_cardView)
            newSwipeBadge?.backgroundColor = resources.getColor(R.color.color_not_choose_red)
            newMessageBadge = binding.navigationBar.getOrCreateBadge(R.id.item_message)
            newMessageBadge?.backgroundColor = resources.getColor(R.color.color_not_choose_red)

            val displayMetrics = DisplayMetrics()
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            val width = displayMetrics.widthPixels
            val height = displayMetrics.heightPixels
            if (width <= 480 && height <= 800) {
                newSwipeBadge?.verticalOffset = 15
                newSwipeBadge?.horizontalOffset = 15
                newMessageBadge?.verticalOffset = 15
                newMessageBadge?.horizontalOffset = 15
            } else {
                newSwipeBadge?.verticalOffset = 30
                newSwipeBadge?.horizontalOffset = 30
                newMessageBadge?.verticalOffset = 30
                newMessageBadge?.horizontalOffset = 30
            }
        }
    }

    /**
     * Missing counts fall back to 0. Example: 2 new messages and 3 new visitors give a message
     * badge of 5, while a swipe count of 0 hides the swipe badge.
     */
    private fun updateBadge() {
        // update badge
        val newSwipe = UserProfileManager
            .instance.userProfile
            ?.newSwipe ?: 0
        val newMessage = UserProfileManager
            .instance.userProfile
            ?.newMessage ?: 0
        val newVisitor = UserProfileManager
            .instance.userProfile
            ?.newVisitor ?: 0

        newSwipeBadge?.number = newSwipe
        newMessageBadge?.number = newMessage + newVisitor

        newSwipeBadge?.isVisible = newSwipe > 0
        newMessageBadge?.isVisible = newMessage + newVisitor > 0
    }

    /**
     * Updates both badges, not only the swipe badge, because updateBadge refreshes them together.
     */
    private val swipeBadgeNeedUpdateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateBadge()
        }
    }

    private val messageBadgeNeedUpdateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateBadge()
        }
    }

    /**
     * A feed reload request affects only the visible feed tab; see reloadShowingFeed.
     */
    private val feedNeedReloadBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            reloadShowingFeed()
        }
    }

    /**
     * Opens the agreement dialog when a new agreement is broadcast. showNewAgreementDialog skips
     * it when one is already shown.
     */
    private val newAgreegmentBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showNewAgreementDialog()
        }
    }

    /**
     * The icon and the pulse loop change only while the find-friend item is checked. The app head
     * and the service start regardless of the tab.
     */
    private fun changeMeetIconToOnline() {
        if (binding.navigationBar.menu.findItem(R.id.item_find_friend).isChecked) {
            binding.findFriendTabButton?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.ic_meet_active
                    )
                )
            }
            setFindFriendOnlineButtonAnimation(true)
        }

        showOnlineMeetAppHead()
        initStartOnlineMeetForegroundService()
    }

    /**
     * Mirrors changeMeetIconToOnline: the loop stops only on the find-friend tab, while the app
     * head and the service are always hidden and stopped.
     */
    private fun changeMeetIconToOffline() {
        if (binding.navigationBar.menu.findItem(R.id.item_find_friend).isChecked) {
            binding.findFriendTabButton?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        R.drawable.ic_meet_active
                    )
                )
            }
            setFindFriendOnlineButtonAnimation(false)
        }

        hideOnlineMeetAppHead()
    }

    /**
     * Restarts the GIF before showing the head, so it animates as soon as it appears.
     */
    fun showOnlineMeetAppHead() {
        (binding.onlineMeetGif?.drawable as GifDrawable?)?.apply {
            start()
        }

        binding.onlineMeetAppHead?.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Hiding the head also stops the foreground service, so every offline path stops the service.
     */
    fun hideOnlineMeetAppHead() {
        (binding.onlineMeetGif?.drawable as GifDrawable?)?.apply {
            stop()
        }
        stopService(Intent(this, OnlineMeetForegroundService::class.java))
        binding.onlineMeetAppHead?.apply {
            visibility = View.GONE
        }
    }

    /**
     * The "first-start" extra separates this start from the plain restart sent by onResume.
     */
    private fun initStartOnlineMeetForegroundService() {
        Intent(this, OnlineMeetForegroundService::class.java)
            .apply {
                putExtra("first-start", true)
            }.also {
                startService(it)
            }
    }

    /**
     * Online only when the topic id is neither null nor 0.
     */
    private fun isUserMeetTopicOnline(): Boolean {
        return UserProfileManager.instance.userProfile?.onlineMeetTopicID != null
                && (UserProfileManager.instance.userProfile?.onlineMeetTopicID != 0)
    }

    /**
     * Shows a small popup under the app head with an animated status line and a disconnect button.
     * The handler is local to this popup, so dismissing it clears only this popup's animation.
     */
    private fun showDisconnectMeetPopup(view: View) {
        val context = this
        val popup = PopupWindow(context)
        val handler = Handler()

        val layout = layoutInflater.inflate(R.layout.view_disconnect_meet_pop_up, null)
        popup.contentView = layout
        popup.height = WindowManager.LayoutParams.WRAP_CONTENT
        popup.width = WindowManager.LayoutParams.WRAP_CONTENT
        // Being outside-touchable and focusable lets a tap elsewhere or the back key dismiss the
        // popup, and dismissal stops the text loop.
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.elevation = 10f
        popup.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_corner_white_10dp
            )
        )

        val userProfile =
            UserProfileManager.instance.userProfile
        val sourceText =
            getString(
                R.string.disconnect_meet_topic_text,
                userProfile?.onlineMeetTopicName
            )
        layout.findViewById<TextView>(R.id.onlineStatusTextView)?.also {
            // Posts the dot-cycling runnable on the popup's handler; it reposts itself until the
            // dismiss listener below removes all its callbacks.
            handler.postDelayed(disconnectMeetRunnable(it, sourceText, handler), 0)
        }
        // The dummy view gets the longest frame, with three dots, while the real view cycles
        // through shorter ones.
        layout.findViewById<TextView>(R.id.dummyOnlineStatusTextView)?.apply {
            text = "$sourceText..."
        }

        layout.findViewById<TextView>(R.id.disconnectMeetTextView)?.apply {
            setOnClickListener {
                // Tells the view model to go offline. The icon and head then change through
                // observeLiveData, not here.
                viewModel.goOfflineMeet()
                popup.dismiss()
            }
        }

        popup.setOnDismissListener { handler.removeCallbacksAndMessages(null) }

        popup.showAsDropDown(view)
    }

    /**
     * Shrinks the find-friend button to 0.9 over 500 ms. It is the first step of the intro played
     * when isJustOnline is set.
     */
    private fun scaledownMeetButton(): AnimatorSet {
        val animatorSet = AnimatorSet()

        animatorSet.duration = 500
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                binding.findFriendTabButton,
                View.SCALE_X,
                0.9f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendTabButton,
                View.SCALE_Y,
                0.9f
            ),
        )
        return animatorSet
    }

    /**
     * Grows the button to 1.2 over 1000 ms with a strong overshoot (tension 5). It runs together
     * with the pulse and particle sets in the intro.
     */
    private fun scalupMeetButton(): AnimatorSet {
        val animatorSet = AnimatorSet()

        animatorSet.interpolator = OvershootInterpolator(5f)
        animatorSet.duration = 1000
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                binding.findFriendTabButton,
                View.SCALE_X,
                1.2f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendTabButton,
                View.SCALE_Y,
                1.2f
            ),
        )

        return animatorSet
    }

    /**
     * One ripple cycle: the wave scales from 1 to 2 while fading from 1 to 0 over 1000 ms. The end
     * listener restarts this same set while isBoardCastAnimationPlaying stays true.
     */
    private fun meetOnlinePulseAnimation(): AnimatorSet {
        val animatorSet = AnimatorSet()

        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWave,
                View.SCALE_X,
                1.0f,
                2.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWave,
                View.SCALE_Y,
                1.0f,
                2.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWave,
                View.ALPHA,
                1.0f,
                0.0f
            )
        )
        animatorSet.duration = 1000
        animatorSet.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isBoardCastAnimationPlaying) animatorSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        return animatorSet
    }

    /**
     * Eight particles each move 100 px in their own direction over 1000 ms while they shrink, spin
     * a full turn and fade out. The set does not restart itself, so it plays once per intro.
     */
    private fun onlinePulseDecoreAnimation(): AnimatorSet {
        val animatorSet = AnimatorSet()

        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore1,
                View.TRANSLATION_Y,
                0f,
                -100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore1,
                View.SCALE_X,
                1.0f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore1,
                View.SCALE_Y,
                1.0f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore1,
                View.ROTATION,
                360f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore1,
                View.ALPHA,
                1.0f,
                0.0f
            ),

            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore2,
                View.TRANSLATION_X,
                100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore2,
                View.TRANSLATION_Y,
                -100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore2,
                View.SCALE_X,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore2,
                View.SCALE_Y,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore2,
                View.ROTATION,
                360f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore2,
                View.ALPHA,
                1.0f,
                0.0f
            ),

            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore3,
                View.TRANSLATION_X,
                100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore3,
                View.SCALE_X,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore3,
                View.SCALE_Y,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore3,
                View.ROTATION,
                360f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore3,
                View.ALPHA,
                1.0f,
                0.0f
            ),

            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore4,
                View.TRANSLATION_X,
                100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore4,
                View.TRANSLATION_Y,
                100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore4,
                View.SCALE_X,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore4,
                View.SCALE_Y,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore4,
                View.ROTATION,
                360f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore4,
                View.ALPHA,
                1.0f,
                0.0f
            ),

            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore5,
                View.TRANSLATION_Y,
                100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore5,
                View.SCALE_X,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore5,
                View.SCALE_Y,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore5,
                View.ROTATION,
                360f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore5,
                View.ALPHA,
                1.0f,
                0.0f
            ),

            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore6,
                View.TRANSLATION_X,
                -100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore6,
                View.TRANSLATION_Y,
                100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore6,
                View.SCALE_X,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore6,
                View.SCALE_Y,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore6,
                View.ROTATION,
                360f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore6,
                View.ALPHA,
                1.0f,
                0.0f
            ),

            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore7,
                View.TRANSLATION_X,
                -100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore7,
                View.SCALE_X,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore7,
                View.SCALE_Y,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore7,
                View.ROTATION,
                360f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore7,
                View.ALPHA,
                1.0f,
                0.0f
            ),

            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore8,
                View.TRANSLATION_X,
                -100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore8,
                View.TRANSLATION_Y,
                -100f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore8,
                View.SCALE_X,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore8,
                View.SCALE_Y,
                0.8f,
                0.0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore8,
                View.ROTATION,
                360f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore8,
                View.ALPHA,
                1.0f,
                0.0f
            ),
        )

        animatorSet.duration = 1000
        // The particles are shown only when the set starts and stay visible afterwards at alpha 0
        // until resetView hides them.
        animatorSet.addListener(
            object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.findFriendOnlineWaveDecore1.visibility = View.VISIBLE
                    binding.findFriendOnlineWaveDecore2.visibility = View.VISIBLE
                    binding.findFriendOnlineWaveDecore3.visibility = View.VISIBLE
                    binding.findFriendOnlineWaveDecore4.visibility = View.VISIBLE
                    binding.findFriendOnlineWaveDecore5.visibility = View.VISIBLE
                    binding.findFriendOnlineWaveDecore6.visibility = View.VISIBLE
                    binding.findFriendOnlineWaveDecore7.visibility = View.VISIBLE
                    binding.findFriendOnlineWaveDecore8.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        )

        return animatorSet
    }

    /**
     * The megaphone wave moves 22 px right and 15 px up while growing from 0.8 to 1.2 and fading
     * out, every 500 ms. It loops on the same flag as the pulse.
     */
    private fun megaphoneWaveAnimation(): AnimatorSet {
        val animatorSet = AnimatorSet()

        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                binding.findFriendMegaphoneWave,
                View.TRANSLATION_X,
                0f,
                22f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendMegaphoneWave,
                View.TRANSLATION_Y,
                0f,
                -15f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendMegaphoneWave,
                View.SCALE_X,
                0.8f,
                1.2f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendMegaphoneWave,
                View.SCALE_Y,
                0.8f,
                1.2f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendMegaphoneWave,
                View.ALPHA,
                1.0f,
                0.0f
            )
        )

        animatorSet.duration = 500
        animatorSet.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if (isBoardCastAnimationPlaying) animatorSet.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        return animatorSet
    }

    /**
     * Puts every particle back at translation 0 with zero duration, then hides all wave views once
     * that finishes. Scale and alpha are not reset, because the next run sets explicit start
     * values.
     */
    private fun resetView() {
        val animatorSet = AnimatorSet()

        animatorSet.playTogether(
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore1,
                View.TRANSLATION_X,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore1,
                View.TRANSLATION_Y,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore2,
                View.TRANSLATION_X,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore2,
                View.TRANSLATION_Y,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore3,
                View.TRANSLATION_X,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore3,
                View.TRANSLATION_Y,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore4,
                View.TRANSLATION_X,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore4,
                View.TRANSLATION_Y,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore5,
                View.TRANSLATION_X,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore5,
                View.TRANSLATION_Y,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore6,
                View.TRANSLATION_X,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore6,
                View.TRANSLATION_Y,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore7,
                View.TRANSLATION_X,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore7,
                View.TRANSLATION_Y,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore8,
                View.TRANSLATION_X,
                0f
            ),
            ObjectAnimator.ofFloat(
                binding.findFriendOnlineWaveDecore8,
                View.TRANSLATION_Y,
                0f
            ),
        )

        animatorSet.duration = 0
        animatorSet.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.findFriendMegaphoneWave.visibility = View.GONE
                binding.findFriendOnlineWave.visibility = View.GONE
                binding.findFriendOnlineWaveDecore1.visibility = View.GONE
                binding.findFriendOnlineWaveDecore2.visibility = View.GONE
                binding.findFriendOnlineWaveDecore3.visibility = View.GONE
                binding.findFriendOnlineWaveDecore4.visibility = View.GONE
                binding.findFriendOnlineWaveDecore5.visibility = View.GONE
                binding.findFriendOnlineWaveDecore6.visibility = View.GONE
                binding.findFriendOnlineWaveDecore7.visibility = View.GONE
                binding.findFriendOnlineWaveDecore8.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animatorSet.start()
    }

    /**
     * Starts the broadcast animation only when turning on while nothing is playing. It stops it
     * only when turning off while playing. The other two cases change nothing.
     */
    private fun setFindFriendOnlineButtonAnimation(isOnlineMeetTopicNotCancel: Boolean) {
        val mainAnimatorSet = AnimatorSet()

        // With isJustOnline set, the button first shrinks, then overshoots together with the
        // pulse, the wave and the particles. Otherwise only the pulse and the wave play.
        if (isJustOnline) {
            mainAnimatorSet.playSequentially(
                scaledownMeetButton(),
                AnimatorSet().apply {
                    playTogether(
                        scalupMeetButton(),
                        meetOnlinePulseAnimation(),
                        megaphoneWaveAnimation(),
                        onlinePulseDecoreAnimation()
                    )
                }
            )
        } else {
            mainAnimatorSet.playTogether(
                meetOnlinePulseAnimation(),
                megaphoneWaveAnimation()
            )
        }

        mainAnimatorSet.addListener(object : AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The flag is set true at start, which is what lets the child sets loop. Starting
                // on a false flag and setting it here keeps the first branch below from running
                // twice.
                if (isJustOnline) isJustOnline = false
                isBoardCastAnimationPlaying = true
                binding.findFriendMegaphone.visibility = View.VISIBLE
                binding.findFriendMegaphoneWave.visibility = View.VISIBLE
                binding.findFriendOnlineWave.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        if (isOnlineMeetTopicNotCancel && !isBoardCastAnimationPlaying) {
            isBoardCastAnimationPlaying = false
            meetOnlinePulseAnimation().end()
            mainAnimatorSet.end()
            mainAnimatorSet.start()
        } else if (!isOnlineMeetTopicNotCancel && isBoardCastAnimationPlaying) {
            // The looping sets from earlier runs are separate objects. Clearing the flag makes
            // each one stop after its current cycle, and resetView hides the waves.
            isBoardCastAnimationPlaying = false
            meetOnlinePulseAnimation().end()
            mainAnimatorSet.end()
            resetView()
        }
    }

    /**
     * Builds the find-friend hint animation. A scale reset runs first, then the popup bubble with
     * a progress ring that fills, holds flipped and empties, then a bounce. Nothing starts here;
     * findFriendAnimationControl starts it.
     */
    fun initFindFriendAnimation() {
        val findFriendPopUpWindowAnimatorSet = AnimatorSet().apply {
            duration = 300
            interpolator = OvershootInterpolator()
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.tvFindFriendPopupWindow,
                    View.SCALE_X,
                    0.8f
                ),
                ObjectAnimator.ofFloat(
                    binding.tvFindFriendPopupWindow,
                    View.SCALE_Y,
                    0.8f
                )
            )
        }

        // phase 1 - level up to max
        val pbFindFriendTabBtnAnimatorSet1 = AnimatorSet().apply {
            duration = 200
            interpolator = DecelerateInterpolator()
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.findFriendTabButton,
                    View.SCALE_X,
                    1.5f
                ),
                ObjectAnimator.ofFloat(
                    binding.findFriendTabButton,
                    View.SCALE_Y,
                    1.5f
                ),
                ObjectAnimator.ofFloat(
                    binding.findFriendMegaphone,
                    View.SCALE_X,
                    1.5f
                ),
                ObjectAnimator.ofFloat(
                    binding.findFriendMegaphone,
                    View.SCALE_Y,
                    1.5f
                ),
                ObjectAnimator.ofFloat(
                    binding.pbFindFriendTabButton,
                    View.SCALE_X,
                    1.0f
                ),
                ObjectAnimator.ofFloat(
                    binding.pbFindFriendTabButton,
                    View.SCALE_Y,
                    1.0f
                )
            )
        }

        // phase 2 - swing
        val pbFindFriendTabBtnAnimatorSet2 = AnimatorSet().apply {
            duration = 400
            playTogether(
                ObjectAnimator.ofFloat(
                    binding.findFriendTabButton,
                    View.SCALE_X,
                    1.3f
                ),
                ObjectAnimator.ofFloat(
                    binding.findFriendTabButton,
                    View.SCALE_Y,
                    1.3f
                ),
                ObjectAnimator.ofFloat(
                    binding.findFriendMegaphone,
                    View.SCALE_X,
                    1.1f
                ),
                ObjectAnimator.ofFloat(
                    binding.findFriendMegaphone,
                    View.SCALE_Y,
                    1.1f
                )
            )
        }

        // The bounce: the button and megaphone go to 1.5 in 200 ms, then settle to 1.3 and 1.1
        // over 400 ms. The progress ring is hidden as it begins.
        val combineBounceSet =
            AnimatorSet().apply {
                playSequentially(pbFindFriendTabBtnAnimatorSet1, pbFindFriendTabBtnAnimatorSet2)
                addListener(object : AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        binding.pbFindFriendTabButton.visibility = View.INVISIBLE
                    }

                    override fun onAnimationEnd(animator: Animator) {
                    }

                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                })
            }

        // progress animation
        val progressAnimatorSet = AnimatorSet().apply {
            // Fills the ring from 0 to 100 in 600 ms, rotated 90 degrees and not mirrored. The
            // progress drawable is set again on each start.
            val fillUpAnimator =
                ObjectAnimator.ofInt(binding.pbFindFriendTabButton, "progress", 0, 100).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 600
                    addListener(object : AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            binding.pbFindFriendTabButton.rotation = 90f
                            binding.pbFindFriendTabButton.rotationY = 0f
                            binding.pbFindFriendTabButton.progressDrawable =
                                ContextCompat.getDrawable(
                                    this@MainActivity,
                                    R.drawable.shape_progress_btn_find_friend_tab
                                )
                        }

                        override fun onAnimationEnd(animator: Animator) {
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }

            // Keeps progress at 100 for 1200 ms and only mirrors the ring (rotationY 180), so the
            // later 100-to-0 drain runs the other way.
            val burstAnimator =
                ObjectAnimator.ofInt(binding.pbFindFriendTabButton, "progress", 100, 100).apply {
                    duration = 1200
                    interpolator = AccelerateInterpolator()
                    addListener(object : AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            binding.pbFindFriendTabButton.rotationY = 180f
                            binding.pbFindFriendTabButton.rotation = 0f
                        }

                        override fun onAnimationEnd(animator: Animator) {
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }

            // Drains the ring in 400 ms while the popup bubble shrinks to nothing in 300 ms with
            // an anticipating pull-back.
            val hideAnimator =
                ObjectAnimator.ofInt(binding.pbFindFriendTabButton, "progress", 100, 0).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 400
                    addListener(object : AnimatorListener {
                        override fun onAnimationStart(animator: Animator) {
                            binding.tvFindFriendPopupWindow.animate()
                                .scaleX(0.0f)
                                .scaleY(0.0f)
                                .setDuration(300)
                                .setInterpolator(AnticipateInterpolator())
                                .start()
                        }

                        override fun onAnimationEnd(animator: Animator) {
                        }

                        override fun onAnimationCancel(animator: Animator) {}
                        override fun onAnimationRepeat(animator: Animator) {}
                    })
                }


            playSequentially(fillUpAnimator, burstAnimator, hideAnimator)
            addListener(object : AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    binding.pbFindFriendTabButton.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        // Before each round the button, megaphone and ring are pushed to 1.5/1.3/1.5 and then
        // dropped to 0.8/0.6/0.95, so every replay starts from the same scales.
        val resetSet =
            AnimatorSet().apply {
                duration = 200
                playTogether(
                    ObjectAnimator.ofFloat(binding.findFriendTabButton, View.SCALE_X, 1.5f),
                    ObjectAnimator.ofFloat(binding.findFriendTabButton, View.SCALE_Y, 1.5f),
                    ObjectAnimator.ofFloat(binding.findFriendMegaphone, View.SCALE_X, 1.3f),
                    ObjectAnimator.ofFloat(binding.findFriendMegaphone, View.SCALE_Y, 1.3f),
                    ObjectAnimator.ofFloat(binding.pbFindFriendTabButton, View.SCALE_X, 1.5f),
                    ObjectAnimator.ofFloat(binding.pbFindFriendTabButton, View.SCALE_Y, 1.5f)
                )
            }

        val resetSet2 =
            AnimatorSet().apply {
                duration = 400
                playTogether(
                    ObjectAnimator.ofFloat(binding.findFriendTabButton, View.SCALE_X, 0.8f),
                    ObjectAnimator.ofFloat(binding.findFriendTabButton, View.SCALE_Y, 0.8f),
                    ObjectAnimator.ofFloat(binding.findFriendMegaphone, View.SCALE_X, 0.6f),
                    ObjectAnimator.ofFloat(binding.findFriendMegaphone, View.SCALE_Y, 0.6f),
                    ObjectAnimator.ofFloat(binding.pbFindFriendTabButton, View.SCALE_X, 0.95f),
                    ObjectAnimator.ofFloat(binding.pbFindFriendTabButton, View.SCALE_Y, 0.95f)
                )
            }

        val combinedResetSet =
            AnimatorSet().apply { playSequentially(resetSet, resetSet2) }

        // The bubble's scale to 0.8 and the ring sequence start together. The ring's hide step
        // then shrinks the bubble to 0.
        val phase1Set =
            AnimatorSet().apply {
                playTogether(findFriendPopUpWindowAnimatorSet, progressAnimatorSet)
            }
        val phase2Set =
            AnimatorSet().apply { playTogether(combineBounceSet) }



        val mainAnimatorSet =
            AnimatorSet().apply { playSequentially(combinedResetSet, phase1Set, phase2Set) }

        mainAnimatorSet.addListener(object : AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // Waits 1200 ms and does nothing if the user is online. Example: control(true) sets
            // round 1, so it plays, the round becomes 2 and it plays again, then stops. After
            // control(false) the round is 3, which shrinks the bubble in 100 ms.
            override fun onAnimationEnd(animator: Animator) {
                Handler().postDelayed({
                    if (!viewModel.isUserOnline()) {
                        if (animationRound < 2) {
                            ++animationRound
                            findFriendTabButtonAnimatorSet?.start()
                        } else {
                            if (animationRound == 3)
                                binding.tvFindFriendPopupWindow.animate()
                                    .scaleX(0.0f)
                                    .scaleY(0.0f)
                                    .setDuration(100)
                                    .start()
                        }
                    }
                }, 1200)
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

        })
        findFriendTabButtonAnimatorSet = mainAnimatorSet
    }

    /**
     * true restarts the hint from round 1, giving two plays, unless the user is online. false
     * marks round 3 and ends the set at once, which fires its end listener and so shrinks the
     * bubble after the delay.
     */
    fun findFriendAnimationControl(playOnForever: Boolean) {
        if (playOnForever) {
            if (viewModel.isUserOnline()) return
            animationRound = 1
            findFriendTabButtonAnimatorSet?.start()
        } else {
            animationRound = 3
            findFriendTabButtonAnimatorSet?.end()
        }
    }

    /**
     * Loads one interstitial. On failure the reference is nulled, and the next showInterstitial
     * call tries loading again.
     */
    private fun loadAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("MAIN_ACTIVITY_AD", adError.message)
                    mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d("MAIN_ACTIVITY_AD", "Ad was loaded.")
                    mInterstitialAd = interstitialAd
                }
            })
    }

    /**
     * Uses the loaded ad if there is one; otherwise it only starts a load, and this roll shows
     * nothing.
     */
    private fun showInterstitial() {
        // Show the ad if it is loaded. Otherwise reload the ad.
        if (mInterstitialAd != null) {
            // Each callback clears the reference. Only dismissal loads the next ad; a failure to
            // show waits for the next roll to load.
            mInterstitialAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("MAIN_ACTIVITY_AD", "Ad was dismissed.")
                    // Don't forget to set the ad reference to null
                    // so you don't show the ad a second time.
                    mInterstitialAd = null
                    loadAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("MAIN_ACTIVITY_AD", "Ad failed to show.")
                    // Don't forget to set the ad reference to null so you
                    // don't show the ad a second time.
                    mInterstitialAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("MAIN_ACTIVITY_AD", "Ad showed fullscreen content.")
                    // Set the ad reference to null so you don't show the ad a second time.
                    mInterstitialAd = null
                }
            }
            mInterstitialAd?.show(this)
        } else {
            loadAd()
        }
    }

    /**
     * The roll is 0 to 100. Example: a share of 0.2 gives AdMob [0,20), and own ads with rates 0.1
     * and 0.05 then get [20,30) and [30,35). A roll of 32 shows the second own ad and a roll of 50
     * shows nothing.
     */
    private fun randomShowAd() {
        val admobFullScreenAdPercent = (RegisterParamsManager.instance.interstitialAdShowPercent ?: 0.0)*100

        // own ads take the ranges that follow the AdMob share
        var runningPercent = admobFullScreenAdPercent
        val randomValue = Random.nextDouble(0.0, 100.0)
        val ralletiaFullScreenAds = RegisterParamsManager.instance.getRalleTiaAds(OwnAdsType.FULL_SCREEN)

        // A VIP user skips AdMob, but a low roll then falls through to the loop, where the first
        // own ad covers it if that ad allows VIPs (showToVip 1).
        if (randomValue < admobFullScreenAdPercent && !UserProfileManager.instance.isVipTimeActive()) {
            showInterstitial()
            return
        }

        // Percent ranges build up in list order and the first range that holds the roll wins. An
        // ad hidden from VIPs does not stop the loop, so a later ad whose range also holds the
        // roll can still show.
        for (ad in ralletiaFullScreenAds) {
            runningPercent += (ad.rate * 100)
            if (randomValue < runningPercent && (!UserProfileManager.instance.isVipTimeActive() || ad.showToVip == 1)) {
                FullScreenAdDialogFragment.newInstance(ad)
                    .show(supportFragmentManager, "FullScreenAdDialogFragment")
                break
            }
        }

    }

    /**
     * The tag check keeps a second agreement dialog from stacking. commitAllowingStateLoss lets a
     * broadcast open it even after state was saved.
     */
    private fun showNewAgreementDialog() {
        if (supportFragmentManager.findFragmentByTag("acceptAgreementDialog") == null)
            supportFragmentManager.beginTransaction()
                .add(AcceptAgreementDialog.newInstance(AcceptAgreementDialog.TEXT_MODE), "acceptAgreementDialog")
                .commitAllowingStateLoss()
    }

    /**
     * Puts the loaded bitmap on the menu item as its icon. Clearing the load leaves the icon as it
     * was.
     */
    private fun navigationProfileImageTarget(navigationMenu: MenuItem): CustomTarget<Bitmap> {
        return object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                navigationMenu.icon =
                    resource.toDrawable(resources)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        }
    }

    /**
     * Cycles the status text every 450 ms: plain, one dot, two, three, plain, one, two. The last
     * branch shows three dots, resets the counter and reposts at once, so the plain frame follows
     * almost immediately.
     */
    private fun disconnectMeetRunnable(
        textView: TextView,
        sourceText: String,
        handler: Handler
    ): Runnable {
        return object : Runnable {
            var tracker = 0
            override fun run() {
                // Post-increment: the branch uses the old tracker value, and the next run sees the
                // value plus one.
                when (tracker++) {
                    0 -> {
                        textView.text = sourceText
                        handler.postDelayed(this, 450)
                    }
                    1 -> {
                        textView.text = "$sourceText."
                        handler.postDelayed(this, 450)
                    }
                    2 -> {
                        textView.text = "$sourceText.."
                        handler.postDelayed(this, 450)
                    }
                    3 -> {
                        textView.text = "$sourceText..."
                        handler.postDelayed(this, 450)
                    }
                    4 -> {
                        textView.text = sourceText
                        handler.postDelayed(this, 450)
                    }
                    5 -> {
                        textView.text = "$sourceText."
                        handler.postDelayed(this, 450)
                    }
                    6 -> {
                        textView.text = "$sourceText.."
                        handler.postDelayed(this, 450)
                    }
                    else -> {
                        tracker = 0
                        textView.text = "$sourceText..."
                        handler.postDelayed(this, 0)
                    }
                }
            }
        }
    }

    /**
     * One-shot callback. The first non-null fix goes to onNewLocationReceived and updates are
     * removed at once, so each requestUpdateLocation call yields at most one location.
     */
    private fun locationUpdateCallback(): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult ?: return

                locationResult.lastLocation?.let {
                    onNewLocationReceived?.invoke(it)
                    fusedLocationClient.removeLocationUpdates(this)
                }
            }
        }
    }
}
