// Stand-in for fused location (Play services location can't run here): the locations of one update.
package com.google.android.gms.location

import android.location.Location

class LocationResult internal constructor(private val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}
