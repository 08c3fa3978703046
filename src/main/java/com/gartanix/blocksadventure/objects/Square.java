/*
 * A single 70 by 70 block that moves by its own velocity and keeps its collision rectangle on its
 * position.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Square extends DynamicGameObject {
    public static final float DGO_WIDTH = 70;
    public static final float DGO_HEIGHT = 70;

    public static final float DGO_BOUNDS_WIDTH = 70;
    public static final float DGO_BOUNDS_HEIGHT = 70;

    public float stateTime = 0f;
    public int currentFrame = 0;
    public TextureRegion tr = null;

    public Square(float x, float y, int v, TextureRegion tr) {
        super(x, y, DGO_WIDTH, DGO_HEIGHT);
        this.tr = tr;
        velocity.set(0f, v);
    }

    @Override
    public void update(float deltaTime) {
        // Moves by velocity times elapsed time; for example, speed 1 over 0.5 s adds 0.5 to y. The
        // bounds are then reset to 70 by 70 at the new corner.
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        bounds.width = DGO_BOUNDS_WIDTH;
        bounds.height = DGO_BOUNDS_HEIGHT;
        bounds.x = position.x;
        bounds.y = position.y;
    }
}
