/*
 * A coloured cube that flies out from a point while shrinking, spinning and falling. set starts a
 * flight and update advances it one step.
 */
package com.fenronia.stuntracingcar3d;

import org.rajawali3d.materials.Material;
import org.rajawali3d.math.vector.Vector3;
import org.rajawali3d.primitives.Cube;

public class Blast {
   Cube mCube;
   Vector3 velocity=new Vector3();
   int rot;
 int  spin;
	public Blast(HTTRenderer mGR)
	{
		try 
		{
			Material material = new Material();
			material.setColorInfluence(1);
			mCube=new Cube(1);
			mCube.setMaterial(material);
			mCube.setScale(1);
			mGR.getCurrentScene().addChild(mCube);
		} catch (Exception e) {
		}
	}
	void set(Vector3 v)
	{

		mCube.setScale(1);
		mCube.setVisible(true);
		mCube.setPosition(v);
		mCube.setZ(1);
		 // x and y speed fall in -0.10..0.09 and upward z speed in 0..0.39; update takes 0.01 off
		 // the z speed each step.
		 velocity.setAll((M.mRand.nextInt(20)-10)*0.01f,(M.mRand.nextInt(20)-10)*0.01f,M.mRand.nextInt(40)*0.01f);
		 mCube.setColor(-M.mRand.nextInt(0x1000000));
		 rot=0;
		 spin=M.mRand.nextInt(5)+1;
	}
	void update()
	{
		mCube.setPosition( mCube.getPosition().add(velocity));
	 // Scale drops 0.01 per step, so from 1 it reaches 0 after 100 steps.
	 mCube.setScale(mCube.getScaleX()-0.01);
	rot+=spin;
	mCube.setRotation( rot, -rot*5, rot*7);
	 velocity.z-=0.01f;
	 mCube.setVisible(true);
	}
}
