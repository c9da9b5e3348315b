package com.fenronia.stuntracingcar3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Save and restore, sound, the ad stand-in's banner and interstitial, the promo download. */
@RunWith(RobolectricTestRunner.class)
public class KeepTest {
	static double[] state(HTTRenderer gr) {
		// Slots 0–35 hold x,y for the 18 cars. Slots 36–45 hold the player car's position, speeds,
		// lane, count and scores. Slots 46–49 stay 0 in every snapshot, so they always compare
		// equal.
		double[] s = new double[50];
		for (int i = 0; i < 18; i++) {
			s[2 * i] = gr.mHardle[i].m3Dobj.getX();
			s[2 * i + 1] = gr.mHardle[i].m3Dobj.getY();
		}
		s[36] = gr.mPly.obj.get(0).getX();
		s[37] = gr.mPly.obj.get(0).getY();
		s[38] = gr.mPly.obj.get(0).getZ();
		s[39] = gr.mPly.vz;
		s[40] = gr.mPly.vy;
		s[41] = gr.mPly.lane;
		s[42] = gr.mCount;
		s[43] = gr.mScore;
		s[44] = gr.mHScore;
		s[45] = gr.mTotal;
		return s;
	}

	@Test
	public void aRestartBringsBackThePausedRunAndTheExitScreenAsTheLogo() {
		Drive.menu();
		// Seeding before the play tap keeps the player's lane free, so the 50 frames run without a
		// crash.
		M.mRand.setSeed(PlayTest.FREE_LANE);
		Drive.tap(-1, -0.39);
		Drive.touch(MotionEvent.ACTION_DOWN, 1.23, -0.36);
		GameRun.frames(50);
		// Sound is turned off only after the run, so the relaunch also shows whether the sound
		// setting was kept.
		M.soundOn = false;
		double[] saved = state(GameRun.start.mGR);
		// This is the device tearing the activity down. The next launch resets M's statics, so
		// screen 5, soundOn false and the matching snapshot can only come from what was saved.
		GameRun.host.pause().stop().destroy();

		GameRun.launch();
		GameRun.frames(5);
		assertEquals(5, M.GameScreen);
		assertFalse(M.soundOn);
		assertTrue(GameRun.start.mGR.mIsPause);
		assertArrayEquals(saved, state(GameRun.start.mGR), 1e-4);

		Drive.back();
		Drive.back();
		// Two backs from the paused run lead to screen 6. The test title counts screen 6 as the
		// exit screen.
		assertEquals(6, M.GameScreen);
		GameRun.host.pause().stop().destroy();
		GameRun.launch();
		// Torn down on the exit screen, the game starts the next time at screen 0, the logo.
		assertEquals(0, M.GameScreen);
	}

	@Test
	public void musicLoopsInPlayEffectsPlayAndNothingSoundsWhenOff() {
		Drive.menu();
		Drive.tap(-1, -0.39);
		// The first effect after the play tap comes from R.drawable.button.
		assertEquals(R.drawable.button, shadowOf(M.mEffects.get(0)).getSourceResId());
		assertTrue(M.mMusic.isLooping());
		assertTrue(M.mMusic.isPlaying());
		GameRun.host.pause();
		// Pausing the host released the music and every effect.
		assertNull(M.mMusic);
		assertTrue(M.mEffects.isEmpty());
		GameRun.host.resume();
		Drive.untilGameOver();
		assertNull(M.mMusic);

		// On game over, (-0.92, 0.8) goes to the menu. On the menu, (-0.4, -0.44) opens settings.
		// On settings, (-0.02, 0.1) turns the sound off.
		Drive.tap(-0.92, 0.8);
		Drive.tap(-0.4, -0.44);
		Drive.tap(-0.02, 0.1);
		// This clears the effects started by the taps made while sound was still on, so the
		// isEmpty check covers only what happens with sound off.
		M.stop();
		Drive.tap(-0.92, 0.8);
		Drive.tap(-1, -0.39);
		Drive.untilGameOver();
		assertNull(M.mMusic);
		assertTrue(M.mEffects.isEmpty());
	}

	@Test
	public void theBannerShowsOnEveryScreenButPlayAndInterstitialsAreAskedFor() {
		Start start = GameRun.launch();
		assertTrue(start.isCreate);
		LinearLayout banner = start.findViewById(R.id.addgame);
		GameRun.frames(110);
		assertEquals(1, banner.getChildCount());
		Drive.tap(-0.4, -0.44);
		assertEquals(1, M.GameScreen);
		assertEquals(1, banner.getChildCount());
		Drive.tap(-0.92, 0.8);
		Drive.tap(-1, -0.39);
		assertEquals(2, M.GameScreen);
		// The banner layout empties on the play screen and gets its view back after the back key.
		assertEquals(0, banner.getChildCount());
		Drive.back();
		assertEquals(1, banner.getChildCount());
		Drive.tap(0, 0);
		assertEquals(2, M.GameScreen);
		assertEquals(0, banner.getChildCount());
		// isCreate is cleared, so the game over can be seen setting it again. The test title takes
		// this as an interstitial being asked for.
		start.isCreate = false;
		Drive.untilGameOver();
		assertEquals(1, banner.getChildCount());
		assertTrue(start.isCreate);
	}

	@Test
	public void thePromoDownloadSavesTheFileAndAFailureIsQuiet() throws Exception {
		Start start = GameRun.launch();
		byte[] promo = { 9, 8, 7, 0, 1, 2 };
		// Port 0 lets the system pick a free port, and the handler sends a fixed six-byte body.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/resources/promo.jpg", exchange -> {
			exchange.sendResponseHeaders(200, promo.length);
			exchange.getResponseBody().write(promo);
			exchange.close();
		});
		server.start();
		try {
			// get() waits for doInBackground to finish, so the file check sees the result.
			new DownloadFileFromURL().execute("http://127.0.0.1:" + server.getAddress().getPort()
					+ "/resources/promo.jpg").get();
		} finally {
			server.stop(0);
		}
		assertArrayEquals(promo, Files.readAllBytes(new File(start.getFilesDir(), "promo.jpg").toPath()));

		// Binding and then closing a socket gives a port with nothing listening, so openStream
		// fails.
		ServerSocket closed = new ServerSocket(0, 1, null);
		closed.close();
		new DownloadFileFromURL().execute("http://127.0.0.1:" + closed.getLocalPort() + "/none.jpg").get();
		assertFalse(new File(start.getFilesDir(), "none.jpg").exists());
		// After the failed download the game still reaches the menu, screen 4, in the usual 110
		// frames.
		GameRun.frames(110);
		assertEquals(4, M.GameScreen);
	}
}
