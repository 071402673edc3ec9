package quiz.game.memory.multiquiz;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final GamePlayActivity gamePlayActivity;

	PageChangeListener(GamePlayActivity a) {
		this.gamePlayActivity = a;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Shows an interstitial once at least 7 pages were turned since the last one
		gamePlayActivity.pagesSinceAd++;
		// While no interstitial is ready the count keeps rising, so every later page turn tries
		// again.
		if (gamePlayActivity.pagesSinceAd >= 7) {
			gamePlayActivity.showInterstitialIfReady();
		}
	}
}
