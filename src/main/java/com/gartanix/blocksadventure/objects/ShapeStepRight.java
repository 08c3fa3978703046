/*
 * Builds the mirrored four-cell step piece from green squares, filling two layouts and pointing
 * the third and fourth slots at them; update does nothing here.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeStepRight extends Shape {
    public float stateTime = 0f;
    public int currentFrame = 0;
    public TextureRegion tr = null;

    public ShapeStepRight(float x, float y, int v) {

        super(x, y, v);
        // Sets vertical speed v and zero horizontal speed.
        velocity.set(0f, v);


        pos1.put("0_0", new Square(1f, 1f, 1, Assets.sGreenRegion));
        pos1.put("1_0", new Square(1f, 1f, 1, Assets.sGreenRegion));
        pos1.put("1_1", new Square(1f, 1f, 1, Assets.sGreenRegion));
        pos1.put("2_1", new Square(1f, 1f, 1, Assets.sGreenRegion));

        pos2.put("1_0", new Square(1f, 1f, 1, Assets.sGreenRegion));
        pos2.put("0_1", new Square(1f, 1f, 1, Assets.sGreenRegion));
        pos2.put("1_1", new Square(1f, 1f, 1, Assets.sGreenRegion));
        pos2.put("0_2", new Square(1f, 1f, 1, Assets.sGreenRegion));


        // pos3 and pos4 alias pos1 and pos2, so any change to one map also shows in its pair.
        pos3 = pos1;
        pos4 = pos2;

    }

    @Override
    public void update(float deltaTime) {

    }
}
