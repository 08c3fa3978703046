/*
 * Drives the whole app through Host as a player would, with taps at camera points, key events and
 * time advanced frame by frame, then checks screens, popups, board cells, saved preferences,
 * sounds and the banner. Pieces are placed straight into a running game by reflection so that each
 * rule is met at a known cell. Popup numbers and tap points are the app's own and are pinned down
 * by what each tap leads to.
 */
package com.gartanix.blocksadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.gartanix.blocksadventure.core.Assets;
import com.gartanix.blocksadventure.core.GameManager;
import com.gartanix.blocksadventure.core.GameState;
import com.gartanix.blocksadventure.objects.Shape;
import com.gartanix.blocksadventure.objects.ShapeBomb;
import com.gartanix.blocksadventure.objects.ShapeCube;
import com.gartanix.blocksadventure.objects.ShapeI;
import com.gartanix.blocksadventure.objects.Square;
import com.gartanix.blocksadventure.screen.GameScreen;
import com.gartanix.blocksadventure.screen.MainMenuScreen;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** One test for each job in the player's list, run from MainActivity as the player runs it. */
public class JobsTest extends HostTest {

	/**
	 * The same private preferences file that the app writes, so saved values can be read back.
	 */
	private SharedPreferences prefs() {
		return host.activity.getSharedPreferences("blocksadventure", Context.MODE_PRIVATE);
	}

	private int popup() {
		// Reads the current screen's activePopup; 0 is what the tests see once every popup is
		// closed.
		return get(host.screen(), "activePopup");
	}

	/** Puts a new piece at (x, y), due to fall on the next frame. */
	private Shape place(Object game, Shape shape, int x, int y) {
		// With currentLevelTimer at 0 the next frame moves the piece down one row, as the buttons
		// test shows going from y 10 to 9.
		shape.position.set(x, y);
		set(game, "currentShape", shape);
		set(game, "currentLevelTimer", 0f);
		return shape;
	}

	@Test
	public void startLoadsAssetsOpensMenuAndRemovesSplash() throws Exception {
		start();
		// After start every public static field of Assets must be set, apart from the names this
		// pattern matches whole.
		for (Field f : Assets.class.getFields())
			if (!f.getName().matches("bgBlack|background|topbarRegion|iconHint|ringStarsSound|popup(LevelComplete|LevelStart|QuitLevel|RestartGame)Region"))
				assertNotNull(f.getName(), f.get(null));
		assertTrue(host.screen() instanceof MainMenuScreen);
		assertTrue(Assets.gameMusic.isPlaying());
		assertTrue(prefs().getBoolean("ready", false));
		// After start the banner is hidden but still in the layout, and the splash view has been
		// detached.
		assertEquals(View.GONE, host.activity.adView.getVisibility());
		assertNull(host.activity.imageView.getParent());
		assertSame(host.activity.layout, host.activity.adView.getParent());
	}

	@Test
	public void enteringAGameShowsTheBannerAndTheMenuHidesIt() {
		startGame(false);
		assertEquals(View.VISIBLE, host.activity.adView.getVisibility());
		// These two taps, (35, 679) then (170, 275), leave a running game for the main menu;
		// several tests below rely on them.
		host.tap(35, 679);
		host.tap(170, 275);
		assertTrue(host.screen() instanceof MainMenuScreen);
		assertEquals(View.GONE, host.activity.adView.getVisibility());
	}

	@Test
	public void firstBackPressFinishesButARepeatDoesNot() {
		start();
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// A repeat count of 1 marks an auto-repeated press, which must leave the activity running;
		// only the plain press with count 0 finishes it.
		host.activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(down, 0, 1));
		assertFalse(host.activity.isFinishing());
		host.activity.dispatchKeyEvent(down);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void mainMenuOpensGamesAndPopups() {
		start();
		Object menu = host.screen();
		// A tap where no control sits keeps the same screen and opens no popup.
		host.tap(20, 790);
		assertSame(menu, host.screen());
		assertEquals(0, popup());
		host.tap(237, 260);
		assertEquals(2, popup());
		host.tap(250, 90);
		host.tap(335, 105);
		assertEquals(1, popup());
		// Each popup number is asserted right after the tap that opens it, e.g. (355, 56) goes
		// from popup 1 to 11 and (135, 56) back to 1.
		host.tap(355, 56);
		assertEquals(11, popup());
		host.tap(135, 56);
		assertEquals(1, popup());
		host.tap(355, 56);
		host.tap(355, 56);
		host.tap(145, 105);
		assertEquals(3, popup());
		host.tap(314, 275);
		assertEquals(0, popup());
		host.tap(237, 504);
		// The level game's gameType is GAME_EE, the quick game's GAME_QG.
		assertEquals(MainMenuScreen.GAME_EE, (int)get(host.screen(), "gameType"));
		host.run(2.1f);
		host.tap(35, 679);
		host.tap(170, 275);
		host.tap(237, 400);
		assertEquals(MainMenuScreen.GAME_QG, (int)get(host.screen(), "gameType"));
	}

