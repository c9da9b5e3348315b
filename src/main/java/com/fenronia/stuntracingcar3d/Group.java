/*
 * Runs the game's screens and gameplay from the render loop and touch input. Draw is called once
 * per frame and picks a draw routine by M.GameScreen, while onTouch sends each touch to the
 * matching handler and then to Handle. Handlers convert the touch to world units with
 * screen2worldX/Y, hit-test it against button boxes with CircRectsOverlap and store the result in
 * sel, which the draw routines read to enlarge the pressed button. Menu handlers act on ACTION_UP
 * and gameplay acts on ACTION_DOWN. During gameplay, waves of obstacles spawn in rows that grow
 * with mCount, background tiles scroll by M.SPD and wrap, and a collision stops the speed and
 * leads to screen 3 about 50 frames later. resume restores saved state from shared preferences and
 * leaves the game paused.
 */
package com.fenronia.stuntracingcar3d;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.Toast;

import org.rajawali3d.Object3D;

public class Group {
	/**
	 * Id of the button under the current touch: 1 to 5 for screen buttons, 100 for the pulsing
	 * badge, 0 when none; it is reset to 0 at the start of every handler and after an action
	 * fires.
	 */
	int sel = 0;
	/**
	 * Scale of the pulsing badge drawn by ads(); it moves by adScaleStep each frame and stays
	 * roughly between 0.9 and 1.005.
	 */
	float adScale = 1f, adScaleStep = 0.005f; 
	/**
	 * _keyCode is set by Handle from corner and edge touches, read by setting(), and cleared to 0
	 * on release.
	 */
	int frm = 0, _keyCode = 0;
	byte isSet;
	/**
	 * sx, sy and sz are nudged by setting() in steps of 0.01; sx and sy, times 100 and truncated,
	 * go to update1Bitmap every 100th frame on the menu screens.
	 */
	float sz = 0, sx, sy;
	int Counter = 0, mSel = 0;
	/**
	 * Frames left in which Draw still calls the renderer's setVisible(false); changeScreen sets it
	 * to 5.
	 */
	int reset = 0;
	HTTRenderer mGR;

	public Group(HTTRenderer mGR2) {
		this.mGR = mGR2;
	}

	void Draw() {
		Counter++;
		// Until mFont exists only the logo is shown; from the fourth frame on, init and resume are
		// called, and the early return keeps the screen routines from touching unloaded assets.
		if (mGR.mFont == null) {
			mGR.m2DLogo.setVisible(true);
			if (Counter > 3) {
				mGR.init();
				 resume();
			}
			return;
		} else {
			mGR.m2DLogo.setVisible(false);
		}
		// Screen ids: 0 logo, 1 settings, 3 game over, 4 splash, 6 exit; any other value, such as
		// the 2 set by changeScreen(2), runs gameplay.
		switch (M.GameScreen) {
		case 0:
			mGR.m2DLogo.setVisible(true);
			// Counter also includes the loading frames, so the logo stays until about 100 frames
			// after start, then the splash screen opens.
			if (Counter > 100)
				changeScreen(4);
			break;
		case 1:
			DrawSetting();
			break;
		case 3:
			DrawOver();
			break;
		case 4:
			Draw_Splash();
			break;
		case 6:
			Draw_Exit();
			break;
		default:
			Draw_GamePlay();
			break;
		}
		// This runs after the screen's draw routine, so for the five frames after a screen change
		// the renderer's setVisible(false) is the last call of the frame.
		if (reset > 0) {
			mGR.setVisible(false);
			reset--;
		}
	}

	public boolean onTouch(MotionEvent event) {
		switch (M.GameScreen) {
		case 0:

			break;
		case 1:
			Handle_Setting(event);
			break;
		case 3:
			Handle_Over(event);
			break;
		case 4:
			Handle_Splash(event);
			break;
		case 6:
			Handle_Exit(event);
			break;
		default:
			Handle_Gameplay(event);
			break;
		}
		// Handle runs for every event after the screen handler, so corner and edge touches update
		// _keyCode on any screen.
		Handle(event);
		return true;
	}

