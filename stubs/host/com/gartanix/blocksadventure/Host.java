// Stand-in for what Android does around the app and Robolectric does not: the GL thread and the
// touch screen. It starts MainActivity, calls libGDX's renderer callbacks with the stand-in GL
// (surface created, surface changed to 480x800, then a frame at a time on a clock it sets) and
// dispatches taps to the game view. Everything else is the app's own code.
package com.gartanix.blocksadventure;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.gartanix.blocksadventure.host.StandInGL;
import com.gartanix.blocksadventure.core.Game;

import java.lang.reflect.Field;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

public class Host {
	public static final int HEIGHT = 800;
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	public final AndroidGraphics graphics;
	private final GL10 gl = StandInGL.create();

	public Host() {
		// libGDX's natives exist for desktop x86 only: none is loaded, the shadows stand in.
		GdxNativesLoader.disableNativesLoading = true;
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics)activity.getGraphics();
		graphics.onSurfaceCreated(gl, null);
		// The surface is always 480x800, whatever device the app would run on.
		graphics.onSurfaceChanged(gl, 480, HEIGHT);
		idle();
	}

	/**
	 * Draws one frame, 1/20 s after the last one, then runs what the app posted to its main thread.
	 * libGDX runs instrumented, so its frame clock is Robolectric's, which moves only when moved.
	 */
	public void frame() {
		// Each frame moves the clock by exactly 50 ms, where a device's frame interval varies with
		// its display.
		ShadowSystemClock.advanceBy(Duration.ofMillis(50));
		graphics.onDrawFrame(gl);
		idle();
	}

	/** Frames until seconds have passed. */
	public void run(float seconds) {
		for (int i = Math.round(seconds * 20); i > 0; i--)
			frame();
	}

	/** A touch at camera point (x, y), y up, as a MotionEvent on the game view. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// One pointer only, and downTime equals eventTime even for UP, unlike a real gesture,
		// whose downTime stays at the press.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at camera point (x, y): down for a frame, then up for a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** Runs action while another thread draws frames, as the GL thread does while Android pauses or ends the activity. */
	public void whileDrawing(Runnable action) {
		Thread glThread = new Thread(() -> {
			// Draws back to back without moving the clock, unlike a device's GL thread, which its
			// display paces.
			while (!Thread.currentThread().isInterrupted())
				graphics.onDrawFrame(gl);
		});
		glThread.start();
		try {
			action.run();
		} finally {
			glThread.interrupt();
			try {
				glThread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		idle();
	}

	/** The screen that the game shows now. */
	public Object screen() {
		try {
			Field screen = Game.class.getDeclaredField("screen");
			screen.setAccessible(true);
			return screen.get(activity.getApplicationListener());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
