// Stand-in for ML Kit face detection (not served): the detector's settings.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor() {
    class Builder {
        fun setPerformanceMode(performanceMode: Int) = this
        fun setLandmarkMode(landmarkMode: Int) = this
        fun build() = FaceDetectorOptions()
    }

    companion object {
        const val PERFORMANCE_MODE_FAST = 1
        const val LANDMARK_MODE_NONE = 1
    }
}
