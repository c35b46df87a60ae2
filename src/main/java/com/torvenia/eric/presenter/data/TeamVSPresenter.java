/*
 * Fetches the TeamVS data, with no parameters, and shows it on the first tab of a ThreeTabView.
 * The request runs on the IO scheduler and reports on the main thread. A null response, null body
 * or empty body shows the empty state, and any failure shows the refresh_failed text.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.data.TeamVS;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamVSPresenter extends BasePresenter {

    private Context context;
    private ThreeTabView view;

    public TeamVSPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the view reference after the base teardown.
        this.view = null;
    }

    public void loadTeamVS() {
        addSubscription(ApiManager.getYiiApi2()
                .getTeamVS()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamVS>() {
                    @Override
                    public void onSuccess(TeamVS teamVS) {
                        if (teamVS != null && teamVS.getBody() != null && teamVS.getBody().size() > 0) {
                            // hasNext is false because one unpaged response holds everything.
                            view.showFirstTabPage(teamVS, false);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                    }
                }));
    }
}
