/*
 * Loads the item ranking history for one item id and hands the response body to an ItemRankView,
 * or shows the server message on failure. The call runs on the IO scheduler and reports on the
 * main thread.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.bet.BetDetailItemRank;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>物品排行历史的Presenter</h1>
 */

public class ItemRankPresenter extends BasePresenter {
    private ItemRankView view = null;

    public ItemRankPresenter(ItemRankView view) {
        this.view = view;
    }

    public void loadItemRank(String iid) {
        addSubscription(ApiManager.getYiiApi().getCpItemHistoryList(buildIdParams(iid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BetDetailItemRank>() {
                    @Override
                    public void onSuccess(BetDetailItemRank itemRank) {
                        // Both callbacks swallow any exception thrown from the view call,
                        // including the NullPointerException raised once destroy has set view to
                        // null.
                        try {
                            view.showItemRank(itemRank.getBody());
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onFailure(ApiResult result) {
                        try {
                            view.showError(result.getMessage());
                        } catch (Exception ignored) {

                        }
                    }
                }));
    }

    /**
     * Only clears the view. The base destroy is not called, so the request stays registered and
     * its callbacks fall back on the try blocks above.
     */
    @Override
    public void destroy() {
        view = null;
    }

    /**
     * The iid argument is sent under the key "id", as the only entry.
     */
    private Map buildIdParams(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return params;
    }
}
