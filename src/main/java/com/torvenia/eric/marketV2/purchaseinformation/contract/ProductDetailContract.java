/*
 * Pairs a view that shows one product or an error message with a presenter that fetches that
 * product by its item id.
 */
package com.torvenia.eric.marketV2.purchaseinformation.contract;

import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.mvp.BasePresenter;

public interface ProductDetailContract {

    interface ProductDetailView {

        void showProductDetail(ProductBean item);

        void showDetailError(String error);

    }

    abstract class ProductDetailPresenter extends BasePresenter {

        public abstract void loadProductDetail(String itemId);

    }

}
