/*
 * Saves bitmaps so they appear in the device gallery, by two routes. saveImageToGallery writes a
 * JPEG file into a testGallery folder at the external storage root, registers it with MediaStore,
 * then asks the media scanner to index the file. saveBitmapToGallery instead inserts a pending PNG
 * row into MediaStore under Pictures, streams the bitmap into it and then publishes it, returning
 * its Uri or null.
 */
package com.melvifen.by.mvp.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtil {
	public static void saveImageToGallery(Context context, Bitmap bmp) {

		File appDir = new File(Environment.getExternalStorageDirectory(), "testGallery");
		if (!appDir.exists()) {
			appDir.mkdir();
		}
		String fileName = System.currentTimeMillis() + ".jpg";
		File file = new File(appDir, fileName);
		try {
			FileOutputStream fos = new FileOutputStream(file);
			try {
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
			} finally {
				fos.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			// If the file could not be written, nothing is registered or broadcast.
			return;
		}
		// save

		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					file.getAbsolutePath(), "Dolfin", "Translation evidence of Dolfin");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// 最后通知图库更新
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
	}


	public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String fileName) {
		OutputStream fos = null;
		Uri uri = null;
		String displayName = fileName+".png";
		ContentResolver contentResolver = context.getContentResolver();
		ContentValues contentValues = new ContentValues();
		contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
		contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
		contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
		// IS_PENDING = 1 hides the row from other apps until the write finishes; the update below
		// clears it. RELATIVE_PATH and IS_PENDING are MediaStore columns available from API 29.
		contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
		 uri = contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), contentValues);

		// A null Uri means the insert failed, and it is returned unchanged.
		if (uri != null) {
			try {
				fos = contentResolver.openOutputStream(uri);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
				contentResolver.update(uri, contentValues, null, null);
			} catch (IOException e) {
				e.printStackTrace();
				// After a failed write, the half-created row is deleted so no empty entry stays in
				// the gallery, and the method returns null.
				if (uri!=null) {
					contentResolver.delete(uri, null, null);
					uri = null;
				}
			} finally {
				if (fos!=null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return uri;
	}
}
