/*
 * Receives league lists from LeagueListPresenter for first load, refresh and page load, each with
 * its own error callback.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.model.league.LeagueItem;

import java.util.List;

public interface LeagueListView {

    /**
     * leagues may be null when the response held no list; canLoadRemote is then false.
     */
    void showLeagues(List<LeagueItem> leagues, boolean canLoadRemote);
    void showLeaguesError(String errorCode);


    void showLeaguesRefresh(List<LeagueItem> leagues, boolean canLoadRemote);
    void showLeaguesRefreshError(String errorCode);


    void showLeaguesPage(List<LeagueItem> leagues, boolean canLoadRemote);
    void showLeaguesPageError(String errorCode);

}
