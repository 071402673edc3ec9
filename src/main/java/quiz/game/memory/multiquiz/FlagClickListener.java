/*
 * Starts a quiz from the "flags" asset folder when the main screen's flag button is clicked.
 */
package quiz.game.memory.multiquiz;

import android.view.View;

class FlagClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	FlagClickListener(MainActivity a) {
		this.mainActivity = a;
	}

	@Override
	public void onClick(View v) {
		mainActivity.startGame("flags");
	}
}
