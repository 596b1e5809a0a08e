package com.supersonic.mediationsdk.sdk;

import com.supersonic.mediationsdk.logger.SupersonicError;

/** Stand-in for the Supersonic mediation SDK's interstitial listener. */
public interface InterstitialListener {
	void onInterstitialInitSuccess();

	void onInterstitialInitFailed(SupersonicError supersonicError);

	void onInterstitialReady();

	void onInterstitialLoadFailed(SupersonicError supersonicError);

	void onInterstitialOpen();

	void onInterstitialClose();

	void onInterstitialShowSuccess();

	void onInterstitialShowFailed(SupersonicError supersonicError);

	void onInterstitialClick();
}
