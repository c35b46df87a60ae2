/*
 * Loads a league's team entries in pages and reports each result, or the failure message, to a
 * LeagueTeamView. The three entry points share one request shape: the first load and the refresh
 * both ask for page 0, and the page load takes the page from the caller. Each response is observed
 * on the Android main thread after the request runs on the io scheduler, and every subscription
 * goes to addSubscription from BasePresenter.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.league.LeagueTeam;
import com.torvenia.eric.model.league.response.LeagueTeamBody;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueTeamPresenter extends BasePresenter {

    /**
     * The only path from the callbacks to the screen; nulled in destroy.
     */
    private LeagueTeamView view;

    public LeagueTeamPresenter(LeagueTeamView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * 加载第一页数据
     */
    public void loadTeams(long leagueId,final int size) {
        // Page 0 is requested; size must be final since the subscriber reads it once the response
        // arrives.
        addSubscription(ApiManager.getYiiApi2().getLeagueTeams(leagueId, 0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeagueTeamBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeagueTeamBody> response) {
                        List<LeagueTeam> list = response.getBody().getList();
                        // The flag is set only for a full page. With size 20, a list of 20 gives
                        // true, while 5 items or a null list gives false.
                        view.showTeams(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showTeamsError(e.getMessage());
                    }
                }));
    }


    /**
     * 刷新，重新加载第一页数据
     */
    public void refreshTeams(long leagueId,final int size) {
        // Sends the same request as loadTeams but reports through the refresh callbacks.
        addSubscription(ApiManager.getYiiApi2().getLeagueTeams(leagueId, 0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeagueTeamBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeagueTeamBody> response) {
                        List<LeagueTeam> list = response.getBody().getList();
                        view.showTeamsRefresh(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showTeamsRefreshError(e.getMessage());
                    }
                }));
    }


    /**
     * 分页加载数据
     */
    public void loadTeamsPage(long leagueId,int p,final int size){
        // p goes through unchanged where the first-page calls pass 0.
        addSubscription(ApiManager.getYiiApi2().getLeagueTeams(leagueId, p, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeagueTeamBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeagueTeamBody> response) {
                        List<LeagueTeam> list = response.getBody().getList();
                        // The same full-page rule tells the view whether yet another page may be
                        // requested.
                        view.showTeamsPage(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showTeamsPageError(e.getMessage());
                    }
                }));
    }
}
