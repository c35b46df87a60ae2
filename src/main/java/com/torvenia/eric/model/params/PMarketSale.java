package com.torvenia.eric.model.params;

/**
 * Body of a market sale; no caller fills it yet.
 */
public class PMarketSale {
}
