/*
 * Loads a user's accessory inventory history in pages and reports to the nested AccessoryView. The
 * user id is fixed at construction, and each call supplies the page index and page size.
 * loadAccessories feeds the first-page callbacks and loadMoreAccessories feeds the append
 * callbacks; both use the same request and has-more rule. destroy cancels pending requests before
 * clearing the view.
 */
package com.torvenia.eric.presenter.accessory;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.accessory.AccessoryBody;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>饰品库存历史的Presenter</h1>
 */

public class AccessoryPresenter extends BasePresenter {
    private AccessoryView view = null;
    private final String userId;

    public AccessoryPresenter(String userId, AccessoryView view) {
        this.view = view;
        this.userId = userId;
    }

    public void loadAccessories(int index, int pageSize) {
        addSubscription(ApiManager.getYiiApi().getInvenrotyHist(index, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<AccessoryBody>>() {
                    @Override
                    public void onSuccess(VPResponse<AccessoryBody> response) {
                        AccessoryBody body = response.getBody();
                        // hasMore is true whenever the page returned at least one item, whatever
                        // pageSize is. A page of 3 items with pageSize 20 still reports true, and
                        // only an empty or missing list reports false, so paging stops after the
                        // first empty page.
                        boolean hasMore = body != null && body.getList() != null && body.getList().size() != 0;
                        view.showAccessories(body, hasMore);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showError(result.getMessage());
                    }
                }));
    }

    /**
     * Differs from loadAccessories only in its callbacks: success goes to showMoreAccessories and
     * failure to showLoadMoreError, so the view can append instead of replace.
     */
    public void loadMoreAccessories(int index, int pageSize) {
        addSubscription(ApiManager.getYiiApi().getInvenrotyHist(index, pageSize, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<AccessoryBody>>() {
                    @Override
                    public void onSuccess(VPResponse<AccessoryBody> response) {
                        AccessoryBody body = response.getBody();
                        boolean hasMore = body != null && body.getList() != null && body.getList().size() != 0;
                        view.showMoreAccessories(body, hasMore);
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        view.showLoadMoreError(result.getMessage());
                    }
                }));
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * Implemented by the screen that owns this presenter. Either success callback may receive a
     * null body, and in that case hasMore is false.
     */
    public interface AccessoryView {
        void showAccessories(AccessoryBody body, boolean hasMore);
        void showError(String msg);
        void showMoreAccessories(AccessoryBody body, boolean hasMore);
        void showLoadMoreError(String msg);
    }
}
