/*
 * Local file helpers: saving a Bitmap as JPEG, taking a file name from a path or URL, choosing and
 * creating the TORVENIA/downloads folder, and formatting byte counts. getPath calls setMkdir,
 * which uses checkSDCard to choose external storage or the app cache directory, so every getPath
 * call also makes sure the folder exists.
 */
package com.torvenia.eric.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.DecimalFormat;

/**
 * 文件 工具类
 */
public class FileUtils {
    public static void readStream(String path) throws Exception {
        FileInputStream inStream = new FileInputStream(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        inStream.close();
    }

    /**
     * 将Bitmap存放在SD卡,返回路径，写入出错返回""
     */
    public static String savePicToSDCard(Bitmap bmp, String target) {
        // When bmp is null, target is returned unchanged and nothing is written. Only an exception
        // while writing returns an empty string. Quality 100 is the highest JPEG quality.
        String tarPath = target;
        if (bmp != null) {
            File file = new File(target);
            try {
                OutputStream out = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                tarPath = "";
            }
        }
        return tarPath;
    }

    /**
     * 得到文件名称
     */
    public static String getFileName(String pathandname) {

        // Returns the text after the last slash: "a/b/c.png" gives "c.png", and a path ending in
        // "/" gives an empty name. With no slash at all, the current Timestamp text is used as the
        // name instead of the input.
        int start = pathandname.lastIndexOf("/");
        String filename;
        if (start != -1) {
            filename = pathandname.substring(start + 1, pathandname.length());
        } else {
            Timestamp time = new Timestamp(System.currentTimeMillis());
            filename = time.toString();
        }
        return filename;
    }

    /**
     * 检测SD卡是否已挂载
     */
    public static boolean checkSDCard() {
        String flag = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED, which means readable and writable, counts; a read-only mount returns
        // false.
        return flag.equals(Environment.MEDIA_MOUNTED);

    }

    /**
     * 创建文件夹
     */
    public static String setMkdir(Context context) {
        String pathString;
        if (FileUtils.checkSDCard()) {
            File mFolder = Environment.getExternalStorageDirectory();
            // Files go under TORVENIA/downloads on external storage when mounted, otherwise under
            // the app cache directory.
            pathString = mFolder + File.separator + "TORVENIA" + File.separator + "downloads";
        } else {
            File mFolder = context.getCacheDir();
            pathString = mFolder.getAbsolutePath() + File.separator + "TORVENIA" + File.separator + "downloads";
        }
        File file = new File(pathString);
        if (!file.exists()) {
            // mkdirs also creates missing parents. Its result is not checked, so the path is
            // returned whether or not creation succeeded.
            file.mkdirs();
            Log.e("file", "目录不存在   创建目录    ");
        } else {
            Log.e("file", "目录存在");
        }
        return pathString;
    }


    /**
     * 获得该文件的下载路径
     */

    public static String getPath(Context context, String strurl) {
        String path = null;
        String filename;
        try {
            // The name is everything after the last slash, so any query string stays in it, and a
            // string with no slash is used whole. Only an exception, such as a null strurl, leaves
            // path null.
            filename = strurl.substring(strurl.lastIndexOf("/") + 1);
            path = setMkdir(context) + File.separator + filename;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }


    /**
     * 转换文件大小
     */
    public static String FormetFileSize(int fileSize) {
        // "#.00" always prints two decimals but drops a zero integer part: 0 gives ".00B" and 1536
        // gives "1.50K". The thresholds are 1024, 1024² and 1024³. An int input tops out at
        // "2.00G".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString;
        if (fileSize < 1024) {
            fileSizeString = df.format((double) fileSize) + "B";
        } else if (fileSize < 1048576) {
            fileSizeString = df.format((double) fileSize / 1024) + "K";
        } else if (fileSize < 1073741824) {
            fileSizeString = df.format((double) fileSize / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileSize / 1073741824) + "G";
        }
        return fileSizeString;
    }

}
