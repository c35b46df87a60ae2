/*
 * Fetches the hot search list from the market API and passes it to a SearchHistoryView as
 * GreenSearchHistory entries. Only refresh is public, so every request uses the refresh kind and
 * results go to showHistory or, on failure, showError. The call runs on an IO thread and delivers
 * on the main thread.
 */
package com.torvenia.eric.market;

import android.content.Context;

import com.vp.moes.greendao.GreenSearchHistory;
import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.market.MarketSearchHot;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;

import java.util.List;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchHotLoader extends BasePresenter {

    /**
     * Request kinds; refresh is the one the public method sends.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    private final int topMode = 2;

    /**
     * Used only to look up the refresh_failed string for error messages.
     */
    private Context context;
    private SearchHistoryView view;

    public SearchHotLoader(Context context, SearchHistoryView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the view reference after the base class teardown.
        this.view = null;
    }

    private void loadHotList(final int mode, Map<String, String> params) {
        addSubscription(ApiManager.getYiiApi3().getMarketSearchHotList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketSearchHot>() {
                    @Override
                    public void onSuccess(MarketSearchHot data) {
                        // A null response or body shows the empty state, while a present but empty
                        // list leaves the view unchanged.
                        if (data != null && data.getBody() != null) {
                            boolean isHasNext = false;
                            if (data.getBody() == null || data.getBody().size() <= 0) {
                                //empty do nothing
                            } else {
                                List<GreenSearchHistory> dataList = data.getBody();
                                // Ten or more entries marks another page: 10 gives true, 9 gives
                                // false.
                                if (dataList.size() >= 10) {
                                    isHasNext = true;
                                }
                                if (mode == refreshMode) {
                                    view.showHistory(dataList, isHasNext);
                                } else if (mode == loadMoreMode) {
                                    view.appendHistory(dataList, isHasNext);
                                }
                            }
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiError) {
                        // Failure shows refresh_failed through showError for refresh or
                        // showLoadMoreError for load-more; the top kind shows nothing.
                        if (mode == refreshMode) {
                            view.showError(context.getResources().getString(R.string.refresh_failed));
                        } else if (mode == loadMoreMode) {
                            view.showLoadMoreError(context.getResources().getString(R.string.refresh_failed));
                        }
                    }
                })
        );
    }

    public void refresh(Map<String, String> registerParams) {
        loadHotList(refreshMode, registerParams);
    }
}
