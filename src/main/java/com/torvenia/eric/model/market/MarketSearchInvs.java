/*
 * Same shape as the store and purchase lists: one body holding a MarketItemInfo list under item,
 * which may be null or empty.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of market items found by a search or shown on the market home.
 */
public class MarketSearchInvs extends VPModel {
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
