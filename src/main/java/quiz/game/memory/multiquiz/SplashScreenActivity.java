/*
 * Shows the splash layout, fades the logo in from half to full opacity over one second, and opens
 * the main menu after three seconds through SplashTask.
 */
package quiz.game.memory.multiquiz;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.Timer;

public class SplashScreenActivity extends Activity {

	Timer splashTimer;

	private void scheduleMainActivity() {
		splashTimer = new Timer();
		splashTimer.schedule(new SplashTask(this), 3000);

		View logo = findViewById(R.id.logo);
		Animation anim = new AlphaAnimation(0.5f, 1.0f);
		anim.setDuration(1000);
		logo.startAnimation(anim);
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.activity_splashscreen);
		scheduleMainActivity();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling stops a pending SplashTask if the screen is destroyed before the three
		// seconds pass.
		splashTimer.cancel();
	}
}
