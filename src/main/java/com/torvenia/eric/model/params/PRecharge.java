/*
 * A body of three strings with setters only. Fields that are never set stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Body of a recharge through Alipay: the user and the amount of V-coins to buy.
 */
public class PRecharge {
    private String uid;
    private String token;
    /**
     * The amount is a String, so the caller formats the number before calling setMoney.
     */
    private String money;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
