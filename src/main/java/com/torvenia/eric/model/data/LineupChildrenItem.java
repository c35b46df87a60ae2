/*
 * Holds a single logo string behind a plain getter and setter; it stays null until set.
 */
package com.torvenia.eric.model.data;

/**
 * One learned ability of a player in a match lineup.
 */
public class LineupChildrenItem {

    private String logo;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
