/*
 * One error callback serves both the first load and the load-more.
 */
package com.torvenia.eric.presenter.team;

import com.torvenia.eric.model.team.response.TeamHeroBody;

public interface TeamHeroView {

    void showTeamHero(TeamHeroBody teamHeroBody);

    void showTeamHeroError(String errMsg);

    void showMoreTeamHero(TeamHeroBody teamHeroBody);
}
