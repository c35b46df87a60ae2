/*
 * Receives team pages from LeagueTeamPresenter, with a success and an error callback for first
 * load, refresh and page load.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.model.league.response.LeagueTeamBody;

public interface LeagueTeamView {


    /**
     * canLoadRemote is true only when the returned list filled the requested size.
     */
    void showTeams(LeagueTeamBody teamBody, boolean canLoadRemote);
    void showTeamsError(String errorCode);

    void showTeamsRefresh(LeagueTeamBody leagueTeamBody, boolean canLoadRemote);
    void showTeamsRefreshError(String errorCode);

    void showTeamsPage(LeagueTeamBody body, boolean canLoadRemote);
    void showTeamsPageError(String errorCode);

}
