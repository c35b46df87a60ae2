/*
 * A stand-in for the app's web service, for runs and tests on this machine only. It is not that
 * service: it computes nothing and holds no answers of its own. It serves on 127.0.0.1 and answers
 * each request with the JSON file for the request's path under the data folder its caller gives
 * (GET /webservice/v2/mobile/device/index?imei=1 answers <data>/webservice/v2/mobile/device/index.json),
 * or with a 404 and a JSON error body when that file does not exist. It records every request
 * (method, path, query, body) for the caller to read. While it runs, the system property vp.api
 * points the app's API clients (network.VPFactory) at it.
 */
package com.torvenia.eric.stubs.api;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiStandIn {

    /** The system property that network.VPFactory reads. */
    public static final String PROPERTY = "vp.api";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** One request as the stand-in received it. */
    public static final class Request {
        public final String method;
        /** The path without the query, e.g. "/webservice/v2/mobile/device/index". */
        public final String path;
        /** The raw query without "?", or null when there was none. */
        public final String query;
        /** The body as UTF-8 text ("" when there was none). */
        public final String body;

        Request(String method, String path, String query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + body;
        }
    }

    private final File dataDir;
    private final MockWebServer server = new MockWebServer();
    private final List<Request> requests = new ArrayList<>();
    private final LinkedBlockingQueue<Request> pending = new LinkedBlockingQueue<>();

    public ApiStandIn(File dataDir) {
        this.dataDir = dataDir;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                return answer(recorded);
            }
        });
    }

    /** Starts on 127.0.0.1 (a free port), sets vp.api to the base URL and returns it. */
    public String start() throws IOException {
        return start(0);
    }

    /** Starts on 127.0.0.1 at the given port (0: a free one), sets vp.api to the base URL and returns it. */
    public String start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        System.setProperty(PROPERTY, baseUrl());
        return baseUrl();
    }

    /**
     * Picks a free loopback port and points vp.api at it, so that an application that Robolectric
     * creates before the stand-in starts (in a test's @Before) already talks to it. Touches no
     * Android class, so it may run in @BeforeClass.
     */
    public static int reservePort() throws IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty(PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
            return socket.getLocalPort();
        }
    }

    /** Stops the server and clears vp.api. */
    public void stop() throws IOException {
        System.clearProperty(PROPERTY);
        server.shutdown();
    }

    /** "http://127.0.0.1:PORT", with no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public File getDataDir() {
        return dataDir;
    }

    /** Forgets the requests received so far. */
    public synchronized void clearRequests() {
        requests.clear();
        pending.clear();
    }

    /** Every request received so far, oldest first. */
    public synchronized List<Request> getRequests() {
        return new ArrayList<>(requests);
    }

    /** The oldest request not yet taken, waiting up to the timeout; null if none came. */
    public Request takeRequest(long timeout, TimeUnit unit) throws InterruptedException {
        return pending.poll(timeout, unit);
    }

    private MockResponse answer(RecordedRequest recorded) {
        HttpUrl url = HttpUrl.parse("http://127.0.0.1" + recorded.getPath());
        String path = url.encodedPath();
        Request request = new Request(recorded.getMethod(), path, url.encodedQuery(), recorded.getBody().readUtf8());
        synchronized (this) {
            requests.add(request);
        }
        pending.add(request);

        File file = fileFor(url.pathSegments());
        if (file == null || !file.isFile()) {
            return json(404, "{\"status\":\"404\",\"message\":\"no data for " + path.replace("\"", "")
                    + "\",\"result\":null}");
        }
        try {
            return json(200, new String(Files.readAllBytes(file.toPath()), UTF8));
        } catch (IOException e) {
            return json(500, "{\"status\":\"500\",\"message\":\"cannot read data for " + path.replace("\"", "")
                    + "\",\"result\":null}");
        }
    }

    /**
     * The data file for a path's (decoded) segments: the path under the data folder, with ".json"
     * added when its last segment has no extension ("index.json" when it ends with "/"); null when
     * it leads outside the data folder.
     */
    File fileFor(List<String> segments) {
        File root = dataDir.getAbsoluteFile().toPath().normalize().toFile();
        File file = root;
        for (int i = 0; i < segments.size(); i++) {
            String segment = segments.get(i);
            if (i == segments.size() - 1) {
                segment = segment.isEmpty() ? "index.json" : segment.indexOf('.') < 0 ? segment + ".json" : segment;
            }
            file = new File(file, segment);
        }
        file = file.toPath().normalize().toFile();
        return file.getPath().startsWith(root.getPath() + File.separator) ? file : null;
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse()
                .setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body);
    }
}
