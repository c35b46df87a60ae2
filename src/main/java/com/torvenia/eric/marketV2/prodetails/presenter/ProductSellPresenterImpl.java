/*
 * Fetches one item's sale listings page by page and passes each outcome to the view given at
 * construction. It calls the same endpoint as the buy presenter, and only the type parameter
 * differs. Both load methods share buildParams, run on the IO scheduler and deliver on the Android
 * main thread, and each subscription goes through addSubscription. destroy releases the view after
 * the base cleanup.
 */
package com.torvenia.eric.marketV2.prodetails.presenter;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.model.team.response.VPResponse;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductSellPresenterImpl extends ProductSellContract.ProductSellPresenter {
    private ProductSellContract.ProductSellView view;

    public ProductSellPresenterImpl(ProductSellContract.ProductSellView view) {
        this.view = view;
    }

    /**
     * Always requests page 1. A non-empty item list goes to showFirstPage; a null response, null
     * body, null list or empty list goes to showEmpty.
     */
    @Override
    public void loadFirstPage(String mItemId) {
        addSubscription(ApiManager.getYiiApi3().getProductDetailsSellPurchase(buildParams(mItemId ,1 ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<ProductTypeBean>>() {
                    @Override
                    public void onSuccess(VPResponse<ProductTypeBean> response) {
                        // 15 mirrors page_size. A 15-item page sets isMorePage true and a 9-item
                        // page sets it false, so a final page of exactly 15 still offers one more
                        // load.
                        if (response != null && response.getBody() != null && response.getBody().getItems() != null && response.getBody().getItems().size() > 0){
                            // a full page means more pages may follow
                            view.showFirstPage(response.getBody() , response.getBody().getItems().size() >= 15);
                        }else{
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showFirstPageError(result.getMessage());
                    }
                }));
    }

    /**
     * Handles the response the same way as loadFirstPage but uses the caller's page index and the
     * next-page callbacks. An empty later page goes to showEmpty.
     */
    @Override
    public void loadPage(String mItemId , int pageIndex) {
        addSubscription(ApiManager.getYiiApi3().getProductDetailsSellPurchase(buildParams(mItemId ,pageIndex ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<ProductTypeBean>>() {
                    @Override
                    public void onSuccess(VPResponse<ProductTypeBean> response) {
                        if (response != null && response.getBody() != null && response.getBody().getItems() != null && response.getBody().getItems().size() > 0){
                            // a full page means more pages may follow
                            view.showNextPage(response.getBody() , response.getBody().getItems().size() >= 15);
                        }else{
                            view.showEmpty();
                        }
                    }
                    @Override
                    public void onFailure(ApiResult result) {
                        // Only the message text reaches the view; the ApiResult itself is dropped.
                        view.showNextPageError(result.getMessage());
                    }
                }));
    }

    /**
     * For item "7" and page 3 the raw map holds item_id=7, page=3, page_size=15 and type=sell.
     * page_size must stay in step with the 15 threshold in the callbacks.
     */
    private Map buildParams(String mItemId ,int pageIndex){
        Map params = new HashMap();
        params.put("item_id" , mItemId);
        params.put("page", String.valueOf(pageIndex));
        params.put("page_size", String.valueOf(15));
        params.put("type" , "sell");
        return params ;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Set to null after super.destroy() so that teardown of the base subscriptions comes
        // first.
        view = null ;
    }
}
