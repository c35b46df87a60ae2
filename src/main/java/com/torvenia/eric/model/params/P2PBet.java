/*
 * A body of four strings with setters only. Fields that are never set stay null.
 */
package com.torvenia.eric.model.params;

/**
 * Body of a gold bet on one side of a match odd.
 */
public class P2PBet {
    private String user_id;
    private String match_odd_id;
    private String id;
    /**
     * The stake is a String, so the caller turns the number into text, for example 100 into "100",
     * before calling setGold.
     */
    private String gold;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setMatch_odd_id(String match_odd_id) {
        this.match_odd_id = match_odd_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
