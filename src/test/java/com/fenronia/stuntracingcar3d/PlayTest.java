/*
 * Tests of the run itself: start, jump, lanes, car waves, speed, city scrolling, score and crash.
 * newGame seeds M.mRand before the play tap, so every car layout is fixed. The frame counts in the
 * asserts are the game's timings, traced frame by frame through GameRun.frames.
 */
package com.fenronia.stuntracingcar3d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.rajawali3d.Object3D;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	// With seed 0 a car starts in the player's lane; with seed 12007 that lane stays free for the
	// first three waves.
	static final long CAR_AHEAD = 0, FREE_LANE = 12007;

	static HTTRenderer newGame(long seed) {
		Start start = Drive.menu();
		// The seed is set before the play tap, so the cars the game lays out from then on follow
		// it.
		M.mRand.setSeed(seed);
		Drive.tap(-1, -0.39);
		return start.mGR;
	}

	@Test
	public void tapToPlayThenTheFirstTouchStartsTheRun() {
		HTTRenderer gr = newGame(CAR_AHEAD);
		double car = gr.mHardle[1].m3Dobj.getX(), city = gr.m3D_BG[0].getX();
		// For 40 frames nothing moves until the first touch, and the prompt is the last text
		// drawn.
		GameRun.frames(40);
		assertEquals("Tap to Play..", Drive.text(0));
		assertEquals(car, gr.mHardle[1].m3Dobj.getX(), 0);
		assertEquals(city, gr.m3D_BG[0].getX(), 0);
		// The music is stopped, so the check that it plays again shows that the starting touch
		// itself starts it.
		M.loopstop();
		Drive.press(0, 0);
		assertFalse(gr.mIsPause);
		assertEquals(2, M.GameScreen);
		assertTrue(M.mMusic.isPlaying());
		GameRun.frames(1);
		assertTrue(gr.mHardle[1].m3Dobj.getX() < car);
	}

	@Test
	public void aTapJumpsAndLandsButNotAgainHighUp() {
		HTTRenderer gr = newGame(CAR_AHEAD);
		Object3D car = gr.mPly.obj.get(0);
		Drive.press(0, 0);
		GameRun.frames(5);
		double z = car.getZ();
		// Five frames after a tap the car is above 3. A second tap in the air leaves it unchanged,
		// and 25 frames later it is back at its ground height of -0.2.
		assertTrue(z > 3);
		Drive.press(0, 0);
		assertEquals(z, car.getZ(), 0);
		GameRun.frames(25);
		assertEquals(-0.2, car.getZ(), 1e-9);
	}

	@Test
	public void upAndDownMoveOneLaneAndStopAtTheOuterLanes() {
		HTTRenderer gr = newGame(FREE_LANE);
		Object3D car = gr.mPly.obj.get(0);
		double[] up = { 1.23, -0.36 }, down = { 1.23, -0.82 };
		for (double[] button : new double[][] { up, up, down, down, down }) {
			Drive.tap(button[0], button[1]);
			GameRun.frames(4);
			// Each lane is 2.55 higher, starting from 0.6 at lane 0. A tap past an outer lane
			// leaves the lane unchanged, yet the formula still holds. Two ups and three downs end
			// at lane 0, and one more up gives 0.6 + 2.55 = 3.15.
			assertEquals(0.6 + gr.mPly.lane * 2.55, car.getY(), 1e-9);
		}
		assertEquals(0, gr.mPly.lane);
		Drive.tap(up[0], up[1]);
		GameRun.frames(4);
		assertEquals(3.15, car.getY(), 1e-9);
		assertEquals(0, gr.mPly.over);
	}

	@Test
	public void carsScrollAndWavesGrowWithTheCount() {
		HTTRenderer gr = newGame(FREE_LANE);
		Drive.press(0, 0);
		List<Integer> rows = new ArrayList<Integer>();
		for (int i = 0; i < 1000 && rows.size() < 4; i++) {
			int count = gr.mCount;
			GameRun.frames(1);
			// A rise in mCount marks a new row of cars. Its nearest car is at x = 30, and the cars
			// still to the right of -30 are counted.
			if (gr.mCount > count) {
				TreeSet<Double> xs = new TreeSet<Double>();
				for (Hardle car : gr.mHardle)
					if (car.m3Dobj.getX() > -30)
						xs.add(car.m3Dobj.getX());
				assertEquals(30, xs.first(), 1e-9);
				rows.add(xs.size());
				double x = gr.mHardle[0].m3Dobj.getX(), speed = M.SPD;
				GameRun.frames(1);
				// Speed is read before the frame, and with 1e-6 tolerance this shows the move uses
				// the speed from before that frame's ramp. For example, at SPD -0.7 a car moves
				// -0.56.
				assertEquals(x + 0.8 * speed, gr.mHardle[0].m3Dobj.getX(), 1e-6);
			}
		}
		assertEquals(Arrays.asList(1, 2, 2, 3), rows);
	}

	@Test
	public void speedRampsAndTheCityScrollsAndWraps() {
		HTTRenderer gr = newGame(FREE_LANE);
		Drive.press(0, 0);
		GameRun.frames(60);
		// The speed ramps by 0.0002 per frame, so 60 frames give -0.7 - 0.012 = -0.712.
		assertEquals(-0.7 - 60 * 0.0002, M.SPD, 1e-5);
		double[] xs = { gr.m3D_BG[1].getX(), gr.m3D_BG[2].getX(), gr.m3D_BG[0].getX() };
		double tile = M.CityLength * M.CityScale;
		// The three tiles lie one tile (35 × 1 = 35) apart in the order 1, 2, 0. Tile 1 lies below
		// x = -20.
		assertArrayEquals(new double[] { xs[0], xs[0] + tile, xs[0] + 2 * tile }, xs, 1e-4);
		assertTrue(xs[0] < -20);
		M.SPD = -1.0999f;
		GameRun.frames(5);
		// Starting at -1.0999, only one step of 0.0002 happens in five frames, giving -1.1001. The
		// ramp stops once the speed passes -1.1.
		assertEquals(-1.0999f - 0.0002f, M.SPD, 1e-6);
	}

	@Test
	public void scoreRisesEveryTwentyFramesAndLiftsTheBest() {
		HTTRenderer gr = newGame(FREE_LANE);
		gr.mHScore = 7;
		Drive.press(0, 0);
		GameRun.frames(100);
		// The score rises once per 20 frames, so 100 frames give 5. The best of 7 only changes
		// once the score passes it, at 160 frames with a score of 8.
		assertEquals(5, gr.mScore);
		assertEquals(7, gr.mHScore);
		GameRun.frames(60);
		assertEquals(8, gr.mScore);
		assertEquals(8, gr.mHScore);
		assertEquals("Score : 8", Drive.text(0));
	}

	@Test
	public void jumpingOverACarIsSafeButDrivingIntoOneEndsTheGame() {
		HTTRenderer gr = newGame(CAR_AHEAD);
		Object3D ahead = gr.mHardle[1].m3Dobj;
		Drive.press(0, 0);
		// Wait until the car ahead is at x -5 or less, then jump. After 20 frames there is still
		// no crash and the world still moves.
		while (ahead.getX() > -5)
			GameRun.frames(1);
		Drive.press(0, 0);
		GameRun.frames(20);
		assertEquals(0, gr.mPly.over);
		assertTrue(M.SPD < 0);

		// isCreate is cleared, so the game over can be seen setting it again.
		GameRun.start.isCreate = false;
		for (int i = 0; i < 2000 && gr.mPly.over == 0; i++)
			GameRun.frames(1);
		// A crash sets the speed to 0 and plays the collision effect last.
		assertEquals(0, M.SPD, 0);
		assertEquals(R.drawable.collision, shadowOf(M.mEffects.get(M.mEffects.size() - 1)).getSourceResId());
		double blast = gr.mBlast[24].mCube.getX();
		// The blast keeps moving for 48 frames on screen 2. Only the 49th frame switches to game
		// over.
		GameRun.frames(48);
		assertTrue(gr.mBlast[24].mCube.isVisible());
		assertNotEquals(blast, gr.mBlast[24].mCube.getX(), 1e-3);
		assertEquals(2, M.GameScreen);
		GameRun.frames(1);
		assertEquals(3, M.GameScreen);
		assertTrue(GameRun.start.isCreate);
		// The game-over screen draws the best score and then the score, as the last two texts.
		assertEquals(" Best : " + gr.mHScore, Drive.text(1));
		assertEquals("Score : " + gr.mScore, Drive.text(0));
	}
}
