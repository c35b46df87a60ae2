/*
 * Declares the contract for the item's record list. The presenter loads every record for an item
 * in one call, and the view shows them, an error message or an empty state.
 */
package com.torvenia.eric.marketV2.prodetails.presenter;

import com.torvenia.eric.marketV2.bean.ProductHistoryBean;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;

public interface ProductHistoryContract {
    interface ProductHistoryView {
        /**
         * isMorePage exists for symmetry with the paged screens.
         */
        void showFirstPage(List<ProductHistoryBean> productHistoryBeans , boolean isMorePage);
        void showFirstPageError(String msg);
        void showEmpty();
    }

    abstract class ProductHistoryPresenter extends BasePresenter{
        public abstract void loadFirstPage(String mItemId);
    }
}
