// Stand-in for TIMCommon's FileUtil (Tencent chat UI kit, com.tencent.qcloud.tuikit.timcommon.util): the kit's
// media folder, file sizes and saving a bitmap as a JPEG.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    private static File mediaDir;

    /** Makes the folder that saved images go to, under the app's files. */
    public static synchronized void initPath(Context context) {
        TUIConfig.setAppContext(context);
        mediaDir = new File(context.getFilesDir(), "media");
        if (!mediaDir.isDirectory() && !mediaDir.mkdirs()) {
            Log.w("FileUtil", "cannot make " + mediaDir);
        }
    }

    /** The size of a file, or of all files under a folder, in the unit sizeType names. */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        long bytes = filePath == null ? 0 : sizeOf(new File(filePath));
        switch (sizeType) {
            case SIZETYPE_KB:
                return bytes / 1024.0;
            case SIZETYPE_MB:
                return bytes / (1024.0 * 1024);
            case SIZETYPE_GB:
                return bytes / (1024.0 * 1024 * 1024);
            default:
                return bytes;
        }
    }

    /** Saves bitmap as a JPEG in dir, or in the media folder when dir is empty; returns its path, or null. */
    public static String saveBitmapPath(String dir, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File folder = dir == null || dir.isEmpty() ? mediaFolder() : new File(dir);
        if (folder == null || !folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, "pic_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.w("FileUtil", "cannot save " + file, e);
            return null;
        }
        return file.getAbsolutePath();
    }

    private static synchronized File mediaFolder() {
        if (mediaDir == null && TUIConfig.getAppContext() != null) {
            initPath(TUIConfig.getAppContext());
        }
        return mediaDir;
    }

    private static long sizeOf(File f) {
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += sizeOf(c);
            }
        }
        return total;
    }
}
