// Stand-in for the Chartboost ad SDK, which no registry serves: it fetches and shows no ads, it only
// logs what it is asked and keeps whether an interstitial is cached.
package com.chartboost.sdk;

import android.util.Log;

public class Chartboost {
	private static final String TAG = "Chartboost";
	private boolean mCached;

	public void cacheInterstitial() {
		Log.d(TAG, "cacheInterstitial");
		mCached = true;
	}

	public boolean hasCachedInterstitial() {
		return mCached;
	}

	public void showInterstitial() {
		Log.d(TAG, "showInterstitial");
		mCached = false;
	}
}
