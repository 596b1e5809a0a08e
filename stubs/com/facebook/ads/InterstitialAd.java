package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook's Audience Network interstitial: every load ends in no fill. */
public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports no fill; the real SDK fetches ads over the network.
	 */
	@Override
	public void loadAd() {
		listener.onError(this, new AdError(1001, "No fill"));
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}

	@Override
	public void destroy() {
	}
}
