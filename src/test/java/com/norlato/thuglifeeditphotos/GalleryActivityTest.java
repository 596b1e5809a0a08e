/*
 * Robolectric checks of the gallery and wallpaper screens. The first test writes two small JPEGs
 * to the app folder and runs the splash to fill Global's list. It then checks the grid count, a
 * decoded thumbnail, and that a tap stores the path and starts WallpaperActivity. The second test
 * sets Global's wallpaper path directly and checks that Finish sets the system wallpaper, shows
 * the toast and closes the screen.
 */
package com.norlato.thuglifeeditphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
	final Global global = (Global) RuntimeEnvironment.getApplication();

	@Test
	public void tappedPictureOpensTheWallpaperScreen() throws Exception {
		Pictures.write(new File(Pictures.folder(), "a.jpg"));
		Pictures.write(new File(Pictures.folder(), "b.jpg"));
		// Only the splash scans the folder and fills Global's list; the gallery reads it.
		Robolectric.buildActivity(SplashActivity.class).setup();

		Activity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		GridView grid = gallery.findViewById(R.id.gallery_grid);
		assertEquals(2, grid.getAdapter().getCount());
		ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid);
		assertNotNull(((BitmapDrawable) thumb.getDrawable()).getBitmap());

		// Position 1 with no view: the listener reads the path from the adapter, so it must equal
		// the list's second entry.
		grid.performItemClick(null, 1, 1);
		assertEquals(global.getPathArrayGallery().get(1), global.getWallpaperPicturePath());
		assertEquals(WallpaperActivity.class.getName(),
				shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void finishSetsTheCroppedPictureAsWallpaper() throws Exception {
		File picture = Pictures.write(new File(Pictures.folder(), "a.jpg"));
		global.setWallpaperPicturePath("file://" + picture.getPath());

		Activity wallpaper = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
		wallpaper.findViewById(R.id.wallpaper_button_finish).performClick();

		assertNotNull(shadowOf(WallpaperManager.getInstance(global)).getBitmap(WallpaperManager.FLAG_SYSTEM));
		assertEquals("Your new wallpaper has been set", ShadowToast.getTextOfLatestToast());
		assertTrue(wallpaper.isFinishing());
	}
}
