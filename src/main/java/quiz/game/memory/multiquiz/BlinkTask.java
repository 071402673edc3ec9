/*
 * Forwards each Timer tick to the UI thread, because the Timer fires on its own thread.
 */
package quiz.game.memory.multiquiz;

import java.util.TimerTask;

class BlinkTask extends TimerTask {

	final GamePlayActivity gamePlayActivity;

	BlinkTask(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public void run() {
		gamePlayActivity.runOnUiThread(new BlinkRunnable(this));
	}
}
