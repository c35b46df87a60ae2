package com.torvenia.eric.stubs.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvenia.eric.ui.activity.mine.auth.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start runner: does the host's part of starting the app and no more. It starts the web API
 * stand-in on the data folder given by -Dvp.data (default stubs/api/data), lets Robolectric create
 * the application from the manifest and launch the launcher SplashActivity, grants the permissions
 * it asks for as a user would, and follows each started activity until MainActivity shows. For each
 * screen it prints the visible text and saves a PNG screenshot under the build directory's start/.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static ApiStandIn standIn;
    private static int port;

    @BeforeClass
    public static void reservePort() throws Exception {
        // The application that Robolectric creates next talks to this port; the stand-in starts
        // on it once Robolectric's Android is up.
        port = ApiStandIn.reservePort();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        for (ApiStandIn.Request request : standIn.getRequests()) {
            System.out.println("app sent: " + request);
        }
        standIn.stop();
    }

    @Test
    public void start() throws Exception {
        standIn = new ApiStandIn(new File(System.getProperty("vp.data", "stubs/api/data")));
        System.out.println("API stand-in at " + standIn.start(port));
        File out = new File(buildDir(), "start");
        out.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Object handled = null;
        for (int step = 0; step < 20 && activity != null; step++) {
            shadowOf(getMainLooper()).idle();
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            if (asked != null && asked != handled) {
                // The user taps "allow" on the permission dialog the screen raises.
                handled = asked;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                continue;
            }
            Intent next = waitForNext(activity);
            show(activity, out, step);
            if (next == null) {
                // A pager with nothing else to do (the guide): the user pages to its end and taps it.
                ViewPager pager = findPager(activity.getWindow().getDecorView());
                if (pager == null || pager.getAdapter() == null) {
                    break;
                }
                pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
                shadowOf(getMainLooper()).idle();
                show(activity, out, ++step);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                        pager.getChildAt(i).performClick();
                    }
                }
                next = waitForNext(activity);
                if (next == null) {
                    break;
                }
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            if (activity.getClass().getSimpleName().equals("MainActivity")) {
                waitForNext(activity);
                show(activity, out, step + 1);
                break;
            }
        }
    }

    /** The build directory (-Dbuild.dir), read from the test config that Maven filtered into it. */
    private static File buildDir() throws Exception {
        java.util.Properties config = new java.util.Properties();
        try (java.io.InputStream in = AppStart.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return new File(config.getProperty("android_resource_apk")).getParentFile();
    }

    /** Runs the main looper, giving the app's background requests time to come back. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The permission dialog's intent names no component: only screens of the app are followed.
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private static void show(Activity activity, File out, int step) throws Exception {
        View decor = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collectText(decor, text);
        System.out.println("== " + activity.getClass().getSimpleName() + " ==" + text);
        int width = 1080;
        int height = 1920;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(out, step + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager pager = findPager(group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    private static void collectText(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
