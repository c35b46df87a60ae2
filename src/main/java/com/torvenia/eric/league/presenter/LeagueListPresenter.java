/*
 * Loads the list of leagues page by page from the remote API and passes each page, or the failure
 * message, to a LeagueListView. First load, refresh and page load send the same request and report
 * to separate view callbacks. Requests run on the io scheduler and report on the Android main
 * thread. Each subscription goes to addSubscription from BasePresenter.
 */
package com.torvenia.eric.league.presenter;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.league.LeagueItem;
import com.torvenia.eric.model.league.response.LeagueListBody;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeagueListPresenter extends BasePresenter {

    /**
     * Cleared by destroy; all callbacks below reach the screen only through this field.
     */
    private LeagueListView view;

    public LeagueListPresenter(LeagueListView view) {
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
    public void loadLeagues(final int size) {
        // No league id is needed here; page 0 is requested, and size is final so the subscriber
        // can compare against it later.
        addSubscription(ApiManager.getYiiApi2().getLeagueList(0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LeagueListBody>() {
                    @Override
                    public void onSuccess(LeagueListBody response) {
                        // The response is a LeagueListBody, not a VPResponse wrapper, so the list
                        // is read from it directly and only the list goes to the view.
                        List<LeagueItem> list = response.getList();
                        // A null list is still passed on, with the flag false. With size 10, ten
                        // items set the flag true, so the view may ask for the next page, while
                        // nine set it false.
                        view.showLeagues(list, list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showLeaguesError(e.getMessage());
                    }
                }));
    }

    /**
     * 刷新，重新加载第一页数据
     */
    public void refreshLeagues(final int size) {
        addSubscription(ApiManager.getYiiApi2().getLeagueList(0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LeagueListBody>() {
                    @Override
                    public void onSuccess(LeagueListBody response) {
                        List<LeagueItem> list = response.getList();
                        // Same full-page test as the first load; only the view callback differs.
                        view.showLeaguesRefresh(list, list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showLeaguesRefreshError(e.getMessage());
                    }
                }));
    }

    /**
     * 分页加载数据
     */
    public void loadLeaguesPage(int p,final int size){
        // p is forwarded as given in the position the first-page calls fill with 0.
        addSubscription(ApiManager.getYiiApi2().getLeagueList(p, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<LeagueListBody>() {
                    @Override
                    public void onSuccess(LeagueListBody response) {
                        List<LeagueItem> list = response.getList();
                        view.showLeaguesPage(list, list != null && list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showLeaguesPageError(e.getMessage());
                    }
                }));
    }
}
