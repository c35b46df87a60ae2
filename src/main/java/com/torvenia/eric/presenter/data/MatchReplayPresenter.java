/*
 * Loads replays for a match in pages of 15 using offset paging, with an optional type filter, and
 * routes them to a ThreeTabView tab by mode. The query is built as a map so that type can be left
 * out entirely. refresh always starts at offset 0 and fills the first tab. loadMore takes the
 * caller's offset and delivers to the third tab. Any non-null response is shown even if it holds
 * no items, and only a null response shows the empty state.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.MatchReplayEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchReplayPresenter extends BasePresenter {
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    private final int MODE_LOAD_PREVIOUS = 2;

    private ThreeTabView view;
    private Context context;

    public MatchReplayPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    private void loadReplays(long matchId, String type, int offset, final int mode) {
        // The values are boxed Objects: match_id is a Long, and limit and offset are Integers. The
        // whole map is passed to getMatchReplay.
        Map<String, Object> queries = new HashMap<>();
        queries.put("match_id", matchId);
        // A null type leaves the key out of the map entirely, instead of putting a null value
        // under it.
        if (type != null) {
            queries.put("type", type);
        }
        // The page size is fixed at 15, so the caller moves offset forward by 15 each time:
        // offsets 0, 15 and 30 ask for the first three pages.
        queries.put("limit", 15);
        queries.put("offset", offset);
        addSubscription(ApiManager.getYiiApi2().getMatchReplay(queries)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<MatchReplayEntity>() {
                            @Override
                            public void onSuccess(MatchReplayEntity response) {
                                // The body and list are never inspected here, so the flag passed
                                // to the view is always false for replays.
                                if (response != null) {
                                    if (mode == MODE_REFRESH) {
                                        view.showFirstTabPage(response, false);
                                    } else if (mode == MODE_LOAD_MORE) {
                                        view.showSecondTabPage(response, false);
                                    } else if (mode == MODE_LOAD_PREVIOUS) {
                                        view.showThirdTabPage(response, false);
                                    }
                                } else {
                                    view.showEmpty();
                                }
                            }

                            @Override
                            public void onFailure(ApiResult errBundle) {
                                // Logs the failure's string form before routing the error to the
                                // tab for the mode.
                                Logger.d("TAG", "errBundle    " + errBundle.toString());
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

    public void refresh(long matchId, String type) {
        loadReplays(matchId, type, 0, MODE_REFRESH);
    }

    /**
     * This passes MODE_LOAD_PREVIOUS, so its results reach showThirdTabPage or showThirdTabError.
     */
    public void loadMore(long matchId, String type, int offset) {
        loadReplays(matchId, type, offset, MODE_LOAD_PREVIOUS);
    }
}
