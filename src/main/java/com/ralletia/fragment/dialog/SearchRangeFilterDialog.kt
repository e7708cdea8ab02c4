/*
 * Shows a dialog where the user picks a search radius from six fixed steps on an IndicatorSeekBar,
 * then passes the chosen radius, in kilometres, to whatever was set in onSearchButtonClicked. The
 * radius starts from the user's saved distance preference, or the list fragment's default.
 * checkRadiusLocation replaces any value outside the six steps with 50 and saves it, and
 * updateRangeBarUI then moves the bar to the matching position. While the user drags, the seek
 * listener maps the progress to a step, highlights a label, resizes the circle over the map and
 * shows either a free label or a coin price. The radiusLocation field is the state these paths
 * share, and the search button reads it.
 */
package com.ralletia.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.ralletia.R
import com.ralletia.databinding.DialogSearchRangeFilterBinding
import com.ralletia.databinding.SeekbarIndicatorContentViewBinding
import com.ralletia.fragment.ListViewFragment
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class SearchRangeFilterDialog : DialogFragment() {

    companion object {
        /**
         * Attaches an empty arguments Bundle, so the dialog needs no arguments to build itself.
         */
        fun newInstance(): SearchRangeFilterDialog {
            val fragment = SearchRangeFilterDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: DialogSearchRangeFilterBinding? = null
    private val binding get() = _binding
    /**
     * The only way the picked radius leaves this dialog; nothing in this class writes the user's
     * choice back to the profile.
     */
    var onSearchButtonClicked: ((radiusLocation: Float) -> Unit)? = null
    /**
     * Read once, when the fragment object is constructed. It holds kilometres, so 0.05 stands for
     * 50 m and 0.2 for 200 m.
     */
    private var radiusLocation: Float = UserProfileManager.getInstance().userProfile?.preferences?.distance ?: ListViewFragment.DEFAULT_SEARCH_DISTANCE

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog and its window exist by this callback, so the forced unwraps rely on this
        // fragment being shown as a dialog.
        dialog!!.window!!.attributes.windowAnimations = R.style.DialogAnimZoom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            onRestoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogSearchRangeFilterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            dialog!!.window!!.setBackgroundDrawableResource(R.color.mtrl_btn_transparent_bg_color)
            ivMap.setClipToOutline(true)
            // Must run before updateRangeBarUI, which sets progress and label colours only for the
            // six step values; an off-step saved distance would otherwise leave the bar wherever
            // it was.
            checkRadiusLocation()
            rbSearchRange.customTickTextsTypeface(
                ResourcesCompat.getFont(requireActivity().applicationContext, R.font.kanit_regular)!!
            )
            // Label strings pair a number with the localized m or km unit; the 50 m, 10 km and 150
            // km labels go in separate TextViews rather than on the bar.
            val ten = "10".plus(" ").plus(resources.getString(R.string.label_distance_km))
            val fifty = "50".plus(" ").plus(resources.getString(R.string.label_distance_km))
            val oneHundredFifty =
                "150".plus(" ").plus(resources.getString(R.string.label_distance_km))
            val startRangeBar =
                "50".plus(" ").plus(resources.getString(R.string.label_distance_m))
            val twoHundred =
                "200".plus(" ").plus(resources.getString(R.string.label_distance_m))
            val oneKM = "1".plus(" ").plus(resources.getString(R.string.label_distance_km))
            tvStartRangeBarText.text = startRangeBar
            tvtenKMText.text = ten
            tvEndRangeBarText.text = oneHundredFifty
            // Six tick texts for the six steps at progress 0, 20, 40, 60, 80 and 100. Positions 0,
            // 3 and 5 are blank because those steps are labelled by the three TextViews set just
            // above.
            rbSearchRange.customTickTexts(arrayOf("", twoHundred, oneKM, "", fifty, ""))
            updateRangeBarUI()
            rbSearchRange.onSeekChangeListener = object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // The body touches binding views and calls requireContext, so it does nothing
                    // while the fragment has no view.
                    if (this@SearchRangeFilterDialog.view == null) return
                    // Ranges are split at the midpoints between steps; for example, progress 37
                    // falls in 31..50 and gives 1 km, and progress 72 gives 50 km.
                    val progress =
                        seekParams.seekBar.progress
                    // Snap the seek bar progress to a search radius in km
                    when (progress) {
                        in 0..10 -> {
                            radiusLocation = 0.05f
                        }
                        in 11..30 -> {
                            radiusLocation = 0.2f
                        }
                        in 31..50 -> {
                            radiusLocation = 1f
                        }
                        in 51..70 -> {
                            radiusLocation = 10f
                        }
                        in 71..90 -> {
                            radiusLocation = 50f
                        }
                        in 91..100 -> {
                            radiusLocation = 150f
                        }
                    }
                    // Every label is first reset to the inactive colour, so only the label for the
                    // current step stays dark brown. The 200 m, 1 km and 50 km steps have no
                    // separate label, so they highlight nothing.
                    tvStartRangeBarText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.search_range_range_bar_incative_text_color
                        )
                    )
                    tvtenKMText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.search_range_range_bar_incative_text_color
                        )
                    )
                    tvEndRangeBarText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.search_range_range_bar_incative_text_color
                        )
                    )
                    if (radiusLocation == 0.05f) {
                        tvStartRangeBarText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_dark_brown
                            )
                        )
                    } else if (radiusLocation == 10f) {
                        tvtenKMText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_dark_brown
                            )
                        )
                    } else if (radiusLocation == 150f) {
                        tvEndRangeBarText.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_dark_brown
                            )
                        )
                    }
                    setRadiusText()
                    // Progress above 40 gets the free indicator. At 40 or below, the indicator
                    // shows the coin amount of transaction type 205, or null when that type is
                    // missing from the list.
                    if (seekParams.seekBar.progress > 40) {
                        rbSearchRange.indicator.topContentView =
                            getNewSeekBarIndicatorTopContentView(true)
                    } else {
                        rbSearchRange.indicator.topContentView =
                            getNewSeekBarIndicatorTopContentView(
                                false,
                                RegisterParamsManager.getInstance().useCoinTransactionTypes.firstOrNull { trx -> trx.id == 205 }?.coinAmount
                            )
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                }
            }
            // Sends the current radiusLocation, which is either the snapped step from the last
            // drag or the value set up in onViewCreated.
            btnSearch.setOnClickListener {
                onSearchButtonClicked?.invoke(radiusLocation)
            }
        }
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

    fun setRadiusText() {
        binding?.run {
            // Half the progress as a fraction of the bar's maximum; assuming a maximum of 100,
            // progress 60 gives a radius ratio of 0.3 and a full bar gives 0.5.
            val param = (rbSearchRange.progress.div(rbSearchRange.max).div(2))
            vCircle.setShapeRadiusRatio(
                param
            )
            // Redraws the circle so the new ratio shows at once.
            vCircle.invalidate()
        }
    }

    /**
     * Sets the bar and labels from radiusLocation, the reverse of the mapping in onSeeking: each
     * step goes to its tick, so 10 km sets progress 60 and highlights the middle label.
     */
    private fun updateRangeBarUI() {
        binding?.run {
            tvStartRangeBarText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.search_range_range_bar_incative_text_color
                )
            )
            tvEndRangeBarText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.search_range_range_bar_incative_text_color
                )
            )
            tvtenKMText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.search_range_range_bar_incative_text_color
                )
            )
            if (radiusLocation == 0.05f) {
                rbSearchRange.setProgress(0F)
                tvStartRangeBarText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_dark_brown
                    )
                )
            } else if (radiusLocation == 0.2f) {
                rbSearchRange.setProgress(20F)
            } else if (radiusLocation == 1f) {
                rbSearchRange.setProgress(40F)
            } else if (radiusLocation == 10f) {
                rbSearchRange.setProgress(60F)
                tvtenKMText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_dark_brown
                    )
                )
            } else if (radiusLocation == 50f) {
                rbSearchRange.setProgress(80F)
            } else if (radiusLocation == 150f) {
                rbSearchRange.setProgress(100F)
                tvEndRangeBarText.setTextColor(
                    resources.getColor(
                        R.color.color_dark_brown
                    )
                )
            }
            // On setup, the split is by radius, not progress: only steps above 1 km (10, 50 and
            // 150) start with the free indicator.
            if (radiusLocation > 1F) {
                rbSearchRange.indicator.topContentView =
                    getNewSeekBarIndicatorTopContentView(
                        true,
                        RegisterParamsManager.getInstance().useCoinTransactionTypes.firstOrNull { trx -> trx.id == 205 }?.coinAmount
                    )
            } else {
                rbSearchRange.indicator.topContentView =
                    getNewSeekBarIndicatorTopContentView(
                        false,
                        RegisterParamsManager.getInstance().useCoinTransactionTypes.firstOrNull { trx -> trx.id == 205 }?.coinAmount
                    )
            }
        }
    }

    private fun checkRadiusLocation() {
        // The empty branch keeps any of the six steps unchanged. Exact float equality works here
        // because only these literal values are ever assigned in this class.
        if ((radiusLocation == 0.05f) || (radiusLocation == 0.2f) || (radiusLocation == 1f) || (radiusLocation == 10f) || (radiusLocation == 50f) || (radiusLocation == 150f)) {

        } else {
            // Saves 50 to the profile as well as to the field, so the stored preference also moves
            // to a valid step.
            UserProfileManager.getInstance().setSearchPreferences(50F)
            radiusLocation = 50f
        }
    }

    private fun getNewSeekBarIndicatorTopContentView(
        free: Boolean,
        price: Int? = null
    ): View {
        // Builds a fresh view on every call, so each drag event replaces the indicator's content
        // view.
        val contentViewBinding =
            SeekbarIndicatorContentViewBinding.inflate(LayoutInflater.from(context))
        contentViewBinding.tvSearchPrice.text = resources.getString(R.string.label_free)
        contentViewBinding.ivCoinIcon.visibility = View.GONE
        // Starts as free with the coin icon hidden. The price and icon show only when the
        // indicator is not free, the price is not 0, and the user has no active VIP time.
        if (!free && price != 0) {
            if (!UserProfileManager.getInstance().isVipTimeActive) {
                contentViewBinding.tvSearchPrice.text = price.toString()
                contentViewBinding.ivCoinIcon.visibility = View.VISIBLE
            } else {
                contentViewBinding.tvSearchPrice.text = resources.getString(R.string.label_free)
                contentViewBinding.ivCoinIcon.visibility = View.GONE
            }
        } else {
            contentViewBinding.tvSearchPrice.text = resources.getString(R.string.label_free)
            contentViewBinding.ivCoinIcon.visibility = View.GONE
        }
        return contentViewBinding.root
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {

    }
}
