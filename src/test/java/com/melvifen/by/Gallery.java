package com.melvifen.by;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The phone's media store holding one photo, as the system lists it to the app's picture picker
 * (Robolectric has none): its row for every query of content://media, and its bytes.
 */
public class Gallery extends ContentProvider {
    private static File photo;
    private static int width, height;

    /** Puts a photo of this size, in one colour, in the phone's gallery. */
    public static void holdPhoto(int width, int height) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        photo = new File(dir, "photo.jpg");
        Gallery.width = width;
        Gallery.height = height;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // The picker ignores a tap within 600 ms of its last one, on a clock that each test starts anew.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Opens the picture picker the opener started, once it lists the held photo, and taps that photo: picked at once. */
    public static Activity pickFrom(Activity opener) {
        Intent[] picking = {null};
        ServerTest.waitFor(() -> (picking[0] = shadowOf(opener).getNextStartedActivity()) != null);
        Activity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, picking[0]).setup().get();
        ServerTest.waitFor(() -> picker.findViewById(R.id.ivPicture) != null && picker.findViewById(R.id.ivPicture).isShown());
        ServerTest.frames(picker);
        ServerTest.tap((View) picker.findViewById(R.id.ivPicture).getParent());
        return picker;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor row = new MatrixCursor(new String[]{"_id", "_data", "mime_type", "width", "height", "duration",
                "_size", "bucket_display_name", "_display_name", "bucket_id", "date_added", "orientation"});
        row.addRow(new Object[]{1, photo.getPath(), "image/jpeg", width, height, 0, photo.length(), "Camera", photo.getName(), 1, 1700000000L, 0});
        return row;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
