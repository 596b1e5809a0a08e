package com.applovin.adview;

import com.applovin.sdk.AppLovinAdDisplayListener;

/** Stand-in for the AppLovin SDK's interstitial: no ad is ever delivered, so none is ready or shows. */
public class AppLovinInterstitialAdDialog {
	private AppLovinAdDisplayListener listener;

	public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
		this.listener = listener;
	}

	public boolean isAdReadyToDisplay() {
		return false;
	}

	public void show() {
	}
}
