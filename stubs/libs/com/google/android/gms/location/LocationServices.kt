// Stand-in for fused location (Play services location can't run here): where the location clients come from.
package com.google.android.gms.location

import android.app.Activity

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(activity: Activity) = FusedLocationProviderClient(activity)

    @JvmStatic
    fun getSettingsClient(activity: Activity) = SettingsClient(activity)
}
