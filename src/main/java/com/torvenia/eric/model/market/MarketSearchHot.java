/*
 * Reuses GreenSearchHistory as the element type of body, so hot words arrive in that type
 * directly.
 */
package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;
import com.vp.moes.greendao.GreenSearchHistory;

import java.util.List;

/**
 * The hot search words of the market.
 */
public class MarketSearchHot extends VPModel {
    private List<GreenSearchHistory> body;

    public List<GreenSearchHistory> getBody() {
        return body;
    }
}
