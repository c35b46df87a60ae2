/*
 * Loads the schedule for a date one page at a time, 20 per page, and routes it to a ThreeTabView
 * tab chosen by mode. The body carries a history and a list of items. countMatches adds up the
 * matches across the list's items, and that total sets the flag passed to the view. refresh,
 * loadMore and loadPrevious send results to the first, second and third tab. A failure shows the
 * localized refresh-failed text on that same tab.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.ScheduleHomeIndex;
import com.torvenia.eric.model.data.ScheduleHomeItem;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleHomePresenter extends BasePresenter {
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    private final int MODE_LOAD_PREVIOUS = 2;

    private ThreeTabView view;
    private Context context;

    public ScheduleHomePresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    private void loadSchedules(String date, int page, final int mode) {
        // The arguments are the date string, the page number and the page size 20, which the end
        // check compares against.
        addSubscription(ApiManager.getYiiApi2().getScheduleList(date, page, 20)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<ScheduleHomeIndex>() {
                            @Override
                            public void onSuccess(ScheduleHomeIndex response) {
                                // Because && binds tighter than ||, the empty state needs both the
                                // history and the list to be null. A null list with non-null
                                // history falls through and counts as zero matches.
                                if (response == null || response.getBody() == null || response.getBody().getHistory() == null && response.getBody().getList() == null) {
                                    view.showEmpty();
                                    return;
                                }
                                // A null list makes isEnd false without calling countMatches.
                                // Otherwise isEnd is true only when the total reaches 20: items
                                // holding 5, 9 and 6 matches add up to 20 and give true.
                                boolean isEnd = (response.getBody().getList() == null || countMatches(response.getBody().getList()) < 20) ? false : true;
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

    /**
     * All three entry points pass date and page through unchanged and differ only in the
     * destination tab.
     */
    public void refresh(String date, int page) {
        loadSchedules(date, page, MODE_REFRESH);
    }

    public void loadMore(String date, int page) {
        loadSchedules(date, page, MODE_LOAD_MORE);
    }

    public void loadPrevious(String date, int page) {
        loadSchedules(date, page, MODE_LOAD_PREVIOUS);
    }

    /**
     * Counts one for every match in every item. Each item's getMatches() must be non-null, and an
     * empty list gives 0.
     */
    public int countMatches(List<ScheduleHomeItem> items) {
        int count = 0;
        for (ScheduleHomeItem item : items) {
            for (ScheduleHomeItem.MatchesBean match : item.getMatches()) {
                count++;
            }
        }
        return count;
    }
}
