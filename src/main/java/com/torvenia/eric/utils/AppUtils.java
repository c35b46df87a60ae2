/*
 * Stateless static helpers that read package, display, telephony and Wi-Fi information from a
 * Context, check input formats and hash strings. The only shared state is the two patterns,
 * compiled once and reused on every call.
 */
package com.torvenia.eric.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * Mainland mobile number, 11 digits starting 13 to 19, optionally led by 86 or +86.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^((\\+86)|(86))?1[3-9]\\d{9}$");

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * 版本名, e.g. "2.3.1"; "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Token for a request: MD5 hex of the given value (a username, an app id).
     * Only the value is hashed; the code holds no key of its own.
     */
    public static String obtainSignature(String value) {
        try {
            // The UTF-8 bytes are hashed, so the same text gives the same token on every device; a
            // null value throws before any hashing.
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255 so %02x prints exactly two
                // lowercase digits, e.g. -1 becomes "ff"; 16 digest bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both checked exceptions become an unchecked one, since every Java platform must
            // provide MD5 and UTF-8.
            throw new IllegalStateException(e);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for non-negative values: 3dp at density 1.5
        // is 4.5, plus 0.5 is 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        // A null number is rejected before matching instead of throwing.
        return phoneNumber != null && PHONE_PATTERN.matcher(phoneNumber).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * The phone's IMEI (needs the phone-state permission); without one, the Android id.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            deviceId = tm.getDeviceId();
        }
        // An empty IMEI falls back to the Android id just as a null one does.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * MAC address of the Wi-Fi interface, or "" when there is none.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null || info.getMacAddress() == null) {
            return "";
        }
        return info.getMacAddress();
    }
}
