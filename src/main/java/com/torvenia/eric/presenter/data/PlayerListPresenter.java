/*
 * Loads the global player list with offset paging, 30 per request, and shows it on a ThreeTabView
 * tab chosen by mode. refresh, loadMore and loadPrevious all take the offset from the caller, and
 * their only difference is the tab: first, second and third. The size of the list decides both the
 * empty state and the flag passed to the view. A failure shows the localized refresh-failed text
 * on the matching tab.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.PlayerList;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerListPresenter extends BasePresenter {
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    private final int MODE_LOAD_PREVIOUS = 2;

    private ThreeTabView view;
    private Context context;

    public PlayerListPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    private void loadPlayers(int offset, final int mode) {
        // Limit and offset are sent as strings in a query map. For offset 60 the map holds limit
        // "30" and offset "60".
        Map<String, String> queries = new HashMap<>();
        queries.put("limit", String.valueOf(30));
        queries.put("offset", String.valueOf(offset));
        addSubscription(ApiManager.getYiiApi2().getPlayers(queries)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<PlayerList>() {
                            @Override
                            public void onSuccess(PlayerList response) {
                                // The response, its body and its list are read directly. A list of
                                // size zero shows the empty state and skips the tab routing.
                                if (response.getBody().getList().size() <= 0) {
                                    view.showEmpty();
                                    return;
                                }
                                // isEnd is true only when a full page of 30 arrives; a reply with
                                // 12 players gives false.
                                boolean isEnd = response.getBody().getList().size() < 30 ? false : true;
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
     * Each entry point passes the offset through unchanged, so the caller keeps track of where the
     * next page starts.
     */
    public void refresh(int offset) {
        loadPlayers(offset, MODE_REFRESH);
    }

    public void loadMore(int offset) {
        loadPlayers(offset, MODE_LOAD_MORE);
    }

    public void loadPrevious(int offset) {
        loadPlayers(offset, MODE_LOAD_PREVIOUS);
    }
}
