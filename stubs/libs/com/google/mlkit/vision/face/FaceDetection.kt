// Stand-in for ML Kit face detection (not served): a detector without a detection model, so every task fails.
package com.google.mlkit.vision.face

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

object FaceDetection {
    class FaceDetector internal constructor() {
        // It fails rather than report no face: nothing was looked at.
        fun process(image: InputImage): Task<List<Face>> =
            Tasks.forException(UnsupportedOperationException("Face detection is not available"))
    }

    @JvmStatic
    fun getClient(options: FaceDetectorOptions) = FaceDetector()
}
