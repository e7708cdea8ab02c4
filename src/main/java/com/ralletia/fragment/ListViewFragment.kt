/*
 * Shows members found by a location search as a two-column grid, alongside a search screen, an
 * empty state, pulse and wave animations, and a banner ad for users without active VIP time. A
 * search can start from autoLoad, which hands off to MainActivity. It can also start from a
 * handler that checkSearchQuota lets through, possibly after a coin dialog; loadMember then starts
 * the distance wave and asks the list-feed MemberManager to reload or load more. The wave's start
 * listener launches the repeating pulse, and its end charges quota or the pending coin call. The
 * load callback clears justOpen, sets reqStopPulseAnim and redraws through displayViewSelector,
 * and these flags plus canClick, distanceWave and useCoinDialog are the state the steps share.
 */
package com.ralletia.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.ralletia.R
import com.ralletia.activity.BaseActivity
import com.ralletia.activity.MainActivity
import com.ralletia.activity.MemberProfileActivity
import com.ralletia.adapter.ListFeedRecycleAdapter
import com.ralletia.databinding.FragmentListViewBinding
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.fragment.dialog.LogInDialog
import com.ralletia.fragment.dialog.UseCoinDialog
import com.ralletia.holder.gridView.GrideItemDecoration
import com.ralletia.manager.singleton.MemberManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.LoadMemberProfileMode
import com.ralletia.model.enum_.Quota
import com.ralletia.model.enum_.SearchMode
import com.ralletia.model.response.MemberProfile
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import kotlin.math.cos
import kotlin.math.sin

/**
 * Acts as the adapter's click listener, so grid item taps and the adapter's filter and
 * search-again buttons arrive back here.
 */
class ListViewFragment : Fragment(), ListFeedRecycleAdapter.OnListViewItemClick {

    /**
     * Null until onCreateView inflates the layout, so every use goes through binding?.apply and
     * quietly does nothing before then.
     */
    private var _binding: FragmentListViewBinding? = null
    private val binding get() = _binding
    /**
     * Built once per fragment instance rather than per view, so it keeps its state when the view
     * is recreated and onViewCreated reattaches it to the new RecyclerView.
     */
    private val listFeedRecycleAdapter = ListFeedRecycleAdapter(this)
    /**
     * True until the first load callback in loadMember finishes. While true, autoLoad searches
     * without being forced and displayViewSelector shows the search screen instead of results.
     */
    var justOpen = true
    /**
     * Survives view recreation; setUpAds moves the existing banner into the new container instead
     * of building and loading another one.
     */
    var adViewBanner: AdView? = null
    /**
     * Set by the host and only run through checkCanClick, so a null value makes the filter button
     * do nothing.
     */
    var searchFilterClicked: (() -> Unit)? = null
    var searchRangeFilterClicked: (() -> Unit)? = null
    /**
     * The most recently shown coin dialog; consumeCoin reads its pending call when the distance
     * wave ends.
     */
    var useCoinDialog: UseCoinDialog? = null
    /**
     * Debounce flag for checkCanClick: false for 500 ms after an accepted click.
     */
    var canClick = true

    var ivMemberBubs: List<Drawable>? = null
    /**
     * Built lazily by startLocationAnimation and set to null in onPause, so the next start builds
     * a fresh set against the current binding.
     */
    var distanceWave: AnimatorSet? = null
    /**
     * The five bubble views in a fixed order; moveBubble gives each index its own angle sector.
     */
    var memberBub: List<ImageView>? = null

    /**
     * Once true, the pulse loop in SearchAnimationListener stops at the end of its current cycle
     * and hides searchPulse. The distance wave's end also hides it. The load callbacks in
     * loadMember set it.
     */
    var reqStopPulseAnim = false

