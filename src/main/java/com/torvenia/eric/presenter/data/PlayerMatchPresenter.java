/*
 * Loads a player's matches 30 at a time from an offset the caller gives, and shows them on a
 * ThreeTabView tab chosen by mode. refresh sends results to the first tab and loadPrevious to the
 * third. No public method uses the second-tab mode. The size of the matches list decides the empty
 * state and the flag, and a failure shows the localized refresh-failed text on the tab for the
 * mode.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.PlayerMatchEntity;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerMatchPresenter extends BasePresenter {
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    private final int MODE_LOAD_PREVIOUS = 2;

    private ThreeTabView view;
    private Context context;

    public PlayerMatchPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    private void loadPlayerMatches(long playerId, int offset, final int mode) {
        // The arguments are the player id, the offset and the page size 30, which is also the
        // threshold in the end check below.
        addSubscription(ApiManager.getYiiApi2().getPlayerMatch(playerId, offset, 30)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<PlayerMatchEntity>() {
                            @Override
                            public void onSuccess(PlayerMatchEntity response) {
                                // An empty matches list shows the empty state and returns before
                                // any tab is chosen.
                                if (response.getBody().getMatches().size() <= 0) {
                                    view.showEmpty();
                                    return;
                                }
                                // isEnd is true only at 30 or more matches: a reply of 30 gives
                                // true, and a reply of 7 gives false.
                                boolean isEnd = response.getBody().getMatches().size() < 30 ? false : true;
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
     * refresh also takes an offset, so a refresh does not have to start from 0.
     */
    public void refresh(long playerId, int offset) {
        loadPlayerMatches(playerId, offset, MODE_REFRESH);
    }

    public void loadPrevious(long playerId, int offset) {
        loadPlayerMatches(playerId, offset, MODE_LOAD_PREVIOUS);
    }
}
