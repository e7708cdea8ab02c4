/*
 * Loads the sample pose when the view is created, lets the user pick or take a photo, and submits
 * it as Base64 with the sample's type id. State lives in two fields: verificationTypeId from the
 * server, and photo, which is set only through showPhoto so the delete and submit controls stay in
 * step with it. Image choice goes through the chooseImageSource extension, whose results return
 * through onActivityResult and onRequestPermissionsResult, so both overrides forward to the
 * matching extensions. Submitting needs both a type id and a photo.
 */
package com.ralletia.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralletia.R
import com.ralletia.activity.BaseActivity
import com.ralletia.databinding.FragmentVerifyByImageBinding
import com.ralletia.extension.chooseImageSource
import com.ralletia.extension.onCameraPermissionResult
import com.ralletia.extension.onImagePicked
import com.ralletia.extension.showOkAlert
import com.ralletia.extension.toBase64
import com.ralletia.manager.singleton.HttpManager
import com.ralletia.manager.singleton.UserProfileManager
import com.ralletia.model.MyCallBack
import com.ralletia.model.request.GetPhotoVerificationTypeRequest
import com.ralletia.model.request.SubmitPhotoVerificationRequest
import com.ralletia.model.response.GetPhotoVerificationTypeResponse
import com.ralletia.util.setImageUrl
import org.json.JSONArray

/**
 * Photo verification of a blocked account: the server gives a sample pose (ivVerifyImage1), the
 * user takes a matching photo (ivVerifyImage2) and submits it.
 */
class VerifyByImageFragment : Fragment() {
    private var _binding: FragmentVerifyByImageBinding? = null
    private val binding get() = _binding

    /**
     * Null until getPhotoVerificationType answers; while it is null, submitPhoto does nothing.
     */
    private var verificationTypeId: Int? = null
    /**
     * Always written through showPhoto, so the controls match it.
     */
    private var photo: Bitmap? = null

    companion object {
        fun newInstance(): VerifyByImageFragment = VerifyByImageFragment().apply { arguments = Bundle() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVerifyByImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnBack.setOnClickListener { requireActivity().finish() }
            btnUploadVerifyImage.setOnClickListener { chooseImageSource() }
            btnDeleteImage.setOnClickListener { showPhoto(null) }
            btnVerifyByImage.setOnClickListener { submitPhoto() }
        }
        // The screen starts with no photo: delete is hidden and submit is disabled.
        showPhoto(null)

        // Requires a loaded profile; the !! throws if userProfile is null.
        val request = GetPhotoVerificationTypeRequest(UserProfileManager.instance.userProfile!!.accessToken)
        HttpManager.instance.service.getPhotoVerificationType(request)
            .enqueue(MyCallBack<GetPhotoVerificationTypeResponse>({ type ->
                verificationTypeId = type.id
                binding?.ivVerifyImage1?.setImageUrl(type.url, null)
            }))
    }

    private fun showPhoto(bitmap: Bitmap?) {
        photo = bitmap
        binding?.apply {
            ivVerifyImage2.setImageBitmap(bitmap)
            btnDeleteImage.visibility = if (bitmap == null) View.GONE else View.VISIBLE
            // tvDeleteImage is looked up by id rather than through the binding, and it copies the
            // delete button's visibility.
            root.findViewById<View>(R.id.tvDeleteImage).visibility = btnDeleteImage.visibility
            // Submit is enabled only while a photo is set, so photo!! in submitPhoto holds when
            // the button triggers it.
            btnVerifyByImage.isEnabled = bitmap != null
        }
    }

    private fun submitPhoto() {
        val typeId = verificationTypeId ?: return
        // The host must be a BaseActivity. It is captured before the request, so both callbacks
        // use this same activity.
        val activity = activity as BaseActivity
        // The call with 1 here is paired with a call with 0 in both the success and the error
        // callback.
        activity.showLoadingIndicator(1)
        val request = SubmitPhotoVerificationRequest(UserProfileManager.instance.userProfile!!.accessToken, typeId, photo!!.toBase64())
        HttpManager.instance.service.submitPhotoVerification(request).enqueue(MyCallBack<JSONArray>({
            activity.showLoadingIndicator(0)
            // The alerts are shown only while the fragment is attached. On success, OK finishes
            // the activity.
            if (isAdded) showOkAlert(getString(R.string.verify_by_image_sent), null) { activity.finish() }
        }, { errorDesc ->
            activity.showLoadingIndicator(0)
            // On error the screen stays open with the retry label, and photo and
            // verificationTypeId are kept for another attempt.
            if (isAdded) showOkAlert(errorDesc, getString(R.string.label_try_again))
        }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded; onImagePicked decides whether it belongs to the image flow
        // and hands back the bitmap.
        onImagePicked(requestCode, resultCode, data, true) { showPhoto(it) }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so a camera permission grant can continue the flow that chooseImageSource
        // started.
        onCameraPermissionResult(requestCode, grantResults)
    }
}
