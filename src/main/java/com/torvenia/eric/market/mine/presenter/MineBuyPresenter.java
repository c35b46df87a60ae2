/*
 * Pages through the user's buy orders with a fixed status of success and a caller-chosen category,
 * ten items per page. Each request uses the session read from preferences at construction. Initial
 * load, refresh and load-more send the identical request and differ only in which MineBuyView
 * methods get the result and the error message. Each success passes a hasMore flag computed from
 * the returned item count. Every subscription is registered through addSubscription, and destroy
 * then drops the view.
 */
package com.torvenia.eric.market.mine.presenter;

import android.content.Context;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.model.market.mine.MineBuy;
import com.torvenia.eric.utils.PreferenceUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineBuyPresenter extends BasePresenter {

    private MineBuyView view;
    private String loginSession;
    /**
     * Never reassigned, so every request asks for orders with this status.
     */
    private String status = "success";
    /**
     * The initializer is always overwritten by the constructor argument, even when that argument
     * is null.
     */
    private String category = "570";

    public MineBuyPresenter(Context context, MineBuyView view, String category) {
        this.view = view;
        this.category = category;
        this.loginSession = PreferenceUtils.getPrefString(context, "LoginSession", "");
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }

    /**
     * 加载我的购买单列表
     * @param page int 页数
     */
    public void loadMineBuys(int page) {
        // The last argument is the page size; it must match the 10 used in the hasMore check, or a
        // full page would no longer be recognised.
        addSubscription(ApiManager.getYiiApi3().getMineBuyList(loginSession, status, category, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineBuy>() {
                                // Example: 10 items returned gives hasMore true and 7 gives false.
                                // A missing body or item list gives false without touching the
                                // list.
                                @Override
                                public void onSuccess(MineBuy mineBuy) {
                                    // hasMore is true when a full page of 10 items comes back, as
                                    // in the other presenters here, which use >= their page
                                    // size.
                                    view.showMineBuys(mineBuy, mineBuy.getBody() != null && mineBuy.getBody().getItems() != null && mineBuy.getBody().getItems().size() >= 10);
                                }

                                @Override
                                public void onFailure(ApiResult apiResult) {
                                    view.showError(apiResult.getMessage());
                                }
                           }));
    }

    /**
     * 刷新我的购买单列表
     * @param page int 页数
     */
    public void refreshMineBuys(int page) {
        // Same request as loadMineBuys with the caller's page number; results go to
        // refreshMineBuyList and failures to showRefreshError.
        addSubscription(ApiManager.getYiiApi3().getMineBuyList(loginSession, status, category, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineBuy>() {
                    @Override
                    public void onSuccess(MineBuy mineBuy) {
                        view.refreshMineBuyList(mineBuy, mineBuy.getBody() != null && mineBuy.getBody().getItems() != null && mineBuy.getBody().getItems().size() >= 10);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showRefreshError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * 加载更多我的购买单列表
     * @param page int 页数
     */
    public void loadMoreMineBuys(int page) {
        // Load-more differs only in delivering to appendMineBuys and showLoadMoreError; the caller
        // advances the page number, since the presenter keeps no page counter.
        addSubscription(ApiManager.getYiiApi3().getMineBuyList(loginSession, status, category, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineBuy>() {
                    @Override
                    public void onSuccess(MineBuy mineBuy) {
                        view.appendMineBuys(mineBuy, mineBuy.getBody() != null && mineBuy.getBody().getItems() != null && mineBuy.getBody().getItems().size() >= 10);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showLoadMoreError(apiResult.getMessage());
                    }
                }));
    }
}
