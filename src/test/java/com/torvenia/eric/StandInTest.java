package com.torvenia.eric;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.mine.User;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.utils.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the web API stand-in. vp.api points at a reserved port
 * before Robolectric creates AppApplication, so the app's own clients talk to the stand-in; each
 * test writes the answers it needs with answer() and reads what the app sent with request().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected static ApiStandIn standIn;
    private static int port;
    private static File data;

    protected Application app;

    /** One port and one stand-in for the whole run, so the app's clients of any test reach it. */
    @BeforeClass
    public static void reservePort() throws Exception {
        if (port == 0) {
            port = ApiStandIn.reservePort();
            data = Files.createTempDirectory("api-data").toFile();
        }
    }

    @Before
    public void startStandIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (standIn == null) {
            standIn = new ApiStandIn(data);
            standIn.start(port);
        }
        clear(data);
        standIn.clearRequests();
        // AppApplication built the clients and the database before its start returned.
        assertNotNull(ApiManager.getYiiApi());
    }

    /**
     * Lets the test's background work end first (its looper is not run, as a screen may animate
     * without end), so that no late answer reaches the next test's screens or takes its data. Then
     * drops what one test leaves in static state for the next: the bus (screens of one test stay
     * registered on it; the next application gets a new one) and ButterKnife's click debounce,
     * which a click turns off until a post that the next test's fresh looper never runs, and the
     * design library's snackbar queue, whose last bar waits for a time-out that looper never runs
     * and would hold back every later bar.
     */
    @After
    public void dropEventBus() throws Exception {
        quiet(false);
        endClickDebounce();
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** The stand-in answers requests for this path (e.g. "webservice/v2/user/login") with this JSON. */
    protected static void answer(String path, String json) throws Exception {
        File file = new File(data, path.endsWith(".json") ? path : path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Lets the app's background work end and the main looper run what it posts: waits until the main
     * looper has nothing due and no worker thread of the app has work (a request, a picture, a plain
     * background thread) for several looks in a row, up to ten seconds.
     */
    protected static void settle() throws InterruptedException {
        quiet(true);
    }

    /** Waits until nothing is at work for several looks in a row, up to ten seconds; runs the main looper between looks if asked. */
    private static void quiet(boolean runLooper) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            Thread.sleep(25);
            boolean due = runLooper && !shadowOf(getMainLooper()).isIdle();
            if (runLooper) {
                shadowOf(getMainLooper()).idle();
            }
            quiet = due || working() ? 0 : quiet + 1;
        }
    }

    /** Whether a thread of the app's pools (Rx, Glide, AsyncTask, executors), its io looper or a plain thread of its own is at work. */
    private static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            String name = thread.getKey().getName();
            boolean app = name.startsWith("Rx") || name.startsWith("fifo-pool-thread") || name.startsWith("AsyncTask")
                    || name.startsWith("pool-") || name.startsWith("Thread-") || name.equals("IoThread");
            if (app && !waitsForWork(thread.getValue())) {
                return true;
            }
        }
        return false;
    }

    /** A pool thread that waits for its next task, or a looper thread that waits for its next message. */
    private static boolean waitsForWork(StackTraceElement[] stack) {
        for (StackTraceElement frame : stack) {
            String at = frame.getClassName() + "." + frame.getMethodName();
            if (at.equals("java.util.concurrent.ThreadPoolExecutor.getTask") || at.equals("android.os.MessageQueue.next")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the view as a finger would: the screen is laid out first, and the view must be shown with a
     * size and stand, at least in part, inside the window. A 0 px, hidden or off-screen view fails.
     */
    protected static void tap(View view) {
        // A finger's next tap comes well after the frame that ends ButterKnife's click debounce.
        endClickDebounce();
        shadowOf(getMainLooper()).idle();
        assertTrue("not shown", view.isShown());
        assertTrue("0 px: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("off screen", view.getGlobalVisibleRect(new Rect()));
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static void endClickDebounce() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The last request whose path ends with the given text, or null when the app sent none. */
    protected static ApiStandIn.Request request(String pathEnd) {
        List<ApiStandIn.Request> requests = standIn.getRequests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.endsWith(pathEnd)) {
                return requests.get(i);
            }
        }
        return null;
    }

    /** The first request whose path ends with the given text, or null when the app sent none. */
    protected static ApiStandIn.Request firstRequest(String pathEnd) {
        for (ApiStandIn.Request sent : standIn.getRequests()) {
            if (sent.path.endsWith(pathEnd)) {
                return sent;
            }
        }
        return null;
    }

    /** Stores a signed-in user as the sign-in screen does, from the login answer's JSON. */
    protected void signIn(String userJson) {
        DataManager.saveLoginResultUserInfo(app, ApiManager.getGson().fromJson(userJson.replace('\'', '"'), User.class));
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                clear(file);
                if (!file.equals(dir)) {
                    file.delete();
                }
            }
        }
    }
}
