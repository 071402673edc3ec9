// Stand-in for the ad service's SDK: no ad network is reached. Only what the app calls is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner that stays blank. Every request is filled, on the main thread after loadAd returns,
 * since the app sets its listener right after loadAd.
 */
public class AdView extends View {

	AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports a load, never onAdFailedToLoad, unlike the SDK, whose requests can fail.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.onAdLoaded();
		});
	}

	public void destroy() {
	}

	public void pause() {
	}

	public void resume() {
	}
}
