/*
 * Walks the internal and external cache directories recursively, either summing file lengths into
 * a readable size or deleting their contents. A missing directory counts as zero and is skipped.
 */
package com.torvenia.eric.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache data (internal and external cache directories).
 */
public class DataClearManager {

    /**
     * Total size of the cache directories as shown to the user, e.g. "0K", "512.00KB", "1.50MB".
     */
    public static String getApplicationDataSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside the cache directories; the directories themselves stay.
     */
    public static void cleanApplicationData(Context context) {
        deleteFilesIn(context.getCacheDir());
        deleteFilesIn(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // Null comes from getExternalCacheDir when shared storage is unavailable; it then sizes as
        // 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles gives null on an I/O error, which then counts as an empty folder.
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteFilesIn(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    // Subfolders are emptied first, since File.delete removes only empty
                    // directories; failed deletions are ignored.
                    deleteFilesIn(child);
                }
                child.delete();
            }
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Under 1024 bytes shows as "0K". 1536 bytes is 1.5 KB and prints "1.50KB". Each larger
        // unit is reached by one more division by 1024.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
