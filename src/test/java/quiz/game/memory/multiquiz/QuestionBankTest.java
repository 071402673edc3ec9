/*
 * Runs the loader directly on the test thread against the bad asset folder. It checks that the
 * bank keeps only the entries read before the malformed one, and that the loading flag ends
 * cleared.
 */
package quiz.game.memory.multiquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

	@Test
	public void anEntryMissingAKeyEndsTheLoopAndKeepsTheEntriesBeforeIt() {
		QuestionBank.clearQuestions();
		// The second of the three entries in the test asset bad/questions.json has no option4.
		new QuestionLoader(RuntimeEnvironment.getApplication(), "bad").run();
		List<Question> questions = QuestionBank.getInstance().getQuestions();
		assertEquals(1, questions.size());
		Question q = questions.get(0);
		assertEquals("bad/q1", q.imagePath);
		assertEquals("A", q.answer);
		assertEquals("Four", q.option4);
		assertFalse(QuestionBank.loading);
	}
}
