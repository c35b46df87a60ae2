/*
 * Loads a trading header with no session, and a trading list of 15 items per page using the
 * session read from preferences. Each request runs on the io scheduler and reports on the main
 * thread. The header and the list are independent requests, so the view may receive them in either
 * order. The first page and further pages use the same request and differ only in which
 * MineTradingView callbacks they reach; destroy clears the view after super.destroy.
 */
package com.torvenia.eric.market.mine.presenter;

import android.content.Context;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.model.market.mine.MineTrading;
import com.torvenia.eric.model.market.mine.MineTradingList;
import com.torvenia.eric.utils.PreferenceUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineTradingPresenter extends BasePresenter {

    private MineTradingView view;
    private String loginSession;

    public MineTradingPresenter(Context context, MineTradingView view) {
        this.view = view;
        this.loginSession = PreferenceUtils.getPrefString(context, "LoginSession", "");

    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }


    public void loadMineTradingHeader() {
        // No session or arguments are sent, unlike the list requests.
        addSubscription(ApiManager.getYiiApi3().getMineTradingHeader()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineTrading>() {
                    @Override
                    public void onSuccess(MineTrading mineTrading) {
                        view.showHeader(mineTrading);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showHeaderError(apiResult.getMessage());
                    }
                }));
    }

    public void loadMineTradings(int pagination) {
        // Page size is 15 here, not the 10 used by the other list presenters, and the hasMore
        // check compares against the same 15.
        addSubscription(ApiManager.getYiiApi3().getMineTradingList(loginSession, pagination, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineTradingList>() {
                    // Example: 15 items gives hasMore true and 14 gives false; a null body or item
                    // list also gives false.
                    @Override
                    public void onSuccess(MineTradingList mineTradingList) {
                        view.showMineTradings(mineTradingList, mineTradingList.getBody() != null && mineTradingList.getBody().getItems() != null && mineTradingList.getBody().getItems().size() >= 15);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                }));
    }

    public void loadMoreMineTradings(int pagination) {
        // Same request as loadMineTradings; the caller passes the next pagination value, as this
        // presenter keeps no page state.
        addSubscription(ApiManager.getYiiApi3().getMineTradingList(loginSession, pagination, 15)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineTradingList>() {
                    @Override
                    public void onSuccess(MineTradingList mineTradingList) {
                        view.appendMineTradings(mineTradingList, mineTradingList.getBody() != null && mineTradingList.getBody().getItems() != null && mineTradingList.getBody().getItems().size() >= 15);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showLoadMoreError(apiResult.getMessage());
                    }
                }));
    }
}
