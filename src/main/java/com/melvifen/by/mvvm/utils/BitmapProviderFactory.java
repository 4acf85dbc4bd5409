/*
 * Supplies the like-burst animation with random icon bitmaps drawn from a fixed set of three
 * drawables. Each icon is decoded on its first pick and reused after that.
 */
package com.melvifen.by.mvvm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvifen.by.R;
import com.melvifen.by.mvvm.widget.SuperLikeLayout;

import java.util.Random;

/**
 * Icon sources for the super-like burst.
 */
public class BitmapProviderFactory {

    private static final int[] LIKE_ICONS = {R.drawable.ic_zan_yes, R.drawable.ic_heart, R.drawable.ic_love_yellow};

    /**
     * Like icons at full resolution, decoded once and picked at random.
     */
    public static SuperLikeLayout.BitmapProvider getHDProvider(Context context) {
        // The application context is captured so that the returned provider does not keep an
        // activity alive.
        Context app = context.getApplicationContext();
        Bitmap[] bitmaps = new Bitmap[LIKE_ICONS.length];
        Random random = new Random();
        return () -> {
            int i = random.nextInt(bitmaps.length);
            // Slot i stays null until that icon is first chosen, and each call to getHDProvider
            // gets its own cache.
            if (bitmaps[i] == null) {
                bitmaps[i] = BitmapFactory.decodeResource(app.getResources(), LIKE_ICONS[i]);
            }
            return bitmaps[i];
        };
    }
}
