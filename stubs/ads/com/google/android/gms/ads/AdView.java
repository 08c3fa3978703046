// Stand-in for Google Mobile Ads' AdView (not served here; an ad service is not rebuilt).
// A plain View that never loads or shows an ad; MainActivity only shows and hides it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Loads nothing, unlike the real AdView.
	 */
	public void loadAd(AdRequest request) {
	}
}
