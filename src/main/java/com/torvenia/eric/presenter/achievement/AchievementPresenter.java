/*
 * Loads the achievement list and claims mission awards through the signed VP2 API. Each request
 * computes a signature from its parameters, an endpoint path and the current time in milliseconds,
 * then sends the hash and that same time value with the call. Achievement results go to one of
 * three tab callbacks, chosen by the tab index captured when the load started. Award claims notify
 * the view without inspecting the response.
 */
package com.torvenia.eric.presenter.achievement;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.achievement.AchievementEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.network.newProtocol.Api2Subscriber;
import com.torvenia.eric.network.newProtocol.VP2Constant;

import java.util.TreeMap;

import retrofit2.Response;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>成就的Presenter</h1>
 */

public class AchievementPresenter extends BasePresenter {
    private AchievementView view = null;
    private Context context;

    /**
     * The callbacks compare against these tab indexes to choose which view methods receive a page
     * or an error.
     */
    private final int TAB_FIRST = 0;
    private final int TAB_SECOND = 1;
    private final int TAB_THIRD = 2;

    public AchievementPresenter(AchievementView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * A single time value feeds both the signature and the request, so the signed timestamp and
     * the sent timestamp are identical. This signature covers no parameters, hence the null map.
     */
    private void loadAchievements(final int tab) {
        long time = System.currentTimeMillis();
        String hash = VP2Constant.signature(null, "missions/achievements", time);
        addSubscription(ApiManager.getVP2Api().getAchievementList(hash, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Api2Subscriber(context) {
                    @Override
                    public void onSuccess(Object object, int code) {
                        handleResponse((Response) object, code);
                    }

                    public void handleResponse(Response<AchievementEntity> response, int code) {
                        // A null response, or a body with no data entries, shows the shared empty
                        // state whatever the tab. Otherwise the whole body goes to the tab's page
                        // callback with hasMore always false, since this request carries no paging
                        // parameters.
                        if (response == null || response.body().getData() == null
                                || response.body().getData().size() <= 0) {
                            view.showEmpty();
                            return;
                        }
                        if (tab == TAB_FIRST) {
                            view.showFirstTabPage(response.body(), false);
                        } else if (tab == TAB_SECOND) {
                            view.showSecondTabPage(response.body(), false);
                        } else if (tab == TAB_THIRD) {
                            view.showThirdTabPage(response.body(), false);
                        }
                    }

                    @Override
                    public void onFail(ApiResult result) {
                        // Failures show the localized refresh_failed string for the tab rather
                        // than the server message.
                        if (tab == TAB_FIRST) {
                            view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (tab == TAB_SECOND) {
                            view.showSecondTabError(context.getResources().getString(R.string.refresh_failed));
                        }else if (tab == TAB_THIRD) {
                            view.showThirdTabError(context.getResources().getString(R.string.refresh_failed));
                        }
                    }
                }));
    }

    public void loadFirstTab() {
        loadAchievements(TAB_FIRST);
    }

    public void loadSecondTab() {
        loadAchievements(TAB_SECOND);
    }

    public void claimAward(String id) {
        // A TreeMap keeps its keys in sorted order, and the same map is passed to both the
        // signature and the request.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        long time = System.currentTimeMillis();
        String hash = VP2Constant.signature(map, "missions/awards/get", time);
        addSubscription(ApiManager.getVP2Api().getAwards(map, hash, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Api2Subscriber(context) {
                    @Override
                    public void onSuccess(Object object, int code) {
                        handleResponse((Response) object, code);
                    }

                    public void handleResponse(Response<VPModel> response, int code) {
                        // Any successful response counts as a claimed award; neither the body nor
                        // the code is examined.
                        view.onAwardClaimed();
                    }

                    @Override
                    public void onFail(ApiResult result) {
                        // A failed claim is reported through the first tab's error callback, with
                        // the server message.
                        view.showFirstTabError(result.getMessage());
                    }
                }));
    }
}
