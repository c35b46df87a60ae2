/*
 * Loads a team's schedule 20 per page for a ThreeTabView and decides whether more exists by
 * counting matches rather than list entries. refreshTeamScheduleList forwards the caller's page
 * with typeRefresh. loadTeamScheduleList runs the request on the IO scheduler, delivers it on the
 * main thread, and routes the result or error to the tab the type selects.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.data.ScheduleIndex;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamScheduleListPresenter extends BasePresenter {

    private Context context;
    private ThreeTabView view;

    private final int typeRefresh = 0;
    private final int typeLoadMore = 1;
    private final int typeLoadPrevious = 2;

    public TeamScheduleListPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the view after the base teardown.
        this.view = null;
    }

    /**
     * The caller supplies page; no page state is kept here.
     */
    private void loadTeamScheduleList(long team_id, int page, final int type) {
        addSubscription(ApiManager.getYiiApi2()
                .getTeamScheduleList(team_id, page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ScheduleIndex>() {
                    @Override
                    public void onSuccess(ScheduleIndex teamSchedule) {
                        // A null response, null body, null list or empty list shows the empty
                        // state.
                        if (teamSchedule != null && teamSchedule.getBody() != null && teamSchedule.getBody().getList() != null && teamSchedule.getBody().getList().size() > 0) {
                            // Each entry holds a list of matches, so the page counts as full when
                            // the match total reaches 20. Three entries with 8, 7 and 5 matches
                            // give 20 and hasNext true, although the list has only 3 entries.
                            boolean hasNext = countMatches(teamSchedule.getBody().getList()) >= 20;
                            if (type == typeRefresh) {
                                view.showFirstTabPage(teamSchedule, hasNext);
                            } else if (type == typeLoadMore) {
                                view.showSecondTabPage(teamSchedule, hasNext);
                            } else if (type == typeLoadPrevious) {
                                view.showThirdTabPage(teamSchedule, hasNext);
                            }
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // Each type sends refresh_failed to its own tab's error method.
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


    public void refreshTeamScheduleList(long team_id, int page) {
        loadTeamScheduleList(team_id, page, typeRefresh);
    }

    // Total number of matches over all list entries
    public int countMatches(List<ScheduleIndex.BodyBean.ListBean> list) {
        // Walks every entry's matches and counts them one by one; an empty list returns 0.
        int count = 0;
        for (ScheduleIndex.BodyBean.ListBean listBean : list) {
            for (ScheduleIndex.BodyBean.ListBean.MatchesBean match : listBean.getMatches()) {
                count++;
            }
        }
        return count;
    }
}
