/*
 * Callbacks a news screen implements to receive banner data or a banner error, plus paged articles
 * with a full-page flag, empty results and error text for refresh, load-more and reload.
 */
package com.torvenia.eric.data.request;

import com.torvenia.eric.model.news.BannerEntity;
import com.torvenia.eric.model.news.NewsEntity;

import java.util.List;

public interface NewsView {
    void onBannerLoaded(BannerEntity.BodyBean data);

    void onRefreshSuccess(List<NewsEntity.BodyBean.ListsBean> articles, boolean hasMoreData);

    void onRefreshError(String errMsg);

    void onLoadMoreSuccess(List<NewsEntity.BodyBean.ListsBean> articles, boolean hasMoreData);

    void onLoadMoreError(String errMsg);

    void onEmpty();

    void onReloadSuccess(List<NewsEntity.BodyBean.ListsBean> articles, boolean hasMoreData);

    void onReloadError(String errMsg);

    void onBannerError(String errMsg);
}
