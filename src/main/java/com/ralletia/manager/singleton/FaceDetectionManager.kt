/*
 * Runs an ML Kit face check on one bitmap and reports the outcome through a listener. Callers
 * chain the setters and then call executeFaceDetection. The listener must be set before that call,
 * or results are dropped. Detection is asynchronous, and the outcome depends on the face count,
 * the face's share of the image area and the head's yaw. Any checks named through
 * setIsMainImage(false) are skipped. If Play Services is missing or detection fails, the image is
 * accepted.
 */
package com.ralletia.manager.singleton

import android.graphics.Bitmap
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions

class FaceDetectionManager {
    private var imageBitmap: Bitmap? = null; private var resultListener: ResultListener? = null
    /**
     * Ignored cases only accumulate and are never cleared. Adding one twice is harmless because it
     * is only tested with contains. NO_PERSON is never added, so an image with no face is always
     * rejected.
     */
    private val ignoreCases = mutableListOf<FaceNotFoundTypes>()

    fun setImageBitmap(bitmap: Bitmap) = this.apply { this.imageBitmap = bitmap }
    fun setListener(listener: ResultListener) = this.apply { this.resultListener = listener }
    /**
     * Passing true adds nothing, and it does not remove cases ignored by an earlier false call on
     * the same instance.
     */
    fun setIsMainImage(isMainImage: Boolean) = this.apply {
        if (!isMainImage) setIgnoreCase(FaceNotFoundTypes.TOO_MANY_PERSON, FaceNotFoundTypes.TOO_FAR, FaceNotFoundTypes.NOT_FULL_FACE)
    }

    private fun setIgnoreCase(vararg ignoreType: FaceNotFoundTypes) = this.apply { ignoreType.forEach { ignoreCases.add(it) } }

    fun executeFaceDetection() {
        // Without Play Services the check is skipped and the image is accepted
        if (!isGooglePlayServicesAvailable()) { resultListener?.onFaceFound(); return }
        // With no bitmap set, neither listener method is ever called.
        imageBitmap?.let {
            // Rotation 0 means the bitmap is analysed as it is stored, so a sideways photo is read
            // sideways.
            FaceDetection.getClient(FaceDetectorOptions.Builder().setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST).setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE).build()).process(InputImage.fromBitmap(it, 0))
                .apply {
                    // Total pixel area, used as the baseline for the face-size test. For example,
                    // 1000×2000 gives 2,000,000.
                    val imageSize = it.height * it.width
                    addOnSuccessListener { list ->
                        when {
                            list.size == 0 -> resultListener?.onFaceNotFound(FaceNotFoundTypes.NO_PERSON)
                            list.size == 1 -> {
                                val rect = list[0].boundingBox; val faceSize = rect.width() * rect.height(); val headAngle = list[0].headEulerAngleY
                                when {
                                    // A face is too far when its box covers under 5% of the image.
                                    // With 2,000,000 pixels the limit is 100,000, so a 300×300 box
                                    // (90,000) is rejected. Size is tested before yaw, so a small,
                                    // turned face reports TOO_FAR.
                                    faceSize < imageSize * 0.05 && !ignoreCases.contains(FaceNotFoundTypes.TOO_FAR) -> resultListener?.onFaceNotFound(FaceNotFoundTypes.TOO_FAR)
                                    (headAngle > 12 || headAngle < -12) && !ignoreCases.contains(FaceNotFoundTypes.NOT_FULL_FACE) -> resultListener?.onFaceNotFound(FaceNotFoundTypes.NOT_FULL_FACE)
                                    else -> resultListener?.onFaceFound()
                                }
                            }
                            // Two or more faces. When TOO_MANY_PERSON is ignored, the image is
                            // accepted without any size or angle check.
                            !ignoreCases.contains(FaceNotFoundTypes.TOO_MANY_PERSON) -> resultListener?.onFaceNotFound(FaceNotFoundTypes.TOO_MANY_PERSON)
                            else -> resultListener?.onFaceFound()
                        }
                    }.addOnFailureListener { e ->
                        e.printStackTrace(); resultListener?.onFaceFound()
                    }
                }
        }
    }

    private fun isGooglePlayServicesAvailable(): Boolean {
        val status: Int = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(Contextor.getInstance().context)
        return if (status != ConnectionResult.SUCCESS) false else true
    }

    enum class FaceNotFoundTypes { TOO_MANY_PERSON, NO_PERSON, NOT_FULL_FACE, TOO_FAR }
    interface ResultListener { fun onFaceFound(); fun onFaceNotFound(tag: FaceNotFoundTypes) }
}
