/*
 * Fetches one team's detail by team_id and shows it in a tab of a ThreeTabView. refreshTeamDetail
 * picks typeRefresh and calls loadTeamDetail, which runs the request on the IO scheduler and
 * delivers it on the main thread. The type picks which tab's show or error method is called.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.team.response.TeamIndexResponse;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamDetailPresenter extends BasePresenter {

    private Context context;
    private ThreeTabView view;

    /**
     * Tab selectors: typeRefresh maps to the first tab, typeLoadMore to the second and
     * typeLoadPrevious to the third.
     */
    private final int typeRefresh = 0;
    private final int typeLoadMore = 1;
    private final int typeLoadPrevious = 2;

    /**
     * Keeps the view and the context; the context is used only to read the refresh_failed string.
     */
    public TeamDetailPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    private void loadTeamDetail(long team_id, final int type) {
        // Added with addSubscription, so the presenter's teardown releases it before the callback
        // can reach the view.
        addSubscription(ApiManager.getYiiApi2()
                .getTeamDetail(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamIndexResponse>() {
                    @Override
                    public void onSuccess(TeamIndexResponse teamIndexResponse) {
                        // The detail comes as a single response, so hasNext is always false. A
                        // null response shows the empty state.
                        if (teamIndexResponse != null) {
                            if (type == typeRefresh) {
                                view.showFirstTabPage(teamIndexResponse, false);
                            } else if (type == typeLoadMore) {
                                view.showSecondTabPage(teamIndexResponse, false);
                            } else if (type == typeLoadPrevious) {
                                view.showThirdTabPage(teamIndexResponse, false);
                            }
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // Each type reports the refresh_failed text to its own tab's error method.
                        if (type == typeRefresh) {
                            view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (type == typeLoadMore) {
                            view.showSecondTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (type == typeLoadPrevious) {
                            view.showThirdTabError(context.getResources().getString(R.string.refresh_failed));
                        }
                    }
                }));
    }


    public void refreshTeamDetail(long team_id) {
        loadTeamDetail(team_id, typeRefresh);
    }

}
