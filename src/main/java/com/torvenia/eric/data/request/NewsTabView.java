/*
 * Callbacks a category news screen implements to receive paged articles with a full-page flag,
 * empty results, and error text for refresh, load-more and reload.
 */
package com.torvenia.eric.data.request;

import com.torvenia.eric.model.news.NewsEntity;

import java.util.List;

public interface NewsTabView {
    void onRefreshSuccess(List<NewsEntity.BodyBean.ListsBean> articles, boolean hasMoreData);

    void onRefreshError(String errMsg);

    void onLoadMoreSuccess(List<NewsEntity.BodyBean.ListsBean> articles, boolean hasMoreData);

    void onLoadMoreError(String errMsg);

    void onEmpty();

    void onReloadSuccess(List<NewsEntity.BodyBean.ListsBean> articles, boolean hasMoreData);

    void onReloadError(String errMsg);
}
