/*
 * Builds a four-cell step piece from blue squares, keyed by grid cell strings. Only two distinct
 * layouts are filled in the inherited position maps. The third and fourth slots reuse those two
 * maps, and update leaves any movement to other code.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeStepLeft extends Shape {
    public float stateTime = 0f;
    public int currentFrame = 0;
    public TextureRegion tr = null;

    public ShapeStepLeft(float x, float y, int v) {

        super(x, y, v);
        velocity.set(0f, v);

        /*
          Belong to Shape
        */
        pos1.put("1_0", new Square(1f, 1f, 1, Assets.sBlueRegion));
        pos1.put("2_0", new Square(1f, 1f, 1, Assets.sBlueRegion));
        pos1.put("0_1", new Square(1f, 1f, 1, Assets.sBlueRegion));
        pos1.put("1_1", new Square(1f, 1f, 1, Assets.sBlueRegion));

        pos2.put("0_0", new Square(1f, 1f, 1, Assets.sBlueRegion));
        pos2.put("0_1", new Square(1f, 1f, 1, Assets.sBlueRegion));
        pos2.put("1_1", new Square(1f, 1f, 1, Assets.sBlueRegion));
        pos2.put("1_2", new Square(1f, 1f, 1, Assets.sBlueRegion));


        // Assignment shares the map object, so pos3 is the same map as pos1, not a copy; an edit
        // to one shows in the other.
        pos3 = pos1;
        pos4 = pos2;
    }

    @Override
    public void update(float deltaTime) {
    }
}
