/*
 * Receives player pages from LeaguePlayerPresenter: success and error callbacks for first load,
 * refresh and page load.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.model.league.response.LeaguePlayerBody;

public interface LeaguePlayerView {


    /**
     * canLoadRemote is true only when the returned list held at least the requested page size.
     */
    void showPlayers(LeaguePlayerBody playerBody, boolean canLoadRemote);
    /**
     * errorCode carries the message from ApiResult.
     */
    void showPlayersError(String errorCode);

    void showPlayersRefresh(LeaguePlayerBody playerBody, boolean canLoadRemote);
    void showPlayersRefreshError(String errorCode);

    void showPlayersPage(LeaguePlayerBody body, boolean canLoadRemote);
    void showPlayersPageError(String errorCode);

}
