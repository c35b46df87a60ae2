/*
 * Loads a follower list page by page from YiiApi7 and passes each page, with a hasMore flag, to a
 * FollowerView. Initial load, load-more and refresh send the same request with the caller's page
 * number and a page size of 20. They differ only in the callbacks they use. Requests run on the
 * RxJava IO scheduler, results arrive on the Android main thread, and the subscriptions go to the
 * inherited addSubscription. The presenter holds only the view, which destroy clears; the caller
 * tracks the page number.
 */
package com.torvenia.eric.presenter.social;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.social.Follower;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FollowerPresenter extends BasePresenter {
    /**
     * hasMore is true only when the returned page held at least 20 entries.
     */
    public interface FollowerView{
        void onFollowersLoaded(Follower follower, boolean hasMore);
        void onLoadFailed(String msg);

        void onMoreFollowersLoaded(Follower follower, boolean hasMore);
        void onMoreLoadFailed(String msg);

        void onFollowersRefreshed(Follower follower, boolean hasMore);
        void onRefreshFailed(String msg);
    }

    private FollowerView view;

    public FollowerPresenter(FollowerView view) {
        this.view = view;
    }

    /**
     * Base cleanup first, then the view reference is dropped.
     */
    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * Load followers initialily.
     *
     * @param pageNum
     *          page number.
     */
    public void loadFollowers(int pageNum) {
        // The page size of 20 here must stay in step with the threshold of 20 used for hasMore.
        addSubscription(ApiManager.getYiiApi7()
                .getFollowList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Follower>() {
                    @Override
                    public void onSuccess(Follower follower) {
                        // A non-null body and list with 20 or more items gives true; 12 items, or
                        // a missing body or list, gives false. A final page of exactly 20 still
                        // gives true, so one more request may return nothing.
                        view.onFollowersLoaded(follower, follower.getBody() != null
                                && follower.getBody().getList() != null
                                && follower.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // Only the initial load logs its failure before passing the message on.
                        Logger.d("TAG", "getFollowList : " + errBundle.getMessage());
                        view.onLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Load more followers.
     *
     * @param pageNum
     *          page number.
     */
    public void loadMoreFollowers(int pageNum) {
        // Same request as loadFollowers; the page goes to the load-more callbacks.
        addSubscription(ApiManager.getYiiApi7()
                .getFollowList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Follower>() {
                    @Override
                    public void onSuccess(Follower follower) {
                        view.onMoreFollowersLoaded(follower, follower.getBody() != null
                                && follower.getBody().getList() != null
                                && follower.getBody().getList().size() >= 20);
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        view.onMoreLoadFailed(errBundle.getMessage());
                    }
                })
        );
    }

    /**
     * Refresh followers.
     * @param pageNum
     *          page number.
     */
    public void refreshFollowers(int pageNum) {
        // Same request again; the page goes to the refresh callbacks.
        addSubscription(ApiManager.getYiiApi7()
                .getFollowList(pageNum, 20)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Follower>() {
                    @Override
                    public void onSuccess(Follower follower) {
                        view.onFollowersRefreshed(follower, follower.getBody() != null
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

}
