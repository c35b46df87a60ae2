/*
 * Paths carry no leading slash, so Retrofit appends them to the path of the global base URL as
 * adjusted by VPFactory.baseUrl rather than replacing that path. The calls fall into account,
 * verification code, verify-and-bind and coin-and-payment groups. Writes send one parameter bean
 * with @Body, while reads use @Query or @QueryMap, and uploadAvatar alone is a multipart request.
 */
package com.torvenia.eric.network;

import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.info.SignIn;
import com.torvenia.eric.model.inventory.PBuy;
import com.torvenia.eric.model.inventory.VAlipay;
import com.torvenia.eric.model.mine.User;
import com.torvenia.eric.model.mine.UserDetail;
import com.torvenia.eric.model.mine.VCoinHistory;
import com.torvenia.eric.model.params.PECode;
import com.torvenia.eric.model.params.PEmail;
import com.torvenia.eric.model.params.PFeed;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.model.params.PMobile;
import com.torvenia.eric.model.params.PNickname;
import com.torvenia.eric.model.params.PPBuy;
import com.torvenia.eric.model.params.PPwd;
import com.torvenia.eric.model.params.PRecharge;
import com.torvenia.eric.model.params.PRegister;
import com.torvenia.eric.model.params.PSignin;
import com.torvenia.eric.model.params.PUser;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Retrofit service contract of the account and payment API (Constant.VP_HTTP_URL_GLOBAL). Every
 * method returns a cold rx Observable: the request goes out when it is subscribed to. The P*
 * parameter beans are sent as JSON bodies by the Gson converter.
 */
public interface VPGlobalApi {

    /* 账号 */
    @POST("user/login")
    Observable<User> login(@Body PUser user);

    /**
     * Returns User, the same type as login, so a successful registration yields the same user
     * model a login does.
     */
    @POST("user/register")
    Observable<User> register(@Body PRegister register);

    /**
     * The map holds the new password, the code and either "mobile" or "email" with the account.
     */
    @POST("user/password/retrieve")
    Observable<VPModel> retrievePassword(@Body Map<String, String> params);

    /**
     * Status-only calls such as this one and changeNickname answer with a plain VPModel, with no
     * typed payload.
     */
    @POST("user/password")
    Observable<VPModel> changePassword(@Body PPwd pwd);

    @POST("user/nickname")
    Observable<VPModel> changeNickname(@Body PNickname nickname);

    /**
     * Reads the user's detail; token and uid are the stored login.
     */
    @GET("user/detail")
    Observable<UserDetail> updateUserDetail(@Query("token") String token, @Query("uid") String uid);

    /**
     * The part is built by the caller; its form name is "file".
     */
    @Multipart
    @POST("user/avatar")
    Observable<VPModel> uploadAvatar(@Part MultipartBody.Part file);

    /**
     * Posts a PSignin bean and yields the SignIn model.
     */
    @POST("user/checkin")
    Observable<SignIn> checkin(@Body PSignin signin);

    @POST("user/feedback")
    Observable<VPModel> submitFeedContent(@Body PFeed feed);

    /* 验证码 */
    @POST("verify/mobile")
    Observable<VPModel> sentMobileCode(@Body PMCode code);

    /**
     * Mirrors sentMobileCode: PECode goes to verify/email, just as PMCode goes to verify/mobile.
     */
    @POST("verify/email")
    Observable<VPModel> sentEmailCode(@Body PECode code);

    /* 验证与绑定 */
    @POST("user/verify/mobile")
    Observable<VPModel> verifyMobileCheck(@Body PMobile mobile);

    @POST("user/verify/email")
    Observable<VPModel> verifyEmailCheck(@Body PEmail email);

    /**
     * Takes the same PMobile bean as verifyMobileCheck and differs only in its path; the email
     * pair likewise shares PEmail.
     */
    @POST("user/bind/mobile")
    Observable<VPModel> bindMobileStep1(@Body PMobile mobile);

    @POST("user/bind/email")
    Observable<VPModel> bindEmailStep1(@Body PEmail email);

    /* 币与支付 */
    /**
     * Paging by page/count; the P coin and V coin histories share the same shape.
     */
    @GET("user/pcoin/history")
    Observable<VCoinHistory> getPCoinHistoryList(@QueryMap Map<String, String> params);

    /**
     * Every map entry becomes one query parameter; Retrofit rejects a null key or value, so leave
     * absent keys out rather than mapping them to null.
     */
    @GET("user/vcoin/history")
    Observable<VCoinHistory> getVCoinHistoryList(@QueryMap Map<String, String> params);

    /**
     * Posts a PRecharge bean and yields a VAlipay.
     */
    @POST("pay/alipay")
    Observable<VAlipay> getAlipayList(@Body PRecharge recharge);

    /**
     * Posts a PPBuy bean and yields a PBuy.
     */
    @POST("pay/pcoin")
    Observable<PBuy> buyPCoinPayV(@Body PPBuy buy);
}
