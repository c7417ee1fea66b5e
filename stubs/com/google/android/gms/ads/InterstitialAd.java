// Stand-in for the AdMob interstitial, which no registry serves: it fetches and shows no ads, it only
// logs what it is asked and keeps whether one is loaded.
package com.google.android.gms.ads;

import android.util.Log;

public class InterstitialAd {
	private static final String TAG = "AdMob";
	private boolean mLoaded;

	public void loadAd() {
		Log.d(TAG, "loadAd");
		mLoaded = true;
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		Log.d(TAG, "show");
		mLoaded = false;
	}
}
