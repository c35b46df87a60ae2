/*
 * A body of four strings with setters only. Nothing in this class reads them back, and any field
 * left unset stays null.
 */
package com.torvenia.eric.model.params;

/**
 * Body of a switch of a placed bet to another side of the same match odd.
 */
public class P2BetSwitch {
    private String type;
    /**
     * bet_odd_id and match_odd_id are separate ids; setting one never fills the other.
     */
    private String bet_odd_id;
    private String match_odd_id;
    private String id;

    public void setType(String type) {
        this.type = type;
    }

    public void setBet_odd_id(String bet_odd_id) {
        this.bet_odd_id = bet_odd_id;
    }

    public void setMatch_odd_id(String match_odd_id) {
        this.match_odd_id = match_odd_id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
