/*
 * Read-only row of the league list, keyed by a long id.
 */
package com.torvenia.eric.model.league;

/**
 * One league of the league list; status is "play", "pending" or "success".
 */
public class LeagueItem {
    private long id;
    private String logo;
    private String name;
    /**
     * Compared as a plain string; a value other than the three listed is not rejected anywhere in
     * this class.
     */
    private String status;
    private String time_info;

    public long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getTime_info() {
        return time_info;
    }
}
