/*
 * Declares the four calls of the second protocol as rx Observables: an award count, the mission
 * list, claiming an award and the achievement list. A caller builds the parameter map and hashes
 * it with VP2Constant.signature together with the endpoint path and a timestamp. It then passes
 * that hash and timestamp as query values, so the map, path and timestamp sent must be exactly
 * those that were hashed. The paths are relative, so they resolve against the base URL that
 * VP2Factory gives the client.
 */
package com.torvenia.eric.network.newProtocol;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.achievement.AchievementEntity;
import com.torvenia.eric.model.v2.AwardCount;
import com.torvenia.eric.model.v2.MissionCenter;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit service contract of the second protocol (Constant.VP2_HTTP_URL_API). Each path is the
 * one that VP2Constant.signature signs, and every request carries that hash with the timestamp it
 * was computed from. Results come wrapped in retrofit's Response, so a non-2xx answer is delivered
 * to Api2Subscriber as a value rather than as an error.
 */
public interface VP2Api {

    /**
     * Takes no parameter map, so its hash is the signature of a null map, this path and the
     * timestamp.
     */
    @GET("missions/missions/notification")
    Observable<Response<AwardCount>> getAwardsCount(@Query("hash") String hash, @Query("timestamp") long timestamp);

    /**
     * params holds type, limit and offset; the same map must have been signed.
     */
    @GET("missions/missions")
    Observable<Response<MissionCenter>> getMissions(@QueryMap Map<String, String> params
            , @Query("hash") String hash, @Query("timestamp") long timestamp);

    /**
     * Claims an award: params holds its id and is sent as form fields.
     */
    @FormUrlEncoded
    @POST("missions/awards/get")
    Observable<Response<VPModel>> getAwards(@FieldMap Map<String, String> params
            , @Query("hash") String hash, @Query("timestamp") long timestamp);

    /**
     * Like the award count, it is signed over a null map with this path.
     */
    @GET("missions/achievements")
    Observable<Response<AchievementEntity>> getAchievementList(@Query("hash") String hash, @Query("timestamp") long timestamp);
}
