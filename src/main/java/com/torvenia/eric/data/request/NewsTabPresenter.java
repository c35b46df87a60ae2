/*
 * Fetches pages of news articles for one category and forwards them to a NewsTabView. Every
 * request sends the category id fixed at construction with a page size of 10, runs on the IO
 * scheduler and delivers on the Android main thread. The three public methods share one request
 * path and pass a type tag that the callbacks use to pick the matching refresh, load-more or
 * reload view method; destroy drops the view reference.
 */
package com.torvenia.eric.data.request;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.news.NewsEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsTabPresenter extends BasePresenter {

    private NewsTabView view;

    /**
     * Set once in the constructor and sent as category_id with every page request.
     */
    private String categoryId;

    private final int REFRESH_TYPE = 0;
    private final int LOAD_MORE_TYPE = 1;
    private final int RELOAD_TYPE = 2;

    public NewsTabPresenter(NewsTabView view, String categoryId) {
        this.view = view;
        this.categoryId = categoryId;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }

    /**
     * Shared request for all three actions; type picks the view callbacks and page sets the
     * offset.
     */
    private void requestNewsTab(final int type, int page, final Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("category_id", categoryId);
        map.put("limit", String.valueOf(10));
        // Pages count from 1 with 10 items each: page 2 gives offset 10.
        map.put("offset", String.valueOf((page - 1) * 10));

        addSubscription(
                ApiManager.getYiiApi5().getNewsTabEntityList(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<NewsEntity>() {
                            @Override
                            public void onSuccess(NewsEntity newsTabEntity) {
                                if (newsTabEntity != null && newsTabEntity.getBody() != null) {
                                    // Ten or more items means a full page, so more data is
                                    // assumed; fewer ends paging.
                                    boolean hasMoreData = newsTabEntity.getBody().getLists().size() >= 10;
                                    Logger.d("TAG", "111111111111111111 : " + hasMoreData, new Object[0]);
                                    if (type == REFRESH_TYPE) {
                                        view.onRefreshSuccess(newsTabEntity.getBody().getLists(), hasMoreData);
                                    } else if (type == LOAD_MORE_TYPE) {
                                        view.onLoadMoreSuccess(newsTabEntity.getBody().getLists(), hasMoreData);
                                    } else if (type == RELOAD_TYPE) {
                                        view.onReloadSuccess(newsTabEntity.getBody().getLists(), hasMoreData);
                                    }
                                } else {
                                    // Missing entity or body: a reload is reported as an error,
                                    // refresh and load-more as empty.
                                    if (type == RELOAD_TYPE) {
                                        view.onReloadError(context.getResources().getString(R.string.refresh_failed));
                                    } else {
                                        view.onEmpty();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ApiResult error) {
                                // A failed call maps each type to its error callback with the
                                // refresh_failed string.
                                if (type == REFRESH_TYPE) {
                                    view.onRefreshError(context.getResources().getString(R.string.refresh_failed));
                                } else if (type == LOAD_MORE_TYPE) {
                                    view.onLoadMoreError(context.getResources().getString(R.string.refresh_failed));
                                } else if (type == RELOAD_TYPE) {
                                    view.onReloadError(context.getResources().getString(R.string.refresh_failed));
                                }
                            }
                        }));
    }


    /**
     * 刷新
     */
    public void refreshNewsTab(int page, final Context context) {
        // Results reach onRefreshSuccess, onRefreshError or onEmpty.
        requestNewsTab(REFRESH_TYPE, page, context);
    }

    /**
     * 加载更多
     */
    public void loadMoreNewsTab(int page, final Context context) {
        // Results reach onLoadMoreSuccess, onLoadMoreError or onEmpty.
        requestNewsTab(LOAD_MORE_TYPE, page, context);
    }

    /**
     * 重新加载
     */
    public void reloadNewsTab(int page, final Context context) {
        // Results reach onReloadSuccess or onReloadError, including when the body is missing.
        requestNewsTab(RELOAD_TYPE, page, context);
    }


}
