/*
 * Callback contract a question screen uses to report answers, Next taps and Home taps.
 */
package quiz.game.memory.multiquiz.view;

import android.view.View;

import quiz.game.memory.multiquiz.Question;

public interface QuestionListener {
	void onAnswer(boolean isCorrect, View answerView, View correctButton, Question question);
	void onNextClick();
	void onHomeClick();
}
