package com.norlato.thuglifeeditphotos;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.Toast;

import com.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class WallpaperActivity extends Activity {

	private Global mGlobal;
	String bitmapPath;
	Bitmap b;
	CropImageView cropImageView;
	ImageButton btn_finish;
	int screenWidth, screenHeight;
	URL bitmapUrl;
	Uri bitmapUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.activity_wallpaper);

		mGlobal = (Global) getApplicationContext();

		btn_finish = (ImageButton) findViewById(R.id.wallpaper_button_finish);
		cropImageView = (CropImageView) findViewById(R.id.wallpaper_CropImageView);		
		
		bitmapPath = mGlobal.getWallpaperPicturePath();	
		
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		// A malformed path string makes new URL throw. Only the stack trace is logged, and b keeps
		// its null default.
		try {			
			bitmapUrl = new URL(bitmapPath);
			bitmapUri = Uri.parse(bitmapUrl.toString());			
			b = Utils.loadBitmap(bitmapUri.getPath(), screenWidth, screenHeight);						
			// Stretching ignores the aspect ratio: a 1000x500 image on a 1080x1920 screen becomes
			// 1080x1920. With the filter off, pixels are sampled unsmoothed.
			b = Bitmap.createScaledBitmap(b, screenWidth, screenHeight, false);					
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		
		cropImageView.setImageBitmap(b);
		cropImageView.setGuidelines(1);
		// A free aspect ratio lets the crop box take any shape.
		cropImageView.setFixedAspectRatio(false);
		

		btn_finish.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				WallpaperManager myWallpaperManager = WallpaperManager
						.getInstance(getApplicationContext());

				// On IOException the screen stays open and no toast appears.
				try {
					myWallpaperManager.setBitmap(cropImageView
							.getCroppedImage());
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				Toast.makeText(WallpaperActivity.this,
						"Your new wallpaper has been set", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
		});

	}

}
