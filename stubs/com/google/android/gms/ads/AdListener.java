// Stand-in for the ad service's SDK: no ad network is reached. Only what the app calls is here.
package com.google.android.gms.ads;

/**
 * Ad events, empty for the app's listeners to override.
 */
public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
