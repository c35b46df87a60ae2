/*
 * Shows a paged, two-column grid of market items for one app id, with a tab bar that chooses the
 * item type and a search bar that opens the search screen. initViews reads the fragment arguments,
 * adjusts margins for some app ids and SDK levels, wires the grid, adapter and MarketHomeLoader
 * presenter, and requests the first page. The presenter answers through the MarketListView
 * callbacks, which either replace or extend the shared items list and then update the grid's
 * loading state. The fields page, typeCode and the reused params map hold the request state
 * between calls.
 */
package com.torvenia.eric.ui.fragment.marketv2.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.torvenia.eric.R;
import com.torvenia.eric.event2.FailureStatus;
import com.torvenia.eric.market.MarketHomeLoader;
import com.torvenia.eric.market.MarketListView;
import com.torvenia.eric.model.enums.MarketTypeEnum;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.activity.marketv2.search.MarketSearchActivity;
import com.torvenia.eric.ui.adapter.marketv2.MarketHomeListAdapter;
import com.torvenia.eric.ui.callback.IntCallback;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.CustomMarketTabLayout;
import com.torvenia.eric.ui.wigdets.FullyGridLayoutManager;
import com.torvenia.eric.ui.wigdets.FullyLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.NumericalUtil;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * market 首页 Fragment (根据appid来管理)
 */

