/*
 * Shows the signed-in user's profile inside a scroll view and sends its buttons to other screens
 * and dialogs. showProfile is the one path that fills the views from
 * UserProfileManager.instance.userProfile. It runs when the profile LiveData emits, on every
 * onResume, after a video ad is watched in full, and when a subscription purchase completes. Each
 * run builds a new photo adapter and reattaches the page indicator, so the photo pager always
 * shows the list the manager holds at that moment.
 */
package com.ralletia.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.ralletia.activity.EditProfileActivity
import com.ralletia.activity.InAppPurchaseActivity
import com.ralletia.activity.SettingActivity
import com.ralletia.activity.StatisticActivity
import com.ralletia.adapter.UserProfilePhotoRecyclerAdapter
import com.ralletia.databinding.FragmentProfileBinding
import com.ralletia.fragment.dialog.SubscriptionDialogFragment
import com.ralletia.fragment.dialog.VideoAdsDialog
import com.ralletia.manager.singleton.UserProfileManager

/**
 * The own-profile tab: photos, wallet (diamonds and eggs), VIP state, and the way to edit,
 * settings, statistics and the shop. MainActivity only attaches it for a logged-in user; a guest
 * gets LogInDialog instead.
 */
class ProfileFragment : Fragment(), SubscriptionDialogFragment.SubscriptionDialogListener {
    /**
     * Set in onCreateView and read through the nullable binding getter, so every use goes through
     * ?. or !!.
     */
    private var _binding: FragmentProfileBinding? = null
    private val binding get() = _binding

    companion object {
        /**
         * MainActivity.onActivityResult reads this request code.
         */
        const val REQ_SETTING = 3

        /**
         * The arguments Bundle is empty, and nothing in this class reads it.
         */
        fun newInstance(): ProfileFragment = ProfileFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the binding root is added to the ScrollView below, not to
        // container.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        // The profile is taller than a phone's screen: it scrolls.
        return ScrollView(inflater.context).apply { addView(binding!!.root) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // A horizontal list with a PagerSnapHelper makes each swipe settle on exactly one
            // photo, like a pager.
            userPhotoRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(userPhotoRecyclerView)

            // Started on the activity, so MainActivity gets the result.
            btnSetting.setOnClickListener {
                requireActivity().startActivityForResult(Intent(activity, SettingActivity::class.java), REQ_SETTING)
            }
            btnEditProfile.setOnClickListener { startActivity(Intent(activity, EditProfileActivity::class.java)) }
            btnWatchStatistics.setOnClickListener { startActivity(Intent(activity, StatisticActivity::class.java)) }
            boxCoin.setOnClickListener { startActivity(Intent(activity, InAppPurchaseActivity::class.java)) }
            // A fully watched video triggers showProfile, so the egg and diamond counts are read
            // again from the manager.
            boxRemainingEgg.setOnClickListener {
                val videoAdsDialog = VideoAdsDialog.newInstance()
                videoAdsDialog.setOnWatchFullVideo { showProfile() }
                videoAdsDialog.show(childFragmentManager, "VideoAdsDialog")
            }
            subscriptionButton.setOnClickListener {
                SubscriptionDialogFragment.newInstance().show(childFragmentManager, "SubscriptionDialogFragment")
            }
        }
        // Observing with viewLifecycleOwner stops the observer together with the view. The emitted
        // value is ignored, and showProfile reads the manager directly.
        UserProfileManager.instance.userProfileLiveData.observe(viewLifecycleOwner) { showProfile() }
    }

    /**
     * Refreshing here means that coming back from any activity started above re-reads the profile,
     * even without a LiveData emit.
     */
    override fun onResume() {
        super.onResume()
        showProfile()
    }

    /**
     * SubscriptionDialogListener callback; refreshing afterwards updates the VIP badge and the
     * counts.
     */
    override fun onPurchaseSubscriptionComplete() {
        showProfile()
    }

    private fun showProfile() {
        // With no profile loaded, the views keep whatever they showed before.
        val userProfile = UserProfileManager.instance.userProfile ?: return
        binding?.apply {
            tvProfileDisplayName.text = userProfile.displayName
            tvProfileBirthDate.text = userProfile.birthdate
            tvProfileIntroduce.text = userProfile.introduce
            tvDiamondRemaining.text = userProfile.remainingCoin.toString()
            tvEggRemaining.text = userProfile.remainingCoin2.toString()
            vipBadgeTextView.visibility = if (UserProfileManager.instance.isVipTimeActive()) View.VISIBLE else View.GONE
            // toMutableList hands the adapter a new list rather than the profile's own photo list.
            userPhotoRecyclerView.adapter = UserProfilePhotoRecyclerAdapter(userProfile.photos.toMutableList())
            // This is reattached every time, because the indicator must follow the adapter that
            // was just replaced.
            pageIndicator.attachTo(userPhotoRecyclerView)
        }
    }
}
