package com.torvenia.eric.model.params;

/**
 * Body of the payment of a market order; no caller fills it yet.
 */
public class PMarketPayment {
}