public class MarketHomeFragment extends LazyLoadFragment
        implements MarketListView,
        CustomMarketSearchLayout.OnSearchClickListener,
        CustomMarketTabLayout.TabChangeListener,
        VPDRefreshRecyclerView.OperationListener {

    /**
     * These fields are package-private so the generated ViewBinder can assign them. They are null
     * before binding and again after onDestroyView.
     */
    @Bind(R.id.market_home_gridview)
    VPDRefreshRecyclerView marketHomeGridview;
    @Bind(R.id.searchlayout)
    CustomMarketSearchLayout searchlayout;
    @Bind(R.id.tablayout)
    CustomMarketTabLayout tablayout;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * This is set from the host activity in onAttach. initViews then hands it, together with
     * fragmentType, to the search layout's screening control.
     */
    private IntCallback host;//筛选listener
    private MarketHomeListAdapter adapter;
    private MarketHomeLoader presenter;
    /**
     * The fragment owns this list and passes the same list to the adapter on every update, so
     * every callback edits it in place.
     */
    private List<MarketItemInfo> items = new ArrayList<>();
    /**
     * This default is replaced in initViews by MarketTypeEnum.getTypeByIndex(0) before the first
     * request is sent.
     */
    private String typeCode = "boutique"; //首页默认类型
    /**
     * Pages are 1-based. Tab changes, refresh and retry reset the page to 1, and onLoadMore raises
     * it by one.
     */
    private int page = 1;
    /**
     * The same map is reused for every request. onRefresh2, onRetry and onLoadMore change only
     * "page", so appid, type and page_size keep whatever the last buildParams call wrote.
     */
    private Map<String, String> params = new HashMap<>();
    private String appId; //这里需要一个变量来控制不同的app
    /**
     * This holds -1 until initViews reads it. Bundle.getInt returns 0 when the "type" key is
     * absent.
     */
    private int fragmentType = -1;//筛选fragment栏的type

    /**
     * The values go into the arguments Bundle so they survive re-creation of the fragment. The
     * keys "appid" and "type" must match the reads in initViews.
     */
    public static MarketHomeFragment newInstance(String appid, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("appid", appid);
        bundle.putInt("type", type);
        MarketHomeFragment fragment = new MarketHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initViews() {
        // getArguments() is null unless the fragment was created through newInstance or given
        // arguments some other way.
        appId = getArguments().getString("appid");
        fragmentType = getArguments().getInt("type");
        buildParams();

        //570 在 21 以下、730 在 21 及以上时调整边距
        if ("570".equals(appId) && Build.VERSION.SDK_INT < 21) {
            // The casts require coordinatorLayout and tablayout to sit in a LinearLayout and the
            // grid in a CoordinatorLayout, otherwise a ClassCastException is thrown. The
            // coordinator and the grid are pulled up by 25dp, and the tabs get a 25dp bottom
            // margin.
            LinearLayout.LayoutParams params_coo = (LinearLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            LinearLayout.LayoutParams params_tab = (LinearLayout.LayoutParams) tablayout.getLayoutParams();
            CoordinatorLayout.LayoutParams params_grid = (CoordinatorLayout.LayoutParams) marketHomeGridview.getLayoutParams();
            params_coo.setMargins(0, NumericalUtil.dp2px(-25), 0, 0);
            params_tab.setMargins(0, 0, 0, NumericalUtil.dp2px(25));
            params_grid.setMargins(0, NumericalUtil.dp2px(-25), 0, 0);
            coordinatorLayout.setLayoutParams(params_coo);
            tablayout.setLayoutParams(params_tab);
            marketHomeGridview.setLayoutParams(params_grid);
        } else if ("730".equals(appId) && Build.VERSION.SDK_INT > 20) {
            LinearLayout.LayoutParams params_coo = (LinearLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            LinearLayout.LayoutParams params_tab = (LinearLayout.LayoutParams) tablayout.getLayoutParams();
            params_coo.setMargins(0, NumericalUtil.dp2px(-25), 0, 0);
            params_tab.setMargins(0, 0, 0, NumericalUtil.dp2px(25));
            coordinatorLayout.setLayoutParams(params_coo);
            tablayout.setLayoutParams(params_tab);
        }

        presenter = new MarketHomeLoader(this, getActivity());
        setLifecycleCallback(presenter);
        // Pull-to-refresh is off and paging is on. Because setOperationHandler(this) registers
        // this fragment, its onLoadMore, onRefresh2 and onRetry receive the grid's events.
        marketHomeGridview.setSupportRefresh(false);
        marketHomeGridview.setSupportLoadMore(true);
        adapter = new MarketHomeListAdapter(getActivity());
        // The grid uses two columns. appendItems recreates this same manager to undo showEmpty's
        // linear layout.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 2);
        marketHomeGridview.setLayoutManager(manager);

        marketHomeGridview.inflateEmptyView(R.layout.include_no_data_market);
        marketHomeGridview.setRecyclerAdapter(adapter);
        marketHomeGridview.setOperationHandler(this);


        typeCode = MarketTypeEnum.getTypeByIndex(0);
        //加载数据
        marketHomeGridview.showLoading();
        // For example, for app "570" this sends {appid=570, page_size=8, page=1, type=<first enum
        // type>}.
        presenter.refresh(buildParams());
        //设置首页tab点击回调
        tablayout.setOnTabChangedListener(this);

        ////////search 初始化 /////////
        searchlayout.setEditTextVisiable(false);
        searchlayout.setScreeningVisiable(true);
        // This relies on host already being set, since onAttach runs before the view is created.
        searchlayout.setScreeningListener(host, fragmentType);
        searchlayout.setOnSearchClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newmarket;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement IntCallback, otherwise this cast throws a
        // ClassCastException.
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


    private void loadCartNumbers() {
        PreferenceUtils.getPrefInt(getActivity(), "CartNumbers", 0);
    }

    public void onEventMainThread(FailureStatus status) {
        loadCartNumbers();
    }

    /**
     * 构建请求参数
     */
    private Map<String, String> buildParams() {
        params.put("appid", appId);
        params.put("page_size", String.valueOf(8));
        params.put("page", String.valueOf(page));
        params.put("type", typeCode);
        return params;
    }


    @Override
    public void showItems(List<MarketItemInfo> items, boolean hasMore) {
        DialogUtils.goneLoading();
        this.items.addAll(items);
        this.adapter.setItems(this.items);
        this.adapter.notifyDataSetChanged();
        marketHomeGridview.finishRefresh(hasMore);
        marketHomeGridview.finishLoadMore(hasMore);
        marketHomeGridview.finishLoadSuccess(true);
    }

    @Override
    public void showRefreshError(String msg) {
        DialogUtils.goneLoading();
        marketHomeGridview.showError();
    }

    @Override
    public void appendItems(List<MarketItemInfo> items, boolean hasMore) {

        Logger.d("TAG", "1111111111111111", new Object[0]);
        DialogUtils.goneLoading();
        this.items.clear();
        this.items.addAll(items);

        //还原 布局
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 2);
        marketHomeGridview.setLayoutManager(manager);
        adapter.setUseCustomLayout(false);

        this.adapter.setItems(this.items);
        this.adapter.notifyDataSetChanged();
        // Here the grid's refresh state ends with completeRefresh, whereas showItems uses
        // finishRefresh(hasMore).
        marketHomeGridview.completeRefresh();
        marketHomeGridview.finishLoadMore(hasMore);
        marketHomeGridview.finishLoadSuccess(true);
    }

    @Override
    public void showLoadMoreError(String msg) {
        DialogUtils.goneLoading();
        marketHomeGridview.completeRefresh();
    }

    @Override
    public void prependItems(List<MarketItemInfo> items, boolean hasMore) {
        DialogUtils.goneLoading();
        if (items == null) {
            marketHomeGridview.finishLoadMore(hasMore);
        } else {
            this.items.addAll(items);
            this.adapter.setItems(this.items);
            this.adapter.notifyDataSetChanged();
            marketHomeGridview.finishLoadMore(hasMore);
        }
    }

    @Override
    public void showTopError(String msg) {

        this.page--;
        marketHomeGridview.loadMoreFailed();
    }

    @Override
    public void showEmpty() {
        this.items.clear();
        this.items.add(new MarketItemInfo());

        //空布局
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        marketHomeGridview.setLayoutManager(manager);
        adapter.setUseCustomLayout(true);
        adapter.inflateLayout(R.layout.include_no_data);
        this.adapter.setItems(this.items);
        this.adapter.notifyDataSetChanged();
        marketHomeGridview.completeRefresh();
        // Passing false here stops further paging until the list is reloaded.
        marketHomeGridview.finishLoadMore(false);
        marketHomeGridview.showDataAfterRefresh();
    }


    @Override
    public void onTabChanged(String type) {

        page = 1;
        typeCode = type;
        marketHomeGridview.showLoading();
        presenter.loadMore(buildParams());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the bound view fields through the generated binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh2() {
        page = 1;
        params.put("page", page + "");
        marketHomeGridview.showLoading();
        presenter.loadMore(params);
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request. If the request fails, showTopError steps it back.
        this.page++;
        // The page number is stored as a string, matching the other map values.
        params.put("page", page + "");
        presenter.loadTop(params);
    }

    @Override
    public void onRetry() {
        page = 1;
        params.put("page", page + "");
        marketHomeGridview.showLoading();
        presenter.loadMore(params);
    }

    /**
     * 点击search
     *
     * @param search
     */
    @Override
    public void onSearchClick(String search) {
        openSearch(search);
    }

    /**
     * 搜索
     *
     * @param search_text
     */
    private void openSearch(String search_text) {
        // The search screen receives search_from 0 and this fragment's appId as search_type.
        Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
        intent.putExtra("search_from", 0);
        intent.putExtra("search_type", appId);
        startActivity(intent);
        //统计
        MobclickAgent.onEvent(getContext(), "event_search_click");
    }


}
