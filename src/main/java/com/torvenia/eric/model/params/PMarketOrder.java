package com.torvenia.eric.model.params;

/**
 * Body of the generation of a market order; no caller fills it yet.
 */
public class PMarketOrder {
}
