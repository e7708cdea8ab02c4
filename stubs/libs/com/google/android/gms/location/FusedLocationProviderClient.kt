// Stand-in for fused location (Play services location can't run here): the GPS and network locations Android's LocationManager holds.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

@SuppressLint("MissingPermission")
class FusedLocationProviderClient internal constructor(context: Context) {
    private val manager = context.getSystemService(LocationManager::class.java)!!
    private val providers get() = manager.allProviders.filter { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    // The newest fix of either provider, or null when neither has one.
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })

    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        // Only request.interval is passed on, so priority and fastestInterval are ignored, while
        // the fused provider uses them to pick sources and cap the update rate.
        providers.forEach { manager.requestLocationUpdates(it, request.interval, 0f, listener, looper) }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}
