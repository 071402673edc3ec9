/*
 * Starts the splash screen from the manifest's launch intent, then checks two things. First, the
 * logo's alpha animation: it lasts one second and ends fully opaque. Second, a timer thread later
 * starts the menu and finishes the splash. If the splash is destroyed before the timer fires, no
 * activity is started. Because the timer runs on a real thread, both tests sleep and then idle the
 * main looper, so any tick it posted runs before the asserts.
 */
package quiz.game.memory.multiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

	/** Starts the manifest's launcher activity the way the launcher asks for it. */
	@SuppressWarnings("unchecked")
	private ActivityController<SplashScreenActivity> launch() throws Exception {
		// Gives null if the package declares no launcher activity, and the next line then throws.
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("quiz.game.memory.multiquiz");
		Class<SplashScreenActivity> launcher = (Class<SplashScreenActivity>) Class
				.forName(intent.getComponent().getClassName());
		// Only create() runs here, so a test can inspect the screen before it is drawn.
		return Robolectric.buildActivity(launcher, intent).create();
	}

	@Test
	public void logoFadesInThenMenuOpensAndSplashFinishes() throws Exception {
		ActivityController<SplashScreenActivity> controller = launch();
		SplashScreenActivity splash = controller.get();

		// Checked before the screen is drawn, since drawing under Robolectric runs it to its end.
		Animation anim = splash.findViewById(R.id.logo).getAnimation();
		assertTrue(anim instanceof AlphaAnimation);
		assertEquals(1000, anim.getDuration());
		Transformation t = new Transformation();
		// Start time 0 makes the fraction time / 1000. At 0 the alpha is the animation's starting
		// value, 0.5; at 1000 it is the end value, 1.0.
		anim.setStartTime(0);
		anim.getTransformation(0, t);
		assertEquals(0.5f, t.getAlpha(), 0.01f);
		anim.getTransformation(1000, t);
		assertEquals(1.0f, t.getAlpha(), 0.01f);
		controller.start().resume().visible();

		// The timer is a real thread, so the test waits for it.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++)
			Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void destroyedEarlyItOpensNothing() throws Exception {
		ActivityController<SplashScreenActivity> controller = launch();
		controller.destroy();
		// Sleeps 3.5 s, then idles, so that anything a still-running timer posted would start an
		// activity and fail the assert.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
