/*
 * Fetches a league's player entries page by page and forwards each result, or the failure message,
 * to a LeaguePlayerView. loadPlayers and refreshPlayers both request page 0 and differ only in the
 * callbacks they reach, while loadPlayersPage asks for a caller-chosen page. Each request runs on
 * the io scheduler, delivers on the Android main thread, and is handed to addSubscription from
 * BasePresenter.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.league.LeaguePlayer;
import com.torvenia.eric.model.league.response.LeaguePlayerBody;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeaguePlayerPresenter extends BasePresenter {

    /**
     * Assigned once in the constructor and set to null in destroy.
     */
    private LeaguePlayerView view;

    public LeaguePlayerPresenter(LeaguePlayerView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs after the base teardown, leaving the presenter without a view reference.
        view = null;
    }

    /**
     * 加载第一页数据
     */
    public void loadPlayers(long leagueId,final int size) {
        // The first page is always requested with 0 here; size is final because the anonymous
        // subscriber compares against it.
        addSubscription(ApiManager.getYiiApi2().getLeaguePlayers(leagueId, 0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeaguePlayerBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeaguePlayerBody> response) {
                        List<LeaguePlayer> list = response.getBody().getList();
                        // The whole body goes to the view, and the flag says whether the page was
                        // full. With size 15, a list of 15 gives true and 14 gives false, as does
                        // a null list.
                        view.showPlayers(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showPlayersError(e.getMessage());
                    }
                }));
    }

    /**
     * 刷新，重新加载第一页数据
     */
    public void refreshPlayers(long leagueId,final int size) {
        // Identical request to loadPlayers; the separate callbacks let the view replace rather
        // than initialise its content.
        addSubscription(ApiManager.getYiiApi2().getLeaguePlayers(leagueId, 0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeaguePlayerBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeaguePlayerBody> response) {
                        List<LeaguePlayer> list = response.getBody().getList();
                        view.showPlayersRefresh(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showPlayersRefreshError(e.getMessage());
                    }
                }));
    }

    /**
     * 分页加载数据
     */
    public void loadPlayersPage(long leagueId,int p,final int size){
        // p is passed unchanged where the first-page calls pass 0.
        addSubscription(ApiManager.getYiiApi2().getLeaguePlayers(leagueId, p, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeaguePlayerBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeaguePlayerBody> response) {
                        List<LeaguePlayer> list = response.getBody().getList();
                        // A full page keeps further page loads possible; a shorter or null list
                        // ends them.
                        view.showPlayersPage(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showPlayersPageError(e.getMessage());
                    }
                }));
    }
}
