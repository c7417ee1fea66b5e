/*
 * Launches JewelsLegend through Robolectric as the package's launcher entry, so before each test
 * onCreate has cached ads, copied the database and fetched Scoreloop. Tests then call HotAppUtil's
 * static entry points and check three outputs: what the stub SDKs logged through ShadowLog, the
 * intents the activity started, and the database file. The stubs keep state across calls within a
 * test, such as whether an interstitial is cached, so the order of calls in a test decides what is
 * expected.
 */
package com.zc.jewels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scoreloop.client.android.ui.ScoreScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import org.cocos2dx.util.HotAppUtil;
import org.cocos2dx.util.SqliteUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import score.loop.DummyApplication;

/** Starts the game as Android does, then calls HotAppUtil as the engine's native code does. */
@RunWith(RobolectricTestRunner.class)
public class JewelsLegendTest {
	private JewelsLegend legend;

	@Before
	public void start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zc.jewelscrushlegend.v2");
		// Proves the manifest names JewelsLegend as the launcher activity of this package.
		assertEquals(JewelsLegend.class.getName(), launch.getComponent().getClassName());
		legend = Robolectric.buildActivity(JewelsLegend.class, launch).setup().get();
	}

	/**
	 * Gives the messages under one tag in the order they were logged, including those logged
	 * during setup.
	 */
	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void startsUnderDummyApplicationAndTerminates() {
		DummyApplication app = (DummyApplication) legend.getApplication();
		assertEquals("YOUR_SCORELOOP_GAME_SECRET", ScoreloopManagerSingleton.get().gameSecret);
		assertSame(legend, JewelsLegend.sJewels_Cocos2dx);
		assertTrue(legend.mChartboost.hasCachedInterstitial());
		// The only loadAd so far is the one from onCreate.
		assertEquals(List.of("loadAd"), logged("AdMob"));
		assertTrue(legend.getDatabasePath("info.sqlite").exists());

		// Terminating the application destroys the Scoreloop manager.
		app.onTerminate();
		assertNull(ScoreloopManagerSingleton.get());
	}

	@Test
	public void ratingAppOpensOwnStorePage() {
		HotAppUtil.ratingApp();
		Intent rate = shadowOf(legend).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.zc.jewelscrushlegend.v2", rate.getDataString());
		assertTrue(rate.hasCategory(Intent.CATEGORY_BROWSABLE));
	}

	@Test
	public void showHotAppAsksAdcenix() {
		HotAppUtil.showHotApp();
		assertEquals(List.of("showMoreApps for com.zc.jewelscrushlegend.v2"), logged("Adcenix"));
	}

	@Test
	public void showChartBoostFallsBackToAdmobOnceNoneIsCached() {
		// On the first call, the interstitial cached in onCreate is shown and uncached, and AdMob
		// is left alone. On the second call nothing is cached, so the AdMob ad loaded in onCreate
		// is shown and a new one is loaded.
		HotAppUtil.showChartBoost();
		assertEquals(List.of("cacheInterstitial", "showInterstitial"), logged("Chartboost"));
		assertEquals(List.of("loadAd"), logged("AdMob"));

		HotAppUtil.showChartBoost();
		assertEquals(List.of("loadAd", "show", "loadAd"), logged("AdMob"));
	}

	@Test
	public void committedScoreIsListedOnTheRankScreen() {
		HotAppUtil.commitScore(2, 1500);
		HotAppUtil.showRank();
		Intent rank = shadowOf(legend).getNextStartedActivity();
		assertEquals(ScoreScreenActivity.class.getName(), rank.getComponent().getClassName());
		ScoreScreenActivity screen = Robolectric.buildActivity(ScoreScreenActivity.class, rank).setup().get();
		TextView list = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Mode 2: 1500\n", list.getText().toString());

		// A second score for mode 2 replaces 1500 rather than keeping the best, and refreshScores
		// redraws the screen that is still open.
		legend.commitScore(2, 900);
		legend.refreshScores();
		assertEquals("Mode 2: 900\n", list.getText().toString());
	}

	@Test
	public void scoresNeedChartboost() {
		// With no Chartboost, HotAppUtil's score calls return quietly: nothing is thrown and no
		// screen starts.
		legend.mChartboost = null;
		HotAppUtil.commitScore(1, 10);
		HotAppUtil.showRank();
		assertNull(shadowOf(legend).getNextStartedActivity());
	}

	@Test
	public void copySqliteCopiesTheAssetOnceAndKeepsAnExistingDatabase() throws Exception {
		File db = legend.getDatabasePath("info.sqlite");
		assertArrayEquals(legend.getAssets().open("db/info.sqlite").readAllBytes(), Files.readAllBytes(db.toPath()));

		// Overwriting the copy with three bytes shows that a second copySqlite leaves an existing
		// file alone.
		Files.write(db.toPath(), new byte[] {1, 2, 3});
		SqliteUtil.copySqlite();
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(db.toPath()));
	}

	@Test
	public void copySqliteDropsACopyThatFailsPartway() {
		final boolean[] deleted = {false};
		// Uses an unattached activity whose context points the database path at a file that claims
		// not to exist, so the copy is attempted and fails. Its delete records that the partial
		// copy is removed.
		JewelsLegend.sJewels_Cocos2dx = new JewelsLegend() {
			@Override
			public Context getApplicationContext() {
				return new ContextWrapper(legend) {
					@Override
					public File getDatabasePath(String name) {
						// A full disk: /dev/full opens, and every write to it fails.
						return new File("/dev/full") {
							@Override
							public boolean exists() { return false; }

							@Override
							public boolean delete() { return deleted[0] = true; }
						};
					}
				};
			}
		};
		// Clears the setup logs so the check below sees only this copy.
		ShadowLog.clear();
		SqliteUtil.copySqlite();
		assertTrue(deleted[0]);
		assertTrue(ShadowLog.getLogsForTag("SqliteUtil").isEmpty());
	}
}
