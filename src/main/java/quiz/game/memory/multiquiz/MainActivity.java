/*
 * Sets up the category menu: each button gets the shared typeface and a listener that calls
 * startGame with its asset folder name. startGame empties the question bank, starts parsing that
 * folder's questions.json in the background and opens GamePlayActivity at once, which waits on the
 * loader itself. An interstitial is requested when the menu is built and shown, if loaded, when
 * the menu is destroyed.
 */
package quiz.game.memory.multiquiz;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

	public InterstitialAd interstitialAd;

	private void setupButtons() {
		// The menu starts with an empty bank; this call also creates the bank's single instance on
		// the UI thread before any loader runs.
		QuestionBank.clearQuestions();

		TextView sloganView = findViewById(R.id.slogan);
		sloganView.setTypeface(Typeface.createFromAsset(getAssets(),
				"UbuntuTitling-Bold.ttf"));

		loadInterstitialAd();

		Button button;
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"whitrabt.ttf");

		button = findViewById(R.id.quiz_celebrity);
		button.setTypeface(typeface);
		button.setOnClickListener(new CelebrityClickListener(this));

		button = findViewById(R.id.quiz_emoji);
		button.setTypeface(typeface);
		button.setOnClickListener(new EmojiClickListener(this));

		button = findViewById(R.id.quiz_fb_players);
		button.setTypeface(typeface);
		button.setOnClickListener(new FbPlayersClickListener(this));

		button = findViewById(R.id.quiz_fb_club);
		button.setTypeface(typeface);
		button.setOnClickListener(new FbClubClickListener(this));

		button = findViewById(R.id.quiz_flag);
		button.setTypeface(typeface);
		button.setOnClickListener(new FlagClickListener(this));

		button = findViewById(R.id.quiz_logo);
		button.setTypeface(typeface);
		button.setOnClickListener(new LogoClickListener(this));

		button = findViewById(R.id.quiz_place);
		button.setTypeface(typeface);
		button.setOnClickListener(new PlaceClickListener(this));
	}

	/**
	 * Clears the previous category and starts parsing on a background thread. It opens the game
	 * without waiting; GamePlayActivity waits for the list to be filled.
	 */
	final void startGame(String folder) {
		// The loader only appends, so clearing first keeps the previous category's questions out
		// of the new round.
		QuestionBank.clearQuestions();
		QuestionBank.startLoading(this, folder);
		// The folder travels as an extra, while GamePlayActivity's setup reads its questions from
		// the bank.
		Intent intent = new Intent(this, GamePlayActivity.class);
		intent.putExtra("folder", folder);
		startActivity(intent);
	}

	private void loadInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.activity_main);
		setupButtons();
	}

	@Override
	protected void onDestroy() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		super.onDestroy();
	}
}
