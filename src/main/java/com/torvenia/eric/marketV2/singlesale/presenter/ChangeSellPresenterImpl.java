/*
 * Implements listing editing with Rx requests that run on the io scheduler, are observed on the
 * main thread, and are passed to addSubscription. loadChangeInfo sends the fetched
 * ProductChangebean to the view. submitChange builds a form map and posts it. On success it stores
 * the password under "MarketTradePassword"; when the server reports a wrong password it clears
 * that entry.
 */
package com.torvenia.eric.marketV2.singlesale.presenter;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.app.AppApplication;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.marketV2.bean.ProductChangebean;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeSellPresenterImpl extends ChangeSellContract.ChangeSellPresenter{

    private ChangeSellContract.ChangeSellView view;

    public ChangeSellPresenterImpl(ChangeSellContract.ChangeSellView view) {
        this.view = view;
    }

    @Override
    public void submitChange(String product_id, String price, String max_num, String inventory, boolean isSellAll, final String password) {
        addSubscription(ApiManager.getYiiApi3().doChangeSell(buildChangeParams(product_id, price, max_num, inventory, isSellAll, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel model) {
                        // Storing the password here is what lets
                        // SingleSellPresenterImpl.submitSale read it later, since that method
                        // takes no password argument.
                        PreferenceUtils.setPrefString(AppApplication.getAppContext(), "MarketTradePassword", password);
                        view.onChangeSuccess();
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        // A wrong password is detected only when the result is flagged isSuccess
                        // and its message contains the password-error text. In that case the
                        // cached password is blanked, so later sales send an empty one. Any other
                        // failure just shows the message.
                        if(result.isSuccess() && result.getMessage().contains("交易密码错误")){
                            PreferenceUtils.setPrefString(AppApplication.getAppContext(), "MarketTradePassword", "");
                            view.onPasswordError();
                        }else{
                            view.showError(result.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void loadChangeInfo(String product_id) {
        addSubscription(ApiManager.getYiiApi3().getChangeSellInfo(product_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<ProductChangebean>>() {
                    @Override
                    public void onSuccess(VPResponse<ProductChangebean> model) {
                        // A response with no body is shown as an error using its message.
                        if(model != null && model.getBody() != null){
                            view.showChangeInfo(model.getBody());
                        }else{
                            view.showError(model.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showError(result.getMessage());
                    }
                }));
    }

    /**
     * product_id, price, inventory and password are always sent; max_num is sent only when
     * isSellAll is true. For example, isSellAll false with mMaxNum "5" sends four keys and drops
     * the 5.
     */
    private Map buildChangeParams(String mProductID, String mPrice, String mMaxNum,String mInventory,boolean isSellAll,String password){
        Map map = new HashMap<>();
        map.put("product_id", mProductID);
        map.put("price", mPrice);
        map.put("inventory", mInventory);
        map.put("password", password);
        if(isSellAll){//上传max_num
            map.put("max_num", mMaxNum);
        }
        return map;
    }
}
