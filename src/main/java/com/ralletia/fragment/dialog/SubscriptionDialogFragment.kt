/*
 * Shows a subscription dialog whose content depends on the user's current subscription state,
 * which onCreate reads once from UserProfileManager and stores as a mode string. With no
 * recognised state it inflates a purchase layout. That layout lists up to three store products,
 * filtered by RegisterParamsManager's available product IDs and sorted by price, keeps the chosen
 * card in buttonState and starts a purchase through GooglePlayBillingManager. Every other mode
 * inflates a status layout with duration, status text and a date, and its button either opens the
 * Play Store subscriptions page or shows an explanatory alert, depending on the payment type.
 * After a completed purchase it reloads the profile, reports to the parent fragment or activity
 * through SubscriptionDialogListener, and closes.
 */
package com.ralletia.fragment.dialog

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.adapter.SubscriptionPreviewPagerAdapter
import com.ralletia.databinding.FragmentDialogSubscriptionBinding
import com.ralletia.databinding.FragmentDialogSubscriptionUnlockBinding
import com.ralletia.manager.singleton.GooglePlayBillingManager
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.enum_.PaymentType
import com.ralletia.model.response.SubscriptionType
import com.ralletia.util.ToolUtils
import com.ralletia.util.secondToDuration
import java.text.SimpleDateFormat
import java.util.Date

class SubscriptionDialogFragment : DialogFragment() {
    /**
     * Set only in normal mode and null otherwise, so every normalBinding?. call made in the other
     * modes does nothing.
     */
    private var _normalModeBinding: FragmentDialogSubscriptionBinding? = null
    private val normalBinding get() = _normalModeBinding

    /**
     * Used by all non-normal modes; each instance inflates exactly one of the two bindings.
     */
    private var _elseModeBinding: FragmentDialogSubscriptionUnlockBinding? = null
    private val elseBinding get() = _elseModeBinding

    /**
     * Fixed in onCreate, before onCreateView reads it to pick a layout.
     */
    private lateinit var mode: String

    /**
     * The filtered, price-sorted products shown as cards, where card index 0 to 2 is the same
     * index here. Null until setUpSubscriptionButton runs.
     */
    private var subscriptionTypes: List<SubscriptionType>? = null

