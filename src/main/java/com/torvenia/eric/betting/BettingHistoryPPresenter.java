/*
 * Loads pages of BettingHistoryP data for a view, with one method for the first load and one for
 * further pages. Each builds a one-entry page map, hits getBetHistoryPList on the io scheduler and
 * delivers on the Android main thread. Each derives hasMore by the same rule. Only the receiving
 * view callbacks differ between the two methods. The nested view interface lists those callbacks,
 * and destroy releases the view.
 */
package com.torvenia.eric.betting;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.bet.BettingHistoryP;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BettingHistoryPPresenter extends BasePresenter {

    private BettingHistoryPView view;

    public BettingHistoryPPresenter(BettingHistoryPView view) {
        this.view = view;
    }

    /**
     * First page load: data and hasMore go to showHistory, and failures go to showError.
     */
    public void loadPHistory(int page) {
        Map<String, String> param = buildPageParams(page);
        addSubscription(ApiManager.getYiiApi().getBetHistoryPList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BettingHistoryP>() {
                    @Override
                    public void onSuccess(BettingHistoryP result) {
                        BettingHistoryP.BodyEntity body = result.getBody();
                        // hasMore turns false on a null body, a null or empty item list, or
                        // getCurrent_page() at or past getPage(). With current page 1 and
                        // getPage() 3 it is true; with 3 and 3 it is false.
                        boolean hasMore = !(body == null || body.getItem() == null || body.getItem().size() == 0
                                || body.getCurrent_page() >= body.getPage());
                        view.showHistory(body, hasMore);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * Further page load: same endpoint and hasMore rule, with results routed to showMoreHistory
     * and failures to showMoreError.
     */
    public void loadMorePHistory(int page) {
        Map<String, String> param = buildPageParams(page);
        addSubscription(ApiManager.getYiiApi().getBetHistoryPList(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BettingHistoryP>() {
                    @Override
                    public void onSuccess(BettingHistoryP result) {
                        BettingHistoryP.BodyEntity body = result.getBody();
                        boolean hasMore = !(body == null || body.getItem() == null || body.getItem().size() == 0
                                || body.getCurrent_page() >= body.getPage());
                        view.showMoreHistory(body, hasMore);
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        view.showMoreError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * Wraps the page number as a string under the current_page key. No bounds check is done, so
     * zero or negative values pass through unchanged.
     */
    private Map<String, String> buildPageParams(int page) {
        Map<String, String> param = new HashMap<>();
        param.put("current_page", String.valueOf(page));
        return param;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the view once the base class has torn down.
        view = null;
    }

    /**
     * Callbacks for the first load and for later pages, each with its own error hook.
     */
    public interface BettingHistoryPView {

        void showHistory(BettingHistoryP.BodyEntity body, boolean hasMore);

        void showError(String msg);

        void showMoreHistory(BettingHistoryP.BodyEntity body, boolean hasMore);

        void showMoreError(String msg);
    }

}
