/*
 * Runs once a location settings check succeeds. It ignores the settings response and starts
 * location updates with the given request, delivering them to the fragment's callback on the main
 * thread.
 */
package tmsa.pv.adarsh.fragments

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse

class SrPendingCallSyncAction(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val locationRequest: LocationRequest,
    private val fragment: SrPendingFragment
) : Function1<LocationSettingsResponse, Unit> {
    override fun invoke(response: LocationSettingsResponse) {
        // fragment.locationCallback must be set before this runs, because the !! throws
        // NullPointerException if it is still null.
        fusedLocationClient.requestLocationUpdates(
            locationRequest, fragment.locationCallback!!, Looper.getMainLooper()
        )
    }
}
