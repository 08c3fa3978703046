/*
 * Keeps the board as a static map from "x_y" keys to squares, 12 columns by 30 rows, where null
 * marks an empty cell. initLevels fills each key with null. moveBoardUp pushes rows up by one and
 * refills row 0 with squares of a single random color, leaving at least one gap.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.objects.Square;

import java.util.HashMap;
import java.util.Random;

public class GameManager {	
	
	public static HashMap<String, Square> board = new HashMap<String, Square>();   
	
		
	public static void initLevels() {
		int sizeX = 12;
		int sizeY = 30;
		
		for (int x = 0; x < sizeX; x++) {
			for (int y = 0; y < sizeY; y++) {			
				board.put(x+"_"+y,null);
			}			
		}		
	}
		
	public static void moveBoardUp() {
		
		int sizeX = 12;
		int sizeY = 30;
		
		for (int x = 0; x < sizeX; x++) {
			// Descending y copies each row before the row under it overwrites it; only rows 0 to
			// 22 move, into rows 1 to 23.
			for (int y = sizeY-8; y >= 0; y--) {			
				board.put(x+"_"+(y+1),board.get(x+"_"+y));
			}			
		}
		
		for (int x = 0; x < sizeX; x++) {
			board.put(x+"_"+0,null);			
		}	
		
		int probability;
		
		// Higher levels make gaps rarer: each cell is empty with a chance of 1 in probability,
		// e.g. level 7 gives 10, a 10% gap chance per cell.
		if (GameState.currentLevelEE < 5) probability = 14;
		else if (GameState.currentLevelEE >= 5 && GameState.currentLevelEE < 10) probability = 10;
		else if (GameState.currentLevelEE >= 10 && GameState.currentLevelEE < 15) probability = 6;
		else probability = 4;
		
		Random generator = new Random();  
		TextureRegion tr = null;
		int genColor =  generator.nextInt(7); 
		
		switch (genColor) {
		case 0:
			tr = Assets.sBlueRegion;
			break;
		case 1:
			tr = Assets.sGreenRegion;
			break;
		case 2:
			tr = Assets.sOrangeRegion;
			break;
		case 3:
			tr = Assets.sYellowRegion;
			break;
		case 4:
			tr = Assets.sRedRegion;
			break;
		case 5:
			tr = Assets.sPinkRegion;
			break;
		case 6:
			tr = Assets.sCyanRegion;
			break;
		}
		
		boolean atLeastOneHole = false;
		
		for (int x = 0; x < sizeX; x++) {			
			int gen =  generator.nextInt(probability);   
			if (gen == 0) {
				board.put(x+"_"+0,null);
				atLeastOneHole = true;}
			else board.put(x+"_"+0, new Square(1, 1, 1, tr));
		}	
		
		if (!atLeastOneHole) board.put((generator.nextInt(11))+"_"+0,null);
		
	}
	
	
}
