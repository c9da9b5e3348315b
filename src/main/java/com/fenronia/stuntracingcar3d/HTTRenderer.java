/*
 * Rajawali renderer that builds and holds the whole game scene: city backgrounds, 18 obstacle
 * cars, 25 blast cubes, the player car, UI planes and the score text. initScene sets the light,
 * the orthographic camera, the touch listener and the logo. init then loads the rest, resets the
 * round and hides it all. On each frame onRender draws the scene and calls root.Draw(), and each
 * touch from the surface view goes to root.onTouch. Other classes read shared fields such as
 * mIsPause, mScore and mHScore, and gamereset restarts a round.
 */
package com.fenronia.stuntracingcar3d;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;

import org.rajawali3d.Object3D;
import org.rajawali3d.cameras.OrthographicCamera;
import org.rajawali3d.lights.DirectionalLight;
import org.rajawali3d.loader.Loader3DSMax;
import org.rajawali3d.materials.Material;
import org.rajawali3d.materials.textures.Texture;
import org.rajawali3d.primitives.Plane;
import org.rajawali3d.renderer.RajawaliRenderer;

@SuppressLint("ClickableViewAccessibility") public class HTTRenderer extends RajawaliRenderer implements View.OnTouchListener   {
	Object3D[] m3D_BG;
	Plane[] m2D_sound;
	Plane m2D_setting,m2D_scorebox,m2D_soundT,m2D_leader,m2D_share,m2D_over,m2D_comman,m2DLogo;
	Plane m2D_Play,m2D_MoreGame,m2D_Back,m2D_Achie,m2D_Splash,m2D_SetBtn,m2D_Exit[];
	Plane m2D_Tap,m2D_Up,m2D_Down;
	Hardle[] mHardle;
	Texture mBGTexture;
	DirectionalLight mLight;
	AFont mFont;
	/**
	 * Starts true and gamereset sets it true again; AFont draws "Tap to Play.." while it holds,
	 * unless M.GameScreen is 1 or 3.
	 */
	boolean mIsPause = true;
	Bitmap[] mBitBG;
	/**
	 * mScore and mHScore are the values AFont draws; gamereset zeroes mCount and mScore but leaves
	 * mHScore.
	 */
	int mCount=0,mScore=0,mHScore=0;
	Player mPly;
	Loader3DSMax objParser;
	int mTotal=0;
	boolean addFree=false;
	boolean SingUpadate=false;
	boolean mAchiUnlock[]=new boolean[5];
	static  Start mStart = null;


	public HTTRenderer(Context context) {
        super(context);
        // The context must be a Start or this cast throws ClassCastException; initScene later uses
        // its mSurfaceView.
        mStart = (Start) context;
        root= new Group(this);
	}
	//orthographic camera and then using it
	 OrthographicCamera orthoCam = new OrthographicCamera();
	 Group root;
	@Override
	protected void initScene() 
	{
		mLight= new DirectionalLight(3,-3.2,1.5);
		mLight.setColor(1.0f, 1.0f, 1.0f);
		mLight.setPower(2);
		getCurrentScene().addLight(mLight);
		// Touches on the game's surface view come to onTouch below, which passes them to root.
		mStart.mSurfaceView.setOnTouchListener(this);

		orthoCam.setPosition(0, 0, 6);
		orthoCam.setZoom(10);  // small zoom bigger size
		orthoCam.setRotation(-35,0,-55);
		
		getCurrentScene().switchCamera(orthoCam);
		getCurrentScene().setBackgroundColor(Color.WHITE);
		m2DLogo=addPlan("fenronia.png");
		m2DLogo.setPosition(20,-30,31);

	}

