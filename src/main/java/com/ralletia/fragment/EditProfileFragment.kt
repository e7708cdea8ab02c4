/*
 * Loads the stored profile into the form, uploads photos one slot at a time and saves the text
 * fields with a single request. A tap on any slot records its position and opens the image source
 * dialog. The result comes back to onActivityResult, passes face detection in onImagePicked and is
 * uploaded for that position; the slot is then redrawn from the updated profile. Saving sends only
 * the changed fields and replaces the stored profile with the server's reply. progressRunning
 * brackets each request, so EditProfileActivity can show its loading indicator and hold back
 * navigation.
 */
package com.ralletia.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.ralletia.R
import com.ralletia.activity.EditProfileActivity
import com.ralletia.databinding.FragmentEditProfileBinding
import com.ralletia.extension.chooseImageSource
import com.ralletia.extension.onCameraPermissionResult
import com.ralletia.extension.onImagePicked
import com.ralletia.extension.pickBirthDate
import com.ralletia.extension.showOkAlert
import com.ralletia.extension.uploadUserPhoto
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.UpdateUserDataRequest
import com.ralletia.util.setImageUrl

/**
 * The profile editor: six photo slots (slot 0 is the main photo, which can be changed but not
 * deleted), name, birth date, gender and introduction. Fields the server marks with
 * can_update_* = 0 stay locked.
 */
class EditProfileFragment : Fragment() {
    private var _binding: FragmentEditProfileBinding? = null
    private val binding get() = _binding

    /**
     * Starts at 0 and is first set by selectGender from the profile in onViewCreated, then by the
     * gender buttons. 1 means male and 2 means female.
     */
    private var genderId = 0
    /**
     * Remembered across the trip to the camera or gallery, because the result callback does not
     * say which slot was picked. onActivityResult copies it before the upload starts.
     */
    private var pickingPosition = 0

    /**
     * True while an upload or save runs; EditProfileActivity blocks back meanwhile.
     */
    var progressRunning = false
        /**
         * Every change tells EditProfileActivity to show (1) or hide (0) its indicator and to
         * re-evaluate its back callback. Under any other host only the field changes.
         */
        private set(value) {
            field = value
            (activity as? EditProfileActivity)?.apply {
                showLoadingIndicator(if (value) 1 else 0)
                updateBackCallback()
            }
        }

    companion object {
        fun newInstance(): EditProfileFragment = EditProfileFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        // The form is taller than a phone's screen: it scrolls.
        return ScrollView(inflater.context).apply { addView(binding!!.root) }
    }

