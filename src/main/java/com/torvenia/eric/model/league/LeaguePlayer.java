/*
 * Read-only row of a player ranking: id, rank, player and team logos, name, and three averages.
 */
package com.torvenia.eric.model.league;

/**
 * One player of a league's player ranking.
 */
public class LeaguePlayer {
    /**
     * A long, the same type as the leader ids in the player ranking summary.
     */
    private long id;
    private int rank;
    private String logo;
    private String team_logo;
    private String name;
    /**
     * kda, gpm and xpm are doubles, so fractional averages survive; rounding for display is left
     * to the reader.
     */
    private double kda;
    private double gpm;
    private double xpm;

    public long getId() {
        return id;
    }

    public int getRank() {
        return rank;
    }

    public String getLogo() {
        return logo;
    }

    public String getTeam_logo() {
        return team_logo;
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

    public double getXpm() {
        return xpm;
    }
}
