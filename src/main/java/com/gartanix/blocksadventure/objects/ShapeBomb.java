/*
 * A bomb piece whose cells are all bomb squares. All four rotation slots share one map, and rotate
 * does nothing. Instead of landing, canFall and canSlide remove each of the bomb's own cells that
 * meets something, clear the struck board square and play an explosion sound. The bomb therefore
 * shrinks as it hits things until its map is empty.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.Assets;
import com.gartanix.blocksadventure.core.GameManager;
import com.gartanix.blocksadventure.screen.GameScreen;

import java.util.Iterator;
import java.util.Map;

public class ShapeBomb extends Shape {

    public float stateTime = 0;
    public int currentFrame = 0;

    public TextureRegion tr = null;

    public ShapeBomb(float x, float y, int typeBomb) {
        super(x, y, 1);

        // initialize y velocity
        velocity.set(0, 1);

        // typeBomb 1 gives a single cell, 2 a 2x2 block, and 3 or more a plus shape; 0 or less
        // leaves the map empty.
        if (typeBomb == 1) {
            pos1.put("0_0", new Square(1f, 1f, 1, Assets.sBombRegion));
        } else if (typeBomb == 2) {
            pos1.put("0_0", new Square(1f, 1f, 1, Assets.sBombRegion));
            pos1.put("0_1", new Square(1f, 1f, 1, Assets.sBombRegion));
            pos1.put("1_0", new Square(1f, 1f, 1, Assets.sBombRegion));
            pos1.put("1_1", new Square(1f, 1f, 1, Assets.sBombRegion));
        } else if (typeBomb > 2) {
            pos1.put("1_0", new Square(1f, 1f, 1, Assets.sBombRegion));
            pos1.put("0_1", new Square(1f, 1f, 1, Assets.sBombRegion));
            pos1.put("1_1", new Square(1f, 1f, 1, Assets.sBombRegion));
            pos1.put("2_1", new Square(1f, 1f, 1, Assets.sBombRegion));
            pos1.put("1_2", new Square(1f, 1f, 1, Assets.sBombRegion));
        }

        // Because one map is shared, cells removed from currentRotation stay removed in every
        // slot.
        pos2 = pos1;
        pos3 = pos1;
        pos4 = pos1;
    }

    @Override
    public void update(float deltaTime) {
    }

    @Override
    public void rotate() {
    }

    //Can fall = return 1, cannot fall = return 0, Game over = return 2.
    //Squares hitting the bottom or another square explode.
    @Override
    public int canFall() {
        int returnValue = 1;

        //Check the bottom of the board
        if (position.y <= 0) {
            Iterator<Map.Entry<String, Square>> iter = currentRotation.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, Square> entry = iter.next();
                String key = entry.getKey();
                Integer posY = Integer.parseInt(key.split("_")[1]);
                if(posY == position.y * -1){
                    iter.remove();
                    Assets.playSound(Assets.explosionSound, .9f);
                }
            }
            if (currentRotation.size() == 0) {
                returnValue = 0;
            }
        }

        // Removing through the iterator instead of the map keeps the loop free of
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, Square>> iter = currentRotation.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Square> entry = iter.next();
            String key = entry.getKey();
            Integer posX = Integer.parseInt(key.split("_")[0]);
            Integer posY = Integer.parseInt(key.split("_")[1]);
            // Each remaining cell checks the board square below it. When that square is taken,
            // position.y 22 yields 2; otherwise the bomb cell and the board square both vanish.
            // The result falls to 0 only once the map is empty, so a bomb with cells left still
            // reports 1 and keeps falling.
            if (currentRotation.get(key).tr != null) {
                Square s = GameManager.board.get((int) (posX + position.x) + "_" + (int) (posY + position.y - 1));
                if (s != null) {
                    if (position.y == 22) {
                        returnValue = 2;
                    } else {
                        iter.remove();
                        Assets.playSound(Assets.explosionSound, .9f);
                        // Storing null works as clearing, because the lookups in these classes
                        // treat a null result as an empty cell.
                        GameManager.board.put((int) (posX + position.x) + "_" + (int) (posY + position.y - 1), null);
                        if (currentRotation.size() == 0) {
                            returnValue = 0;
                        }
                    }
                }
            }
        }

        return returnValue;
    }

    @Override
    public int canSlide(String direction) {

        // Edges work as in Shape.canSlide, but a cell meeting a board square destroys both and
        // stops the scan. The result is 0 at an edge, -1 once no cells remain, and otherwise 1, so
        // a partly spent bomb may still slide.
        int offset = "left".equals(direction) ? -1 : 1;
        int returnValue = 1;

        Iterator<Map.Entry<String, Square>> iter = currentRotation.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Square> entry = iter.next();
            String key = entry.getKey();
            Integer posX = Integer.parseInt(key.split("_")[0]);
            Integer posY = Integer.parseInt(key.split("_")[1]);

            //Check left and right edges
            if ((posX + position.x + offset < 0) || (posX + position.x + offset >= GameScreen.boardWidth)) {
                returnValue = 0;
                break;
            }
            Square s = GameManager.board.get((int) (posX + position.x + offset) + "_" + (int) (posY + position.y));
            if (s != null) {
                iter.remove();
                Assets.playSound(Assets.explosionSound, .9f);
                GameManager.board.put((int) (posX + position.x + offset) + "_" + (int) (posY + position.y), null);
                if (currentRotation.size() == 0) {
                    returnValue = -1;
                }
                break;
            }
        }

        return returnValue;
    }

}
