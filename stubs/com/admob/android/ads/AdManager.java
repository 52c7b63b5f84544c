// Stand-in for the ad service's AdManager: the ad service is not rebuilt here, so the test
// devices the app names have nothing to be handed to.
package com.admob.android.ads;

public class AdManager {

	public static void setTestDevices(String[] devices) {
	}
}
