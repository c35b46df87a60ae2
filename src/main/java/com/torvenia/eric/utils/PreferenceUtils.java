/*
 * Reads and writes typed values in the app's default SharedPreferences file; every method reaches
 * the same file whichever Context is passed, so a key written by one setter is visible to the
 * matching getter. Setters use commit(), which writes synchronously on the calling thread, and its
 * success flag is discarded. Reading a key with a getter of a different type than it was stored
 * with throws ClassCastException.
 */
package com.torvenia.eric.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.torvenia.eric.app.AppApplication;

public class PreferenceUtils {

    public static String getPrefString(Context context, String key,
                                       final String defaultValue) {

        // Returns defaultValue when the key is absent.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getString(key, defaultValue);

    }

    public static void setPrefString(Context context, String key,
                                     final String value) {

        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putString(key, value).commit();

    }

    public static boolean getPrefBoolean(Context context, String key,
                                         final boolean defaultValue) {

        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getBoolean(key, defaultValue);

    }

    /**
     * 根据key，判断对应的value是否存在
     */
    public static boolean hasKey(Context context, String key) {

        // Tells an absent key apart from one stored with a value equal to a getter's default.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).contains(key);
    }

    public static void setPrefBoolean(Context context, String key,
                                      final boolean value) {

        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putBoolean(key, value).commit();

    }
    public static void setPrefInt(Context context, String key, final int value) {

        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putInt(key, value).commit();
    }

    public static int getPrefInt(
            Context context, String key, final int defaultValue) {

        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getInt(key, defaultValue);

    }
    public static void setPrefFloat(Context context, String key, final float value) {

        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putFloat(key, value).commit();
    }

    public static float getPrefFloat(
            Context context, String key, final float defaultValue) {

        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getFloat(key, defaultValue);

    }

    /**
     * Pairs with getPrefLong despite the different prefix.
     */
    public static void setSettingLong(Context context, String key, final long value) {

        PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).edit().putLong(key, value).commit();
    }

    public static long getPrefLong(
            Context context, String key, final long defaultValue) {

        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()).getLong(key, defaultValue);

    }

    /**
     * Stores under the fixed key "Vbanner" through the application context, so callers need no
     * Context.
     */
    public static void setVBanner(String value){
        PreferenceManager.getDefaultSharedPreferences(AppApplication.getAppContext()).edit().putString("Vbanner", value).commit();
    }

    public static String getVBanner(){
        // Returns "" until setVBanner has been called.
        return PreferenceManager.getDefaultSharedPreferences(AppApplication.getAppContext()).getString("Vbanner", "");
    }

    public static void clearPreference(Context context){
        // Ignores the context parameter and removes every key in the file, including "Vbanner", in
        // one commit.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppApplication.getAppContext()).edit();
        edit.clear();
        edit.commit();
    }
}
