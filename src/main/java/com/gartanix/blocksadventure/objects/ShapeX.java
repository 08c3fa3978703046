/*
 * Builds a five-cell X piece from magenta squares: corners 0_0, 2_0, 0_2 and 2_2 plus the centre
 * 1_1, all in one map that every position slot shares.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeX extends Shape {
    public float stateTime = 0f;
    public int currentFrame = 0;
    public TextureRegion tr = null;

    public ShapeX(float x, float y, int vertical) {
        super(x, y, vertical);
        velocity.set(0f, vertical);

        /*
          Shape has 4 positions.
          X shape has same representations for all 4 positions
        */
        pos1.put("0_0", new Square(1f, 1f, 1, Assets.sMagentaRegion));
        pos1.put("2_0", new Square(1f, 1f, 1, Assets.sMagentaRegion));
        pos1.put("1_1", new Square(1f, 1f, 1, Assets.sMagentaRegion));
        pos1.put("0_2", new Square(1f, 1f, 1, Assets.sMagentaRegion));
        pos1.put("2_2", new Square(1f, 1f, 1, Assets.sMagentaRegion));
        // All four slots point to one map, so turning the piece changes nothing, and an edit to
        // pos1 also edits pos2 to pos4.
        pos2 = pos1;
        pos3 = pos1;
        pos4 = pos1;


    }

    @Override
    public void update(float deltaTime) {
    }
}
