/*
 * Tests for start-up: everything loads and the menu comes up with a banner, and a load that fails
 * throws instead of leaving null planes. Both tests build the game with GameRun.launch.
 */
package com.fenronia.stuntracingcar3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void loadsEverythingAndReachesTheMenuWithTheBanner() {
		Start start = GameRun.launch();
		HTTRenderer gr = start.mGR;
		GameRun.frames(50);
		// After 50 frames the game is still on screen 0. By 110 frames it is on the menu, so the
		// splash ends between those counts.
		assertEquals(0, M.GameScreen);
		GameRun.frames(60);
		assertEquals(4, M.GameScreen);
		assertNotNull(gr.mFont.mPlan[0]);
		// Only the last element of each array is checked, as a sign that the whole array was
		// filled.
		for (Object plane : new Object[] { gr.m2D_comman, gr.m2D_Play, gr.m2D_Splash, gr.m2D_Down,
				gr.m2D_Exit[4], gr.m3D_BG[2], gr.mHardle[17].m3Dobj, gr.mBlast[24].mCube })
			assertNotNull(plane);
		assertEquals(1, gr.mPly.obj.size());
		assertEquals(1, start.adLayout.getChildCount());
		assertTrue(gr.m2D_Splash.isVisible());
	}

	@Test
	public void aFailedLoadIsReportedNotDropped() {
		Start start = GameRun.launch();
		GameRun.frames(4);
		// Images that can't be read: addPlan returns null and the next use of its plane throws.
		Start.mContext = new ContextWrapper(start) {
			@Override
			public AssetManager getAssets() {
				throw new IllegalStateException("no assets");
			}
		};
		// With the context's assets failing, both Load2D and init must throw rather than go on
		// with null planes.
		assertThrows(RuntimeException.class, start.mGR::Load2D);
		assertThrows(RuntimeException.class, start.mGR::init);
	}
}
