/*
 * Declares the app's HTTP endpoints as one Retrofit interface, which Retrofit turns into working
 * request objects at runtime. Each method maps its arguments to query parameters, form fields,
 * path segments or a converted body. Its declared return type tells the registered converter how
 * to parse the reply, either straight into a model or wrapped in VPResponse. The methods share no
 * state and need no call order among themselves. Retrofit checks a method's annotations when it is
 * first invoked, unless the instance validates eagerly, so a bad annotation surfaces then rather
 * than at compile time. Because the return type is an RxJava 1 Observable, the instance must carry
 * a matching call adapter.
 */
package com.torvenia.eric.network;

import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.marketV2.bean.ProductChangebean;
import com.torvenia.eric.marketV2.bean.ProductDealHistoryBean;
import com.torvenia.eric.marketV2.bean.ProductHistoryBean;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.accessory.AccessoryBody;
import com.torvenia.eric.model.achievement.AchievementEntity;
import com.torvenia.eric.model.auth.BindCIDEnty;
import com.torvenia.eric.model.auth.SendGeTuiEnty;
import com.torvenia.eric.model.auth.ThirdSMSCode;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.model.bet.Bet;
import com.torvenia.eric.model.bet.BetDetailGoldRank;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.model.bet.BetDetailItemRank;
import com.torvenia.eric.model.bet.BetDetailMyBet;
import com.torvenia.eric.model.bet.BetDetailRichRank;
import com.torvenia.eric.model.bet.BetWeekRank;
import com.torvenia.eric.model.bet.BettingHistoryDOTA2;
import com.torvenia.eric.model.bet.BettingHistoryP;
import com.torvenia.eric.model.data.HomepageEntity;
import com.torvenia.eric.model.data.MatchDataCountBody;
import com.torvenia.eric.model.data.MatchReplayEntity;
import com.torvenia.eric.model.data.PlayerHeroEntity;
import com.torvenia.eric.model.data.PlayerInfo;
import com.torvenia.eric.model.data.PlayerList;
import com.torvenia.eric.model.data.PlayerMatchEntity;
import com.torvenia.eric.model.data.PlayerProfileEntity;
import com.torvenia.eric.model.data.ScheduleHomeIndex;
import com.torvenia.eric.model.data.ScheduleIndex;
import com.torvenia.eric.model.data.TeamInfo;
import com.torvenia.eric.model.data.TeamVS;
import com.torvenia.eric.model.data.TeamVSData;
import com.torvenia.eric.model.data.schedule.Overview;
import com.torvenia.eric.model.data.schedule.ScheduleInfo;
import com.torvenia.eric.model.dynamic.DynamicBannerEntity;
import com.torvenia.eric.model.dynamic.DynamicClassicsEntity;
import com.torvenia.eric.model.dynamic.DynamicCommentDetailEntity;
import com.torvenia.eric.model.dynamic.DynamicCommentEntity;
import com.torvenia.eric.model.dynamic.DynamicDetailEntity;
import com.torvenia.eric.model.dynamic.DynamicEntity;
import com.torvenia.eric.model.dynamic.DynamicLikeEntity;
import com.torvenia.eric.model.info.DeviceNoBody;
import com.torvenia.eric.model.info.MsgCenterBody;
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.model.inventory.SteamOfferDeposit;
import com.torvenia.eric.model.inventory.SteamOfferTracker;
import com.torvenia.eric.model.inventory.SteamOfferWithdraw;
import com.torvenia.eric.model.inventory.SteamStock;
import com.torvenia.eric.model.inventory.WechatPay;
import com.torvenia.eric.model.league.LeagueInfo;
import com.torvenia.eric.model.league.response.LeagueHeroBody;
import com.torvenia.eric.model.league.response.LeagueListBody;
import com.torvenia.eric.model.league.response.LeaguePlayerBody;
import com.torvenia.eric.model.league.response.LeagueTeamBody;
import com.torvenia.eric.model.market.FilterItem;
import com.torvenia.eric.model.market.MarketBuyOrder;
import com.torvenia.eric.model.market.MarketBuyPayment;
import com.torvenia.eric.model.market.MarketBuyTradeCheck;
import com.torvenia.eric.model.market.MarketPurchaseInfo;
import com.torvenia.eric.model.market.MarketSaleConfirm;
import com.torvenia.eric.model.market.MarketSaleInvCount;
import com.torvenia.eric.model.market.MarketSaleItem;
import com.torvenia.eric.model.market.MarketSearchHot;
import com.torvenia.eric.model.market.MarketSearchInvs;
import com.torvenia.eric.model.market.MarketStoreInfo;
import com.torvenia.eric.model.market.MarketStoreListInfo;
import com.torvenia.eric.model.market.mine.BulkSale;
import com.torvenia.eric.model.market.mine.MineBuy;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.model.market.mine.MineTrading;
import com.torvenia.eric.model.market.mine.MineTradingList;
import com.torvenia.eric.model.marketv2.BuyResponse;
import com.torvenia.eric.model.marketv2.MarketDrawerEntity;
import com.torvenia.eric.model.mine.MineEarnings;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.news.BannerEntity;
import com.torvenia.eric.model.news.NewsDetailEntity;
import com.torvenia.eric.model.news.NewsEntity;
import com.torvenia.eric.model.params.P2BetCancel;
import com.torvenia.eric.model.params.P2BetSwitch;
import com.torvenia.eric.model.params.P2ItemBet;
import com.torvenia.eric.model.params.P2PBet;
import com.torvenia.eric.model.params.PBindIdentity;
import com.torvenia.eric.model.params.PMarketOrder;
import com.torvenia.eric.model.params.PMarketPayment;
import com.torvenia.eric.model.params.PMarketSale;
import com.torvenia.eric.model.social.AddressList;
import com.torvenia.eric.model.social.CityBean;
import com.torvenia.eric.model.social.Comments;
import com.torvenia.eric.model.social.FollowOther;
import com.torvenia.eric.model.social.Follower;
import com.torvenia.eric.model.social.MessageCenter;
import com.torvenia.eric.model.social.MineComments;
import com.torvenia.eric.model.social.StarHomeDynamic;
import com.torvenia.eric.model.team.TeamMemberDetail;
import com.torvenia.eric.model.team.response.TeamHeroBody;
import com.torvenia.eric.model.team.response.TeamHeroGroup;
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.model.team.response.TeamRankResponse;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.model.team.response.VShowCommentResponse;

