/*
 * Decodes the selected path that Global holds and shows it no smaller than the display.
 */
package com.norlato.thuglifeeditphotos;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Shows the picture that home took with the camera or picked from the device.
 */
public class SelectFrameActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_select_frame);

		Global global = (Global) getApplicationContext();
		DisplayMetrics metrics = new DisplayMetrics();
		// The decode target is the display in pixels: a 4000x3000 file on a 1080x1920 screen keeps
		// sample size 1, since 3000/2 is below 1920.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		ImageView picture = (ImageView) findViewById(R.id.select_frame_picture);
		picture.setImageBitmap(Utils.loadBitmap(Uri.parse(global.getSelectedPicturePath()).getPath(),
				metrics.widthPixels, metrics.heightPixels));
	}
}
