/*
 * Runs one quiz round: it waits for the background loader, shuffles the loaded questions and shows
 * one per page in a ViewPager, while the listener classes update the score, blink the correct
 * option and move between pages. Package-private fields such as score, pagesSinceAd and the blink
 * state are shared with those listeners rather than passed as arguments. Dialog 1 reports the
 * final score with replay and home buttons, and dialog 2 asks to confirm quitting. Banner and
 * interstitial ads are requested at setup, and the banner is paused, resumed and destroyed with
 * the activity.
 */
package quiz.game.memory.multiquiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import quiz.game.memory.multiquiz.view.QuestionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

public class GamePlayActivity extends Activity {

	/**
	 * Correct answers this round; AnswerListener raises it and resetQuiz sets it back to zero.
	 */
	int score = 0;

	TextView scoreView;
	Button nextButton;
	LinearLayout adHolder;

	ViewPager viewPager;
	ArrayList<Question> questions;
	QuestionPagerAdapter adapter;
	QuestionListener answerListener;

	AdView adView;
	public InterstitialAd interstitialAd;
	/**
	 * Pages turned since an interstitial last showed; PageChangeListener raises it and
	 * showInterstitialIfReady zeroes it only after a show.
	 */
	int pagesSinceAd = 0;

	View blinkingView;
	Timer blinkTimer;
	/**
	 * Blink state that BlinkRunnable reads and writes on the UI thread: the view to flash, the
	 * timer driving it and the step count from 0 to 4.
	 */
	int blinkCount = 0;

	SoundPool soundPool;
	int correctSoundId;
	int wrongSoundId;

	private void setupViews() {
		// Up to five sounds can play at once; each load returns the id that the play methods pass
		// back.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		correctSoundId = soundPool.load(this, R.raw.correct, 1);
		wrongSoundId = soundPool.load(this, R.raw.wrong_selection, 1);

		nextButton = findViewById(R.id.nextbutton);
		scoreView = findViewById(R.id.score_view);

		nextButton.setOnClickListener(new NextClickListener(this));

		viewPager = findViewById(R.id.question_pager);
		// This is the bank's own list, not a copy; it is read only after the loader thread has
		// finished, so the shuffle, the page count and the score's total see every question.
		QuestionBank.waitForLoading();
		questions = QuestionBank.getInstance().getQuestions();
		adapter = new QuestionPagerAdapter(this);
		viewPager.setAdapter(adapter);
		// The shuffle reorders the bank's list in place, so each creation of this activity gets a
		// new order.
		long seed = System.nanoTime();
		Collections.shuffle(questions, new Random(seed));
		Collections.shuffle(questions, new Random(seed));

		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		answerListener = new AnswerListener(this);

		adHolder = findViewById(R.id.ad_holder);

		updateScore();
		loadInterstitialAd();
		loadBannerAd();
	}

	/**
	 * Cancels any running blink so only one timer drives blinkingView, then ticks at once and
	 * every 250 ms after; five ticks take about one second.
	 */
	final void startBlinking(View view) {
		if (blinkTimer != null) {
			blinkTimer.cancel();
		}
		BlinkTask task = new BlinkTask(this);
		blinkingView = view;
		blinkTimer = new Timer();
		blinkTimer.schedule(task, 0, 250);
	}

	/**
	 * Replays the same order from the first page without reshuffling; returning from another page
	 * also counts as one turn in pagesSinceAd.
	 */
	final void resetQuiz() {
		viewPager.setCurrentItem(0);
		score = 0;
		updateScore();
	}

	/**
	 * With 3 right out of 10 questions, the text is the score label followed by " : 3 / 10".
	 */
	final void updateScore() {
		scoreView.setText(getString(R.string.score) + " : " + score + " / "
				+ questions.size());
	}

	/**
	 * Does nothing while no ad has loaded, so pagesSinceAd keeps growing and each later page turn
	 * past seven tries again.
	 */
	final void showInterstitialIfReady() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			pagesSinceAd = 0;
		}
	}

	/**
	 * Replaces the interstitial with a new one and requests it; GameAdListener calls this again
	 * after each close or failed load.
	 */
	final void loadInterstitialAd() {
		interstitialAd = null;
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new GameAdListener(this));
	}

	/**
	 * Empties the holder so it carries only this banner; AdHolderListener makes the holder visible
	 * once the banner loads.
	 */
	private void loadBannerAd() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		adHolder.removeAllViews();
		adHolder.addView(adView);
		adView.loadAd(adRequest);
		adView.setAdListener(new AdHolderListener(this));
	}

	final void playWrongSound() {
		// Left and right volume 1, priority 0, no loop, normal playback rate.
		soundPool.play(wrongSoundId, 1, 1, 0, 0, 1);
	}

	final void playCorrectSound() {
		soundPool.play(correctSoundId, 1, 1, 0, 0, 1);
	}

	/**
	 * Back asks for confirmation through dialog 2 instead of leaving straight away.
	 */
	@Override
	public void onBackPressed() {
		showDialog(2);
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.activity_gameplay);
		setupViews();
	}

	/**
	 * showDialog calls this only when no dialog is cached for the id, which is why AnswerListener
	 * removes dialog 1 before showing it; dialog 2 has fixed text and can be reused.
	 */
	@Deprecated
	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dlg;
		switch (id) {
		case 1:
			// The two messages take the correct count and the question count, for example 7 and
			// 10.
			String message_1 = String.format(getString(R.string.score_message),
					score);
			String message_2 = String.format(
					getString(R.string.score_message_2), questions.size());
			dlg = new AlertDialog.Builder(this)
					.setTitle(getString(R.string.quiz_over))
					.setMessage(message_1 + " " + message_2)
					.setPositiveButton(getString(R.string.replay),
							new ReplayClickListener(this))
					.setNegativeButton(getString(R.string.home),
							new QuitClickListener(this)).create();
			break;
		case 2:
			// The no button has no listener, so it only closes the dialog.
			dlg = new AlertDialog.Builder(this)
					.setMessage(getString(R.string.confirm_quit))
					.setTitle(R.string.confirm_quit_title)
					.setPositiveButton(android.R.string.yes,
							new ConfirmQuitListener(this))
					.setNegativeButton(android.R.string.no, null).create();
			break;
		default:
			dlg = super.onCreateDialog(id);
		}

		return dlg;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The pool is released here, so the play methods must not be reached after this point.
		soundPool.release();
		if (adView != null)
			adView.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null)
			adView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
	}
}
