/*
 * Loads a team rank list into a ThreeTabView. The three tab callback pairs carry different load
 * kinds: refreshTeamRank goes to the first tab, loadTeamRank to the second and loadMoreTeamRank to
 * the third. Both loadTeamRank and refreshTeamRank request page 0, while the load-more call passes
 * the caller's page. Each success sets hasMore when the returned list is at least as long as the
 * requested size. destroy drops the view after the superclass teardown.
 */
package com.torvenia.eric.presenter.team;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.team.response.TeamRankResponse;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;

import java.util.List;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TeamRankPresenter extends BasePresenter {

    /**
     * Refresh results reach the first-tab methods, initial loads reach the second-tab methods and
     * load-more results reach the third-tab methods.
     */
    private ThreeTabView view;

    public TeamRankPresenter(ThreeTabView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * 加载排名
     */
    public void loadTeamRank(final int size) {

        // Page 0 is requested here, with size as the page length.
        addSubscription(ApiManager.getYiiApi2().getTeamRankList(0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamRankResponse>() {
                    @Override
                    public void onSuccess(TeamRankResponse body) {
                        // The response is read as body.getBody().getList() with no null checks, so
                        // this code needs both to be present.
                        List<TeamRankResponse.BodyBean.ListBean> list = body.getBody().getList();
                        // A full page counts as "more". For example, size 20 with 20 rows gives
                        // true, while 7 rows give false.
                        view.showSecondTabPage(body, list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showSecondTabError(errBundle.getMessage());
                    }
                }));
    }

    /**
     * 加载更多排名
     */
    public void loadMoreTeamRank(final int page, final int size) {

        // The caller passes the page number and must advance it itself. The same size rule decides
        // hasMore.
        addSubscription(ApiManager.getYiiApi2().getTeamRankList(page, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamRankResponse>() {
                    @Override
                    public void onSuccess(TeamRankResponse body) {
                        List<TeamRankResponse.BodyBean.ListBean> list = body.getBody().getList();
                        view.showThirdTabPage(body, list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showThirdTabError(errBundle.getMessage());
                    }
                }));
    }

    /**
     * 刷新
     */
    public void refreshTeamRank(final int size) {

        // This sends the same request as loadTeamRank, page 0 with the given size, but reports to
        // the first-tab callbacks.
        addSubscription(ApiManager.getYiiApi2().getTeamRankList(0, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<TeamRankResponse>() {
                    @Override
                    public void onSuccess(TeamRankResponse body) {
                        List<TeamRankResponse.BodyBean.ListBean> list = body.getBody().getList();
                        view.showFirstTabPage(body, list.size() >= size);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.showFirstTabError(errBundle.getMessage());
                    }
                }));
    }
}
