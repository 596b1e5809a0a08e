package com.norlato.thuglifeeditphotos;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The app's picture folder, and small JPEG files in it as the camera or a saved photo leaves them. */
class Pictures {

	static File folder() {
		// The name must match the folder the splash scans and the one home puts its Temp folder
		// under.
		return new File(Environment.getExternalStorageDirectory(), "Thug Life Edit Photos");
	}

	static File write(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// This produces a small but real JPEG, so BitmapFactory decodes it into a 40x30
			// bitmap.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}
}