	@Test
	public void quitYesExitsTheApp() {
		start();
		host.tap(145, 105);
		host.tap(170, 275);
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void settingsAreSavedAndReadBackOnTheNextStart() {
		// Level 4 is held in memory before start; the reset confirmed below must store level 1,
		// which the restart reads back.
		GameState.currentLevelEE = 4;
		start();
		host.tap(237, 260);
		host.tap(305, 566);
		// (305, 566) in popup 2 stops the music at once; (305, 470) and (335, 370) switch sound
		// off and set control mode 1, both read back after the restart.
		assertFalse(Assets.gameMusic.isPlaying());
		host.tap(305, 470);
		host.tap(335, 370);
		host.tap(240, 234);
		// (240, 234) first asks with popup 21; (314, 275) declines and keeps level 4, while (170,
		// 275) confirms and returns to popup 2.
		assertEquals(21, popup());
		host.tap(314, 275);
		assertEquals(4, GameState.currentLevelEE);
		host.tap(240, 234);
		host.tap(170, 275);
		assertEquals(2, popup());
		host.tap(250, 90);
		assertEquals(0, popup());

		// freshProcess puts the statics back to their defaults and level 9 is then set, so every
		// value asserted below can only come from the saved preferences: 1 rather than 9 shows the
		// reset was stored.
		freshProcess();
		GameState.currentLevelEE = 9;
		start();
		assertFalse(GameState.MUSIC_ENABLED);
		assertFalse(GameState.SOUND_ENABLED);
		assertEquals(1, GameState.controlMode);
		assertEquals(1, GameState.currentLevelEE);
		assertFalse(Assets.gameMusic.isPlaying());
	}

	@Test
	public void buttonsMoveRotateAndDropAndAFullRowClears() {
		Object game = startGame(false);
		Shape cube = place(game, new ShapeCube(5, 10, 1), 5, 10);
		// The timer is at 0, so this frame moves the cube from y 10 to 9.
		host.frame();
		assertEquals(9, cube.position.y, 0);
		// 10 frames (0.5 s) bring no fall but 3 more (0.65 s in all) do, so the fall interval here
		// lies above 0.5 s and at most 0.65 s.
		host.run(0.5f);
		assertEquals(9, cube.position.y, 0);
		host.run(0.15f);
		assertEquals(8, cube.position.y, 0);
		// Button row at y 65 in control mode 0: x 55 moves left, x 425 right, x 315 down one row,
		// x 165 rotates.
		host.tap(55, 65);
		assertEquals(4, cube.position.x, 0);
		host.tap(425, 65);
		host.tap(425, 65);
		assertEquals(6, cube.position.x, 0);
		host.tap(315, 65);
		assertEquals(7, cube.position.y, 0);
		Shape bar = place(game, new ShapeI(5, 10, 1), 5, 10);
		host.tap(165, 65);
		assertSame(bar.pos2, bar.currentRotation);

		// Once the cube lands on the floor in one frame, the first queued piece must become
		// current and the queue's head is refilled.
		Shape next = ((List<Shape>)get(game, "shapesQueue")).get(0);
		place(game, new ShapeCube(5, 0, 1), 5, 0);
		host.frame();
		assertSame(next, get(game, "currentShape"));
		assertNotNull(((List<Shape>)get(game, "shapesQueue")).get(0));

		AtomicInteger rowSounds = new AtomicInteger();
		Assets.rowCompleteSound = countingSound(rowSounds);
		// The board is reset with initLevels before cells are written; the null checks below count
		// on no earlier blocks.
		GameManager.initLevels();
		fillRow(0, 3, 4);
		// One block above row 0 at column 7, to show that rows above a cleared row drop by one.
		GameManager.board.put("7_1", GameManager.board.get("0_0"));
		// The cube fills 3_0, 4_0, 3_1 and 4_1; row 0 becomes full and is cleared, so 7_1 drops to
		// 7_0, 3_1 to 3_0, and 0_0 and 3_1 end up empty.
		place(game, new ShapeCube(3, 0, 1), 3, 0);
		host.frame();
		assertEquals(1, rowSounds.get());
		// Holds only when totalClearedRows is 1: one row cleared.
		assertEquals(5, 5 * (int)get(game, "totalClearedRows"));
		assertNotNull(GameManager.board.get("7_0"));
		assertNotNull(GameManager.board.get("3_0"));
		assertNull(GameManager.board.get("0_0"));
		assertNull(GameManager.board.get("3_1"));
	}

	@Test
	public void swipesMoveAndDropAndRotateSitsLeft() {
		// In control mode 1 the screen takes swipes and the (55, 65) button rotates, where in mode
		// 0 it moves left.
		GameState.controlMode = 1;
		Object game = startGame(false);
		Shape bar = place(game, new ShapeI(5, 10, 1), 5, 10);
		host.frame();
		set(game, "currentLevelTimer", 5f);
		// currentLevelTimer at 5 keeps the bar from falling by itself, so every move below comes
		// from a swipe: 30 px right gives x 6, back to 240 gives x 5, 30 px down takes y from 9 to
		// 8.
		host.touch(MotionEvent.ACTION_DOWN, 240, 400);
		host.frame();
		host.touch(MotionEvent.ACTION_MOVE, 270, 400);
		host.frame();
		assertEquals(6, bar.position.x, 0);
		host.touch(MotionEvent.ACTION_MOVE, 240, 400);
		host.frame();
		assertEquals(5, bar.position.x, 0);
		host.touch(MotionEvent.ACTION_MOVE, 240, 370);
		host.frame();
		assertEquals(8, bar.position.y, 0);
		host.touch(MotionEvent.ACTION_UP, 240, 370);
		host.frame();
		host.tap(55, 65);
		assertSame(bar.pos2, bar.currentRotation);
	}

	@Test
	public void levelGameRaisesRowsAndClearingTheLastRowOpensTheNextLevel() {
		GameState.currentLevelEE = 2;
		Object game = startGame(true);
		// Level 2 starts with 23 rows to clear and a 19 s base time for rising rows; level 3,
		// opened below, starts with 26, three more.
		assertEquals(23, (int)get(game, "remainingRows"));
		assertEquals(19f, (float)get(game, "nextStaticRowBaseTime"), 0);
		GameManager.initLevels();
		place(game, new ShapeCube(5, 12, 1), 5, 12);
		set(game, "currentLevelTimer", 100f);
		// A timer of 100 holds the cube still; row 0 is still empty at 16.5 s and holds 1 to 11
		// blocks half a second later, so a rising row arrives in that window.
		host.run(16.5f);
		assertNull(GameManager.board.get("0_0"));
		host.run(0.5f);
		int blocks = 0;
		for (int x = 0; x < 12; x++)
			if (GameManager.board.get(x + "_0") != null) blocks++;
		assertTrue(blocks > 0 && blocks < 12);

		GameManager.initLevels();
		set(game, "remainingRows", 1);
		// With one row left, clearing row 0 ends the level: popup 3 shows, and level 3 is both set
		// in memory and saved.
		fillRow(0, 5, 6);
		place(game, new ShapeCube(5, 0, 1), 5, 0);
		host.frame();
		assertEquals(3, popup());
		assertEquals(3, GameState.currentLevelEE);
		assertEquals(3, prefs().getInt("currentLevelEE", 0));
		// (321, 345) on popup 3 opens the next level as a new screen.
		host.tap(321, 345);
		assertEquals(26, (int)get(host.screen(), "remainingRows"));
	}

	@Test
	public void quickGameScoreSavesTheHighScore() {
		// One cleared row in a quick game is worth 5 points, which beats the high score of 0 and
		// is saved.
		GameState.highscoreQuickGameEE = 0;
		Object game = startGame(false);
		GameManager.initLevels();
		fillRow(0, 5, 6);
		place(game, new ShapeCube(5, 0, 1), 5, 0);
		host.frame();
		assertEquals(5, GameState.highscoreQuickGameEE);
		assertEquals(5, prefs().getInt("highscoreQuickGameEE", 0));
	}

	@Test
	public void gameOverOffersReplayInALevelGameAndMainInAQuickGame() {
		Object game = startGame(true);
		// A full row 20 under a cube at y 21 blocks it there, which ends the game with popup 4.
		fillRow(20);
		place(game, new ShapeCube(5, 21, 1), 5, 21);
		host.frame();
		assertEquals(4, popup());
		// In a level game (315, 275) replays with a new GameScreen; in the quick game below, (245,
		// 275) returns to the menu.
		host.tap(315, 275);
		assertTrue(host.screen() != game && host.screen() instanceof GameScreen);
		host.run(2.1f);

		host.tap(35, 679);
		host.tap(170, 275);
		host.tap(237, 400);
		host.run(2.1f);
		fillRow(20);
		place(host.screen(), new ShapeCube(5, 21, 1), 5, 21);
		host.frame();
		assertEquals(4, popup());
		host.tap(245, 275);
		assertTrue(host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void giveUpCancelReturnsToTheGameAndOkToTheMenu() {
		Object game = startGame(true);
		host.tap(35, 679);
		assertEquals(1, popup());
		// (310, 275) cancels and keeps the same screen; (170, 275) confirms and goes to the menu.
		host.tap(310, 275);
		assertEquals(0, popup());
		assertSame(game, host.screen());
		host.tap(35, 679);
		host.tap(170, 275);
		assertTrue(host.screen() instanceof MainMenuScreen);
	}

	@Test
	public void clearingRowsMakesABombThatBlowsUpWhatItHits() {
		Object game = startGame(false);
		AtomicInteger explosions = new AtomicInteger();
		Assets.explosionSound = countingSound(explosions);
		GameManager.initLevels();
		fillRow(0, 5, 6);
		fillRow(1, 5, 6);
		// The cube completes rows 0 and 1 together, and the piece that follows is a bomb of 4
		// cells.
		place(game, new ShapeCube(5, 0, 1), 5, 0);
		host.frame();
		Shape bomb = get(game, "currentShape");
		assertTrue(bomb instanceof ShapeBomb);
		assertEquals(4, bomb.currentRotation.size());
		// A block one row under the bomb's position: the next fall must blow it up, play one
		// explosion and cost the bomb one cell, from 4 to 3.
		GameManager.board.put("5_3", new Square(1, 1, 1, Assets.sRedRegion));
		bomb.position.set(5, 4);
		set(game, "currentLevelTimer", 0f);
		host.frame();
		assertNull(GameManager.board.get("5_3"));
		assertEquals(1, explosions.get());
		assertEquals(3, bomb.currentRotation.size());
	}

	@Test
	public void pauseStopsTheGameAndResumeGoesOn() {
		Object game = startGame(false);
		Shape cube = place(game, new ShapeCube(5, 15, 1), 5, 15);
		host.frame();
		// pause() runs while another thread keeps drawing frames, as the GL thread does on a
		// device.
		host.whileDrawing(() -> host.controller.pause());
		assertEquals(GameScreen.GAME_PAUSED, ((GameScreen)game).state);
		host.run(2);
		assertEquals(14, cube.position.y, 0);
		host.controller.resume();
		host.frame();
		assertEquals(GameScreen.GAME_RUNNING, ((GameScreen)game).state);
		// One frame plus 1.3 s, 1.35 s in all, take the cube from 14 to 12: two falls fit in that
		// time with the interval measured in the buttons test, three do not.
		host.run(1.3f);
		assertEquals(12, cube.position.y, 0);
	}

	@Test
	public void soundsAndMusicPlayOnlyWhileSwitchedOn() {
		GameState.SOUND_ENABLED = false;
		GameState.MUSIC_ENABLED = false;
		AtomicInteger clicks = new AtomicInteger();
		start();
		// Swapped in after start, so it counts only clicks from the taps below.
		Assets.clickSound = countingSound(clicks);
		host.tap(237, 260);
		host.tap(250, 90);
		// With sound off, opening and closing popup 2 plays no click; once (305, 470) switches
		// sound on, one click is counted.
		assertEquals(0, clicks.get());
		assertFalse(Assets.gameMusic.isPlaying());
		host.tap(237, 260);
		host.tap(305, 470);
		host.tap(250, 90);
		assertEquals(1, clicks.get());
		host.tap(237, 400);
		assertFalse(Assets.gameMusic.isPlaying());
	}
}