	/**
	 * Builds backgrounds, obstacles, blasts, player and UI, then resets and hides them. Any
	 * exception stops the rest and is thrown on, wrapped in a RuntimeException.
	 */
	void init()
	{
		try 
		{
			// Three city bitmaps; gamereset picks one of them at random for mBGTexture.
			mBitBG=new Bitmap[3];
			for(int i=0;i<mBitBG.length;i++)
			{
				mBitBG[i]=LoadImgfromAsset("city"+i+".png");
			}
			m3D_BG= new Object3D[3];
			for(int i=0;i<m3D_BG.length;i++)
			{
				// Only the first background parses the model, and the other two clone it, so the
				// parser runs once for all three.
				if(i==0)
				{
					Material mater = new Material();
					mBGTexture=new Texture("BG", mBitBG[0]);
					mater.addTexture(mBGTexture);
					objParser= new Loader3DSMax(this, R.raw.city2);
					objParser.parse();
					m3D_BG[i] = objParser.getParsedObject();
					m3D_BG[i].setMaterial(mater);
					m3D_BG[i].setColor(0);
					m3D_BG[i].setScale(M.CityScale);
					objParser.clear();
				}
				else
				{
					m3D_BG[i]=m3D_BG[0].clone(true);
				}
				// Backgrounds are laid end to end, M.CityLength*M.CityScale apart in x, starting at -20.
				m3D_BG[i].setPosition(-20+M.CityLength*M.CityScale*i, 9, 0);
				getCurrentScene().addChild(m3D_BG[i]);
			}
			// 18 obstacles: indices 0..6 each load their own model and texture, and indices 7..17
			// clone model i%7, so index 9 clones 2. Each starts at x i*10 in a random lane with y
			// 0.6, 3.15 or 5.7.
			mHardle=new Hardle[18];
			for(int i=0;i<mHardle.length;i++)
			{
				// addPlan2 leaves the shadow out of the scene; Load2D adds all the shadows once
				// the obstacles and the player exist.
				mHardle[i]=new Hardle(addPlan2("shadow.png"));
				if(i<7)
				{
					Material carMat=new Material();
					carMat.addTexture(new Texture("car"+i, LoadImgfromAsset("car"+i%7+".png")));
					switch(i%7)
					{
					case 0:objParser = new Loader3DSMax(this, R.raw.car1);break;
					case 1:objParser = new Loader3DSMax(this, R.raw.car2);break;
					case 2:objParser = new Loader3DSMax(this, R.raw.car2);break;
					case 3:objParser = new Loader3DSMax(this, R.raw.car4);break;
					case 4:objParser = new Loader3DSMax(this, R.raw.car5);break;
					case 5:objParser = new Loader3DSMax(this, R.raw.car6);break;
					case 6:objParser = new Loader3DSMax(this, R.raw.car6);break;
					}
					objParser.parse();
					mHardle[i].m3Dobj = objParser.getParsedObject();
					mHardle[i].m3Dobj.setMaterial(carMat);
					mHardle[i].m3Dobj.setColor(0);
					mHardle[i].m3Dobj.setScale(0.3);
					objParser.clear();
				}
				else
				{
					mHardle[i].m3Dobj=mHardle[i%7].m3Dobj.clone(true);
				}
				mHardle[i].m3Dobj.setPosition(i*10,0.6+M.mRand.nextInt(3)*2.55,-0.2);
				getCurrentScene().addChild(mHardle[i].m3Dobj);
			}
			// Each Blast adds its own cube to the scene in its constructor.
			mBlast=new Blast[25];
			for(int i=0;i<mBlast.length;i++)
			{
				mBlast[i] = new Blast(this);
			}
			
			mPly=new Player(this,addPlan2("shadow.png"));
			Material mater = new Material();
			mater.addTexture(new Texture("abc", LoadImgfromAsset("car6.png")));
			objParser= new Loader3DSMax(this, R.raw.car6);
			objParser.parse();
			Object3D Ply3d = objParser.getParsedObject();
			Ply3d.setMaterial(mater);
			objParser.clear();
			Ply3d.setColor(0);
			Ply3d.setScale(0.3);
			// Player.set, run by gamereset, shows the car and moves it to lane 1, and
			// setVisible(false) then hides everything again.
			Ply3d.setPosition(-10, 2.55, -0.2);
			Ply3d.setVisible(false);
			mPly.obj.add(Ply3d);
			getCurrentScene().addChild(Ply3d);

			// Order matters: Load2D needs mHardle and mPly for their shadows, gamereset needs
			// mBGTexture, mPly and mHardle, and setVisible touches every object built above,
			// including mFont from Load2D.
			Load2D();
			gamereset(false);
			setVisible(false);
		} 
		catch (Exception e) 
		{
			throw new RuntimeException(e);
		}
	}

