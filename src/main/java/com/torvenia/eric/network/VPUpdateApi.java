package com.torvenia.eric.network;

import com.torvenia.eric.model.info.UpdateVersion;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit service contract of the version check (Constant.VP_HTTP_URL_UPDATE); results are cold
 * rx Observables.
 */
public interface VPUpdateApi {

    /**
     * The map carries app_id and the token signed from it.
     */
    @GET("version/update")
    Observable<UpdateVersion> updateVersion(@QueryMap Map<String, String> params);
}
