package com.torvenia.eric.network;


import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.event.avatar.TextEvent;
import com.torvenia.eric.event.avatar.UpdateEvent;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.info.DeviceNoBody;
import com.torvenia.eric.mvp.profile.DeviceNoPresenter;
import com.torvenia.eric.network.newProtocol.Api2Subscriber;
import com.torvenia.eric.stubs.api.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web API layer against the stand-in server: a presenter's request reaches it with the fields
 * the code sets, and its answer comes back through ApiSubscriber (or Api2Subscriber) to the view.
 * Each test writes the answer it needs into the stand-in's data folder.
 */
public class ApiLayerTest extends StandInTest {

    /**
     * Keeps the .json ending, which answer() leaves as it is; the request path the app sends is
     * this path without the ending and with a leading slash.
     */
    private static final String DEVICE_PATH = "webservice/v2/mobile/device/index.json";

    /**
     * Collects every bus event the onEvent methods get during one test; JUnit builds a new
     * instance for each test, so the list starts empty each time.
     */
    private final List<Object> events = new ArrayList<>();
    private final RecordingView view = new RecordingView();

    /**
     * JUnit runs the base class's setup first, so this registers on the bus of the application
     * that setup just fetched.
     */
    @Before
    public void registerForEvents() {
        ApiManager.getEventBus().register(this);
    }

    /**
     * JUnit runs this before the base class's teardown, so the test leaves the bus before the base
     * drops the bus's static instance.
     */
    @After
    public void tearDown() {
        ApiManager.getEventBus().unregister(this);
    }

    /**
     * The event bus finds handlers by the onEvent name and the parameter type, so renaming these
     * stops delivery.
     */
    public void onEvent(TextEvent event) {
        events.add(event);
    }

    public void onEvent(UpdateEvent event) {
        events.add(event);
    }

    @Test
    public void theClientsAreBuiltWhenTheStartReturns() throws Exception {
        // A new process has no clients yet; an earlier test's start left them in the static fields.
        Field yiiApi = ApiManager.class.getDeclaredField("yiiApi");
        // Nulls the static client field by reflection so that init must build it again; getYiiApi
        // right after init shows whether init returned with the client set.
        yiiApi.setAccessible(true);
        yiiApi.set(null, null);
        ApiManager.getInstance().init(app);
        assertNotNull(ApiManager.getYiiApi());
    }

