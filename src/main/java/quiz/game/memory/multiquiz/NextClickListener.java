package quiz.game.memory.multiquiz;

import android.view.View;

/**
 * Attached to the next button by GamePlayActivity.setupViews.
 */
class NextClickListener implements View.OnClickListener {

	final GamePlayActivity gamePlayActivity;

	NextClickListener(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public void onClick(View v) {
		// Works as the page's Next, but without waiting for an answer.
		gamePlayActivity.answerListener.onNextClick();
	}
}
