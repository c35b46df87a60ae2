/*
 * Declares the view callbacks and presenter calls for editing an existing listing. The presenter
 * loads the current data, then submits the new price, limits and trade password, and reports back
 * through the view.
 */
package com.torvenia.eric.marketV2.singlesale.presenter;

import com.torvenia.eric.marketV2.bean.ProductChangebean;
import com.torvenia.eric.mvp.BasePresenter;

/**
 * 修改单个出售
 */
public interface ChangeSellContract {

    interface ChangeSellView{
        void showChangeInfo(ProductChangebean changebean);//填入修改的物品数据
        void onChangeSuccess();//成功上传进行修改
        void showError(String s);
        /**
         * Used for a rejected trade password, kept apart from showError.
         */
        void onPasswordError();
    }

    abstract class ChangeSellPresenter extends BasePresenter{
        public abstract void loadChangeInfo(String productID);
        public abstract void submitChange(String productID, String price, String maxNum,String inventory,boolean isSellAll,String password);
    }

}
