/*
 * A 2x2 block of four red cells at offsets 0_0 to 1_1. It looks the same in every rotation, so all
 * four slots share one map.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeCube extends Shape {


    public float stateTime = 0;
    public int currentFrame = 0;

    public TextureRegion tr = null;

    public ShapeCube(float x, float y, int v){
        super(x,y, v);

        // initialize y velocity
        velocity.set(0, v);

        pos1.put("0_0", new Square(1f,1f,1, Assets.sRedRegion));
        pos1.put("0_1", new Square(1f,1f,1, Assets.sRedRegion));
        pos1.put("1_0", new Square(1f,1f,1, Assets.sRedRegion));
        pos1.put("1_1", new Square(1f,1f,1, Assets.sRedRegion));


        // With one shared map, rotate re-checks the piece's current cells and keeps the same
        // layout.
        pos2 = pos1;
        pos3 = pos1;
        pos4 = pos1;

    }

    @Override
    public void update(float deltaTime) {
    }
}
