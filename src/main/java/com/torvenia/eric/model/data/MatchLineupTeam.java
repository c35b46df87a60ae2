/*
 * Holds two strings for one team, the name and a logo url, each null until its setter runs, with
 * no other logic.
 */
package com.torvenia.eric.model.data;

/**
 * Name and logo url of one team above its picks and bans.
 */
public class MatchLineupTeam {

    private String teamName;
    private String teamUrl;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamUrl() {
        return teamUrl;
    }

    public void setTeamUrl(String teamUrl) {
        this.teamUrl = teamUrl;
    }
}
