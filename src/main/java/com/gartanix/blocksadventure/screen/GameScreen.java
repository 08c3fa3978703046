/*
 * Runs one falling-blocks session on a 480x800 virtual screen. update only reads touches: button
 * taps or swipes, chosen by GameState.controlMode, move, rotate or hurry the current shape and
 * answer popups. present both advances the game and draws it: it counts down timers, drops the
 * shape one row per tick, locks it into GameManager.board, clears full rows, and draws the board,
 * header, preview and popups. The board is a shared map keyed "x_y", also read and written by the
 * shape classes and GameManager.moveBoardUp. activePopup gates play: 0 is normal play, 1 give-up,
 * 3 level complete and 4 game over.
 */
package com.gartanix.blocksadventure.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.gartanix.blocksadventure.IActivityRequestHandler;
import com.gartanix.blocksadventure.core.Animation;
import com.gartanix.blocksadventure.core.Assets;
import com.gartanix.blocksadventure.core.Game;
import com.gartanix.blocksadventure.core.GameManager;
import com.gartanix.blocksadventure.core.GameState;
import com.gartanix.blocksadventure.core.OverlapTester;
import com.gartanix.blocksadventure.core.World;
import com.gartanix.blocksadventure.core.WorldRenderer;
import com.gartanix.blocksadventure.objects.DynamicGameObject;
import com.gartanix.blocksadventure.objects.Shape;
import com.gartanix.blocksadventure.objects.Shape3;
import com.gartanix.blocksadventure.objects.ShapeBomb;
import com.gartanix.blocksadventure.objects.ShapeCross;
import com.gartanix.blocksadventure.objects.ShapeCube;
import com.gartanix.blocksadventure.objects.ShapeI;
import com.gartanix.blocksadventure.objects.ShapeLLeft;
import com.gartanix.blocksadventure.objects.ShapeLRight;
import com.gartanix.blocksadventure.objects.ShapeSquare;
import com.gartanix.blocksadventure.objects.ShapeStepLeft;
import com.gartanix.blocksadventure.objects.ShapeStepRight;
import com.gartanix.blocksadventure.objects.ShapeU;
import com.gartanix.blocksadventure.objects.ShapeX;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameScreen extends Screen {
	/**
	 * Only GAME_RUNNING and GAME_PAUSED are assigned to state here; present skips the whole frame
	 * while paused.
	 */
	public static final int GAME_READY = 0;
	public static final int GAME_RUNNING = 1;
	public static final int GAME_PAUSED = 2;
	public static final int GAME_LEVEL_END = 3;
	public static final int GAME_OVER = 4;
	/**
	 * Board cells are 26 px, so the 12-column board is 312 px wide and the 21-row board is 546 px
	 * tall.
	 */
	public static int squareSize = 26;
	/**
	 * Cell size for the smaller next-shape preview in the header.
	 */
	public static int NextSquareSize = 18;
	public static int boardWidth = 12;
	public static int boardHeight = 21;

	WorldRenderer renderer;
	private Stage ui;
	World world;
	World.WorldListener worldListener;
	int screenWidth = 480;
	int screenHeight = 800;
	Random randomGenerator = new Random();
	/**
	 * Popup id: 0 none, 1 give-up confirmation, 3 next level, 4 game over; any non-zero value
	 * stops gravity and rising rows.
	 */
	private int activePopup = 0;
	float activePopupStartLevelTimeout = 2f;

	int footerHeight = 20;
	/**
	 * Centres the board horizontally: (480 - 26*12) / 2 = 84 px on each side.
	 */
	int sideMargins = (screenWidth - (GameScreen.squareSize * GameScreen.boardWidth)) / 2;

	/**
	 * Rows cleared by the latest lock; when non-zero outside classic mode, the next shape is a
	 * ShapeBomb sized by this count, and then it is reset.
	 */
	int lastClearedRowsnumber = 0;
	/**
	 * Drives the score shown and saved, which is this count times 5.
	 */
	int totalClearedRows = 0;
	/**
	 * Rows still to clear in GAME_EE; reaching zero ends the level.
	 */
	int remainingRows = 0;

	/**
	 * Holds one upcoming shape; each handoff takes element 0, clears the list and appends a fresh
	 * shape.
	 */
	List<Shape> shapesQueue = new ArrayList<Shape>();
	Shape currentShape = null;

	/**
	 * Seconds between one-row drops; currentLevelTimer counts down to the next drop, and setting
	 * it to 0 forces a drop on the next frame.
	 */
	float levelTimer = 0.6f;
	float currentLevelTimer = 1.0f;

	/**
	 * Get-ready countdown in seconds; present clamps it to exactly 0, which both input and gravity
	 * test for.
	 */
	float gameStartTimer = 2f;

	/**
	 * Seconds between rising static rows in GAME_EE; nextStaticRowTimer counts down to the next
	 * one.
	 */
	float nextStaticRowBaseTime = 0.0f;
	float nextStaticRowTimer = 0.0f;

	/**
	 * Swipe anchor points; 0 means no anchor has been set since the finger went down.
	 */
	float previousTouchX = 0;
	float previousTouchY = 0;

	/**
	 * True while the drop button is held; each frame present then zeroes currentLevelTimer, so the
	 * shape falls one row per frame.
	 */
	Boolean dropKeyPressed = false;

	TextureRegion currentBg = null;

	int gameType;

	IActivityRequestHandler admobHandler;

	public int state;
	OrthographicCamera guiCam;
	Vector3 touchPoint;
	SpriteBatch batcher;

	Rectangle pauseBounds;
	Rectangle resumeBounds;
	Rectangle quitBounds;

	/**
	 * Shows ads only when a handler is given, because admobHandler stays null otherwise and is
	 * passed on to later screens.
	 */
	public GameScreen(Game game, int _gameType, IActivityRequestHandler _admobHandler) {
		super(game);

		this.gameType = _gameType;
		if (_admobHandler != null) {
			admobHandler = _admobHandler;
			admobHandler.showAds(true);
		}
		Assets.startMusic(Assets.musicTypes.GAME_MUSIC);

		state = GAME_RUNNING;
		guiCam = new OrthographicCamera(screenWidth, screenHeight);
		guiCam.position.set(screenWidth / 2, screenHeight / 2, 0);
		touchPoint = new Vector3();
		batcher = new SpriteBatch();

		GameManager.initLevels();

		// Fills the preview queue and picks a separate current shape; both use gameType, so it
		// must already be set.
		shapesQueue.add(genNewShape());
		currentShape = genNewShape();

		// Rows to clear for this level, e.g. level 1 needs 20 and level 5 needs 32.
		remainingRows = ((GameState.currentLevelEE * 3) + 17);
		// Uses integer division and floors the value at 5 s, e.g. level 1 gives 20 s, level 10
		// gives 15 s, and level 30 or above gives 5 s.
		nextStaticRowBaseTime = 20 - ((GameState.currentLevelEE / 2) > 15 ? 15 : (GameState.currentLevelEE / 2));
		nextStaticRowTimer = nextStaticRowBaseTime;

		pauseBounds = new Rectangle(256, 416, 64, 64);
		resumeBounds = new Rectangle(64, 240, 192, 36);
		quitBounds = new Rectangle(64, 204, 192, 36);
	}

	/**
	 * Does nothing until the get-ready countdown has finished; taps are handled first, then held
	 * touches.
	 */
	@Override
	public void update(float deltaTime) {

		if (gameStartTimer == 0) {
			if (Gdx.input.justTouched()) {
				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

				// Button mode: left, rotate, drop and right sit at x 20, 130, 280 and 390, y 29,
				// size 70x72, matching what present draws; taps are ignored while a popup is open
				// or drop is held.
				if (GameState.controlMode == 0) {
					if (activePopup == 0 && dropKeyPressed == false) {
						Rectangle btnLeft = new Rectangle(20, 29, 70, 72);
						if (OverlapTester.pointInRectangle(btnLeft, touchPoint.x, touchPoint.y)) {
							moveLeft();
						} else {
							Rectangle btnRotate = new Rectangle(130, 29, 70, 72);
							if (OverlapTester.pointInRectangle(btnRotate, touchPoint.x, touchPoint.y)) {
								currentShape.rotate();
							} else {
								Rectangle btnDrop = new Rectangle(280, 29, 70, 72);
								if (OverlapTester.pointInRectangle(btnDrop, touchPoint.x, touchPoint.y)) {
									dropKeyPressed = true;
								} else {
									Rectangle btnRight = new Rectangle(390, 29, 70, 72);
									if (OverlapTester.pointInRectangle(btnRight, touchPoint.x, touchPoint.y)) {
										moveRight();
									}
								}
							}
						}
					}
				} else {
					// Swipe mode keeps only a rotate button, in the leftmost slot.
					Rectangle btnRotate = new Rectangle(20, 29, 70, 72);
					if (OverlapTester.pointInRectangle(btnRotate, touchPoint.x, touchPoint.y)) {
						currentShape.rotate();
					}
				}

				// Give-up popup: Cancel closes it, OK leaves to the main menu.
				if (activePopup == 1) {
					Rectangle btnCancel = new Rectangle(250, 250, 120, 50);
					if (OverlapTester.pointInRectangle(btnCancel, touchPoint.x, touchPoint.y)) {
						activePopup = 0;
						Assets.playSound(Assets.clickSound, 0.5f);
					} else {
						Rectangle btnOk = new Rectangle(110, 250, 120, 50);
						if (OverlapTester.pointInRectangle(btnOk, touchPoint.x, touchPoint.y)) {
							game.setScreen(new MainMenuScreen(game, admobHandler));
							Assets.playSound(Assets.clickSound, 0.5f);
						}
					}
				} else if (activePopup == 2) {

				} else if (activePopup == 3) {
					// Next leaves for a new GAME_EE screen; the level was already raised by
					// GameState.updateLevel in checkRowComplete.
					Rectangle btnNext = new Rectangle(256, 320, 130, 50);
					if (OverlapTester.pointInRectangle(btnNext, touchPoint.x, touchPoint.y)) {
						game.setScreen(new GameScreen(game, MainMenuScreen.GAME_EE, admobHandler));
						Assets.playSound(Assets.clickSound, 0.5f);
						activePopup = 0;
					} else {
						Rectangle btnMain = new Rectangle(100, 320, 130, 50);
						if (OverlapTester.pointInRectangle(btnMain, touchPoint.x, touchPoint.y)) {
							game.setScreen(new MainMenuScreen(game, admobHandler));
							Assets.playSound(Assets.clickSound, 0.5f);
						}
					}
				} else if (activePopup == 4) {
					// Game-over layouts differ: GAME_EE offers Main and Replay, other modes only a
					// centred Main button.
					if (gameType == MainMenuScreen.GAME_EE) {
						Rectangle btnMain = new Rectangle(95, 250, 130, 50);
						if (OverlapTester.pointInRectangle(btnMain, touchPoint.x, touchPoint.y)) {
							game.setScreen(new MainMenuScreen(game, admobHandler));
							Assets.playSound(Assets.clickSound, 0.5f);
						} else {
							Rectangle btnReplay = new Rectangle(250, 250, 130, 50);
							if (OverlapTester.pointInRectangle(btnReplay, touchPoint.x, touchPoint.y)) {
								game.setScreen(new GameScreen(game, MainMenuScreen.GAME_EE, admobHandler));
								Assets.playSound(Assets.clickSound, 0.5f);
							}
						}
					} else {
						Rectangle btnMain = new Rectangle(180, 250, 130, 50);
						if (OverlapTester.pointInRectangle(btnMain, touchPoint.x, touchPoint.y)) {
							game.setScreen(new MainMenuScreen(game, admobHandler));
							Assets.playSound(Assets.clickSound, 0.5f);
						}
					}
				} else {
					// Region 644 to 714 px high at the left of the header, covering the home
					// button drawn at (10, 664); a tap opens the give-up popup.
					Rectangle pauseBtn = new Rectangle(0, screenHeight - (70 + 86), 70, 70);
					if (OverlapTester.pointInRectangle(pauseBtn, touchPoint.x, touchPoint.y)) {
						activePopup = 1;
						Assets.playSound(Assets.clickSound, 0.5f);
					}
				}
				// Stops here so a tap that opened or handled a popup does not also feed the
				// held-touch logic below.
				if (activePopup != 0)
					return;
			}

			// Holding on the drop button keeps drop active; releasing anywhere clears it, but
			// holding elsewhere leaves it unchanged.
			if (GameState.controlMode == 0) {
				if (Gdx.input.isTouched()) {
					guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
					Rectangle btnDrop = new Rectangle(280, 29, 70, 72);
					if (OverlapTester.pointInRectangle(btnDrop, touchPoint.x, touchPoint.y)) {
						dropKeyPressed = true;
					}
				} else {
					dropKeyPressed = false;
				}
			} else if (GameState.controlMode == 1) {
				if (Gdx.input.isTouched()) {
					guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
					// Each time the finger moves more than 25 px from the anchor, the shape moves
					// one column and the anchor resets, so a 60 px drag moves it at most two
					// columns.
					if (previousTouchX == 0) {
						previousTouchX = touchPoint.x;
					} else if (previousTouchX - touchPoint.x > 25) {
						moveLeft();
						previousTouchX = touchPoint.x;
					} else if (touchPoint.x - previousTouchX > 25) {
						moveRight();
						previousTouchX = touchPoint.x;
					}

					// Only a downward move of more than 25 px counts, and it forces an immediate
					// drop tick; upward moves are ignored.
					if (previousTouchY == 0) {
						previousTouchY = touchPoint.y;
					} else if (previousTouchY - touchPoint.y > 25) {
						currentLevelTimer = 0.0f;
						previousTouchY = touchPoint.y;
					}
				} else {
					// Lifting the finger clears both anchors, so the next touch starts a new
					// swipe.
					previousTouchX = 0;
					previousTouchY = 0;
				}
			}
		}
	}

	/**
	 * canSlide 1 moves one column; -1 replaces the current shape with the queued one without
	 * locking it; any other value does nothing.
	 */
	private void moveLeft() {
		int canSlide = currentShape.canSlide("left");
		if (canSlide == 1) {
			currentShape.position.x -= 1;
		} else if (canSlide == -1) {
			currentShape = shapesQueue.get(0);
			shapesQueue.clear();
			shapesQueue.add(genNewShape());
		}
	}

	/**
	 * Mirror of moveLeft for the right side.
	 */
	private void moveRight() {
		int canSlide = currentShape.canSlide("right");
		if (canSlide == 1) {
			currentShape.position.x += 1;
		} else if (canSlide == -1) {
			currentShape = shapesQueue.get(0);
			shapesQueue.clear();
			shapesQueue.add(genNewShape());
		}
	}

	/**
	 * Runs the game logic as well as drawing, so timers and gravity also stop while paused. The
	 * first batch is drawn without blending for the board and shapes, the second with blending for
	 * the overlays.
	 */
	@Override
	public void present(float deltaTime) {
		if (state == GAME_PAUSED)
			return;

		GLCommon gl = Gdx.gl;
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		gl.glEnable(GL10.GL_TEXTURE_2D);

		guiCam.update();
		guiCam.apply(Gdx.gl10);
		batcher.setProjectionMatrix(guiCam.combined);
		batcher.disableBlending();
		batcher.begin();

		int startX = sideMargins;
		int startY = footerHeight + 90;

		// Counts down even during the get-ready countdown or a popup; gravity only reads it when
		// neither is active.
		currentLevelTimer -= deltaTime;

		// Static rows rise only in GAME_EE with no popup open; the timer restarts from the base
		// value after each row.
		if (activePopup == 0 && gameType == MainMenuScreen.GAME_EE) {
			nextStaticRowTimer -= deltaTime;

			if (nextStaticRowTimer <= 0) {
				addNewStaticRow();
				nextStaticRowTimer = nextStaticRowBaseTime;
			}
		}

		if (dropKeyPressed) {
			currentLevelTimer = 0.0f;
		}

		if (activePopup == 0) {
			if (gameStartTimer == 0) {
				// canFall 1 moves down one row and restarts the timer; 0 locks the shape, clears
				// rows and hands off the next shape; any other value opens game over.
				if (currentLevelTimer <= 0) {
					int canFall = currentShape.canFall();
					if (canFall == 1) {
						currentShape.position.y -= 1;
						currentLevelTimer = levelTimer;
					} else if (canFall == 0) {
						currentShape.addShapeToBoard();
						checkRowComplete(); // checks and removes full rows
						// Classic mode never gets a bomb; the other modes spawn a ShapeBomb after
						// any lock that cleared rows.
						if (gameType == MainMenuScreen.GAME_CL) {
							currentShape = shapesQueue.get(0);
							shapesQueue.clear();
							shapesQueue.add(genNewShape());
						} else {
							if (lastClearedRowsnumber == 0) {
								currentShape = shapesQueue.get(0);
								shapesQueue.clear();
								shapesQueue.add(genNewShape());
							} else {
								currentShape = new ShapeBomb(5, boardHeight, lastClearedRowsnumber);
								lastClearedRowsnumber = 0; // reset
															// rows
															// counter
							}
						}
						// Releases drop after each lock so the next shape does not fall at full
						// speed.
						dropKeyPressed = false;
					} else {
						activePopup = 4;
					}
				}
			} else {
				// Clamps to exactly 0 so the == 0 checks in update and here become true.
				gameStartTimer -= deltaTime;
				if (gameStartTimer < 0) {
					gameStartTimer = 0;
				}
			}
		}

		// draw separation lines
		batcher.draw(Assets.dotwhite, 0, startY - 3, screenWidth, 3);
		// Side borders sit just outside the board, at x 81 and x 396, 546 px tall.
		batcher.draw(Assets.dotwhite, startX - 3, startY - 3, 3, squareSize * boardHeight);
		batcher.draw(Assets.dotwhite, screenWidth - startX, startY - 3, 3, squareSize * boardHeight);
		// footer separation line
		batcher.draw(Assets.dotwhite, 0, 18, screenWidth, 2);

		// display board
		for (String key : GameManager.board.keySet()) {
			// Keys are "x_y" cell coordinates, and cleared cells hold null, e.g. key "2_3" draws
			// at (84 + 52, 110 + 78) = (136, 188).
			if (GameManager.board.containsKey(key) && GameManager.board.get(key) != null) {
				int x = Integer.parseInt(key.split("_")[0]);
				int y = Integer.parseInt(key.split("_")[1]);
				batcher.draw(GameManager.board.get(key).tr, startX + (x * squareSize), startY + (y * squareSize),
						squareSize, squareSize);
			}
		}

		// display current shape
		for (String key : currentShape.currentRotation.keySet()) {
			// Cells are stored relative to the shape's position; cells with no texture region are
			// skipped.
			if (currentShape.currentRotation.containsKey(key) && currentShape.currentRotation.get(key).tr != null) {
				int x = Integer.parseInt(key.split("_")[0]);
				int y = Integer.parseInt(key.split("_")[1]);
				batcher.draw(currentShape.currentRotation.get(key).tr, startX + ((currentShape.position.x + x) * squareSize),
						startY + ((currentShape.position.y + y) * squareSize), squareSize, squareSize);
			}
		}
		batcher.end();

		// Second pass with blending for the controls, text, preview and overlays.
		batcher.enableBlending();
		batcher.begin();

		// draw arrows
		if (GameState.controlMode == 0) {
			batcher.draw(Assets.arrowLeft, 20, 29, 70, 72);
			batcher.draw(Assets.arrowRotate, 130, 29, 70, 72);
			batcher.draw(Assets.arrowDown, 280, 29, 70, 72);
			batcher.draw(Assets.arrowRight, 390, 29, 70, 72);
		} else {
			batcher.draw(Assets.arrowRotate, 20, 29, 70, 72);

			Assets.font_ui_14_grey.draw(batcher, "Swipe controller enabled, to switch back to normal",
					120, 86);
			Assets.font_ui_14_grey.draw(batcher, "buttons go to 'configuration' option on main menu", 120, 66);
		}

		// draw header
		batcher.draw(Assets.dotblack, 0, screenHeight - 58 - 86, screenWidth, 144);
		if (gameType == MainMenuScreen.GAME_EE) {
			Assets.font_ui_16_green.draw(batcher, "Blocks Adventure", 330, 704);
			Assets.font_ui_16_b.draw(batcher, "Remaining Rows: ", 100, 678);
			Assets.font_ui_16_b.draw(batcher, String.valueOf(remainingRows), 236, 678);
			Assets.font_ui_16_b.draw(batcher, "Current Level: ", 100, 696);
			Assets.font_ui_16_b.draw(batcher, String.valueOf(GameState.currentLevelEE), 210, 696);
		}
		if (gameType == MainMenuScreen.GAME_QG) {
			Assets.font_ui_16_orange.draw(batcher, "Quick Game", 360, 704);
			Assets.font_ui_16_b.draw(batcher, "HighScore: ", 100, 704);
			Assets.font_ui_16_b.draw(batcher, String.valueOf(GameState.highscoreQuickGameEE), 212, 704);
			Assets.font_ui_16_b.draw(batcher, "Current Score: ", 100, 678);
			// Score is cleared rows times 5, e.g. 7 rows shows 35.
			Assets.font_ui_16_b.draw(batcher, String.valueOf(totalClearedRows * 5), 212, 678);
		}
		if (gameType == MainMenuScreen.GAME_CL) {
			Assets.font_ui_16_orange.draw(batcher, "Classic", 360, 704);
			Assets.font_ui_16_b.draw(batcher, "HighScore: ", 100, 704);
			Assets.font_ui_16_b.draw(batcher, String.valueOf(GameState.highScoreClassicGame), 212, 704);
			Assets.font_ui_16_b.draw(batcher, "Current Score: ", 100, 678);
			Assets.font_ui_16_b.draw(batcher, String.valueOf(totalClearedRows * 5), 212, 678);
		}

		Assets.font_ui_16_b.draw(batcher, "NEXT", 420, 624);

		// draw next shape
		int count = 0;
		// Each queued shape is drawn 80 px lower than the previous one; with one queued shape, it
		// is drawn from (410, 524).
		for (Shape s : shapesQueue) {
			for (String key : s.currentRotation.keySet()) {
				if (s.currentRotation.containsKey(key) && s.currentRotation.get(key).tr != null) {
					int x = Integer.parseInt(key.split("_")[0]);
					int y = Integer.parseInt(key.split("_")[1]);
					batcher.draw(s.currentRotation.get(key).tr, 410 + (NextSquareSize * x), 610 - (count * 80)
							+ (NextSquareSize * y) - 86, NextSquareSize, NextSquareSize);
				}
			}
			count++;
		}

		// draw buttons
		batcher.draw(Assets.homeButton, 10, 664, 48, 40);

		// show level start timeout
		if (gameStartTimer != 0) {
			// Get-ready overlay stays on screen until gameStartTimer reaches 0.
			batcher.draw(Assets.bgGrey, 0, 0, screenWidth, screenHeight);

			batcher.draw(Assets.getReadyRegion, 100, 310, 280, 220);
		}

		// Drawn after the header and controls so the dimming covers them.
		if (activePopup != 0) {
			drawPopup();
		}
		drawFooter();
		batcher.end();
	}

	/**
	 * Scans rows from the bottom. When a full row is removed, the rows above shift down, so i--
	 * re-checks the same index, e.g. with rows 0 and 1 full, row 0 is checked twice.
	 */
	private void checkRowComplete() {
		int colsCount = 0;
		for (int i = 0; i < boardHeight; i++) {
			for (int j = 0; j < boardWidth; j++) {
				if (GameManager.board.get(j + "_" + i) != null) {
					colsCount++;
				}
			}
			if (colsCount == boardWidth) {
				removeRow(i);
				// increase deleted rows counter and delete row from screen
				Assets.playSound(Assets.rowCompleteSound, 0.5f);
				lastClearedRowsnumber++;
				totalClearedRows++;
				if (gameType == MainMenuScreen.GAME_EE) {
					remainingRows--;
					// Completing the level opens the next-level popup and records the new level
					// through GameState.updateLevel.
					if (remainingRows == 0) {
						activePopup = 3;
						GameState.updateLevel();
					}
				}

				// The high score is saved on each cleared row that beats it, not only when the
				// game ends.
				if (gameType == MainMenuScreen.GAME_QG && (totalClearedRows * 5) > GameState.highscoreQuickGameEE) {
					GameState.updateQgHighscore(totalClearedRows * 5);
				} else if (gameType == MainMenuScreen.GAME_CL && (totalClearedRows * 5) > GameState.highScoreClassicGame) {
					GameState.updateCgHighscore(totalClearedRows * 5);
				}
				i--;
			}
			colsCount = 0;
		}
	}

	/**
	 * Blanks the row, then moves every filled cell above it down one row. Going upward means row
	 * i-1 has already been emptied at each column, so an empty source cell needs no copy.
	 */
	private void removeRow(int rowIndex) {
		for (int j = 0; j < boardWidth; j++) {
			GameManager.board.put(j + "_" + rowIndex, null);
		}

		for (int i = rowIndex + 1; i < boardHeight; i++) {
			for (int j = 0; j < boardWidth; j++) {
				if (GameManager.board.get(j + "_" + i) != null) {
					GameManager.board.put(j + "_" + (i - 1), GameManager.board.get(j + "_" + i));
					GameManager.board.put(j + "_" + i, null);
				}
			}
		}

	}

	/**
	 * Draws the animation frame picked by the object's stateTime at the object's position, with
	 * the size cut to whole pixels.
	 */
	private void drawAnim(DynamicGameObject dgo, Animation anim, float width, float height) {
		TextureRegion keyFrame = anim.getKeyFrame(dgo.stateTime, 0);
		batcher.draw(keyFrame, dgo.position.x, dgo.position.y, (int) width, (int) height);
	}

	private void drawFooter() {
	}

	private void drawPopup() {
		// Dims the whole screen first; popup 2 draws only this dimming.
		batcher.draw(Assets.bgGrey, 0, 0, screenWidth, screenHeight);

		switch (activePopup) {
		case 1:
			batcher.draw(Assets.popupGiveUpRegion, 40, 220, 400, 400);
			break;
		case 2:
			break;
		case 3:
			batcher.draw(Assets.popupNextLevelRegion, 80, 300, 320, 260);
			break;
		case 4:
			if (gameType == MainMenuScreen.GAME_EE) {
				batcher.draw(Assets.popupGameEEOverRegion, 40, 220, 400, 400);
			} else {
				batcher.draw(Assets.popupGameOverRegion, 40, 220, 400, 400);
			}
			break;
		default:
			break;
		}
	}

	private boolean isClicked(Rectangle bounds, float click_x, float click_y) {
		return OverlapTester.pointInRectangle(bounds, click_x, click_y);
	}

	/**
	 * locks the current shape if it is resting, then moves the board up
	 */
	private void addNewStaticRow() {
		// check if current shape can be added so not to overlap the new static
		// row
		if (currentShape.canFall() == 0) {
			// Locks the resting shape before the board moves up, so it does not end up overlapping
			// the new bottom row.
			currentShape.addShapeToBoard();

			// check and remove if any complete rows
			checkRowComplete();

			if (lastClearedRowsnumber == 0) {
				currentShape = shapesQueue.get(0);
				shapesQueue.clear();
				shapesQueue.add(genNewShape());
			} else {
				currentShape = new ShapeBomb(5, 22, lastClearedRowsnumber);
				lastClearedRowsnumber = 0; // reset rows counter
			}
		}
		// Raises the board on every call, whether or not a shape was locked.
		GameManager.moveBoardUp();
	}

	/**
	 * Picks a shape index: classic uses the first 7, quick game all 11, and GAME_EE widens with
	 * level, from 8 up to level 4, to 10 up to level 8, then all 11. Every shape spawns at column
	 * 5, row boardHeight.
	 */
	private Shape genNewShape() {
		Random generator = new Random();
		int nextShape;
		if (gameType == MainMenuScreen.GAME_CL) { // use only base types for
													// classic game so not to
													// happen the complex ones
			nextShape = generator.nextInt(7);
		} else if (gameType == MainMenuScreen.GAME_QG) {
			nextShape = generator.nextInt(11);
		} else { // use more complex types as level is increasing
			if (GameState.currentLevelEE > 8) {
				nextShape = generator.nextInt(11);
			} else if (GameState.currentLevelEE > 4) {
				nextShape = generator.nextInt(10);
			} else {
				nextShape = generator.nextInt(8);
			}
		}
		Shape currentShapeTmp = null;

		switch (nextShape) {
		case 0: // ShapeCube
			currentShapeTmp = new ShapeCube(5, boardHeight, 1);
			break;
		case 1: // ShapeStepRight
			currentShapeTmp = new ShapeStepRight(5, boardHeight, 1);
			break;
		case 2: // ShapeStepLeft
			currentShapeTmp = new ShapeStepLeft(5, boardHeight, 1);
			break;
		case 3: // ShapeLRight
			currentShapeTmp = new ShapeLRight(5, boardHeight, 1);
			break;
		case 4: // ShapeLLeft
			currentShapeTmp = new ShapeLLeft(5, boardHeight, 1);
			break;
		case 5: // ShapeI
			currentShapeTmp = new ShapeI(5, boardHeight, 1);
			break;
		case 6: // Shape3
			currentShapeTmp = new Shape3(5, boardHeight, 1);
			break;
		case 7: // ShapeSquare
			currentShapeTmp = new ShapeSquare(5, boardHeight, 1);
			break;
		case 8: // ShapeU
			currentShapeTmp = new ShapeU(5, boardHeight, 1);
			break;
		case 9: // ShapeCross
			currentShapeTmp = new ShapeCross(5, boardHeight, 1);
			break;
		case 10: // ShapeX
			currentShapeTmp = new ShapeX(5, boardHeight, 1);
			break;
		}
		return currentShapeTmp;
	}

	@Override
	public void pause() {
		// Checked by present, which skips the whole frame while paused.
		state = GAME_PAUSED;
	}

	@Override
	public void resume() {
		state = GAME_RUNNING;
	}

	@Override
	public void dispose() {
		// Frees the SpriteBatch created in the constructor.
		batcher.dispose();
	}

}
