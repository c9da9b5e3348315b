package com.iinmobi.adsdk;

/** Stand-in for the ad SDK's banner size (see AdSdk). */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
