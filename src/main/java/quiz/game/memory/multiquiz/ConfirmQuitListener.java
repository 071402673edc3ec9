/*
 * Closes the game screen once quitting is confirmed, then shows an interstitial if one is loaded
 * and a page was turned since the last.
 */
package quiz.game.memory.multiquiz;

import android.content.DialogInterface;

class ConfirmQuitListener implements DialogInterface.OnClickListener {

	final GamePlayActivity gamePlayActivity;

	ConfirmQuitListener(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		gamePlayActivity.finish();
		if (gamePlayActivity.pagesSinceAd > 0)
			gamePlayActivity.showInterstitialIfReady();
	}
}
