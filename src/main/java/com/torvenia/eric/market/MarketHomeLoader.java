/*
 * Loads the market home listing through the API and hands each result to a MarketListView. The
 * three public entry points differ only in the request kind they pass to one shared loader: a full
 * refresh, an appended next page, or a prepend at the top. That kind decides which view method
 * receives the items or the error text. A page of eight or more items is reported as having more
 * to follow, and a missing or empty result shows the empty state except for a prepend.
 */
package com.torvenia.eric.market;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.model.market.MarketSearchInvs;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;

import java.util.List;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketHomeLoader extends BasePresenter {
    /**
     * Request kinds carried into the callbacks; the prepend kind is named searchMode here.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    private final int searchMode = 2;

    /**
     * Used only to look up the refresh_failed string for error messages.
     */
    private Context context;
    private MarketListView view;

    public MarketHomeLoader(MarketListView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the view reference after the base class teardown, so this loader no longer holds
        // the view.
        view = null;
    }

    private void loadHomeList(final int mode, Map<String, String> params) {
        // The request runs on the RxJava IO scheduler and results are observed on the Android main
        // thread, so every view call below happens on the UI thread; the subscription is handed to
        // addSubscription of the base class.
        addSubscription(ApiManager.getYiiApi3().getMarketHomeList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketSearchInvs>() {
                    @Override
                    public void onSuccess(MarketSearchInvs data) {
                        boolean isHasNext = false;
                        if (data != null && data.getBody() != null) {
                            // A null or empty item list is handled like a missing body: refresh
                            // and load-more show the empty state, while a prepend answers with
                            // prependItems(null, false).
                            if (data.getBody().getItem() == null || data.getBody().getItem().size() <= 0) {
                                if (mode != searchMode)
                                    view.showEmpty();
                                else
                                    view.prependItems(null, false);
                            } else {
                                List<MarketItemInfo> dataList = data.getBody().getItem();
                                // Eight is the threshold for more pages here: 8 items gives
                                // isHasNext true, 7 gives false.
                                if (dataList.size() >= 8) {
                                    isHasNext = true;
                                }
                                if (mode == refreshMode) {
                                    view.showItems(dataList, isHasNext);
                                } else if (mode == loadMoreMode) {
                                    view.appendItems(dataList, isHasNext);
                                } else if (mode == searchMode) {
                                    view.prependItems(dataList, isHasNext);
                                }
                            }
                        } else {
                            if (mode != searchMode)
                                view.showEmpty();
                            else
                                view.prependItems(null, false);
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiError) {
                        // Every failure uses the same refresh_failed text; only the view method
                        // depends on the request kind.
                        if (mode == refreshMode) {
                            view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                        } else if (mode == loadMoreMode) {
                            view.showLoadMoreError(context.getResources().getString(R.string.refresh_failed));
                        } else if (mode == searchMode) {
                            view.showTopError(context.getResources().getString(R.string.refresh_failed));
                        }
                    }
                })
        );
    }

    public void refresh(Map<String, String> registerParams) {
        loadHomeList(refreshMode, registerParams);
    }

    public void loadMore(Map<String, String> registerParams) {
        loadHomeList(loadMoreMode, registerParams);
    }

    public void loadTop(Map<String, String> registerParams) {
        loadHomeList(searchMode, registerParams);
    }
}
