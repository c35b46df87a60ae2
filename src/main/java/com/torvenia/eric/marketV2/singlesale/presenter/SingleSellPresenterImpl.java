/*
 * Implements selling a single item. loadItem fetches ProductBean details and submitSale posts the
 * sale form, both as Rx requests on the io scheduler observed on the main thread. The password is
 * not passed in; it is read from "MarketTradePassword", which ChangeSellPresenterImpl stores after
 * a successful change.
 */
package com.torvenia.eric.marketV2.singlesale.presenter;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.marketV2.bean.ProductBean;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleSellPresenterImpl extends SingleSellContract.SingleSellPresenter{

    private SingleSellContract.SingleSellView view;

    public SingleSellPresenterImpl(SingleSellContract.SingleSellView view) {
        this.view = view;
    }

    @Override
    public void submitSale(String user_item_id, String price, String maxNum, String inventory, boolean isSaleAll) {
        // If no password is stored, or it was cleared after a wrong-password reply, an empty
        // string is sent.
        String password = PreferenceUtils.getPrefString(AppApplication.getAppContext(), "MarketTradePassword", "");
        addSubscription(ApiManager.getYiiApi3().doSingleSell(buildSaleParams(user_item_id, password, price, maxNum, inventory, isSaleAll))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        view.onSaleSuccess();
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        // Unlike the change flow, a wrong-password reply here only notifies the
                        // view and leaves the cached password unchanged.
                        if(result.isSuccess() && result.getMessage().contains("交易密码错误")){
                            view.onPasswordError();
                        }else{
                            view.showError(result.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void loadItem(String user_item_id) {
        addSubscription(ApiManager.getYiiApi3().getItemDetails(user_item_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<ProductBean>>() {
                    @Override
                    public void onSuccess(VPResponse<ProductBean> response) {
                        // A missing body goes to showItemError, keeping load problems apart from
                        // the submit errors that showError displays.
                        if(response.getBody() != null){
                            view.showItem(response.getBody());
                        }else{
                            view.showItemError(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showItemError(result.getMessage());
                    }
                }));
    }

    /**
     * item_id, price, an empty description, inventory and password are always sent; max_num is
     * sent only when isSaleAll is true. The item key is item_id here, where the change form uses
     * product_id.
     */
    private Map buildSaleParams(String user_item_id, String password,String price, String maxNum, String inventory, boolean isSaleAll){
        Map map = new HashMap();
        map.put("item_id", user_item_id);
        map.put("price", price);
        map.put("description", "");
        if(isSaleAll){//上传max_num
            map.put("max_num", maxNum);
        }
        map.put("inventory", inventory);
        map.put("password", password);
        return map;
    }
}
