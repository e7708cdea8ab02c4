/*
 * Shows a filter dialog for gender and age range, seeded from the stored profile preferences, and
 * passes the choice to a callback the caller sets when search is pressed. The gender buttons and
 * the range bar's listener update three fields: minAge, maxAge and genders. Each update calls
 * checkBeforeSearch, which enables the search button only while genders is non-empty. canClick
 * lets a single search through per showing and is re-armed in onDismiss.
 */
package com.ralletia.fragment.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralletia.R
import com.ralletia.databinding.DialogSearchFilterBinding
import com.ralletia.manager.singleton.UserProfileManager

class SearchFilterDialog : DialogFragment() {
    companion object {
        /**
         * The arguments bundle is empty, so every starting value comes from the profile fields
         * below.
         */
        fun newInstance(): SearchFilterDialog {
            val dialog = SearchFilterDialog()
            val bundle = Bundle()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Stays null until onCreateView inflates the layout, so checkBeforeSearch does nothing if
     * called earlier.
     */
    private var _binding: DialogSearchFilterBinding? = null
    private val binding get() = _binding

    /**
     * Receives both ages truncated to Int and the current genders list; if it is unset, a press
     * still uses up canClick.
     */
    var onSearchButtonClicked: ((minAge: Int, maxAge: Int, genders: List<Int>) -> Unit)? = null

    /**
     * Cleared on the first search press and set again only in onDismiss, so later presses while
     * the dialog stays open are ignored.
     */
    var canClick = true

    /**
     * Read once at construction: a missing profile or any null link gives 15, 70 and genders [1,
     * 2].
     */
    private var minAge: Float = UserProfileManager.instance.userProfile?.preferences?.minAge?.toFloat() ?: 15.0F
    private var maxAge: Float = UserProfileManager.instance.userProfile?.preferences?.maxAge?.toFloat() ?: 70.0F
    private var genders: List<Int> = UserProfileManager.instance.userProfile?.preferences?.genders ?: listOf(1, 2)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both `!!` throw if this fragment is shown without a dialog window.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimZoom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) onRestoreInstanceState(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogSearchFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            dialog!!.window!!.setBackgroundDrawableResource(R.color.mtrl_btn_transparent_bg_color)
            checkBeforeSearch()
            // Compares lists by content: [1] selects Male and [2] selects Female. Any other list,
            // such as [1, 2], [2, 1] or an empty one, highlights Both.
            when (genders) {
                mutableListOf(1) -> {
                    btnMale.isSelected = true
                }
                mutableListOf(2) -> {
                    btnFemale.isSelected = true
                }
                else -> {
                    btnBoth.isSelected = true
                }
            }

            // Pulls the stored ages into the bar's tick span before the pins and text use them.
            // For example, a stored 10 with a tickStart of 18 becomes 18.
            if (minAge < rbSearchRange.tickStart) minAge = rbSearchRange.tickStart
            if (maxAge > rbSearchRange.tickEnd) maxAge = rbSearchRange.tickEnd
            tvAgeRange.text = "${minAge.toInt()} - ${maxAge.toInt()}"

            btnMale.setOnClickListener {
                genders = listOf(1)
                btnMale.isSelected = true
                btnBoth.isSelected = false
                btnFemale.isSelected = false
                checkBeforeSearch()
            }

            btnFemale.setOnClickListener {
                genders = listOf(2)
                btnFemale.isSelected = true
                btnBoth.isSelected = false
                btnMale.isSelected = false
                checkBeforeSearch()
            }

            btnBoth.setOnClickListener {
                genders = listOf(1, 2)
                btnBoth.isSelected = true
                btnFemale.isSelected = false
                btnMale.isSelected = false
                checkBeforeSearch()
            }

            // Placed after the clamping above so the pins agree with tvAgeRange.
            rbSearchRange.setRangePinsByValue(minAge, maxAge)
            // Keep the selected age range within 15..70
            rbSearchRange.setOnRangeBarChangeListener { bar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue ->
                if (leftPinValue.toFloat() < 15) {
                    bar.setRangePinsByValue(15F, rightPinValue.toFloat())
                }

                if (rightPinValue.toFloat() > 70) {
                    bar.setRangePinsByValue(leftPinValue.toFloat(), 70F)
                }

                // Clamps the reported values directly rather than reading the bar back. For
                // example, a left value of 12 stores 15 and shows "15 - …".
                minAge = if (leftPinValue.toFloat() < 15) 15F else leftPinValue.toFloat()
                maxAge = if (rightPinValue.toFloat() > 70) 70F else rightPinValue.toFloat()

                tvAgeRange.text = "${minAge.toInt()} - ${maxAge.toInt()}"
                checkBeforeSearch()
            }

            btnSearch.setOnClickListener {
                if (canClick) {
                    canClick = false
                    // The ages are truncated here, so 24.9 is sent as 24.
                    onSearchButtonClicked?.invoke(minAge.toInt(), maxAge.toInt(), genders)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Re-arms search for the next time the dialog is shown.
        canClick = true
    }

    override fun onStart() {
        super.onStart()
        // The layout's 0dp-wide children give a wrap_content window no width: it spans the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    private fun checkBeforeSearch() {
        // Only genders is checked. Each button assigns a non-empty list, so the button can only
        // start disabled, when the stored preference list is empty.
        binding?.btnSearch?.isEnabled = genders.isNotEmpty()
    }
}
