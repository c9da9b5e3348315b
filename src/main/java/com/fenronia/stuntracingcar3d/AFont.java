/*
 * Draws score text onto one 512x128 bitmap through a Canvas and shows it as the texture of a
 * transparent plane in the renderer's scene. The constructor runs load, which builds the paint,
 * bitmap, canvas, texture and plane and adds the plane to the scene. update1Bitmap then redraws
 * the text from the renderer's mScore, mHScore and mIsPause and from M.GameScreen, and hands the
 * bitmap to the texture manager. load must have run before update1Bitmap.
 */
package com.fenronia.stuntracingcar3d;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;

import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.textures.Texture;
import org.rajawali3d.primitives.Plane;

public class AFont {
	 Paint mPaint;
	 Typeface tf;	
	 Plane[] mPlan;
	 Bitmap[] mBitmap;
	 Texture[]mTexture;
	 HTTRenderer mGR;
	 Canvas[] mCanvas;
	public AFont(HTTRenderer _GR)
	{
		mGR=_GR;load();
	}
void load()
{
	
	try
	{
		tf = Typeface.createFromAsset(mGR.getContext().getAssets(),"andyb.ttf");
		 mPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setTypeface(tf); 
		mPaint.setColor(Color.WHITE); 
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(32);
		mPlan=new Plane[1];
		mTexture=new Texture[1];
		mBitmap=new Bitmap[1];
		mCanvas=new Canvas[1];
		for(int i=0;i<mPlan.length;i++)
		{
			mBitmap[i]=Bitmap.createBitmap(512, 128, Bitmap.Config.ARGB_8888);
			mCanvas[i]=new Canvas(mBitmap[i]);
			Material cMet=new Material();
			mTexture[i]=new Texture("tex"+i, mBitmap[i]);
			cMet.addTexture(mTexture[i]);
			cMet.setColorInfluence(1);
			// A 4x1 plane keeps the bitmap's 4:1 aspect, and scale 5 makes it 20x5 units.
			mPlan[i]=new Plane(4, 1, 1, 1);
			mPlan[i].setMaterial(cMet);
			mPlan[i].setTransparent(true);
			mPlan[i].setDoubleSided(true);
			mPlan[i].setColor(Color.TRANSPARENT);
			mPlan[i].setScale(5);
			mPlan[i].setRotation(-35,180,-55);
			mPlan[i].setPosition(38, -30, 45);
			mGR.getCurrentScene().addChild(mPlan[i]);
		}
	}
	catch(Exception e)
	{
		
	}
}
public void update1Bitmap(int i,int x,int y)
{
	if(i<mCanvas.length)
	{
	// CLEAR mode wipes every pixel to fully transparent, so the old text does not stay under the
	// new text.
	mCanvas[i].drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
	// Alignment, size and colour are set again on each call because load left the paint centred at
	// size 32, and the branches below change the colour.
	mPaint.setTextAlign(Paint.Align.LEFT);
	mPaint.setTextSize(30);
	mPaint.setColor(Color.WHITE);
	
	switch (i) {
	case 0:
		if(M.GameScreen==1)
		{
			mPaint.setColor(-10000000);
			// The same text is drawn twice, 2 pixels apart in x and y, in two colours, and the
			// first copy ends up behind the second.
			mCanvas[i].drawText(" Best : "+mGR.mHScore, 38, 98, mPaint);
			mPaint.setColor(-16000000);
			mCanvas[i].drawText(" Best : "+mGR.mHScore, 40, 100, mPaint);
		}else
		{
			if(mGR.mIsPause && M.GameScreen!=3)
			{
				mPaint.setColor(-16000000);
				mCanvas[i].drawText("Tap to Play..", 40, 40, mPaint);
			}
			else
			{
				if(M.GameScreen==3)
				{
					mPaint.setColor(-16000000);
					mCanvas[i].drawText(" Best : "+mGR.mHScore, 40, 100, mPaint);
				}
				
				mCanvas[i].drawText("Score : "+mGR.mScore, 40, 40, mPaint);
			}
		}
		break;
		
		
	case 1:mCanvas[i].drawText("Best :12345", 128, 40, mPaint);break;
	default:mCanvas[i].drawText("as", 128, 40, mPaint);break;
	}
	// replaceTexture uploads the redrawn bitmap; without it the plane keeps showing the old
	// pixels.
	mTexture[i].setBitmap(mBitmap[i]);
	mGR.getTextureManager().replaceTexture(mTexture[i]);
	}
}

}
