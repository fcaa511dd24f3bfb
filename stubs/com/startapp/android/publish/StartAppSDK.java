package com.startapp.android.publish;

import android.app.Activity;

/** Stand-in for the StartApp ad SDK set-up: ads are not served here, so it does nothing. */
public class StartAppSDK {
	public static void init(Activity pActivity, String pAppId, boolean pReturnAds) {
	}
}
