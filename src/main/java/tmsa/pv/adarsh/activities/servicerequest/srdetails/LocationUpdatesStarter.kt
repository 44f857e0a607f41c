/*
 * When invoked, asks the fused location client for updates under the given request, delivered to
 * the fragment's locationCallback on the main looper; the settings response is ignored.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse

internal class LocationUpdatesStarter(
    private val fusedLocationClient: FusedLocationProviderClient,
    private val locationRequest: LocationRequest,
    private val fragment: CustomerComplaintFragment
) : (LocationSettingsResponse) -> Unit {
    override fun invoke(it: LocationSettingsResponse) {
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            fragment.locationCallback!!,
            Looper.getMainLooper()
        )
    }
}