    @Test
    public void presenterRequestReachesStandInAndAnswerReachesView() throws Exception {
        // A 200 status with a body is the success path: the body's device_no and token_valid
        // fields are mapped into DeviceNoBody and handed to onDeviceNoLoaded.
        answer(DEVICE_PATH, "{\"status\":\"200\",\"message\":\"ok\",\"body\":{\"device_no\":\"D-42\",\"token_valid\":true}}");

        new DeviceNoPresenter(view).fetchDeviceNo("u1", "t1", "k1");
        awaitView();

        // takeRequest waits up to five seconds for the recorded request; the query carries the
        // presenter's three arguments in order, as os_versions, imei and mac.
        ApiStandIn.Request request = standIn.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.method);
        assertEquals("/webservice/v2/mobile/device/index", request.path);
        assertEquals("os_versions=u1&imei=t1&mac=k1", request.query);
        assertEquals("D-42", view.body.getDevice_no());
        assertTrue(view.body.isToken_valid());
        assertNull(view.error);
    }

    @Test
    public void otherStatusGoesToFailureWithServerMessage() throws Exception {
        // A status the layer does not treat specially, here 401, reaches onDeviceNoError with the
        // server's own message, no body and no bus event.
        answer(DEVICE_PATH, "{\"status\":\"401\",\"message\":\"token expired\"}");

        new DeviceNoPresenter(view).fetchDeviceNo("u1", "t1", "k1");
        awaitView();

        assertEquals("token expired", view.error);
        assertNull(view.body);
        assertTrue(events.isEmpty());
    }

    @Test
    public void status406PostsTextEventAndFails() throws Exception {
        // 406 both posts a TextEvent carrying the server's message and fails the call, so exactly
        // one event is recorded.
        answer(DEVICE_PATH, "{\"status\":\"406\",\"message\":\"signed in elsewhere\"}");

        new DeviceNoPresenter(view).fetchDeviceNo("u1", "t1", "k1");
        awaitView();

        assertEquals("signed in elsewhere", view.error);
        assertEquals(1, events.size());
        assertEquals("signed in elsewhere", ((TextEvent) events.get(0)).text);
    }

    @Test
    public void status506PostsUpdateEventAndFails() throws Exception {
        // 506 posts an UpdateEvent as well as failing; even an empty result object is enough for
        // the test's updateEntity check to pass.
        answer(DEVICE_PATH, "{\"status\":\"506\",\"message\":\"update needed\",\"result\":{}}");

        new DeviceNoPresenter(view).fetchDeviceNo("u1", "t1", "k1");
        awaitView();

        assertEquals("update needed", view.error);
        assertEquals(1, events.size());
        assertNotNull(((UpdateEvent) events.get(0)).updateEntity);
    }

    @Test
    public void httpErrorGivesNetworkErrorText() throws Exception {
        // No answer file: the stand-in gives 404.
        new DeviceNoPresenter(view).fetchDeviceNo("u1", "t1", "k1");
        awaitView();

        assertEquals(app.getString(R.string.vp_network_error), view.error);
        assertEquals("/webservice/v2/mobile/device/index", standIn.takeRequest(5, TimeUnit.SECONDS).path);
    }

    @Test
    public void unknownHostGivesRequestErrorText() {
        // A one-element array lets the anonymous subscriber hand its message back out, since
        // locals captured by an inner class must be effectively final.
        final String[] message = new String[1];
        // Calls onError directly, with no network involved, so only the subscriber's mapping of an
        // UnknownHostException to the request-error string is checked.
        new ApiSubscriber<VPModel>() {
            @Override
            public void onSuccess(VPModel model) {
            }

            @Override
            public void onFailure(ApiResult error) {
                message[0] = error.getMessage();
            }
        }.onError(new UnknownHostException("www.arena.example"));

        assertEquals(app.getString(R.string.vp_request_error), message[0]);
    }

    @Test
    public void secondProtocolAnswersComeAsResponses() throws Exception {
        answer("missions/achievements.json", "{\"status\":\"200\",\"message\":\"ok\"}");
        final int[] code = new int[1];
        final String[] failure = new String[1];

        // The assertion right after subscribe expects onSuccess to have run already, with no wait
        // and no main looper run in between.
        ApiManager.getVP2Api().getAchievementList("h1", 7L)
                .subscribe(new Api2Subscriber(app) {
                    @Override
                    public void onSuccess(Object response, int requestTag) {
                        // requestTag carries the answer's status here, so the answer "200" gives
                        // 200.
                        code[0] = requestTag;
                    }

                    @Override
                    public void onFail(ApiResult apiResult) {
                        failure[0] = apiResult.getMessage();
                    }
                });

        assertEquals(200, code[0]);
        ApiStandIn.Request request = standIn.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/missions/achievements", request.path);
        // The hash and timestamp arguments arrive as query parameters, the long 7L written as
        // plain 7.
        assertEquals("hash=h1&timestamp=7", request.query);

        ApiManager.getVP2Api().getAwardsCount("h2", 8L)
                .subscribe(new Api2Subscriber(app) {
                    @Override
                    public void onSuccess(Object response, int requestTag) {
                        code[0] = requestTag;
                    }

                    @Override
                    public void onFail(ApiResult apiResult) {
                        failure[0] = apiResult.getMessage();
                    }
                });

        // The 404 for the missing awards-count answer becomes the http_err_40x text through
        // onFail.
        assertEquals(app.getString(R.string.http_err_40x), failure[0]);
    }

    /** Runs the main looper until the answer (or the failure) has reached the view. */
    private void awaitView() throws InterruptedException {
        // Gives up after ten seconds and fails with a message rather than hanging; each pass
        // sleeps 10 ms so the background request can finish, then runs what it posted to the main
        // looper.
        long end = System.currentTimeMillis() + 10000;
        while (!view.called && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue("no answer reached the view", view.called);
    }

    /**
     * Records the last body or error and sets called on either one, which is the flag awaitView
     * waits for.
     */
    private static class RecordingView implements DeviceNoPresenter.DeviceNoView {
        boolean called;
        DeviceNoBody body;
        String error;

        @Override
        public void onDeviceNoLoaded(DeviceNoBody body) {
            this.body = body;
            called = true;
        }

        @Override
        public void onDeviceNoError(String errorMessage) {
            this.error = errorMessage;
            called = true;
        }
    }
}
