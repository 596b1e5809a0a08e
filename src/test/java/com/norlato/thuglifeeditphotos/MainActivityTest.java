/*
 * Robolectric checks of the home screen: the privacy link, the camera and pick flows, the other
 * buttons, the exit dialog and once-per-process interstitial setup. Each flow clicks a button,
 * takes the intent home started for a result and feeds a result back through the shadow. It then
 * checks Global's selected path, the next started screen and whether home finished. Camera tests
 * register MediaScanner under the media-store authority first, and the pick test inserts a row
 * into Robolectric's media store so the picked URI maps to a file on disk.
 */
package com.norlato.thuglifeeditphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	final Global global = (Global) RuntimeEnvironment.getApplication();
	final File temp = new File(Pictures.folder(), "Temp/temp.jpg");

	/**
	 * The host's media scanner, which the platform asks to turn the camera's file:// output into a
	 * content URI; this one answers with the scanned file's own URI, so the output stays as given.
	 */
	public static class MediaScanner extends ContentProvider {
		/**
		 * Ignores the method name and extras and answers any path with that file's URI under
		 * EXTRA_STREAM.
		 */
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * A new MainActivity taken through its full start-up; each one shares the test's Global.
	 */
	MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Returns the next activity started for a result and removes it from the queue, or null when
	 * the click started none.
	 */
	IntentForResult click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void privacyLinkIsRedAndClickable() {
		TextView link = home().findViewById(R.id.privacy_policy_link);
		assertEquals(Color.RED, link.getCurrentTextColor());
		// One URL span in the text; LinkMovementMethod is what lets a tap follow it.
		assertEquals(1, link.getUrls().length);
		assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);
	}

	@Test
	public void cameraShotOpensSelectFrame() throws Exception {
		// Registered before home is built, so media-store calls during the camera flow reach
		// MediaScanner.
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		MainActivity home = home();
		IntentForResult capture = click(home, R.id.main_camera_ibtn);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
		assertEquals(Uri.fromFile(temp), capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertTrue(temp.getParentFile().isDirectory());

		// The test writes the shot itself, then reports RESULT_OK with no data, so home has to use
		// the output file it chose.
		Pictures.write(temp);
		shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertEquals("file://" + temp.getAbsolutePath(), global.getSelectedPicturePath());
		assertEquals(SelectFrameActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}

	@Test
	public void cancelledCameraShotDeletesTheTempFile() throws Exception {
		Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
		MainActivity home = home();
		IntentForResult capture = click(home, R.id.main_camera_ibtn);
		Pictures.write(temp);
		// A cancel must delete the file already written and keep home open.
		shadowOf(home).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
		assertFalse(temp.exists());
		assertFalse(home.isFinishing());
	}

	@Test
	public void pickedPictureShowsOnSelectFrame() throws Exception {
		// Inserting a row gives a content URI and a DATA path from Robolectric's media store; a
		// JPEG is then written at that path so the pick resolves to a real file.
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
		ContentResolver resolver = global.getContentResolver();
		Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
		Cursor cursor = resolver.query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		cursor.moveToFirst();
		File picture = Pictures.write(new File(cursor.getString(0)));
		cursor.close();

		MainActivity home = home();
		IntentForResult pick = click(home, R.id.main_select_picture_ibtn);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals("file://" + picture.getPath(), global.getSelectedPicturePath());
		assertTrue(home.isFinishing());

		// Built from the intent home started, which shows that the stored path decodes.
		Activity selectFrame = Robolectric.buildActivity(SelectFrameActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		ImageView shown = selectFrame.findViewById(R.id.select_frame_picture);
		assertNotNull(((BitmapDrawable) shown.getDrawable()).getBitmap());
	}

	@Test
	public void cancelledOrEmptyPickKeepsHome() {
		MainActivity home = home();
		IntentForResult pick = click(home, R.id.main_select_picture_ibtn);
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertFalse(home.isFinishing());
		// No row was inserted in this test, so id 999 resolves to nothing; an OK result for it
		// must neither finish home nor set a path.
		Uri missing = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "999");
		shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(missing));
		assertFalse(home.isFinishing());
		assertNull(global.getSelectedPicturePath());
	}

	@Test
	public void buttonsOpenGalleryHowToUseAndLinks() {
		MainActivity home = home();
		// The click helper reads started-for-result intents, so each button must start its screen
		// that way; the gallery also gets activity=main.
		Intent gallery = click(home, R.id.main_gallery_ibtn).intent;
		assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("main", gallery.getStringExtra("activity"));
		Intent howToUse = click(home, R.id.main_how_to_use_ibtn).intent;
		Robolectric.buildActivity(HowToUseActivity.class, howToUse).setup();
		Intent moreApps = click(home, R.id.main_moreapps_ibtn).intent;
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertEquals(home.getString(R.string.more_apps_link), moreApps.getDataString());
		Intent rate = click(home, R.id.main_rate_it_ibtn).intent;
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(home.getString(R.string.rate_link), rate.getDataString());
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity home = home();
		home.onBackPressed();
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(question).getMessage());
		question.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Negative keeps home open and positive finishes it; idling the main looper runs the
		// dialog's queued click handling before each check.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void interstitialIsInitialisedOncePerProcess() {
		// Two homes in one process: the flag is set after the first, and the init message is
		// logged once under that tag, so the second home skips initialisation.
		home();
		assertTrue(global.isSonic_initialized());
		home();
		assertEquals(1, ShadowLog.getLogsForTag("Fracking supersonic").stream()
				.filter(log -> log.msg.contains("Init")).count());
	}
}
