package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK (ad services are not rebuilt): an ad network with no ad to give. */
public class AppLovinSdk {
	private static final AppLovinSdk INSTANCE = new AppLovinSdk();

	public static AppLovinSdk getInstance(Context context) {
		return INSTANCE;
	}

	public static void initializeSdk(Context context) {
	}
}
