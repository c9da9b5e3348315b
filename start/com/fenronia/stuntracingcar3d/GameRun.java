package com.fenronia.stuntracingcar3d;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import device.GLDriver;

/**
 * Starts the game in Robolectric as a device would: builds Start (the Application and Start's
 * lifecycle run), gives the renderer its surface, then runs frames as the GL thread would, printing
 * each screen that M.GameScreen shows. -Dframes sets how many (110 by default, enough to reach the
 * menu). The tests start the game the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRun {
	static ActivityController<Start> host;
	static Start start;
	static int shown;

	static Start launch() {
		GLDriver.install();
		// The device's audio: every sound can be played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// M's statics live on between runs in one sandbox; a new device starts from its defaults.
		M.GameScreen = 0;
		M.soundOn = true;
		// Releases any players left in M by an earlier launch in the same sandbox.
		M.stop();
		// -1 matches no screen, so the first frame always prints one.
		shown = -1;
		// setup runs create, start and resume, so the renderer exists when the surface callbacks
		// below are made.
		host = Robolectric.buildActivity(Start.class).setup();
		start = host.get();
		// The surface is created and then sized, in that order, using the screen size M holds
		// after setup. The GL objects passed are null.
		start.mGR.onRenderSurfaceCreated(null, null, M.ScreenWidth, M.ScreenHeight);
		start.mGR.onRenderSurfaceSizeChanged(null, M.ScreenWidth, M.ScreenHeight);
		return start;
	}

	/** Runs n frames, letting the main thread run what they post. */
	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			start.mGR.onRenderFrame(null);
			// Runnables a frame posts to the main thread, such as banner changes, run before the
			// next frame.
			shadowOf(Looper.getMainLooper()).idle();
			if (M.GameScreen != shown)
				System.out.println("screen " + (shown = M.GameScreen));
		}
	}

	@Test
	public void run() {
		launch();
		// Integer.getInteger reads the frames system property and falls back to 110.
		frames(Integer.getInteger("frames", 110));
	}
}
