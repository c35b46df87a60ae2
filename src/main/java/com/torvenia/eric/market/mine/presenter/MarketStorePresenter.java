/*
 * Loads a store's info by id and shows it as the first tab of a ThreeTabView, or the empty state,
 * with the request on the io scheduler and the result on the main thread. Unlike the presenters
 * beside it, it keeps the Context to read a string resource for errors and does not override
 * destroy.
 */
package com.torvenia.eric.market.mine.presenter;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.market.MarketStoreInfo;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MarketStorePresenter extends BasePresenter {

    private ThreeTabView view;
    /**
     * Held for the lifetime of the presenter only to resolve R.string.refresh_failed when the
     * request fails.
     */
    private Context context;

    public MarketStorePresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * 加载商店信息
     * @param storeId String 商店id
     */
    public void loadMarketStoreInfo(String storeId) {
        addSubscription(ApiManager.getYiiApi3().getMarketStoreInfo(storeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onStoreInfo((MarketStoreInfo)o);
                    }

                    public void onStoreInfo(MarketStoreInfo marketStoreInfo) {
                        // A null response and a response without a body both fall to showEmpty
                        // rather than showFirstTabPage; the false flag is passed unchanged to the
                        // view.
                        if (marketStoreInfo != null && marketStoreInfo.getBody() != null) {
                            view.showFirstTabPage(marketStoreInfo.getBody(), false);
                        } else {
                            view.showEmpty();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onStoreError((Throwable)o);
                    }

                    public void onStoreError(Throwable throwable) {
                        // The throwable's details are dropped; the tab always shows the same
                        // localized refresh_failed text.
                        view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                    }
                }));
    }
}
