package com.facebook.ads;

/** Stand-in for Facebook's Audience Network (ad services are not rebuilt): an ad. */
public interface Ad {
	void loadAd();

	void destroy();
}
