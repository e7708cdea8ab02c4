// Stand-in for fused location (Play services location can't run here): the answer that location settings are satisfied.
package com.google.android.gms.location

class LocationSettingsResponse internal constructor()
