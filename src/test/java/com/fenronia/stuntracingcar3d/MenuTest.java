/*
 * Tests for the buttons of each screen, the back key, the exit screen and the exit dialog. Each
 * test reaches a screen through Drive, taps world coordinates and checks M.GameScreen or the
 * intent started. One coordinate can be a different button on each screen: (-0.02, 0.1) toggles
 * sound on settings and replays on game over.
 */
package com.fenronia.stuntracingcar3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	static final String MORE_GAMES = "http://www.9game.com/";

	/**
	 * Takes the next started intent. Each call uses up one start.
	 */
	static void assertOpens(String url) {
		Intent view = Drive.nextActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(url, view.getDataString());
	}

	@Test
	public void mainMenuButtons() {
		Start start = Drive.menu();
		// From the menu, (-0.4, -0.44) opens settings, (-0.92, 0.8) returns, (0, -0.44) opens more
		// games, (1.42, -0.28) opens DOWNLOAD and (-1, -0.39) plays.
		Drive.tap(-0.4, -0.44);
		assertEquals(1, M.GameScreen);
		Drive.tap(-0.92, 0.8);
		assertEquals(4, M.GameScreen);
		Drive.tap(0, -0.44);
		assertOpens(MORE_GAMES);
		Drive.tap(1.42, -0.28);
		assertOpens(M.DOWNLOAD);
		// The score is set to 7 first, so the play tap can be seen resetting it to 0.
		start.mGR.mScore = 7;
		Drive.tap(-1, -0.39);
		assertEquals(2, M.GameScreen);
		assertTrue(start.mGR.mIsPause);
		// The play tap leaves the run paused on screen 2 with the music already looping.
		assertEquals(0, start.mGR.mScore);
		assertEquals(R.drawable.bgsound, shadowOf(M.mMusic).getSourceResId());
	}

	@Test
	public void gameOverButtons() {
		Drive.menu();
		Drive.tap(-1, -0.39);
		Drive.untilGameOver();
		assertEquals(3, M.GameScreen);
		// On game over, (-0.05, -0.42) is more games. On settings, the same point is the email
		// share.
		Drive.tap(-0.05, -0.42);
		assertOpens(MORE_GAMES);
		Drive.tap(-0.02, 0.1);
		assertEquals(2, M.GameScreen);
		Drive.untilGameOver();
		Drive.tap(-0.92, 0.8);
		assertEquals(4, M.GameScreen);
	}

	@Test
	public void settingsButtons() {
		Start start = Drive.menu();
		Drive.tap(-0.4, -0.44);
		Drive.tap(-0.02, 0.1);
		// Each toggle swaps which of the two sound icons is visible.
		assertFalse(M.soundOn);
		assertTrue(start.mGR.m2D_sound[1].isVisible());
		assertFalse(start.mGR.m2D_sound[0].isVisible());
		Drive.tap(-0.02, 0.1);
		assertTrue(M.soundOn);
		assertTrue(start.mGR.m2D_sound[0].isVisible());

		Drive.tap(-0.05, -0.42);
		Intent chooser = Drive.nextActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains(start.getString(R.string.app_name)));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(M.DOWNLOAD));
		// From now on Robolectric throws ActivityNotFoundException when no activity resolves. The
		// game answers that with a toast and stays on settings.
		shadowOf(start.getApplication()).checkActivities(true);
		Drive.tap(-0.05, -0.42);
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
		assertEquals(1, M.GameScreen);
	}

	@Test
	public void backKey() {
		Start start = Drive.menu();
		// Back from the menu opens the exit screen (6), and back again returns to the menu. Back
		// from settings also returns to the menu.
		Drive.back();
		assertEquals(6, M.GameScreen);
		Drive.back();
		assertEquals(4, M.GameScreen);
		Drive.tap(-0.4, -0.44);
		Drive.back();
		assertEquals(4, M.GameScreen);
		Drive.tap(-1, -0.39);
		Drive.tap(0, 0);
		assertTrue(M.mMusic.isPlaying());
		// Back during a running game pauses it on screen 5 and releases the music. A tap resumes
		// it and starts the music again.
		Drive.back();
		assertEquals(5, M.GameScreen);
		assertTrue(start.mGR.mIsPause);
		assertNull(M.mMusic);
		Drive.tap(0, 0);
		assertEquals(2, M.GameScreen);
		assertFalse(start.mGR.mIsPause);
		assertTrue(M.mMusic.isPlaying());
		Drive.untilGameOver();
		Drive.back();
		// Back from game over goes to the menu without finishing the activity.
		assertEquals(4, M.GameScreen);
		assertFalse(start.isFinishing());
	}

	@Test
	public void exitScreen() {
		Start start = Drive.menu();
		Drive.back();
		// On the exit screen, (-0.68, -0.5) returns to the menu, while (0.68, -0.5) and (0, 0.33)
		// both open DOWNLOAD.
		Drive.tap(-0.68, -0.5);
		assertEquals(4, M.GameScreen);
		Drive.back();
		Drive.tap(0.68, -0.5);
		assertOpens(M.DOWNLOAD);
		Drive.tap(0, 0.33);
		assertOpens(M.DOWNLOAD);
		// The security manager allows everything except exit, so the Yes button's System.exit
		// becomes an exception the test can catch instead of ending the JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			Drive.tap(0, -0.5);
			fail("Yes did not quit");
		} catch (SecurityException quit) {
			assertEquals("exit 0", quit.getMessage());
		} finally {
			// Removing the manager in finally keeps later tests able to run normally.
			System.setSecurityManager(null);
		}
		assertEquals(0, start.getSharedPreferences("X", 0).getInt("a", -1));
	}

	@Test
	public void exitDialog() {
		Start start = Drive.menu();
		start.Exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(dialog).getTitle());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		// Here the negative button is the one that finishes the activity. One frame runs before
		// the check.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		GameRun.frames(1);
		assertTrue(start.isFinishing());
	}

	@Test
	public void touchOutsideEveryZoneDoesNothing() {
		GameRun.launch();
		// The screens are visited in this order because each one is reached from the one before.
		// Screen 0 comes after 10 frames, 4 after 100 more, then 1 through settings. Two backs
		// lead 1 to 4 to 6, and 3 comes from back, play and game over.
		for (int screen : new int[] { 0, 4, 1, 6, 3 }) {
			if (screen == 0)
				GameRun.frames(10);
			else if (screen == 4)
				GameRun.frames(100);
			else if (screen == 1)
				Drive.tap(-0.4, -0.44);
			else if (screen == 6) {
				Drive.back();
				Drive.back();
			} else {
				Drive.back();
				Drive.tap(-1, -0.39);
				Drive.untilGameOver();
			}
			assertEquals(screen, M.GameScreen);
			// (0.9, 0.9), near the top right, lies in no touch zone on any of these screens.
			Drive.tap(0.9, 0.9);
			assertEquals(screen, M.GameScreen);
			assertTrue(M.soundOn);
			assertNull(Drive.nextActivity());
		}
	}
}
