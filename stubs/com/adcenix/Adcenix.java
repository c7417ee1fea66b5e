// Stand-in for the Adcenix ad SDK, which no registry serves: it shows no ads, it only logs what it is asked.
package com.adcenix;

import android.app.Activity;
import android.util.Log;

public class Adcenix {
	public static void showMoreApps(Activity activity) {
		Log.d("Adcenix", "showMoreApps for " + activity.getPackageName());
	}
}
