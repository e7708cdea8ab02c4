/*
 * Hosts EditProfileFragment and uses a back-press callback to block leaving while the profile has
 * no main photo or the fragment reports progress running. The callback is created disabled and
 * only updateBackCallback changes that. It must therefore be called again whenever the main photo
 * or the fragment's progress changes. Permission results are forwarded to the fragment.
 */
package com.ralletia.activity

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import com.ralletia.R
import com.ralletia.fragment.EditProfileFragment
import com.ralletia.manager.singleton.UserProfileManager

class EditProfileActivity : BaseActivity() {
	private val TAG_FRAGMENT = "EditProfileFragment"
	private lateinit var backCallback: OnBackPressedCallback
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_edit_profile)
		initInstant()
		if (savedInstanceState == null) {
			supportFragmentManager
				.beginTransaction()
				.add(
					R.id.contentContainer,
					EditProfileFragment.newInstance(),
					TAG_FRAGMENT
				)
				.commit()
		}
		
		// When enabled, this callback consumes every back press. With no main photo it shows an
		// alert; with only progress running it swallows the press silently.
		backCallback = onBackPressedDispatcher.addCallback(this, false) {
			val frag = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT) as? EditProfileFragment ?: return@addCallback
			val profile = UserProfileManager.getInstance().userProfile
			if (profile?.mainPhoto == null) {
				val title = resources.getString(R.string.edit_profile_no_main_photo_alert_title)
				val desc = resources.getString(R.string.edit_profile_no_main_photo_alert_desc)
				frag.showAlertDialog(0, title, desc)
			}
		}
		updateBackCallback()
	}
	
	fun updateBackCallback() {
		val frag = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT) as? EditProfileFragment
		val profile = UserProfileManager.getInstance().userProfile
		// For example, a profile with a main photo and no progress running leaves the callback
		// disabled, so back closes the activity normally.
		val enabled = profile?.mainPhoto == null || (frag != null && frag.progressRunning)
		backCallback.isEnabled = enabled
	}
	
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		val fragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT)
		// A permission result that arrives before the fragment exists throws at the !! operator.
		fragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}
}
