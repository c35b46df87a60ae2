/*
 * Submits a bet for the stored user and updates one user-detail field, reporting outcomes to a
 * UserDetailView on the main thread. placeBet builds a P2PBet from the gold amount, the match odd
 * id and the bet id, plus the uid read from preferences. updateUserDetail2 goes through the global
 * API rather than the bet API. Both requests are added to the base class's subscription set.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.mine.UserDetail;
import com.torvenia.eric.model.params.P2PBet;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>下注提交的Presenter</h1>
 */

public class BetSubmitPresenter extends BasePresenter {
    private UserDetailView view = null;

    public BetSubmitPresenter(UserDetailView view) {
        this.view = view;
    }

    /**
     * Success passes the whole VPModel to showModel, and failure passes the server message to
     * showUpdateError. Each outcome is also logged under the pBet tag.
     */
    public void placeBet(String gold, String matchId, String betId) {
        addSubscription(ApiManager.getYiiApi().doPBet(buildBetParams(gold, matchId, betId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        Logger.d("pBet", "11111111111111111111111111111111", new Object[0]);
                        view.showModel(model);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        Logger.d("pBet", "22222222222222222222222222222222", new Object[0]);
                        view.showUpdateError(result.getMessage());
                    }
                }));
    }

    /**
     * Parameters arrive as value then key, but they are passed to the API as key then value. The
     * returned body is shown with showUserDetail.
     */
    public void updateUserDetail2(String value, String key) {
        addSubscription(ApiManager.getGlobalApi().updateUserDetail(key, value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UserDetail>() {
                    @Override
                    public void onSuccess(UserDetail userDetail) {
                        view.showUserDetail(userDetail.getBody());
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showError(result.getMessage());
                    }
                }));
    }

    /**
     * Only drops the view reference; the base implementation is not called here.
     */
    @Override
    public void destroy() {
        view = null;
    }

    /**
     * Builds the bet body for the signed-in user.
     */
    private P2PBet buildBetParams(String gold, String matchId, String betId) {
        P2PBet params = new P2PBet();
        // The uid is read through the application context, and it defaults to an empty string when
        // none is stored.
        params.setUser_id(PreferenceUtils.getPrefString(AppApplication.getAppContext(), "uid", ""));
        params.setMatch_odd_id(matchId);
        params.setId(betId);
        params.setGold(gold);
        return params;
    }

}
