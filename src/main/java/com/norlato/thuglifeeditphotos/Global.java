/*
 * Keeps the values the screens pass to each other on the application object, so they last as long
 * as the process and are not saved anywhere. The splash fills the gallery list, home sets the
 * selected picture and the gallery sets the wallpaper picture, while the count and the init flag
 * track per-process launch state.
 */
package com.norlato.thuglifeeditphotos;

import android.app.Application;
import android.provider.Settings;

import java.util.ArrayList;

/**
 * Application object shared by the screens: the picked and wallpaper pictures, the saved
 * pictures found by the splash, and the per-process launch and interstitial flags.
 */
public class Global extends Application {
	private String selectedPicturePath;
	private String wallpaperPicturePath;
	/**
	 * Starts empty rather than null; the setter swaps the object, so an adapter built on the old
	 * list keeps showing it.
	 */
	private ArrayList<String> pathArrayGallery = new ArrayList<String>();
	private int splashCount = 0;
	private boolean sonic_initialized = false;

	public String getSelectedPicturePath() {
		return selectedPicturePath;
	}

	public void setSelectedPicturePath(String selectedPicturePath) {
		this.selectedPicturePath = selectedPicturePath;
	}

	public String getWallpaperPicturePath() {
		return wallpaperPicturePath;
	}

	public void setWallpaperPicturePath(String wallpaperPicturePath) {
		this.wallpaperPicturePath = wallpaperPicturePath;
	}

	public ArrayList<String> getPathArrayGallery() {
		return pathArrayGallery;
	}

	public void setPathArrayGallery(ArrayList<String> pathArrayGallery) {
		this.pathArrayGallery = pathArrayGallery;
	}

	public int getSplashCount() {
		return splashCount;
	}

	public void setSplashCount(int splashCount) {
		this.splashCount = splashCount;
	}

	public boolean isSonic_initialized() {
		return sonic_initialized;
	}

	public void setSonic_initialized(boolean sonic_initialized) {
		this.sonic_initialized = sonic_initialized;
	}

	/**
	 * Reads ANDROID_ID anew on each call.
	 */
	public String getSupersonic_mUserId() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
