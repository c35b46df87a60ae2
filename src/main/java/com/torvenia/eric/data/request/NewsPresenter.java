/*
 * Fetches the banner list and pages of news articles from a remote API and forwards the results to
 * a NewsView. Each request runs on the IO scheduler, delivers on the Android main thread, and is
 * registered through addSubscription from the base presenter. Banners fall back to a JSON copy
 * saved in preferences when the response is empty or the call fails. The three public news methods
 * share one request path and differ only in a type tag that picks which view callbacks fire;
 * destroy drops the view reference.
 */
package com.torvenia.eric.data.request;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.news.BannerEntity;
import com.torvenia.eric.model.news.NewsEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.utils.GsonUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsPresenter extends BasePresenter {

    /**
     * Receives all results; set in the constructor and set to null by destroy.
     */
    private NewsView view;

    /**
     * Type tags passed into requestNews and captured by its callbacks to decide whether a result
     * goes to the refresh, load-more or reload callbacks of the view.
     */
    private final int REFRESH_TYPE = 0;
    private final int LOAD_MORE_TYPE = 1;
    private final int RELOAD_TYPE = 2;

    public NewsPresenter(NewsView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first, then the view reference is dropped so the presenter no longer
        // holds the screen.
        super.destroy();
        this.view = null;
    }

    /**
     * Requests banners with fixed position and language parameters; the context is kept only to
     * look up the failure message string.
     */
    private void requestBanners(final Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("position", "article_dota_app");
        map.put("lang", "zh_cn");
        addSubscription(
                ApiManager.getYiiApi5().getBannerList(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<BannerEntity>() {
                            @Override
                            public void onSuccess(BannerEntity entity) {
                                // A body with a null or empty list counts as no data, so it falls
                                // through to the cached copy rather than showing an empty banner.
                                if (entity != null && entity.getBody() != null && entity.getBody().getLists() != null && entity.getBody().getLists().size() > 0) {
                                    view.onBannerLoaded(entity.getBody());
                                    // The body is saved as JSON only after a non-empty load, so
                                    // the cache always holds the last banner list that had items.
                                    PreferenceUtils.setVBanner(GsonUtils.toJson(entity.getBody()));
                                } else {
                                    // Fallback path: the stored JSON is parsed back into a body,
                                    // and the error callback fires only if that parse yields null.
                                    BannerEntity.BodyBean cache = GsonUtils.fromJson(PreferenceUtils.getVBanner(), BannerEntity.BodyBean.class);
                                    if (cache != null) {
                                        view.onBannerLoaded(cache);
                                    } else {
                                        view.onBannerError(context.getResources().getString(R.string.refresh_failed));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ApiResult error) {
                                // A failed call takes the same cache-then-error fallback as an
                                // empty response.
                                BannerEntity.BodyBean cache = GsonUtils.fromJson(PreferenceUtils.getVBanner(), BannerEntity.BodyBean.class);
                                if (cache != null) {
                                    view.onBannerLoaded(cache);
                                } else {
                                    view.onBannerError(context.getResources().getString(R.string.refresh_failed));
                                }
                            }
                        }));
    }

    /**
     * Shared request for all three news actions; type picks the callbacks and page sets the offset
     * with a fixed page size of 10.
     */
    private void requestNews(final int type, int page, final Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(10));
        // Pages count from 1: page 1 gives offset 0, page 3 gives offset 20.
        map.put("offset", String.valueOf((page - 1) * 10));

        addSubscription(
                ApiManager.getYiiApi5().getNewsEntityList(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<NewsEntity>() {
                            @Override
                            public void onSuccess(NewsEntity newsEntity) {
                                if (newsEntity != null && newsEntity.getBody() != null) {
                                    // A full page of 10 or more items means more may follow; a
                                    // page of 7 sets the flag to false.
                                    boolean hasMoreData = newsEntity.getBody().getLists().size() >= 10;
                                    Logger.d("TAG", "111111111111111111 : " + hasMoreData, new Object[0]);
                                    if (type == REFRESH_TYPE) {
                                        view.onRefreshSuccess(newsEntity.getBody().getLists(), hasMoreData);
                                    } else if (type == LOAD_MORE_TYPE) {
                                        view.onLoadMoreSuccess(newsEntity.getBody().getLists(), hasMoreData);
                                    } else if (type == RELOAD_TYPE) {
                                        view.onReloadSuccess(newsEntity.getBody().getLists(), hasMoreData);
                                    }
                                } else {
                                    // With no entity or body, a reload reports an error while
                                    // refresh and load-more report an empty result.
                                    if (type == RELOAD_TYPE) {
                                        view.onReloadError(context.getResources().getString(R.string.refresh_failed));
                                    } else {
                                        view.onEmpty();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ApiResult error) {
                                // Each type reaches its own error callback, all with the same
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
     * Public entry for banners; only delegates to requestBanners.
     */
    public void loadBanners(final Context context) {
        requestBanners(context);
    }

    /**
     * 刷新
     */
    public void refreshNews(int page, final Context context) {
        // Tags the request as a refresh, so results reach onRefreshSuccess, onRefreshError or
        // onEmpty.
        requestNews(REFRESH_TYPE, page, context);
    }

    /**
     * 加载更多
     */
    public void loadMoreNews(int page, final Context context) {
        // Tags the request as load-more, so results reach onLoadMoreSuccess, onLoadMoreError or
        // onEmpty.
        requestNews(LOAD_MORE_TYPE, page, context);
    }

    /**
     * 重新加载
     */
    public void reloadNews(int page, final Context context) {
        // Tags the request as reload; unlike the other two, an empty response reports
        // onReloadError.
        requestNews(RELOAD_TYPE, page, context);
    }

}
