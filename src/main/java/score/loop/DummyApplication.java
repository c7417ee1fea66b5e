/*
 * Application subclass that initialises the score-loop manager singleton in onCreate and destroys
 * it in onTerminate.
 */
package score.loop;

import android.app.Application;

import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class DummyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		ScoreloopManagerSingleton.init(this, "YOUR_SCORELOOP_GAME_SECRET");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		
		ScoreloopManagerSingleton.destroy();
	}
	
	
}
