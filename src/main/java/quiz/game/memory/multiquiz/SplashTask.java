/*
 * Runs on the Timer's thread after the delay, opens the main menu and finishes the splash screen
 * so Back does not return to it.
 */
package quiz.game.memory.multiquiz;

import android.content.Intent;

import java.util.TimerTask;

class SplashTask extends TimerTask {

	final SplashScreenActivity splashScreenActivity;

	SplashTask(SplashScreenActivity a) {
		this.splashScreenActivity = a;
	}

	@Override
	public void run() {
		Intent intent = new Intent(splashScreenActivity, MainActivity.class);
		splashScreenActivity.startActivity(intent);
		splashScreenActivity.finish();
	}
}
