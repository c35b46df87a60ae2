/*
 * Receives the LeagueInfo body, or the failure message, from LeagueInfoPresenter.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.model.league.LeagueInfo;

public interface LeagueInfoView {

    void showLeagueInfo(LeagueInfo.BodyEntity body);
    void showLeagueInfoError(String errorCode);

}
