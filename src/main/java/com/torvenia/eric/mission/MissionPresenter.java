/*
 * Loads pages of missions and claims mission awards through a signed remote API, passing results
 * to a MissionView. Each request reads the current time once, signs its sorted parameter map
 * together with an endpoint path and that time, and sends all three. Requests run on the IO
 * scheduler, deliver on the main thread through an Api2Subscriber built with the stored context,
 * and are registered via addSubscription. Refresh, load-more and reload send identical requests
 * and differ only in which view callbacks they reach.
 */
package com.torvenia.eric.mission;

import android.content.Context;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.v2.MissionCenter;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.network.newProtocol.Api2Subscriber;
import com.torvenia.eric.network.newProtocol.VP2Constant;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.utils.Logger;

import java.util.TreeMap;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MissionPresenter extends BasePresenter {

    /**
     * Handed to every Api2Subscriber this presenter creates.
     */
    private Context context;

    private MissionView view;

    public MissionPresenter(MissionView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }

    /**
     * 刷新
     */
    public void refreshMissions(int id, String type) {
        // Read once so the same timestamp is both signed and sent with the request.
        long timestamp = System.currentTimeMillis();
        // The query map and the map given to VP2Constant.signature are built separately from the
        // same arguments, so they hold equal entries; id is sent as the offset and the limit is
        // fixed at 20.
        addSubscription(
                ApiManager.getVP2Api().getMissions(buildMissionParams(type, 20, id),
                        VP2Constant.signature(buildMissionParams(type, 20, id), "missions/missions", timestamp),
                        timestamp)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Api2Subscriber(context) {
                            @Override
                            public void onSuccess(Object o, int tag) {
                                // Api2Subscriber delivers an untyped object, which is cast to a
                                // Retrofit Response carrying a MissionCenter.
                                handleResponse((Response<MissionCenter>) o, tag);
                            }

                            public void handleResponse(Response<MissionCenter> response, int tag) {
                                // More data is assumed only for a full page: 20 or more items
                                // gives true, 12 items or a null data list gives false.
                                view.onRefreshSuccess(response.body(), response.body().getData() != null ? response.body().getData().size() >= 20 : false);
                            }

                            @Override
                            public void onFail(ApiResult errBundle) {
                                // Only the refresh path also logs the error message.
                                view.onRefreshError(errBundle.getMessage());
                                Logger.d("TAG", "errBundle : " + errBundle.getMessage(), new Object[0]);
                            }
                        }));
    }

    /**
     * 加载更多
     */
    public void loadMoreMissions(int id, String type) {
        // Same request as refreshMissions; only the load-more callbacks receive the result.
        long timestamp = System.currentTimeMillis();
        addSubscription(
                ApiManager.getVP2Api().getMissions(buildMissionParams(type, 20, id),
                        VP2Constant.signature(buildMissionParams(type, 20, id), "missions/missions", timestamp),
                        timestamp)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Api2Subscriber(context) {
                            @Override
                            public void onSuccess(Object o, int tag) {
                                handleResponse((Response<MissionCenter>) o, tag);
                            }

                            public void handleResponse(Response<MissionCenter> response, int tag) {
                                view.onLoadMoreSuccess(response.body(), response.body().getData() != null ? response.body().getData().size() >= 20 : false);
                            }

                            @Override
                            public void onFail(ApiResult errBundle) {
                                view.onLoadMoreError(errBundle.getMessage());
                            }
                        }));
    }


    /**
     * 重新加载
     */
    public void reloadMissions(int id, String type) {
        // Same request as refreshMissions; only the reload callbacks receive the result.
        long timestamp = System.currentTimeMillis();
        addSubscription(
                ApiManager.getVP2Api().getMissions(buildMissionParams(type, 20, id),
                        VP2Constant.signature(buildMissionParams(type, 20, id), "missions/missions", timestamp),
                        timestamp)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Api2Subscriber(context) {
                            @Override
                            public void onSuccess(Object o, int tag) {
                                handleResponse((Response<MissionCenter>) o, tag);
                            }

                            public void handleResponse(Response<MissionCenter> response, int tag) {
                                view.onReloadSuccess(response.body(), response.body().getData() != null ? response.body().getData().size() >= 20 : false);
                            }

                            @Override
                            public void onFail(ApiResult errBundle) {
                                view.onReloadError(errBundle.getMessage());
                            }
                        }));
    }

    /*领取任务奖励*/
    public void claimAward(String id, int position) {
        // The single id entry is both sent and signed, under the awards path rather than the
        // missions path.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", id);
        long timestamp = System.currentTimeMillis();
        addSubscription(
                ApiManager.getVP2Api().getAwards(params,
                        VP2Constant.signature(params, "missions/awards/get", timestamp),
                        timestamp)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Api2Subscriber(context) {
                            @Override
                            public void onSuccess(Object o, int tag) {
                                handleResponse((Response<VPModel>) o, tag);
                            }

                            public void handleResponse(Response<VPModel> response, int tag) {
                                // position is never sent; it is handed back to the view unchanged
                                // together with the response body.
                                view.onAwardSuccess(response.body(), position);
                            }

                            @Override
                            public void onFail(ApiResult errBundle) {
                                // The error callback receives the message text from the ApiResult.
                                view.onAwardError(errBundle.getMessage());
                            }
                        }));
    }

    /*
    * 自定义参数
    * */
    private TreeMap<String, String> buildMissionParams(String type, int limit, int offset) {
        // Builds a fresh sorted map on each call; limit and offset become decimal strings, so
        // limit 20 and offset 40 give "20" and "40".
        TreeMap<String, String> params = new TreeMap<>();
        params.put("type", type);
        params.put("limit", String.valueOf(limit));
        params.put("offset", String.valueOf(offset));
        return params;
    }

    /**
     * List results carry the MissionCenter body and a full-page flag, award results carry the
     * response body and the caller's position, and errors carry the message text.
     */
    public interface MissionView {
        void onRefreshSuccess(MissionCenter data, boolean isHaveMoreData);

        void onRefreshError(String errMsg);

        void onLoadMoreSuccess(MissionCenter data, boolean isHaveMoreData);

        void onLoadMoreError(String errMsg);

        void onReloadSuccess(MissionCenter data, boolean isHaveMoreData);

        void onReloadError(String errMsg);

        void onAwardSuccess(VPModel data, int position);

        void onAwardError(String errMsg);
    }
}
