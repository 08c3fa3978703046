/*
 * Base for the host-driven tests: each one first resets the game's static settings, then starts
 * the app through Host and reads or sets the screens' private fields by reflection.
 */
package com.gartanix.blocksadventure;

import com.badlogic.gdx.audio.Sound;
import com.gartanix.blocksadventure.core.Assets;
import com.gartanix.blocksadventure.core.GameManager;
import com.gartanix.blocksadventure.core.GameState;
import com.gartanix.blocksadventure.objects.Square;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host with a fresh process's settings, and reads the screens' state. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {
	protected Host host;

	@Before
	public void freshProcess() {
		// GameState's settings are static, so without this reset one test's choices would carry
		// into the next.
		GameState.MUSIC_ENABLED = true;
		GameState.SOUND_ENABLED = true;
		GameState.currentLevelEE = 1;
		GameState.highscoreQuickGameEE = 0;
		GameState.controlMode = 0;
	}

	protected Host start() {
		host = new Host();
		// Half a second is 10 frames at Host's 50 ms step.
		host.run(0.5f);
		return host;
	}

	/** Starts the app and opens a game from the menu, past its 2 s "get ready". */
	protected Object startGame(boolean adventure) {
		start();
		// Both menu taps share x 237: y 504 opens the level game and y 400 opens the quick game,
		// as mainMenuOpensGamesAndPopups asserts through gameType.
		host.tap(237, adventure ? 504 : 400);
		// 2.1 s is 42 frames, just past the 2 s wait.
		host.run(2.1f);
		return host.screen();
	}

	@SuppressWarnings("unchecked")
	protected static <T> T get(Object target, String name) {
		try {
			return (T)field(target.getClass(), name).get(target);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	protected static void set(Object target, String name, Object value) {
		try {
			field(target.getClass(), name).set(target, value);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Class<?> type, String name) {
		// getDeclaredField sees only one class's own fields, so the loop climbs the superclass
		// chain, which is how Game's screen is found from a subclass.
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Fills board row y with blocks, leaving the given columns empty. */
	protected static void fillRow(int y, int... holes) {
		// The board is 12 columns wide and keyed by "x_y" strings.
		for (int x = 0; x < 12; x++)
			GameManager.board.put(x + "_" + y, new Square(1, 1, 1, Assets.sRedRegion));
		for (int x : holes)
			GameManager.board.put(x + "_" + y, null);
	}

	/** A Sound that counts its plays. */
	protected static Sound countingSound(AtomicInteger plays) {
		return (Sound)Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class}, (self, method, args) -> {
			if (method.getName().equals("play")) plays.incrementAndGet();
			// play returns a long id, answered with 0; every other call gets null, which holds
			// only for methods that return an object or nothing.
			return method.getReturnType() == long.class ? 0L : null;
		});
	}
}
