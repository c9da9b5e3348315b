/*
 * Runs the game as a full-screen Activity that hands an HTTRenderer to the Rajawali surface view
 * and stores the screen size in M. It forwards each lifecycle callback to the AdSdk singleton.
 * State is saved to the "X" preferences in pause(), called from onPause, and read back in
 * resume(), called from onResume, so both methods must use the same keys. The Back key is routed
 * to renderer screens according to M.GameScreen.
 */
package com.fenronia.stuntracingcar3d;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.iinmobi.adsdk.AdSdk;
import com.iinmobi.adsdk.AdSize;

import org.rajawali3d.surface.RajawaliSurfaceView;

public class Start extends Activity {
    public static final String BANNER_PUB = "YOUR_BANNER_PUB_ID";
    public static final String INTERSTITIAL_PUB = "YOUR_INTERSTITIAL_PUB_ID";
    /**
     * Set in onCreate to the newest Start instance, so code without a reference to the activity
     * can still get a Context.
     */
    public static Context mContext;
    HTTRenderer mGR;
    public RajawaliSurfaceView mSurfaceView;
    boolean isCreate = false;
    LinearLayout adLayout;
    // Message 0 sets up the interstitial ad, any other message the banner.
    private Handler adsHand = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Start.this.callInterstitial();
            } else {
                Start.this.callBanner();
            }
        }
    };

    /**
     * Posting to adsHand runs the ad setup on the thread whose looper built the handler, which is
     * the thread that created this activity. A value of 0 gives the interstitial and any other
     * value gives the banner. Failures are swallowed.
     */
    void requestAd(int no) {
        try {
            this.adsHand.sendEmptyMessage(no);
        } catch (Exception e) {
        }
    }

    void callInterstitial() {
        // The flag is set before the SDK calls, so it stays true even if they throw.
        this.isCreate = true;
        try {
            System.out.println("Call Ads~~~~~~~~~~~~");
            AdSdk.getInstance().activityStart(this);
            AdSdk.getInstance().setInterstitialAd(INTERSTITIAL_PUB);
            System.out.println("Call Ads~~~~~~~~~~~~0");
        } catch (Exception e) {
        }
    }

    void callBanner() {
        // This needs the game layout to be in place already, since the addgame container is found
        // there. bringToFront keeps the banner drawn above the surface view.
        this.adLayout = findViewById(R.id.addgame);
        AdSdk.getInstance().setBannerAd(BANNER_PUB, AdSize.BANNER, this.adLayout);
        this.adLayout.bringToFront();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.game);
        // The renderer must exist before onResume runs, because resume() writes saved values
        // straight into its fields.
        this.mGR = new HTTRenderer(this);
        this.mSurfaceView = findViewById(R.id.rajawali_surface);
        this.mSurfaceView.setSurfaceRenderer(this.mGR);
        mContext = this;
        WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Other code reads these static fields for the screen size, so they are filled before any
        // frame is drawn.
        M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
        M.ScreenHeight = mWinMgr.getDefaultDisplay().getHeight();
        callInterstitial();
        try {
            new DownloadFileFromURL().execute("http://games.example/resources/9games.jpg");
        } catch (Exception e) {
        }
        AdSdk.getInstance().setShowAppList(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdSdk.getInstance().activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AdSdk.getInstance().activityStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        M.stop();
        pause();
        AdSdk.getInstance().activityPause(this);
        if (this.mSurfaceView != null) {
            this.mSurfaceView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resume();
        AdSdk.getInstance().activityResume(this);
        if (this.mSurfaceView != null) {
            this.mSurfaceView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdSdk.getInstance().activityDestory(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key but Back takes the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Super is not called for Back, so Back never closes the activity here. Screen 2 stops the
        // loop, pauses the renderer and goes to screen 5, screen 4 goes to 6, and any other screen
        // goes to 4.
        switch (M.GameScreen) {
            case 2:
                M.loopstop();
                this.mGR.mIsPause = true;
                this.mGR.root.changeScreen(5);
                return false;
            case 4:
                this.mGR.root.changeScreen(6);
                return false;
            default:
                this.mGR.root.changeScreen(4);
                return false;
        }
    }

    void Exit() {
        // The positive button is labelled "No" and only closes the dialog. The negative button,
        // "Yes", clears the root counter, finishes the activity and sets the screen to 0.
        new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle("Do you want to exit?").setPositiveButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Start.this.mGR.root.Counter = 0;
                Start.this.finish();
                M.GameScreen = 0;
            }
        }).show();
    }

    void pause() {
        // The screen is remapped before it is saved. For example, leaving during screen 2 stores
        // 5, so the game comes back on screen 5, and leaving on screen 6 stores 0.
        if (M.GameScreen == 2) {
            M.GameScreen = 5;
        }
        if (M.GameScreen == 6) {
            M.GameScreen = 0;
        }
        System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!  " + M.GameScreen);
        M.stop();
        SharedPreferences.Editor editor = getSharedPreferences("X", MODE_PRIVATE).edit();
        editor.putInt("a", M.GameScreen);
        editor.putBoolean("b", M.soundOn);
        editor.putString("down", M.DOWNLOAD);
        // Each hurdle gets its own keys, "mm"+i for x and "c"+i for y, so the number of keys
        // follows mHardle.length. The player position is saved only when the player has at least
        // one object.
        for (int i = 0; i < this.mGR.mHardle.length; i++) {
            editor.putFloat("mm" + i, (float) this.mGR.mHardle[i].m3Dobj.getX());
            editor.putFloat("c" + i, (float) this.mGR.mHardle[i].m3Dobj.getY());
        }
        if (this.mGR.mPly.obj.size() > 0) {
            editor.putFloat("d", (float) this.mGR.mPly.obj.get(0).getX());
            editor.putFloat("e", (float) this.mGR.mPly.obj.get(0).getY());
            editor.putFloat("f", (float) this.mGR.mPly.obj.get(0).getZ());
        }
        editor.putFloat("g", this.mGR.mPly.vz);
        editor.putFloat("h", this.mGR.mPly.vy);
        editor.putInt("i", this.mGR.mPly.over);
        editor.putInt("j", this.mGR.mPly.lane);
        editor.putInt("k", this.mGR.mCount);
        editor.putInt("l", this.mGR.mScore);
        editor.putInt("m", this.mGR.mHScore);
        editor.putInt("n", this.mGR.mTotal);
        editor.putBoolean("ba", this.mGR.addFree);
        editor.putBoolean("bb", this.mGR.SingUpadate);
        for (int i2 = 0; i2 < this.mGR.mAchiUnlock.length; i2++) {
            editor.putBoolean("bc" + i2, this.mGR.mAchiUnlock[i2]);
        }
        // commit writes to storage synchronously, so the data is saved before onPause goes on.
        editor.commit();
    }

    void resume() {
        SharedPreferences prefs = getSharedPreferences("X", MODE_PRIVATE);
        // Each missing key falls back to the field's current value, except the screen, which falls
        // back to 0. resume() reads back only the counters, flags and achievements, not the hurdle
        // or player positions that pause() writes.
        M.GameScreen = (byte) prefs.getInt("a", 0);
        M.soundOn = prefs.getBoolean("b", M.soundOn);
        this.mGR.mCount = prefs.getInt("k", this.mGR.mCount);
        this.mGR.mScore = prefs.getInt("l", this.mGR.mScore);
        this.mGR.mHScore = prefs.getInt("m", this.mGR.mHScore);
        this.mGR.mTotal = prefs.getInt("n", this.mGR.mTotal);
        this.mGR.addFree = prefs.getBoolean("ba", this.mGR.addFree);
        this.mGR.SingUpadate = prefs.getBoolean("bb", this.mGR.SingUpadate);
        for (int i = 0; i < this.mGR.mAchiUnlock.length; i++) {
            this.mGR.mAchiUnlock[i] = prefs.getBoolean("bc" + i, this.mGR.mAchiUnlock[i]);
        }
        // The renderer always restarts paused after a resume.
        this.mGR.mIsPause = true;
    }
}
