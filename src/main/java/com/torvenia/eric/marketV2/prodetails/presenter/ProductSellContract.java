/*
 * Declares the contract between the sale-listing screen and its presenter. The view gets a first
 * page, later pages, an error message for either, or an empty state. The presenter loads page one
 * or a chosen page for an item id.
 */
package com.torvenia.eric.marketV2.prodetails.presenter;

import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.mvp.BasePresenter;

public interface ProductSellContract {
    interface ProductSellView {
        void showFirstPage(ProductTypeBean productTypeBean, boolean isMorePage);

        void showFirstPageError(String msg);

        /**
         * isMorePage tells the list whether load-more should stay available after this appended
         * page.
         */
        void showNextPage(ProductTypeBean productTypeBean, boolean isMorePage);

        void showNextPageError(String msg);

        void showEmpty();
    }

    abstract class ProductSellPresenter extends BasePresenter {
        public abstract void loadFirstPage(String mItemId);

        public abstract void loadPage(String mItemId, int pageIndex);
    }
}
