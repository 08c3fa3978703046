/*
 * Runs the main menu. Each update turns a touch into camera coordinates and matches it against
 * fixed button rectangles, and present draws the background and any open popup. Both methods share
 * activePopup: 0 means none, 2 is settings, 21 is the reset prompt over settings, 1 and 11 are the
 * help pages, and 3 is the quit prompt. Menu touches start a GameScreen or open a popup, while
 * popup touches toggle GameState settings, switch popups, reset progress or exit.
 */
package com.gartanix.blocksadventure.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.gartanix.blocksadventure.IActivityRequestHandler;
import com.gartanix.blocksadventure.core.Assets;
import com.gartanix.blocksadventure.core.Game;
import com.gartanix.blocksadventure.core.GameState;
import com.gartanix.blocksadventure.core.OverlapTester;

public class MainMenuScreen extends Screen {

    /**
     * Mode codes passed to GameScreen to choose which game starts.
     */
    public static int GAME_EE = 1;
    public static int GAME_QG = 2;
    public static int GAME_CL = 3;
    /**
     * Fixed virtual size: the camera, every button rectangle and every draw call use these units,
     * not device pixels.
     */
    int screenWidth = 480;
    int screenHeight = 800;
    private boolean debug = false;

    private int activePopup = 0;
    IActivityRequestHandler admobHandler;
    OrthographicCamera guiCam;
    SpriteBatch batcher;
    Vector3 touchPoint;


    public MainMenuScreen(Game game, IActivityRequestHandler _admobHandler) {
        super(game);
        // A null handler is allowed; the ad calls are skipped, and the field stays null when it is
        // passed on to GameScreen.
        if (_admobHandler != null) {
            admobHandler = _admobHandler;
            admobHandler.showAds(false);
            admobHandler.hideSplash(true);
        }
        this.guiCam = new OrthographicCamera(screenWidth, screenHeight);
        // Centring the camera at (240, 400) makes camera coordinates run from 0 to 480 across and
        // from 0 to 800 upward, matching the draw calls.
        guiCam.position.set(screenWidth / 2, screenHeight / 2, 0);
        batcher = new SpriteBatch();
        touchPoint = new Vector3();

        // Preferences must be loaded before MUSIC_ENABLED is read, or the value checked would not
        // reflect saved settings.
        GameState.initPrefs();
        if (GameState.MUSIC_ENABLED) {
            Assets.startMusic(Assets.musicTypes.GAME_MUSIC);
        }
    }

    @Override
    public void update(float deltaTime) {
        if (Gdx.input.justTouched()) {
            // unproject turns the window touch, whose y grows downward, into camera units whose y
            // grows upward, so the rectangles below can use menu coordinates.
            guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));

