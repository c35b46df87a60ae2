/*
 * Wraps a list of MarketItemInfo under body.item; body or the list may be null when the reply
 * lacks them.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of the market's purchase requests.
 */
public class MarketPurchaseInfo extends VPModel {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private List<MarketItemInfo> item;

        public List<MarketItemInfo> getItem() {
            return item;
        }
    }
}
