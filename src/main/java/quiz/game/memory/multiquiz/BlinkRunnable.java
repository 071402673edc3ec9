/*
 * Runs one blink step on the UI thread, switching the game screen's blinking view between the
 * green_white and trans_button backgrounds by the parity of the shared count.
 */
package quiz.game.memory.multiquiz;

class BlinkRunnable implements Runnable {

	final BlinkTask blinkTask;

	BlinkRunnable(BlinkTask task) {
		this.blinkTask = task;
	}

	@Override
	public void run() {
		if (blinkTask.gamePlayActivity.blinkingView != null) {
			if (blinkTask.gamePlayActivity.blinkCount % 2 == 0) {
				blinkTask.gamePlayActivity.blinkingView
						.setBackgroundResource(R.drawable.green_white);
			} else {
				blinkTask.gamePlayActivity.blinkingView
						.setBackgroundResource(R.drawable.trans_button);
			}
		}

		blinkTask.gamePlayActivity.blinkCount++;
		// Five steps run, counts 0 to 4: green, clear, green, clear, green, so the right option is
		// left green; the count then resets for the next blink.
		if (blinkTask.gamePlayActivity.blinkCount == 5) {
			blinkTask.gamePlayActivity.blinkCount = 0;
			blinkTask.gamePlayActivity.blinkTimer.cancel();
		}
	}

}
