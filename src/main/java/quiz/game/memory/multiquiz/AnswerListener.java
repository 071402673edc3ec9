/*
 * Reacts to a question page's events on the game screen: a correct answer plays the matching
 * sound, adds one to the score, marks the choice green and refreshes the score text, while a wrong
 * one marks it red and blinks the right option. Home asks to quit.
 */
package quiz.game.memory.multiquiz;

import android.view.View;

import quiz.game.memory.multiquiz.view.QuestionListener;

class AnswerListener implements QuestionListener {
	final GamePlayActivity gamePlayActivity;

	AnswerListener(GamePlayActivity gameActivity) {
		this.gamePlayActivity = gameActivity;
	}

	@Override
	public void onHomeClick() {
		gamePlayActivity.showDialog(2);
	}

	@Override
	public void onAnswer(boolean correct, View userSelection, View correctView,
			Question question) {

		if (correct) {
			gamePlayActivity.playCorrectSound();
			gamePlayActivity.score++;
			userSelection.setBackgroundResource(R.drawable.green_white);
			gamePlayActivity.updateScore();
		} else {
			gamePlayActivity.playWrongSound();
			userSelection.setBackgroundResource(R.drawable.red_button);
			gamePlayActivity.startBlinking(correctView);
		}
	}

	@Override
	public void onNextClick() {

		int page_index = gamePlayActivity.viewPager.getCurrentItem();

		// With 10 questions, index 8 turns to index 9; at index 9 the result dialog opens instead.
		if (page_index + 1 < gamePlayActivity.questions.size()) {
			gamePlayActivity.viewPager.setCurrentItem(page_index + 1, true);
		} else {
			// Dropping the last round's dialog makes showDialog build one with this round's score.
			gamePlayActivity.removeDialog(1);
			gamePlayActivity.showDialog(1);
		}
	}
}
