/*
 * Edge-inclusive point-in-rectangle test: for a rectangle at x 0 with width 10, points at x 0 and
 * at x 10 both count as inside.
 */
package com.gartanix.blocksadventure.core;

import com.badlogic.gdx.math.Rectangle;

public class OverlapTester {

	/**
	 * True when (x, y) lies inside r or on its edges.
	 */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}
}
