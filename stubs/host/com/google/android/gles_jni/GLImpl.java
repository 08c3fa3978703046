// Stand-in for Android's GLImpl, which EGL10's constants build: the real one binds natives in
// its class init. This one holds no GL; StandInGL is the GL that the host hands the game.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

/**
 * No GL calls, unlike Android's.
 */
public class GLImpl implements GL {
}
