/*
 * Runs the game's Activity. onCreate publishes the instance in a static field for the engine's
 * native code, caches a Chartboost interstitial and loads an AdMob one. It then copies the SQLite
 * database and fetches the Scoreloop manager. The score methods only forward to that manager, so
 * they work only after onCreate has run.
 */
package com.zc.jewels;

import android.app.Activity;
import android.os.Bundle;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.InterstitialAd;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.cocos2dx.util.SqliteUtil;

import score.loop.ActionResolver;

/**
 * The game's Activity. The cocos2d-x engine's native code reaches it through the static
 * sJewels_Cocos2dx, from HotAppUtil and SNSUtil.
 */
public class JewelsLegend extends Activity implements ActionResolver {
	public static JewelsLegend sJewels_Cocos2dx;
	private static InterstitialAd sInterstitialAd;

	public Chartboost mChartboost;
	private ScoreloopManagerSingleton mScoreloop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before copySqlite below, which reaches its context through this field.
		sJewels_Cocos2dx = this;

		mChartboost = new Chartboost();
		mChartboost.cacheInterstitial();
		sInterstitialAd = new InterstitialAd();
		sInterstitialAd.loadAd();

		SqliteUtil.copySqlite();
		bootstrap();
	}

	public static void showAdmobInterstitialAd() {
		// The engine calls from its own thread; ads are shown on the UI thread.
		sJewels_Cocos2dx.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (sInterstitialAd.isLoaded()) {
					sInterstitialAd.show();
				}
				// Reloads whether or not an ad was shown, so the next call finds one ready.
				sInterstitialAd.loadAd();
			}
		});
	}

	public void commitScore(int gameMode, int gameScore) {
		submitScore(gameMode, gameScore);
	}

	public void showRank() {
		showScoreloop();
	}

	@Override
	public void bootstrap() {
		// The score methods use this field without a null check.
		mScoreloop = ScoreloopManagerSingleton.get();
	}

	@Override
	public void showScoreloop() {
		mScoreloop.showScores(this);
	}

	@Override
	public void submitScore(int mode, int primaryScore) {
		mScoreloop.submitScore(mode, primaryScore);
	}

	@Override
	public void refreshScores() {
		mScoreloop.refreshScores();
	}
}
