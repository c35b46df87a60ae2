/*
 * Drives a market inventory screen: loads inventory pages and filter options, checks whether a
 * deposit exists for a Steam id, requests a withdraw offer and polls an offer tracker, delivering
 * every outcome to a MarketView on the Android main thread. Inventory loads share
 * buildInventoryParams, where the useRarity flag fixed at construction decides whether the rarity
 * argument is sent as rarity or slot. Most calls use ApiSubscriber's success and failure split,
 * while loadExist and loadTracker subscribe with raw Action1 pairs and cast the emitted object
 * themselves. destroy runs the parent teardown and then drops the view.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.model.inventory.SteamExist;
import com.torvenia.eric.model.inventory.SteamOfferTracker;
import com.torvenia.eric.model.inventory.SteamOfferWithdraw;
import com.torvenia.eric.model.market.FilterItem;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MarketPresenter extends BasePresenter {

    private MarketView view;
    /**
     * Chosen once in the constructor; true sends the rarity argument under the rarity key, false
     * under slot.
     */
    private boolean useRarity;

    public MarketPresenter(MarketView view, boolean userRarity) {
        this.view = view;
        this.useRarity = userRarity;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * get inventory
     *
     * @param appId   appId
     * @param page    page
     * @param last_id sent as order
     * @param rarity  rarity, or slot when rarity is not used
     * @param slot    sent as quality
     */
    public void loadInventory(String appId, int page, String last_id, String rarity, String slot) {
        addSubscription(ApiManager.getYiiApi().getInventoryList(buildInventoryParams(appId, page, last_id, rarity, slot))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Inventorys>() {
                    @Override
                    public void onSuccess(Inventorys inventorys) {
                        // count is the size of the returned list, so the response needs a body
                        // with a non-null list.
                        view.showInventory(inventorys.getBody(), inventorys.getBody().getList().size());
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showError(e.getMessage());
                    }
                })
        );
    }

    /**
     * Same request as loadInventory; success goes to showInventoryPaged and failure to
     * showMoveError, letting the view treat further pages apart from the first.
     */
    public void loadInventoryPaged(String appId, int page, String last_id, String rarity, String slot) {
        addSubscription(ApiManager.getYiiApi().getInventoryList(buildInventoryParams(appId, page, last_id, rarity, slot))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Inventorys>() {
                    @Override
                    public void onSuccess(Inventorys inventorys) {
                        view.showInventoryPaged(inventorys.getBody(), inventorys.getBody().getList().size());
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showMoveError(e.getMessage());
                    }
                })
        );
    }

    /**
     * Same request again, routed to showInventoryFiltered; its failures share showFilterError with
     * loadFilterItems.
     */
    public void loadInventoryFiltered(String appId, int page, String last_id, String rarity, String slot) {
        addSubscription(ApiManager.getYiiApi().getInventoryList(buildInventoryParams(appId, page, last_id, rarity, slot))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Inventorys>() {
                    @Override
                    public void onSuccess(Inventorys inventorys) {
                        view.showInventoryFiltered(inventorys.getBody(), inventorys.getBody().getList().size());
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showFilterError(e.getMessage());
                    }
                })
        );
    }

    /**
     * Fetches the filter option set with no parameters and passes only its body to
     * showFilterItems.
     */
    public void loadFilterItems() {
        addSubscription(ApiManager.getYiiApi().getFilterItemData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<FilterItem>() {
                    @Override
                    public void onSuccess(FilterItem filterItem) {
                        view.showFilterItems(filterItem.getBody());
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showFilterError(e.getMessage());
                    }
                })
        );
    }

    /**
     * Uses the static API rather than Yii and a raw Action1 pair, so the emission is cast to
     * SteamExist and the error to Throwable by hand.
     */
    public void loadExist(String steamId) {
        addSubscription(ApiManager.getStaticApi().getSteamExistDeposit(steamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleExist((SteamExist) o);
                    }

                    public void handleExist(SteamExist exist) {
                        // The null check drops a result that arrives after destroy has cleared the
                        // view.
                        if (view != null) {
                            view.showExist(exist);
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) {
                        if (view != null) {
                            // Passes Throwable.toString, which holds the exception class name and
                            // its message, rather than an ApiResult message.
                            view.showExistError(e.toString());
                        }
                    }
                })
        );
    }

    /**
     * Asks for a withdraw offer for one item; appid and item are the only two parameters sent.
     */
    public void loadWithdraw(String appId, String item) {
        addSubscription(ApiManager.getYiiApi().getSteamOfferWithdraw(buildWithdrawParams(appId, item))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<SteamOfferWithdraw>() {
                            @Override
                            public void onSuccess(SteamOfferWithdraw steamOfferWithdraw) {
                                view.showWithdraw(steamOfferWithdraw);
                            }

                            @Override
                            public void onFailure(ApiResult e) {
                                view.showWithdrawError(e.getMessage());
                            }
                        })
        );
    }

    /**
     * track deposit tracker id
     */
    public void loadTracker(String id) {
        addSubscription(ApiManager.getYiiApi().getSteamOfferTracker(buildTrackerParams(id))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                handleTracker((SteamOfferTracker) o);
                            }

                            public void handleTracker(SteamOfferTracker offerTracker) {
                                // The status must be non-null; it is compared as a string,
                                // ignoring case, against 200, 403 and 301 in that order, and any
                                // other value, for example "500", sends the tracker's own message
                                // to showTrackerError.
                                if (offerTracker.getStatus().equalsIgnoreCase("200")) {
                                    view.showTracker(offerTracker);
                                } else if (offerTracker.getStatus().equalsIgnoreCase("403")) {
                                    view.showTrackerForbidden(offerTracker);
                                } else if (offerTracker.getStatus().equalsIgnoreCase("301")) {
                                    view.showTrackerMoved(offerTracker);
                                } else {
                                    view.showTrackerError(offerTracker.getMessage());
                                }
                            }
                        }, new Action1() {
                            @Override
                            public void call(Object o) {
                                handleError((Throwable) o);
                            }

                            // Request errors share showTrackerError with unrecognised statuses,
                            // carrying the Throwable's toString.
                            public void handleError(Throwable e) {
                                view.showTrackerError(e.toString());
                            }
                        })
        );
    }

    /* building request parameters */
    private Map buildInventoryParams(String appId, int page, String last_id, String rarity, String slot) {

        // Maps arguments to keys that differ from their names: last_id goes out as order and slot
        // as quality, page becomes a decimal string and limit is fixed at 50. With useRarity
        // false, rarity "r1", slot "s1", last_id "x" and page 3 the map is page=3, limit=50,
        // appid, order=x, quality=s1, slot=r1.
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("limit", "50");
        params.put("appid", appId);
        params.put("order", last_id);
        params.put("quality", slot);

        // With useRarity true the same call yields rarity=r1 and no slot key instead; exactly one
        // of the two keys is set.
        if (useRarity) {
            params.put("rarity", rarity);
        } else {
            params.put("slot", rarity);
        }

        return params;
    }

    private Map buildWithdrawParams(String appId, String item) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appid", appId);
        params.put("item", item);

        return params;
    }

    private Map buildTrackerParams(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        return params;
    }
}
