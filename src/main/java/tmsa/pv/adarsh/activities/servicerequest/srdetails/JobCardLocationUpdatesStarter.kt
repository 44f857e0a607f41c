/*
 * Acts as the success callback once the location settings check passes. It then starts fused
 * location updates, which are delivered to the fragment's callback on the main thread.
 */
package tmsa.pv.adarsh.activities.servicerequest.srdetails

import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse

class JobCardLocationUpdatesStarter(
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
