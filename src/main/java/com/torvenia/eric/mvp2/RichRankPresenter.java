/*
 * Loads the rich-list ranking history for one sid and hands the response body to a RichRankView,
 * or shows the server message on failure. The call runs on the IO scheduler and reports on the
 * main thread.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.bet.BetDetailRichRank;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <h1>富豪榜历史的Presenter</h1>
 */

public class RichRankPresenter extends BasePresenter {
    private RichRankView view = null;

    public RichRankPresenter(RichRankView view) {
        this.view = view;
    }

    public void loadRichRank(String sid) {
        addSubscription(ApiManager.getYiiApi().getCpRichHistoryList(buildSidParams(sid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BetDetailRichRank>() {
                    @Override
                    public void onSuccess(BetDetailRichRank richRank) {
                        // Both callbacks swallow any exception thrown from the view call,
                        // including the NullPointerException raised once destroy has set view to
                        // null.
                        try {
                            view.showRichRank(richRank.getBody());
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
     * The argument is sent under the key "sid", unlike the id-keyed gold and item rank requests.
     */
    private Map buildSidParams(String sid) {
        Map<String, String> params = new HashMap<>();
        params.put("sid", sid);
        return params;
    }
}
