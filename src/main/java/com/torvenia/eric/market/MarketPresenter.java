/*
 * Loads one of three market lists (search, purchase or store), chosen once by the constructor's
 * mode, and reports each page to a MarketListView. The public refresh, loadMore and loadTop
 * methods switch on that list mode and call the matching loader with a request kind. Each loader
 * runs its API call on an IO thread, delivers on the main thread, and routes items or errors to
 * the view by request kind. All three loaders share the same rules: ten or more items means
 * another page may follow, and an empty result in refresh mode is shown as a refresh error rather
 * than the empty state.
 */
package com.torvenia.eric.market;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.model.market.MarketPurchaseInfo;
import com.torvenia.eric.model.market.MarketSearchInvs;
import com.torvenia.eric.model.market.MarketStoreListInfo;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;

import java.util.List;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketPresenter extends BasePresenter {
    /** Items asked for per page; a page of this many or more means another page may follow. */
    public static final int PAGE_SIZE = 10;
    /**
     * Request kinds, separate from the list mode field: 0 replaces the list, 1 appends a page, 2
     * prepends at the top.
     */
    private final int refreshMode = 0;
    private final int loadMoreMode = 1;
    private final int searchMode = 2;

    /**
     * Used only to resolve the refresh_failed string shown in every error path.
     */
    private Context context;
    /**
     * Selects the list kind for refresh, loadMore and loadTop; a value other than 0, 1 or 2 makes
     * those methods do nothing, as their switches have no default.
     */
    private int mode;
    /**
     * Sent as the s_uid request parameter, and only for the store list.
     */
    private String uid;
    private MarketListView view;

    /**
     * The list mode and uid are fixed here for the presenter's lifetime; the view receives every
     * callback result.
     */
    public MarketPresenter(MarketListView view, Context context, int mode, String uid) {
        this.view = view;
        this.mode = mode;
        this.context = context;
        this.uid = uid;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the view reference after the base class teardown, so the presenter stops holding
        // the view.
        view = null;
    }

    /**
     * Inside this method and its callbacks the parameter mode shadows the field, so mode here is
     * the request kind, not the list kind.
     */
    private void loadSearchList(final int mode, Map<String, String> params) {
        // The request runs on the RxJava IO scheduler and results are observed on the Android main
        // thread, so the view is only called on the UI thread; the subscription is handed to
        // addSubscription of the base class.
        addSubscription(ApiManager.getYiiApi3().getMarketSearchInvList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketSearchInvs>() {
                    @Override
                    public void onSuccess(MarketSearchInvs data) {
                        boolean isHasNext = false;
                        if (data != null && data.getBody() != null) {
                            // A null or empty item list: refresh shows the refresh_failed error,
                            // load-more shows the empty state, and a prepend answers with
                            // prependItems(null, false) so that request gets an answer.
                            if (data.getBody().getItem() == null || data.getBody().getItem().size() <= 0) {
                                if (mode == refreshMode) {
                                    view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                                } else if (mode == loadMoreMode) {
                                    view.showEmpty();
                                } else if (mode == searchMode) {
                                    view.prependItems(null, false);
                                }
                            } else {
                                List<MarketItemInfo> dataList = data.getBody().getItem();
                                // Ten or more items sets isHasNext: a page of 10 gives true, 9
                                // gives false and ends paging.
                                if (dataList.size() >= 10) {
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
                            // A null response or body follows the same three-way split as an empty
                            // item list.
                            if (mode == refreshMode) {
                                view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                            } else if (mode == loadMoreMode) {
                                view.showEmpty();
                            } else if (mode == searchMode) {
                                view.prependItems(null, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiError) {
                        // All failure messages use refresh_failed; the request kind picks the
                        // refresh, load-more or top error method.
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

    /**
     * Public, unlike the other two loaders, so a caller can fetch the purchase list with any
     * request kind directly, outside the list mode switch; here too the parameter mode shadows the
     * field.
     */
    public void loadPurchaseList(final int mode, Map<String, String> params) {
        addSubscription(ApiManager.getYiiApi3().getMarketPuachaseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketPurchaseInfo>() {
                    @Override
                    public void onSuccess(MarketPurchaseInfo data) {
                        // An empty or null result in prepend mode answers prependItems with null,
                        // as the search list does, so a pending top-load indicator gets an answer.
                        if (data != null && data.getBody() != null) {
                            boolean isHasNext = false;
                            if (data.getBody().getItem() == null || data.getBody().getItem().size() <= 0) {
                                if (mode == refreshMode) {
                                    view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                                } else if (mode == loadMoreMode) {
                                    view.showEmpty();
                                } else if (mode == searchMode) {
                                    view.prependItems(null, false);
                                }
                            } else {
                                List<MarketItemInfo> dataList = data.getBody().getItem();
                                // Same ten-item threshold as the search list; the purchase body
                                // also yields MarketItemInfo entries.
                                if (dataList.size() >= 10) {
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
                            if (mode == refreshMode) {
                                view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                            } else if (mode == loadMoreMode) {
                                view.showEmpty();
                            } else if (mode == searchMode) {
                                view.prependItems(null, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiError) {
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

    /**
     * Fetches the store list; the public methods put s_uid into the parameters before calling it,
     * so the request carries the stored uid.
     */
    private void loadStoreList(final int mode, Map<String, String> params) {
        addSubscription(ApiManager.getYiiApi3().getMarketStoreListInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MarketStoreListInfo>() {
                    @Override
                    public void onSuccess(MarketStoreListInfo data) {
                        if (data != null && data.getBody() != null) {
                            boolean isHasNext = false;
                            // Empty store results get the same per-kind handling as search and
                            // purchase results.
                            if (data.getBody().getItem() == null || data.getBody().getItem().size() <= 0) {
                                if (mode == refreshMode) {
                                    view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                                } else if (mode == loadMoreMode) {
                                    view.showEmpty();
                                } else if (mode == searchMode) {
                                    view.prependItems(null, false);
                                }
                            } else {
                                List<MarketItemInfo> dataList = data.getBody().getItem();
                                if (dataList.size() >= 10) {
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
                            if (mode == refreshMode) {
                                view.showRefreshError(context.getResources().getString(R.string.refresh_failed));
                            } else if (mode == loadMoreMode) {
                                view.showEmpty();
                            } else if (mode == searchMode) {
                                view.prependItems(null, false);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiError) {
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

    // mode 0: search list, 1: purchase list, 2: store list
    public void refresh(Map<String, String> registerParams) {
        // Mode 2 writes s_uid into the caller's map in place, so the key stays in that map after
        // the call and replaces any s_uid the caller had set.
        switch (mode) {
            case 0:
                loadSearchList(refreshMode, registerParams);
                break;
            case 1:
                loadPurchaseList(refreshMode, registerParams);
                break;
            case 2:
                registerParams.put("s_uid", uid);
                loadStoreList(refreshMode, registerParams);
                break;
        }
    }

    public void loadMore(Map<String, String> registerParams) {
        // Same list dispatch as refresh, sending the load-more kind so the view appends the
        // results.
        switch (mode) {
            case 0:
                loadSearchList(loadMoreMode, registerParams);
                break;
            case 1:
                loadPurchaseList(loadMoreMode, registerParams);
                break;
            case 2:
                registerParams.put("s_uid", uid);
                loadStoreList(loadMoreMode, registerParams);
                break;
        }
    }

    public void loadTop(Map<String, String> registerParams) {
        // Same dispatch with the prepend kind; empty or failed results reach prependItems(null,
        // false) or showTopError.
        switch (mode) {
            case 0:
                loadSearchList(searchMode, registerParams);
                break;
            case 1:
                loadPurchaseList(searchMode, registerParams);
                break;
            case 2:
                registerParams.put("s_uid", uid);
                loadStoreList(searchMode, registerParams);
                break;
        }
    }
}
