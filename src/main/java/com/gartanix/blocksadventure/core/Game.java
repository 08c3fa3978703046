/*
 * Drives one current screen from libGDX's callbacks: render reads the frame delta once and hands
 * the same value to update, then present, while pause, resume and dispose pass straight through,
 * so a screen must be set before the first render.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.gartanix.blocksadventure.screen.Screen;

/**
 * Runs the current screen: update then present every frame with the frame's delta time, and
 * passes pause, resume and dispose on to it.
 */
public abstract class Game implements ApplicationListener {
	Screen screen;

	/**
	 * Pauses and disposes the current screen, if any, before the new one takes its place.
	 */
	public void setScreen(Screen screen) {
		if (this.screen != null) {
			this.screen.pause();
			this.screen.dispose();
		}
		// The incoming screen gets no resume call here.
		this.screen = screen;
	}

	@Override
	public void render() {
		float deltaTime = Gdx.graphics.getDeltaTime();
		screen.update(deltaTime);
		screen.present(deltaTime);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
		screen.pause();
	}

	@Override
	public void resume() {
		screen.resume();
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
}
