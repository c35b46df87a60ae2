/*
 * Carries only the bet id, which stays null unless setId is called.
 */
package com.torvenia.eric.model.params;

/**
 * Body of a bet cancellation: the id of the bet to cancel.
 */
public class P2BetCancel {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