	/**
	 * Draws m2D_Exit[4] at (x, y) with a pulsing scale, or at a fixed 1 while it is pressed (sel
	 * 100). Example: from adScale 1.0 a step gives 1.005, which is above 1, so the step flips to
	 * -0.005 and the badge shrinks until it drops below 0.9.
	 */
	void ads(float x, float y) {
		mGR.m2D_Exit[4].setVisible(true);
		mGR.m2D_Exit[4].setPosition(x, -30.0, y);
		mGR.m2D_Exit[4].setScale(sel == 100 ? 1 : adScale);
		adScale += adScaleStep;
		if (adScale > 1)
			adScaleStep = -0.005f;
		if (adScale < 0.9)
			adScaleStep = 0.005f;
	}

	void Draw_Exit() {
		mGR.m2D_Exit[3].setVisible(true);
		mGR.m2D_Exit[3].setPosition(21.5, -30.0, 36.5);
		mGR.m2D_Exit[3].setScale(sel == 4 ? 0.9 : 0.8);
		for (int i = 0; i < 3; i++) {
			mGR.m2D_Exit[i].setVisible(true);
			// For i = 0, 1, 2 the buttons sit at x 12.5, 21.5, 30.5 and z 22.5, 26.1, 29.7; button
			// i is enlarged when sel is i + 1.
			mGR.m2D_Exit[i].setPosition(12.5 + i * 9, -30.0, 22.5 + i * 3.6);
			mGR.m2D_Exit[i].setScale(sel == i + 1 ? 1.1 : 1.0);
		}
		ads(37f, 42);
	}

	void Handle_Exit(MotionEvent event) {
		sel = 0;
		System.out.println(""+screen2worldX(event.getX()) + " , " + screen2worldY(event.getY()));
		// Each region is a box centred on the first two numbers with the next two as half-extents,
		// in world units with y pointing up; the tests are not exclusive, so the last region that
		// matches sets sel.
		if (CircRectsOverlap(-0.68, -0.5, 0.25, 0.25, screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.05))
			sel = 1;
		if (CircRectsOverlap(-0, -0.5, 0.25, 0.25, screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.05))
			sel = 2;
		if (CircRectsOverlap(.68, -0.5, .25, 0.25, screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.05))
			sel = 3;
		if (CircRectsOverlap(0, 0.33, 1, 0.45, screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.05))
			sel = 4;
		if (CircRectsOverlap(1.33, 0.21, 0.2, 0.2, screen2worldX(event.getX()), screen2worldY(event.getY()),
				0.05))
			sel = 100;
		// Buttons fire on release; on press they only highlight.
		if (event.getAction() == MotionEvent.ACTION_UP && sel > 0) {
			switch (sel) {
			case 1:
				changeScreen(4);
				break;
			case 2:
				// GameScreen and Counter are reset before the process ends.
				M.GameScreen = 0;
				Counter=0;
				HTTRenderer.mStart.pause();
				System.exit(0);
				break;
			case 3:
				RateUs();
				break;
			case 4:
				Banner();
				break;
			case 100:
				// When M.DOWNLOAD equals this class's package name, ignoring case, the badge opens
				// MoreGame; otherwise it opens M.DOWNLOAD.
				if (M.DOWNLOAD.equalsIgnoreCase(getClass().getPackage()
						.getName()))
					MoreGame();
				else
					Download(M.DOWNLOAD);
				break;
			}
			M.sound2(R.drawable.button);
			sel = 0;
		}
	}

