/*
 * Fetches a league's hero entries page by page from the remote API and passes each result, or the
 * failure message, to a LeagueHeroView. The three public methods send the same request and differ
 * only in the page argument and in which pair of view callbacks they reach, so the view can tell a
 * first load, a refresh and an appended page apart. Each request runs on the RxJava io scheduler
 * and reports back on the Android main thread. Its subscription is handed to addSubscription from
 * BasePresenter.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.league.LeagueHero;
import com.torvenia.eric.model.league.response.LeagueHeroBody;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueHeroPresenter extends BasePresenter {

    /**
     * Set in the constructor and nulled by destroy; every callback in this class reaches the
     * screen through it.
     */
    private LeagueHeroView view;

    public LeagueHeroPresenter(LeagueHeroView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Nulled after super.destroy() so the presenter holds no reference to the view once it is
        // torn down.
        view = null;
    }

    /**
     * 加载第一页数据
     */
    public void loadHeroes(long leagueId,final int size) {
        // The page argument is fixed at 0, the same request refreshHeroes sends; size is final
        // because the anonymous subscriber reads it after this method returns.
        addSubscription(ApiManager.getYiiApi2().getLeagueHeroes(leagueId, 0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeagueHeroBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeagueHeroBody> response) {
                        List<LeagueHero> list = response.getBody().getList();
                        // The flag is true only when the page came back full. With size 20, a list
                        // of 20 gives true, while 13 items or a null list gives false.
                        view.showHeroes(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showHeroesError(e.getMessage());
                    }
                }));
    }


    /**
     * 刷新，重新加载第一页数据
     */
    public void refreshHeroes(long leagueId,final int size) {
        // Same request as loadHeroes; only the view callbacks differ, so the view can replace its
        // data instead of filling it for the first time.
        addSubscription(ApiManager.getYiiApi2().getLeagueHeroes(leagueId, 0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeagueHeroBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeagueHeroBody> response) {
                        List<LeagueHero> list = response.getBody().getList();
                        view.showHeroesRefresh(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showHeroesRefreshError(e.getMessage());
                    }
                }));
    }


    /**
     * 分页加载数据
     */
    public void loadHeroesPage(long leagueId,int p,final int size){
        // p is passed through unchanged in the position that the first-page calls fill with 0.
        addSubscription(ApiManager.getYiiApi2().getLeagueHeroes(leagueId, p, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<LeagueHeroBody>>() {
                    @Override
                    public void onSuccess(VPResponse<LeagueHeroBody> response) {
                        List<LeagueHero> list = response.getBody().getList();
                        // The same full-page test decides whether the view may ask for another
                        // page after this one.
                        view.showHeroesPage(response.getBody(), list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showHeroesPageError(e.getMessage());
                    }
                }));
    }
}
