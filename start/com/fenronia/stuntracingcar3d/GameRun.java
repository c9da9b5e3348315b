package com.fenronia.stuntracingcar3d;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.GLDriver;

/**
 * Starts the game in Robolectric as a device would: builds Start (the Application and Start's
 * lifecycle run), gives the renderer its surface, then runs frames as the GL thread would, printing
 * each screen that M.GameScreen shows. -Dframes sets how many (110 by default, enough to reach the
 * menu). The tests drive the game through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun {
	static Start start;
	static int shown;

	static Start launch() {
		GLDriver.install();
		M.GameScreen = 0;
		M.setValue = true;
		M.stop();
		shown = -1;
		start = Robolectric.buildActivity(Start.class).setup().get();
		start.mGR.onRenderSurfaceCreated(null, null, M.ScreenWidth, M.ScreenHieght);
		start.mGR.onRenderSurfaceSizeChanged(null, M.ScreenWidth, M.ScreenHieght);
		return start;
	}

	/** Runs n frames, letting the main thread run what they post. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			start.mGR.onRenderFrame(null);
			shadowOf(Looper.getMainLooper()).idle();
			if (M.GameScreen != shown)
				System.out.println("screen " + (shown = M.GameScreen));
		}
	}

	/** Touches the world point (wx, wy) of Group's touch zones with the given action. */
	static void touch(int action, double wx, double wy) {
		float x = (float) (wx * M.ScreenHieght / 2 + M.ScreenWidth / 2f);
		float y = (float) ((1 - wy) * M.ScreenHieght / 2);
		long now = SystemClock.uptimeMillis();
		start.mSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A press and a release at (wx, wy). */
	static void tap(double wx, double wy) {
		touch(MotionEvent.ACTION_DOWN, wx, wy);
		touch(MotionEvent.ACTION_UP, wx, wy);
	}

	@Test
	public void run() {
		launch();
		frames(Integer.getInteger("frames", 110));
	}
}
