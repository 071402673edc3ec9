/*
 * Drives the game screen under Robolectric, always starting it as a player would: the menu's flags
 * button is tapped, the test waits for the question loader, and GamePlayActivity is built from the
 * intent the menu queued. The helpers find the current question from the pager's current item,
 * then find that question's page among the pager's children by matching option texts. They derive
 * the right or a wrong button from the question's answer key. Every tap idles the main looper, so
 * work the click posts (score text, dialogs, ad loads, blink ticks) has run before the asserts.
 * Tests then check the score text, option backgrounds, score and quit dialogs, and the ad
 * counters.
 */
package quiz.game.memory.multiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import quiz.game.memory.multiquiz.view.QuestionView;

@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {

	/**
	 * Index 0 to 3 maps to option1 to option4; option() derives that index from the answer key.
	 */
	private static final int[] OPTIONS = { R.id.option1, R.id.option2, R.id.option3, R.id.option4 };

	private GamePlayActivity game;

	/** Taps a category on the menu and waits, as the game screen does, for the loader thread. */
	static Intent tapCategory(MainActivity menu, int buttonId) {
		menu.findViewById(buttonId).performClick();
		// Without this wait, the next screen could be built while the bank is still being filled.
		QuestionBank.waitForLoading();
		// Gives null if the click started no activity.
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Opens the flags quiz from the menu, as a person would. */
	@Before
	public void play() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent intent = tapCategory(menu, R.id.quiz_flag);
		// setup() runs create, start, resume and visible, so the pager has laid out its pages
		// before any test looks for them.
		game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
	}

	private Question question() {
		// Question indexes match pager positions, so the current item is the question on screen.
		return game.questions.get(game.viewPager.getCurrentItem());
	}

	/** The pager's view of the current question. */
	private QuestionView page() {
		// The pager also keeps neighbouring pages as children, in no promised order, so the page
		// is picked by comparing option1's text. If two questions shared that text, the first
		// matching child would win.
		for (int i = 0; i < game.viewPager.getChildCount(); i++) {
			View child = game.viewPager.getChildAt(i);
			Button first = child.findViewById(R.id.option1);
			if (question().option1.contentEquals(first.getText()))
				return (QuestionView) child;
		}
		throw new AssertionError("no page for the current question");
	}

	/** The current page's right option, or with right false the first wrong one. */
	private Button option(boolean right) {
		Question q = question();
		// A key matches one of the strings and the other gives -1, so max picks the match: "C"
		// gives max(2, -1) = 2, which is option3; "4" gives max(-1, 3) = 3, which is option4. A
		// key in neither string gives -1, and OPTIONS[-1] throws.
		int answer = Math.max("ABCD".indexOf(q.answer), "1234".indexOf(q.answer));
		// The wrong option is the next one, wrapping round: answer index 3 gives (3 + 1) % 4 = 0,
		// which is option1.
		int index = right ? answer : (answer + 1) % 4;
		return page().findViewById(OPTIONS[index]);
	}

	private static int background(View v) {
		// Backgrounds are compared by the drawable resource they were inflated from, so asserts
		// can name R.drawable ids.
		return shadowOf(v.getBackground()).getCreatedFromResId();
	}

	private static void tap(View v) {
		v.performClick();
		// Running everything posted to the main thread makes the click's effects visible before
		// the next assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String score() {
		return ((TextView) game.findViewById(R.id.score_view)).getText().toString();
	}

	private static AlertDialog dialog() {
		// This is the last dialog shown in the test, even after it is dismissed, so tests check
		// isShowing rather than null.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message() {
		return shadowOf(dialog()).getMessage().toString();
	}

	@Test
	public void thePageShowsItsQuestionImageAndOptions() {
		// Every category holds three questions, and no answer has been given yet.
		assertEquals("Score : 0 / 3", score());
		assertNotNull(((ImageView) page().findViewById(R.id.image)).getDrawable());
		assertEquals(question().option4, ((Button) page().findViewById(R.id.option4)).getText());
		// Before any answer, even the right option has the plain background.
		assertEquals(R.drawable.trans_button, background(option(true)));
	}

	@Test
	public void aGameOpenedWhileTheLoaderRunsWaitsForEveryQuestion() {
		// Holds the loader inside getAssets until the timer counts down.
		final CountDownLatch release = new CountDownLatch(1);
		// The loader can open its file only half a second after the game screen starts.
		Context slow = new ContextWrapper(game.getApplication()) {
			@Override
			public AssetManager getAssets() {
				try {
					release.await();
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
				// Once released, the real assets are returned, so loading ends normally.
				return super.getAssets();
			}
		};
		// Cleared first, so the new screen cannot reuse the questions that play() loaded.
		QuestionBank.clearQuestions();
		QuestionBank.startLoading(slow, "flags");
		// The timer's thread is a daemon, so it cannot keep the test JVM alive; it fires after 500
		// ms.
		new Timer(true).schedule(new TimerTask() {
			@Override
			public void run() {
				release.countDown();
			}
		}, 500);
		Intent intent = new Intent(game, GamePlayActivity.class).putExtra("folder", "flags");
		// Setup runs while the loader is still blocked; a full score of three and a found page
		// show that the screen waited rather than building from an empty or partial list.
		game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
		assertEquals("Score : 0 / 3", score());
		assertNotNull(page());
	}

	@Test
	public void everyRightAnswerScoresAndNextEndsOnTheScoreDialog() {
		// The flags' keys are letters and digits: each names its option.
		for (int i = 1; i <= 3; i++) {
			int item = game.viewPager.getCurrentItem();
			tap(page().findViewById(R.id.next));
			// A page's Next before any answer leaves the pager where it was.
			assertEquals("Next waits for an answer", item, game.viewPager.getCurrentItem());
			Button right = option(true);
			tap(right);
			assertEquals(R.drawable.green_white, background(right));
			// After the i-th right answer, the score reads i out of three.
			assertEquals("Score : " + i + " / 3", score());
			tap(page().findViewById(R.id.next));
		}
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.correct));
		// After the third page, Next keeps the pager on the last index and shows the score dialog
		// instead.
		assertEquals(2, game.viewPager.getCurrentItem());
		assertTrue(dialog().isShowing());
		assertEquals(game.getString(R.string.quiz_over), shadowOf(dialog()).getTitle());
		assertEquals("You scored 3 out of 3.", message());
	}

	@Test
	public void aWrongAnswerTurnsRedAndTheRightOneBlinksThenStaysGreen() throws InterruptedException {
		// Every page, so that letter and digit keys both name the option that blinks.
		for (int page = 0; page < 3; page++) {
			// Taken before the tap, since option() looks the page up from the current item.
			Button wrong = option(false);
			Button right = option(true);
			tap(wrong);
			assertEquals(R.drawable.red_button, background(wrong));
			// The blink timer is a real thread that hands each tick to the main thread; after the
			// last tick the count is back to 0.
			boolean cleared = false;
			// The loop polls up to 100 times at 50 ms, so about 5 s. The background flips between
			// ticks and one sample could miss the plain state, so cleared accumulates with |= and
			// the loop stops only once the plain state has been seen and blinkCount is 0.
			for (int i = 0; i < 100 && !(cleared && game.blinkCount == 0); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				cleared |= background(right) == R.drawable.trans_button;
			}
			assertTrue(cleared);
			assertEquals(R.drawable.green_white, background(right));
			// The screen's own Next button, unlike the page's, needs no answer.
			tap(game.findViewById(R.id.nextbutton));
		}
		assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.wrong_selection));
		assertEquals("Score : 0 / 3", score());
	}

	@Test
	public void aSecondTapOnThePageCountsNothing() {
		Button right = option(true);
		Button wrong = option(false);
		tap(right);
		// After the first answer, taps on the same page change nothing: the score stays at one and
		// the wrong option never turns red.
		tap(wrong);
		tap(right);
		assertEquals("Score : 1 / 3", score());
		assertEquals(R.drawable.trans_button, background(wrong));
	}

	@Test
	public void theScreensNextTurnsThePageWithoutAnAnswer() {
		tap(game.findViewById(R.id.nextbutton));
		assertEquals(1, game.viewPager.getCurrentItem());
	}

	@Test
	public void replayStartsOverAndTheNextDialogShowsThatRoundsScore() {
		tap(option(true));
		// From page 0, three taps turn to pages 1 and 2, and the third ends the round on the score
		// dialog.
		for (int i = 0; i < 3; i++)
			tap(game.findViewById(R.id.nextbutton));
		assertEquals("You scored 1 out of 3.", message());
		// The positive button replays: the pager goes back to 0 and the score to zero, and the
		// next round's dialog counts only its own answers.
		tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(0, game.viewPager.getCurrentItem());
		assertEquals("Score : 0 / 3", score());
		for (int i = 0; i < 3; i++)
			tap(game.findViewById(R.id.nextbutton));
		assertEquals("You scored 0 out of 3.", message());
	}

	@Test
	public void homeInTheScoreDialogClosesTheGame() {
		for (int i = 0; i < 3; i++)
			tap(game.findViewById(R.id.nextbutton));
		// The negative button of the score dialog finishes the activity.
		tap(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertTrue(game.isFinishing());
	}

	@Test
	public void backAndThePagesHomeAskToQuitYesClosesNoStays() {
		game.onBackPressed();
		assertEquals(game.getString(R.string.confirm_quit), message());
		// No dismisses the quit dialog and keeps the game open.
		tap(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(dialog().isShowing());
		assertFalse(game.isFinishing());

		// The page's home button asks the same question again.
		tap(page().findViewById(R.id.home));
		assertTrue(dialog().isShowing());
		tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(game.isFinishing());
	}

	@Test
	public void theBannerIsAddedToTheAdHolderWhichShowsOnceItHasLoaded() {
		LinearLayout holder = (LinearLayout) game.findViewById(R.id.ad_holder);
		// Exactly one banner is added, and the holder is visible only because the AdView class
		// here posts onAdLoaded after loadAd.
		assertEquals(1, holder.getChildCount());
		assertTrue(holder.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, holder.getVisibility());
	}

	@Test
	public void theSeventhPageTurnShowsTheInterstitialAndANewOneIsRequested() {
		InterstitialAd first = game.interstitialAd;
		assertTrue(first.isLoaded());
		// Swipes back and forth between the first two pages.
		for (int i = 0; i < 6; i++)
			game.viewPager.setCurrentItem(i % 2 == 0 ? 1 : 0);
		// Six turns count up without showing the ad or replacing it.
		assertEquals(6, game.pagesSinceAd);
		assertSame(first, game.interstitialAd);
		// The seventh turn shows the ad, resets the count to 0 and puts a new InterstitialAd in
		// place.
		game.viewPager.setCurrentItem(1);
		assertEquals(0, game.pagesSinceAd);
		assertNotSame(first, game.interstitialAd);
		// Runs the new ad's posted load, so that it reports loaded.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.interstitialAd.isLoaded());
	}

	@Test
	public void quittingShowsTheInterstitialOnlyAfterAPageTurn() {
		InterstitialAd first = game.interstitialAd;
		game.onBackPressed();
		tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(game.isFinishing());
		// With no page turned, quitting neither shows the ad nor replaces it.
		assertSame(first, game.interstitialAd);

		// Builds a new menu and game, as @Before did.
		play();
		first = game.interstitialAd;
		tap(game.findViewById(R.id.nextbutton));
		game.onBackPressed();
		tap(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
		// After one page turn, quitting shows the ad, so the count is reset and the ad replaced.
		assertEquals(0, game.pagesSinceAd);
		assertNotSame(first, game.interstitialAd);
	}
}
