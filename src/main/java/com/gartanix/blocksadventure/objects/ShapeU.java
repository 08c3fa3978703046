/*
 * Builds a five-cell U piece from pink squares. Unlike the step pieces, it fills all four
 * inherited position maps with separate layouts, each of five cells. Every square is made at (1,
 * 1) with speed 1, so only the string key tells the cells apart; update leaves the shape where it
 * is.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeU extends Shape {
    public float stateTime = 0f;
    public int currentFrame = 0;
    public TextureRegion tr = null;

    public ShapeU(float x, float y, int v) {

        super(x, y, v);
        velocity.set(0f, v);

        /*
          Belong to Shape
        */
        pos1.put("0_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos1.put("1_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos1.put("2_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos1.put("0_1", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos1.put("2_1", new Square(1f, 1f, 1, Assets.sPinkRegion));

        pos2.put("0_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos2.put("1_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos2.put("0_1", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos2.put("0_2", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos2.put("1_2", new Square(1f, 1f, 1, Assets.sPinkRegion));

        // Layout 3 puts the full row at second index 1 and the raised ends at 0_0 and 2_0, so it
        // is layout 1 turned over.
        pos3.put("0_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos3.put("2_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos3.put("0_1", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos3.put("1_1", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos3.put("2_1", new Square(1f, 1f, 1, Assets.sPinkRegion));

        pos4.put("0_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos4.put("1_0", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos4.put("1_1", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos4.put("0_2", new Square(1f, 1f, 1, Assets.sPinkRegion));
        pos4.put("1_2", new Square(1f, 1f, 1, Assets.sPinkRegion));

    }

    @Override
    public void update(float deltaTime) {

    }
}
