/*
 * A T-shaped piece of four dark-green cells, with a distinct map for each of the four rotation
 * slots that Shape.rotate steps through.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class Shape3 extends Shape {


    public float stateTime = 0;
    public int currentFrame = 0;

    public TextureRegion tr = null;

    public Shape3(float x, float y, int v){
        super(x,y, v);

        // initialize y velocity
        velocity.set(0, v);

        // pos1 has three cells across row 0 and one above the middle, so the piece points up.
        pos1.put("0_0", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos1.put("1_0", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos1.put("2_0", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos1.put("1_1", new Square(1f,1f,1, Assets.sDarkGreenRegion));

        // pos2 has a column at x 1 with a nub at 2_1 pointing right.
        pos2.put("1_0", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos2.put("1_1", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos2.put("2_1", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos2.put("1_2", new Square(1f,1f,1, Assets.sDarkGreenRegion));

        // pos3 has a row across y 1 with a stem at 1_0 below it, pointing down.
        pos3.put("1_0", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos3.put("0_1", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos3.put("1_1", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos3.put("2_1", new Square(1f,1f,1, Assets.sDarkGreenRegion));

        // pos4 has a column at x 1 with a nub at 0_1 pointing left.
        pos4.put("1_0", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos4.put("0_1", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos4.put("1_1", new Square(1f,1f,1, Assets.sDarkGreenRegion));
        pos4.put("1_2", new Square(1f,1f,1, Assets.sDarkGreenRegion));

    }

    @Override
    public void update(float deltaTime) {


    }
}
