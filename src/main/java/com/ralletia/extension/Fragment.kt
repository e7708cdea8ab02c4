/*
 * Extension helpers that let several fragments pick a photo, check it for a face and upload it,
 * plus a few shared UI pieces. chooseImageSource opens the source dialog. Its camera branch goes
 * through openCamera, which may ask for permission first; onCameraPermissionResult retries it once
 * the permission is granted. The host's onActivityResult passes its arguments to onImagePicked,
 * which decodes the bitmap and runs face detection before handing the bitmap to the caller. The
 * caller usually passes it to uploadUserPhoto, which encodes it with toBase64, sends it and, on
 * success, rewrites the stored profile's photo list.
 */
package com.ralletia.extension

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.util.Base64
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralletia.R
import com.ralletia.activity.MainActivity
import com.ralletia.fragment.dialog.AlertDialogFragment
import com.ralletia.fragment.dialog.ChooseImageSourceDialog
import com.ralletia.manager.singleton.FaceDetectionManager
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.SharedPreferencesManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.UploadUserPhotoRequest
import com.ralletia.model.response.Photo
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * Photo picking shared by RegisterDialog, UploadImageDialog, EditProfileFragment and
 * VerifyByImageFragment. The picked image comes back to the fragment's onActivityResult under
 * these codes.
 */
const val REQ_IMAGE_CAMERA = 21
const val REQ_IMAGE_GALLERY = 22

fun Fragment.chooseImageSource() {
    val dialog = ChooseImageSourceDialog.newInstance()
    // Both choices start an activity from this fragment, so the result arrives at the fragment's
    // own onActivityResult, not at the dialog's.
    dialog.onCameraButtonClicked = { openCamera() }
    dialog.onStorageButtonClicked = {
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQ_IMAGE_GALLERY)
    }
    dialog.show(childFragmentManager, "chooseImageSourceDialog")
}

/**
 * Without the camera permission it is asked for through the activity; the host forwards
 * REQ_PERMISSION_CAMERA back to the fragment, which calls onCameraPermissionResult.
 */
fun Fragment.openCamera() {
    if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_IMAGE_CAMERA)
    } else {
        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), MainActivity.REQ_PERMISSION_CAMERA)
    }
}

fun Fragment.onCameraPermissionResult(requestCode: Int, grantResults: IntArray) {
    // An empty grantResults makes firstOrNull return null, so the camera is not reopened. A denial
    // is dropped the same way, with no message.
    if (requestCode == MainActivity.REQ_PERMISSION_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
        openCamera()
    }
}

/**
 * Reads the picked photo and hands it on only when FaceDetectionManager accepts it; a main image
 * must show one whole face close enough, any other image just a face.
 */
fun Fragment.onImagePicked(requestCode: Int, resultCode: Int, data: Intent?, isMainImage: Boolean, onAccepted: (Bitmap) -> Unit) {
    // A cancelled pick or capture, meaning any result other than RESULT_OK, ends here with no
    // alert.
    if (resultCode != Activity.RESULT_OK) return
    val bitmap = when (requestCode) {
        // The capture intent is sent without an output file, so the image comes back as the small
        // bitmap in the "data" extra.
        REQ_IMAGE_CAMERA -> data?.getParcelableExtra<Bitmap>("data")
        // A gallery pick gives a content Uri, which is turned into a file path and decoded. A null
        // path or an undecodable file yields null, and the elvis below returns quietly.
        REQ_IMAGE_GALLERY -> data?.data?.getPathFromInputStreamUri(requireContext())?.let { BitmapFactory.decodeFile(it) }
        else -> null
    } ?: return
    FaceDetectionManager().setImageBitmap(bitmap).setIsMainImage(isMainImage)
        .setListener(object : FaceDetectionManager.ResultListener {
            override fun onFaceFound() = onAccepted(bitmap)
            // Every rejection shows the same alert, whatever the tag, and onAccepted is not
            // called.
            override fun onFaceNotFound(tag: FaceDetectionManager.FaceNotFoundTypes) =
                showOkAlert(getString(R.string.image_face_not_found), getString(R.string.label_try_again))
        }).executeFaceDetection()
}

fun Fragment.showOkAlert(title: String?, detail: String?, onDismiss: (() -> Unit)? = null) {
    val dialog = AlertDialogFragment.Builder().setTitle(title).setDetail(detail).setEnableOkButton(true).build()
    onDismiss?.let { dialog.setOnDismiss(it) }
    dialog.show(childFragmentManager, "AlertDialog")
}

/**
 * Birth dates are written as yyyy-MM-dd, the form the server sends and takes.
 */
fun TextView.pickBirthDate() {
    // DatePickerDialog months run from 0 to 11, hence month + 1: picking 5 March 1999 gives month
    // 2 and the text "1999-03-05". The picker always opens on 1 January 2000, not on the date
    // already in the field.
    DatePickerDialog(context, { _, year, month, day ->
        text = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
    }, 2000, 0, 1).show()
}

fun Bitmap.toBase64(): String {
    val stream = ByteArrayOutputStream()
    // The image is compressed as JPEG at quality 90. NO_WRAP keeps the Base64 text on a single
    // line.
    compress(Bitmap.CompressFormat.JPEG, 90, stream)
    return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
}

/**
 * The server replaces any photo at the position (0 is the main photo), so the stored profile
 * does the same.
 */
fun uploadUserPhoto(bitmap: Bitmap, position: Int, onSuccess: () -> Unit, onError: (String) -> Unit) {
    // A logged-in profile is required; without one the !! throws.
    val userProfile = UserProfileManager.instance.userProfile!!
    val request = UploadUserPhotoRequest(userProfile.accessToken, bitmap.toBase64(), position)
    HttpManager.instance.service.uploadUserPhoto(request).enqueue(MyCallBack<Photo>({ photo ->
        userProfile.photos = (userProfile.photos.filter { it.position != position } + photo).toMutableList()
        // The changed profile is persisted before the caller's onSuccess runs.
        SharedPreferencesManager.instance.userProfile = userProfile
        onSuccess()
    }, onError))
}
