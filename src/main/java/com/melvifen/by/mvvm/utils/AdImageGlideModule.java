package com.melvifen.by.mvvm.utils;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class AdImageGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //100M缓存
        long availableMemory = 100 * 1024 * 1024;
        //设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache(availableMemory));
        //设置Bitmap池大小
        builder.setBitmapPool(new LruBitmapPool(availableMemory));
    }
}
