/*
 * Copies bundled raw video resources into a cache directory so they can be played from file paths.
 * The constructor picks the external cache directory when one exists, then deletes and rewrites
 * every star video, so those files are refreshed on each construction. copyMp4ToSdcard and
 * copygiftBgMp4ToSdcard copy on demand, skip the copy when the file is already there, and signal
 * completion through the FinishCopy callback. starMp4Id and starMp4Names are parallel arrays
 * paired by index, so the setters must keep them the same length and order.
 */
package com.melvifen.by.mvvm.utils;

import android.content.Context;

import com.melvifen.by.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SavaRawStarMp4Utils {
    /**
     * Path inside the package's external cache folder, taken from the context in the constructor
     * when available. setBasePath only affects copies made
     * after construction, because the constructor has already written the files here.
     */
    private String basePath = "/storage/emulated/0/Android/data/com.melvifen.by/cache/";
    private Context context;
    /**
     * Index i of this array is the raw resource written to the file named at index i of
     * starMp4Names.
     */
    private int[] starMp4Id = {R.raw.star1, R.raw.star2, R.raw.star3, R.raw.star4, R.raw.star5};
    private String[] starMp4Names = {"star1.mp4", "star2.mp4", "star3.mp4", "star4.mp4", "star5.mp4"};

    private String giftBgMP4Name = "gift.mp4";
    private int giftBgMP4ID = R.raw.gift;

    public SavaRawStarMp4Utils(Context context) {
        this.context = context;
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            basePath = cacheDir.getAbsolutePath() + File.separator;
        }
        // The file is deleted before the existence check, so a normal run rewrites each file. The
        // copy is skipped only when the delete did not remove it.
        for (int i = 0; i < starMp4Id.length; i++) {
            deleteFile(basePath + starMp4Names[i]);
            if (!GiftsUtils.fileIsExists(basePath + starMp4Names[i])) {
                CopyDataToSdcard(context, starMp4Id[i], starMp4Names[i]);
            }
        }
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public int[] getStarMp4Id() {
        return starMp4Id;
    }

    public void setStarMp4Id(int[] starMp4Id) {
        this.starMp4Id = starMp4Id;
    }

    public String[] getStarMp4Names() {
        return starMp4Names;
    }

    public void setStarMp4Names(String[] starMp4Names) {
        this.starMp4Names = starMp4Names;
    }

    /**
     * Matches by substring, so "2" selects "star2.mp4", while "star" or "" selects all five and
     * fires the callback once per match. When a copy throws, the error is printed and no callback
     * fires for that file.
     */
    public void copyMp4ToSdcard(String goldTypes, FinishCopy finishCopy) {
        for (int i = 0; i < starMp4Names.length; i++) {
            if (starMp4Names[i].contains(goldTypes)) {
                if (GiftsUtils.fileIsExists(basePath + starMp4Names[i])) {
                    finishCopy.finishLinsentner();
                } else {

                    try {
                        byte[] b;
                        try (InputStream inputStream = context.getResources().openRawResource(starMp4Id[i])) {
                            // The buffer is sized from available() and filled with a single read,
                            // so the whole video is held in memory before it is written.
                            b = new byte[inputStream.available()];
                            inputStream.read(b);
                        }
                        try (FileOutputStream fos = new FileOutputStream(new File(basePath + starMp4Names[i]))) {
                            fos.write(b);
                        }
                        finishCopy.finishLinsentner();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * Returns false when the path is missing, is a directory, or cannot be deleted.
     */
    public static boolean deleteFile(String path) {
        File f = new File(path);
        return f.exists() && f.isFile() && f.delete();
    }

    public String getGiftBgMP4Name() {
        return giftBgMP4Name;
    }

    public void setGiftBgMP4Name(String giftBgMP4Name) {
        this.giftBgMP4Name = giftBgMP4Name;
    }

    public int getGiftBgMP4ID() {
        return giftBgMP4ID;
    }

    public void setGiftBgMP4ID(int giftBgMP4ID) {
        this.giftBgMP4ID = giftBgMP4ID;
    }

    /**
     * Same flow as copyMp4ToSdcard for the single gift video. The callback fires immediately when
     * the file exists, fires after a successful copy, and does not fire when the copy throws.
     */
    public void copygiftBgMp4ToSdcard(FinishCopy finishCopy) {
        if (GiftsUtils.fileIsExists(basePath + giftBgMP4Name)) {
            finishCopy.finishLinsentner();
        } else {
            try {
                InputStream inputStream = context.getResources().openRawResource(giftBgMP4ID);
                byte[] b = new byte[inputStream.available()];
                inputStream.read(b);
                inputStream.close();
                FileOutputStream fos = new FileOutputStream(new File(basePath + giftBgMP4Name));
                fos.write(b);
                fos.close();
                finishCopy.finishLinsentner();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to basePath as it stands at call time and gives no callback. Errors are only printed.
     */
    public void CopyDataToSdcard(Context context, int id, String name) {
        try {
            byte[] b;
            try (InputStream inputStream = context.getResources().openRawResource(id)) {
                b = new byte[inputStream.available()];
                inputStream.read(b);
            }
            try (FileOutputStream fos = new FileOutputStream(new File(basePath + name))) {
                fos.write(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once for each file that is already present or has just been copied.
     */
    public interface FinishCopy {
        void finishLinsentner();
    }
}
