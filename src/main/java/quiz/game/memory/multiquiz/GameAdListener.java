/*
 * Requests a fresh interstitial whenever the current one is closed or fails to load, so the game
 * screen keeps one in preparation.
 */
package quiz.game.memory.multiquiz;

import com.google.android.gms.ads.AdListener;

class GameAdListener extends AdListener {

	final GamePlayActivity gamePlayActivity;

	GameAdListener(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public void onAdClosed() {
		gamePlayActivity.loadInterstitialAd();
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		gamePlayActivity.loadInterstitialAd();
		super.onAdFailedToLoad(errorCode);
	}
}
