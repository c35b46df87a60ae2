/*
 * Each get*Instance call hands one Constant base URL and a service interface to create, which
 * builds a fresh Retrofit with the Gson converter and the RxJava adapter and returns its proxy.
 * baseUrl lets the vp.api property send every client to another server. Nothing is cached, so each
 * call builds a new client.
 */
package com.torvenia.eric.network;

import android.content.Context;

import com.torvenia.eric.data.Constant;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the web API: Gson bodies, rx Observable results, one client for
 * each base URL in Constant.
 */
public class VPFactory {

    /**
     * System property that points every client at another server, e.g. "http://127.0.0.1:8080".
     */
    public static final String API_PROPERTY = "vp.api";

    public static VPGlobalApi getVPGlobalInstance(Context context) {
        return create(Constant.VP_HTTP_URL_GLOBAL, VPGlobalApi.class);
    }

    public static VPYiiApi getVPYiiInstance(Context context) {
        return create(Constant.VP_HTTP_URL_YII, VPYiiApi.class);
    }

    public static VPUpdateApi getUpdateInstance(Context context) {
        return create(Constant.VP_HTTP_URL_UPDATE, VPUpdateApi.class);
    }

    public static VPStaticApi getVPStaticInstance(Context context) {
        return create(Constant.VP_HTTP_URL_STATIC, VPStaticApi.class);
    }

    public static <T> T create(String baseUrl, Class<T> service) {
        // The property is read inside baseUrl when the client is built, so a client built before
        // the property is set keeps its original host.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * The base URL as given, or, when the vp.api property is set, with its scheme, host and port
     * taken from that property; the path stays.
     */
    public static String baseUrl(String url) {
        String api = System.getProperty(API_PROPERTY);
        if (api == null || api.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(api);
        // Only scheme, host and port change: a base on https with path /api/v2/ and a property
        // naming http, a local host and port 8080 gives http on that host and port with /api/v2/
        // kept; a property without a port gets its scheme's default, 80 for http.
        return HttpUrl.parse(url).newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }
}
