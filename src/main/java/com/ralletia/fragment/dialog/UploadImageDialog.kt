/*
 * Shows the user's profile photos in six slots. Each slot can be replaced, and every slot except 0
 * can be removed. A tap records the slot in pickingPosition and opens the image source choice. The
 * picked bitmap returns through onActivityResult, is uploaded for that slot, and the slot is
 * redrawn from the updated profile. Deletes go to UserProfileManager and clear the slot straight
 * away. The caller's dismiss handler runs from onDismiss on every close.
 */
package com.ralletia.fragment.dialog

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ralletia.R
import com.ralletia.databinding.DialogUploadImageAfterRegisterBinding
import com.ralletia.extension.chooseImageSource
import com.ralletia.extension.onCameraPermissionResult
import com.ralletia.extension.onImagePicked
import com.ralletia.extension.showOkAlert
import com.ralletia.extension.uploadUserPhoto
import com.ralletia.manager.singleton.RegisterParamsManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.response.Photo
import com.ralletia.util.setImageUrl

/**
 * Photo upload after registration: six slots, slot 0 the main photo. Only Save closes it, and
 * only once the profile holds register_params' min_upload_photos photos.
 */
class UploadImageDialog : DialogFragment() {
    private var _binding: DialogUploadImageAfterRegisterBinding? = null
    private val binding get() = _binding

    private var onDismissHandler: (() -> Unit)? = null
    /**
     * The slot of the pick in progress, which onActivityResult reads to know where the picture
     * goes. A second tap before the result arrives overwrites it. It is not saved, so after
     * recreation it is back to 0, the main photo.
     */
    private var pickingPosition = 0

    companion object {
        fun newInstance(): UploadImageDialog = UploadImageDialog().apply { arguments = Bundle() }
    }

    fun setOnDismissHandler(handler: () -> Unit) {
        onDismissHandler = handler
    }

    override fun show(manager: FragmentManager, tag: String?) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog exists, so back presses and outside touches never
        // close it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogUploadImageAfterRegisterBinding.inflate(inflater, container, false)
        // The form is taller than a phone's screen: it scrolls.
        return ScrollView(inflater.context).apply { addView(binding!!.root) }
    }

    /**
     * The list index equals the photo position: slots[0] is the main photo and slots[1] to
     * slots[5] are the others.
     */
    private val DialogUploadImageAfterRegisterBinding.slots
        get() = listOf(ivUploadImageP0, ivUploadImageP1, ivUploadImageP2, ivUploadImageP3, ivUploadImageP4, ivUploadImageP5)
    /**
     * Delete buttons exist only for positions 1 to 5, so deleteButtons[i] belongs to position i +
     * 1. The main photo can only be changed.
     */
    private val DialogUploadImageAfterRegisterBinding.deleteButtons
        get() = listOf(btnDeleteImage1, btnDeleteImage2, btnDeleteImage3, btnDeleteImage4, btnDeleteImage5)
    /**
     * Looked up by id on the root, in the same position order as deleteButtons, because each label
     * is shown and hidden together with its button.
     */
    private val DialogUploadImageAfterRegisterBinding.deleteLabels
        get() = listOf(R.id.tvDeleteImage1, R.id.tvDeleteImage2, R.id.tvDeleteImage3, R.id.tvDeleteImage4, R.id.tvDeleteImage5).map { root.findViewById<View>(it) }

    override fun onStart() {
        super.onStart()
        // The layout's 0dp-wide children give a wrap_content window no width: it spans the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            slots.forEachIndexed { position, slot -> slot.setOnClickListener { pickImage(position) } }
            btnChangeMainImage.setOnClickListener { pickImage(0) }
            deleteButtons.forEachIndexed { index, button ->
                button.setOnClickListener {
                    // index + 1 maps the button to its photo position. The slot is cleared
                    // straight after the call, without reading any result from it.
                    UserProfileManager.instance.deletePhoto(index + 1)
                    showPhoto(index + 1, null)
                }
            }
            btnSave.setOnClickListener {
                // Example: with a minimum of 2 and photos at positions 0 and 3, the size is 2 and
                // Save closes the dialog. With only the main photo, it shows the alert with the
                // minimum filled in. The count includes the main photo.
                val minUploadPhoto = RegisterParamsManager.instance.getMinUploadPhoto()
                if (UserProfileManager.instance.userProfile!!.photos.size >= minUploadPhoto) {
                    dismiss()
                } else {
                    showOkAlert(getString(R.string.upload_image_min_photo, minUploadPhoto), getString(R.string.label_try_again))
                }
            }
        }
        // Draws the saved photos once the view exists. Positions without a photo get null, which
        // shows the placeholder and hides their delete controls. With no profile, every slot keeps
        // the layout's initial look.
        UserProfileManager.instance.userProfile?.photos?.let { photos ->
            for (position in 0..5) showPhoto(position, photos.find { it.position == position })
        }
    }

    private fun pickImage(position: Int) {
        pickingPosition = position
        chooseImageSource()
    }

    private fun showPhoto(position: Int, photo: Photo?) {
        binding?.apply {
            // Slot 0 draws into its own framed image, which is hidden when empty, and it has no
            // delete controls.
            if (position == 0) {
                frameIvUploadedImageP0.visibility = if (photo == null) View.GONE else View.VISIBLE
                ivUploadedImageP0.setImageUrl(photo?.urlLarge, R.drawable.placeholder_edit_profile)
            } else {
                // position - 1 turns a photo position into an index into the five delete lists.
                slots[position].setImageUrl(photo?.urlLarge, R.drawable.placeholder_edit_profile)
                deleteButtons[position - 1].visibility = if (photo == null) View.GONE else View.VISIBLE
                deleteLabels[position - 1].visibility = if (photo == null) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copied before the callbacks, so the upload and the redraw use the slot that was tapped
        // even if pickingPosition changes while the upload runs.
        val position = pickingPosition
        onImagePicked(requestCode, resultCode, data, position == 0) { bitmap ->
            uploadUserPhoto(bitmap, position, {
                // Redrawn from the profile's photo at this position, so the slot shows what the
                // profile holds after the upload.
                showPhoto(position, UserProfileManager.instance.userProfile?.photos?.find { it.position == position })
            }, { errorDesc ->
                showOkAlert(errorDesc, getString(R.string.label_try_again))
            })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onCameraPermissionResult(requestCode, grantResults)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissHandler?.invoke()
    }
}
