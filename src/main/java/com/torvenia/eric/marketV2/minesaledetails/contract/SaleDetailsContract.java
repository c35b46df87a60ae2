/*
 * Pairs the sale-details view callbacks with the presenter that drives them: the presenter loads
 * the first page or a given page for a product id, and the view gets rows with a hasNext flag, an
 * empty notice or an error message.
 */
package com.torvenia.eric.marketV2.minesaledetails.contract;

import com.torvenia.eric.marketV2.bean.ProductDealHistoryBean;
import com.torvenia.eric.mvp.BasePresenter;

import java.util.List;

public interface SaleDetailsContract {

  interface SaleDetailsView {
    void showEmpty();
    void showError(String error);
    void showSales(List<ProductDealHistoryBean.ItemsBean> productHistoryBeanList, boolean hasNext);
    void showPage(List<ProductDealHistoryBean.ItemsBean> productHistoryBeanList, boolean hasNext);
    void showPageError(String error);
  }

  abstract class SaleDetailsPresenter extends BasePresenter {
    public abstract void loadFirstPage(String productID);
    public abstract void loadPage(String productID, int page);
  }
}