            // While a popup is open only its own buttons respond; the menu buttons behind it are
            // not tested.
            if (activePopup != 0) {
                switch (activePopup) {
                    // Settings popup: the first three rows toggle music, sound effects and control
                    // mode, the fourth opens the reset prompt and the last closes the popup.
                    case 2:
                        // Rectangles are laid out from the top: screenHeight - 264 turns a top-based
                        // 264 into y 536 in camera space.
                        if (OverlapTester.pointInRectangle(new Rectangle(235, screenHeight - 264, 140, 60), touchPoint.x, touchPoint.y)) {
                            GameState.changeMusicState();

                        } else if (OverlapTester.pointInRectangle(new Rectangle(235, screenHeight - 360, 140, 60), touchPoint.x, touchPoint.y)) {
                            GameState.changeFxEffectsState();
                        } else if (OverlapTester.pointInRectangle(new Rectangle(235, screenHeight - 460, 200, 60), touchPoint.x, touchPoint.y)) {
                            GameState.changeGameControls();
                        } else if (OverlapTester.pointInRectangle(new Rectangle(110, screenHeight - 596, 260, 60), touchPoint.x, touchPoint.y)) {
                            activePopup = 21;
                        } else if (OverlapTester.pointInRectangle(new Rectangle(150, screenHeight - 740, 200, 60), touchPoint.x, touchPoint.y)) {
                            activePopup = 0;
                            Assets.playSound(Assets.clickSound, 0.5f);
                        }
                        break;
                    // Reset prompt: the left button (x 110 to 230, y 250 to 300) clears level
                    // progress and the right one (x 254 to 374) cancels; both return to settings.
                    case 21:
                        if (OverlapTester.pointInRectangle(new Rectangle(110, screenHeight - 550, 120, 50), touchPoint.x, touchPoint.y)) {
                            GameState.resetLevel();
                            Assets.playSound(Assets.clickSound, 0.5f);
                            activePopup = 2;
                        } else if (OverlapTester.pointInRectangle(new Rectangle(254, screenHeight - 550, 120, 50), touchPoint.x, touchPoint.y)) {
                            activePopup = 2;
                            Assets.playSound(Assets.clickSound, 0.5f);
                        }
                        break;
                    case 1:
                        // The help buttons use a bottom-based y (26) directly, unlike the
                        // screenHeight - y rectangles elsewhere.
                        if (OverlapTester.pointInRectangle(new Rectangle(250, 26, 210, 60), touchPoint.x, touchPoint.y)) {
                            activePopup = 11;
                            Assets.playSound(Assets.clickSound, 0.5f);
                        }
                        break;
                    // Second help page: the right button closes help and the left one goes back to
                    // page one.
                    case 11:
                        if (OverlapTester.pointInRectangle(new Rectangle(250, 26, 210, 60), touchPoint.x, touchPoint.y)) {
                            activePopup = 0;
                            Assets.playSound(Assets.clickSound, 0.5f);
                        } else if (OverlapTester.pointInRectangle(new Rectangle(30, 26, 210, 60), touchPoint.x, touchPoint.y)) {
                            activePopup = 1;
                            Assets.playSound(Assets.clickSound, 0.5f);
                        }
                        break;
                    // The quit prompt uses the same two rectangles as the reset prompt: left exits
                    // the app, right closes the prompt.
                    case 3:
                        if (OverlapTester.pointInRectangle(new Rectangle(110, screenHeight - 550, 120, 50), touchPoint.x, touchPoint.y)) {
                            Gdx.app.exit();
                        } else if (OverlapTester.pointInRectangle(new Rectangle(254, screenHeight - 550, 120, 50), touchPoint.x, touchPoint.y)) {
                            activePopup = 0;
                            Assets.playSound(Assets.clickSound, 0.5f);
                        }

                        break;
                }
            } else {
                // Menu buttons; this one spans x 132 to 342 and y 474 to 534 (800 - 326 = 474) and
                // starts GAME_EE mode. The else-if chain lets one touch trigger at most one
                // button, and a touch outside every rectangle does nothing.
                if (OverlapTester.pointInRectangle(new Rectangle(132, screenHeight - 326, 210, 60), touchPoint.x, touchPoint.y)) {
                    game.setScreen(new GameScreen(game, GAME_EE, admobHandler));
                    Assets.playSound(Assets.clickSound, 0.5f);
                } else if (OverlapTester.pointInRectangle(new Rectangle(132, screenHeight - 430, 210, 60), touchPoint.x, touchPoint.y)) {
                    game.setScreen(new GameScreen(game, GAME_QG, admobHandler));
                    Assets.playSound(Assets.clickSound, 0.5f);
                } else if (OverlapTester.pointInRectangle(new Rectangle(132, screenHeight - 570, 210, 60), touchPoint.x, touchPoint.y)) {
                    activePopup = 2;
                    Assets.playSound(Assets.clickSound, 0.5f);
                } else if (OverlapTester.pointInRectangle(new Rectangle(65, screenHeight - 725, 160, 60), touchPoint.x, touchPoint.y)) {
                    activePopup = 3;
                    Assets.playSound(Assets.clickSound, 0.5f);
                } else if (OverlapTester.pointInRectangle(new Rectangle(255, screenHeight - 725, 160, 60), touchPoint.x, touchPoint.y)) {
                    activePopup = 1;
                    Assets.playSound(Assets.clickSound, 0.5f);
                }

            }
        }
    }


    @Override
    public void present(float deltaTime) {
        guiCam.update();
        batcher.setProjectionMatrix(guiCam.combined);
        // The full-screen background is drawn with blending off because it covers everything;
        // blending is turned back on in a second batch for the popup layers drawn over it.
        batcher.disableBlending();
        batcher.begin();

        batcher.draw(Assets.screenMenuRegion, 0, 0, screenWidth, screenHeight);
        batcher.end();

        batcher.enableBlending();
        batcher.begin();
        drawPopup();
        batcher.end();

    }

    /**
     * Draws a grey full-screen layer first and then the popup image; later draws cover earlier
     * ones, so the order of calls sets the stacking.
     */
    private void drawPopup() {
        if (activePopup != 0) {
            batcher.draw(Assets.bgGrey, 0, 0, screenWidth, screenHeight);
            switch (activePopup) {
                case 2:
                    batcher.draw(Assets.popupConfigurationRegion, 0, 0, screenWidth, screenHeight);

                    // The music state sits at a fixed y of 574, while the rows below are placed at
                    // screenHeight minus an offset, e.g. 800 - 323 = 477.
                    Assets.font_ui_16_b.draw(batcher, (GameState.MUSIC_ENABLED) ? "ON" : "OFF", 290, 574);
                    Assets.font_ui_16_b.draw(batcher, (GameState.SOUND_ENABLED) ? "ON" : "OFF", 290, screenHeight - 323);
                    Assets.font_ui_16_b.draw(batcher, (GameState.controlMode == 0) ? "BUTTON CLICK" : "SCREEN SWIPE", 280, screenHeight - 420);

                    break;
                // The reset prompt is drawn over the settings page: settings text first, then a
                // second grey layer, then a 400 by 400 dialog at (40, 220).
                case 21:
                    batcher.draw(Assets.popupConfigurationRegion, 0, 0, screenWidth, screenHeight);

                    Assets.font_ui_16_b.draw(batcher, (GameState.MUSIC_ENABLED) ? "ON" : "OFF", 276, 574);
                    Assets.font_ui_16_b.draw(batcher, (GameState.SOUND_ENABLED) ? "ON" : "OFF", 276, screenHeight - 298);
                    Assets.font_ui_16_b.draw(batcher, (GameState.controlMode == 0) ? "BUTTON CLICK" : "SCREEN SWIPE", 254, screenHeight - 370);

                    batcher.draw(Assets.bgGrey, 0, 0, screenWidth, screenHeight);
                    batcher.draw(Assets.popupResetGameRegion, 40, 220, 400, 400);
                    break;
                case 1:
                    batcher.draw(Assets.popupHelp1Region, 0, 0, screenWidth, screenHeight);
                    break;
                case 11:
                    batcher.draw(Assets.popupHelp2Region, 0, 0, screenWidth, screenHeight);
                    break;
                // The quit prompt has no page beneath it, only the grey layer drawn before the
                // switch.
                case 3:
                    batcher.draw(Assets.popupQuitGameRegion, 40, 220, 400, 400);
                    break;
            }
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batcher.dispose();
    }
}
