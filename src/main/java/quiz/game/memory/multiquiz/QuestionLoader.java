/*
 * Thread body that parses one folder's questions into the bank, e.g. "emoji/questions.json" for
 * folder "emoji".
 */
package quiz.game.memory.multiquiz;

import android.content.Context;

final class QuestionLoader implements Runnable {

	final Context c;
	final String folder;

	QuestionLoader(Context c, String folder) {
		this.c = c;
		this.folder = folder;
	}

	@Override
	public void run() {
		QuestionBank.parseQuestions(c, folder + "/questions.json", folder);
	}

}
