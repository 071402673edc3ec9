// Stand-in for the ad service's SDK: no ad network is reached. Only what the app calls is here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad that stays blank. Every request is filled, on the main thread after loadAd
 * returns; showing it shows nothing and reports it closed at once.
 */
public class InterstitialAd {

	AdListener listener;
	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null)
				listener.onAdLoaded();
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Calls onAdClosed at once and displays nothing; the SDK reports closing only after dismissal.
	 */
	public void show() {
		if (listener != null)
			listener.onAdClosed();
	}
}
