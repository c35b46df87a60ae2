package com.torvenia.eric.network;

import com.torvenia.eric.model.inventory.SteamExist;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit service contract of the gateway API (Constant.VP_HTTP_URL_STATIC); results are cold rx
 * Observables.
 */
public interface VPStaticApi {

    /**
     * Whether the Steam account has a deposit offer open.
     */
    @GET("steam/deposit/exist")
    Observable<SteamExist> getSteamExistDeposit(@Query("steam_id") String steamId);
}
