/*
 * Returns the device's last known location, preferring the network provider over GPS when both are
 * enabled, or null when neither is enabled or no fix is cached.
 */
package com.alvotec.core.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager

object LocationUtil {
    @SuppressLint("MissingPermission")
    fun tryGetLocation(context: Context): Location? {
        var locationManager: LocationManager? =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Passing true lists only enabled providers, so a disabled network provider falls through
        // to GPS.
        val providers = locationManager!!.getProviders(true)
        var locationProvider: String? = null
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER

        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            locationProvider = LocationManager.GPS_PROVIDER
        }
        locationProvider?.run {
            val lastKnownLocation = locationManager.getLastKnownLocation(this)
            return lastKnownLocation
        }
        return null
    }
}
