/*
 * Shows a scrolling feed in the base class's recycler list and stacks a banner and six more
 * sections above it through a vlayout DelegateAdapter. When the view is created, a JSON literal is
 * parsed into banner data, the sections are built, and a ThreeTabPresenter is created. That
 * presenter sends back pages through the show*Tab callbacks. The first and second callbacks
 * replace the feed items, and the third appends to them. Refresh, load-more, retry and item events
 * all go back to the same presenter.
 */
package com.torvenia.eric.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.torvenia.eric.model.dynamic.DynamicBannerEntity;
import com.torvenia.eric.model.dynamic.DynamicEntity;
import com.torvenia.eric.mvp.home.ThreeTabPresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.ui.adapter.OnItemSelectListener;
import com.torvenia.eric.ui.adapter.dynamic.DynamicItemAdapter;
import com.torvenia.eric.ui.adapter.mine.BannerAdapter;
import com.torvenia.eric.ui.adapter.mine.MyDataAdapter;
import com.torvenia.eric.ui.adapter.mine.MyEarningAdapter;
import com.torvenia.eric.ui.adapter.mine.MyFriendsAdapter;
import com.torvenia.eric.ui.adapter.mine.MyMarketAdapter;
import com.torvenia.eric.ui.adapter.mine.MyMissionAdapter;
import com.torvenia.eric.ui.adapter.mine.MyRecentMatchAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.fragment.dynamic.DynamicMainFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreRecyclerView;
import com.torvenia.eric.ui.wigdets.WrapContentLinearLayoutManager;
import com.torvenia.eric.utils.GsonUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewsFragment extends BaseRecyclerFragment implements View.OnClickListener, ThreeTabView, OnItemSelectListener {

    /**
     * The list currently handed to itemAdapter: replaced as a whole by first- and second-tab
     * results, appended to in place by third-tab results.
     */
    private List<DynamicEntity.BodyBean.ListBean> items = new ArrayList<>();
    /**
     * Body of the most recent page result, written by each of the three page callbacks.
     */
    private DynamicEntity.BodyBean body;
    private ThreeTabPresenter presenter;
    private DynamicItemAdapter itemAdapter;
    /**
     * Set only through setParentFragment and read only to call stopRefresh after a second-tab page
     * or error; null means there is no parent to notify.
     */
    private DynamicMainFragment parentFragment;

    /**
     * Captured in onAttach(Activity) and cleared in onDetach; initAdapters uses it as the context
     * for the layout manager and every section adapter, so it is only valid between those two
     * calls.
     */
    private Activity activity;

    private DelegateAdapter delegateAdapter;
    private BannerAdapter bannerAdapter;
    private MyDataAdapter headerAdapter;
    private MyRecentMatchAdapter gridAdapter;
    private MyMissionAdapter stickyAdapter;
    private MyEarningAdapter singleAdapter;
    private MyMarketAdapter emptyAdapter;
    private MyFriendsAdapter footerAdapter;
    /**
     * Parsed by initBanner and read by initAdapters, which hands its data list to bannerAdapter.
     */
    private DynamicBannerEntity banner;


    /**
     * Takes no arguments and sets no Bundle; all state is built in onViewCreated.
     */
    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }


    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setRefreshEnabled(true);
        // initBanner must run before initAdapters, which reads banner.getBody().getData(); in the
        // other order banner is still null and that call throws.
        initBanner();
        initAdapters();

        // The presenter is created last, and setParentFragment calls presenter.reload(), so
        // setParentFragment must not be called before this line has run.
        presenter = new ThreeTabPresenter(this, getActivity(), "news", 10);
        setLifecycleCallback(presenter);
    }

    // 轮播图数据写死在本地 JSON 中
    private void initBanner() {
        // Eight banner entries, each with id, img, name, type and url fields, wrapped in a
        // success/message/body/status envelope.
        String json = "{\n" +
                "    \"success\": true,\n" +
                "    \"message\": \"操作成功\",\n" +
                "    \"body\": {\n" +
                "        \"data\": [\n" +
                "            {\n" +
                "                \"id\": 393,\n" +
                "                \"img\": \"http:\\/\\/thumb.cdn.example\\/6c8b10b5715.png\",\n" +
                "                \"name\": \"广告标题\",\n" +
                "                \"type\": \"dynamic\",\n" +
                "                \"url\": \"8983\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 401,\n" +
                "                \"img\": \"http:\\/\\/thumb.cdn.example\\/1f6b7c4b2f4.png\",\n" +
                "                \"name\": \"广告\",\n" +
                "                \"type\": \"star_index\",\n" +
                "                \"url\": \"10097161\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 391,\n" +
                "                \"img\": \"http:\\/\\/thumb.cdn.example\\/30e143be464.png\",\n" +
                "                \"name\": \"测试广告4\",\n" +
                "                \"type\": \"event_new\",\n" +
                "                \"url\": \"989\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 387,\n" +
                "                \"img\": \"http:\\/\\/thumb.cdn.example\\/2df83417e9f.png\",\n" +
                "                \"name\": \"测试广告2\",\n" +
                "                \"type\": \"star_index\",\n" +
                "                \"url\": \"7391355\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 405,\n" +
                "                \"img\": \"http:\\/\\/thumb.cdn.example\\/7376e0f172.jpg\",\n" +
                "                \"name\": \"2\",\n" +
                "                \"type\": \"event_new\",\n" +
                "                \"url\": \"1041\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 403,\n" +
                "                \"img\": \"http:\\/\\/thumb.cdn.example\\/5ceed850.jpg\",\n" +
                "                \"name\": \"1\",\n" +
                "                \"type\": \"dynamic\",\n" +
                "                \"url\": \"2327\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 399,\n" +
                "                \"img\": \"http:\\/\\/thumb.cdn.example\\/1c8849af1.jpg\",\n" +
                "                \"name\": \"兑换中心商品详情\",\n" +
                "                \"type\": \"exchange_url\",\n" +
                "                \"url\": \"http:\\/\\/exchange.dev.example\\/api\\/exchange\\/detail#?product_id=235\"\n" +
                "            },\n" +
                "            {\n" +
                "                \"id\": 397,\n" +
                "                \"img\": \"http:\\/\\/thumb.cdn.example\\/ab84bb1eaae54f6e876fea0af77504f.png\",\n" +
                "                \"name\": \"兑换中心活动页面\",\n" +
                "                \"type\": \"exchange_url\",\n" +
                "                \"url\": \"http:\\/\\/exchange.dev.example\\/api\\/Intergal\\/exchang#?\"\n" +
                "            }\n" +
                "        ]\n" +
                "    },\n" +
                "    \"status\": 200\n" +
                "}";

        // Only body.data of the parsed result is used afterwards.
        banner = GsonUtils.fromJson(json, DynamicBannerEntity.class);
    }

    private void initAdapters() {
        // The recycler supplied by the base class is reconfigured here with a VirtualLayoutManager
        // and a DelegateAdapter, replacing whatever layout manager and adapter it had.
        LoadMoreRecyclerView recyclerView = getRecyclerView();

        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(activity);
        recyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the pool keep up to 20 recycled views of view type 0; other view types keep the
        // pool's default limit.
        viewPool.setMaxRecycledViews(0, 20);

        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // The order in which adapters are added to this list is the top-to-bottom order of the
        // sections on screen.
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        bannerAdapter = new BannerAdapter(activity, new com.alibaba.android.vlayout.layout.DefaultLayoutHelper(), 1);
        // The parsed banner list goes straight to the adapter, so banner must already be set.
        bannerAdapter.setBanners(banner.getBody().getData());
        adapters.add(bannerAdapter);

        // This is the only section built with 0 as its last constructor argument; every other
        // section passes 1.
        headerAdapter = new MyDataAdapter(activity, new com.alibaba.android.vlayout.layout.DefaultLayoutHelper(), 0);
        adapters.add(headerAdapter);

        gridAdapter = new MyRecentMatchAdapter(activity, new com.alibaba.android.vlayout.layout.DefaultLayoutHelper(), 1);
        adapters.add(gridAdapter);

        stickyAdapter = new MyMissionAdapter(activity, new com.alibaba.android.vlayout.layout.DefaultLayoutHelper(), 1);
        adapters.add(stickyAdapter);

        singleAdapter = new MyEarningAdapter(activity, new com.alibaba.android.vlayout.layout.DefaultLayoutHelper(), 1);
        adapters.add(singleAdapter);

        emptyAdapter = new MyMarketAdapter(activity, new com.alibaba.android.vlayout.layout.DefaultLayoutHelper(), 1);
        adapters.add(emptyAdapter);

        footerAdapter = new MyFriendsAdapter(activity, new com.alibaba.android.vlayout.layout.DefaultLayoutHelper(), 1);
        adapters.add(footerAdapter);

        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void showFirstTabPage(Object result, boolean canLoadMore) {
        // The cast assumes the presenter always delivers a DynamicEntity; any other type throws
        // ClassCastException.
        body = ((DynamicEntity) result).getBody();
        // If the body or its list is null, items and the adapter keep their previous contents.
        if (body != null && body.getList() != null) {
            items = body.getList();
            itemAdapter.setItems(items);
        }

        // The load-more switch and the end of the load both follow canLoadMore.
        setLoadMoreEnabled(canLoadMore);
        finishLoad(canLoadMore);

        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        layoutManager.scrollToPosition(1);
    }

    @Override
    public void showFirstTabError(String errorMsg) {
        showError();
    }

    @Override
    public void showSecondTabPage(Object result, boolean canLoadMore) {
        // Here only a null body leaves items unchanged.
        body = ((DynamicEntity) result).getBody();
        if (body != null) {
            // A missing list is treated as an empty one, so items is never null.
            items = body.getList() != null ? body.getList() : new ArrayList<DynamicEntity.BodyBean.ListBean>();
            itemAdapter.setItems(items);
        }

        setLoadMoreEnabled(canLoadMore);
        // Ends a refresh rather than a load, which sets this callback apart from the first-tab
        // one.
        finishRefresh(canLoadMore);

        // parentFragment is null after onRetry(), so stopRefresh runs only if a parent was set
        // later.
        if (parentFragment != null) {
            parentFragment.stopRefresh();
        }
    }

    @Override
    public void showSecondTabError(String errorMsg) {
        // Ends the refresh with no further pages allowed and leaves items as they were.
        finishRefresh(false);

        if (parentFragment != null) {
            parentFragment.stopRefresh();
        }
    }

    @Override
    public void showThirdTabPage(Object result, boolean canLoadMore) {
        body = ((DynamicEntity) result).getBody();

        // The new page is added after the items already shown. If the body has no list, the
        // adapter is handed back the same items.
        if (body.getList() != null) {
            items.addAll(body.getList());
        }
        itemAdapter.setItems(items);

        setLoadMoreEnabled(canLoadMore);
        finishLoad(canLoadMore);
    }

    @Override
    public void showThirdTabError(String errorMsg) {
        // Only the load-more state is ended; items and the adapter are left untouched.
        finishLoadMore(false);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onClick(View view) {

        view.getId();
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // itemAdapter is created in this base-class hook, and every page callback calls setItems
        // on it, so it must exist before any result arrives.
        itemAdapter = new DynamicItemAdapter(getActivity(), this);
        return itemAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void onRetry() {
        // This first triggers presenter.reload() and drops the parent. The delegate adapter then
        // redraws every section, and autoRefresh starts a new refresh.
        setParentFragment(null);

        delegateAdapter.notifyDataSetChanged();

        autoRefresh();
    }

    public void setParentFragment(DynamicMainFragment parentFragment) {
        // reload runs on every call, including a call with null, so setting a parent also restarts
        // loading. The presenter must already exist.
        presenter.reload();
        this.parentFragment = parentFragment;
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    protected void onRefresh() {
        // The loading state is shown before the presenter is asked to refresh; the result arrives
        // through showSecondTabPage or showSecondTabError.
        showLoading();
        presenter.refresh();
    }

    @Override
    public void onItemSelected(int position, String itemInfo) {
        // Forwards the position, the constant 1 and the item text unchanged to the presenter.
        presenter.approveComment(position, 1, itemInfo);
    }

    @Override
    public void onItemDismissed(int position, String itemInfo) {
        // The position becomes text through string concatenation, so 3 is sent as "3".
        presenter.followUser("" + position, itemInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
