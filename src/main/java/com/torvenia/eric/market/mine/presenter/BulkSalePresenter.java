/*
 * Fetches a bulk-sale listing for a goods type and releases an asset at a buy price. Each request
 * runs on the Rx io scheduler and reports to a BulkSaleView on the Android main thread. Every
 * subscription is handed to addSubscription from BasePresenter, and destroy calls super.destroy
 * before clearing the view reference. loadBulkSales and reloadBulkSales send the same request and
 * differ only in which view methods receive the outcome. The release call is the only one here
 * that sends the stored login session.
 */
package com.torvenia.eric.market.mine.presenter;

import android.content.Context;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.BulkSale;
import com.torvenia.eric.utils.PreferenceUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BulkSalePresenter extends BasePresenter {

    private BulkSaleView view;
    /**
     * Read once at construction from preferences under the key LoginSession, defaulting to an
     * empty string when nothing is stored; a session saved later is not picked up by this
     * instance.
     */
    private String loginSession;

    public BulkSalePresenter(Context context, BulkSaleView view) {
        this.view = view;
        this.loginSession = PreferenceUtils.getPrefString(context, "LoginSession", "");
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy so the presenter no longer holds the view once torn down.
        this.view = null;
    }

    public void loadBulkSales(String goodsType) {
        addSubscription(ApiManager.getYiiApi3().getBulkSaleList(goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BulkSale>() {
                    @Override
                    public void onSuccess(BulkSale bulkSale) {
                        view.showBulkSale(bulkSale);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * Same request as loadBulkSales, but the result goes to appendBulkSale and failures go to
     * showListError instead of showBulkSale and showError.
     */
    public void reloadBulkSales(String goodsType) {
        addSubscription(ApiManager.getYiiApi3().getBulkSaleList(goodsType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BulkSale>() {
                    @Override
                    public void onSuccess(BulkSale bulkSale) {
                        view.appendBulkSale(bulkSale);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showListError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * Unlike the list requests, this uses plain Action1 callbacks rather than ApiSubscriber. The
     * first casts each emitted item to VPModel. The second casts the error to Throwable and passes
     * its toString text, not an ApiResult message, to showReleaseError.
     */
    public void releaseBulkSale(String assetid, String buyPrice) {
        addSubscription(ApiManager.getYiiApi3().doReleaseBulkSale(loginSession, assetid, buyPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onReleaseSuccess((VPModel)o);
                    }

                    public void onReleaseSuccess(VPModel model) {
                        view.showReleaseSuccess(model);
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        onReleaseError((Throwable) o);
                    }

                    public void onReleaseError(Throwable throwable) {
                        view.showReleaseError(throwable.toString());
                    }
                }));
    }
}
