/*
 * Shows one seller's market listings as a paged two-column grid and reloads it when the screening
 * choice, the sort bar, a drawer filter or a removed filter label changes. All request parameters
 * live in one queryParams map that initViews seeds and each handler edits before it resets or
 * advances pageNumber and asks MarketStoreLoader for data. The loader answers through the
 * MarketListView callbacks here, which either replace or extend itemList. With nothing to show,
 * the grid is swapped for a one-column list holding a single placeholder item.
 */
package com.torvenia.eric.ui.fragment.marketv2.store;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.torvenia.eric.R;
import com.torvenia.eric.event2.FailureStatus;
import com.torvenia.eric.market.MarketListView;
import com.torvenia.eric.market.MarketStoreLoader;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.model.marketv2.DrawerSelEntity;
import com.torvenia.eric.ui.activity.marketv2.search.MarketSearchActivity;
import com.torvenia.eric.ui.adapter.marketv2.MarketHomeListAdapter;
import com.torvenia.eric.ui.callback.IntCallback;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.CustomMarketSortLayout;
import com.torvenia.eric.ui.wigdets.CustomMarketTabLayout;
import com.torvenia.eric.ui.wigdets.FlowLayout;
import com.torvenia.eric.ui.wigdets.FullyGridLayoutManager;
import com.torvenia.eric.ui.wigdets.FullyLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketStoreFragment extends LazyLoadFragment implements MarketListView, CustomMarketSearchLayout.OnSearchClickListener,
        CustomMarketSortLayout.SortChangeListener, CustomMarketTabLayout.TabChangeListener, VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.searchlayout)
    CustomMarketSearchLayout searchlayout;
    @Bind(R.id.sortlayout)
    CustomMarketSortLayout sortlayout;
    @Bind(R.id.market_home_gridview)
    VPDRefreshRecyclerView mRvStoreListview;
    @Bind(R.id.fl_search_tag)
    FlowLayout flSearchTag;
    /**
     * Set in onAttach from the host activity, which must implement IntCallback or the cast throws
     * ClassCastException; initViews hands it to the search layout's screening control together
     * with gameType.
     */
    private IntCallback host;
    private List<MarketItemInfo> itemList = new ArrayList<>();
    /**
     * One-based page sent as the page parameter; every filter, sort, tab, refresh and retry path
     * resets it to 1 and onLoadMore advances it.
     */
    private int pageNumber = 1;

    private MarketStoreLoader presenter;
    private MarketHomeListAdapter adapter;
    private String searchKeyword;
    /**
     * Holds app_id, s_uid, page_size, page, plus any sort, product_type and drawer filter keys.
     * Filter keys come from BodyBean.getValue() (npc for the hero), so removing a label removes
     * exactly that key.
     */
    private HashMap<String, String> queryParams = new HashMap<>();
    private String appId;
    private int gameType;
    private String suid;
    private List<DrawerSelEntity.BodyBean> bodyList;
    /**
     * Query keys written by the last addFilterParams run, kept so the next run can delete exactly
     * those keys before writing new ones.
     */
    private List<String> filterKeys = new ArrayList<>();

    /**
     * Packs the arguments under the keys appid, type and suid that initViews reads back; a suid of
     * "0" makes the fragment show the empty state instead of loading.
     */
    public static MarketStoreFragment newInstance(String str, int type, String sUid) {
        Bundle arg = new Bundle();
        arg.putString("appid", str);
        arg.putInt("type", type);
        arg.putString("suid", sUid);
        MarketStoreFragment fragment = new MarketStoreFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initViews() {
        appId = getArguments().getString("appid");
        gameType = getArguments().getInt("type");
        suid = getArguments().getString("suid");
        // page_size is fixed at 10 here and never rewritten; page is added by buildParams or by
        // the handlers before each request.
        queryParams.put("app_id", appId);
        queryParams.put("s_uid", suid);
        queryParams.put("page_size", String.valueOf(10));
        presenter = new MarketStoreLoader(this, getActivity());
        setLifecycleCallback(presenter);
        mRvStoreListview.setSupportRefresh(false);
        mRvStoreListview.setSupportLoadMore(true);
        adapter = new MarketHomeListAdapter(getActivity());
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getContext(),2);
        mRvStoreListview.setLayoutManager(fullyGridLayoutManager);
        adapter.inflateLayout(R.layout.include_no_data_store);

        mRvStoreListview.setRecyclerAdapter(adapter);
        mRvStoreListview.setOperationHandler(this);
        searchlayout.setEditTextVisiable(false);
        searchlayout.setScreeningVisiable(true);
        searchlayout.setScreeningListener(host,gameType);
        searchlayout.setOnSearchClickListener(this);
        sortlayout.setOnTabClickListener(this);
        flSearchTag.setOnLabelRemovedListener(new FlowLayout.LabelRemovedListener() {
            @Override
            public void onLabelRemoved(DrawerSelEntity.BodyBean bean) {
                // Drops the label's bean from the drawer selection, then deletes its query key
                // with the same hero-to-npc mapping addFilterParams used, so removing the hero
                // label deletes npc.
                bodyList.remove(bean);
                pageNumber = 1;
                queryParams.remove("hero".equals(bean.getValue()) ? "npc" : bean.getValue());
                mRvStoreListview.showLoading();
                presenter.loadMore(buildParams());
            }
        });
        // A suid of "0" skips the first request and shows the placeholder at once; any other value
        // loads page 1 through refresh.
        if (!"0".equals(suid)){
            mRvStoreListview.showLoading();
            presenter.refresh(buildParams());
        }else{
            showEmpty();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_store_dota2;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (IntCallback) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onEventMainThread(FailureStatus event) {
    }


    /**
     * Writes the current pageNumber into queryParams and returns that same map rather than a copy.
     * Example: after onLoadMore raises pageNumber from 1 to 2, the map holds page=2 together with
     * every active sort and filter key.
     */
    private Map<String, String> buildParams() {

        queryParams.put("page", String.valueOf(pageNumber));

        return queryParams;
    }

    @Override
    public void showItems(List<MarketItemInfo> items, boolean hasNextPage) {
        flSearchTag.setVisibility(View.VISIBLE);
        DialogUtils.goneLoading();
        itemList.addAll(items);
        adapter.setItems(itemList);
        adapter.notifyDataSetChanged();
        mRvStoreListview.completeRefresh();
        mRvStoreListview.finishLoadMore(hasNextPage);
        mRvStoreListview.finishLoadSuccess(true);
    }

    @Override
    public void showRefreshError(String error) {
       // A failed first load falls back to the same placeholder as an empty result.
       showEmpty();
    }

    @Override
    public void appendItems(List<MarketItemInfo> items, boolean hasNextPage) {
        Logger.d("TAG", "1111111111111111");
        itemList.clear();
        itemList.addAll(items);
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(getContext(),2);
        mRvStoreListview.setLayoutManager(fullyGridLayoutManager);
        adapter.setUseCustomLayout(false);
        adapter.setItems(itemList);
        adapter.notifyDataSetChanged();
        mRvStoreListview.completeRefresh();
        mRvStoreListview.finishLoadMore(hasNextPage);
        mRvStoreListview.finishLoadSuccess(true);
    }

    @Override
    public void showLoadMoreError(String error) {
        // Only hides the loading dialog and ends the refresh animation; pageNumber and itemList
        // stay as they were.
        DialogUtils.goneLoading();
        mRvStoreListview.completeRefresh();
    }

    @Override
    public void prependItems(List<MarketItemInfo> items, boolean hasNextPage) {
        DialogUtils.goneLoading();
        if (items == null) {
            mRvStoreListview.finishLoadMore(false);
        } else {
            itemList.addAll(items);
            adapter.setItems(itemList);
            adapter.notifyDataSetChanged();
            mRvStoreListview.finishLoadMore(hasNextPage);
        }
    }

    @Override
    public void showTopError(String error) {
        // Steps pageNumber back by one so the next load-more asks for the same page again: at page
        // 3 a failure sets it back to 2, and the next onLoadMore requests 3.
        pageNumber--;
        mRvStoreListview.loadMoreFailed();
    }

    @Override
    public void showEmpty() {
        // a single placeholder item rendered by the adapter's custom (empty) layout
        itemList.clear();
        itemList.add(new MarketItemInfo());
        // A vertical linear manager replaces the grid so the placeholder takes a whole row instead
        // of one of two grid cells.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        mRvStoreListview.setLayoutManager(fullyLinearLayoutManager);
        adapter.setUseCustomLayout(true);
        adapter.setItems(itemList);
        adapter.notifyDataSetChanged();
        mRvStoreListview.completeRefresh();
        mRvStoreListview.finishLoadMore(false);
        mRvStoreListview.showDataAfterRefresh();
    }

    /**
     * Tab, refresh and retry all restart from page 1 with the current queryParams and show the
     * loading state before the loader is called.
     */
    @Override
    public void onTabChanged(String tab) {
        pageNumber = 1;
        searchKeyword = tab;
        mRvStoreListview.showLoading();
        presenter.loadMore(buildParams());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh2() {
        pageNumber = 1;
        mRvStoreListview.showLoading();
        presenter.loadMore(buildParams());
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before building the parameters, so while page 1 is shown page 2
        // is requested.
        pageNumber++;
        presenter.loadTop(buildParams());
    }

    @Override
    public void onRetry() {
        pageNumber = 1;
        mRvStoreListview.showLoading();
        presenter.loadMore(buildParams());
    }

    @Override
    public void onSearchClick(String searchKey) {
        Intent intent = new Intent(getActivity(),MarketSearchActivity.class);
        intent.putExtra("search_from",2);
        intent.putExtra("search_type", appId);
        intent.putExtra("",suid);
        startActivity(intent);
        MobclickAgent.onEvent(getContext(), "event_search_click");

    }

    @Override
    public void onScreeningChanged(String str) {
        // The screening value goes in as product_type and stays until another screening choice
        // overwrites it, combined with any sort and filter keys.
        queryParams.put("product_type", str);
        pageNumber = 1;
        queryParams.put("page",""+pageNumber);
        presenter.loadMore(queryParams);
        mRvStoreListview.showLoading();
    }

    @Override
    public void onTimeSortChanged(boolean totop) {
        // Time and price sorting share the order_type and order keys, so choosing one replaces the
        // other; totop true sends asc, false sends desc.
        queryParams.put("order_type", "create_time");
        queryParams.put("order", (totop ? "asc" : "desc"));
        pageNumber = 1;
        queryParams.put("page",""+pageNumber);
        presenter.loadMore(queryParams);
        mRvStoreListview.showLoading();
    }

    @Override
    public void onValueSortChanged(boolean totop) {
        queryParams.put("order_type", "pro_price");
        queryParams.put("order", (totop ? "asc" : "desc"));
        pageNumber = 1;
        queryParams.put("page",""+pageNumber);
        presenter.loadMore(queryParams);
        mRvStoreListview.showLoading();
    }


    /**
     * The drawer selection is merged into queryParams after clearing the filter keys of an earlier
     * selection, so deselected filters are dropped.
     */
    public void applyFilter(DrawerSelEntity entity) {
        bodyList = entity.getBody();
        flSearchTag.setList(bodyList);
        addFilterParams();
        pageNumber = 1;
        queryParams.put("page",""+pageNumber);
        presenter.loadMore(queryParams);
        mRvStoreListview.showLoading();
    }

    private void addFilterParams() {
        // Each bean's value is the query key and its InfoBean's value is the query value, except
        // the hero, which is sent as npc. A duplicate key keeps the last one.
        for (String key : filterKeys) {
            queryParams.remove(key);
        }
        filterKeys.clear();
        // Example: a hero bean plus one bean whose value is k yields npc and k in queryParams, and
        // filterKeys becomes [npc, k].
        for (int i = 0; i < bodyList.size(); i++) {
            DrawerSelEntity.BodyBean bodyBean = bodyList.get(i);
            if ("hero".equals(bodyBean.getValue())) {
                queryParams.put("npc", bodyBean.getInfoBean().getItemBean().getValue());//英雄
                filterKeys.add("npc");
            } else {
                queryParams.put(bodyBean.getValue(),bodyBean.getInfoBean().getValue());
                filterKeys.add(bodyBean.getValue());
            }
        }
    }

    /**
     * Wraps the current selection list itself, not a copy, in a new entity; bodyList stays null
     * until applyFilter has run.
     */
    public DrawerSelEntity getFilterEntity() {
        DrawerSelEntity entity = new DrawerSelEntity();
        entity.setBody(bodyList);
        return entity;
    }
}
