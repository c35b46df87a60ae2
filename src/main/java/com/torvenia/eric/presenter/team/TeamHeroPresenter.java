/*
 * Loads a team's hero list 30 per page and hands each response to a TeamHeroView on the main
 * thread. The first-load and load-more methods send the same request and differ only in their
 * success callback; both report failures through showTeamHeroError. Requests are registered with
 * addSubscription, and destroy drops the view after the superclass teardown.
 */
package com.torvenia.eric.presenter.team;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.team.response.TeamHeroBody;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamHeroPresenter extends BasePresenter {

    private TeamHeroView view;

    public TeamHeroPresenter(TeamHeroView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * 加载球队英雄
     */
    public void loadTeamHero(long teamId, int page) {
        // The page size is fixed at 30. No hasMore flag is worked out here, so the view must judge
        // from the returned body whether more pages exist.
        addSubscription(ApiManager.getYiiApi2().getTeamHero(teamId, page, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamHeroBody>() {
                    @Override
                    public void onSuccess(TeamHeroBody teamHeroBody) {
                        view.showTeamHero(teamHeroBody);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showTeamHeroError(errBundle.getMessage());
                    }
                }));
    }

    /**
     * 加载更多球队英雄
     */
    public void loadMoreTeamHero(long teamId, int page) {
        // This is the same request as loadTeamHero, with the caller supplying the next page. Its
        // failures share the same error callback.
        addSubscription(ApiManager.getYiiApi2().getTeamHero(teamId, page, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamHeroBody>() {
                    @Override
                    public void onSuccess(TeamHeroBody teamHeroBody) {
                        view.showMoreTeamHero(teamHeroBody);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showTeamHeroError(errBundle.getMessage());
                    }
                }));
    }

}
