/*
 * Receives the outcome of each LeagueHeroPresenter request: one success and one error callback for
 * first load, refresh and page load.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.model.league.response.LeagueHeroBody;

public interface LeagueHeroView {


    void showHeroes(LeagueHeroBody heroBody, boolean canLoadRemote);
    /**
     * errorCode receives ApiResult.getMessage().
     */
    void showHeroesError(String errorCode);

    void showHeroesRefresh(LeagueHeroBody heroBody, boolean canLoadRemote);
    void showHeroesRefreshError(String errorCode);

    void showHeroesPage(LeagueHeroBody body, boolean canLoadRemote);
    void showHeroesPageError(String errorCode);

}
