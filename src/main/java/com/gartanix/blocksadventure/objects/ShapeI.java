/*
 * A straight piece of four cyan cells with two distinct layouts: vertical in column 1 for pos1 and
 * horizontal along row 0 for pos2.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeI extends Shape {


    public float stateTime = 0;
    public int currentFrame = 0;

    public TextureRegion tr = null;

    public ShapeI(float x, float y, int v){
        super(x,y, v);

        // initialize y velocity
        velocity.set(0, v);

        pos1.put("1_0", new Square(1f,1f,1, Assets.sCyanRegion));
        pos1.put("1_1", new Square(1f,1f,1, Assets.sCyanRegion));
        pos1.put("1_2", new Square(1f,1f,1, Assets.sCyanRegion));
        pos1.put("1_3", new Square(1f,1f,1, Assets.sCyanRegion));

        pos2.put("0_0", new Square(1f,1f,1, Assets.sCyanRegion));
        pos2.put("1_0", new Square(1f,1f,1, Assets.sCyanRegion));
        pos2.put("2_0", new Square(1f,1f,1, Assets.sCyanRegion));
        pos2.put("3_0", new Square(1f,1f,1, Assets.sCyanRegion));

        // Reusing the two maps makes the four-step rotation cycle go vertical, horizontal,
        // vertical, horizontal.
        pos3 = pos1;
        pos4 = pos2;
    }

    @Override
    public void update(float deltaTime) {

    }
}
