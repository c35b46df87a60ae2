/*
 * Logging helpers that pass formatted messages to logcat above a settable level and append text or
 * stack traces to date-named files on external storage. The log methods format first with
 * String.format and then compare the global LOG_LEVEL with the Android priority. File writes go
 * through getFile, which shares the static currentLogName, isStartNew and fileLogCount to pick the
 * current file. It starts a new one when the current file reaches the size limit.
 */
package com.torvenia.eric.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {

    /**
     * Messages whose Android priority is at least this value reach logcat; with DEBUG, v() output
     * is dropped while d(), i(), w() and e() pass.
     */
    public static int LOG_LEVEL = android.util.Log.DEBUG;

    //保存文件
    private static final boolean SAVE_TO_FILE = false;
    private static final int LOG_MAX_SIZE = 6 * 1024 * 1024; //6MB
    private static final String LOG_FILE_DIR = "TORVENIA/log";
    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance here.
     */
    private static ThreadLocal threadLocal = new ThreadLocal();
    private static final String DATE_FORMAT = "yyyyMMdd";
    private static String currentLogName = "";
    /**
     * While true, the next getFile call starts a new log file instead of reusing currentLogName.
     */
    private static boolean isStartNew = true;
    /**
     * Suffix counter for extra files made on the same day; it starts at 0 in each process.
     */
    private static int fileLogCount = 0;


    public static void i(String tag, String format, Object... args) {
        // Formatting runs before the level check, so its cost is paid even for suppressed
        // messages.
        format = formatLog(format, args);
        if (LOG_LEVEL <= android.util.Log.INFO) {
            android.util.Log.i(tag, format);
        }
    }

    public static void v(String tag, String format, Object... args) {
        format = formatLog(format, args);
        if (LOG_LEVEL <= android.util.Log.VERBOSE) {
            android.util.Log.v(tag, format);
        }
    }

    public static void d(String tag, String format, Object... args) {
        format = formatLog(format, args);
        if (LOG_LEVEL <= android.util.Log.DEBUG) {
            android.util.Log.d(tag, format);
        }
    }

    public static void e(String tag, String format, Object... args) {
        format = formatLog(format, args);
        if (LOG_LEVEL <= android.util.Log.ERROR) {
            android.util.Log.e(tag, format);
        }
    }

    public static void w(String tag, String format, Object... args) {
        format = formatLog(format, args);
        if (LOG_LEVEL <= android.util.Log.WARN) {
            android.util.Log.w(tag, format);
        }
    }

    private static String formatLog(String format, Object... args) {
        String formatted = "";
        try {
            // A null format yields an empty message; so does a format that String.format rejects,
            // such as one whose specifiers outnumber the arguments.
            formatted = format == null ? "" : String.format(format, args);
        } catch (Exception e) {
            // a malformed format yields an empty string
        }
        return formatted;
    }

    /**
     * 记录错误日志
     *
     * @param errorLog
     */
    public static synchronized void writeLog(String tag, String errorLog) {
        // Static synchronized, so writes from different threads do not interleave in the file.
        File file = getFile();
        if (file != null) {
            try {
                FileWriter fileWriter = new FileWriter(file, true); //追加文件
                BufferedWriter writer = new BufferedWriter(fileWriter);
                writer.append("\n");
                // Each entry is a blank-line-separated "<tag> message" record.
                writer.append("<" + tag + "> " + errorLog);
                writer.append("\n");
                writer.flush();
                writer.close();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            e("Logger", "writeLog error, due to the file dir is error");
        }
    }

    /**
     * 记录错误日志
     *
     * @param ex
     */
    public static synchronized void writeLog(Exception ex) {
        File file = getFile();
        if (file != null) {
            try {
                FileWriter fileWriter = new FileWriter(file, true); //追加文件
                PrintWriter writer = new PrintWriter(fileWriter);
                writer.append("\n");
                // The full stack trace goes through the PrintWriter into the appended file.
                ex.printStackTrace(writer);
                writer.flush();
                writer.close();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            d("Logger", "writeLog error, due to the file dir is error");
        }
    }

    /**
     * 取SD卡剩余空间
     *
     * @return
     */
    public static long getSDFreeSize() {
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSize();
        long availCount = sf.getAvailableBlocks();
        // Converts bytes to whole megabytes; for example, 2560 free blocks of 4096 bytes give 10.
        return availCount * blockSize / 1024 / 1024;
    }

    public static boolean isSdCardAvailuable() {
        // File logging needs mounted external storage with at least 5 MB free; otherwise getFile
        // returns null.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && getSDFreeSize() >= 5;
    }

    /**
     * 获取日志文件
     *
     * @return
     */
    private static final File getFile() {
        File resultFile = null;

        if (isSdCardAvailuable()) {
            // Callers of writeLog already hold this lock; Java monitors are reentrant, so the
            // nested block and the recursive call below do not block.
            synchronized (Logger.class) {
                if (!isStartNew) {
                    //检查当前日志文件大小，如果没有达到一定的大小就不再创建新的日志文件了，避免日志文件过多的问题。
                    File file = new File(currentLogName);
                    // Once the current file reaches 6 MB it is replaced by setting isStartNew and
                    // running the selection again.
                    if (file.length() >= LOG_MAX_SIZE) {
                        isStartNew = true;
                        resultFile = getFile();
                    } else {
                        // The date is not checked again here, so a file is reused across days
                        // until it reaches the size limit.
                        resultFile = file;
                    }
                } else {
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + LOG_FILE_DIR + File.separator;
                    File pathFile = new File(path);
                    if (!pathFile.exists()) {
                        pathFile.mkdirs();
                    }
                    // File names use yyyyMMdd, for example 20240105.log for the first file of a
                    // day.
                    String fileName = getCurrTimeDir();
                    File file = new File(pathFile.getAbsolutePath() + File.separator + fileName + ".log");
                    // The first file of the day is created here and the counter reset; if it
                    // already exists, the numbered file below is used instead.
                    if (!file.exists()) {
                        resultFile = file;
                        try {
                            file.createNewFile();
                            fileLogCount = 0;
                            isStartNew = false;
                            currentLogName = file.getAbsolutePath();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (isStartNew) {
                            fileLogCount++;
                            // The numbered file, for example 20240105_1.log, is not created here;
                            // FileWriter creates it on first write, or appends if it is left from
                            // an earlier run.
                            file = new File(pathFile.getAbsolutePath() + File.separator + fileName + "_" + fileLogCount + ".log");
                            resultFile = file;
                            currentLogName = file.getAbsolutePath();
                            isStartNew = false;
                        }
                    }
                }
            }
        } else {
            resultFile = null;
        }

        return resultFile;
    }

    private static String getCurrTimeDir() {
        // Uses the calling thread's formatter, so concurrent calls never share one
        // SimpleDateFormat.
        return getDateFormat().format(new Date());
    }

    /**
     * 获取DateFormat
     *
     * @return
     */
    public static DateFormat getDateFormat() {
        DateFormat df = (DateFormat) threadLocal.get();
        if (df == null) {
            df = new SimpleDateFormat(DATE_FORMAT);
            threadLocal.set(df);
        }
        return df;
    }

    public static void d(String tag, final int levelIdx) {

    }
}
