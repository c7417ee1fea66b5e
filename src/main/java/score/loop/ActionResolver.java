/*
 * Game-side actions: start-up, showing the score UI, submitting scores and refreshing them.
 */
package score.loop;

public interface ActionResolver {

	void bootstrap();

	void showScoreloop();

	void submitScore(int mode, int primaryScore);

	void refreshScores();

}
