/*
 * Configures Glide once for the whole app. The @GlideModule annotation lets Glide's annotation
 * processor find this module, and applyOptions replaces the default memory cache and bitmap pool
 * with LRU ones sized by Glide's own per-device memory calculator.
 */
package com.melvifen.by.mvvm.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class AdImageGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //按设备内存计算缓存大小
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        //设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        //设置Bitmap池大小
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
    }
}
