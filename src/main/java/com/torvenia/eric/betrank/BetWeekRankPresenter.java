/*
 * Fetches a weekly bet ranking for a given type and passes it to a WeekRankView. loadWeekRank and
 * loadWeekRankDetail send the identical request, built by buildTypeParams. Each runs the request
 * on an IO thread and delivers the result on the Android main thread. The two methods differ only
 * in which pair of view callbacks receives the outcome. Each request is registered through
 * addSubscription, and destroy drops the view reference after the base cleanup.
 */
package com.torvenia.eric.betrank;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.bet.BetWeekRank;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BetWeekRankPresenter extends BasePresenter {
    /**
     * Callbacks run on the main thread because both requests observe on
     * AndroidSchedulers.mainThread().
     */
    public interface WeekRankView {
        /**
         * @param hasData 是否有榜单数据
         * */
        void showWeekRank(BetWeekRank.BodyEntity data, boolean hasData);
        void showError(String message);

        /**
         * @param hasData 是否有榜单详情数据
         * */
        void showWeekRankDetail(BetWeekRank.BodyEntity data, boolean hasData);
        void showErrorDetail(String message);
    }

    private WeekRankView view;

    public BetWeekRankPresenter(WeekRankView view) {
        this.view = view;
    }

    public void loadWeekRank(String type) {
        addSubscription(ApiManager.getYiiApi().getBetWeekRankList(buildTypeParams(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BetWeekRank>() {
                    @Override
                    public void onSuccess(BetWeekRank result) {
                        BetWeekRank.BodyEntity data = result.getBody();
                        // hasData is false when the body is null, its list is null or the list is
                        // empty, so three ranked entries give true and an empty list gives false;
                        // data is passed along even when it is null.
                        view.showWeekRank(data, !(data == null || data.getList() == null || data.getList().size() == 0));
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showError(e.getMessage());
                    }
                }));
    }

    public void loadWeekRankDetail(String type) {

        addSubscription(ApiManager.getYiiApi().getBetWeekRankList(buildTypeParams(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BetWeekRank>() {
                    @Override
                    public void onSuccess(BetWeekRank result) {
                        BetWeekRank.BodyEntity data = result.getBody();

                        view.showWeekRankDetail(data, !(data == null || data.getList() == null || data.getList().size() == 0));
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showErrorDetail(e.getMessage());
                    }
                }));
    }

    /**
     * Builds a fresh single-entry map on every call, so "week" becomes {type=week}; HashMap
     * accepts a null value, so a null type is stored as is.
     */
    private Map<String, String> buildTypeParams (String type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        return params;
    }

    @Override
    public void destroy() {
        super.destroy();

        view = null;
    }
}
