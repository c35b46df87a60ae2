package com.torvenia.eric.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.torvenia.eric.R;

import java.math.BigDecimal;

/**
 * Numeric and display helpers: a sign test on ints, half-up rounding of doubles, and lookups from
 * item rarity or quality numbers to color resources. It also holds a Glide transformation that
 * turns images gray with a fixed channel-weight matrix.
 */
public class MathUtil {
    /**
     * 两数是否异号
     *
     * @param a
     * @param b
     * @return
     */
    public static boolean isContrary(int a, int b) {
        // XOR sets the sign bit only when the signs differ, and an arithmetic shift by 31 turns
        // that into -1; for example, -3 and 5 give true, while 0 and 7 give false because 0 counts
        // as non-negative.
        return ((a ^ b) >> (32 - 1) == -1);
    }

    /**
     * 保留2位小数
     *
     * @param result
     * @return
     */
    public static double doubleResultTo2Decimal(double result) {
        // BigDecimal(double) keeps the exact binary value, and HALF_UP rounds it to two places;
        // for example, 3.14159 becomes 3.14.
        BigDecimal decimal = new BigDecimal(result);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 保留1位小数
     *
     * @param result
     * @return
     */
    public static double doubleResultTo1Decimal(double result) {
        BigDecimal decimal = new BigDecimal(result);
        // For example, 1.25 is exact in binary and rounds half up to 1.3.
        return decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 匹配物品稀有度颜色
     *
     * @param context
     * @param rarity
     * @return
     */
    public static int matchInvsRarityColor(Context context, int rarity) {
        // Rarities outside 1 to 8 keep this first color.
        int id = R.color.inventory_rarity_color_1;
        switch (rarity) {
            case 1:
                id = R.color.inventory_rarity_color_1;
                break;
            case 2:
                id = R.color.inventory_rarity_color_2;
                break;
            case 3:
                id = R.color.inventory_rarity_color_3;
                break;
            case 4:
                id = R.color.inventory_rarity_color_4;
                break;
            case 5:
                id = R.color.inventory_rarity_color_5;
                break;
            case 6:
                id = R.color.inventory_rarity_color_6;
                break;
            case 7:
                id = R.color.inventory_rarity_color_7;
                break;
            case 8:
                id = R.color.inventory_rarity_color_8;
                break;
            default:
        }
        // Resolves the chosen color resource to an ARGB int through the context's resources.
        return context.getResources().getColor(id);
    }

    /**
     * 匹配物品元素品阶颜色
     *
     * @param context
     * @param quality
     * @return
     */
    public static int matchInvsQualityColor(Context context, int quality) {
        // Quality values outside 0 to 21 keep quality color 0.
        int id = R.color.inventory_quality_color_0;
        switch (quality) {
            case 0:
                id = R.color.inventory_quality_color_0;
                break;
            case 1:
                id = R.color.inventory_quality_color_1;
                break;
            case 2:
                id = R.color.inventory_quality_color_2;
                break;
            case 3:
                id = R.color.inventory_quality_color_3;
                break;
            case 4:
                id = R.color.inventory_quality_color_4;
                break;
            case 5:
                id = R.color.inventory_quality_color_5;
                break;
            case 6:
                id = R.color.inventory_quality_color_6;
                break;
            case 7:
                id = R.color.inventory_quality_color_7;
                break;
            case 8:
                id = R.color.inventory_quality_color_8;
                break;
            case 9:
                id = R.color.inventory_quality_color_9;
                break;
            case 10:
                id = R.color.inventory_quality_color_10;
                break;
            case 11:
                id = R.color.inventory_quality_color_11;
                break;
            case 12:
                id = R.color.inventory_quality_color_12;
                break;
            case 13:
                id = R.color.inventory_quality_color_13;
                break;
            case 14:
                id = R.color.inventory_quality_color_14;
                break;
            case 15:
                id = R.color.inventory_quality_color_15;
                break;
            case 16:
                id = R.color.inventory_quality_color_16;
                break;
            case 17:
                id = R.color.inventory_quality_color_17;
                break;
            case 18:
                id = R.color.inventory_quality_color_18;
                break;
            case 19:
                id = R.color.inventory_quality_color_19;
                break;
            case 20:
                id = R.color.inventory_quality_color_20;
                break;
            case 21:
                id = R.color.inventory_quality_color_21;
                break;
            default:

        }
        return context.getResources().getColor(id);
    }

    /**
     * 匹配物品稀有度颜色
     *
     * @param context
     * @param rarity
     * @return
     */
    public static int matchInvsCSGORarityColor(Context context, int rarity) {
        // The switch has only a default branch, so every rarity maps to this single color.
        int id = R.color.color_e5e7e7;
        switch (rarity) {
            default:
        }
        return context.getResources().getColor(id);
    }

    /**
     * As a non-static inner class, it can only be constructed through an enclosing MathUtil
     * instance.
     */
    public class GreyTransformation extends BitmapTransformation {

        public GreyTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Always draws into a newly allocated ARGB_8888 bitmap of the source's size.
            Bitmap newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBitmap);
            Paint paint = new Paint();
            // Each of red, green and blue becomes 0.33R + 0.59G + 0.11B, and alpha is kept; for
            // example, pure red (255, 0, 0) becomes about (84, 84, 84).
            ColorMatrix cm = new ColorMatrix(new float[]{
                    0.33f, 0.59f, 0.11f, 0, 0,
                    0.33f, 0.59f, 0.11f, 0, 0,
                    0.33f, 0.59f, 0.11f, 0, 0,
                    0, 0, 0, 1, 0,
            });
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            canvas.drawBitmap(toTransform, 0, 0, paint);
            return newBitmap;
        }

        @Override
        public String getId() {
            // Glide keys cached results by this id, so it must not be reused by a different
            // transformation.
            return "grey";
        }
    }
}
