/*
 * Read-only row of a team ranking, shaped like a player row but without a team logo and with
 * win_rate in place of xpm.
 */
package com.torvenia.eric.model.league;

/**
 * One team of a league's team ranking.
 */
public class LeagueTeam {
    private long id;
    private int rank;
    private String logo;
    private String name;
    private double kda;
    private double gpm;
    /**
     * A double that the class stores as received, with no scaling or conversion.
     */
    private double win_rate;

    public long getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public double getKda() {
        return kda;
    }

    public double getGpm() {
        return gpm;
    }

    public double getWin_rate() {
        return win_rate;
    }
}
