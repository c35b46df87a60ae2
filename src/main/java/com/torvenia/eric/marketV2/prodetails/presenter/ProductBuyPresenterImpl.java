/*
 * Fetches one item's purchase listings page by page and passes each outcome to the view given at
 * construction. Both load methods build the same query through buildParams and differ only in the
 * page number and the view callbacks they call. Each request runs on the IO scheduler, delivers
 * its result on the Android main thread, and is registered through addSubscription from the base
 * presenter. destroy drops the view reference after the base cleanup.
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

public class ProductBuyPresenterImpl extends ProductBuyContract.ProductBuyPresenter{
    private ProductBuyContract.ProductBuyView view;

    public ProductBuyPresenterImpl(ProductBuyContract.ProductBuyView view) {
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
                        // The 15 here matches page_size in buildParams. A page of 15 items gives
                        // isMorePage true and a page of 14 gives false, so a last page that holds
                        // exactly 15 items still reports more.
                        if (response != null && response.getBody() != null && response.getBody().getItems() != null && response.getBody().getItems().size() > 0){
                            // a full page means more pages may follow
                            view.showFirstPage(response.getBody() , response.getBody().getItems().size() >= 15 );
                        }else{
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        // The raw ApiResult message is passed on; how it is shown is left to the
                        // view.
                        view.showFirstPageError(result.getMessage());
                    }
                }));
    }

    /**
     * Handles the response the same way as loadFirstPage but uses the caller's page index and the
     * next-page callbacks. An empty later page also goes to showEmpty, not to a next-page
     * callback.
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
                        view.showNextPageError(result.getMessage());
                    }
                }));
    }

    /**
     * Builds a raw Map with string values. For item "42" and page 2 it holds item_id=42, page=2,
     * page_size=15 and type=buy. The page size and the 15 threshold in both callbacks must change
     * together.
     */
    private Map buildParams(String mItemId ,int pageIndex){
        Map params = new HashMap();
        params.put("item_id" , mItemId);
        params.put("page", String.valueOf(pageIndex));
        params.put("page_size", String.valueOf(15));
        params.put("type" , "buy");
        return params ;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after super.destroy() so that the base teardown happens first; after this the
        // presenter no longer holds the screen.
        view = null ;
    }
}
