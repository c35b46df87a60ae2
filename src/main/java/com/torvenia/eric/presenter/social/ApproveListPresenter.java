/*
 * Loads an approve list page by page from YiiApi7 and feeds each page to an ApproveListView, along
 * with a flag telling whether another page may follow. Initial load, refresh and load-more send
 * the same request with a caller-given page number and a page size of 20. They differ only in
 * which view callbacks receive the result. Requests run on the RxJava IO scheduler, results arrive
 * on the Android main thread, and each subscription goes to the inherited addSubscription. The
 * caller tracks the page number; the presenter holds only the view, which destroy clears.
 */
package com.torvenia.eric.presenter.social;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.social.Follower;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApproveListPresenter extends BasePresenter {
    /**
     * The hasMore argument is true only when the returned page held at least 20 entries.
     */
    public interface ApproveListView{
        void onApprovesLoaded(Follower follower, boolean hasMore);
        void onLoadFailed(String msg);

        void onApprovesRefreshed(Follower follower, boolean hasMore);
        void onRefreshFailed(String msg);

        void onMoreApprovesLoaded(Follower follower, boolean hasMore);
        void onLoadMoreFailed(String msg);
    }

    private ApproveListView view;

    public ApproveListPresenter(ApproveListView view) {
        this.view = view;
    }

    /**
     * Base cleanup first, then the view reference is dropped.
     */
    @Override
    public void destroy() {
        super.destroy();
        view=null;
    }

    /**
     * Load approves initialily.
     *
     * @param pageNum
     *          page number.
     */
    public void loadApproves(int pageNum) {
        // The page size is fixed at 20 and must match the threshold in the hasMore test below.
        addSubscription(ApiManager.getYiiApi7().getApproveList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Follower>() {
                    @Override
                    public void onSuccess(Follower follower) {
                        // hasMore needs a non-null body, a non-null list and at least 20 items: 20
                        // items gives true, 7 gives false, a missing body gives false. A last page
                        // of exactly 20 also gives true, so the next request may come back empty.
                        view.onApprovesLoaded(follower,
                                follower.getBody() != null
                                        && follower.getBody().getList() != null
                                        && follower.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Refresh aprove list.
     *
     * @param pageNum
     *          page number.
     */
    public void refreshApproves(int pageNum) {
        // Same request as loadApproves; the result goes to the refresh callbacks.
        addSubscription(ApiManager.getYiiApi7().getApproveList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Follower>() {
                    @Override
                    public void onSuccess(Follower follower) {
                        view.onApprovesRefreshed(follower,
                                follower.getBody() != null
                                        && follower.getBody().getList() != null
                                        && follower.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onRefreshFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Load more approve list.
     *
     * @param pageNum
     *          page number.
     */
    public void loadMoreApproves(int pageNum) {
        // Same request again, used for the next page; results go to the load-more callbacks.
        addSubscription(ApiManager.getYiiApi7().getApproveList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Follower>() {
                    @Override
                    public void onSuccess(Follower follower) {
                        view.onMoreApprovesLoaded(follower,
                                follower.getBody() != null
                                        && follower.getBody().getList() != null
                                        && follower.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onLoadMoreFailed(errBundle.getMessage());
                    }
                })
        );
    }

}
