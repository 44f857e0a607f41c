/*
 * Returns true when the mobile or Wi-Fi network reports CONNECTED. Otherwise it returns true when
 * the Wi-Fi radio is merely enabled. If the first check throws, the catch block runs the same
 * Wi-Fi-enabled test.
 */
package com.connection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class CheckConnectivity {
	WifiManager mainWifi;
	String noconnection;
	/**
	 * Reassigned on each checkNow call; nothing else in this class reads it.
	 */
	ConnectivityManager connectivityManager;

	NetworkInfo mobileInfo;
	NetworkInfo wifiInfo;

	public Boolean checkNow(Context con) {
		boolean connected = false, netcon = false;
		try {
			connectivityManager = (ConnectivityManager) con
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mMobile = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo mWifi = connectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// getNetworkInfo can return null for a network type the device lacks; getState then
			// throws and the catch block decides the result.
			netcon = (mMobile.getState() == NetworkInfo.State.CONNECTED
					|| mWifi.getState() == NetworkInfo.State.CONNECTED);
			if (netcon) {
				connected = true;
			} else {
				// Fall back to treating an enabled Wi-Fi radio as connected
				mainWifi = (WifiManager) con
						.getSystemService(Context.WIFI_SERVICE);
				if (mainWifi.isWifiEnabled()) {
					connected = true;

					System.out.print("wifi conected");

				} else {
					connected = false;
				}
			}

		}

		catch (Exception e) {

			// Reached only from the catch block, and the first check has thrown before connected
			// became true, so the Wi-Fi test below decides.
			if (connected) {
				connected = true;

			} else {
				mainWifi = (WifiManager) con
						.getSystemService(Context.WIFI_SERVICE);
				if (mainWifi.isWifiEnabled()) {
					connected = true;
					System.out.print("wifi conected");

				} else {
					connected = false;

				}

			}
		}
		return connected;

	}

}
