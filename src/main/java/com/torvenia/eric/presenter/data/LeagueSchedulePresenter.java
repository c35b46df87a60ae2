/*
 * Loads one page of a league's schedule, 20 entries per page, and shows it on a ThreeTabView tab
 * chosen by mode. Each list item holds matches. countMatches adds up the matches across all items,
 * and that total, not the number of items, sets the flag passed to the view. Only refresh is
 * public, so calls from outside reach only the first tab. A failure shows the localized
 * refresh-failed text on the tab for the mode.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.ScheduleIndex;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueSchedulePresenter extends BasePresenter {
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    private final int MODE_LOAD_PREVIOUS = 2;

    private ThreeTabView view;
    private Context context;

    public LeagueSchedulePresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    private void loadSchedule(long leagueId, int page, final int mode) {
        // The third argument, 20, is the page size, and the end check below compares against the
        // same 20.
        addSubscription(ApiManager.getYiiApi2().getLeagueScheduleList(leagueId, page, 20)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<ScheduleIndex>() {
                            @Override
                            public void onSuccess(ScheduleIndex response) {
                                // The checks run left to right and short-circuit, so getList() is
                                // called only once the body is known to be non-null. A list of
                                // size zero also counts as empty.
                                if (response == null || response.getBody() == null || response.getBody().getList() == null || response.getBody().getList().size() <= 0) {
                                    view.showEmpty();
                                    return;
                                }
                                // isEnd is true only when the match total reaches 20. Two items
                                // with 8 and 12 matches give 20, so isEnd is true; 8 and 11 give
                                // 19, so it is false.
                                boolean isEnd = countMatches(response.getBody().getList()) < 20 ? false : true;
                                if (mode == MODE_REFRESH) {
                                    view.showFirstTabPage(response, isEnd);
                                } else if (mode == MODE_LOAD_MORE) {
                                    view.showSecondTabPage(response, isEnd);
                                } else if (mode == MODE_LOAD_PREVIOUS) {
                                    view.showThirdTabPage(response, isEnd);
                                }
                            }

                            @Override
                            public void onFailure(ApiResult errBundle) {
                                if (mode == MODE_REFRESH) {
                                    view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                                } else if (mode == MODE_LOAD_MORE) {
                                    view.showSecondTabError(context.getResources().getString(R.string.refresh_failed));
                                } else if (mode == MODE_LOAD_PREVIOUS) {
                                    view.showThirdTabError(context.getResources().getString(R.string.refresh_failed));
                                }
                            }
                        })
        );
    }

    public void refresh(long leagueId, int page) {
        loadSchedule(leagueId, page, MODE_REFRESH);
    }

    /**
     * Adds one for every match inside every item. Each item's getMatches() must be non-null or the
     * inner loop throws. An empty list returns 0.
     */
    public int countMatches(List<ScheduleIndex.BodyBean.ListBean> items) {
        int count = 0;
        for (ScheduleIndex.BodyBean.ListBean item : items) {
            for (ScheduleIndex.BodyBean.ListBean.MatchesBean match : item.getMatches()) {
                count++;
            }
        }
        return count;
    }
}
