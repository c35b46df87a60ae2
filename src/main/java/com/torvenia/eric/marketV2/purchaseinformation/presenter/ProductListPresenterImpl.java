/*
 * Loads a product's list entries fifteen per page from one endpoint; the first-page and later-page
 * requests differ only in the page number and in which view callbacks receive the result. Each
 * request runs on an IO thread, is observed on the main thread, and its subscription goes to
 * addSubscription. A page that comes back full is reported with need true, which the view takes as
 * a sign that another page may follow, and empty replies go to showEmpty in both cases.
 */
package com.torvenia.eric.marketV2.purchaseinformation.presenter;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.marketV2.purchaseinformation.contract.PurchaseContract;
import com.torvenia.eric.model.team.response.VPResponse;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取商品详情信息的 Presenter 实现
 */
public class ProductListPresenterImpl extends PurchaseContract.ProductListPresenter {

    private PurchaseContract.ProductListView view;

    public ProductListPresenterImpl(PurchaseContract.ProductListView view) {
        this.view = view;
    }

    @Override
    public void loadProductTypes(String itemId) {
        addSubscription(
                ApiManager.getYiiApi3().getProductDetailsSellPurchase(buildParams(itemId, 1))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<VPResponse<ProductTypeBean>>() {

                            @Override
                            public void onSuccess(VPResponse<ProductTypeBean> response) {
                                // A null response, null body, null list or zero items are all
                                // treated as empty rather than as errors.
                                if (response != null && response.getBody() != null &&
                                        response.getBody().getItems() != null && response.getBody().getItems().size() > 0) {

                                    // need is true when the page holds at least 15 items, matching
                                    // page_size; for example 15 items gives true and 9 gives
                                    // false.
                                    view.showProductTypes(response.getBody(), response.getBody().getItems().size() >= 15);
                                } else {
                                    view.showEmpty();
                                }
                            }

                            @Override
                            public void onFailure(ApiResult result) {
                                view.showError(result.getMessage());
                            }
                        }));
    }

    @Override
    public void loadProductTypesPage(String itemId, int pager) {
        addSubscription(
                ApiManager.getYiiApi3().getProductDetailsSellPurchase(buildParams(itemId, pager))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<VPResponse<ProductTypeBean>>() {

                            @Override
                            public void onSuccess(VPResponse<ProductTypeBean> response) {
                                if (response != null && response.getBody() != null &&
                                        response.getBody().getItems() != null && response.getBody().getItems().size() > 0) {

                                    // Same full-page rule as the first page; a later page with no
                                    // items calls showEmpty instead of appending nothing.
                                    view.appendProductTypes(response.getBody(), response.getBody().getItems().size() >= 15);
                                } else {
                                    view.showEmpty();
                                }
                            }

                            @Override
                            public void onFailure(ApiResult result) {
                                // Failures on later pages go to appendError, so rows already shown
                                // stay in place.
                                view.appendError(result.getMessage());
                            }
                        }));
    }

    /**
     * 组装获取商品详情的参数
     */
    private Map buildParams(String itemId, int pager) {
        Map<String, String> params = new HashMap<>();
        params.put("item_id", itemId);
        params.put("page", String.valueOf(pager));
        // Must stay equal to the 15 used in the full-page checks, or need would be reported
        // wrongly.
        params.put("page_size", String.valueOf(15));
        return params;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }
}
