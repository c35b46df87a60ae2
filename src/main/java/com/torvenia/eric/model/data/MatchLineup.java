/*
 * Holds a hero logo string, an integer order and the is_pick flag, each with plain accessors.
 */
package com.torvenia.eric.model.data;

public class MatchLineup {

    private String hero_logo;
    private int order;
    private boolean is_pick;

    public boolean isIs_pick() {
        return is_pick;
    }

    public void setIs_pick(boolean is_pick) {
        this.is_pick = is_pick;
    }

    public String getHero_logo() {
        return hero_logo;
    }

    public void setHero_logo(String hero_logo) {
        this.hero_logo = hero_logo;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * A second reader of is_pick that returns the same field as isIs_pick; JavaBean introspection
     * pairs isIs_pick, not this method, with setIs_pick.
     */
    public boolean is_pick() {
        return is_pick;
    }

}