	void Load2D()
	{
		try 
		{
			for(int i=0;i<mHardle.length;i++)
			{
				getCurrentScene().addChild(mHardle[i].m2D_Shado);
			}
			getCurrentScene().addChild(mPly.m2D_Shado);
			m2D_comman=addPlan("ui/comman.png");
			m2D_Achie=addPlan("ui/achievement.png");
			m2D_leader=addPlan("ui/leader.png");
			m2D_over=addPlan("ui/over.png");
			m2D_scorebox=addPlan("ui/scorebox.png");
			m2D_setting=addPlan("ui/setting.png");
			m2D_share=addPlan("ui/share.png");
			m2D_sound=new Plane[2];
			m2D_sound[0]=addPlan("ui/sound.png");
			m2D_sound[1]=addPlan("ui/soundoff.png");
			m2D_soundT=addPlan("ui/soundtext.png");
			m2D_Play=addPlan("ui/play1.png");
			m2D_MoreGame=addPlan("ui/car.png");
			m2D_Back=addPlan("ui/back.png");
			m2D_Splash=addPlan("splash.png");
			m2D_SetBtn=addPlan("ui/settingb.png");
			m2D_Tap=addPlan("ui/btn.png");
			m2D_Up=addPlan("ui/btn2.png");
			m2D_Down=addPlan("ui/btn3.png");
			// addPlan sets no position, so only these three buttons are placed here.
			m2D_Tap.setPosition(5,-30,17.4);
			m2D_Up.setPosition(35,-30,32.5f);
			m2D_Down.setPosition(35,-30,27.5f);
			m2D_Exit=new Plane[5];
			m2D_Exit[0]=addPlan("exit/no.png");
			m2D_Exit[1]=addPlan("exit/yes.png");
			m2D_Exit[2]=addPlan("exit/rate.png");
			m2D_Exit[3]=addPlan("exit/banner.jpg");
			m2D_Exit[4]=addPlan("exit/4.png");
			// AFont adds its text plane to the scene in its own constructor.
			mFont=new AFont(this);
		} 
		catch (Exception e) 
		{
			throw new RuntimeException(e);
		}
	}
/**
 * Counts gamereset calls.
 */
int ads=0;
	void gamereset(boolean isCreat)
	{
		for(int i=0;i<mHardle.length;i++)
		{
			// Every obstacle is parked at x -100 in lane 0. Then each of the first three, with
			// even chance, goes to x 20 in lane i, so a round starts with zero to three cars
			// ahead.
			mHardle[i].set(-100, 0.6);
		}
		
		for(int i=0;i<3;i++)
		{
			if(M.mRand.nextBoolean())mHardle[i].set(20, 0.6+2.55*i);
		}
		mPly.set();
		mCount=0;
		mScore=0;
		mIsPause=true;
		// One of the three city bitmaps at random; replaceTexture uploads it so the backgrounds
		// show the new image.
		mBGTexture.setBitmap(mBitBG[M.mRand.nextInt(3)]);

		getTextureManager().replaceTexture(mBGTexture );
	
		ads++;
		// Hardle.update moves each obstacle by 0.8*M.SPD, which is -0.56 per call here.
		M.SPD=-0.7f;
	}
	Blast[] mBlast;

