/*
 * Declares the contract between the purchase-listing screen and its presenter. The view gets a
 * first page, later pages, an error message for either, or an empty state. The presenter loads
 * page one or a chosen page for an item id.
 */
package com.torvenia.eric.marketV2.prodetails.presenter;

import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.mvp.BasePresenter;

public interface ProductBuyContract {
    interface ProductBuyView {
        /**
         * isMorePage tells the list whether load-more should stay available after this page.
         */
        void showFirstPage(ProductTypeBean productTypeBean , boolean isMorePage);
        void showFirstPageError(String msg);
        void showNextPage(ProductTypeBean productTypeBean , boolean isMorePage);
        void showNextPageError(String msg);
        void showEmpty();
    }

    abstract class ProductBuyPresenter extends BasePresenter{
        public abstract void loadFirstPage(String mItemId);
        public abstract void loadPage(String mItemId , int pageIndex);
    }
}