    companion object {
        fun newInstance(): ListViewFragment {
            return ListViewFragment().apply {
                arguments = Bundle()
            }
        }
        /**
         * Used when no search preference exists. Being above 1 it counts as a wider search in
         * autoLoad and checkSearchQuota.
         */
        const val DEFAULT_SEARCH_DISTANCE = 50F
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        savedInstanceState?.let { onRestoreInstanceState(it) }

        ivMemberBubs = listOf(resources.getDrawable(R.drawable.ic_cartoon_head1), resources.getDrawable(R.drawable.ic_cartoon_head2), resources.getDrawable(R.drawable.ic_cartoon_head3), resources.getDrawable(R.drawable.ic_cartoon_head4), resources.getDrawable(R.drawable.ic_cartoon_head5))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentListViewBinding.inflate(inflater, container, false)
        // Whether VIP time is active is checked only when the view is created, so a change
        // afterwards takes effect on the next view.
        if (!UserProfileManager.getInstance().isVipTimeActive) {
            setUpAds()
        }
        return binding?.root
    }


    /**
     * Passing forceLoad makes autoLoad search even after justOpen has been cleared.
     */
    fun reloadDataAndRefreshUI() {
        autoLoad(forceLoad = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            memberBub = listOf(memberBub1, memberBub2, memberBub3, memberBub4, memberBub5)
            // Runs before autoLoad so the right screen for the current justOpen and list state
            // shows before any search starts.
            displayViewSelector()

            autoLoad(forceLoad = false)
            // Both this button and btnSearchRangeFilter open the range filter; neither starts a
            // search directly.
            btnSearch.setOnClickListener {
                checkCanClick {
                    searchRangeFilterClicked?.invoke()
                }
            }
            btnSearchRangeFilter.setOnClickListener {
                checkCanClick {
                    searchRangeFilterClicked?.invoke()
                }
            }
            btnFilter.setOnClickListener {
                checkCanClick {
                    searchFilterClicked?.invoke()
                }
            }

            val gridLayoutManager = GridLayoutManager(activity, 2)
            // Items of VIEW_TYPE_ITEM take one of the two columns, and every other view type spans
            // the full row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (listFeedRecycleAdapter.getItemViewType(position)) {
                        listFeedRecycleAdapter.VIEW_TYPE_ITEM -> 1
                        else -> 2
                    }
                }
            }
            gridRecyclerView.recycledViewPool.clear()
            gridRecyclerView.layoutManager = gridLayoutManager
            gridRecyclerView.addItemDecoration(GrideItemDecoration(30, 2))
            gridRecyclerView.adapter = listFeedRecycleAdapter
        }

    }

    /**
     * Searches only when justOpen or forceLoad is true, or for a logged-out user only when
     * justOpen is true, and leaves the searching to MainActivity. A near search (distance at most
     * 1) runs while the near window is open. A wider one runs while either window is open.
     * Otherwise a positive remainingFreeLocationFeed lets it run. Example: preference 0.5, near
     * window expired, 3 free feeds: the search runs at 50, not 0.5. With 0 free feeds nothing
     * happens.
     */
    private fun autoLoad(forceLoad: Boolean = false) {
        val userProfile = UserProfileManager.getInstance().userProfile
        if (userProfile != null) {
            if (justOpen || forceLoad) {
                var distance =
                    (UserProfileManager.getInstance().searchPreference?.distance
                        ?: DEFAULT_SEARCH_DISTANCE)
                if (distance <= 1F) {
                    if (!SharedPreferencesManager.getInstance().isLocationSearchNearExpired) {
                        (activity as MainActivity).getLocationAndStartSearch(distance)
                        return
                    } else {
                        // The !! throws if the profile carries no free-feed count.
                        var remainFeed = userProfile.remainingFreeLocationFeed!!
                        if (remainFeed > 0) {
                            (activity as MainActivity).getLocationAndStartSearch(
                                DEFAULT_SEARCH_DISTANCE
                            )
                            return
                        }
                    }
                } else {
                    // An open near window also unlocks a wider search here.
                    if (!SharedPreferencesManager.getInstance().isLocationSearchMoreExpired || !SharedPreferencesManager.getInstance().isLocationSearchNearExpired) {
                        (activity as MainActivity).getLocationAndStartSearch(distance)
                        return
                    } else {
                        var remainFeed = userProfile.remainingFreeLocationFeed!!
                        if (remainFeed > 0) {
                            (activity as MainActivity).getLocationAndStartSearch(distance)
                            return
                        }
                    }
                }
            }
        } else {
            if (justOpen) {
                (activity as MainActivity).getLocationAndStartSearch(DEFAULT_SEARCH_DISTANCE)
            }
        }
    }

    private fun setUpAds() {
        binding?.apply {
            // The first call creates and loads the banner; later calls only move it. The cast
            // requires the banner to still sit in a FrameLayout from the previous view.
            if (adViewBanner == null) {
                adViewBanner = AdView(requireContext())
                adViewBanner!!.adUnitId = "YOUR_BANNER_AD_UNIT_ID"
                adViewBanner!!.setAdSize(getAdSize())
                adViewBannerContainer.addView(adViewBanner)
                loadAds()
            } else {
                (adViewBanner!!.parent as FrameLayout).removeView(adViewBanner)
                adViewBannerContainer.addView(adViewBanner)
            }

        }
    }

    private fun loadAds() {
        val adRequest = AdRequest.Builder().build()
        adViewBanner!!.loadAd(adRequest)
        adViewBanner!!.adListener = LoadAdsListener()
    }

    /**
     * Converts the screen width to density-independent units, as the adaptive banner size expects.
     * Example: 1080 px at density 2.625 gives 411.4, truncated to 411.
     */
    private fun getAdSize(): AdSize {
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        displayViewSelector()
    }

    override fun onPause() {
        super.onPause()
        // Only drops the reference; a set that is still running is not cancelled here.
        distanceWave = null
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {

    }

    internal class LoadAdsListener : AdListener()

    /**
     * Builds, on first use, a one-second wave that grows icRange from 0 to 3.5 times its size
     * while fading it from 0.8 to 0. The running check stops a second call from restarting it
     * mid-wave, so overlapping loads yield a single end callback and one charge. Without an
     * attached view it does nothing.
     */
    internal fun startLocationAnimation() {
        view?.apply {
            binding?.apply {
                if (distanceWave == null) {
                    distanceWave = AnimatorSet()
                    val distanceWaveScaleX = ObjectAnimator.ofFloat(icRange, View.SCALE_X, 0F, 3.5f)
                    val distanceWaveScaleY = ObjectAnimator.ofFloat(icRange, View.SCALE_Y, 0F, 3.5f)
                    val distanceWaveAlpha = ObjectAnimator.ofFloat(icRange, View.ALPHA, 0.8F, 0F)
                    distanceWave!!.playTogether(
                        distanceWaveScaleX,
                        distanceWaveScaleY,
                        distanceWaveAlpha
                    )
                    distanceWave!!.duration = 1000
                    distanceWave!!.addListener(
                        DistanceWaveListener(
                            this,
                            this@ListViewFragment
                        )
                    )
                }

                if (!distanceWave!!.isRunning) {
                    distanceWave!!.start()
                }
            }

        }
    }

    /**
     * Ties the distance wave to the search flow: its start launches the pulse and its end resets
     * icRange and settles payment.
     */
    inner class DistanceWaveListener(
        private val binding: FragmentListViewBinding,
        private val listViewFragment: ListViewFragment
    ) : AnimatorListenerAdapter() {

        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            listViewFragment.searchAnimation()
        }

        /**
         * icRange is left invisible at zero scale, so the next wave grows from nothing.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            binding.apply {
                icRange.apply {
                    visibility = View.INVISIBLE
                    scaleX = 0F
                    scaleY = 0F
                }
            }
            if (reqStopPulseAnim) {
                binding.apply {
                    searchPulse.visibility = View.INVISIBLE
                    searchPulse.scaleX = 0F
                    searchPulse.scaleY = 0F
                }
            }
            // Charging happens when the wave ends, so it sees memberProfileList as it stands at
            // that moment.
            listViewFragment.consumeQuota()
            listViewFragment.consumeCoin()
        }
    }

    /**
     * Ignores a null profile. The distance flag is added only while the list feed is in location
     * mode.
     */
    override fun onListViewItemClick(memberProfile: MemberProfile?) {
        checkCanClick {
            if (memberProfile != null) {
                val intent = Intent(context, MemberProfileActivity::class.java)
                intent.putExtra("memberData", memberProfile)
                if (MemberManager.getListFeedInstance().mode == SearchMode.LOCATION) {
                    intent.putExtra("showDistance", 1)
                }
                startActivity(intent)
            }
        }

    }

    override fun onBtnAdjustSearchFilterClick() {
        checkCanClick {
            searchRangeFilterClicked?.invoke()
        }

    }

    /**
     * Passes a null distance, so checkSearchQuota uses the saved preference or, lacking one, opens
     * the range filter instead. A search that passes loads more results (reset false) rather than
     * reloading.
     */
    override fun onBtnSearchAgainClick() {
        checkSearchQuota(null) {
            searchAnimation()
            loadMember(false, requireContext())
        }
    }

    /**
     * Confirming runs the given search handler. Completion stamps the expiry for the near window
     * (205) or the wider window (204). Any other type leaves both windows unchanged.
     */
    private fun showUseCoinDialog(
        coinTransactionType: Int,
        onConfirmClickHandler: (() -> Unit)?
    ) {
        useCoinDialog = UseCoinDialog.newInstance(coinTransactionType, true)
        useCoinDialog!!.setOnConfirmClick { onConfirmClickHandler?.invoke() }
        useCoinDialog!!.setOnCompleteHandler {
            when (coinTransactionType) {
                // near location search
                205 -> {
                    SharedPreferencesManager.getInstance().setLocationSearchNearExpireDate()
                }
                // wider location search
                204 -> {
                    SharedPreferencesManager.getInstance().setLocationSearchMoreExpireDate()
                }
            }
        }
        useCoinDialog!!.setOnDismissHandler() {
        }
        useCoinDialog!!.show(
            requireActivity().supportFragmentManager,
            "unlockForChatDialog"
        )
    }

    /**
     * Shown by consumeCoin when a coin-backed search ends with no members, in place of submitting
     * the pending call.
     */
    private fun showAlertDialog() {
        val alertDialog =
            AlertDialogFragment.Builder()
                .setEnableOkButton(true)
                .setTitle(resources.getString(R.string.list_view_fragment_empty_view_des))
                .setDetail(resources.getString(R.string.alert_dialog_refund_des))
                .setOKButtonText(resources.getString(R.string.label_ok))
                .build()
        alertDialog.show(requireActivity().supportFragmentManager, "AlertDialog")
    }

    /**
     * Shrinks ivMapWithGoose to 0.6 and starts a two-second pulse on searchPulse, growing from 0
     * to 3 times its size while fading from 1 to 0. The pulse's listener restarts the same set
     * until reqStopPulseAnim is true. Each call builds its own set and listener, so two calls run
     * two pulse loops at once.
     */
    fun searchAnimation() {
        binding?.apply {

            val iconScaler = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        ivMapWithGoose,
                        View.SCALE_X,
                        0.6F
                    ),
                    ObjectAnimator.ofFloat(
                        ivMapWithGoose,
                        View.SCALE_Y,
                        0.6F
                    )
                )
            }

            val distanceWaveScaleX = ObjectAnimator.ofFloat(
                searchPulse,
                View.SCALE_X.name,
                0F,
                3f
            )

            val distanceWaveScaleY = ObjectAnimator.ofFloat(
                searchPulse,
                View.SCALE_Y.name,
                0F,
                3f
            )

            val distanceWaveAlpha = ObjectAnimator.ofFloat(
                searchPulse,
                View.ALPHA.name,
                1F,
                0F
            )

            val distanceWave = AnimatorSet().apply {
                playTogether(
                    distanceWaveScaleX,
                    distanceWaveScaleY,
                    distanceWaveAlpha
                )
            }

            distanceWave.setDuration(2000)
            distanceWave.addListener(
                SearchAnimationListener(
                    this,
                    this@ListViewFragment,
                    distanceWave
                )
            )
            distanceWave.start()
            iconScaler.start()
        }
    }

    /**
     * Loops the pulse by restarting the set it was given at each end, rather than relying on a
     * repeat count, so reqStopPulseAnim is checked once per cycle.
     */
    inner class SearchAnimationListener(
        private val binding: FragmentListViewBinding,
        private val listViewFragment: ListViewFragment,
        private val animatorSet: AnimatorSet
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            binding.apply {
                listViewFragment.apply {
                    if (reqStopPulseAnim) {
                        searchPulse.visibility = View.INVISIBLE
                        searchPulse.scaleX = 0F
                        searchPulse.scaleY = 0F
                    } else {
                        animatorSet.start()
                    }
                }
            }
        }
    }

    /**
     * Every view is hidden first and then one state is shown, so a stale empty view or grid cannot
     * stay visible next to the new one. It starts no wave: only a search's own wave charges it.
     */
    fun displayViewSelector() {
        binding?.apply {
            val listFeedInstance = MemberManager.getListFeedInstance()

            // searchLayout is made INVISIBLE, not GONE, so it keeps its place in the layout while
            // hidden.
            emptyView.visibility = View.GONE
            gridRecyclerView.visibility = View.GONE
            searchLayout.visibility = View.INVISIBLE
            btnSearch.visibility = View.GONE

            if (justOpen) {
                searchLayout.visibility = View.VISIBLE
                btnSearch.visibility = View.VISIBLE
            } else {
                // After a load, the grid shows when members exist; otherwise the empty view and
                // the search button show. Clearing the pool before notifying forces every row to
                // be rebound.
                if (listFeedInstance.memberProfileList.isNotEmpty()) {
                    gridRecyclerView.visibility = View.VISIBLE
                    gridRecyclerView.recycledViewPool.clear()
                    gridRecyclerView.adapter?.notifyDataSetChanged()
                } else {
                    emptyView.visibility = View.VISIBLE
                    btnSearch.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Moves every bubble instantly (duration 0) to a point around searchPulse and hides it at zero
     * scale and alpha, ready for showBubble. Bubble i gets an angle in its own sector, with gaps
     * between sectors so bubbles don't overlap. Example: randomDuration 1000 gives a factor of
     * 1.5, so a 200 px pulse gives radius 150. At 90 degrees the point lies 150 px below the pulse
     * centre, lifted by the bubble's height. The !! throws before onViewCreated has filled
     * memberBub.
     */
    internal fun moveBubble(randomDuration: Int) {
        binding?.apply {
            for ((index, bubble) in memberBub!!.withIndex()) {
                val randomAngle = when (index) {
                    0 -> (5..67).random()
                    1 -> (78..139).random()
                    2 -> (150..211).random()
                    3 -> (222..283).random()
                    4 -> (294..355).random()
                    else -> (0..360).random()
                }
                val distanceAlpha = (randomDuration * 0.0015).toFloat()
                val radius = (searchPulse.width * distanceAlpha) / 2F
                val targetX = ((searchPulse.x + (searchPulse.width / 2)) + (radius * cos(
                    Math.toRadians(
                        randomAngle.toDouble()
                    )
                ).toFloat()))
                val targetY = (((searchPulse.y + (searchPulse.height / 2)) + (radius * sin(
                    Math.toRadians(
                        randomAngle.toDouble()
                    )
                ).toFloat())) - bubble.height)

                val bubbleMover = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(bubble, View.TRANSLATION_X, targetX),
                        ObjectAnimator.ofFloat(bubble, View.TRANSLATION_Y, targetY),
                        ObjectAnimator.ofFloat(bubble, View.SCALE_X, 0F),
                        ObjectAnimator.ofFloat(bubble, View.SCALE_Y, 0F),
                        ObjectAnimator.ofFloat(bubble, View.ALPHA, 0F)
                    )
                }
                bubbleMover.duration = 0
                bubbleMover.addListener(MoveBubbleListener())
                bubbleMover.start()
            }
        }

    }

    class MoveBubbleListener : AnimatorListenerAdapter()

    /**
     * Point on a circle for an angle in degrees. Zero points right, and angles turn clockwise on
     * screen because y grows downward. Example: centre (100, 100), radius 50, 90 degrees gives
     * (100, 150).
     */
    private fun getPosition(center: PointF, radius: Float, angle: Float): PointF {
        val x: Double = center.x + radius * Math.cos(Math.toRadians(angle.toDouble()))
        val y: Double = center.y + radius * Math.sin(Math.toRadians(angle.toDouble()))
        return PointF(x.toFloat(), y.toFloat())
    }


    /**
     * Decides whether the handler runs now, after a coin dialog, after login, or not at all. With
     * no distance argument and no saved preference it opens the range filter. For a logged-in
     * user, && binds tighter than ||, so the test is (wider and free feeds left) or VIP. Near
     * searches never use free feeds here. Example: distance 0.5, near window expired, no VIP, type
     * 205 not free: the coin dialog appears and its confirm runs the handler.
     */
    fun checkSearchQuota(distance: Float?, searchHanlder: (() -> Unit)?) {
        if (distance == null && UserProfileManager.getInstance().searchPreference?.distance == null) {
            checkCanClick { searchRangeFilterClicked?.invoke() }
        } else {
            val distanceValue =
                distance ?: UserProfileManager.getInstance().searchPreference?.distance!!
            val userProfile = UserProfileManager.getInstance().userProfile
            if (userProfile != null) {
                // The !! on the free-feed count is reached only when distance is above 1, because
                // && stops at a false left side.
                if (distanceValue > 1F && userProfile.remainingFreeLocationFeed!! > 0
                    || UserProfileManager.getInstance().isVipTimeActive
                ) {
                    searchHanlder?.invoke()
                } else {
                    val isNearSearch = distanceValue <= 1
                    if (isNearSearch) {
                        // 205: near location search
                        if (SharedPreferencesManager.getInstance().isLocationSearchNearExpired
                            && !UserProfileManager.getInstance().isVipTimeActive
                            && !RegisterParamsManager.getInstance()
                                .isCoinTransactionFree(205)
                        ) {
                            showUseCoinDialog(
                                205,
                                searchHanlder
                            )
                        } else {
                            searchHanlder?.invoke()
                        }
                    } else {
                        // 204: wider location search
                        if (SharedPreferencesManager.getInstance().isLocationSearchNearExpired
                            && SharedPreferencesManager.getInstance().isLocationSearchMoreExpired
                            && !UserProfileManager.getInstance().isVipTimeActive
                            && !RegisterParamsManager.getInstance()
                                .isCoinTransactionFree(204)
                        ) {
                            showUseCoinDialog(
                                204,
                                searchHanlder
                            )
                        } else {
                            searchHanlder?.invoke()
                        }
                    }
                }
            } else {
                // Logged out, a wider search runs freely, while a near search asks for login.
                if (distanceValue > 1F) {
                    searchHanlder?.invoke()
                } else {
                    val dialog = LogInDialog.newInstance()
                    dialog.show(
                        this.requireActivity().supportFragmentManager,
                        "LogInDialog"
                    )
                }
            }
        }
    }

    /**
     * Confirming opens the system settings page for the app, for example to change a permission.
     */
    fun openGoToApplicationSettingDialog() {
        val dialog: AlertDialogFragment = AlertDialogFragment.newInstance(
            getString(R.string.app_setting_page_dialog_title_text),
            getString(R.string.app_setting_page_dialog_description_text),
            getString(R.string.label_confirm),
            getString(R.string.label_cancel),
            null,
            false,
            enableSubscriptionButton = false,
            enableAlertImage = false
        )
        // Neither the back key nor a touch outside closes it.
        dialog.isCancelable = false

        dialog.setOnConfirmClicked {
            goToApplicationDetailSettingPage()
        }
        dialog.show(childFragmentManager, "AlertDialogFragment")
    }

    private fun goToApplicationDetailSettingPage() {
        // Opens the system app-details screen for the package named in the URI. NEW_TASK lets it
        // start as its own task.
        val packageURI = Uri.fromParts("package", "com.ralletia", null)
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Starts the distance wave first, so its start listener launches the pulse and its end charges
     * quota or coin. A reset reloads in location mode after dismissing any block alert. Otherwise
     * more results are appended. Both callbacks refresh the adapter, leave the first-open state,
     * ask the pulse to stop and redraw.
     */
    fun loadMember(reset: Boolean, context: Context) {
        startLocationAnimation()
        if (reset) {
            (this.activity as? BaseActivity)?.dismissBlockAlertDialog()
            MemberManager.getListFeedInstance()
                .reloadMemberData(LoadMemberProfileMode.LIST, SearchMode.LOCATION, {
                    listFeedRecycleAdapter.notifyDataSetChanged()
                    justOpen = false
                    reqStopPulseAnim = true
                    displayViewSelector()
                }, context)
        } else {
            MemberManager.getListFeedInstance()
                .loadMoreMemberData(LoadMemberProfileMode.LIST, {
                    listFeedRecycleAdapter.notifyDataSetChanged()
                    justOpen = false
                    reqStopPulseAnim = true
                    displayViewSelector()
                }, context)
        }
    }

    /**
     * Uses one location-search quota only for a logged-in user with an attached view, both paid
     * windows expired and at least one member found, so empty results and open windows cost
     * nothing.
     */
    internal fun consumeQuota() {
        view?.apply {
            val userProfileResponse = UserProfileManager.getInstance().userProfile
            if (userProfileResponse != null) {
                if (SharedPreferencesManager.getInstance().isLocationSearchNearExpired && SharedPreferencesManager.getInstance().isLocationSearchMoreExpired) {
                    if (MemberManager.getListFeedInstance().memberProfileList.isNotEmpty()) {
                        UserProfileManager.getInstance().decreaseRemainingQuota(Quota.LOCATIONSEARCH)
                    }
                }
            }
        }
    }

    /**
     * Settles a coin purchase waiting in the dialog: it submits the pending call when members were
     * found, and otherwise shows the alert instead. The pending call is cleared in both cases, so
     * it is settled only once.
     */
    internal fun consumeCoin() {
        useCoinDialog?.apply {
            if (pendingCall != null) {
                if (MemberManager.getListFeedInstance().memberProfileList.isNotEmpty()) {
                    summitPendingApiCall()
                } else
                    showAlertDialog()
                clearPendingCall()
            }
        }

    }

    /**
     * Grows a bubble back to full size and opacity over 300 ms from the hidden state moveBubble
     * leaves it in. A null bubble is ignored.
     */
    internal fun showBubble(bubble: ImageView?, index: Int) {
        if (bubble != null) {
            val bubbleShower = AnimatorSet()
            bubbleShower.playTogether(
                ObjectAnimator.ofFloat(bubble, View.SCALE_X, 1F),
                ObjectAnimator.ofFloat(bubble, View.SCALE_Y, 1F),
                ObjectAnimator.ofFloat(bubble, View.ALPHA, 1F)
            )
            bubbleShower.duration = 300
            bubbleShower.addListener(
                ShowBubbleListener(
                    bubble,
                    this,
                    index
                )
            )
            bubbleShower.start()
        }
    }

    class ShowBubbleListener(
        bubble: ImageView,
        listViewFragment: ListViewFragment,
        index: Int
    ) : AnimatorListenerAdapter()

    /**
     * Runs the first click and drops, rather than queues, any other click in the next 500 ms. The
     * Handler is bound to the calling thread's looper, which for click listeners is the main
     * thread.
     */
    private fun checkCanClick(onClickHandler: (() -> Unit)?) {
        if (canClick) {
            canClick = false
            onClickHandler?.invoke()
            Handler().postDelayed({
                canClick = true
            }, 500)
        }
    }
}
