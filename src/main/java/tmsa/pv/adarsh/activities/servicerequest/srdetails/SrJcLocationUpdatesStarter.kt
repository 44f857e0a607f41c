/*
 * Requests fused location updates on the main looper when the location settings check succeeds;
 * the settings response itself is never read.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse

class SrJcLocationUpdatesStarter(
    private val client: FusedLocationProviderClient,
    private val request: LocationRequest,
    private val fragment: InitialEstimationFragment
) : (LocationSettingsResponse) -> Unit {
    override fun invoke(p1: LocationSettingsResponse) {
        client.requestLocationUpdates(
            request,
            fragment.locationCallback!!,
            Looper.getMainLooper()
        )
    }
}
