/*
 * Host callbacks for toggling the ad banner and the splash image.
 */
package com.gartanix.blocksadventure;

public interface IActivityRequestHandler {
	
	void showAds(boolean show);
	void hideSplash(boolean hide);
}
