/*
 * Wraps one store's items as a MarketItemInfo list under body.item; body or the list may be null
 * when the reply lacks them.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

import java.util.List;

/**
 * A page of the items of one store.
 */
public class MarketStoreListInfo extends VPModel {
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