	/**
	 * Reads the assets through Start.mContext, not mStart. On any failure it prints the path and
	 * message and returns null, and try-with-resources closes the stream either way.
	 */
	static Bitmap LoadImgfromAsset(String path)
	{
		Bitmap bm;
		try (InputStream in = Start.mContext.getAssets().open(path))
		{
			bm=BitmapFactory.decodeStream(in);
		} catch (Exception e) 
		{
			bm=null;
			System.out.println("["+path+"]  ~~~~~  "+e.getMessage());
		}
		return bm;	
	}
	@Override
	public void onRender(long elapsedTime, double deltaTime) {
		super.onRender(elapsedTime, deltaTime);
		// After Rajawali draws the scene, root.Draw() runs once per frame.
		root.Draw();
		
	}


	
	
	
	/**
	 * Shows or hides every object built by init, and the player car only when its model was added.
	 */
	void setVisible(boolean visible)
	{
		for(int k=0;k<m3D_BG.length;k++)
		{
			m3D_BG[k].setVisible(visible);
		}
		for(int k=0;k<mHardle.length;k++)
		{
			mHardle[k].m3Dobj.setVisible(visible);
			mHardle[k].m2D_Shado.setVisible(visible);
		}
		for(int k=0;k<mFont.mPlan.length;k++)
		{
			mFont.mPlan[k].setVisible(visible);
		}

		for(int k=0;k<mBlast.length;k++)
		{
			mBlast[k].mCube.setVisible(visible);
		}


		m2D_Achie.setVisible(visible);
		m2D_comman.setVisible(visible);
		m2D_leader.setVisible(visible);
		m2D_over.setVisible(visible);
		m2D_scorebox.setVisible(visible);
		m2D_setting.setVisible(visible);
		m2D_share.setVisible(visible);
		m2D_sound[0].setVisible(visible);
		m2D_sound[1].setVisible(visible);
		m2D_soundT.setVisible(visible);
		m2D_Play.setVisible(visible);
		m2D_MoreGame.setVisible(visible);
		m2DLogo.setVisible(visible);
		m2D_Back.setVisible(visible);
		m2D_Splash.setVisible(visible);
		m2D_SetBtn.setVisible(visible);
		m2D_Tap.setVisible(visible);
		m2D_Up.setVisible(visible);
		m2D_Down.setVisible(visible);
		for(int k=0;k<m2D_Exit.length;k++)
		{
			m2D_Exit[k].setVisible(visible);
		}
		if(mPly.obj.size()>0)
		{
			mPly.obj.get(0).setVisible(visible);
			mPly.m2D_Shado.setVisible(visible);
		}
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		// Every event goes to root; returning true consumes it, so this listener keeps getting the
		// rest of the gesture.
		root.onTouch(event);
		return true;
	}
	@Override
	public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,	float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		
	}
	@Override
	public void onTouchEvent(MotionEvent event) {
		
	}
	Plane addPlan(String str)
	{
		Plane plan;
	try
	{
		Bitmap bitmap =LoadImgfromAsset(str);
		Material cMet = new Material();

		// The texture name drops dots, slashes, "png" and "jpg", so ui/comman.png becomes
		// uicomman.
		String s = str.replace(".", "").replace("/", "").replace("png", "").replace("jpg", "");
		cMet.addTexture(new Texture(s,bitmap));
		cMet.setColorInfluence(0);
		// 24 bitmap pixels make one world unit, so a 240x120 image gives a 10x5 plane. A null
		// bitmap throws here, the catch below takes it, and null is returned.
		plan=  new Plane(bitmap.getWidth() / 24f, bitmap.getHeight() / 24f,1,1);	
		plan.setMaterial(cMet);
		plan.setScale(1);
		// x and z match the camera's -35 and -55 from initScene, with 180 about y.
		plan.setRotation(-35, 180, -55);
		plan.setTransparent(true);
		plan.setDoubleSided(true);

		this.getCurrentScene().addChild(plan);	

	}
	catch(Exception e)
	{
			plan=null;
	}
	return plan;
	}

	// Same as addPlan, but the plane is not added to the scene here.
	Plane addPlan2(String str)
	{
		Plane plan;
	try
	{
		Bitmap bitmap =LoadImgfromAsset(str);
		Material cMet = new Material();

		String s = str.replace(".", "").replace("/", "").replace("png", "").replace("jpg", "");
		cMet.addTexture(new Texture(s,bitmap));
		cMet.setColorInfluence(0);
		plan=  new Plane(bitmap.getWidth() / 24f, bitmap.getHeight() / 24f,1,1);	
		plan.setMaterial(cMet);
		plan.setScale(1);
		plan.setRotation(-35, 180, -55);
		plan.setTransparent(true);
		plan.setDoubleSided(true);

	}
	catch(Exception e)
	{
			plan=null;
	}
	return plan;
	}
}
