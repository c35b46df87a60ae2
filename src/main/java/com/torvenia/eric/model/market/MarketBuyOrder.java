package com.torvenia.eric.model.market;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to the generation of a market order.
 */
public class MarketBuyOrder extends VPModel {
}
