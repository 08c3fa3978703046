// Stand-in for libGDX's native buffer allocation (its natives are not loaded under Robolectric).
package com.gartanix.blocksadventure.host;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BufferUtils.class, isInAndroidSdk = false)
public class ShadowBufferUtils {

	@Implementation
	protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
		// JVM direct memory here, unlike libGDX's natively allocated buffer.
		return ByteBuffer.allocateDirect(numBytes);
	}
}
