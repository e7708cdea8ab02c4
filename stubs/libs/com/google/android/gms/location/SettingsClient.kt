// Stand-in for fused location (Play services location can't run here): checks that Android's location is switched on.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SettingsClient internal constructor(private val context: Context) {
    // When location is off, the failure's resolution opens Android's location settings.
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
        if (LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java)!!)) {
            Tasks.forResult(LocationSettingsResponse())
        } else {
            // In Play services, this resolution shows a dialog that turns location on in place,
            // while here it opens the system location settings screen.
            val settings = PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
            Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
        }
}
