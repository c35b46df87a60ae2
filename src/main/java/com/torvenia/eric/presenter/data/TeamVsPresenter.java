/*
 * Loads head-to-head data for a team against an opponent from two endpoints, the vs data and the
 * war data. Both replies are parsed as TeamVSData and both are shown on the first tab of a
 * ThreeTabView with false as the flag. Each success handler applies the same rule: a body is shown
 * when at least one of contrast, info, radar map or summary is present, and otherwise the empty
 * state appears. A failure from either call shows the localized refresh-failed text on the first
 * tab, so the view cannot tell which request failed.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.TeamVSData;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamVsPresenter extends BasePresenter {
    private ThreeTabView view;
    private Context context;

    public TeamVsPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * The team id is passed before the opponent's id in the request.
     */
    public void loadVsData(long teamId, long opTeamId) {
        addSubscription(ApiManager.getYiiApi2().getTeamVSData(teamId, opTeamId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<TeamVSData>() {
                            @Override
                            public void onSuccess(TeamVSData response) {
                                // The data is shown if any one of the four sections is non-null. A
                                // body with all four null is treated as empty, just like a null
                                // response or a null body.
                                if(response!=null&&response.getBody()!=null&&(response.getBody().getContrast()!=null||response.getBody().getInfo()!=null
                                        ||response.getBody().getRadar_map()!=null
                                        || response.getBody().getSummary()!=null)){
                                    view.showFirstTabPage(response, false);
                                }
                                else
                                {
                                    view.showEmpty();

                                }


                            }

                            @Override
                            public void onFailure(ApiResult errBundle) {
                                view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                            }
                        })
        );
    }

    /**
     * Handled the same way as loadVsData but calls getTeamVSWar instead. Both results land on the
     * first tab, so if both requests run, the reply that arrives later is the last one passed to
     * showFirstTabPage.
     */
    public void loadWarData(long teamId, long opTeamId) {
        addSubscription(ApiManager.getYiiApi2().getTeamVSWar(teamId, opTeamId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<TeamVSData>() {
                            @Override
                            public void onSuccess(TeamVSData response) {
                                // Uses the same four-section rule as loadVsData, on the war reply.
                                if(response!=null&&response.getBody()!=null&&(response.getBody().getContrast()!=null||response.getBody().getInfo()!=null
                                        ||response.getBody().getRadar_map()!=null
                                        || response.getBody().getSummary()!=null)){
                                    view.showFirstTabPage(response, false);
                                }
                                else
                                {
                                    view.showEmpty();

                                }


                            }

                            @Override
                            public void onFailure(ApiResult errBundle) {
                                view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                            }
                        })
        );
    }
}