	void DrawSetting() {

		for (int i = 0; i < mGR.m3D_BG.length; i++)
			mGR.m3D_BG[i].setVisible(true);

		if (Counter % 100 == 0)
			mGR.mFont.update1Bitmap(0, (int) (sx * 100),
					(int) (sy * 100));
		mGR.mFont.mPlan[0].setVisible(true);
		mGR.mFont.mPlan[0].setPosition(25.6, -30.0, 41.6);

		mGR.m2D_comman.setVisible(true);
		mGR.m2D_comman.setPosition(20, -30.0, 32.5);
		mGR.m2D_comman.setScale(0.9);

		mGR.m2D_setting.setVisible(true);
		mGR.m2D_setting.setPosition(20.2, -30.0, 41.85);

		mGR.m2D_scorebox.setVisible(true);
		mGR.m2D_scorebox.setPosition(20, -30.0, 38.25);

		mGR.m2D_soundT.setVisible(true);
		mGR.m2D_soundT.setPosition(20.5, -30.0, 35);

		mGR.m2D_Back.setVisible(true);
		mGR.m2D_Back.setPosition(9, -30.0, 37);
		mGR.m2D_Back.setScale(sel == 1 ? 1.1 : 1.0);

		// The two sound icons share one position and exactly one of them is visible, chosen by
		// M.soundOn.
		mGR.m2D_sound[0].setVisible(M.soundOn);
		mGR.m2D_sound[1].setVisible(!M.soundOn);
		mGR.m2D_sound[0].setPosition(20, -30.0, 31.37);
		mGR.m2D_sound[1].setPosition(20, -30.0, 31.37);
		mGR.m2D_sound[0].setScale(sel == 2 ? 1.1 : 1.0);
		mGR.m2D_sound[1].setScale(sel == 2 ? 1.1 : 1.0);

		// The leaderboard and achievement icons are placed and scaled but kept hidden.
		mGR.m2D_leader.setVisible(false);
		mGR.m2D_leader.setPosition(13.3, -30.0, 23.21);
		mGR.m2D_leader.setScale(sel == 3 ? 1.1 : 1.0);

		mGR.m2D_share.setVisible(true);
		mGR.m2D_share.setPosition(20, -30.0, 25.91);
		mGR.m2D_share.setScale(sel == 4 ? 1.1 : 1.0);

		mGR.m2D_Achie.setVisible(false);
		mGR.m2D_Achie.setPosition(27, -30.0, 28.81);
		mGR.m2D_Achie.setScale(sel == 5 ? 1.1 : 1.0);
		ads(38f, 35);
	}

