// Stand-in for Android's EGLContext, placed before android-all on the test class path: under
// Robolectric the real one fails in its native class init. getEGL() hands out an EGL10 that
// answers every call with a default (no display, no context, no config attributes).
package javax.microedition.khronos.egl;

import com.gartanix.blocksadventure.host.StandInGL;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	/**
	 * Calls answer false, 0 or null, unlike Android's EGL.
	 */
	private static final EGL EGL_INSTANCE = StandInGL.defaults(EGL10.class);

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
