/*
 * Glide bitmap transformation that redraws an image with all color removed and a low paint alpha,
 * giving a faded, partly transparent gray copy. The output bitmap is taken from Glide's bitmap
 * pool when a matching one is free and otherwise allocated. It is returned wrapped with that pool
 * so Glide can recycle it later.
 */
package com.torvenia.eric.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class GrayscaleTransformation implements Transformation<Bitmap> {

    private BitmapPool mBitmapPool;

    public GrayscaleTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public GrayscaleTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // Bitmaps that report no config fall back to ARGB_8888, so the pool lookup and the
        // allocation always get a concrete config.
        Bitmap.Config config =
                source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        // The result keeps the source's own width and height.
        Bitmap result = mBitmapPool.get(width, height, config);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, config);
        }

        Canvas canvas = new Canvas(result);
        ColorMatrix saturation = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so red, green and blue become equal.
        saturation.setSaturation(0f); //0-1 1为彩色
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(saturation));
        //设置透明度
        paint.setAlpha(0x42);
        canvas.drawBitmap(source, 0, 0, paint);
        return BitmapResource.obtain(result, mBitmapPool);
    }

    @Override
    public String getId() {
        // Glide uses this id in its cache keys, so it must stay distinct from other
        // transformations' ids.
        return "GrayscaleTransformation()";
    }
}
