/*
 * Application subclass that starts the AdSdk singleton with this application when the process is
 * created.
 */
package com.fenronia.stuntracingcar3d;

import android.app.Application;

import com.iinmobi.adsdk.AdSdk;

public class AdSdkAddedSimpleApplication extends Application{

	private static final String UPLOAD_URL="http://xxxxxxxx";
	
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		AdSdk.getInstance().start(this);
	}
}
