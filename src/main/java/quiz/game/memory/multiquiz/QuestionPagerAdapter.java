/*
 * Gives the game pager one inflated question page per question, each wired to the activity's
 * answer listener.
 */
package quiz.game.memory.multiquiz;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import quiz.game.memory.multiquiz.view.QuestionView;

class QuestionPagerAdapter extends PagerAdapter {
	final GamePlayActivity gamePlayActivity;

	QuestionPagerAdapter(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public int getCount() {
		// Follows the bank's list, which is complete by the time the pager is set up.
		return gamePlayActivity.questions.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page itself as its key, so an identity check is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// Inflated without a parent and then added to the pager by hand; the layout's root must be
		// a QuestionView or the cast fails.
		QuestionView qView = (QuestionView) gamePlayActivity.getLayoutInflater()
				.inflate(R.layout.question, null);
		qView.setQuestion(gamePlayActivity.questions.get(position));
		qView.listener = gamePlayActivity.answerListener;
		((ViewPager) container).addView(qView, 0);
		return qView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object obj) {
		container.removeView((View) obj);
	}
}
