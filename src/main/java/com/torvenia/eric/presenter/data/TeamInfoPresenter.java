/*
 * Fetches a team's info by team_id once and shows it on the first tab of a ThreeTabView, without
 * paging. The request runs on the IO scheduler and its result arrives on the main thread. A null
 * response shows the empty state, and any failure shows refresh_failed on the first tab.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.data.TeamInfo;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamInfoPresenter extends BasePresenter {

    private Context context;
    private ThreeTabView view;

    public TeamInfoPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadTeamInfo(long team_id) {
        // Added with addSubscription, so the presenter's teardown releases it before the callback
        // can reach the view.
        addSubscription(ApiManager.getYiiApi2()
                .getTeamInfo(team_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamInfo>() {
                    @Override
                    public void onSuccess(TeamInfo teamInfo) {
                        if (teamInfo != null) {
                            // hasNext is false because the info is a single, unpaged response.
                            view.showFirstTabPage(teamInfo, false);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showFirstTabError((context.getResources().getString(R.string.refresh_failed)));
                    }
                }));
    }
}
