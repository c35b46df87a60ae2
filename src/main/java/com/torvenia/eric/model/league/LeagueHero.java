/*
 * Read-only row of a hero ranking: rank and identity, pick and ban counts, plus bp and win_rate as
 * fractional values.
 */
package com.torvenia.eric.model.league;

/**
 * One hero of a league's hero ranking.
 */
public class LeagueHero {
    /**
     * No setters exist, so these fields are filled only by reflection; unset numbers stay 0 and
     * strings null.
     */
    private int rank;
    private String logo;
    private String name;
    private double bp;
    private int pick;
    private int ban;
    private double win_rate;

    public int getRank() {
        return rank;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public double getBp() {
        return bp;
    }

    public int getPick() {
        return pick;
    }

    public int getBan() {
        return ban;
    }

    public double getWin_rate() {
        return win_rate;
    }
}
