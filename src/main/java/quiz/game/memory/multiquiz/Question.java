/*
 * One quiz entry: image asset path, four option texts and the answer.
 */
package quiz.game.memory.multiquiz;

public class Question {
	public String imagePath, option1, option2, option3, option4, answer;
}
