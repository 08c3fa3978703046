/*
 * Checks board and piece rules without the app or a host: GameManager's static board is reset
 * before each test and cells are written straight into it. canFall and canSlide answer 0 when
 * blocked and 1 when free, canFall answers 2 when the game is over, and canSlide answers -1 when a
 * bomb cell blows up the block beside it.
 */
package com.gartanix.blocksadventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.gartanix.blocksadventure.core.AnimationAsync;
import com.gartanix.blocksadventure.core.Assets;
import com.gartanix.blocksadventure.core.GameManager;
import com.gartanix.blocksadventure.core.GameState;
import com.gartanix.blocksadventure.objects.Shape;
import com.gartanix.blocksadventure.objects.ShapeBomb;
import com.gartanix.blocksadventure.objects.ShapeCube;
import com.gartanix.blocksadventure.objects.ShapeI;
import com.gartanix.blocksadventure.objects.Square;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;

/** The board's and the pieces' rules, on the board alone. */
public class RulesTest {
	/**
	 * JUnit makes a new instance for each test, so this count starts at 0 in each.
	 */
	private final AtomicInteger explosions = new AtomicInteger();

	@Before
	public void emptyBoard() {
		GameManager.initLevels();
		// Set by hand, as nothing here runs Assets.load.
		Assets.sBombRegion = new TextureRegion();
		Assets.explosionSound = HostTest.countingSound(explosions);
		// Sound is switched on, so the explosion sound plays and can be counted.
		GameState.SOUND_ENABLED = true;
	}

	/**
	 * Generic so that the caller keeps the exact type, e.g. ShapeI with its pos1 and pos2.
	 */
	private static <T extends Shape> T at(T shape, int x, int y) {
		shape.position.set(x, y);
		return shape;
	}

	private static void block(int x, int y) {
		// A block needs no image here, so its region is null.
		GameManager.board.put(x + "_" + y, new Square(1, 1, 1, null));
	}

	@Test
	public void wallsBlocksAndTheFloorStopAPiece() {
		// A cube is two columns wide: at x 0 it cannot go left, and at x 10 it already fills
		// columns 10 and 11 of the 12.
		assertEquals(0, at(new ShapeCube(0, 0, 1), 0, 5).canSlide("left"));
		assertEquals(0, at(new ShapeCube(0, 0, 1), 10, 5).canSlide("right"));
		block(3, 5);
		// With a block at 3_5, the cube at x 4 is blocked on its left but free on its right.
		assertEquals(0, at(new ShapeCube(0, 0, 1), 4, 5).canSlide("left"));
		assertEquals(1, at(new ShapeCube(0, 0, 1), 4, 5).canSlide("right"));

		assertEquals(0, at(new ShapeCube(0, 0, 1), 6, 0).canFall());
		// At (2, 6) the cube covers columns 2 and 3 and rests on 3_5; at (6, 6) nothing is below
		// it.
		assertEquals(0, at(new ShapeCube(0, 0, 1), 2, 6).canFall());
		assertEquals(1, at(new ShapeCube(0, 0, 1), 6, 6).canFall());

		// A failed rotation leaves pos1 current; a free one moves to pos2.
		ShapeI atWall = at(new ShapeI(0, 0, 1), 10, 10);
		atWall.rotate();
		assertSame(atWall.pos1, atWall.currentRotation);
		ShapeI blocked = at(new ShapeI(0, 0, 1), 1, 5);
		blocked.rotate();
		assertSame(blocked.pos1, blocked.currentRotation);
		ShapeI free = at(new ShapeI(0, 0, 1), 5, 10);
		free.rotate();
		assertSame(free.pos2, free.currentRotation);
	}

	@Test
	public void gameIsOverOnlyWhenABlockedPieceReachesAboveRow21() {
		block(5, 19);
		block(5, 20);
		// Result 2 needs a blocked piece at y 21: at (5, 21) the cube rests on 5_20; at (4, 20) it
		// is blocked too but answers 0; at (7, 21) nothing is below, so it answers 1.
		assertEquals(2, at(new ShapeCube(0, 0, 1), 5, 21).canFall());
		assertEquals(0, at(new ShapeCube(0, 0, 1), 4, 20).canFall());
		assertEquals(1, at(new ShapeCube(0, 0, 1), 7, 21).canFall());
	}

	@Test
	public void aRisingRowLiftsTheBoardAndAlwaysHasAHole() {
		// Each of the 200 runs per level starts from an empty board with blocks at 3_0 and 3_22;
		// one lift moves them to 3_1 and 3_23, the top row too, and the new row 0 holds at most 11
		// blocks.
		for (int level : new int[] {1, 20}) {
			GameState.currentLevelEE = level;
			for (int i = 0; i < 200; i++) {
				GameManager.initLevels();
				block(3, 0);
				block(3, 22);
				GameManager.moveBoardUp();
				assertNotNull(GameManager.board.get("3_1"));
				assertNotNull(GameManager.board.get("3_23"));
				int blocks = 0;
				for (int x = 0; x < 12; x++)
					if (GameManager.board.get(x + "_0") != null) blocks++;
				assertTrue(blocks < 12);
			}
		}
	}

	@Test
	public void bombCellsBlowUpWhatTheyHitOnTheFloorBelowAndBeside() {
		// A size-1 bomb on the floor cannot fall, and exploding there costs all its cells.
		ShapeBomb onFloor = at(new ShapeBomb(0, 0, 1), 5, 0);
		assertEquals(0, onFloor.canFall());
		assertEquals(0, onFloor.currentRotation.size());

		// Size 3 gives 5 cells; the cell at offset 1_0 lies over 6_4, so the fall blows up that
		// block and loses that cell while still answering 1.
		ShapeBomb plus = at(new ShapeBomb(0, 0, 3), 5, 5);
		assertEquals(5, plus.currentRotation.size());
		block(6, 4);
		assertEquals(1, plus.canFall());
		assertNull(GameManager.board.get("6_4"));
		assertNull(plus.currentRotation.get("1_0"));

		ShapeBomb beside = at(new ShapeBomb(0, 0, 1), 5, 5);
		block(4, 5);
		// Sliding into the block at 4_5 answers -1 and clears it; with the floor and 6_4 this is
		// the third explosion.
		assertEquals(-1, beside.canSlide("left"));
		assertNull(GameManager.board.get("4_5"));
		assertEquals(3, explosions.get());

		block(5, 21);
		// A bomb at y 22 on a block at 5_21 ends the game with 2, like any other piece.
		assertEquals(2, at(new ShapeBomb(0, 0, 2), 5, 22).canFall());
	}

	@Test
	public void anOffsetAnimationShowsEveryFrameInTurn() {
		TextureRegion[] frames = new TextureRegion[6];
		for (int i = 0; i < frames.length; i++)
			frames[i] = new TextureRegion();
		AnimationAsync animation = new AnimationAsync(1, frames);
		// With 1 as the first argument, time and offset add and wrap over the 6 frames: 5 + 0
		// gives 5, 4 + 3 = 7 gives 1, and 3 + 3 = 6 gives 0.
		assertSame(frames[5], animation.getKeyFrame(5, AnimationAsync.ANIMATION_LOOPING, 0));
		assertSame(frames[1], animation.getKeyFrame(4, AnimationAsync.ANIMATION_LOOPING, 3));
		assertSame(frames[0], animation.getKeyFrame(3, AnimationAsync.ANIMATION_LOOPING, 3));
	}
}
