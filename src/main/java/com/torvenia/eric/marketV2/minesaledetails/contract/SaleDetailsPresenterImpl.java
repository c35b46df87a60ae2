/*
 * Fetches sale details for one product page by page and routes each outcome to the view on the
 * main thread. Both loaders run the same request on the io scheduler with parameters from
 * buildParams and register it through addSubscription. The first page reports to showSales or
 * showError, and later pages report to showPage or showPageError. A page is treated as having a
 * successor when it returns at least the 15 rows asked for.
 */
package com.torvenia.eric.marketV2.minesaledetails.contract;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.marketV2.bean.ProductDealHistoryBean;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaleDetailsPresenterImpl extends SaleDetailsContract.SaleDetailsPresenter {

  /**
   * Cleared in destroy, and the callbacks use it without a null check.
   */
  private SaleDetailsContract.SaleDetailsView view;

  public SaleDetailsPresenterImpl(SaleDetailsContract.SaleDetailsView view) {
    this.view = view;
  }

  @Override public void loadFirstPage(String productID) {
    addSubscription(ApiManager.getYiiApi3()
        .getMineSellDetails(buildParams(productID, 1))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<VPResponse<ProductDealHistoryBean>>() {
      @Override public void onSuccess(VPResponse<ProductDealHistoryBean> response) {
        // A null response, body or item list, or an empty list, all go to showEmpty instead of
        // showSales.
        if (response == null || response.getBody() == null || response.getBody().getItems() == null || response.getBody().getItems().size() <= 0) {
          view.showEmpty();
        } else {
          // hasNext is a size test against the page size: 15 rows gives true, so another page may
          // be requested, while 7 gives false. A full last page therefore leads to one more
          // request that comes back empty.
          view.showSales(response.getBody().getItems(), response.getBody().getItems().size() >= 15);
        }
      }
      @Override public void onFailure(ApiResult error) {
        view.showError(error.getMessage());
      }
    }));
  }

  @Override public void loadPage(String productID, int page) {
    addSubscription(ApiManager.getYiiApi3()
        .getMineSellDetails(buildParams(productID, page))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ApiSubscriber<VPResponse<ProductDealHistoryBean>>() {
      @Override public void onSuccess(VPResponse<ProductDealHistoryBean> response) {
        if (response == null || response.getBody() == null || response.getBody().getItems() == null || response.getBody().getItems().size() <= 0) {
          view.showEmpty();
        } else {
          view.showPage(response.getBody().getItems(), response.getBody().getItems().size() >= 15);
        }
      }
      @Override public void onFailure(ApiResult error) {
        view.showPageError(error.getMessage());
      }
    }));
  }

  /**
   * page_size must match the 15 used for hasNext in both callbacks; all values are sent as
   * strings.
   */
  private Map buildParams(String productID, int page) {
    Map map = new HashMap();
    map.put("product_id", productID);
    map.put("page", String.valueOf(page));
    map.put("page_size", String.valueOf(15));
    return map;
  }

  /**
   * The base cleanup runs first, then the view reference is dropped so the presenter no longer
   * holds it.
   */
  @Override public void destroy() {
    super.destroy();
    view = null;
  }
}
