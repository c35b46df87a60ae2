/*
 * Contract for a paged product list: the presenter loads the first page or a later page, and the
 * view replaces or appends rows, or shows an error or empty state.
 */
package com.torvenia.eric.marketV2.purchaseinformation.contract;

import com.torvenia.eric.marketV2.bean.ProductTypeBean;
import com.torvenia.eric.mvp.BasePresenter;

public interface PurchaseContract{
    /**
     *  目录列表的View
     */
    interface ProductListView{
        /**
         * The boolean says whether a full page came back, which the view uses to decide whether
         * more pages may exist.
         */
        void showProductTypes(ProductTypeBean result, boolean need);
        void showError(String error);
        void appendProductTypes(ProductTypeBean result, boolean need);
        void appendError(String error);
        void showEmpty();
    }


    /**
     *  目录列表的Presenter
     */
    abstract class ProductListPresenter extends BasePresenter {
        public abstract void loadProductTypes(String itemId);
        public abstract void loadProductTypesPage(String itemId, int pager);
    }
}
