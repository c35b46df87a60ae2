/*
 * Declares the view callbacks and presenter calls for putting one owned item on sale: first load
 * its details, then submit price, limits and the sell-all choice. Load failures go to
 * showItemError, separate from submit errors.
 */
package com.torvenia.eric.marketV2.singlesale.presenter;

import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.mvp.BasePresenter;

public interface SingleSellContract {

    interface SingleSellView{
        void showItem(ProductBean itemData);
        void onSaleSuccess();
        void showItemError(String s);
        void showError(String s);
        void onPasswordError();
    }

    abstract class SingleSellPresenter extends BasePresenter{
        public abstract void loadItem(String user_item_id);
        public abstract void submitSale(String user_item_id,String price, String maxNum,String inventory, boolean isSaleAll);
    }

}
