/*
 * Runs the Steam deposit flow for a SteamView: loading the stock list, checking whether a deposit
 * exists, submitting a deposit and polling its offer tracker, each on the io scheduler with
 * results delivered on the Android main thread. Stock, deposit-status and tracker requests
 * subscribe with raw Action1 pairs and cast the emitted object, while submitDeposit uses
 * ApiSubscriber. Every call into the view sits inside a try block, so an exception thrown there,
 * including one from a view cleared by destroy, is caught rather than propagated; only loadStock
 * prints the stack trace.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.model.inventory.SteamExist;
import com.torvenia.eric.model.inventory.SteamOfferDeposit;
import com.torvenia.eric.model.inventory.SteamOfferTracker;
import com.torvenia.eric.model.inventory.SteamStock;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SteamPresenter extends BasePresenter {

    /**
     * Set by the constructor and nulled by destroy; only loadDepositStatus checks it for null
     * before use.
     */
    private SteamView view;


    public SteamPresenter(SteamView view) {
        this.view = view;
    }


    /**
     * load stock data
     */
    public void loadStock(String appId, String steamId, String cache) {
        addSubscription(ApiManager.getYiiApi().getSteamStockList(buildStockParams(appId, steamId, cache))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleStock((SteamStock) o);
                    }

                    public void handleStock(SteamStock steamStock) {
                        try {
                            // isOK is true only when the body, its items list and at least one
                            // item are present; a missing body or an empty items list yields
                            // false. Either way the whole SteamStock is still passed on.
                            view.showStock(steamStock, steamStock.getBody() == null
                                    || steamStock.getBody().getItems() == null
                                    || steamStock.getBody().getItems().size() == 0 ? false : true);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) {
                        // Logs the throwable under a fixed tag, then passes its toString to
                        // showError.
                        Logger.d("TAG", "throwable : " + e.toString());
                        try {
                            view.showError(e.toString());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                })
        );
    }

    /**
     * load deposit exist status
     *
     * @param steamId steam id
     */
    public void loadDepositStatus(String steamId) {
        // Same static-API existence check as the market screen, but failures go to
        // showDepositError.
        addSubscription(ApiManager.getStaticApi().getSteamExistDeposit(steamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        handleExist((SteamExist) o);
                    }

                    public void handleExist(SteamExist exist) {
                        try {
                            // A result after destroy is dropped by the null check, and any
                            // exception from showExist is swallowed without logging.
                            if (view != null) {
                                view.showExist(exist);
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) {
                        try {
                            if (view != null) {
                                view.showDepositError(e.toString());
                            }
                        } catch (Exception error) {
                        }
                    }
                })
        );
    }

    /**
     * deposit stock items
     */
    public void submitDeposit(String appId, String assets, String originals, String keys, String item) {
        // Sends the five deposit arguments in one request; a failure is reported through
        // showTrackerError, while showDepositError is used only by the deposit-status check.
        addSubscription(ApiManager.getYiiApi().getSteamOfferDeposit(buildDepositParams(appId, assets, originals, keys, item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<SteamOfferDeposit>() {
                    @Override
                    public void onSuccess(SteamOfferDeposit steamOfferDeposit) {
                        try {
                            view.showDeposit(steamOfferDeposit);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        try {
                            view.showTrackerError(e.getMessage());
                        } catch (Exception error) {
                        }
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
                        try {
                            // The status must be non-null; it is matched ignoring case against
                            // 200, 403 and 301 in that order, and anything else, such as "404",
                            // hands the tracker's message to showTrackerFailure.
                            if (offerTracker.getStatus().equalsIgnoreCase("200")) {
                                view.showTracker(offerTracker);
                            } else if (offerTracker.getStatus().equalsIgnoreCase("403")) {
                                view.showTrackerForbidden(offerTracker);
                            } else if (offerTracker.getStatus().equalsIgnoreCase("301")) {
                                view.showTrackerMoved(offerTracker);
                            } else {
                                view.showTrackerFailure(offerTracker.getMessage());
                            }
                        } catch (Exception e) {
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable e) {
                        try {
                            // Request errors also land in showTrackerFailure as the Throwable's
                            // toString, whereas the market presenter uses showTrackerError.
                            view.showTrackerFailure(e.toString());
                        } catch (Exception error) {
                        }
                    }
                })
        );
    }

    /**
     * Only clears the view; callbacks still in flight then reach a null view, and their exceptions
     * are caught by the try blocks or skipped by the null checks in loadDepositStatus.
     */
    @Override
    public void destroy() {
        view = null;
    }

    /* building request parameters */
    private Map buildStockParams(String appId, String steamId, String isCache) {

        // Stock query: steam_id and appid from the caller, sort fixed at "0" and cache passed
        // through as given, so for cache "1" the map is steam_id, appid, sort=0, cache=1.
        Map<String, String> params = new HashMap<String, String>();
        params.put("steam_id", steamId);
        params.put("appid", appId);
        params.put("sort", "0");
        params.put("cache", isCache);

        return params;
    }

    private Map buildDepositParams(String appId, String assets, String originals, String keys, String item) {

        // Each argument goes in under its own name; the strings are passed as given, with no
        // joining or checking.
        Map<String, String> params = new HashMap<String, String>();
        params.put("assets", assets);
        params.put("appid", appId);
        params.put("originals", originals);
        params.put("keys", keys);
        params.put("item", item);

        return params;
    }

    private Map buildTrackerParams(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        return params;
    }
}
