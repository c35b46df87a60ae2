/*
 * Loads pages of the guess-center list for three tabs, which differ only in which BetListView
 * callbacks receive the result. Each load sends the query built by buildGuessParams and converts
 * the returned entries into a BaseBet list. That list is passed on with its size and the body's
 * status. Failures go to the matching tab's error callback inside a try that discards exceptions,
 * and destroy cancels all requests before dropping the view.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.bet.BaseBet;
import com.torvenia.eric.model.bet.Bet;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>猜中心列表页的Presenter</h1>
 */

public class GuessListPresenter extends BasePresenter {
    private BetListView view = null;

    public GuessListPresenter(BetListView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * The count passed to showAllBets is the raw list size, or 0 when the list is null. With the
     * fixed limit of 10, a full page gives 10 and a final partial page gives fewer.
     */
    public void loadFirstTab(String category, String status, int page) {
        addSubscription(ApiManager.getYiiApi().getGuessList(buildGuessParams(category, status, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Bet>() {
                    @Override
                    public void onSuccess(Bet bet) {
                        view.showAllBets(toBaseBets(bet.getBody().getList()), bet.getBody().getList() == null ? 0 : bet.getBody().getList().size(), bet.getBody().getStatus());
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        try {
                            view.showAllBetsError(result.getMessage());
                        } catch (Exception ignored) {

                        }
                    }
                }));
    }

    /**
     * Sends the same kind of request as the first tab; the result goes to showOpenBets and
     * failures go to showOpenBetsError.
     */
    public void loadSecondTab(String category, String status, int page) {
        addSubscription(ApiManager.getYiiApi().getGuessList(buildGuessParams(category, status, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Bet>() {
                    @Override
                    public void onSuccess(Bet bet) {
                        view.showOpenBets(toBaseBets(bet.getBody().getList()), bet.getBody().getList() == null ? 0 : bet.getBody().getList().size(), bet.getBody().getStatus());
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        try {
                            view.showOpenBetsError(result.getMessage());
                        } catch (Exception ignored) {

                        }
                    }
                }));
    }

    /**
     * Sends the same kind of request again; the result goes to showSettledBets and failures go to
     * showSettledBetsError.
     */
    public void loadThirdTab(String category, String status, int page) {
        addSubscription(ApiManager.getYiiApi().getGuessList(buildGuessParams(category, status, page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Bet>() {
                    @Override
                    public void onSuccess(Bet bet) {
                        view.showSettledBets(toBaseBets(bet.getBody().getList()), bet.getBody().getList() == null ? 0 : bet.getBody().getList().size(), bet.getBody().getStatus());
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        try {
                            view.showSettledBetsError(result.getMessage());
                        } catch (Exception ignored) {

                        }
                    }
                }));
    }

    /**
     * Copies the entries into a new list typed as BaseBet, keeping their order, so views can take
     * the base type. A null input yields an empty list rather than null: null gives [], and three
     * entries give those three.
     */
    private List<BaseBet> toBaseBets(List<Bet.BodyEntity.ListEntity> bets) {
        List<BaseBet> newBets = new ArrayList<>();
        if (bets != null) {
            for (Bet.BodyEntity.ListEntity entity : bets) {
                newBets.add(entity);
            }
        }
        return newBets;
    }

    /**
     * Every page asks for 10 items with show_match set to 1. The page is sent as its decimal
     * string, so page 3 becomes "3", while category and status pass through unchanged.
     */
    private Map buildGuessParams(String type, String status, int page) {
        Map<String, String> params = new HashMap<>();
        params.put("category", type);
        params.put("page", String.valueOf(page));
        params.put("limit", "10");
        params.put("show_match", "1");
        params.put("status", status);

        return params;
    }
}
