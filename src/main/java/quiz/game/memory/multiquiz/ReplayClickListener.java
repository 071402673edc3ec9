/*
 * Restarts the round from the result dialog's replay button: back to the first page with the score
 * at zero.
 */
package quiz.game.memory.multiquiz;

import android.content.DialogInterface;

class ReplayClickListener implements DialogInterface.OnClickListener {

	final GamePlayActivity gamePlayActivity;

	ReplayClickListener(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		gamePlayActivity.resetQuiz();
	}
}