import java.util.List;
import java.util.Map;

import rx.Observable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service contract: every method returns a cold rx Observable, so nothing is sent until the
 * caller subscribes, and each new subscription sends the request again.
 * The relative paths here resolve against the base URL of the Retrofit instance that builds this
 * interface. Paths with no leading "v2/" segment, such as the market and user routes and
 * "achievements", land directly under that base, not under a v2 prefix.
 */
public interface VPYiiApi {

    /* 0. Common */
    /**
     * 查询服务器端是否已成功创建设备号
     */
    @GET("v2/mobile/device/index")
    Observable<VPResponse<DeviceNoBody>> getDeviceNo(@Query("os_versions") String osVersions
            , @Query("imei") String imei, @Query("mac") String mac);

    /**
     * Takes no arguments, so the GET has no query string, and the reply is parsed straight into
     * FilterItem without the VPResponse wrapper that getDeviceNo uses.
     */
    @GET("v2/mobile/item/attribute")
    Observable<FilterItem> getFilterItemData();





/* 2.第三方注册 */

    @FormUrlEncoded
    @POST("v2/mobile/verify/sent")
    Observable<ThirdSMSCode> sendThirdCode(@Field("type") String type, @Field("number") String number);

    /**
     * Sends all nine values as fields of one urlencoded body. A null argument is left out of the
     * body rather than sent as an empty value, so a caller that must send an empty field has to
     * pass "" instead of null.
     */
    @FormUrlEncoded
    @POST("v2/mobile/thirdpart/bind")
    Observable<ThirdUser> doThirdBind(@Field("uuid") String uuid, @Field("nickname") String nickname
            , @Field("avatar") String avatar, @Field("login_type") String login_type, @Field("mobile") String mobile, @Field("captcha") String captcha
            , @Field("pwd") String pwd, @Field("source") String source, @Field("bind_type") String bind_type);

    /**
     * Uses the same uuid and login_type field keys as doThirdBind and parses into the same
     * ThirdUser type, so both replies share one model.
     */
    @FormUrlEncoded
    @POST("v2/mobile/thirdpart/check")
    Observable<ThirdUser> doThirdCheck(@Field("uuid") String uuid, @Field("login_type") String login_type);


    /* Dota2人物模块 */
    @GET("v2/mobile/player/hero")
    Observable<PlayerHeroEntity> getPlayerHero(@Query("player_id") long player_id);

    /**
     * player_id is a primitive long, so it is always sent as decimal text; 0 goes out as
     * player_id=0 rather than being omitted.
     */
    @GET("v2/mobile/player/info")
    Observable<PlayerInfo> getPlayerInfo(@Query("player_id") long player_id);

