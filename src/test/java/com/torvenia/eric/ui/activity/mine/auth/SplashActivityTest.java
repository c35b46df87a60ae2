/*
 * Checks the first start of SplashActivity with both permissions granted: it asks the device
 * endpoint for a device number, stores it and opens GuideActivity.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.unavail.GuideActivity;
import com.torvenia.eric.data.PreferenceKey;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends StandInTest {

    @Test
    public void firstStartFetchesDeviceNumberThenOpensGuide() throws Exception {
        answer("webservice/v2/mobile/device/index", "{'status':'200','message':'ok','body':{'device_no':'VP-7','token_valid':true}}");
        // Granted before the activity is built, so the run takes the path where both permissions
        // are already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        // Five seconds of clock let any delayed start of the next screen run.
        shadowOf(splash.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));

        // The full path is compared, the leading slash included.
        assertEquals("/webservice/v2/mobile/device/index", request("device/index").path);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The device_no from the answer is stored under PREFERENCES_DEVICE_NO.
        assertEquals("VP-7", PreferenceUtils.getPrefString(app, PreferenceKey.PREFERENCES_DEVICE_NO, ""));
    }
}
