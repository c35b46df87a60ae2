/*
 * Loads a team's hero groups 30 per page for a ThreeTabView. refreshTeamHeroGroup and
 * loadPreviousTeamHeroGroup take the page from the caller and differ only in the type, which
 * routes the result to the first or the third tab. Requests run on the IO scheduler, deliver on
 * the main thread and are registered with addSubscription.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.team.response.TeamHeroGroup;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamHeroGroupPresenter extends BasePresenter {

    private Context context;
    private ThreeTabView view;

    private final int typeRefresh = 0;
    private final int typeLoadMore = 1;
    private final int typeLoadPrevious = 2;

    public TeamHeroGroupPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the view after the base teardown, so the presenter keeps no reference to it.
        this.view = null;
    }

    /**
     * page is passed straight through. No page counter is kept here, so the caller must track it.
     */
    private void loadTeamHeroGroup(int page, long team_id, final int type) {
        addSubscription(ApiManager.getYiiApi2()
                .getTeamHeroGroup(team_id, page, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamHeroGroup>() {
                    @Override
                    public void onSuccess(TeamHeroGroup teamHeroGroup) {
                        // A null response, a null body or an empty body all show the empty state,
                        // not an error.
                        if (teamHeroGroup != null && teamHeroGroup.getBody() != null && teamHeroGroup.getBody().size() > 0) {
                            // The 30 matches the page size requested above: 30 groups give hasNext
                            // true, 12 give false.
                            boolean hasNext = teamHeroGroup.getBody().size() >= 30;
                            if (type == typeRefresh) {
                                view.showFirstTabPage(teamHeroGroup, hasNext);
                            } else if (type == typeLoadMore) {
                                view.showSecondTabPage(teamHeroGroup, hasNext);
                            } else if (type == typeLoadPrevious) {
                                view.showThirdTabPage(teamHeroGroup, hasNext);
                            }
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // Failures are reported only for typeRefresh and typeLoadPrevious. A
                        // failure of any other type leaves the view unchanged.
                        if (type == typeRefresh) {
                            view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (type == typeLoadPrevious) {
                            view.showThirdTabError(context.getResources().getString(R.string.refresh_failed));
                        }
                    }
                }));
    }


    public void refreshTeamHeroGroup(int page, long team_id) {
        loadTeamHeroGroup(page, team_id, typeRefresh);
    }

    public void loadPreviousTeamHeroGroup(int page, long team_id) {
        loadTeamHeroGroup(page, team_id, typeLoadPrevious);
    }

}
