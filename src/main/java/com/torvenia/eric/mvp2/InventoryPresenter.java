/*
 * Fetches paged inventory lists and places item bets over the Yii API, running each request on the
 * io scheduler and delivering results to an InventoryView on the Android main thread. The three
 * load methods send identical parameters from buildInventoryParams and differ only in which pair
 * of view callbacks receives the outcome, so a screen can tell a first load from a reordered or
 * filtered one. Each subscription is handed to addSubscription from BasePresenter, and destroy
 * drops the view after the parent's teardown.
 */
package com.torvenia.eric.mvp2;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.model.params.P2ItemBet;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InventoryPresenter extends BasePresenter {

    /**
     * Target for every callback; set once in the constructor and nulled in destroy.
     */
    private InventoryView view;

    public InventoryPresenter(InventoryView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * get inventory
     *
     * @param appId appId
     * @param page  page
     * @param order order
     */
    public void loadInventory(String appId, int page, String order) {
        addSubscription(ApiManager.getYiiApi().getInventoryList(buildInventoryParams(appId, page, order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Inventorys>() {
                    @Override
                    public void onSuccess(Inventorys inventorys) {
                        // The count passed on is the size of the returned list, so the response
                        // must carry a non-null body and list; a page holding 50 items gives count
                        // 50.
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
     * Same request as loadInventory, routed to showInventoryOrdered or showOrderError instead, so
     * the view can handle a reordered list apart from a first load.
     */
    public void loadInventoryOrdered(String appId, int page, String order) {
        addSubscription(ApiManager.getYiiApi().getInventoryList(buildInventoryParams(appId, page, order))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Inventorys>() {
                    @Override
                    public void onSuccess(Inventorys inventorys) {
                        view.showInventoryOrdered(inventorys.getBody(), inventorys.getBody().getList().size());
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        view.showOrderError(e.getMessage());
                    }
                })
        );
    }

    /**
     * Identical parameters again; results go to showInventoryFiltered and failures to
     * showFilterError.
     */
    public void loadInventoryFiltered(String appId, int page, String order) {
        addSubscription(ApiManager.getYiiApi().getInventoryList(buildInventoryParams(appId, page, order))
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
     * Posts a P2ItemBet body built from the four arguments; success hands the VPModel to
     * showItemBetResult and failure passes the ApiResult message to showBetError.
     */
    public void placeItemBet(String appId, String matchOddId, String ids, String id){
        addSubscription(ApiManager.getYiiApi().doItemBet(buildItemBetBody(appId, matchOddId, ids, id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel vpModel) {
                        Logger.d("itemBet", "11111111111111111111111111111111");
                        view.showItemBetResult(vpModel);
                    }

                    @Override
                    public void onFailure(ApiResult e) {
                        Logger.d("itemBet", "22222222222222222222222222222222");
                        view.showBetError(e.getMessage());
                    }
                })
        );
    }

    /**
     * Query map shared by all three loads: page as a decimal string, limit fixed at 50, bet fixed
     * at yes, appid and order passed through unchanged. For appId "a1", page 2 and order "price"
     * the map is page=2, limit=50, appid=a1, order=price, bet=yes.
     */
    private Map buildInventoryParams(String appId, int page, String order) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("limit", "50");
        params.put("appid", appId);
        params.put("order", order);
        params.put("bet", "yes");

        return params;
    }

    /**
     * Copies each argument into the matching P2ItemBet setter; matchOddId goes to match_odd_id and
     * the others keep their names.
     */
    private P2ItemBet buildItemBetBody(String appId, String matchOddId, String ids, String id){

        P2ItemBet itemBet = new P2ItemBet();
        itemBet.setAppid(appId);
        itemBet.setMatch_odd_id(matchOddId);
        itemBet.setIds(ids);
        itemBet.setId(id);

        return itemBet;
    }
}
