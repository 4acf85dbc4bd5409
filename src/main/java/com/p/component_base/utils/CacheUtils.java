package com.p.component_base.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * The app's cache: its size, shown in settings, and clearing it. Only cache folders are counted
 * and cleared; the user's data and settings stay.
 */
public class CacheUtils {

    /**
     * Bytes in the internal and external cache folders.
     */
    public static long getApplicationDataSize(Context context) {
        return FileUtil.getDirectorySize(context.getCacheDir())
                + FileUtil.getDirectorySize(context.getExternalCacheDir());
    }

    /**
     * Empties both cache folders, and also the folder at filePath when one is given.
     */
    public static void cleanApplicationData(Context context, String... filePath) {
        cleanChildren(context.getCacheDir());
        cleanChildren(context.getExternalCacheDir());
        if (filePath != null) {
            for (String path : filePath) {
                if (!TextUtils.isEmpty(path)) {
                    cleanChildren(new File(path));
                }
            }
        }
    }

    private static void cleanChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteDirectory(child);
            }
        }
    }

    /**
     * A size for display: "0 B", "512 B", "1.50 KB", "2.25 MB", "1.00 GB".
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size <= 0) {
            return "0 B";
        } else if (size < 1024) {
            return size + " B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + " KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + " MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + " GB";
    }
}
