// Stand-in for Google Mobile Ads' AdSize (not served here; an ad service is not rebuilt).
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * No 320x50 size, unlike the real BANNER.
	 */
	public static final AdSize BANNER = new AdSize();
}
