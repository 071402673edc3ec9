/*
 * Closes the game screen from the result dialog's home button, without the interstitial check that
 * the quit confirmation makes.
 */
package quiz.game.memory.multiquiz;

import android.content.DialogInterface;

class QuitClickListener implements DialogInterface.OnClickListener {

	final GamePlayActivity gamePlayActivity;

	QuitClickListener(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		gamePlayActivity.finish();
	}
}
