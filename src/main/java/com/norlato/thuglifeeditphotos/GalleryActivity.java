package com.norlato.thuglifeeditphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Grid of the saved pictures that the splash collected. A tap makes one the wallpaper picture
 * and opens WallpaperActivity on it.
 */
public class GalleryActivity extends Activity {
	/**
	 * Both the cell size and the decode target; for example, a 4000x3000 file is read at a sample
	 * size of 16, giving about 250x187.
	 */
	static final int THUMB_SIZE = 100;
	Global global;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_gallery);

		global = (Global) getApplicationContext();

		GridView grid = (GridView) findViewById(R.id.gallery_grid);
		// Resource id 0 is never inflated, since getView is overridden.
		grid.setAdapter(new ArrayAdapter<String>(this, 0, global.getPathArrayGallery()) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView thumb = convertView != null ? (ImageView) convertView
						: new ImageView(GalleryActivity.this);
				thumb.setLayoutParams(new GridView.LayoutParams(THUMB_SIZE, THUMB_SIZE));
				thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
				thumb.setImageBitmap(Utils.loadBitmap(Uri.parse(getItem(position)).getPath(),
						THUMB_SIZE, THUMB_SIZE));
				return thumb;
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				global.setWallpaperPicturePath((String) parent.getItemAtPosition(position));
				startActivity(new Intent(GalleryActivity.this, WallpaperActivity.class));
			}
		});
	}
}
