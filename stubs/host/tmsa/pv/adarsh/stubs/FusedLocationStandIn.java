package tmsa.pv.adarsh.stubs;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' fused location provider and location-settings check, which
 * Robolectric has no device service for: a Robolectric shadow of {@link LocationServices} whose
 * clients read the platform {@link LocationManager} (Robolectric's shadow of it holds the fixes
 * and the location switch a test sets). Tests that need a fix declare
 * {@code @Config(shadows = [FusedLocationStandIn::class], instrumentedPackages = ["com.google.android.gms.location"])}.
 * Only the calls the app makes are served.
 */
@Implements(LocationServices.class)
public class FusedLocationStandIn {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client(context);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return settings(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return settings(context);
    }

    private static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest fix any provider holds, or null. */
    private static Location lastFix(Context context) {
        LocationManager lm = locationManager(context);
        Location best = null;
        for (String provider : lm.getAllProviders()) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
        }
        return best;
    }

    /** Succeeds while location is switched on, as the settings check on a device does. */
    private static SettingsClient settings(Context context) {
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(),
                new Class<?>[]{SettingsClient.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("checkLocationSettings")) throw new UnsupportedOperationException(method.getName());
                    if (!locationManager(context).isLocationEnabled()) {
                        return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)));
                    }
                    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, null)));
                });
    }

    /**
     * requestLocationUpdates delivers the current fix to the callback on the given looper (the
     * main one when none is given); no fix, no callback, as on a device without one.
     */
    private static FusedLocationProviderClient client(Context context) {
        Handler[] pending = new Handler[1];
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestLocationUpdates":
                            if (args.length == 3 && args[1] instanceof LocationCallback) {
                                LocationCallback callback = (LocationCallback) args[1];
                                Looper looper = args[2] != null ? (Looper) args[2] : Looper.getMainLooper();
                                Location fix = lastFix(context);
                                pending[0] = new Handler(looper);
                                if (fix != null) {
                                    pending[0].post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
                                }
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates":
                            if (pending[0] != null) pending[0].removeCallbacksAndMessages(null);
                            return Tasks.forResult(null);
                        case "getLastLocation":
                            return Tasks.forResult(lastFix(context));
                        default:
                            break;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
