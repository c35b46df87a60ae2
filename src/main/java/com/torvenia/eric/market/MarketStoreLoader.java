/*
 * Loads the store list from the market API and reports each page to a MarketListView, running the
 * request on an IO thread and delivering on the main thread. Refresh, loadMore and loadTop all
 * call one loader with a request kind that decides whether items replace, extend or are placed
 * above the current list. Ten or more items marks another page as available. An empty result shows
 * the empty state for both refresh and load-more, and a load-more failure with code "500" is
 * reported as a refresh error.
 */
package com.torvenia.eric.market;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.model.market.MarketStoreListInfo;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;

import java.util.List;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketStoreLoader extends BasePresenter {
    /**
     * Request kinds; topMode is the prepend kind.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    private final int topMode = 2;

    /**
     * Used only to look up the refresh_failed string for error messages.
     */
    private Context context;
    private MarketListView view;

    public MarketStoreLoader(MarketListView view, Context context) {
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

    private void loadStoreList(final int mode, Map<String, String> params) {
        // The call runs on the IO scheduler and results are observed on the Android main thread,
        // so the view methods run on the UI thread.
        addSubscription(ApiManager.getYiiApi3().getMarketStoreListInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketStoreListInfo>() {
                    @Override
                    public void onSuccess(MarketStoreListInfo data) {
                        boolean isHasNext = false;
                        if (data != null && data.getBody() != null) {
                            // An empty or missing item list shows the empty state for refresh and
                            // load-more; only topMode answers with prependItems(null, false).
                            if (data.getBody().getItem() == null || data.getBody().getItem().size() <= 0) {
                                if (mode != topMode)
                                    view.showEmpty();
                                else
                                    view.prependItems(null, false);
                            } else {
                                List<MarketItemInfo> dataList = data.getBody().getItem();
                                // 10 items sets isHasNext to true; 9 leaves it false.
                                if (dataList.size() >= 10) {
                                    isHasNext = true;
                                }
                                if (mode == refreshMode) {
                                    view.showItems(dataList, isHasNext);
                                } else if (mode == loadMoreMode) {
                                    view.appendItems(dataList, isHasNext);
                                } else if (mode == topMode) {
                                    view.prependItems(dataList, isHasNext);
                                }
                            }
                        } else {
                            if (mode != topMode) {
                                view.showEmpty();
                            } else {
                                view.prependItems(null, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiError) {
                        if (mode == refreshMode) {
                            view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                        } else if (mode == loadMoreMode) {
                            // A load-more failure whose code equals the string "500" goes to
                            // showRefreshError; any other code gets the load-more error, with the
                            // same message text either way.
                            if (apiError.getCode().equals("500")) {
                                view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                            } else {
                                view.showLoadMoreError(context.getResources().getString(R.string.refresh_failed));
                            }
                        } else if (mode == topMode) {
                            view.showTopError(context.getResources().getString(R.string.refresh_failed));
                        }
                    }
                })
        );
    }

    public void refresh(Map<String, String> registerParams) {
        loadStoreList(refreshMode, registerParams);
    }

    public void loadMore(Map<String, String> registerParams) {
        loadStoreList(loadMoreMode, registerParams);
    }

    public void loadTop(Map<String, String> registerParams) {
        loadStoreList(topMode, registerParams);
    }
}
