/*
 * Loads market drawer filter definitions and market item lists for a three-tab view. The filter
 * loaders fetch a MarketDrawerEntity for a drawer tab, show it on the first tab page and cache it
 * by tab number. loadTab chooses the loader and its flags for each drawer tab. loadPurchaseList
 * fetches a page of items and shows it on one of three tabs with a hasMore flag. loadSellingList
 * and loadBuyingList fix that tab.
 */
package com.torvenia.eric.d.market;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.model.market.MarketPurchaseInfo;
import com.torvenia.eric.model.marketv2.MarketDrawerEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketDrawerPresenter extends BasePresenter {

    /**
     * Tab numbers used by loadPurchaseList; each one picks the matching showXTabPage and
     * showXTabError call on the view.
     */
    private final int TAB_FIRST = 0;
    private final int TAB_SECOND = 1;
    private final int TAB_THIRD = 2;

    private ThreeTabView view;
    private Context context;
    /**
     * Filter results keyed by String.valueOf of the tab given to a loader, e.g. tab 2 is stored
     * under "2". A later load for the same key replaces the earlier entry.
     */
    private Map<String, MarketDrawerEntity> drawerCache = new HashMap<>();

    /**
     * Returns the map itself, so callers see later updates and any change they make is shared with
     * the presenter.
     */
    public Map<String, MarketDrawerEntity> getDrawerCache() {
        return drawerCache;
    }

    public MarketDrawerPresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * dota2 过滤条件
     */
    private void loadDota2Filter(final int tab, boolean isSelling, boolean assetsClose) {
        // The flags are passed as (assetsClose, isSelling), the reverse of this method's parameter
        // order.
        ApiManager.getYiiApi4().getDota2Filter(assetsClose, isSelling)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketDrawerEntity>() {
                    @Override
                    public void onSuccess(MarketDrawerEntity entity) {
                        if (null != entity) {
                            // The entity always goes to the first tab page, whatever tab is. tab
                            // only chooses the cache key, and the entry is written after the view
                            // is updated.
                            view.showFirstTabPage(entity, false);
                            drawerCache.put(String.valueOf(tab), entity);
                        } else {
                            // A null entity is shown as empty and not cached, so any earlier entry
                            // for this tab stays.
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        // A failure shows an error on the first tab and leaves the cache
                        // unchanged.
                        view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                    }
                });
    }

    /**
     * CSGO 商店过滤条件
     */
    private void loadShopCsgoFilter(final int tab) {
        // Takes no selling or asset flags; the result is cached under the given tab.
        ApiManager.getYiiApi4().getShopCsgoFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketDrawerEntity>() {
                    @Override
                    public void onSuccess(MarketDrawerEntity entity) {
                        if (null != entity) {
                            // Shown on the first tab page, like every filter result, then cached.
                            view.showFirstTabPage(entity, false);
                            drawerCache.put(String.valueOf(tab), entity);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                    }
                });
    }

    /**
     * CSGO 过滤条件
     */
    private void loadCsgoFilter(final int tab, boolean isSelling) {
        // Only the selling flag varies for this filter.
        ApiManager.getYiiApi4().getCsgoFilter(isSelling)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketDrawerEntity>() {
                    @Override
                    public void onSuccess(MarketDrawerEntity entity) {
                        if (null != entity) {
                            // Same show-then-cache order as the other filter loaders.
                            view.showFirstTabPage(entity, false);
                            drawerCache.put(String.valueOf(tab), entity);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                    }
                });
    }

    /**
     * 加载过滤条件
     */
    public void loadTab(int tab) {
        // Picks a loader and flags for each drawer tab: 0 Dota2 selling, 1 CSGO selling, 2 Dota2
        // selling with assetsClose, 3 CSGO shop, 4 Dota2 not selling, 5 CSGO not selling. Any
        // other value starts no request.
        if (tab == 0) {
            loadDota2Filter(0, true, false);
        } else if (tab == 1) {
            loadCsgoFilter(1, true);
        } else if (tab == 2) {
            loadDota2Filter(2, true, true);
        } else if (tab == 3) {
            loadShopCsgoFilter(3);
        } else if (tab == 4) {
            loadDota2Filter(4, false, false);
        } else if (tab == 5) {
            loadCsgoFilter(1, false);
        }
    }

    /**
     * 加载市场列表
     */
    public void loadPurchaseList(final int tab, Map<String, String> map) {
        // The map is passed as the query for getMarketPuachaseList. The subscription is registered
        // with addSubscription.
        this.addSubscription(ApiManager.getYiiApi3().getMarketPuachaseList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketPurchaseInfo>() {
                    @Override
                    public void onSuccess(MarketPurchaseInfo purchaseInfo) {
                        // A null reply or body is handled by tab: the third tab is given a null
                        // list with hasMore false, and any other tab gets showEmpty.
                        if (null == purchaseInfo || null == purchaseInfo.getBody()) {
                            if (tab == TAB_THIRD) {
                                view.showThirdTabPage(null, false);
                            } else {
                                view.showEmpty();
                            }
                            return;
                        }
                        // A null or empty item list is handled the same way as a missing body.
                        if (null == purchaseInfo.getBody().getItem()
                                || purchaseInfo.getBody().getItem().size() <= 0) {
                            if (tab == TAB_THIRD) {
                                view.showThirdTabPage(null, false);
                            } else {
                                view.showEmpty();
                            }
                            return;
                        }
                        List<MarketItemInfo> listInfo = purchaseInfo.getBody().getItem();
                        // hasMore starts false. A page of 9 items leaves it false, while a page of
                        // 12 sets it true.
                        boolean hasMore = false;
                        // 满 10 条视为可能还有更多
                        if (listInfo.size() >= 10) {
                            hasMore = true;
                        }
                        // Tab values other than 0, 1 and 2 reach no branch, so their results are
                        // not shown.
                        if (tab == TAB_FIRST) {
                            view.showFirstTabPage(listInfo, hasMore);
                        } else if (tab == TAB_SECOND) {
                            view.showSecondTabPage(listInfo, hasMore);
                        } else if (tab == TAB_THIRD) {
                            view.showThirdTabPage(listInfo, hasMore);
                        }
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        // Each known tab gets its own error call with refresh_failed; any other
                        // tab value shows nothing.
                        if (tab == TAB_FIRST) {
                            view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (tab == TAB_SECOND) {
                            view.showSecondTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (tab == TAB_THIRD) {
                            view.showThirdTabError(context.getResources().getString(R.string.refresh_failed));
                        }
                    }
                }));
    }

    /**
     * 查询出售列表
     */
    public void loadSellingList(Map<String, String> map) {
        // Selling lists use tab 1, so results and errors go to the second tab.
        loadPurchaseList(1, map);
    }

    /**
     * 查询购买列表
     */
    public void loadBuyingList(Map<String, String> map) {
        // Buying lists use tab 2, the only tab that gets showThirdTabPage(null, false) instead of
        // showEmpty when there are no items.
        loadPurchaseList(2, map);
    }
}
