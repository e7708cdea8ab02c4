// Stand-in for fused location (Play services location can't run here): the requests whose settings are to be checked.
package com.google.android.gms.location

class LocationSettingsRequest private constructor() {
    class Builder {
        /**
         * The request is dropped here, while Play services checks the settings against each added
         * request's needs.
         */
        fun addLocationRequest(request: LocationRequest) = this
        fun build() = LocationSettingsRequest()
    }
}
