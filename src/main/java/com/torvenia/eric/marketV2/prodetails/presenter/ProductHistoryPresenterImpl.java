/*
 * Loads all records for one item in a single unpaged request and reports the result to the view
 * given at construction. The request runs on the IO scheduler and the result arrives on the
 * Android main thread. The subscription is registered with the base presenter through
 * addSubscription, and destroy releases the view after the base cleanup.
 */
package com.torvenia.eric.marketV2.prodetails.presenter;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.marketV2.bean.ProductHistoryBean;
import com.torvenia.eric.model.team.response.VPResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductHistoryPresenterImpl extends ProductHistoryContract.ProductHistoryPresenter{
    private ProductHistoryContract.ProductHistoryView view;

    public ProductHistoryPresenterImpl(ProductHistoryContract.ProductHistoryView view) {
        this.view = view;
    }

    @Override
    public void loadFirstPage(String mItemId) {
        addSubscription(ApiManager.getYiiApi3().getProductDetailsRecordPurchase(buildParams(mItemId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<List<ProductHistoryBean>>>() {
                    @Override
                    public void onSuccess(VPResponse<List<ProductHistoryBean>> response) {
                        // There is no paging here, so any non-empty list is shown with isMorePage
                        // false. A null response, null body or empty list goes to showEmpty.
                        if (response !=null && response.getBody() != null && response.getBody().size() > 0) {
                            view.showFirstPage(response.getBody() , false);
                        }else{
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        // Failures go to the first-page error callback because this screen has
                        // only one page.
                        view.showFirstPageError(result.getMessage());
                    }
                }));
    }

    /**
     * Sends only item_id and type=all. It has no page or page_size fields, so the request carries
     * no paging.
     */
    private Map buildParams(String mItemId){
        Map params = new HashMap();
        params.put("item_id" , mItemId);
        params.put("type" , "all");
        return params ;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after super.destroy() so that the presenter stops holding the screen.
        view = null ;
    }
}
