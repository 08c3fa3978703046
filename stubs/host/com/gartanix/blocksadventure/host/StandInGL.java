// Stand-in for the device's OpenGL ES 1.0 (Robolectric runs no GL): a GL10, and not a GL11, so
// that libGDX takes its GL10 path and sets Gdx.gl10. It draws nothing: glGetString names it,
// glGenTextures hands out fresh ids, every other call answers with its type's default.
package com.gartanix.blocksadventure.host;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public class StandInGL {
	private static final AtomicInteger nextId = new AtomicInteger(1);

	public static GL10 create() {
		return proxy(GL10.class, true);
	}

	/** An implementation of type whose every call returns its return type's default. */
	public static <T> T defaults(Class<T> type) {
		return proxy(type, false);
	}

	private static <T> T proxy(Class<T> type, boolean gl) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
			String name = method.getName();
			// Any name gets this one string, unlike a real GL's per-name vendor, renderer or
			// version text.
			if (gl && name.equals("glGetString")) return "StandInGL";
			if (gl && name.equals("glGenTextures")) {
				int n = (Integer)args[0];
				for (int i = 0; i < n; i++) {
					if (args[1] instanceof IntBuffer) ((IntBuffer)args[1]).put(((IntBuffer)args[1]).position() + i, nextId.getAndIncrement());
					else ((int[])args[1])[(Integer)args[2] + i] = nextId.getAndIncrement();
				}
				return null;
			}
			if (name.equals("hashCode")) return System.identityHashCode(self);
			if (name.equals("equals")) return self == args[0];
			if (name.equals("toString")) return type.getSimpleName() + " stand-in";
			// No state is kept, so queries answer a default rather than what earlier calls set.
			Class<?> r = method.getReturnType();
			if (r == boolean.class) return false;
			if (r == int.class) return 0;
			if (r == long.class) return 0L;
			if (r == float.class) return 0f;
			return null;
		}));
	}
}
