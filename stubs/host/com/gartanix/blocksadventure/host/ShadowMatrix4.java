// Stand-in for libGDX's native Matrix4.mul and Matrix4.inv (its natives are not loaded under
// Robolectric), in plain Java, so that cameras update and unproject taps as on a device.
package com.gartanix.blocksadventure.host;

import com.badlogic.gdx.math.Matrix4;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Matrix4.class, isInAndroidSdk = false)
public class ShadowMatrix4 {

	/** mata = mata x matb, both column-major. */
	@Implementation
	public static void mul(float[] mata, float[] matb) {
		float[] product = new float[16];
		for (int column = 0; column < 4; column++) {
			for (int row = 0; row < 4; row++) {
				float sum = 0;
				for (int k = 0; k < 4; k++) sum += mata[k * 4 + row] * matb[column * 4 + k];
				product[column * 4 + row] = sum;
			}
		}
		System.arraycopy(product, 0, mata, 0, 16);
	}

	/** Inverts values in place through Matrix4's own Java inverse; false when it has none. */
	@Implementation
	public static boolean inv(float[] values) {
		Matrix4 matrix = new Matrix4(values);
		if (matrix.det() == 0) return false;
		System.arraycopy(matrix.inv().val, 0, values, 0, 16);
		return true;
	}
}
