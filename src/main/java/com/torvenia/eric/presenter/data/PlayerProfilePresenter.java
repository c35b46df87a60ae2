/*
 * Loads a single player's profile and shows it on a ThreeTabView tab chosen by mode, always
 * passing false as the flag. Only refresh is public, so results go to the first tab or the first
 * tab's error. No method here reaches the load-more or load-previous branches. A null response
 * shows the empty state, and any non-null response is shown, whatever its body holds.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.PlayerProfileEntity;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerProfilePresenter extends BasePresenter {
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    private final int MODE_LOAD_PREVIOUS = 2;

    private ThreeTabView view;
    private Context context;

    public PlayerProfilePresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    private void loadPlayerProfile(long playerId, final int mode) {
        // The request takes only the player id, with no offset or page size.
        addSubscription(ApiManager.getYiiApi2().getPlayerProfile(playerId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<PlayerProfileEntity>() {
                            @Override
                            public void onSuccess(PlayerProfileEntity response) {
                                // The body is not checked, so a response whose body is null is
                                // still passed to the view.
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

                            // The failure's own details are not used; each tab error shows the
                            // localized refresh-failed string.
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

    public void refresh(long playerId) {
        loadPlayerProfile(playerId, MODE_REFRESH);
    }

}
