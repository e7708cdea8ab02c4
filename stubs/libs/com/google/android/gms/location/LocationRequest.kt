// Stand-in for fused location (Play services location can't run here): how often updates are wanted.
package com.google.android.gms.location

class LocationRequest private constructor() {
    /**
     * The defaults differ from Play services, whose create() starts at a one-hour interval and a
     * ten-minute fastest interval.
     */
    var interval = 60_000L
    var fastestInterval = 10_000L
    var priority = PRIORITY_BALANCED_POWER_ACCURACY

    companion object {
        const val PRIORITY_BALANCED_POWER_ACCURACY = 102

        @JvmStatic
        fun create() = LocationRequest()
    }
}
