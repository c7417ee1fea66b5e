// Stand-in for Scoreloop's score screen: a plain list of the scores that ScoreloopManagerSingleton holds.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class ScoreScreenActivity extends Activity {
	static ScoreScreenActivity sOpen;
	private TextView mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mList = new TextView(this);
		setContentView(mList);
		sOpen = this;
		listScores();
	}

	@Override
	protected void onDestroy() {
		sOpen = null;
		super.onDestroy();
	}

	void listScores() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<Integer, Integer> score : ScoreloopManagerSingleton.get().mScores.entrySet()) {
			text.append("Mode ").append(score.getKey()).append(": ").append(score.getValue()).append('\n');
		}
		mList.setText(text);
	}
}
