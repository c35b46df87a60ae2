package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to the check of the trade password.
 */
public class MarketBuyTradeCheck extends VPModel {
}
