/*
 * Fetches one product's details on an IO thread and delivers them on the main thread to the view,
 * which receives either the product body or an error message. The subscription is handed to
 * addSubscription, and destroy drops the view reference after the base cleanup.
 */
package com.torvenia.eric.marketV2.purchaseinformation.presenter;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.marketV2.purchaseinformation.contract.ProductDetailContract;
import com.torvenia.eric.model.team.response.VPResponse;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailPresenterImpl extends ProductDetailContract.ProductDetailPresenter {

    private ProductDetailContract.ProductDetailView view;

    public ProductDetailPresenterImpl(ProductDetailContract.ProductDetailView view) {
        this.view = view;
    }

    @Override
    public void loadProductDetail(String itemId) {

        addSubscription(
                ApiManager.getYiiApi3().getItemDetails(itemId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<VPResponse<ProductBean>>() {

                            @Override
                            public void onSuccess(VPResponse<ProductBean> response) {
                                // A reply without a body counts as an error, and the reply's
                                // message is passed on to the view.
                                if (response != null && response.getBody() != null) {
                                    view.showProductDetail(response.getBody());
                                } else {
                                    view.showDetailError(response.getMessage());
                                }
                            }

                            @Override
                            public void onFailure(ApiResult result) {
                                // Request or API failures use the same view callback as a reply
                                // with no body, so the view shows one error state for both.
                                view.showDetailError(result.getMessage());
                            }
                        }));
    }

    @Override
    public void destroy() {
        // Base cleanup runs before the view reference is cleared.
        super.destroy();
        view = null;
    }
}
