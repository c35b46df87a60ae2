package com.torvenia.eric.inventory;

import com.torvenia.eric.model.inventory.VAlipay;
import com.torvenia.eric.model.inventory.WechatPay;

/**
 * Receives loaded Alipay or WeChat payment data, or one error message shared by both channels.
 */
public interface RechargeView {

    void onAlipayLoaded(VAlipay vAlipay);
    void onWechatPayLoaded(WechatPay wPay);
    void onRechargeError(String msg);
}
