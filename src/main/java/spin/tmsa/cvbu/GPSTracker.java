/*
 * Reads the device's last known position once, when the object is built, and keeps it in fields
 * that the getters return unchanged afterwards. The GPS provider is tried before the network one,
 * and the first enabled provider with a stored fix supplies latitude and longitude.
 */
package spin.tmsa.cvbu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The device's position for the SR screens: the last fix of the GPS or network provider.
 * canGetLocation() is false when neither provider is on; showSettingsAlert() then offers the
 * location settings.
 */
public class GPSTracker {

	private final Context mContext;
	/**
	 * Set as soon as any provider is enabled, even if no fix is found, so it can be true while the
	 * position is still 0,0.
	 */
	private boolean canGetLocation;
	private double latitude;
	private double longitude;

	public GPSTracker(Context context) {
		mContext = context;
		getLocation();
	}

	private void getLocation() {
		LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			if (!lm.isProviderEnabled(provider)) {
				continue;
			}
			canGetLocation = true;
			try {
				Location location = lm.getLastKnownLocation(provider);
				if (location != null) {
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					// Stops at the first fix; an enabled GPS without a stored fix falls through to
					// the network provider.
					return;
				}
			} catch (SecurityException e) {
				// no location permission: the position stays 0,0
			}
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void showSettingsAlert() {
		new AlertDialog.Builder(mContext)
				.setTitle("GPS is settings")
				.setMessage("GPS is not enabled. Do you want to go to settings menu?")
				.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Opens the system location settings; the position already read here is
						// not refreshed when the user comes back.
						mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				})
				.show();
	}
}
