/*
 * Draws the world with a SpriteBatch through an orthographic camera covering an 800 by 480 area.
 * The constructor centres the camera on that area. render then refreshes the camera, hands its
 * combined matrix to the batch and calls the three layer methods between one begin and one end, so
 * each layer drawn lies over the ones before it.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.gartanix.blocksadventure.screen.GameScreen;

public class WorldRenderer {

    public World world;
    public OrthographicCamera cam;

    public static final float FRUSTUM_WIDTH = 800;
    public static final float FRUSTUM_HEIGHT = 480;

    public int firingBar = 0;
    public int remaining_weapon_cooldown_cycles = 0;
    public int weaponAnimationCurrentFrame = -1;
    public Boolean firingWithTouch = false;
    public boolean finalDragonGen = false;

    SpriteBatch batch;
    GameScreen gameScreen;
    public boolean movingLeft = false;
    public boolean movingRight = false;
    public boolean turningFront = true;
    public Rectangle rabbitIsHidden = null;
    TextureRegion background;
    int dynamicShotFrame = 0;

    public boolean showBounds = false;

    public WorldRenderer(SpriteBatch batch, World world, GameScreen gameScreen) {

        this.world = world;
        this.cam = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        // Centring the camera at half the frustum size puts the world origin at the view's
        // lower-left corner, so visible x runs 0 to 800 and y runs 0 to 480.
        this.cam.position.set(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2, 0);
        this.batch = batch;
        this.gameScreen = gameScreen;
    }

    public void render() {
        // The camera must be updated before its combined matrix is read, or the batch would draw
        // with the previous frame's projection.
        cam.update();
        batch.setProjectionMatrix(cam.combined);
        batch.begin();

        // Draw order sets stacking: this back layer first, objects over it, and the foreground
        // layer last on top.
        renderBackgroundFrontLayer2();

        //Render layer1
        renderObjects();

        //Render layer for foreground
        renderBackgroundFrontLayer();

        batch.end();
    }

    public void renderBackgroundFrontLayer() {

    }

    public void renderBackgroundFrontLayer2() {

    }

    public void renderObjects() {
        batch.enableBlending();
    }

    private void renderAdmobTesting() {
        batch.draw(Assets.bgGrey, 3776f, 430, 320, 50);
    }

}
