/*
 * Image helpers that grey an ImageView with a zero-saturation color matrix, read the EXIF rotation
 * of a photo file and turn a bitmap by an angle. The angle from getBitmapDegree can be passed
 * straight as the degree of rotateBitmapByDegree.
 */
package com.torvenia.eric.utils;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.IOException;

public class ImageUtils {

    /**
     * Shows the image in grey, e.g. for a killed hero.
     */
    public static void setFilter(ImageView imageView) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so colors become shades of grey while
        // alpha stays.
        matrix.setSaturation(0);
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Rotation the photo at path needs to stand upright, from its EXIF orientation: 0, 90, 180 or
     * 270. An unreadable file gives 0.
     */
    public static int getBitmapDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                // Mirrored and transposed orientations also land here and give 0.
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * A new bitmap turned clockwise by degree; the source is recycled when a new one was made.
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bm, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter true smooths the rotated pixels; a 90 or 270 degree turn swaps width and height.
        Bitmap returnBm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
        // createBitmap may hand back the source itself, e.g. for degree 0, and that bitmap must
        // not be recycled. Callers must not use bm after a rotation.
        if (returnBm != bm) {
            bm.recycle();
        }
        return returnBm;
    }
}
