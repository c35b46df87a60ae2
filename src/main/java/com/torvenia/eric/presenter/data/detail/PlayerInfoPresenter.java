/*
 * Fetches one player's info by player_id and shows it on the first tab of a ThreeTabView, without
 * paging. The request runs on the IO scheduler and its result is delivered on the main thread. A
 * null response shows the empty state, and any failure shows the refresh_failed string on the
 * first tab.
 */
package com.torvenia.eric.presenter.data.detail;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.data.PlayerInfo;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerInfoPresenter extends BasePresenter {

    /**
     * Used only to read the refresh_failed string.
     */
    private Context context;
    private ThreeTabView view;

    public PlayerInfoPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void loadPlayerInfo(long player_id) {
        // Added with addSubscription, so the presenter's teardown releases it before the callback
        // can reach the view.
        addSubscription(ApiManager.getYiiApi2()
                .getPlayerInfo(player_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<PlayerInfo>() {
                    @Override
                    public void onSuccess(PlayerInfo playerInfo) {
                        if (playerInfo != null) {
                            // hasNext is false because a player's info comes as one response.
                            view.showFirstTabPage(playerInfo, false);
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
