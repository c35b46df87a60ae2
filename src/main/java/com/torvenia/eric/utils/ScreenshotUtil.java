/*
 * Renders a ViewGroup and a header view into bitmaps, stacks the header below the layout in one
 * image, and can save that image as a PNG at a fixed path on external storage. getFilePathByView
 * drives the flow: getBitmapByView draws both views, toConformBitmap joins them and recycles the
 * parts, then the result is written and a toast reports the outcome.
 */
package com.torvenia.eric.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtil {

    private final static String FILE_SAVEPATH = Environment
            .getExternalStorageDirectory().getAbsolutePath();
    /**
     * Fixed output path, so each save overwrites the previous file.
     */
    public static String pathfile = FILE_SAVEPATH + "/ScreenshotUtil.png";

    public static Bitmap getBitmapByView(ViewGroup allgoodsLayout, View headerView) {
        // Both views must already be laid out, since createBitmap throws IllegalArgumentException
        // for a zero width or height.
        Bitmap bitmap = null;

        // 创建对应大小的bitmap//ARGB_8888
        bitmap = Bitmap.createBitmap(allgoodsLayout.getWidth(), allgoodsLayout.getHeight(),Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);

        allgoodsLayout.draw(canvas);

        Bitmap headerBmp = loadBitmapFromView(headerView);

        return toConformBitmap(bitmap, headerBmp);
    }

    private static Bitmap loadBitmapFromView(View view){
        /* 创建对应大小的bitmap */
        int w = view.getWidth();
        int h = view.getHeight();

        // RGB_565 has no alpha channel, so the header image is fully opaque.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);

        /* 创建对应bitmap的画布 */
        Canvas canvas = new Canvas(bitmap);

        /* 测量大小以及位置 */
        view.layout(0, 0, w, h);
        view.draw(canvas);
        return bitmap;
    }

    public static String getFilePathByView(Context context, ViewGroup allgoodsLayout, ViewGroup headerView) {
        Bitmap bitmap = getBitmapByView(allgoodsLayout, headerView);
        File file = new File(FILE_SAVEPATH);
        // Creates the storage root if it is missing, before the file is opened.
        if (!file.exists()) {
            file.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            // On FileNotFoundException fos stays null, the write below is skipped and only the
            // failure toast shows.
            fos = new FileOutputStream(
                    pathfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }
        try {
            // PNG is lossless, so compress ignores the quality value of 100.
            if (fos != null) {
                // 第一参数是图片格式，第二参数是图片质量，第三是输出流
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
        }

        // The path is returned whether or not the write succeeded.
        return pathfile;
    }


    /**
     * Stacks foreground under background. The result has the background's width and the sum of
     * both heights: a 1080x1500 background and a 720x300 foreground give 1080x1800. Both inputs
     * are recycled, so callers must not use them afterwards.
     */
    public static Bitmap toConformBitmap(Bitmap background, Bitmap foreground) {
         // 得到宽度和高度      
        int bgWidth = background.getWidth();      
        int bgHeight = background.getHeight();        
        int fgWidth = foreground.getWidth();      
        int fgHeight = foreground.getHeight();      
        // 创建一个宽度同bg、高度为两图之和的位图      
        Bitmap newbmp = Bitmap.createBitmap(bgWidth, bgHeight+fgHeight, Bitmap.Config.ARGB_8888);      
        Canvas cv = new Canvas(newbmp);     
        // 在 0，0坐标开始画入bg      
        cv.drawBitmap(background, 0, 0, null);       
         // 在 bg 下方开始画入fg      
        cv.drawBitmap(foreground, 0, 0+bgHeight, null); 

        // A narrower foreground would leave a transparent strip to its right, so that strip is
        // filled with white; in the example a 360x300 block is drawn at (720, 1500). A wider
        // foreground is cut off at the background's width.
        if(fgWidth < bgWidth){
            System.out.println("绘制");
            Bitmap h = Bitmap.createBitmap(bgWidth-fgWidth, fgHeight, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(h);
            c.drawColor(0xFFFFFFFF);
            cv.drawBitmap(h, fgWidth, bgHeight, null);
        }

        // 保存      
        cv.save(Canvas.ALL_SAVE_FLAG );      
        cv.restore();       
        background.recycle();    
        foreground.recycle();
        return newbmp;      
    }  


}
