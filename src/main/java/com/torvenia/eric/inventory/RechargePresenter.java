/*
 * Fetches recharge payment data for two channels and passes it to a RechargeView. Both loaders run
 * the request on an IO thread and call back on the main thread. A usable response goes to that
 * channel's own success callback, while every rejection or failure ends in the shared
 * onRechargeError. The view reference lives until destroy clears it.
 */
package com.torvenia.eric.inventory;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.inventory.VAlipay;
import com.torvenia.eric.model.inventory.WechatPay;
import com.torvenia.eric.model.params.PRecharge;
import com.torvenia.eric.mvp.BasePresenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargePresenter extends BasePresenter {
    private RechargeView view;
    /**
     * Read only by loadAlipayList, to fetch the localized failure text.
     */
    private Context context;

    public RechargePresenter(RechargeView view, Context context) {
        this.view = view;
        this.context = context;
    }


    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * The given params are sent unchanged. A response counts as loaded when it carries a body;
     * otherwise the response's own message is reported.
     */
    public void loadAlipayList(PRecharge prams) {
        addSubscription(ApiManager.getGlobalApi().getAlipayList(prams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VAlipay>() {
                    @Override
                    public void onSuccess(VAlipay vAlipay) {
                        if (vAlipay != null && vAlipay.getBody() != null) {
                            view.onAlipayLoaded(vAlipay);
                        } else {
                            view.onRechargeError(vAlipay.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.onRechargeError(context.getResources().getString(R.string.refresh_failed));
                    }
                }));
    }

    /**
     * Requests WeChat payment data for one recharge id using a fixed channel string. A response is
     * accepted only when its body has a prepay id, so a body without one is treated as an error.
     */
    public void loadWechatPay(long rechargeId) {
        try {
            addSubscription(ApiManager.getYiiApi().getWechatPayList("android_weixinpay", rechargeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<WechatPay>() {
                        @Override
                        public void onSuccess(WechatPay wPay) {
                            if (wPay != null && wPay.getBody() != null && wPay.getBody().getPrepayid() != null) {
                                view.onWechatPayLoaded(wPay);
                            } else {
                                view.onRechargeError(wPay.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(ApiResult error) {
                            // Unlike the Alipay path, the failure's own message is passed through
                            // instead of a localized string.
                            view.onRechargeError(error.getMessage());
                        }
                    }));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown while building or subscribing the request is reported to the
            // view as its toString text.
            view.onRechargeError(e.toString());
        }
    }

}
