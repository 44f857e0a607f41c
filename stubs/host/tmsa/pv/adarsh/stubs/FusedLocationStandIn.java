package tmsa.pv.adarsh.stubs;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' fused location provider, which cannot run under
 * Robolectric (there are no Play services to bind to). LocationServices hands out clients that
 * take their fixes from Android's LocationManager (GPS provider), which Robolectric's
 * ShadowLocationManager feeds with simulated locations: a fix already known when updates are
 * requested is delivered at once, later ones as they come. The settings check answers from
 * LocationManager's location switch. Only the calls the app makes are served. It is set for every
 * test in robolectric.properties: a test-level {@code @Config} would start a second sandbox, with
 * a second stand-in server that the "server.url" property then points every test at.
 */
@Implements(className = "com.google.android.gms.location.LocationServices", isInAndroidSdk = false)
public class FusedLocationStandIn {

    /** Each app callback and the LocationManager listener that feeds it. */
    private static final Map<LocationCallback, LocationListener> listeners =
            Collections.synchronizedMap(new IdentityHashMap<>());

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

    private static FusedLocationProviderClient client(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestLocationUpdates":
                            if (args.length == 3 && args[1] instanceof LocationCallback) {
                                LocationCallback callback = (LocationCallback) args[1];
                                // a null looper means the calling thread's, the main one here
                                Looper looper = args[2] != null ? (Looper) args[2] : Looper.getMainLooper();
                                LocationListener listener = location -> {
                                    if (listeners.containsKey(callback)) {
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                                    }
                                };
                                listeners.put(callback, listener);
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
                                Location known = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                                if (known != null) new Handler(looper).post(() -> listener.onLocationChanged(known));
                                return Tasks.forResult(null);
                            }
                            break;
                        case "removeLocationUpdates":
                            if (args[0] instanceof LocationCallback) {
                                LocationListener listener = listeners.remove(args[0]);
                                if (listener != null) manager.removeUpdates(listener);
                                return Tasks.forResult(null);
                            }
                            break;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            break;
                    }
                    throw new UnsupportedOperationException("FusedLocationStandIn: " + method);
                });
    }

    private static SettingsClient settings(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(),
                new Class<?>[]{SettingsClient.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("checkLocationSettings")) {
                        throw new UnsupportedOperationException("FusedLocationStandIn: " + method);
                    }
                    boolean on = manager.isLocationEnabled() && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    if (!on) return Tasks.forException(new IllegalStateException("Location is off"));
                    LocationSettingsStates states = new LocationSettingsStates(true, false, false, true, false, false);
                    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS, states)));
                });
    }
}
