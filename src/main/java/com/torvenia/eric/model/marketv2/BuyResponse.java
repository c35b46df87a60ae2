/*
 * Holds the outcome of a market purchase in a single flag, read through isSuccess.
 */
package com.torvenia.eric.model.marketv2;

import com.torvenia.eric.model.VPModel;

/**
 * Answer to a purchase in the market; success tells whether the purchase went through.
 */
public class BuyResponse extends VPModel {
    /**
     * Defaults to false, so a reply that leaves the flag out reads as a failed purchase.
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
