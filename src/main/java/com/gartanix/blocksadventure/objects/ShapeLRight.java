/*
 * An L-type piece of four yellow cells, the mirror of the orange one. It has its own map for each
 * rotation slot, stepped through in order by Shape.rotate.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeLRight extends Shape {


    public float stateTime = 0;
    public int currentFrame = 0;

    public TextureRegion tr = null;

    public ShapeLRight(float x, float y, int v){
        super(x,y,v);

        // initialize y velocity
        velocity.set(0, v);

        // pos1 has a column at x 0 over rows 0 to 2, with a foot at 1_0 to its right.
        pos1.put("0_0", new Square(1f,1f,1, Assets.sYellowRegion));
        pos1.put("1_0", new Square(1f,1f,1, Assets.sYellowRegion));
        pos1.put("0_1", new Square(1f,1f,1, Assets.sYellowRegion));
        pos1.put("0_2", new Square(1f,1f,1, Assets.sYellowRegion));

        // pos2 has a row across x 0 to 2 on y 1, with a cell at 0_0 below its left end.
        pos2.put("0_0", new Square(1f,1f,1, Assets.sYellowRegion));
        pos2.put("0_1", new Square(1f,1f,1, Assets.sYellowRegion));
        pos2.put("1_1", new Square(1f,1f,1, Assets.sYellowRegion));
        pos2.put("2_1", new Square(1f,1f,1, Assets.sYellowRegion));

        // pos3 has a column at x 1 over rows 0 to 2, with a cell at 0_2 left of its top.
        pos3.put("1_0", new Square(1f,1f,1, Assets.sYellowRegion));
        pos3.put("1_1", new Square(1f,1f,1, Assets.sYellowRegion));
        pos3.put("1_2", new Square(1f,1f,1, Assets.sYellowRegion));
        pos3.put("0_2", new Square(1f,1f,1, Assets.sYellowRegion));

        // pos4 has a row across x 0 to 2 on y 0, with a cell at 2_1 above its right end.
        pos4.put("0_0", new Square(1f,1f,1, Assets.sYellowRegion));
        pos4.put("1_0", new Square(1f,1f,1, Assets.sYellowRegion));
        pos4.put("2_0",  new Square(1f,1f,1, Assets.sYellowRegion));
        pos4.put("2_1",  new Square(1f,1f,1, Assets.sYellowRegion));
    }

    @Override
    public void update(float deltaTime) {


    }
}
