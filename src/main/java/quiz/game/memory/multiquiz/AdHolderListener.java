/*
 * Makes the game screen's banner holder visible once its banner has loaded, then lets the base
 * AdListener run its own handling.
 */
package quiz.game.memory.multiquiz;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdHolderListener extends AdListener {

	final GamePlayActivity gamePlayActivity;

	AdHolderListener(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public void onAdLoaded() {
		gamePlayActivity.adHolder.setVisibility(View.VISIBLE);
		super.onAdLoaded();
	}
}
