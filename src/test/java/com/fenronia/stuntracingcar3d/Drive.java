/*
 * Helpers that drive the game the way a player would, through GameRun.start. A touch is given in
 * world units, turned into screen pixels and dispatched to the surface view. The main looper is
 * then idled, so work posted by the touch runs before the helper returns. tap and back also run
 * six frames so the next screen is drawn. GameRun.launch must have run first.
 */
package com.fenronia.stuntracingcar3d;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.shadows.ShadowCanvas;

/** What the tests do as a player would, on the game that GameRun started. */
class Drive {
	/** Touches the world point (wx, wy) of Group's touch zones with the given action. */
	static void touch(int action, double wx, double wy) {
		// World x is scaled by half the screen height and centred, and world y runs from 1 at the
		// top to -1 at the bottom. For example, on a 480×320 screen, (-1, -0.39) maps to x = -160
		// + 240 = 80 and y = 1.39 × 160 = 222.4.
		float x = (float) (wx * M.ScreenHeight / 2 + M.ScreenWidth / 2f);
		float y = (float) ((1 - wy) * M.ScreenHeight / 2);
		long now = SystemClock.uptimeMillis();
		GameRun.start.mSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		// Idling runs whatever the touch posted to the main thread, so callers see its effect at
		// once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A press and a release at (wx, wy). */
	static void press(double wx, double wy) {
		touch(MotionEvent.ACTION_DOWN, wx, wy);
		touch(MotionEvent.ACTION_UP, wx, wy);
	}

	/** A press and a release at (wx, wy), then the frames that redraw the screen. */
	static void tap(double wx, double wy) {
		press(wx, wy);
		GameRun.frames(6);
	}

	static void back() {
		GameRun.start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameRun.start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		GameRun.frames(6);
	}

	/** The game on the main menu. */
	static Start menu() {
		Start start = GameRun.launch();
		GameRun.frames(110);
		return start;
	}

	/** Starts the run with a touch, then runs frames until the car crashes and the game is over. */
	static void untilGameOver() {
		press(0, 0);
		// Screen 3 ends the loop. The 3000-frame cap keeps a run that never crashes from hanging
		// the test.
		for (int i = 0; i < 3000 && M.GameScreen != 3; i++)
			GameRun.frames(1);
		GameRun.frames(6);
	}

	/** A line of text drawn on the font plane: 0 the last one, 1 the one before. */
	static String text(int back) {
		ShadowCanvas canvas = shadowOf(GameRun.start.mGR.mFont.mCanvas[0]);
		// The ShadowCanvas keeps every drawText call in order. Counting back from the last entry,
		// back = 1 is the text drawn just before the last.
		return canvas.getDrawnTextEvent(canvas.getTextHistoryCount() - 1 - back).text;
	}

	static Intent nextActivity() {
		// Robolectric hands each started intent out once, so successive calls see successive
		// starts, and null when none is left.
		return shadowOf(GameRun.start).getNextStartedActivity();
	}
}