    /**
     * Pages by item offset and count: with limit 20, the third page is offset 40, giving
     * player_id=...&offset=40&limit=20.
     */
    @GET("v2/mobile/player/match")
    Observable<PlayerMatchEntity> getPlayerMatch(@Query("player_id") long player_id
            , @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Uses the same player_id key as getPlayerHero and getPlayerInfo on a different path, so one
     * id drives all three player requests.
     */
    @GET("v2/mobile/player/index")
    Observable<PlayerProfileEntity> getPlayerProfile(@Query("player_id") long player_id);

    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null map, a null key or a
     * null value with IllegalArgumentException, so callers must leave empty filters out of the map
     * instead of storing null.
     */
    @GET("v2/mobile/player/list")
    Observable<PlayerList> getPlayers(@QueryMap Map<String, String> params);

    /* Dota2战队模块 */
    @GET("v2/mobile/team/hero")
    Observable<TeamHeroBody> getTeamHero(@Query("team_id") long team_id, @Query("offset") int offset
            , @Query("limit") int limit);

    /**
     * Takes the same parameters as getTeamHero on a different path and parses into TeamHeroGroup
     * instead of TeamHeroBody.
     */
    @GET("v2/mobile/team/heroGroup")
    Observable<TeamHeroGroup> getTeamHeroGroup(@Query("team_id") long team_id, @Query("offset") int offset
            , @Query("limit") int limit);

    /**
     * Returns TeamIndexResponse, while getTeamInfo reads the same team_id from the info path into
     * TeamInfo.
     */
    @GET("v2/mobile/team/index")
    Observable<TeamIndexResponse> getTeamDetail(@Query("team_id") long team_id);

    @GET("v2/mobile/team/info")
    Observable<TeamInfo> getTeamInfo(@Query("team_id") long team_id);

    /**
     * Shares the ScheduleIndex reply type with getLeagueScheduleList, so team and league schedules
     * deserialize into the same model.
     */
    @GET("v2/mobile/team/schedule")
    Observable<ScheduleIndex> getTeamScheduleList(@Query("team_id") long team_id
            , @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Has no team_id; it pages over the whole ranking by offset and limit alone.
     */
    @GET("v2/mobile/team/list")
    Observable<TeamRankResponse> getTeamRankList(@Query("offset") int offset
            , @Query("limit") int limit);

    /* 战队对比 */

    @GET("v2/mobile/team/vs")
    Observable<TeamVS> getTeamVS();

    /**
     * Argument order matters: the first id is sent as left_team_id and the second as
     * right_team_id. Both are primitives and always present.
     */
    @GET("v2/mobile/team/vsData")
    Observable<TeamVSData> getTeamVSData(@Query("left_team_id") long left_team_id
            , @Query("right_team_id") long right_team_id);

    /**
     * Takes the same two ids as getTeamVSData and parses into the same TeamVSData type; only the
     * path differs.
     */
    @GET("v2/mobile/team/vsWar")
    Observable<TeamVSData> getTeamVSWar(@Query("left_team_id") long left_team_id
            , @Query("right_team_id") long right_team_id);


    /* Dota2战队模块 */
    @GET("v2/mobile/team/member")
    Observable<TeamMemberDetail> getTeamMembers(@Query("team_id") long team_id
            , @Query("offset") int offset, @Query("limit") int limit);

    /* 更多赛事 */
    @GET("v2/mobile/league/hero")
    Observable<VPResponse<LeagueHeroBody>> getLeagueHeroes(@Query("league_id") long league_id
            , @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Unlike the other league calls, it takes no league_id, and its reply is not wrapped in
     * VPResponse.
     */
    @GET("v2/mobile/league/index")
    Observable<LeagueListBody> getLeagueList(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * Returns a bare LeagueInfo, whereas the hero, player and team lists come wrapped in
     * VPResponse.
     */
    @GET("v2/mobile/league/info")
    Observable<LeagueInfo> getLeagueHeaderInfo(@Query("league_id") long league_id);

    /**
     * The reply is parsed as VPResponse around LeaguePlayerBody, matching getLeagueHeroes and
     * getLeagueTeams.
     */
    @GET("v2/mobile/league/player")
    Observable<VPResponse<LeaguePlayerBody>> getLeaguePlayers(@Query("league_id") long league_id
            , @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Uses the same schedule model as getTeamScheduleList, keyed by league_id instead of team_id.
     */
    @GET("v2/mobile/league/schedule")
    Observable<ScheduleIndex> getLeagueScheduleList(@Query("league_id") long league_id
            , @Query("offset") int offset, @Query("limit") int limit);

    @GET("v2/mobile/league/team")
    Observable<VPResponse<LeagueTeamBody>> getLeagueTeams(@Query("league_id") long league_id
            , @Query("offset") int offset, @Query("limit") int limit);

    /* 赛程 */
    @GET("v2/mobile/schedule/index")
    Observable<ScheduleHomeIndex> getScheduleList(@Query("type") String type
            , @Query("offset") int offset, @Query("limit") int limit);

    /**
     * The values are Objects, so Retrofit's string converter turns each one into query text, by
     * default with toString(): an Integer 3 is sent as 3 and a Boolean true as true. Null keys or
     * values throw, as with any query map.
     */
    @GET("v2/mobile/schedule/replay")
    Observable<MatchReplayEntity> getMatchReplay(@QueryMap Map<String, Object> params);

    /**
     * match_id is a long here, while getScheduleInfoData and getScheduleOverviewData take it as a
     * String that is sent as given.
     */
    @GET("v2/mobile/schedule/data")
    Observable<VPResponse<MatchDataCountBody>> getMatchDataCount(@Query("match_id") long match_id);

    /**
     * A null match_id is dropped from the query, so the request would go out with no match_id at
     * all.
     */
    @GET("v2/mobile/schedule/info")
    Observable<ScheduleInfo> getScheduleInfoData(@Query("match_id") String match_id);

    /**
     * Reads the same match_id as getScheduleInfoData from a different path and parses it as
     * Overview.
     */
    @GET("v2/mobile/schedule/match")
    Observable<Overview> getScheduleOverviewData(@Query("match_id") String match_id);

    @GET("v2/mobile/dota2Data/index")
    Observable<HomepageEntity> getDataIndex();

    /**
     * The registered converter serializes the PBindIdentity object into the request body, so its
     * field names decide the body's keys. A null body argument makes Retrofit throw before any
     * request is sent.
     */
    @POST("v2/mobile/user/idcard")
    Observable<VPModel> bindIdentity(@Body PBindIdentity body);


    /* 库存 */
    @GET("v2/mobile/user/inventory")
    Observable<Inventorys> getInventoryList(@QueryMap Map<String, String> params);


    /* Mine Earnings */

    @GET("v2/user/guess")
    Observable<MineEarnings> getMineBetEarnings();


    /* Bet */
    @GET("v2/mobile/match/index")
    Observable<Bet> getGuessList(@QueryMap Map<String, String> params);

    // 竞猜主页周排名
    @GET("v2/mobile/match/week_rank")
    Observable<BetWeekRank> getBetWeekRankList(@QueryMap Map<String, String> params);

    // 竞猜详情
    @GET("v2/mobile/match/detail")
    Observable<BetDetailInfo> getBetDetailInfo(@QueryMap Map<String, String> params);

    // 竞猜详情MY BET
    @GET("v2/mobile/match/my_bet")
    Observable<BetDetailMyBet> getBetDetailMyBet(@QueryMap Map<String, String> params);

    // 竞猜详情Dota2 英雄
    @GET("v2/mobile/match/item_rank")
    Observable<BetDetailRichRank> getCpRichHistoryList(@QueryMap Map<String, String> params);

    // 竞猜详情Dota2 我的英雄
    @GET("v2/mobile/match/item_history")
    Observable<BetDetailItemRank> getCpItemHistoryList(@QueryMap Map<String, String> params);

    // 竞猜详情CSGO 我的饰品
    @GET("v2/mobile/match/gold_history")
    Observable<BetDetailGoldRank> getCpGoldHistoryList(@QueryMap Map<String, String> params);

    // 饰品竞猜提交
    @POST("v2/mobile/match/bet_gold")
    Observable<VPModel> doPBet(@Body P2PBet p2PBet);

    // CS:GO饰品竞猜取消
    @POST("v2/mobile/match/gold_cancel")
    Observable<VPModel> doPGoldCancel(@Body P2BetCancel p2BetCancel);

    // dota2英雄竞猜提交
    @POST("v2/mobile/match/bet_item")
    Observable<VPModel> doItemBet(@Body P2ItemBet p2ItemBet);

    // dota2英雄取消
    @POST("v2/mobile/match/item_cancel")
    Observable<VPModel> doItemCancel(@Body P2BetCancel p2BetCancel);

    // dota2英雄切换
    @POST("v2/mobile/match/switch_team")
    Observable<VPModel> doSwitchTeam(@Body P2BetSwitch p2BetSwitch);

    // Bet Guess History P
    @GET("v2/user/goldguess")
    Observable<BettingHistoryP> getBetHistoryPList(@QueryMap Map<String, String> params);

    // Bet Guess History DOTA2
    @GET("v2/user/itemguess")
    Observable<BettingHistoryDOTA2> getBetHistoryDOTA2List(@QueryMap Map<String, String> params);


    /*13. dynamic*/
    @POST("v2/social/default/advertising")
    Observable<DynamicBannerEntity> getDynamicBanner();

    /**
     * A POST with only a query parameter: Retrofit sends an empty body and puts id in the URL, for
     * example advertisingClick?id=7.
     */
    @POST("v2/social/default/advertisingClick")
    Observable<DynamicBannerEntity> doClickBanner(@Query("id") int id);

    /**
     * The Java parameter dynamicid is sent under the form key joinid. Both ints are primitives and
     * always appear in the body.
     */
    @FormUrlEncoded
    @POST("v2/social/dynamic/share")
    Observable<VPModel> uploadShareState(@Field("type") int type, @Field("joinid") int dynamicid);

    /**
     * The type argument fills the last path segment and is percent-encoded, so a value containing
     * "/" cannot add a path level, and a null type throws. The same template serves
     * getDynamicClassicsList, and with type "approve" it yields the same path as
     * doCommentApprove(Map).
     */
    @POST("v2/social/dynamic/{type}")
    Observable<DynamicEntity> getDynamicList(@Path("type") String type, @QueryMap Map<String, Object> params);

    /**
     * A GET on the same v2/social/dynamic/ prefix that getDynamicList POSTs to; the HTTP method
     * separates the two, not the shape of the path.
     */
    @GET("v2/social/dynamic/{id}")
    Observable<DynamicDetailEntity> getDynamicDetail(@Path("id") String id);

    /**
     * The Java name dynamic_id feeds the {id} segment; only the annotation value has to match the
     * placeholder, not the parameter name.
     */
    @GET("v2/social/topcomment/{id}")
    Observable<DynamicCommentEntity> getDynamicTopList(@Path("id") String dynamic_id);

    /**
     * Same path shape and reply type as getDynamicTopList, under the wonderful prefix.
     */
    @GET("v2/social/wonderful/{id}")
    Observable<DynamicCommentEntity> getDynamicWonderList(@Path("id") String dynamic_id);

    /**
     * Combines a path segment with a query map on a POST, so the body is empty and the paging or
     * filter keys travel in the URL.
     */
    @POST("v2/social/comment/{id}")
    Observable<DynamicCommentEntity> getDynamicCommentsList(@Path("id") String dynamic_id, @QueryMap Map<String, Object> params);

    /**
     * Same URL template and arguments as getDynamicList; only the declared reply type differs, so
     * the method a caller picks decides how the reply is parsed.
     */
    @POST("v2/social/dynamic/{type}")
    Observable<DynamicClassicsEntity> getDynamicClassicsList(@Path("type") String type, @QueryMap Map<String, Object> params);

    /**
     * Overloaded by doCommentApprove(String) further down. Java picks this overload for a Map
     * argument, and it targets v2/social/dynamic/approve, while the String form targets
     * v2/mobile/event/commentApprove.
     */
    @POST("v2/social/dynamic/approve")
    Observable<VPModel> doCommentApprove(@QueryMap Map<String, Object> params);

    /**
     * The id fills the segment before the literal points segment, and the map adds query
     * parameters to an empty POST.
     */
    @POST("v2/social/dynamic/{id}/points")
    Observable<DynamicLikeEntity> getDynamicLikedList(@Path("id") String dynamic_id, @QueryMap Map<String, Object> params);

    /**
     * Keys and values come entirely from the caller's map; nothing here fixes which keys must be
     * present.
     */
    @POST("v2/social/follow/set")
    Observable<VPModel> doDynamicFollow(@QueryMap Map<String, Object> params);

    /**
     * The reply content travels as query parameters of an empty POST, so it is URL-encoded into
     * the request line rather than placed in a body.
     */
    @POST("v2/social/comment/reply")
    Observable<VPModel> doDynamicCommentReply(@QueryMap Map<String, Object> params);

    @POST("v2/social/comment/report")
    Observable<VPModel> doDynamicCommentReport(@QueryMap Map<String, Object> params);

    /**
     * Returns a detail entity, unlike the neighbouring comment POSTs, which return the plain
     * VPModel.
     */
    @POST("v2/social/comment/get")
    Observable<DynamicCommentDetailEntity> getDynamicCommentDetail(@QueryMap Map<String, Object> params);

    @POST("v2/social/comment/del")
    Observable<VPModel> doDynamicCommentDelete(@QueryMap Map<String, Object> params);

    @GET("v2/social/message/count")
    Observable<MessageCenter> getMessageCenterCount();

    /**
     * The Java parameters are named offset and limit, but they are sent as curr_page and
     * page_size, the page-number keys that the other message lists also use.
     */
    @GET("v2/social/message/follow")
    Observable<Follower> getFollowList(@Query("curr_page") int offset
            , @Query("page_size") int limit);

    /**
     * Shares Follower as its reply type with getFollowList.
     */
    @GET("v2/social/message/approve")
    Observable<Follower> getApproveList(@Query("curr_page") int offset
            , @Query("page_size") int limit);

    /**
     * Uses the same paging keys as the other message lists but parses into Comments rather than
     * Follower.
     */
    @GET("v2/social/message/reply")
    Observable<Comments> getReplyList(@Query("curr_page") int curr_page
            , @Query("page_size") int page_size);

    /**
     * The Java parameter social_id is sent as star_id. A null type or star_id is left out of the
     * query, while the two page ints are always sent.
     */
    @GET("v2/social/follow/index")
    Observable<FollowOther> getFollowIndexList(@Query("star_id") String social_id
            , @Query("curr_page") int curr_page, @Query("page_size") int page_size
            , @Query("type") String type);

    @GET("v2/social/comment/index")
    Observable<MineComments> getMineCenterCommentList(@Query("star_id") String star_id
            , @Query("curr_page") int curr_page, @Query("page_size") int page_size);

    /**
     * Pages with page and page_size rather than curr_page, and sends the session as a query
     * parameter. getMineTradingList below calls the same path without star_id.
     */
    @GET("v2/app/store/getTradeHistory")
    Observable<MineTradingList> getMineCenterTradingList(@Query("star_id") String star_id
            , @Query("session") String session, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("v2/social/user/info")
    Observable<UserSocial> getSocialUserInfo(@Query("star_id") String star_id);

    /**
     * Uses curr_page and page_size paging like the social message lists, keyed by the same star_id
     * as getSocialUserInfo.
     */
    @GET("v2/social/user/dynamic")
    Observable<StarHomeDynamic> getStarHomeDynamicList(@Query("star_id") String star_id
            , @Query("curr_page") int curr_page, @Query("page_size") int page_size);

    /**
     * Map<String, Object> like getMatchReplay, so each value is converted to text with toString().
     */
    @GET("v2/social/message/sys_message")
    Observable<MsgCenterBody> getSysMessageList(@QueryMap Map<String, Object> params);

    /**
     * Every entry of params goes into the URL of an empty POST; nothing here restricts the keys.
     */
    @POST("v2/social/default/test_send")
    Observable<SendGeTuiEnty> sendGeTui(@QueryMap Map<String, String> params);

    /**
     * Both values are query parameters. A null clientid is silently omitted, so the server would
     * receive only device_os.
     */
    @POST("v2/social/default/iphone_binding")
    Observable<BindCIDEnty> bindCID(@Query("device_os") String device_os, @Query("clientid") String clientid);


/*New Shop related APIs*/

    @POST("market/{user_id}/order/generate")
    Observable<MarketBuyOrder> getMarketBuyOrder(@Path("user_id") String userId, @Body PMarketOrder pMarketOrder);

    /**
     * A GET that mixes a {user_id} path segment with a query map. A null userId throws before any
     * request, and the check's inputs travel in the map.
     */
    @GET("user/{user_id}/input/tradepassword")
    Observable<MarketBuyTradeCheck> getMarketBuyTradeCheck(@Path("user_id") String userId, @QueryMap Map<String, String> params);

    /**
     * Shares the market/{user_id}/order/ prefix with getMarketBuyOrder above, but carries a
     * PMarketPayment body converted by the registered converter.
     */
    @POST("market/{user_id}/order/payment")
    Observable<MarketBuyPayment> doMarketBuyPayment(@Path("user_id") String userId, @Body PMarketPayment pMarketBuyPayment);

    /**
     * sid fills the path and the map supplies the query: sid "abc" with a map holding page=2
     * requests market/item/abc?page=2.
     */
    @GET("market/item/{sid}")
    Observable<MarketSaleItem> getMarketSaleList(@Path("sid") String sid, @QueryMap Map<String, String> params);

    /**
     * Query map only, with no path values, so the URL is fixed apart from its query string.
     */
    @GET("user/inventory/count")
    Observable<MarketSaleInvCount> getMarketSaleInventoryCount(@QueryMap Map<String, String> params);

    /**
     * A body-only POST: the PMarketSale object becomes the request body, and no query or path
     * values are added.
     */
    @POST("market/product/sell")
    Observable<MarketSaleConfirm> doMarketSaleConfirm(@Body PMarketSale pMarketSell);

    @GET("v2/app/store/index")
    Observable<MarketStoreListInfo> getMarketStoreListInfo(@QueryMap Map<String, String> params);

    /**
     * s_uid is a String, so a null value drops the parameter and leaves a request identical to
     * getMineTradingHeader's.
     */
    @GET("v2/app/store/info")
    Observable<MarketStoreInfo> getMarketStoreInfo(@Query("s_uid") String s_uid);

    @GET("v2/app/steamItem/item")
    Observable<MarketPurchaseInfo> getMarketPuachaseList(@QueryMap Map<String, String> params);

    /**
     * Its reply type MarketSearchInvs is shared with getMarketSearchInvList, so home and search
     * results parse into one model.
     */
    @GET("v2/app/default/getAreaItem")
    Observable<MarketSearchInvs> getMarketHomeList(@QueryMap Map<String, String> params);

    @GET("v2/app/default/hot")
    Observable<MarketSearchHot> getMarketSearchHotList(@QueryMap Map<String, String> params);

    @GET("v2/app/search/item")
    Observable<MarketSearchInvs> getMarketSearchInvList(@QueryMap Map<String, String> params);

    /**
     * The Java parameter params is sent under the form key json, so the caller passes one prebuilt
     * string. The session and password travel beside it in the same urlencoded body, each value
     * URL-encoded.
     */
    @FormUrlEncoded
    @POST("v2/app/product/create_batch")
    Observable<VPModel> doReleaseBulkSale(@Field("session") String session, @Field("password") String password
            , @Field("json") String params);

    /**
     * Unlike doReleaseBulkSale, this call sends its values as query parameters of an empty POST
     * rather than as form fields.
     */
    @POST("v2/app/product/create")
    Observable<VPModel> doSingleSell(@QueryMap Map<String, String> params);

    /**
     * Parsed as VPResponse around VPModel, not as a bare VPModel like doSingleSell.
     */
    @POST("v2/app/product/update")
    Observable<VPResponse<VPModel>> doChangeSell(@QueryMap Map<String, String> params);

    /**
     * All three arguments go in the query string and the POST body stays empty. productId and num
     * are primitives and always sent, while a null password is dropped.
     */
    @POST("v2/app/product/buy")
    Observable<BuyResponse> doBuy(@Query("product_id") int productId, @Query("num") int num, @Query("password") String password);

    /**
     * A form POST with session and product_id. The product id is a String here, although doBuy
     * takes it as an int.
     */
    @FormUrlEncoded
    @POST("v2/app/product/cancel_verify")
    Observable<VPModel> doCancelVerify(@Field("session") String session, @Field("product_id") String productId);

    /**
     * Same two form fields as doCancelVerify on the stop_sell path.
     */
    @FormUrlEncoded
    @POST("v2/app/product/stop_sell")
    Observable<VPModel> doOffShelves(@Field("session") String session, @Field("product_id") String productId);

    /**
     * Same path, fields and reply type as doPurchaseCancel below, so either method sends an
     * identical request.
     */
    @FormUrlEncoded
    @POST("v2/app/purchase/cancel")
    Observable<VPModel> doCancelPurchase(@Field("session") String session, @Field("product_id") String productId);

    /**
     * Matches doCancelPurchase field for field.
     */
    @FormUrlEncoded
    @POST("v2/app/purchase/cancel")
    Observable<VPModel> doPurchaseCancel(@Field("session") String session, @Field("product_id") String productId);

    /**
     * 收货地址编辑
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("v2/user/address/edit")
    Observable<VPModel> editAddress(@Field("id") String id, @Field("user_name") String user_name, @Field("mobile") String mobile, @Field("area_id") String area_id, @Field("address") String address, @Field("is_default") String is_default);

    /**
     * id is a String here, while setDefaultAddress takes an int; both end up as text in the form
     * body.
     */
    @FormUrlEncoded
    @POST("v2/user/address/del")
    Observable<VPModel> delAddress(@Field("id") String id);

    /**
     * 设置默认收货地址
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("v2/user/address/set_default")
    Observable<VPModel> setDefaultAddress(@Field("id") int id);

    /**
     * 收货地址添加
     *
     * @param user_name
     * @param mobile
     * @param area_id
     * @param address
     * @param is_default
     */
    @FormUrlEncoded
    @POST("v2/user/address/add")
    Observable<VPModel> addAddress(@Field("user_name") String user_name, @Field("mobile") String mobile, @Field("area_id") String area_id, @Field("address") String address, @Field("is_default") String is_default);

    /**
     * 地址簿
     *
     * @param curr_page
     * @param page_size
     */
    @GET("v2/user/address/list")
    Observable<AddressList> getAddressList(@Query("curr_page") int curr_page
            , @Query("page_size") int page_size);

    /**
     * 城市列表
     */
    @GET("v2/user/address/city_list")
    Observable<CityBean> getCityList();


    /**
     * 批量出售列表
     *
     * @param item_id
     */
    @GET("v2/app/product/items")
    Observable<BulkSale> getBulkSaleList(@Query("item_id") String item_id);

    /**
     * 微信充值
     *
     * @param type  微信充值类型
     * @param money 微信充值订单金额
     */
    @FormUrlEncoded
    @POST("v2/user/weixinPay/order")
    Observable<WechatPay> getWechatPayList(@Field("type") String type, @Field("money") long money);

    /**
     * An empty POST with article_id and type in the query; null values are left out.
     */
    @POST("v2/mobile/event/cheese")
    Observable<VPModel> doNewsApprove(@Query("article_id") String article_id, @Query("type") String type);

    /**
     * The map is the body, converted by the registered converter rather than form-encoded, so its
     * entries become the body's keys. The QueryMap calls, by contrast, put their entries in the
     * URL.
     */
    @POST("v2/mobile/user/tradetoken")
    Observable<VPModel> saveTradeToken(@Body Map<String, String> params);

    @GET("v2/mobile/user/steam_player_item")
    Observable<SteamStock> getSteamStockList(@QueryMap Map<String, String> params);

    /**
     * This lookup and the two offer lookups after it share one shape: a GET with a caller-built
     * query map, each parsed into its own type.
     */
    @GET("v2/mobile/user/steam_offer_tracker")
    Observable<SteamOfferTracker> getSteamOfferTracker(@QueryMap Map<String, String> params);

    @GET("v2/mobile/user/steam_offer_deposit")
    Observable<SteamOfferDeposit> getSteamOfferDeposit(@QueryMap Map<String, String> params);

    @GET("v2/mobile/user/steam_offer_withdraw")
    Observable<SteamOfferWithdraw> getSteamOfferWithdraw(@QueryMap Map<String, String> params);

    /**
     * page and page_size are ints and always sent; the three String fields are dropped from the
     * body when they are null.
     */
    @FormUrlEncoded
    @POST("v2/app/store/purchaseProductList")
    Observable<MineSellPurchase> getPurchaseProductList(@Field("appid") String appid, @Field("session") String session, @Field("status") String status, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * Same five form fields as getPurchaseProductList on a different path, parsed into the same
     * MineSellPurchase type.
     */
    @FormUrlEncoded
    @POST("v2/app/store/productList")
    Observable<MineSellPurchase> getSoldProductList(@Field("appid") String appid, @Field("session") String session, @Field("status") String status, @Field("page") int page, @Field("page_size") int page_size);

    /**
     * Carries the same values as the two list calls above, but as query parameters of a GET and in
     * a different order: session, status, appid.
     */
    @GET("v2/app/store/buyOrderList")
    Observable<MineBuy> getMineBuyList(@Query("session") String session, @Query("status") String status, @Query("appid") String appid, @Query("page") int page, @Query("page_size") int page_size);

    /**
     * A form POST with the same session and product_id pair as doOffShelves, on the shelves path.
     */
    @FormUrlEncoded
    @POST("v2/app/product/shelves")
    Observable<VPModel> doOnShelves(@Field("session") String session, @Field("product_id") String product_id);

    /**
     * 发布求购创建接口
     */
    @POST("v2/app/purchase/create")
    Observable<VPModel> doPurchaseCreat(@QueryMap Map<String, String> params);

    /**
     * 发布待售创建接口
     */
    @POST("v2/app/product/sell")
    Observable<VPModel> doPurchaseSell(@QueryMap Map<String, String> params);

    /**
     * 获取库存成就列表
     */
    @GET("achievements")
    Observable<AchievementEntity> getAchievementList();

    /**
     * 获取横幅列表
     */
    @GET("v2/mobile/event/banner")
    Observable<BannerEntity> getBannerList(@QueryMap Map<String, String> params);

    /**
     * 获取库存详情信息
     */
    @POST(" v2/app/product/index")
    Observable<VPResponse<ProductBean>> getItemDetails(@Query("item_id") String item_id);

    /**
     * 获取在售及求购列表
     */
    @POST(" v2/app/product/list")
    Observable<VPResponse<ProductTypeBean>> getProductDetailsSellPurchase(@QueryMap Map<String, String> params);

    /**
     * 获取最近购买信息
     */
    @POST("v2/app/product/history")
    Observable<VPResponse<List<ProductHistoryBean>>> getProductDetailsRecordPurchase(@QueryMap Map<String, String> params);

    /**
     * 获取商品成交记录
     */
    @POST("v2/app/product/getProductHistory")
    Observable<VPResponse<ProductDealHistoryBean>> getMineSellDetails(@QueryMap Map<String, String> params);

    /**
     * 获取库存变动记录列表
     */
    @GET("v2/mobile/user/inventory_history")
    Observable<VPResponse<AccessoryBody>> getInvenrotyHist(@Query("page") int page,
            @Query("limit") int limit, @Query("appid") String appid);

    /**
     * 获取Dota2筛选信息
     */
    @GET("v2/app/steamItem/dota2")
    Observable<MarketDrawerEntity> getDota2Filter(@Query("is_store") boolean is_store, @Query("is_bet") boolean is_bet);

    /**
     * 获取CS:GO筛选信息
     */
    @GET("v2/app/steamItem/csgo")
    Observable<MarketDrawerEntity> getCsgoFilter(@Query("is_bet") boolean is_bet);

    /**
     * 获取商店CS:GO筛选信息
     */
    @GET("v2/app/steamItem/csgoStore")
    Observable<MarketDrawerEntity> getShopCsgoFilter();

    /**
     * 获取新闻列表页面信息
     */
    @GET("v2/mobile/event/index")
    Observable<NewsEntity> getNewsEntityList(@QueryMap Map<String, String> params);

    /**
     * 获取资讯详情信息
     */
    @POST("v2/mobile/event/likeStatus")
    Observable<NewsDetailEntity> getNewsDetail(@Query("id") String mId);

    /**
     * 获取feed列表分类页面信息
     */
    @GET("v2/mobile/event/list")
    Observable<NewsEntity> getNewsTabEntityList(@QueryMap Map<String, String> params);

    /**
     * 获取资讯评论列表
     */
    @GET("v2/mobile/event/commentList")
    Observable<VShowCommentResponse> getCommentList(@QueryMap Map<String, Object> params);

    /**
     * 给评论点赞
     */
    @POST("v2/mobile/event/commentApprove")
    Observable<VPModel> doCommentApprove(@Query("id") String id);

    /**
     * 给资讯评论回复
     */
    @POST("v2/mobile/event/commentReply")
    Observable<VPModel> doCommentReply(@QueryMap Map<String, Object> params);

    /**
     * 给资讯评论举报
     */
    @POST("v2/mobile/event/commentReport")
    Observable<VPModel> submitCommentReport(@QueryMap Map<String, Object> params);

    /**
     * Same path as getMarketStoreInfo, but it sends no s_uid at all and parses the reply into
     * MineTrading instead of MarketStoreInfo.
     */
    @GET("v2/app/store/info")
    Observable<MineTrading> getMineTradingHeader();

    /**
     * Same path as getMineCenterTradingList, without the star_id parameter.
     */
    @GET("v2/app/store/getTradeHistory")
    Observable<MineTradingList> getMineTradingList(@Query("session") String session,
            @Query("page") int page, @Query("page_size") int page_size);

    /**
     * product_id rides in the query of an empty POST, and the reply is wrapped in VPResponse
     * around ProductChangebean.
     */
    @POST("v2/app/product/info")
    Observable<VPResponse<ProductChangebean>> getChangeSellInfo(@Query("product_id") String product_id);
}
