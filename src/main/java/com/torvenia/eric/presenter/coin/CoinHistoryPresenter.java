/*
 * Fetches a user's coin transaction history page by page and pushes each result to a
 * CoinHistoryView on the main thread. The three public load methods differ only in the mode they
 * pass to requestCoinHistory. That method picks one of two endpoints by coinType and sends uid and
 * token from preferences, the page and a fixed count of 15. It then routes success or failure to
 * the view callback that matches the mode. Requests are registered through addSubscription from
 * BasePresenter, and destroy clears the view reference after the superclass teardown.
 */
package com.torvenia.eric.presenter.coin;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.mine.VCoinHistory;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoinHistoryPresenter extends BasePresenter {

    /**
     * These mode values pick which view callback gets a response. Each anonymous subscriber
     * captures the final mode parameter, so a response always goes back to the kind of request
     * that started it.
     */
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;
    private final int MODE_LOAD_PREVIOUS = 2;

    private CoinHistoryView view;
    /**
     * A value of 1 selects getPCoinHistoryList. Any other value, including the default 0, selects
     * getVCoinHistoryList.
     */
    private int coinType = 0;
    /**
     * This is used to read uid and token from preferences before each request, and to load the
     * refresh_failed text when a request fails.
     */
    private Context context;

    public CoinHistoryPresenter(CoinHistoryView view, int coinType, Context context) {
        this.view = view;
        this.coinType = coinType;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * Refresh mode sends a successful page to showRefreshedCoinHistory and a failure to
     * showRefreshError.
     */
    public void loadCoinHistory(int page) {
        requestCoinHistory(MODE_REFRESH, page);
    }

    /**
     * 加载交易记录
     */
    private void requestCoinHistory(final int mode, int page) {
        Map<String, String> paramsMap = new HashMap<>();
        // If a preference is missing it falls back to an empty string, so the request is still
        // sent, just without login values.
        paramsMap.put("uid", PreferenceUtils.getPrefString(context, "uid", ""));
        paramsMap.put("token", PreferenceUtils.getPrefString(context, "token", ""));
        paramsMap.put("page", String.valueOf(page));
        // The page size is fixed at 15, and the hasMore checks below compare against the same
        // literal, so the two must change together.
        paramsMap.put("count", String.valueOf(15));

        if (coinType == 1) { // P币记录
            // Subscribing on the io scheduler keeps the network call off the main thread.
            // Observing on the main thread lets the callbacks touch the view directly.
            addSubscription(ApiManager.getGlobalApi().getPCoinHistoryList(paramsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<VCoinHistory>() {
                        @Override
                        public void onSuccess(VCoinHistory vCoinHistory) {
                            // A null or empty body goes to showEmpty whatever the mode, so an
                            // empty load-more or previous page also reaches the empty-state
                            // callback.
                            if (vCoinHistory.getBody() != null && vCoinHistory.getBody().size() > 0) {
                                boolean hasMore;
                                // A page shorter than 15 marks the last page. For example, 9 rows
                                // give hasMore false and exactly 15 give true, so a final full
                                // page still reports more and the next request comes back empty
                                // and lands in showEmpty.
                                if (vCoinHistory.getBody().size() < 15) {
                                    hasMore = false;
                                } else {
                                    hasMore = true;
                                }
                                if (mode == MODE_REFRESH) {
                                    view.showRefreshedCoinHistory(vCoinHistory.getBody(), hasMore);
                                } else if (mode == MODE_LOAD_MORE) {
                                    view.showMoreCoinHistory(vCoinHistory.getBody(), hasMore);
                                } else if (mode == MODE_LOAD_PREVIOUS) {
                                    view.showPreviousCoinHistory(vCoinHistory.getBody(), hasMore);
                                }
                            } else {
                                view.showEmpty();
                            }
                        }

                        @Override
                        public void onFailure(ApiResult errBundle) {
                            // Every mode shows the same refresh_failed string, and the message in
                            // errBundle is not passed on.
                            if (mode == MODE_REFRESH) {
                                view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                            } else if (mode == MODE_LOAD_MORE) {
                                view.showMoreError(context.getResources().getString(R.string.refresh_failed));
                            } else if (mode == MODE_LOAD_PREVIOUS) {
                                view.showPreviousError(context.getResources().getString(R.string.refresh_failed));
                            }
                        }
                    }));
        } else {
            // This branch handles responses exactly like the getPCoinHistoryList branch above and
            // differs only in the endpoint, so any change to one must be copied to the other.
            addSubscription(ApiManager.getGlobalApi().getVCoinHistoryList(paramsMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiSubscriber<VCoinHistory>() {
                        @Override
                        public void onSuccess(VCoinHistory vCoinHistory) {
                            if (vCoinHistory.getBody() != null && vCoinHistory.getBody().size() > 0) {
                                boolean hasMore;
                                if (vCoinHistory.getBody().size() < 15) {
                                    hasMore = false;
                                } else {
                                    hasMore = true;
                                }
                                if (mode == MODE_REFRESH) {
                                    view.showRefreshedCoinHistory(vCoinHistory.getBody(), hasMore);
                                } else if (mode == MODE_LOAD_MORE) {
                                    view.showMoreCoinHistory(vCoinHistory.getBody(), hasMore);
                                } else if (mode == MODE_LOAD_PREVIOUS) {
                                    view.showPreviousCoinHistory(vCoinHistory.getBody(), hasMore);
                                }
                            } else {
                                view.showEmpty();
                            }
                        }

                        @Override
                        public void onFailure(ApiResult errBundle) {
                            if (mode == MODE_REFRESH) {
                                view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                            } else if (mode == MODE_LOAD_MORE) {
                                view.showMoreError(context.getResources().getString(R.string.refresh_failed));
                            } else if (mode == MODE_LOAD_PREVIOUS) {
                                view.showPreviousError(context.getResources().getString(R.string.refresh_failed));
                            }
                        }
                    }));
        }
    }

    /**
     * Load-more mode sends a successful page to showMoreCoinHistory and a failure to
     * showMoreError. The caller supplies the next page number.
     */
    public void loadMoreCoinHistory(int page) {
        requestCoinHistory(MODE_LOAD_MORE, page);
    }

    /**
     * Previous mode sends a successful page to showPreviousCoinHistory and a failure to
     * showPreviousError.
     */
    public void loadPreviousCoinHistory(int page) {
        requestCoinHistory(MODE_LOAD_PREVIOUS, page);
    }
}
