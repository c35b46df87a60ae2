/*
 * Lists the user's sell orders for a caller-chosen type and status, ten per page, and changes an
 * order by taking it off shelves, putting it on shelves or cancelling its verification. Each
 * request sends the session read from preferences at construction. Load, refresh and load-more
 * share one list request and differ only in the SoldProductView callbacks they reach, each with a
 * hasMore flag true only when 10 items come back. The order actions pass the caller's int id back
 * to the view untouched. Both shelf actions report through onShelfStatusChanged and
 * showShelfError, while cancelling verification has its own pair.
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

public class SoldProductPresenter extends BasePresenter {

    private SoldProductView view;
    private String loginSession;
    private String status;
    /**
     * type and status are set once and sent with every list request; the order actions ignore
     * them.
     */
    private String type;

    public SoldProductPresenter(Context context, SoldProductView view, String status, String type) {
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
     * 出售中的列表
     * @param page int 页数
     */
    public void loadSoldProducts(int page) {
        // Argument order is type, session, status, page, then page size 10, which the hasMore
        // checks repeat.
        addSubscription(ApiManager.getYiiApi3().getSoldProductList(type, loginSession, status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineSellPurchase>() {
                    // Example: a page of 10 items yields hasMore true and 9 yields false; a null
                    // body or item list yields false.
                    @Override
                    public void onSuccess(MineSellPurchase mineSoldPurchase) {
                        view.showSoldProducts(mineSoldPurchase, mineSoldPurchase.getBody() != null && mineSoldPurchase.getBody().getItems() != null && mineSoldPurchase.getBody().getItems().size() >= 10);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * 刷新出售中的列表
     * @param page int 页数
     */
    public void refreshSoldProducts(int page) {
        // Refresh sends the identical request; results go to showRefreshedSoldProducts and
        // failures to showRefreshError.
        addSubscription(ApiManager.getYiiApi3().getSoldProductList(type, loginSession, status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineSellPurchase>() {
                    @Override
                    public void onSuccess(MineSellPurchase mineSoldPurchase) {
                        view.showRefreshedSoldProducts(mineSoldPurchase, mineSoldPurchase.getBody() != null && mineSoldPurchase.getBody().getItems() != null && mineSoldPurchase.getBody().getItems().size() >= 10);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showRefreshError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * 加载更多出售中的列表
     * @param page int 页数
     */
    public void loadMoreSoldProducts(int page) {
        // The caller supplies the next page number; no paging state is kept here.
        addSubscription(ApiManager.getYiiApi3().getSoldProductList(type, loginSession, status, page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MineSellPurchase>() {
                    @Override
                    public void onSuccess(MineSellPurchase mineSoldPurchase) {
                        view.appendSoldProducts(mineSoldPurchase, mineSoldPurchase.getBody() != null && mineSoldPurchase.getBody().getItems() != null && mineSoldPurchase.getBody().getItems().size() >= 10);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showLoadMoreError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * @param orderId String 订单的id
     */
    public void takeOffShelves(int id, String orderId) {
        // Only the session and orderId are sent; id is captured for the success callback and not
        // used in the request.
        addSubscription(ApiManager.getYiiApi3().doOffShelves(loginSession, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        view.onShelfStatusChanged(id, vpModel);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showShelfError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * @param orderId String 订单的id
     */
    public void putOnShelves(int id, String orderId) {
        // Mirror of takeOffShelves using doOnShelves. Because both share onShelfStatusChanged, the
        // callback does not say which direction succeeded.
        addSubscription(ApiManager.getYiiApi3().doOnShelves(loginSession, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        view.onShelfStatusChanged(id, vpModel);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showShelfError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * 取消验证
     * @param orderId String 订单的id
     */
    public void cancelVerification(int id, String orderId) {
        // Goes to its own callbacks, onVerifyCancelled and showVerifyCancelError, keeping
        // verification results apart from shelf results.
        addSubscription(ApiManager.getYiiApi3().doCancelVerify(loginSession, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        view.onVerifyCancelled(id, vpModel);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showVerifyCancelError(apiResult.getMessage());
                    }
                }));
    }
}
