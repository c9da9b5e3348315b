package com.fenronia.stuntracingcar3d;

import java.util.ArrayList;
import java.util.Random;

import android.media.MediaPlayer;

/**
 * Shared game state (screen, sound setting, screen size, run speed, city tile size) and the
 * sounds. Nothing sounds while setValue is false.
 */
public class M {
	public static int GameScreen = 0;
	public static boolean setValue = true;
	public static String DOWNLOAD = "market://details?id=com.fenronia.stuntracingcar3d";
	public static int ScreenWidth, ScreenHeight;
	public static float SPD = -0.7f;
	// A is the city model's length and B its scale, so the tiles lie A*B apart.
	public static float A = 35, B = 1;
	public static Random mRand = new Random();
	static MediaPlayer mMusic;
	static ArrayList<MediaPlayer> mEffects = new ArrayList<MediaPlayer>();

	/** Loops the music resId, in place of any music already playing. */
	static void play(int resId) {
		loopstop();
		if (setValue) {
			mMusic = MediaPlayer.create(Start.mContext, resId);
			if (mMusic != null) {
				mMusic.setLooping(true);
				mMusic.start();
			}
		}
	}

	/** Plays the effect resId once. */
	static void sound2(int resId) {
		if (!setValue)
			return;
		MediaPlayer effect = MediaPlayer.create(Start.mContext, resId);
		if (effect == null)
			return;
		mEffects.add(effect);
		effect.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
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

	static void stop() {
		loopstop();
		for (MediaPlayer effect : mEffects)
			effect.release();
		mEffects.clear();
	}
}
