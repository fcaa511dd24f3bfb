package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the StartApp ad: ads are not served here, so every call does nothing and never fails. */
public class StartAppAd {
	public StartAppAd(Context pContext) {
	}

	public static void showSplash(Activity pActivity, Bundle pSavedInstanceState) {
	}

	public static void showSlider(Activity pActivity) {
	}

	public void showAd() {
	}

	public void loadAd() {
	}
}
