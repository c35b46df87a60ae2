/*
 * Glide module that sets app-wide image options: bitmaps are decoded in a lower-memory format, and
 * the disk cache is placed on external storage. registerComponents adds nothing.
 */
package com.torvenia.eric.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class GlideCache implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // RGB_565 uses two bytes per pixel instead of four and has no alpha. Glide treats it as a
        // preference, not a guarantee.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);

        String downloadDirectoryPath = Environment.getExternalStorageDirectory() + "/TORVENIA";
        // The disk cache lives in TORVENIA on external storage, capped at 100,000,000 bytes.
        builder.setDiskCache(new DiskLruCacheFactory(downloadDirectoryPath, 100 * 1000 * 1000));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
