/*
 * Holds two presenters that feed a ThreeTabView: the outer one loads a player's heroes, and the
 * nested TeamMemberPresenter loads a team's members 30 at a time. Both capture a mode when a
 * request starts. In the main-thread callback, each sends the data, or the localized
 * refresh-failed text, to the first, second or third tab for that mode. The hero loader decides
 * the empty state and the flag from the size of the heroes list. The member loader shows any
 * non-null response and always passes false. Each one clears its view in destroy.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.PlayerHeroEntity;
import com.torvenia.eric.model.team.TeamMemberDetail;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlayerHeroPresenter extends BasePresenter {
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    private final int MODE_LOAD_PREVIOUS = 2;

    private ThreeTabView view;
    private Context context;

    public PlayerHeroPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    private void loadPlayerHero(long playerId, final int mode) {
        // getPlayerHero takes only the player id, so this request has no paging.
        addSubscription(ApiManager.getYiiApi2().getPlayerHero(playerId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<PlayerHeroEntity>() {
                            @Override
                            public void onSuccess(PlayerHeroEntity response) {
                                // A null body or heroes list is shown as the empty state.
                                if (response.getBody() == null || response.getBody().getHeroes() == null || response.getBody().getHeroes().size() <= 0) {
                                    view.showEmpty();
                                    return;
                                }
                                // isEnd is true only when 30 or more heroes arrive: 29 heroes give
                                // false, while 30 or 45 give true.
                                boolean isEnd = response.getBody().getHeroes().size() < 30 ? false : true;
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
     * Only refresh is public on the outer presenter, so its results reach only the first tab.
     */
    public void refresh(long playerId) {
        loadPlayerHero(playerId, MODE_REFRESH);
    }

    /**
     * Works apart from the outer presenter. Being static, it has its own view, context, mode
     * constants and BasePresenter subscriptions.
     */
    public static class TeamMemberPresenter extends BasePresenter {
        private final int MODE_REFRESH = 0;
        private final int MODE_LOAD_MORE = 1;
        private final int MODE_LOAD_PREVIOUS = 2;

        private ThreeTabView view;
        private Context context;

        public TeamMemberPresenter(ThreeTabView view, Context context) {
            this.view = view;
            this.context = context;
        }

        @Override
        public void destroy() {
            super.destroy();
            view = null;
        }

        /**
         * Offset and count go straight to getTeamMembers, and every public entry point passes a
         * count of 30.
         */
        private void loadMembers(long teamId, int offset, int count, final int mode) {
            addSubscription(ApiManager.getYiiApi2().getTeamMembers(teamId, offset, count)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiSubscriber<TeamMemberDetail>() {
                                @Override
                                public void onSuccess(TeamMemberDetail response) {
                                    // Only a null response counts as empty; a response with no
                                    // members is still sent to a tab.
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

        public void refresh(long teamId) {
            // refresh and loadMore both request from offset 0 and differ only in the destination
            // tab: the first for refresh, the second for loadMore.
            loadMembers(teamId, 0, 30, MODE_REFRESH);
        }

        public void loadMore(long teamId) {
            loadMembers(teamId, 0, 30, MODE_LOAD_MORE);
        }

        /**
         * This is the only entry point that takes an offset, and its results go to the third tab.
         * For example, offset 30 with a count of 30 asks the server for the next block after the
         * first 30.
         */
        public void loadPreviousPage(long teamId, int offset) {
            loadMembers(teamId, offset, 30, MODE_LOAD_PREVIOUS);
        }
    }
}
