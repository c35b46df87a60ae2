/*
 * Runs the bet-detail screen's network calls: loading a bet's details and the user's own bet,
 * cancelling a gold or item bet, and switching team. Each method builds an id map or a request
 * body, runs the call on the IO scheduler and delivers the outcome on the Android main thread.
 * Each subscription is registered with the base class, so destroy cancels it. Success and failure
 * go to separate BetDetailView callbacks, and destroy drops the view reference after cancelling.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.model.bet.BetDetailMyBet;
import com.torvenia.eric.model.params.P2BetCancel;
import com.torvenia.eric.model.params.P2BetSwitch;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>下注详情的Presenter</h1>
 */

public class BetDetailPresenter extends BasePresenter {
    private BetDetailView view = null;

    public BetDetailPresenter(BetDetailView view) {
        this.view = view;
    }

    /**
     * Sends the id as the only field, and passes the response body, not its wrapper, to
     * showBetDetail.
     */
    public void loadBetDetail(String id) {
        addSubscription(ApiManager.getYiiApi().getBetDetailInfo(buildDetailParams(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BetDetailInfo>() {
                    @Override
                    public void onSuccess(BetDetailInfo info) {
                        view.showBetDetail(info.getBody());
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showError(result.getMessage());

                    }
                }));
    }

    /**
     * The my-bet result is shown through showMyBet, and a failure goes to
     * showCancelError.
     */
    public void loadMyBet(String betId) {
        addSubscription(ApiManager.getYiiApi().getBetDetailMyBet(buildMyBetParams(betId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BetDetailMyBet>() {
                    @Override
                    public void onSuccess(BetDetailMyBet myBet) {
                        view.showMyBet(myBet.getBody());
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showCancelError(result.getMessage());
                    }
                }));
    }

    /**
     * Gold and item cancellation send the same P2BetCancel body built from the id, but they call
     * different endpoints and report to different view methods. Here success goes to showBetResult
     * and failure goes to showClaimError.
     */
    public void cancelGoldBet(String id) {
        addSubscription(ApiManager.getYiiApi().doPGoldCancel(buildCancelParams(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        view.showBetResult(model);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        // An exception thrown by the view while it shows the error is printed here
                        // and not rethrown, so it does not escape the subscriber.
                        try {
                            view.showClaimError(result.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * Success goes to showCancelResult. Failure goes to showSubmitError inside a try that discards
     * any exception.
     */
    public void cancelItemBet(String id) {
        addSubscription(ApiManager.getYiiApi().doItemCancel(buildCancelParams(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        view.showCancelResult(model);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        try {
                            view.showSubmitError(result.getMessage());
                        } catch (Exception ignored) {

                        }
                    }
                }));
    }

    /**
     * buildSwitchParams copies the four strings into a P2BetSwitch, with bet becoming bet_odd_id
     * and match becoming match_odd_id. Success is shown with showClaimResult and failure with
     * showLoadError.
     */
    public void switchTeam(String bet, String match, String type, String id) {
        addSubscription(ApiManager.getYiiApi().doSwitchTeam(buildSwitchParams(bet, match, type, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        view.showClaimResult(model);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showLoadError(result.getMessage());
                    }
                }));
    }

    /**
     * Unsubscribes every request through the base class first, and only then clears the view
     * reference.
     */
    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * Detail and my-bet maps are built the same way, as a single "id" entry: for example, id "42"
     * gives {id=42}.
     */
    private Map buildDetailParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    private Map buildMyBetParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return params;
    }

    private P2BetCancel buildCancelParams(String id) {
        P2BetCancel c = new P2BetCancel();
        c.setId(id);
        return c;
    }

    private P2BetSwitch buildSwitchParams(String bet, String match, String type, String id) {
        P2BetSwitch pbs = new P2BetSwitch();
        pbs.setType(type);
        pbs.setBet_odd_id(bet);
        pbs.setMatch_odd_id(match);
        pbs.setId(id);
        return pbs;
    }
}
