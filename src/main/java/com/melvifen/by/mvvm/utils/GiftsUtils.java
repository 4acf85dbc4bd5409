package com.melvifen.by.mvvm.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bookkeeping of the downloaded gift effect files.
 */
public class GiftsUtils {

    /**
     * Local path of each downloaded gift effect, by its source URL.
     */
    private static final Map<String, String> DOWNLOADED = new ConcurrentHashMap<>();

    public static void add(String url, String path) {
        if (url != null && path != null) {
            DOWNLOADED.put(url, path);
        }
    }

    /**
     * False for a blank path and for a path that names no file.
     */
    public static boolean fileIsExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            return new File(path).exists();
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isSDCardEnable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
