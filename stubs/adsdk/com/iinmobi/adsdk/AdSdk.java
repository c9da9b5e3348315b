package com.iinmobi.adsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK, which this build cannot have: it shows no real ads. setBannerAd puts
 * one plain placeholder view into the layout it is given; every other call is accepted and does
 * nothing.
 */
public class AdSdk {
	private static final AdSdk INSTANCE = new AdSdk();

	public static AdSdk getInstance() {
		return INSTANCE;
	}

	public void start(Context context) {
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}

	public void activityPause(Activity activity) {
	}

	public void activityResume(Activity activity) {
	}

	public void activityDestory(Activity activity) {
	}

	public void setInterstitialAd(String pubId) {
	}

	public void setShowAppList(boolean show) {
	}

	public void setBannerAd(String pubId, AdSize size, LinearLayout layout) {
		TextView banner = new TextView(layout.getContext());
		banner.setText("Ad");
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.DKGRAY);
		banner.setPadding(120, 8, 120, 8);
		layout.addView(banner);
	}
}
