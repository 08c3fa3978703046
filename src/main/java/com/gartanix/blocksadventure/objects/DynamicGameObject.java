/*
 * Base for moving game objects: it adds velocity, acceleration, energy and hit and dying counters
 * to GameObject, plus an empty update for subclasses to override. updateDyingState reads the hit
 * flag and advances the startDying counter one step per call until it reaches dyingDeltaStop.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.List;

public class DynamicGameObject extends GameObject {

    public float DGO_HIT_WIDTH = 0;
    public float DGO_HIT_HEIGHT = 0;
    public float DGO_CARROT_X = 0;
    public float DGO_CARROT_Y = 0;
    public float DGO_ATTACK = 0;
    public int hit = 0;
    public int startDying = 0;
    public int dyingDeltaStop = 40;
    public float hitStateTime = 0;
    public int lastFrame = 0;
    public boolean isReturning = false;
    public boolean isAttacking = false;
    public boolean hasStolenCarrot = false;
    public float stateTime = 0;
    public int asyncAnimationOffset = 0;

    public final Vector2 velocity = new Vector2();
    public final Vector2 accel = new Vector2();

    public int energy = 0;
    public int coinsValue = 0;
    public int maxEnergy;
    public List<Rectangle> extBounds;
    public int extBoundsOffset;

    public DynamicGameObject(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    public void update(float deltaTime) {

    }

    //Return 0 means not dying
    //Return 1 means he has just hit a bullet or character
    //Return 2 means still dying
    //Return 3 means completely dead
    public int updateDyingState() {
        int dyingState = 0;
        // A hit value of 1 takes precedence, so the dying counter is not advanced on that call.
        if (hit == 1) {
            dyingState = 1;

        } else if (startDying != 0) {
            // Example: with dyingDeltaStop 40 and startDying set to 1, the next 39 calls return 2
            // while the counter climbs to 40, then every later call returns 3 because the counter
            // stops growing; a start above 40 never equals it and keeps returning 2.
            if (startDying == dyingDeltaStop) {
                dyingState = 3;
            } else {
                startDying += 1;

                dyingState = 2;
            }
        }

        return dyingState;
    }

}