    /**
     * Index of the selected card, matching BUTTON_1 to BUTTON_3. It is null until the default
     * selection is made, and launchSubscriptionFlow does nothing while it is null.
     */
    var buttonState : Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first true flag wins, so the order of checks sets the priority: a profile flagged
        // both on hold and cancelled gets MODE_ON_HOLD. The purchase layout is used only when no
        // flag is true.
        mode =
            if (UserProfileManager.getInstance().isSubscriptionOnHold) MODE_ON_HOLD
            else if (UserProfileManager.getInstance().isSubscriptionCancelled) MODE_CANCEL
            else if (UserProfileManager.getInstance().isSubscriptionActive) MODE_ACTIVE
            else if (UserProfileManager.getInstance().isSubscriptionPauseActive) MODE_PAUSE_ACTIVE
            else if (UserProfileManager.getInstance().isSubscriptionPauseInactive) MODE_PAUSE_INACTIVE
            else MODE_NORMAL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each branch returns the root of the binding it just inflated; attach is false because
        // the dialog attaches the view itself.
        if (mode == MODE_NORMAL) {
            _normalModeBinding = FragmentDialogSubscriptionBinding.inflate(inflater, container, false)
            return normalBinding?.root
        } else {
            _elseModeBinding = FragmentDialogSubscriptionUnlockBinding.inflate(inflater, container, false)
            return elseBinding?.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up by id rather than through a binding because the two layouts are different
        // binding types. Both layouts must contain a view with this id, or setting its click
        // listener at the end fails.
        val closeButton = view.findViewById<ImageView>(R.id.closeButton)

        val userProfile = UserProfileManager.getInstance().userProfile
        val subscription = userProfile?.subscription
        // Matches the profile's subscription type id against all known types. If the profile has
        // no subscription or no type matches, type stays null, and duration and payType are then
        // passed on as null.
        val type = RegisterParamsManager.getInstance().allSubscriptionTypes?.firstOrNull { it.id == subscription?.type }
        if (mode != MODE_NORMAL) {
            // The double-bang requires the register params and the VIP chat limit to be loaded
            // before this dialog opens in any status mode; a null in either throws.
            elseBinding?.detailTextView3?.text = getString(
                R.string.subscription_preview_description_3,
                RegisterParamsManager.getInstance().registerParams!!.maxCreateChatVip!!
            )
        }
        when (mode) {
            MODE_NORMAL -> {
                setUpViewPager()

                setUpSubscriptionButton()

                normalBinding?.buyConfirmButton?.setOnClickListener {
                    launchSubscriptionFlow()
                }
            }

            MODE_PAUSE_INACTIVE -> {
                elseBinding?.apply {
                    // secondToDuration turns the type's duration in seconds into readable text.
                    // Every status mode starts with this same line.
                    subscriptionDurationTextView?.text = getString(R.string.subscription_duration, secondToDuration(type?.duration, requireContext()))
                    subscriptionStatusTextView?.text = getString(R.string.subscription_active_on_hold)

                    // Unlike the other dated modes, this mode shows the auto-resume time. The
                    // non-null assertion throws if the subscription or that time is missing.
                    val timestamp: Long = subscription?.autoResumeTimeMillis!!
                    // Renders the millisecond timestamp in the device's default time zone as
                    // two-digit day, two-digit month and four-digit year.
                    val format = SimpleDateFormat("dd/MM/yyyy")
                    val time = format.format(Date(timestamp))
                    renewedTimeTextView?.text = getString(R.string.vip_renewed_time, time)

                    // MODE_ON_HOLD dims the preview the same way; the active, cancelled and
                    // pause-active modes leave it fully opaque.
                    previewHolder?.alpha = 0.3f
                    cancelButton?.apply {
                        text = getString(R.string.vip_manage_button)
                        setOnClickListener{
                            onManageSubscriptionButtonClick(type?.payType)
                        }
                    }
                }
            }

            MODE_ON_HOLD -> {
                elseBinding?.apply {
                    subscriptionDurationTextView?.text = getString(R.string.subscription_duration, secondToDuration(type?.duration, requireContext()))
                    subscriptionStatusTextView?.text = getString(R.string.subscription_active_on_hold)
                    // This mode shows no date because its text takes no time argument, so none of
                    // the subscription's times are read here.
                    renewedTimeTextView?.text = getString(R.string.vip_active_on_hold_renewed_time)
                    previewHolder?.alpha = 0.3f
                    cancelButton?.apply {
                        text = getString(R.string.vip_active_on_hold_cancel_button)
                        setTextColor(ContextCompat.getColor(context, R.color.subscription_on_hold_text_color))
                        // Converts 10 dp to pixels so the gap between the caution icon and the
                        // text scales with screen density.
                        compoundDrawablePadding = ToolUtils.pxFromDp(requireContext(),10f).toInt()
                        // Places the icon only at the start position; the zeros leave the other
                        // three sides empty.
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_caution_small,0,0,0)
                        setOnClickListener{
                            onManageSubscriptionButtonClick(type?.payType)
                        }
                    }
                }

            }

            MODE_ACTIVE -> {
                elseBinding?.apply {
                    subscriptionDurationTextView?.text = getString(R.string.subscription_duration, secondToDuration(type?.duration, requireContext()))

                    subscriptionStatusTextView?.text = getString(R.string.subscription_active_status)

                    // The active and cancelled modes show expiryTimeMillis; a null subscription or
                    // expiry makes the assertion throw.
                    val timestamp: Long = subscription?.expiryTimeMillis!!
                    val format = SimpleDateFormat("dd/MM/yyyy")
                    val time = format.format(Date(timestamp))
                    renewedTimeTextView?.text = getString(R.string.vip_renewed_time, time)


                    cancelButton?.apply {
                        text = getString(R.string.vip_cancel_button)
                        setOnClickListener{
                            onManageSubscriptionButtonClick(type?.payType)
                        }
                    }
                }
            }

            MODE_CANCEL -> {
                elseBinding?.apply {
                    subscriptionDurationTextView?.text = getString(R.string.subscription_duration, secondToDuration(type?.duration, requireContext()))

                    // Instead of setting text, cancelled mode hides the status line and leaves the
                    // expiry wording below to describe the state.
                    subscriptionStatusTextView?.isGone = true

                    val timestamp: Long = subscription?.expiryTimeMillis!!
                    val format = SimpleDateFormat("dd/MM/yyyy")
                    val time = format.format(Date(timestamp))
                    renewedTimeTextView?.text = getString(R.string.vip_active_cancel_renewed_time, time)

                    cancelButton?.apply {
                        text = getString(R.string.vip_active_cancel_button)
                        setOnClickListener {
                            onManageSubscriptionButtonClick(type?.payType)
                        }
                    }
                }
            }

            MODE_PAUSE_ACTIVE -> {
                elseBinding?.apply {
                    subscriptionDurationTextView?.text = getString(R.string.subscription_duration, secondToDuration(type?.duration, requireContext()))

                    subscriptionStatusTextView?.text = getString(R.string.subscription_active_on_hold)

                    // Pause-active mode still shows the expiry time, but with its own pause
                    // wording.
                    val timestamp: Long = subscription?.expiryTimeMillis!!
                    val format = SimpleDateFormat("dd/MM/yyyy")
                    val time = format.format(Date(timestamp))
                    renewedTimeTextView?.text = getString(R.string.vip_active_pause_renewed_time, time)

                    cancelButton?.apply {
                        text = getString(R.string.vip_manage_button)
                        setOnClickListener{
                            onManageSubscriptionButtonClick(type?.payType)
                        }
                    }
                }

            }
        }

