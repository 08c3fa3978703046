/*
 * A falling piece whose cells are kept as maps from "x_y" offset keys to Squares, relative to
 * position, with one map per rotation slot and currentRotation pointing at the active one. rotate,
 * canFall and canSlide turn each offset into an absolute "column_row" key and look it up in
 * GameManager.board, also testing the board edges. addShapeToBoard copies the active cells into
 * that board. Subclass constructors fill pos1 to pos4.
 */
package com.gartanix.blocksadventure.objects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.GameManager;
import com.gartanix.blocksadventure.screen.GameScreen;

import java.util.HashMap;

public class Shape extends DynamicGameObject {

    /**
     * Subclasses may point several slots at the same map, which makes rotation keep the same cells
     * for symmetric pieces.
     */
    public HashMap<String, Square> pos1 = new HashMap<String, Square>();
    public HashMap<String, Square> pos2 = new HashMap<String, Square>();
    public HashMap<String, Square> pos3 = new HashMap<String, Square>();
    public HashMap<String, Square> pos4 = new HashMap<String, Square>();
    /**
     * rotate picks the next slot by identity comparison, so this must always reference one of pos1
     * to pos4.
     */
    public HashMap<String, Square> currentRotation = pos1;

    public float stateTime = 0;
    public int currentFrame = 0;

    public TextureRegion tr = null;


    public Shape(float x, float y, int v) {
        super(x, y, 1f, 1f);

        // initialize y velocity
        velocity.set(0, v);

    }

    @Override
    public void update(float deltaTime) {
    }

    public void rotate() {

        // Cycle is pos1, pos2, pos3, pos4, back to pos1. The switch happens only if every target
        // cell is empty on the board and inside the width. For example, an offset of 2_0 at
        // position.x 8 lands on column 10 and is rejected when boardWidth is 10.
        HashMap<String, Square> newRotation = null;
        if (currentRotation == pos1) newRotation = pos2;
        else if (currentRotation == pos2) newRotation = pos3;
        else if (currentRotation == pos3) newRotation = pos4;
        else if (currentRotation == pos4) newRotation = pos1;


        for (String key : newRotation.keySet()) {
            Integer posX = Integer.parseInt(key.split("_")[0]);
            Integer posY = Integer.parseInt(key.split("_")[1]);
            Square s = GameManager.board.get((int) (posX + position.x) + "_" + (int) (posY + position.y));

            //Check if there some collision on the edge
            if (s != null || posX + position.x < 0 || posX + position.x >= GameScreen.boardWidth) return;

        }
        currentRotation = newRotation;

    }

    //Can fall = return 1, cannot fall = return 0, game over = return 2.
    public int canFall() {
        // Result is 0 when the piece is on row 0 or any cell has an occupied square one row below,
        // and 1 otherwise.
        boolean landed = true;
        boolean gameOver = false;

        int returnValue = 1;

        //Check the bottom of the board
        if (position.y == 0) {
            returnValue = 0;
        }

        for (String key : currentRotation.keySet()) {
            Integer posX = Integer.parseInt(key.split("_")[0]);
            Integer posY = Integer.parseInt(key.split("_")[1]);
            // A cell above boardHeight turns a blocked result into 2. For example, a stuck piece
            // with offset y 2 at position.y boardHeight - 1 reaches boardHeight + 1.
            if(position.y + posY > GameScreen.boardHeight){
                gameOver = true;
            }
            Square s = GameManager.board.get((int) (posX + position.x) + "_" + (int) (posY + position.y - 1));
            if (s != null) {
                returnValue = 0;
            }
        }

        if(returnValue != 0) landed = false;
        if(landed & gameOver) returnValue = 2;

        return returnValue;
    }

    public int canSlide(String direction) {

        // Any direction other than "left" is treated as a move right.
        int offset = "left".equals(direction) ? -1 : 1;
        int returnValue = 1;

        for (String key : currentRotation.keySet()) {
            Integer posX = Integer.parseInt(key.split("_")[0]);
            Integer posY = Integer.parseInt(key.split("_")[1]);

            //Check left and right edges
            if ((posX + position.x + offset < 0) || (posX + position.x + offset >= GameScreen.boardWidth)) {
                returnValue = 0;
                break;
            }
            Square s = GameManager.board.get((int) (posX + position.x + offset) + "_" + (int) (posY + position.y));
            if (s != null) {
                returnValue = 0;
                break;
            }
        }

        return returnValue;
    }


    public void addShapeToBoard() {

        for (String key : currentRotation.keySet()) {
            Integer posX = Integer.parseInt(key.split("_")[0]);
            Integer posY = Integer.parseInt(key.split("_")[1]);
            // The (int) casts truncate the float position, so keys match the whole-number grid. An
            // existing entry at that key is replaced.
            String s = (int) (posX + position.x) + "_" + (int) (posY + position.y);
            GameManager.board.put(s, new Square(1f, 1f, 1, currentRotation.get(key).tr));
        }

    }


}