	void Handle_Setting(MotionEvent event) {
		sel = 0;
		if (CircRectsOverlap(-0.92, 0.8, 0.2, 0.2,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 1;
		if (CircRectsOverlap(-0.02, 0.1, 0.15, 0.15,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 2;
		if (CircRectsOverlap(-0.6, -0.42, 0.15, 0.15,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 3;
		if (CircRectsOverlap(-0.05, -0.42, 0.15, 0.15,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 4;
		if (CircRectsOverlap(0.55, -0.42, 0.15, 0.15,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 5;
		if (CircRectsOverlap(1.42, -0.28, 0.2, 0.2, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05))
			sel = 100;

		if (event.getAction() == MotionEvent.ACTION_UP && sel > 0) {
			// sel 3 and 5 have no case here, so releasing on them only plays the button sound.
			switch (sel) {
			case 1:
				changeScreen(4);
				break;
			case 2:
				M.soundOn = !M.soundOn;
				break;
			case 4:
				share2friend();
				break;
			case 100:
				if (M.DOWNLOAD.equalsIgnoreCase(getClass().getPackage()
						.getName()))
					MoreGame();
				else
					Download(M.DOWNLOAD);
				break;
			}
			M.sound2(R.drawable.button);
			sel = 0;
		}
	}

	void DrawOver() {

		for (int i = 0; i < mGR.m3D_BG.length; i++)
			mGR.m3D_BG[i].setVisible(true);

		if (Counter % 100 == 0)
			mGR.mFont.update1Bitmap(0, (int) (sx * 100),
					(int) (sy * 100));
		mGR.mFont.mPlan[0].setVisible(true);
		mGR.mFont.mPlan[0].setPosition(23.5, -30.0, 38.4);

		mGR.m2D_comman.setVisible(true);
		mGR.m2D_comman.setPosition(20, -30.0, 32.5);
		mGR.m2D_comman.setScale(0.9);

		mGR.m2D_over.setVisible(true);
		mGR.m2D_over.setPosition(20.2, -30.0, 41.85);

		mGR.m2D_Back.setVisible(true);
		mGR.m2D_Back.setPosition(9, -30.0, 37);
		mGR.m2D_Back.setScale(sel == 1 ? 1.1 : 1.0);

		mGR.m2D_Play.setVisible(true);
		mGR.m2D_Play.setPosition(20, -30.0, 31.37);
		// The play button is drawn smaller here than on the splash screen: 0.7, or 0.8 while
		// pressed.
		mGR.m2D_Play.setScale(sel == 2 ? 0.8 : 0.7);

		mGR.m2D_leader.setVisible(false);
		mGR.m2D_leader.setPosition(13.3, -30.0, 23.21);
		mGR.m2D_leader.setScale(sel == 3 ? 1.1 : 1.0);

		mGR.m2D_MoreGame.setVisible(true);
		mGR.m2D_MoreGame.setPosition(20, -30.0, 25.91);
		mGR.m2D_MoreGame.setScale(sel == 4 ? 1.1 : 1.0);

		mGR.m2D_Achie.setVisible(false);
		mGR.m2D_Achie.setPosition(27, -30.0, 28.81);
		mGR.m2D_Achie.setScale(sel == 5 ? 1.1 : 1.0);
		ads(38f, 35);
	}

	void Handle_Over(MotionEvent event) {
		sel = 0;
		if (CircRectsOverlap(-0.92, 0.8, 0.2, 0.2,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 1;
		if (CircRectsOverlap(-0.02, 0.1, 0.15, 0.15,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 2;
		if (CircRectsOverlap(-0.6, -0.42, 0.15, 0.15,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 3;
		if (CircRectsOverlap(-0.05, -0.42, 0.15, 0.15,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 4;
		if (CircRectsOverlap(0.55, -0.42, 0.15, 0.15,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 5;
		if (CircRectsOverlap(1.42, -0.28, 0.2, 0.2, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05))
			sel = 100;

		if (event.getAction() == MotionEvent.ACTION_UP && sel > 0) {
			switch (sel) {
			case 1:
				changeScreen(4);
				break;
			case 2:
				// Resets the game state, switches to gameplay and starts the background loop; the
				// splash screen's play button does the same.
				mGR.gamereset(true);
				changeScreen(2);
				M.play(R.drawable.bgsound);
				break;
			case 4:
				MoreGame();
				break;
			case 100:
				if (M.DOWNLOAD.equalsIgnoreCase(getClass().getPackage()
						.getName()))
					MoreGame();
				else
					Download(M.DOWNLOAD);
				break;
			}
			M.sound2(R.drawable.button);
			sel = 0;
		}
	}

	void Draw_Splash() {

		for (int i = 0; i < mGR.m3D_BG.length; i++)
			mGR.m3D_BG[i].setVisible(true);

		if (Counter % 100 == 0)
			mGR.mFont.update1Bitmap(0, (int) (sx * 100),
					(int) (sy * 100));
		mGR.m2D_Splash.setVisible(true);
		mGR.m2D_Splash.setPosition(23, -30.0, 35);

		mGR.m2D_Play.setVisible(true);
		mGR.m2D_Play.setPosition(8.7, -30.0, 22);
		mGR.m2D_Play.setScale(sel == 1 ? 1.1 : 1.0);

		mGR.m2D_SetBtn.setVisible(true);
		mGR.m2D_SetBtn.setPosition(16, -30.0, 24);
		mGR.m2D_SetBtn.setScale(sel == 2 ? 1.1 : 1.0);

		mGR.m2D_MoreGame.setVisible(true);
		mGR.m2D_MoreGame.setPosition(21.6, -30.0, 26.3);
		mGR.m2D_MoreGame.setScale(sel == 3 ? 1.1 : 1.0);

		ads(38f, 35);
	}

	void Handle_Splash(MotionEvent event) {
		sel = 0;
		System.out.println(""+screen2worldX(event.getX()) + " , " + screen2worldY(event.getY()));
		if (CircRectsOverlap(-1, -0.39, 0.25, 0.25,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 1;
		if (CircRectsOverlap(-.4, -.44, .15, .2, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05))
			sel = 2;
		if (CircRectsOverlap(0, -0.44, 0.15, 0.2, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05))
			sel = 3;
		if (CircRectsOverlap(1.42, -0.28, 0.2, 0.2, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05))
			sel = 100;

		if (event.getAction() == MotionEvent.ACTION_UP && sel > 0) {
			switch (sel) {
			case 1:
				mGR.gamereset(true);
				changeScreen(2);
				M.play(R.drawable.bgsound);
				break;
			case 2:
				changeScreen(1);
				break;
			case 3:
				MoreGame();
				break;
			case 100:
				if (M.DOWNLOAD.equalsIgnoreCase(getClass().getPackage()
						.getName()))
					MoreGame();
				else
					Download(M.DOWNLOAD);
				break;
			}
			M.sound2(R.drawable.button);
			sel = 0;
		}
	}

	// ------------------------------------------------------------------Gameplay-------------

	void setRow(int no) {
		// Places obstacles for no rows of three lanes: slot i goes to x = 30 + (i/3)*21.2 and y =
		// 0.6 + (i%3)*2.55, and each slot is skipped when nextInt(5) returns 0, one chance in
		// five. Example: no = 2 gives slots 0 to 5, and slot 4 lands at x 51.2, y 3.15. j counts
		// only placed obstacles, so placement stops once mHardle is full.
		int j = 0;
		for (int i = 0; i < no * 3 && j < mGR.mHardle.length; i++) {
			if (M.mRand.nextInt(5) == 0)
				continue;
			mGR.mHardle[j].set(30+(i/3)*21.2, 0.6+(i%3)*2.55);
			j++;
		}

	}

	void setCar() {
		// Rows per wave by mCount: 0 gives 1, 1 to 2 give 2, 3 to 5 give 3, 6 to 9 give 4, 10 to
		// 14 give 5, and any later wave asks for 10, capped by mHardle.length.
		if (mGR.mCount < 1)
			setRow(1);
		else if (mGR.mCount < 3)
			setRow(2);
		else if (mGR.mCount < 6)
			setRow(3);
		else if (mGR.mCount < 10)
			setRow(4);
		else if (mGR.mCount < 15)
			setRow(5);
		else
			setRow(10);

		mGR.mCount++;
	}

	void setCollide() {
		// Every blast effect starts at the player's position; SPD 0 stops scrolling and scoring,
		// and over = 1 starts the count in Draw_GamePlay.
		for (int i = 0; i < mGR.mBlast.length; i++)
			mGR.mBlast[i].set(mGR.mPly.obj.get(0).getPosition());
		M.SPD = 0;
		mGR.mPly.over = 1;
		M.sound2(R.drawable.collision);
	}

	void Draw_GamePlay() {
		if (mGR.mFont.mPlan[0].isVisible() == false)
			mGR.mFont.mPlan[0].setVisible(true);

		for (int i = 0; i < mGR.mHardle.length; i++) {
			if (mGR.mHardle[i].m2D_Shado.isVisible() == false)
				mGR.mHardle[i].m2D_Shado.setVisible(true);

			if (mGR.mHardle[i].m3Dobj.isVisible() == false)
				mGR.mHardle[i].m3Dobj.setVisible(true);
		}

		for (int i = 0; i < mGR.m3D_BG.length; i++)
			if (mGR.m3D_BG[i].isVisible() == false)
				mGR.m3D_BG[i].setVisible(true);

		mGR.m2D_Tap.setVisible(true);

		mGR.m2D_Up.setVisible(true);
		mGR.m2D_Down.setVisible(true);
		mGR.m2D_Up.setScale(sel == 1 ? 1.2 : 1.0);
		mGR.m2D_Down.setScale(sel == 2 ? 1.2 : 1.0);

		mGR.mPly.obj.get(0).setVisible(M.SPD != 0);
		mGR.mPly.m2D_Shado.setVisible(M.SPD != 0);

		if (mGR.mIsPause == false) {
			mGR.mFont.mPlan[0].setPosition(39, -30.0, 46.7);

			// While moving (SPD negative) the score rises by one every 20 frames, the high score
			// follows it, and the font bitmap is redrawn.
			if (Counter % 20 == 0)
				if (M.SPD < 0) {
					mGR.mScore++;
					mGR.mTotal++;
					if (mGR.mHScore < mGR.mScore)
						mGR.mHScore = mGR.mScore;
					mGR.mFont.update1Bitmap(0, 0, 0);
				}

			// isAllin stays 1 only when every obstacle has x at or below -30, meaning the whole
			// wave has passed; only then is the next wave spawned.
			byte isAllin = 1;
			for (int i = 0; i < mGR.mHardle.length; i++) {
				if (mGR.mHardle[i].m3Dobj.getX()>-30) {
					mGR.mHardle[i].update();

					// A hit is tested only while the player's z is below 1, the obstacle is past x
					// 10 and the run is not over; the player box has half-extents 3 by 0.5,
					// widened by the obstacle radius of 1.
					if (mGR.mPly.obj.get(0).getZ()<1) {
						if (mGR.mHardle[i].m3Dobj.getX()< 10) {
							if (mGR.mPly.over == 0)
								if (CircRectsOverlap(mGR.mPly.obj.get(0).getX(),
										mGR.mPly.obj.get(0).getY(), 3f, 0.5f,
										mGR.mHardle[i].m3Dobj.getX(),
										mGR.mHardle[i].m3Dobj.getY(), 1)) {
									// Moving the hit obstacle to x -100 counts it as passed and
									// stops it from colliding again.
									mGR.mHardle[i].m3Dobj.setX(-100);
									mGR.mHardle[i].update();
									setCollide();
								}
						}
					}
					isAllin = 0;
				}
			}
			// Speed grows in magnitude by 0.0002 per frame until it passes -1.1; from -0.5 that
			// takes 3000 frames.
			if (M.SPD < 0&&M.SPD>-1.1)
				M.SPD -= 0.0002f;

			if (isAllin == 1)
				setCar();

			for (int i = 0; i < mGR.m3D_BG.length; i++) {
				mGR.m3D_BG[i].setX(mGR.m3D_BG[i].getX() + M.SPD);
			}
			// A background tile that scrolled off is moved behind the previous one
			for (int i = 0; i < mGR.m3D_BG.length; i++) {
				if (mGR.m3D_BG[i].getX() < -55) {
					// Tile 0 is chained after the last tile, so the array must hold the tiles in
					// chain order.
					mGR.m3D_BG[i].setX(mGR.m3D_BG[i == 0 ? mGR.m3D_BG.length - 1
							: i - 1].getX()
							+ M.CityLength * M.CityScale);
				}
			}
			if (mGR.mPly.obj.size() > 0)
				mGR.mPly.update(Counter);

			// Once stopped, the blasts animate and over counts frames; when it passes 50 the loop
			// sound stops, the game-over screen opens and ad request 0 is made.
			if (M.SPD == 0) {
				for (int i = 0; i < mGR.mBlast.length; i++)
					mGR.mBlast[i].update();
				if (mGR.mPly.over > 0) {
					mGR.mPly.over++;
					if (mGR.mPly.over > 50) {
						M.loopstop();
						changeScreen(3);
						HTTRenderer.mStart.requestAd(0);
					}
				}
			}
		} else {
			// Paused: the font plane is hidden in the first 10 of every 20 frames and shown again
			// at the next frame's start, so it blinks.
			if (Counter % 20 < 10)
				mGR.mFont.mPlan[0].setVisible(false);
			mGR.mFont.mPlan[0].setPosition(25, -30.0, 30);
		}
	}

	void Handle_Gameplay(MotionEvent event) {
		sel = 0;
		if (CircRectsOverlap(1.23, -0.36, 0.15, 0.2,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 1;
		if (CircRectsOverlap(1.23, -0.82, 0.25, 0.25,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05))
			sel = 2;

		// Lane moves happen on press. Up raises lane to at most 2 and subtracts 2.55 from vy, the
		// same spacing as the lanes in setRow; down mirrors it down to 0, and any other press
		// calls tap() while moving.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			switch (sel) {
			case 1:
				if (mGR.mPly.lane < 2) {
					mGR.mPly.lane++;
					mGR.mPly.vy -= 2.55;
				}
				break;
			case 2:
				if (mGR.mPly.lane > 0) {
					mGR.mPly.lane--;
					mGR.mPly.vy += 2.55;
				}
				break;
			default:
				if (M.SPD != 0) {
					mGR.mPly.tap();
				}
				break;
			}
			
			
			// While paused, any press resumes play, restarts the music and re-enters screen 2,
			// which also removes the ad layout.
			if (mGR.mIsPause == true) {
				mGR.mIsPause = false;
				M.play(R.drawable.bgsound);
				changeScreen(2);
			}
		}
		if (event.getAction() == MotionEvent.ACTION_UP && sel == 0) {
			sel = 0;
		}
	}

	// ------------------------------------------------------------------Gameplay
	// -------------
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY,
			double centerX, double centerY, double radius) {
		// The box is widened by radius on every side, so a circle is treated as a square. Example:
		// box at (0, 0) with half-extents 0.25 and a touch at (0.29, 0) with radius 0.05 gives
		// 0.29 <= 0.30, a hit.
		if ((Math.abs(centerX - CRX) <= (CRDX + radius))
				&& (Math.abs(centerY - CRY) <= (CRDY + radius)))
			return true;
		return false;
	}

	float screen2worldX(float x) {
		// Both axes divide by screen height so units match; the centre is 0. Example: on
		// 1920x1080, x 1620 gives (1620 - 960) / 1080 * 2 = 1.22.
		return (x - M.ScreenWidth / 2f) / M.ScreenHeight * 2f;
	}

	float screen2worldY(float y) {
		// Screen top maps to 1 and bottom to -1, since screen y grows downward.
		return (y / M.ScreenHeight - 0.5f) * -2f;
	}

	boolean Rect2RectIntersection(double ax, double ay, double adx, double ady,
			double bx, double by, double bdx, double bdy) {
		// Sizes here are full widths and heights around the centres; the comparisons are strict,
		// so boxes that only touch at an edge do not intersect.
		double aRLeft = ax - (adx / 2);
		double aRTop = ay + (ady / 2);
		double aRRight = aRLeft + adx;
		double aRBottom = aRTop - ady;
		double bRLeft = bx - (bdx / 2);
		double bRTop = by + (bdy / 2);
		double bRRight = bRLeft + bdx;
		double bRBottom = bRTop - bdy;

		if (aRRight > bRLeft && aRBottom < bRTop && bRRight > aRLeft
				&& bRBottom < aRTop) {
			return true;
		} else {
			return false;
		}
	}

	boolean CirCir(double cx1, double cy1, double r1, double cx2,
			double cy2, double r2) {
		// The distance is cast to float before the strict comparison, so circles that just touch
		// do not count.
		return (float) (Math.sqrt((cx1 - cx2) * (cx1 - cx2) + (cy1 - cy2)
				* (cy1 - cy2))) < (r1 + r2);
	}

	double GetAngle(double x, double y) {
		// The result lies between -π/2 and 3π/2; for negative x, π is added. Example: (-1, 0)
		// gives atan(-0.0) + π = π.
		if (x == 0) // special cases
			return (y >= 0) ? Math.PI / 2 : -(Math.PI / 2);
		else if (x > 0)
			return Math.atan(y / x);
		else
			return Math.atan(y / x) + Math.PI;
	}

	void RateUs() {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		// Opens M.DOWNLOAD with ACTION_VIEW; Banner does the same.
		mIntent.setData(Uri.parse(M.DOWNLOAD));
		Start.mContext.startActivity(mIntent);
	}

	void MoreGame() {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.setData(Uri.parse("http://www.9game.com/"));
		Start.mContext.startActivity(mIntent);
	}

	void Twitter() {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.setData(Uri.parse("https://twitter.com/example_studio"));
		Start.mContext.startActivity(mIntent);
	}

	void google() {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.setData(Uri.parse("https://plus.google.com/+ExampleStudio"));
		Start.mContext.startActivity(mIntent);
	}

	void facebook() {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.setData(Uri.parse("https://www.facebook.com/ExampleStudio"));
		Start.mContext.startActivity(mIntent);
	}

	// -------------------------------------------------------SETTING
	// -----------------
	public void setting() {
		float ud = .01f;
		// Codes 1 to 6 nudge sy, sx or sz by 0.01 down or up, and the values are printed as float
		// literals; 0 or any other code leaves them unchanged.
		switch (_keyCode) {
		case 1:
			sy -= ud;
			break;
		case 2:
			sy += ud;
			break;
		case 3:
			sx -= ud;
			break;
		case 4:
			sx += ud;
			break;
		case 5:
			sz -= ud;
			break;
		case 6:
			sz += ud;
			break;
		}
		System.out.println("~~~~~~~  " + (sx) + "f,  " + (sy) + "f,  "
				+ (sz) + "f");
	}

	// Maps touches at the screen corners and side edges to the key codes used by setting()
	public boolean Handle(MotionEvent event) {
		// Corners are 170-pixel squares: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right.
		// Codes 5 and 6 are left and right edge bands from (H - 340)/2 to (H + 170)/2; on a
		// 1080-pixel height that is 370 to 625. A later match wins.
		int val = 170;
		if (event.getX() < val && event.getY() < val)
			_keyCode = 1;
		if (event.getX() > M.ScreenWidth - val && event.getY() < val)
			_keyCode = 2;
		if (event.getX() < val && event.getY() > M.ScreenHeight - val)
			_keyCode = 3;
		if (event.getX() > M.ScreenWidth - val
				&& event.getY() > M.ScreenHeight - val)
			_keyCode = 4;
		if (event.getX() < val && event.getY() > (M.ScreenHeight - 340) / 2f
				&& event.getY() < (M.ScreenHeight + val) / 2f)
			_keyCode = 5;
		if (event.getX() > M.ScreenWidth - val
				&& event.getY() > (M.ScreenHeight - 340) / 2f
				&& event.getY() < (M.ScreenHeight + val) / 2f)
			_keyCode = 6;
		if (event.getAction() == MotionEvent.ACTION_UP)
			_keyCode = 0;
		return true;
	}

	void changeScreen(int scr) {
		M.GameScreen = scr;
		mGR.setVisible(false);
		// The loop calls update1Bitmap(0, 0, 0) once for each entry of mPlan, always with index 0.
		for (int i = 0; i < mGR.mFont.mPlan.length; i++)
			mGR.mFont.update1Bitmap(0, 0, 0);
		// The layout is removed only on the gameplay screen (2). Other screens rebuild it via
		// requestAd(1) when it is absent.
		if (M.GameScreen == 2) {
			if (HTTRenderer.mStart.adLayout != null) {
				HTTRenderer.mStart.adLayout.removeAllViews();
				HTTRenderer.mStart.adLayout = null;
			}
		} else if (HTTRenderer.mStart.adLayout == null)
			HTTRenderer.mStart.requestAd(1);
		reset = 5;
	}

	void share2friend() {
		String mBody = "Let the battle commence!!! Download it now and let\u2019s ROCK!!!!  "
				+ M.DOWNLOAD;

		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(
				Intent.EXTRA_SUBJECT,
				"Roking new Game '"
						+ Start.mContext.getResources().getString(
								R.string.app_name) + "'");
		i.putExtra(android.content.Intent.EXTRA_TEXT, mBody);
		// If no app can take the send intent, a short toast is shown instead.
		try {
			Start.mContext.startActivity(Intent.createChooser(i, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(HTTRenderer.mStart,
					"There are no email clients installed.", Toast.LENGTH_SHORT)
					.show();
		}
	}

	void Banner() {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.setData(Uri.parse(M.DOWNLOAD));
		Start.mContext.startActivity(mIntent);
	}

	void Download(String str) {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.setData(Uri.parse(M.DOWNLOAD));
		HTTRenderer.mStart.startActivity(mIntent);
	}

	void resume() {
		// Each value falls back to its current value when its key is missing; GameScreen falls
		// back to 0, which is the logo screen.
		SharedPreferences mSP = HTTRenderer.mStart.getSharedPreferences("X",
				Context.MODE_PRIVATE);
		M.GameScreen = (byte) mSP.getInt("a", 0);
		M.soundOn = mSP.getBoolean("b", M.soundOn);

		for (int i = 0; i < mGR.mHardle.length; i++) {
			mGR.mHardle[i].m3Dobj.setX(mSP.getFloat("mm" + i, (float) mGR.mHardle[i].m3Dobj.getX()));
			mGR.mHardle[i].m3Dobj.setY(mSP.getFloat("c" + i,
					(float) mGR.mHardle[i].m3Dobj.getY()));
		}
		// Player position is restored only when the player has an object.
		if (mGR.mPly.obj.size() > 0) {
			mGR.mPly.obj.get(0).setX(mSP.getFloat("d",(float)
					mGR.mPly.obj.get(0).getX()));
			mGR.mPly.obj.get(0).setY(mSP.getFloat("e",(float)
					mGR.mPly.obj.get(0).getY()));
			mGR.mPly.obj.get(0).setZ(mSP.getFloat("f",(float)mGR.mPly.obj.get(0).getZ()));
		}
		mGR.mPly.vz = mSP.getFloat("g", mGR.mPly.vz);
		 mGR.mPly.vy = mSP.getFloat("h", mGR.mPly.vy);
		 mGR.mPly.over = mSP.getInt("i", mGR.mPly.over);
		 mGR.mPly.lane = mSP.getInt("j", mGR.mPly.lane);
		 mGR.mCount = mSP.getInt("k", mGR.mCount);
		 mGR.mScore = mSP.getInt("l", mGR.mScore);
		 mGR.mHScore = mSP.getInt("m", mGR.mHScore);
		 mGR.mTotal = mSP.getInt("n", mGR.mTotal);

		mGR.addFree = mSP.getBoolean("ba", mGR.addFree);
		mGR.SingUpadate = mSP.getBoolean("bb", mGR.SingUpadate);
		for (int i = 0; i < mGR.mAchiUnlock.length; i++)
			mGR.mAchiUnlock[i] = mSP.getBoolean("bc" + i, mGR.mAchiUnlock[i]);
	// Ending paused means a restored gameplay screen waits for a touch, which Handle_Gameplay
	// turns into unpausing.
	mGR.mIsPause=true;
	}
	
}