        // Set after the mode branch so that it applies to either layout.
        closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Every status mode routes its button here. A Play Store payment type opens the store page.
     * Any other payType, or null, shows an alert with fixed explanatory text on top of this
     * dialog, which stays open.
     */
    private fun onManageSubscriptionButtonClick(payType: String?)
    {
        if (payType == PaymentType.PLAY_STORE.value) {
            openPlaysStoreAccount()
        } else {
            val title = getString(R.string.manage_subscription_title_text)
            val detail = getString(R.string.manage_subscription_description_text)

            val alertDialogFragment = AlertDialogFragment.Builder()
                .setTitle(title)
                .setDetail(detail)
                .setEnableOkButton(true)
                .build()
            // Uses the child fragment manager, so the alert belongs to this dialog rather than to
            // the host.
            alertDialogFragment.show(childFragmentManager, "AlertDialog")
        }
    }

    /**
     * Opens the store's subscription page for the current product, then dismisses this dialog in
     * every case, even when there is no subscription and nothing is opened.
     */
    private fun openPlaysStoreAccount() {

        val userProfile = UserProfileManager.getInstance().userProfile

        // check exist subscription
        val subscription = userProfile?.subscription
        if (subscription != null) {
            // Looks the product id up in subscriptionTypes, not in allSubscriptionTypes as
            // onViewCreated does. If no type matches, productId is null and is concatenated into
            // the query as text.
            val productId = RegisterParamsManager.getInstance().subscriptionTypes
                ?.firstOrNull { it.id == subscription.type }?.productId

            val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?sku="
                        + productId + "&package=com.ralletia"))
            startActivity(intent)
        }
        dismiss()
    }

    /**
     * Starts a purchase for the selected card. Each guard returns silently when there is no
     * selection, no product list, or no product details at that index, for example buttonState 2
     * with only two products.
     */
    private fun launchSubscriptionFlow() {
        // Created before the guards so both handlers below can use it; it appears only once the
        // billing manager reports processing.
        val progressDialog = MyProgressDialog.newInstance()

        // check selected button
        val isSelect = buttonState ?: return

        // check subscriptionTypes
        val subscriptionTypes = subscriptionTypes ?: return

        // check productDetails
        val productDetails = subscriptionTypes.getOrNull(isSelect)?.productDetails ?: return

        val googlePlayBillingManager  = GooglePlayBillingManager.getInstance()

        // The handlers are attached to the shared billing singleton after the flow has been
        // launched.
        googlePlayBillingManager.launchBillingFlow(productDetails, requireActivity())
        googlePlayBillingManager.setOnProcessHandler{
            progressDialog.show(childFragmentManager,"progressDialog")
        }
        googlePlayBillingManager.setOnCompleteHandler {
            // Cleared first so that the singleton stops calling into this fragment once the
            // purchase completes.
            googlePlayBillingManager.resetHandler()
            val userProfileManager = UserProfileManager.getInstance()
            // The quota update is sent before the profile reload. The reload callback does the UI
            // cleanup, so the progress dialog stays until that callback runs.
            userProfileManager.updateRemainingQuotaToServer(userProfileManager.updateRemainingQuotaToVip)
            userProfileManager.reloadUserProfile{
                // Dismiss the progress dialog and notify the listener
                progressDialog.dismissDialog()
                // Null when neither the parent fragment nor the activity implements the listener;
                // the dialog then closes without notifying anyone.
                onDialogListener?.onPurchaseSubscriptionComplete()
                dismiss()
            }
        }
    }

    private fun setUpViewPager(){
        normalBinding?.apply {
            // The child fragment manager scopes the preview pages to this dialog.
            viewPager.adapter = SubscriptionPreviewPagerAdapter(childFragmentManager)
            // Once attached, the indicator follows the pager's page changes.
            pageIndicator.attachTo(viewPager)
        }

    }

    private fun setUpSubscriptionButton() {
        normalBinding?.apply {

            //select defult button
            selectSubscriptionButton(DEFAULT_BUTTON)

            // A missing id list becomes an empty list, which filters out every type and leaves all
            // cards hidden.
            var subscriptionProductIds = RegisterParamsManager.getInstance().availableSubscriptionProductIds?: arrayListOf()
            // Keeps the types whose productId is available, then sorts them ascending by the first
            // pricing phase of the first offer. A type without that price sorts first because null
            // compares lowest. Example: prices of 9_990_000 and 4_990_000 micros end up in the
            // order 4_990_000, 9_990_000, so the cheaper plan becomes card 1.
            subscriptionTypes = RegisterParamsManager.getInstance().subscriptionTypes?.filter { subscriptionType ->
                    subscriptionProductIds.contains(subscriptionType.productId)
            }?.sortedBy { it.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros }

            // A card becomes visible only when a type exists at its index; at most three types are
            // shown and any extra ones are ignored.
            if (subscriptionTypes?.getOrNull(0) != null) {
                cardView1.visibility = View.VISIBLE
                buySubsButton1.setOnClickListener {
                    selectSubscriptionButton(BUTTON_1)
                }
                val duration = subscriptionTypes?.getOrNull(0)?.duration
                // A missing price becomes 0 micros, which makes the per-period price in the
                // description 0.
                val price = subscriptionTypes?.getOrNull(0)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros ?: 0L
                val currency = subscriptionTypes?.getOrNull(0)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                getSubscriptionDescription(duration, price, currency).also {
                    durationTextView1.text = it[0]
                    descriptionTextView1.text = it[1]
                }
                val formattedPrice = subscriptionTypes?.getOrNull(0)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                // The total uses the store's preformatted price string, while the raw micros are
                // used only for the per-period figure.
                priceTextView1.text = getString(R.string.price_total, formattedPrice)
            }
            // Same setup as card 1, reading index 1.
            if (subscriptionTypes?.getOrNull(1) != null) {
                cardView2.visibility = View.VISIBLE
                buySubsButton2.setOnClickListener {
                    selectSubscriptionButton(BUTTON_2)
                }
                val duration = subscriptionTypes?.getOrNull(1)?.duration
                val price = subscriptionTypes?.getOrNull(1)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros ?: 0L
                val currency = subscriptionTypes?.getOrNull(1)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                getSubscriptionDescription(duration, price, currency).also {
                    durationTextView2.text = it[0]
                    descriptionTextView2.text = it[1]
                }
                val formattedPrice = subscriptionTypes?.getOrNull(1)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                priceTextView2.text = getString(R.string.price_total, formattedPrice)
            }
            // Same setup as card 1, reading index 2.
            if (subscriptionTypes?.getOrNull(2) != null) {
                cardView3.visibility = View.VISIBLE
                buySubsButton3.setOnClickListener {
                    selectSubscriptionButton(BUTTON_3)
                }
                val duration = subscriptionTypes?.getOrNull(2)?.duration
                val price = subscriptionTypes?.getOrNull(2)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros ?: 0L
                val currency = subscriptionTypes?.getOrNull(2)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode ?: ""
                getSubscriptionDescription(duration, price, currency).also {
                    durationTextView3.text = it[0]
                    descriptionTextView3.text = it[1]
                }
                val formattedPrice = subscriptionTypes?.getOrNull(2)?.productDetails?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                priceTextView3.text = getString(R.string.price_total, formattedPrice)

            }
        }
    }

    private fun selectSubscriptionButton(buttonState: Int) {
        normalBinding?.apply {
            // The field is stored before any highlighting; an index outside 0 to 2 is still stored
            // but highlights nothing.
            this@SubscriptionDialogFragment.buttonState = buttonState
            when (buttonState) {
                BUTTON_1 -> {
                    setButtonBackground(buySubsButton1, durationTextView1)
                }
                BUTTON_2 -> {
                    setButtonBackground(buySubsButton2, durationTextView2)
                }
                BUTTON_3 -> {
                    setButtonBackground(buySubsButton3, durationTextView3)
                }
            }
        }
    }

    /**
     * Returns two strings: a plural duration label and a per-period price. Price micros are
     * truncated to whole units, so 9_990_000 becomes 9. Units are checked from largest to
     * smallest. Example: 2_592_000 seconds gives months 1, so the label uses months_text with 1
     * and the price is 9 / 1 = 9 per month. The currency argument is not read here.
     */
    private fun getSubscriptionDescription(durationSecond: Int?, priceMicroUnit: Long, currency: String): List<String> {
        val duration = durationSecond ?: 0
        val price = (priceMicroUnit / 1_000_000).toInt()

        // Years count 360-day periods, but the price is still divided by months. Example:
        // 31_104_000 seconds at 120_000_000 micros gives years 1 and months 12, so 120 / 12 = 10
        // per month.
        val years = duration / (360*24*60*60)       // số năm
        val months = duration / (30*24*60*60)       // số tháng
        val weeks = duration / (7*24*60*60)         // số tuần
        val days = duration / (24*60*60)            // số ngày

        if (years >= 1) {
            return listOf(
                resources.getQuantityString(R.plurals.years_text,years,years),
                getString(R.string.price_each_month, "", price / months)
            )
        }
        if (months >= 1) {
            return listOf(
                resources.getQuantityString(R.plurals.months_text,months,months),
                getString(R.string.price_each_month, "", price / months)
            )
        }
        // The week and day branches both price per day, and weeks only chooses the label. Example:
        // 1_209_600 seconds gives weeks 2 and days 14, so a price of 9 shows 9 / 14 = 0 by integer
        // division.
        if (weeks >= 1) {
            return listOf(
                resources.getQuantityString(R.plurals.weeks_text,weeks,weeks),
                getString(R.string.price_each_day, "", price / days)
            )
        }
        return listOf(
            resources.getQuantityString(R.plurals.days_text,days,days),
            getString(R.string.price_each_day, "", price / days)
        )

    }

    /**
     * Clears all three cards before highlighting, so only one card stays highlighted.
     */
    private fun setButtonBackground(linearLayout: LinearLayout, durationTextView1: TextView) {
        removeButtonBackground()
        linearLayout.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_subscription_card_view, null)
        durationTextView1.setBackgroundColor(Color.parseColor("#33FEE20C"))
    }

    /**
     * Resource 0 removes each card's background; every duration label is then reset to the same
     * unselected colour.
     */
    private fun removeButtonBackground() {
        normalBinding?.apply {
            buySubsButton1.setBackgroundResource(0)
            buySubsButton2.setBackgroundResource(0)
            buySubsButton3.setBackgroundResource(0)
            durationTextView1.setBackgroundColor(Color.parseColor("#66F3F2F7"))
            durationTextView2.setBackgroundColor(Color.parseColor("#66F3F2F7"))
            durationTextView3.setBackgroundColor(Color.parseColor("#66F3F2F7"))
        }
    }

    /**
     * Done in onStart, once the dialog window exists: full width, height wrapping the content, and
     * a transparent window background so the layout's own background is what shows.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Resolved again on each use, preferring the parent fragment. With no parent, the activity is
     * required, and activity!! throws when the fragment is detached. A host that does not
     * implement the interface yields null.
     */
    private val onDialogListener: SubscriptionDialogListener?
        get() {
            return try {
                (if (parentFragment != null) parentFragment else activity!!) as SubscriptionDialogListener
            } catch (e: ClassCastException) {
                null
            }
        }

    interface SubscriptionDialogListener {
        fun onPurchaseSubscriptionComplete()
    }

    companion object {
        /**
         * Card indexes into subscriptionTypes and buttonState, not view ids.
         */
        private const val BUTTON_1 = 0
        private const val BUTTON_2 = 1
        private const val BUTTON_3 = 2

        private const val DEFAULT_BUTTON = BUTTON_1

        /**
         * Compared by value in onCreateView and onViewCreated. Callers cannot choose a mode,
         * because onCreate always derives it from the profile.
         */
        const val MODE_NORMAL           = "mode-normal"
        const val MODE_ON_HOLD          = "mode-on-hold"
        const val MODE_CANCEL           = "mode-cancel"
        const val MODE_ACTIVE           = "mode-active"
        const val MODE_PAUSE_ACTIVE     = "mode-pause-active"
        const val MODE_PAUSE_INACTIVE   = "mode-pause-inactive"

        /**
         * Takes no arguments because the mode comes from UserProfileManager when the fragment is
         * created.
         */
        fun newInstance(): SubscriptionDialogFragment {
            return SubscriptionDialogFragment()
        }
    }
}
