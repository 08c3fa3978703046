/*
 * Holds world constants, the current state code and a listener for hit and coin events; a new
 * world starts in WORLD_STATE_RUNNING.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public class World {
	public interface WorldListener {
		public void hit();

		public void coin();
	}

	/**
	 * A shared static vector, so changing its components affects every user.
	 */
	public static final Vector2 gravity = new Vector2(0, -12);
	public static final float WORLD_WIDTH = 4096f;
	public static final float WORLD_HEIGHT = 480f;
	public static final int WORLD_STATE_RUNNING = 0;
	public static final int WORLD_STATE_NEXT_LEVEL = 1;
	public static final int WORLD_STATE_GAME_OVER = 2;

	public final WorldListener listener;

	public float heightSoFar;
	/**
	 * One of the WORLD_STATE_ constants: running, next level or game over.
	 */
	public int state;
	public float extendedShotTimer = 0;

	public World(WorldListener listener) {
		this.listener = listener;
		state = WORLD_STATE_RUNNING;
	}

	public void update(float deltaTime) {
	}

	private void updateDynamicGameObject(float deltaTime, List<?> dgoList) {
		int len = dgoList.size();
		for (int i = 0; i < len; i++) {
		}
	}
}
