/*
 * A plus-shaped piece of five dark-red cells centred on offset 1_1. All rotation slots end up as
 * the pos1 map, so rotating never changes its cells.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;

public class ShapeCross extends Shape {


    public float stateTime = 0;
    public int currentFrame = 0;

    public TextureRegion tr = null;

    public ShapeCross(float x, float y, int v) {
        super(x, y, v);

        // initialize y velocity
        velocity.set(0, v);

        pos1.put("1_0", new Square(1f, 1f, 1, Assets.sDarkRedRegion));
        pos1.put("0_1", new Square(1f, 1f, 1, Assets.sDarkRedRegion));
        pos1.put("1_1", new Square(1f, 1f, 1, Assets.sDarkRedRegion));
        pos1.put("2_1", new Square(1f, 1f, 1, Assets.sDarkRedRegion));
        pos1.put("1_2", new Square(1f, 1f, 1, Assets.sDarkRedRegion));

        pos2 = pos1;
        pos3 = pos1;
        // pos2 already points at pos1 here, so pos4 also becomes the pos1 map.
        pos4 = pos2;


    }

    @Override
    public void update(float deltaTime) {

    }
}
