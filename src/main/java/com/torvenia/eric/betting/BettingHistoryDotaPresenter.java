/*
 * Loads pages of BettingHistoryDOTA2 data for a view, with separate entry points for the first
 * load and for fetching further pages. Both build the same single-key page map, call the same
 * endpoint on the io scheduler and observe on the Android main thread. Both compute a hasMore flag
 * the same way. They differ only in which view callbacks receive the data and the error. The view
 * contract is nested in the presenter and released in destroy.
 */
package com.torvenia.eric.betting;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.bet.BettingHistoryDOTA2;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BettingHistoryDotaPresenter extends BasePresenter {

    private BettingHistoryDotaView view;

    public BettingHistoryDotaPresenter(BettingHistoryDotaView view) {
        this.view = view;
    }

    /**
     * Initial load: the body and hasMore go to showHistory, and a failure message goes to
     * showError.
     */
    public void loadDotaHistory(int page) {
        Map<String, String> param = buildPageParams(page);
        addSubscription(ApiManager.getYiiApi().getBetHistoryDOTA2List(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BettingHistoryDOTA2>() {
                    @Override
                    public void onSuccess(BettingHistoryDOTA2 result) {
                        BettingHistoryDOTA2.BodyEntity body = result.getBody();
                        // hasMore is false when the body or its item list is missing or empty, or
                        // when getCurrent_page() has reached getPage(). For example, current page
                        // 2 with getPage() 5 gives true, while 5 and 5 give false.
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
     * Paging load: same request and hasMore rule, but results and errors go to the showMore
     * callbacks so the view can tell them apart from the initial load.
     */
    public void loadMoreDotaHistory(int page) {
        Map<String, String> param = buildPageParams(page);
        addSubscription(ApiManager.getYiiApi().getBetHistoryDOTA2List(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<BettingHistoryDOTA2>() {
                    @Override
                    public void onSuccess(BettingHistoryDOTA2 result) {
                        BettingHistoryDOTA2.BodyEntity body = result.getBody();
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
     * Sends the page number as a string under current_page. The value is not range-checked, so 0
     * or a negative page goes to the server as given.
     */
    private Map<String, String> buildPageParams(int page) {
        Map<String, String> param = new HashMap<>();
        param.put("current_page", String.valueOf(page));
        return param;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the view after base teardown.
        view = null;
    }


    /**
     * Contract for the history screen; the first-load and paging callback pairs mirror the
     * presenter's two load methods.
     */
    public interface BettingHistoryDotaView {

        void showHistory(BettingHistoryDOTA2.BodyEntity body, boolean hasMore);

        void showError(String msg);

        void showMoreHistory(BettingHistoryDOTA2.BodyEntity body, boolean hasMore);

        void showMoreError(String msg);
    }

}
