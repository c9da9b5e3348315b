/*
 * Static state shared by the renderer, Start and the tests, plus sound handling. play, sound2,
 * loopstop and stop keep at most one music player in mMusic and track every live effect in
 * mEffects. An effect leaves mEffects when it completes or when stop releases it. Every player is
 * created from Start.mContext.
 */
package com.fenronia.stuntracingcar3d;

import java.util.ArrayList;
import java.util.Random;

import android.media.MediaPlayer;

/**
 * Shared game state (screen, sound setting, screen size, run speed, city tile size) and the
 * sounds. Nothing sounds while soundOn is false.
 */
public class M {
	public static int GameScreen = 0;
	public static boolean soundOn = true;
	public static String DOWNLOAD = "market://details?id=com.fenronia.stuntracingcar3d";
	public static int ScreenWidth, ScreenHeight;
	/**
	 * The tests see this start at -0.7, grow more negative each frame while a run goes on, and
	 * become 0 after a crash.
	 */
	public static float SPD = -0.7f;
	// The city model's length and scale: the tiles lie CityLength*CityScale apart.
	public static float CityLength = 35, CityScale = 1;
	public static Random mRand = new Random();
	static MediaPlayer mMusic;
	static ArrayList<MediaPlayer> mEffects = new ArrayList<MediaPlayer>();

	/** Loops the music resId, in place of any music already playing. */
	static void play(int resId) {
		// Stopping comes first, so the old music is released even when sound is off, which leaves
		// mMusic null.
		loopstop();
		if (soundOn) {
			mMusic = MediaPlayer.create(Start.mContext, resId);
			// MediaPlayer.create gives null when the player cannot be made, so a failed create is
			// simply skipped.
			if (mMusic != null) {
				mMusic.setLooping(true);
				mMusic.start();
			}
		}
	}

	/** Plays the effect resId once. */
	static void sound2(int resId) {
		if (!soundOn)
			return;
		MediaPlayer effect = MediaPlayer.create(Start.mContext, resId);
		if (effect == null)
			return;
		// The effect is kept so that stop can release it before it finishes. The completion
		// listener removes it again.
		mEffects.add(effect);
		effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				// The effect is removed before it is released, so a later stop never releases it a
				// second time.
				mEffects.remove(mp);
				mp.release();
			}
		});
		effect.start();
	}

	static void loopstop() {
		if (mMusic != null) {
			mMusic.release();
			mMusic = null;
		}
	}

	/**
	 * Releases the music and every effect still playing. Afterwards no player is held.
	 */
	static void stop() {
		loopstop();
		for (MediaPlayer effect : mEffects)
			effect.release();
		mEffects.clear();
	}
}
