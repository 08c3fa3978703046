// The start: runs MainActivity in its host (Robolectric, Host and the stand-ins in host/) and
// prints what the app shows, before and after a tap on the main menu's "quick game".
// Run it with: mvn -q test -Dtest=Launch
package com.gartanix.blocksadventure;

import android.view.View;

import com.gartanix.blocksadventure.core.Assets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Host host = new Host();
		host.run(1);
		report(host);
		host.tap(237, 400);
		host.run(3);
		report(host);
	}

	private static void report(Host host) {
		System.out.println("screen: " + host.screen().getClass().getSimpleName()
			+ ", banner " + (host.activity.adView.getVisibility() == View.VISIBLE ? "visible" : "hidden")
			+ ", splash " + (host.activity.imageView.getParent() != null ? "present" : "removed")
			+ ", music " + (Assets.gameMusic.isPlaying() ? "playing" : "stopped"));
	}
}
