/*
 * A one-cell piece at offset 0_0 that falls and slides using Shape's board checks. All four
 * rotation slots share that map, so rotate only re-checks the same cell.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeSquare extends Shape {


    public float stateTime = 0;
    public int currentFrame = 0;

    public TextureRegion tr = null;

    public ShapeSquare(float x, float y, int v){
        super(x,y, v);

        // initialize y velocity
        velocity.set(0, v);

        pos1.put("0_0", new Square(1f,1f,1, Assets.sRougeRegion));

        pos2 = pos1;
        pos3 = pos1;
        pos4 = pos1;


    }

    @Override
    public void update(float deltaTime) {
    }
}
