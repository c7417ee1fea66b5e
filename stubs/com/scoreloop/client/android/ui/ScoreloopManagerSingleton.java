// Stand-in for the Scoreloop score service, which no registry serves: it asks no server, it keeps
// the scores submitted per game mode in memory, shows them on ScoreScreenActivity and logs what it
// is asked.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class ScoreloopManagerSingleton {
	private static final String TAG = "Scoreloop";
	private static ScoreloopManagerSingleton sManager;

	public final String gameSecret;
	final Map<Integer, Integer> mScores = new TreeMap<>();

	private ScoreloopManagerSingleton(String gameSecret) {
		this.gameSecret = gameSecret;
	}

	public static void init(Context context, String gameSecret) {
		Log.d(TAG, "init for " + context.getPackageName());
		sManager = new ScoreloopManagerSingleton(gameSecret);
	}

	public static ScoreloopManagerSingleton get() {
		return sManager;
	}

	public static void destroy() {
		Log.d(TAG, "destroy");
		sManager = null;
	}

	public void submitScore(int mode, int score) {
		Log.d(TAG, "submitScore " + score + " for mode " + mode);
		mScores.put(mode, score);
	}

	public void showScores(Activity activity) {
		Log.d(TAG, "showScores");
		activity.startActivity(new Intent(activity, ScoreScreenActivity.class));
	}

	public void refreshScores() {
		Log.d(TAG, "refreshScores");
		if (ScoreScreenActivity.sOpen != null) {
			ScoreScreenActivity.sOpen.listScores();
		}
	}
}
