/*
 * The constructor only keeps the activity's request handler; create() then loads every asset first
 * and opens the main menu, handing it this game and that handler.
 */
package com.gartanix.blocksadventure;

import com.gartanix.blocksadventure.core.Assets;
import com.gartanix.blocksadventure.core.Game;
import com.gartanix.blocksadventure.screen.MainMenuScreen;

/**
 * The libGDX application: loads every asset once the GL context exists, then opens the main menu
 * with the activity's handler for the banner and the splash.
 */
public class Blocks extends Game {
	IActivityRequestHandler admobHandler;

	public Blocks(IActivityRequestHandler _admobHandler) {
		admobHandler = _admobHandler;
	}

	@Override
	public void create() {
		Assets.load();
		setScreen(new MainMenuScreen(this, admobHandler));
	}
}
