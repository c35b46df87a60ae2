/*
 * Lists the user's purchase orders for a caller-chosen type and status, ten per page, and cancels
 * orders. Each request sends the session read from preferences. Load, refresh and load-more send
 * the same list request and differ only in the PurchaseProductView callbacks they reach. Each
 * passes a hasMore flag that is true only when a full page of 10 comes back. The two cancel
 * methods call different endpoints, doCancelPurchase and doPurchaseCancel, yet report through the
 * same onPurchaseCancelled and showCancelError callbacks, echoing back the caller's int id
 * unchanged.
 */
package com.torvenia.eric.market.mine.presenter;

import android.content.Context;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.utils.PreferenceUtils;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchaseProductPresenter extends BasePresenter {

    private PurchaseProductView view;
    private String loginSession;
    /**
     * status and type are fixed at construction and sent with every list request; the cancel calls
     * do not use them.
     */
    private String status;
    private String type;

    public PurchaseProductPresenter(Context context, PurchaseProductView view, String status, String type) {
        this.view = view;
        this.status = status;
        this.type = type;
        this.loginSession = PreferenceUtils.getPrefString(context, "LoginSession", "");
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }

    /**
     * 进行购买的列表
     * @param page int 页数
     */
    public void loadPurchaseProducts(int page) {
        // Argument order is type, session, status, page, then a page size of 10 that the hasMore
        // check repeats.
        addSubscription(ApiManager.getYiiApi3().getPurchaseProductList(type, loginSession, status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineSellPurchase>() {
                    // Example: 10 items gives hasMore true and 3 gives false; a body or item list
                    // that is null gives false.
                    @Override
                    public void onSuccess(MineSellPurchase mineSoldPurchase) {
                        view.showPurchaseProducts(mineSoldPurchase, mineSoldPurchase.getBody() != null && mineSoldPurchase.getBody().getItems() != null && mineSoldPurchase.getBody().getItems().size() >= 10);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * 刷新购买的列表
     * @param page int 页数
     */
    public void refreshPurchaseProducts(int page) {
        // Refresh sends the same request and only routes the result to
        // showRefreshedPurchaseProducts and failures to showRefreshError.
        addSubscription(ApiManager.getYiiApi3().getPurchaseProductList(type, loginSession, status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineSellPurchase>() {
                    @Override
                    public void onSuccess(MineSellPurchase mineSoldPurchase) {
                        view.showRefreshedPurchaseProducts(mineSoldPurchase, mineSoldPurchase.getBody() != null && mineSoldPurchase.getBody().getItems() != null && mineSoldPurchase.getBody().getItems().size() >= 10);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showRefreshError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * 加载更多进行购买的列表
     * @param page int 页数
     */
    public void loadMorePurchaseProducts(int page) {
        // Load-more takes the page from the caller; the presenter stores no page counter between
        // calls.
        addSubscription(ApiManager.getYiiApi3().getPurchaseProductList(type, loginSession, status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineSellPurchase>() {
                    @Override
                    public void onSuccess(MineSellPurchase mineSoldPurchase) {
                        view.appendPurchaseProducts(mineSoldPurchase, mineSoldPurchase.getBody() != null && mineSoldPurchase.getBody().getItems() != null && mineSoldPurchase.getBody().getItems().size() >= 10);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showLoadMoreError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * 取消购买
     * @param orderId String 订单id
     */
    public void cancelPurchase(int id, String orderId) {
        // The id is only captured by the callback and passed back to the view on success; the
        // server sees only the session and orderId. On failure the id is not reported.
        addSubscription(ApiManager.getYiiApi3().doCancelPurchase(loginSession, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        view.onPurchaseCancelled(id, vpModel);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showCancelError(apiResult.getMessage());
                    }
                }));

    }

    /**
     * @param orderId String 订单id
     */
    public void cancelPurchaseOrder(int id, String orderId) {
        // Calls doPurchaseCancel rather than doCancelPurchase but shares the success and error
        // callbacks, so the view cannot tell from the callback which of the two requests
        // completed.
        addSubscription(ApiManager.getYiiApi3().doPurchaseCancel(loginSession, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        view.onPurchaseCancelled(id, vpModel);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showCancelError(apiResult.getMessage());
                    }
                }));
    }
}
