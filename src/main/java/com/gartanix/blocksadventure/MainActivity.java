/*
 * Runs the libGDX game in a fullscreen activity and layers an AdMob banner and a centered splash
 * image over the game view in one RelativeLayout. showAds and hideSplash only queue handler
 * messages, so the view changes happen on the thread that owns the views. The banner starts
 * hidden, and the splash stays until a HIDE_SPLASH message removes it.
 */
package com.gartanix.blocksadventure;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AndroidApplication  implements IActivityRequestHandler {
	RelativeLayout layout;
	protected AdView adView;

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private final int SHOW_SPLASH = 2;
	private final int HIDE_SPLASH = 3;
	ImageView imageView;

	
	/**
	 * A no-argument Handler runs its messages on the thread that created it, and the activity is
	 * created on the main thread, where views may be changed.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_ADS: {
				adView.setVisibility(View.VISIBLE);
				break;
			}
			case HIDE_ADS: {
				adView.setVisibility(View.GONE);
				break;
			}
			case HIDE_SPLASH: {
				layout.removeView(imageView);
				break;
			}
			}
		}
	};

	/**
	 * Can be called from any thread because it only queues a message; GONE also frees the space
	 * the banner takes in the layout.
	 */
	public void showAds(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}
	
	public void hideSplash(boolean hide) {
		handler.sendEmptyMessage(hide ? HIDE_SPLASH: SHOW_SPLASH);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);

		// create the layout
		layout = new RelativeLayout(this);

		// hide the title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The window feature and flags are set before setContentView at the end of onCreate, which
		// Android requires for requestWindowFeature.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// fullscreen
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// libGDX view
		View gameView = initializeForView(new Blocks(this), false);

		// add AdMob
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adView.setAdSize(AdSize.BANNER);
		// build the adview
		AdRequest adRequest = new AdRequest.Builder().build();

		// request an ad
		adView.loadAd(adRequest);

		// initially hide Ads
		adView.setVisibility(View.GONE);

		// add libGDX view
		layout.addView(gameView);

		// add Admob view
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// Added after the game view, so the banner draws above it, pinned to the top center.
		layout.addView(adView, adParams);
		
		// add Splash
				RelativeLayout.LayoutParams splashParams = new RelativeLayout.LayoutParams(getPixels(220), getPixels(220));
				splashParams.addRule(RelativeLayout.CENTER_VERTICAL);
				splashParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				imageView = new ImageView(this);
				imageView.setImageResource(R.drawable.dodo2);
				// Added last, so the splash covers both the game and the banner.
				layout.addView(imageView, splashParams);

		// use the layout
		setContentView(layout);
	}
	
	 /**
	  * Converts density-independent pixels to device pixels and truncates, e.g. 220 dp at density
	  * 1.5 gives 330.
	  */
	 private int getPixels(int dipValue)   
	    {
	        Resources r = getResources();
	        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, r.getDisplayMetrics());
	    }


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Only the first press of Back closes the activity; repeats from holding the key go to the
		// default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			this.finish();
			result = true;
		}

		else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
