/*
 * Scans the installed APK's zip entries once and caches the channel name in a static field, so
 * later calls return without opening the file.
 */
package com.torvenia.eric.utils;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the distribution channel written into the installed package as an empty entry named
 * META-INF/channel_NAME; a package without one gives "".
 */
public class ChannelUtils {

    private static final String CHANNEL_PREFIX = "META-INF/channel_";

    private static String channel;

    public static String getChannelFromFile(Context context) {
        // An empty result is cached as well, so a package without a channel entry, or one that
        // could not be read, is never scanned twice.
        if (channel != null) {
            return channel;
        }
        String result = "";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(context.getApplicationInfo().sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX)) {
                    // Only the first matching entry counts; "META-INF/channel_abc" yields "abc".
                    result = name.substring(CHANNEL_PREFIX.length());
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The zip is closed on every path, also after a read error.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        channel = result;
        return channel;
    }
}
