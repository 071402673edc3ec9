/*
 * Keeps one shared, growing list of questions for the current category. startLoading parses a
 * folder's questions.json on a new thread that appends each entry to the list, and waitForLoading
 * blocks until that thread ends. clearQuestions empties the same list, which GamePlayActivity
 * holds by reference.
 */
package quiz.game.memory.multiquiz;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBank {
	/**
	 * True only while parseQuestions is running.
	 */
	public static boolean loading = false;
	private ArrayList<Question> questions;
	private static QuestionBank instance;
	private static Thread loader;

	private QuestionBank() {
		questions = new ArrayList<>();
	}

	public static QuestionBank getInstance() {
		if (instance == null) {
			instance = new QuestionBank();
		}
		return instance;
	}

	public static void startLoading(Context c, String folder) {
		loader = new Thread(new QuestionLoader(c, folder));
		loader.start();
	}

	public static void waitForLoading() {
		// Readers take the list only once the loader has added every question.
		if (loader != null) {
			// Returns at once if no load was ever started; an interrupt ends the wait early and
			// the thread's interrupt flag is set again.
			try {
				loader.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	public static void parseQuestions(Context c, String fileName, String folder) {

		instance = QuestionBank.getInstance();
		loading = true;
		String in = AssetReader.readAssetFile(c, fileName);

		try {
			// A missing key in any entry throws and stops the loop there; entries added before it
			// stay in the list.
			JSONArray questionsArray = new JSONArray(in);
			for (int i = 0; i < questionsArray.length(); i++) {
				JSONObject json = questionsArray.getJSONObject(i);
				if (json != null) {
					Question q = new Question();
					q.answer = json.getString("answer");
					// With folder "flags" and image "x.png" the path becomes "flags/x.png".
					q.imagePath = folder + "/" + json.getString("image");
					q.option1 = json.getString("option1");
					q.option2 = json.getString("option2");
					q.option3 = json.getString("option3");
					q.option4 = json.getString("option4");

					instance.questions.add(q);
				}
			}
		} catch (JSONException exc) {
			Log.d("ABCD", exc.getMessage());
			exc.printStackTrace();
		}

		// Reached after a full parse or a JSON error alike.
		loading = false;
	}

	public static void clearQuestions() {
		QuestionBank.getInstance();
		instance.questions.clear();
	}

	public ArrayList<Question> getQuestions() {
		return questions;
	}
}