    /**
     * These lists are indexed by photo position, except deleteIcons and deleteLabels. Those two
     * start at position 1: entry i belongs to position i + 1, because the main photo has no delete
     * control.
     */
    private val FragmentEditProfileBinding.userImages
        get() = listOf(ivUserImageP0, ivUserImageP1, ivUserImageP2, ivUserImageP3, ivUserImageP4, ivUserImageP5)
    private val FragmentEditProfileBinding.uploadImages
        get() = listOf(ivUploadImageP0, ivUploadImageP1, ivUploadImageP2, ivUploadImageP3, ivUploadImageP4, ivUploadImageP5)
    private val FragmentEditProfileBinding.deleteIcons
        get() = listOf(icDeleteImageP1, icDeleteImageP2, icDeleteImageP3, icDeleteImageP4, icDeleteImageP5)
    private val FragmentEditProfileBinding.deleteLabels
        get() = listOf(R.id.tvDeleteImageP1, R.id.tvDeleteImageP2, R.id.tvDeleteImageP3, R.id.tvDeleteImageP4, R.id.tvDeleteImageP5).map { root.findViewById<View>(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A logged-in profile is required; without one this screen throws.
        val userProfile = UserProfileManager.instance.userProfile!!
        binding?.apply {
            etDisplayName.setText(userProfile.displayName)
            etBirthdate.text = userProfile.birthdate
            etIntroduce.setText(userProfile.introduce)
            selectGender(userProfile.genderId)
            // Fields are locked only through isEnabled, and 1 is the only value that allows
            // editing.
            etDisplayName.isEnabled = userProfile.canUpdateUserDisplayName == 1
            etBirthdate.isEnabled = userProfile.canUpdateBirthDate == 1
            btnMale.isEnabled = userProfile.canUpdateGenderId == 1
            btnFemale.isEnabled = userProfile.canUpdateGenderId == 1

            etBirthdate.setOnClickListener { etBirthdate.pickBirthDate() }
            btnMale.setOnClickListener { selectGender(1) }
            btnFemale.setOnClickListener { selectGender(2) }
            // Both the filled image and the empty upload prompt of a slot start the same pick, so
            // whichever of the two is showing can be tapped.
            for (position in 0..5) {
                userImages[position].setOnClickListener { pickImage(position) }
                uploadImages[position].setOnClickListener { pickImage(position) }
            }
            icChangImageP0.setOnClickListener { pickImage(0) }
            deleteIcons.forEachIndexed { index, icon ->
                icon.setOnClickListener {
                    // The delete is handed to UserProfileManager, and the slot is drawn empty
                    // straight away without waiting for any result.
                    UserProfileManager.instance.deletePhoto(index + 1)
                    showPhoto(index + 1, false)
                }
            }
            // Back goes through EditProfileActivity's callback, which refuses to leave without a
            // main photo.
            btnBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            btnSave.setOnClickListener { saveProfile() }
        }
        showPhotos()
    }

    private fun selectGender(id: Int) {
        genderId = id
        binding?.btnMale?.isSelected = id == 1
        binding?.btnFemale?.isSelected = id == 2
    }

    private fun pickImage(position: Int) {
        pickingPosition = position
        chooseImageSource()
    }

    private fun showPhotos() {
        for (position in 0..5) showPhoto(position, true)
    }

    /**
     * Passing false for fromProfile forces the empty look without reading the profile; the delete
     * handler relies on this.
     */
    private fun showPhoto(position: Int, fromProfile: Boolean) {
        val photo = if (fromProfile) UserProfileManager.instance.userProfile?.photos?.find { it.position == position } else null
        binding?.apply {
            userImages[position].setImageUrl(photo?.urlLarge, R.drawable.placeholder_edit_profile)
            uploadImages[position].visibility = if (photo == null) View.VISIBLE else View.GONE
            if (position > 0) deleteIcons[position - 1].visibility = if (photo == null) View.GONE else View.VISIBLE
            if (position > 0) deleteLabels[position - 1].visibility = if (photo == null) View.GONE else View.VISIBLE
        }
    }

    private fun saveProfile() {
        val b = binding ?: return
        // Leading and trailing spaces are trimmed, so a name made only of spaces counts as empty.
        val displayName = b.etDisplayName.text.toString().trim()
        if (displayName.isEmpty()) {
            showAlertDialog(0, getString(R.string.edit_profile_name_empty), getString(R.string.label_try_again))
            return
        }
        // Only changed fields are sent: the server lets gender and birth date change once.
        val userProfile = UserProfileManager.instance.userProfile!!
        // takeIf yields null for any field equal to the stored value. If only the introduction was
        // edited, the name, birth date and gender go as null and only the introduction is sent.
        // The last two arguments are always null.
        val request = UpdateUserDataRequest(
            userProfile.accessToken,
            displayName.takeIf { it != userProfile.displayName },
            b.etBirthdate.text.toString().takeIf { it != userProfile.birthdate },
            genderId.takeIf { it != userProfile.genderId },
            b.etIntroduce.text.toString().takeIf { it != userProfile.introduce },
            null,
            null
        )
        progressRunning = true
        HttpManager.instance.service.updateUserData(request).enqueue(MyCallBack({
            // The response replaces the stored profile, as in SettingFragment.
            UserProfileManager.instance.userProfile = it
            progressRunning = false
            // After a successful save the screen leaves through the back dispatcher, the same
            // route btnBack takes.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }, { errorDesc ->
            progressRunning = false
            // The isAdded check guards getString and the dialog, both of which need an attached
            // fragment if the reply arrives late.
            if (isAdded) showAlertDialog(0, errorDesc, getString(R.string.label_try_again))
        }))
    }

    /**
     * Callers pass 0 as alertType; no other kind of alert is used.
     */
    fun showAlertDialog(alertType: Int, title: String, desc: String) {
        showOkAlert(title, desc)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copied now, so the upload callbacks use this slot even if another pick changes
        // pickingPosition in the meantime.
        val position = pickingPosition
        // Slot 0 is the main image, so it gets the stricter face check.
        onImagePicked(requestCode, resultCode, data, position == 0) { bitmap ->
            progressRunning = true
            uploadUserPhoto(bitmap, position, {
                progressRunning = false
                // The slot is redrawn from the profile, which uploadUserPhoto has already updated
                // and saved.
                showPhoto(position, true)
            }, { errorDesc ->
                progressRunning = false
                showAlertDialog(0, errorDesc, getString(R.string.label_try_again))
            })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries the camera once the permission that openCamera asked for has been granted.
        onCameraPermissionResult(requestCode, grantResults)
    }
}
