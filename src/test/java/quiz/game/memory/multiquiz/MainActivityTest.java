/*
 * Checks the menu: its slogan and button fonts, then each of the seven category buttons in turn on
 * the same menu. Each tap must open GamePlayActivity with that category's folder name as the
 * folder extra. The bank must then hold three questions whose image paths lie under that folder
 * and whose .jpg assets exist. A second test destroys the menu and checks that its loaded
 * interstitial is shown.
 */
package quiz.game.memory.multiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void eachCategoryOpensTheGameWithItsFolderAndItsQuestions() throws Exception {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Typeface slogan = ((TextView) menu.findViewById(R.id.slogan)).getTypeface();
		// Robolectric reports the font asset's file name as the family name, so the test can check
		// which file each view uses.
		assertEquals("UbuntuTitling-Bold.ttf", shadowOf(slogan).getFontDescription().getFamilyName());
		Typeface button = ((TextView) menu.findViewById(R.id.quiz_place)).getTypeface();
		assertEquals("whitrabt.ttf", shadowOf(button).getFontDescription().getFamilyName());

		int[] buttons = { R.id.quiz_celebrity, R.id.quiz_emoji, R.id.quiz_fb_players,
				R.id.quiz_fb_club, R.id.quiz_flag, R.id.quiz_logo, R.id.quiz_place };
		String[] folders = { "moviestars", "emoji", "fb_players", "fb_club", "flags", "logo",
				"place" };
		// buttons and folders are parallel arrays, so index i pairs a button with its folder.
		for (int i = 0; i < buttons.length; i++) {
			Intent intent = GamePlayActivityTest.tapCategory(menu, buttons[i]);
			assertEquals(GamePlayActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(folders[i], intent.getStringExtra("folder"));
			List<Question> questions = QuestionBank.getInstance().getQuestions();
			// The bank holds three questions after every tap, not a growing total, so each load
			// replaces the previous category's questions.
			assertEquals(folders[i], 3, questions.size());
			for (Question q : questions) {
				String image = q.imagePath;
				assertTrue(image, image.startsWith(folders[i] + "/"));
				// open throws if the image asset is missing, which fails the test; the stream is
				// closed at once.
				menu.getAssets().open(image + ".jpg").close();
			}
		}
	}

	@Test
	public void closingTheMenuShowsItsLoadedInterstitial() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		InterstitialAd ad = controller.get().interstitialAd;
		assertTrue(ad.isLoaded());
		boolean[] shown = { false };
		// The stand-in reports a shown interstitial closed at once.
		ad.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				shown[0] = true;
			}
		});
		// The test only checks that the ad is shown somewhere during pause, stop or destroy, not
		// which step shows it.
		controller.pause().stop().destroy();
		assertTrue(shown[0]);
	}
}
