package com.supersonic.mediationsdk.sdk;

import android.app.Activity;

import com.supersonic.mediationsdk.logger.SupersonicError;

/**
 * Stand-in for the Supersonic mediation SDK: init needs no server and succeeds; every load
 * fails with no fill, so nothing is ever ready to show.
 */
public class Supersonic {
	private InterstitialListener listener;
	private String appKey;
	private String userId;

	public void setInterstitialListener(InterstitialListener listener) {
		this.listener = listener;
	}

	public void initInterstitial(Activity activity, String appKey, String userId) {
		this.appKey = appKey;
		this.userId = userId;
		listener.onInterstitialInitSuccess();
	}

	public void loadInterstitial() {
		listener.onInterstitialLoadFailed(new SupersonicError(509, "No ads to show"));
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}
}
