// Stand-in for the ad service's SDK: no ad network is reached. Only what the app calls is here.
package com.google.android.gms.ads;

/**
 * This stub holds no dimensions, unlike the SDK's 320 by 50 dp BANNER.
 */
public class AdSize {

	/** The banner size. */
	public static final AdSize BANNER = new AdSize();
}
