/*
 * Shows market search results in a two-column grid and keeps one mutable request map that every
 * reload sends to a MarketPresenter. initData reads the search text, app type, origin and any
 * drawer filters from the intent, fills the map, then asks the presenter for the first page. Sort,
 * product-type, drawer and tag-removal events each edit the map, reset page to 1 and reload. The
 * presenter answers through the MarketListView callbacks, which fill, extend or empty items,
 * switch between the grid and a one-column empty view, and set noResult. On back, noResult goes to
 * the caller as the is_no_result extra.
 */
package com.torvenia.eric.ui.activity.marketv2.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.nineoldandroids.view.ViewHelper;
import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketListView;
import com.torvenia.eric.market.MarketPresenter;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.model.marketv2.DrawerSelEntity;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.marketv2.MarketSearchResultAdapter;
import com.torvenia.eric.ui.callback.IntCallback;
import com.torvenia.eric.ui.callback.ObjectCallback;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.fragment.marketv2.MarketDrawerFragment;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.CustomMarketSortLayout;
import com.torvenia.eric.ui.wigdets.FlowLayout;
import com.torvenia.eric.ui.wigdets.FullyGridLayoutManager;
import com.torvenia.eric.ui.wigdets.FullyLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketSearchResultActivity extends BaseActivity implements
        View.OnClickListener, MarketListView, IntCallback, CustomMarketSearchLayout.OnSearchClickListener, CustomMarketSortLayout.SortChangeListener, VPDRefreshRecyclerView.OperationListener {
    /**
     * Backing list handed to the adapter. The callbacks below clear, refill or extend this one
     * instance rather than replacing it.
     */
    private List<MarketItemInfo> items = new ArrayList<>();
    /**
     * Current page number, reset to 1 on every filter or sort change and raised by one for each
     * load-more. It is copied into requestParams as the "page" string.
     */
    private int page = 1;
    private String searchValue = "";
    private String extraValue = "";
    private String defaultType = "普通";
    private String filterJ = "";
    private String filterK = "";
    private String filterL = "";
    private String productType = "";
    private String filterN = "";
    private String orderType = "create_time";
    private String order = "desc";
    private String searchType;
    private String emptyExtra;
    private int searchFrom;
    /**
     * Single request map shared by every presenter call. Keys written by filters, sorts and paging
     * stay until they are overwritten or removed.
     */
    private Map<String, String> requestParams = new HashMap<>();

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.searchlayout)
    CustomMarketSearchLayout searchlayout;
    @Bind(R.id.sortlayout)
    CustomMarketSortLayout sortlayout;
    @Bind(R.id.fl_search_tag)
    FlowLayout flSearchTag;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.rv_market_search)
    VPDRefreshRecyclerView rvMarketSearch;

    @Bind(R.id.main_drawer)
    DrawerLayout mRightDrawer;
    @Bind(R.id.viewstub)
    ViewStub mViewstub;

    private BaseFragment drawerFragment;

    private MarketPresenter presenter;
    private MarketSearchResultAdapter adapter;

    /**
     * Picks the slide direction in onDrawerSlide. accept sets it to false before opening the
     * drawer.
     */
    private boolean drawerFromRight;
    /**
     * Reported to the caller by goBack. It is true after showEmpty or showLoadMoreError, and false
     * after showItems or appendItems.
     */
    private boolean noResult;
    /**
     * Current drawer filter tags. fillSearchParams turns them into request keys, and the tag row
     * shows them.
     */
    private List<DrawerSelEntity.BodyBean> screeningTags;
    /**
     * Request keys written by the last fillSearchParams run, so that the next run can delete them
     * before writing the new selection.
     */
    private List<String> filterKeys = new ArrayList<>();
    private InputMethodManager inputMethodManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_search_result;
    }

    @Override
    protected void initData() {
        // The right drawer is locked closed so it cannot be swiped open. It opens only through
        // openDrawer in accept.
        mRightDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        searchType = getIntent().getStringExtra("search_type");
        emptyExtra = getIntent().getStringExtra("");
        searchFrom = getIntent().getIntExtra("search_from", 0);

        searchValue = getIntent().getStringExtra("searchvalue");

        // The preference defaults to true, so the hint overlay is inflated on the first launch
        // only. Writing false right away keeps later launches from inflating it, and tapping the
        // overlay hides it.
        if (PreferenceUtils.getPrefBoolean(this, "is_firstSearch", true)) {
            View view = mViewstub.inflate();
            PreferenceUtils.setPrefBoolean(this, "is_firstSearch", false);
            final MyStubView stubView = new MyStubView(view);
            stubView.mLlPop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    stubView.mLlPop.setVisibility(View.GONE);
                }
            });
        }

        // getIntent().getExtras() must be non-null here, since get is called on it directly. A
        // missing "screening_value" just skips the filter setup.
        DrawerSelEntity screeningEntity = (DrawerSelEntity) getIntent().getExtras().get("screening_value");
        if (screeningEntity != null) {
            screeningTags = screeningEntity.getBody();
            flSearchTag.setList(screeningEntity.getBody());
            // Filter keys are written before buildRequestParams runs, which keeps a "name" written
            // by a filter instead of the search text.
            fillSearchParams();
        }
        // A missing "searchvalue" extra becomes an empty string, so buildRequestParams never
        // writes null as the name.
        if (searchValue == null) searchValue = "";


        requestParams = buildRequestParams();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        setupDrawerListener();
        setupToolbar();
        initSearchLayout();
        setupRecyclerView();
        initEmptyView();

        // The presenter is built only after the map, views and adapter exist, since its first
        // refresh reports back through the view callbacks below.
        presenter = new MarketPresenter(this, this, searchFrom, emptyExtra);
        setLifecycleCallback(presenter);
        rvMarketSearch.showLoading();
        presenter.refresh(requestParams);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same non-null extras requirement as in initData. New filters replace the keys of
        // earlier ones in the existing map.
        DrawerSelEntity screeningEntity = (DrawerSelEntity) intent.getExtras().get("screening_value");
        if (screeningEntity != null) {
            screeningTags = screeningEntity.getBody();
            flSearchTag.setList(screeningTags);
            fillSearchParams();
        }
        // A new intent always restarts at page 1, even when it carries no filters, and reuses
        // every other key already in the map.
        page = 1;
        requestParams.put("page", page + "");
        rvMarketSearch.showLoading();
        presenter.refresh(requestParams);
    }


    /**
     * Sets up the search and sort bars for the origin in searchFrom. The screening number given
     * with the listener depends on origin and type: origin 2 gives 2 or 3, origin 1 gives 4 or 5,
     * and any other origin gives 0 or 1. The lower number is used when searchType is "570".
     */
    private void initSearchLayout() {
        searchlayout.setEditTextVisiable(false);
        //筛选按钮默认隐藏
        searchlayout.setScreeningVisiable(false);

        sortlayout.setOnTabClickListener(this);
        if (searchFrom == 2) {
            sortlayout.setVisibility(View.VISIBLE);
            // Only this branch tolerates a null searchType. The other two call equals on it, so
            // searchType must be non-null unless searchFrom is 2.
            if ("570".equals(searchType)) {//app_id = 570
                searchlayout.setScreeningListener(this, 2);
            } else {
                searchlayout.setScreeningListener(this, 3);
            }
        } else if (searchFrom == 1) {
            sortlayout.setVisibility(View.GONE);
            // The cast assumes the tag row sits in a LinearLayout. With the sort bar gone, the tag
            // row's margins are zeroed.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flSearchTag.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            flSearchTag.setLayoutParams(layoutParams);
            if (searchType.equals("570")){
                searchlayout.setScreeningListener(this, 4);
            } else {
                searchlayout.setScreeningListener(this,5);
            }
        } else {
            sortlayout.setVisibility(View.VISIBLE);
            if (searchType.equals("570")) {
                searchlayout.setScreeningListener(this, 0);
            } else {
                searchlayout.setScreeningListener(this, 1);
            }
        }
        searchlayout.setOnSearchClickListener(this);

        //移除筛选tag时同步移除对应的筛选条件并重新请求
        flSearchTag.setOnLabelRemovedListener(new FlowLayout.LabelRemovedListener() {
            @Override
            public void onLabelRemoved(DrawerSelEntity.BodyBean bodyBean) {
                // A removed tag undoes what fillSearchParams wrote for it. For a "weapon" tag
                // under "730", type and name become empty strings. For a "hero" tag under "570",
                // npc becomes empty. Otherwise the tag's own key is removed. filterKeys is left as
                // is, and removing an absent key later does nothing.
                if (searchType.equals("730") && "weapon".equals(bodyBean.getValue())) {
                    requestParams.put("type", "");
                    requestParams.put("name", "");
                } else if (searchType.equals("570") && "hero".equals(bodyBean.getValue())) {
                    requestParams.put("npc", "");
                } else {
                    requestParams.remove(bodyBean.getValue());
                }
                // The tag is also dropped from screeningTags, so the next drawer opening starts
                // from the remaining tags.
                screeningTags.remove(bodyBean);
                page = 1;
                requestParams.put("page", page + "");
                rvMarketSearch.showLoading();
                presenter.loadMore(requestParams);

            }
        });

        searchlayout.setSearchResultName(searchValue);

    }

    /**
     * Rewrites the filter keys in requestParams from screeningTags. Keys from the previous run are
     * removed first, so a filter dropped in the drawer does not linger. Only the first tag can
     * take a special form. A "hero" tag with type "570" writes npc from its item. A "weapon" tag
     * with type "730" writes type from its info and name from its item. Every other tag writes its
     * value as the key and its info value as the value. For example, tags [weapon, k] under "730"
     * yield the keys type, name and k.
     */
    private void fillSearchParams() {
        for (String key : filterKeys) {
            requestParams.remove(key);
        }
        filterKeys.clear();
        for (int i = 0; i < screeningTags.size(); i++) {
            DrawerSelEntity.BodyBean tagEntity = screeningTags.get(i);
            //英雄
            if (i == 0 && tagEntity.getValue().equals("hero") && searchType.equals("570")) {
                DrawerSelEntity.BodyBean.InfoBean infoBean = tagEntity.getInfoBean();
                DrawerSelEntity.BodyBean.InfoBean.ItemBean itemBean = infoBean.getItemBean();
                requestParams.put("npc", itemBean.getValue());//英雄
                filterKeys.add("npc");
            }
            //武器筛选：武器类型和武器名称
            else if (i == 0 && tagEntity.getValue().equals("weapon") && searchType.equals("730")) {
                requestParams.put("type", tagEntity.getInfoBean().getValue());//武器类型
                DrawerSelEntity.BodyBean.InfoBean infoBean = tagEntity.getInfoBean();
                DrawerSelEntity.BodyBean.InfoBean.ItemBean itemBean = infoBean.getItemBean();
                requestParams.put("name", itemBean.getValue());//武器
                filterKeys.add("type");
                filterKeys.add("name");
            } else {
                // A later tag with the same value overwrites the earlier entry in the map.
                // filterKeys then holds the key twice, and the next run's removal copes with that
                // because removing an absent key does nothing.
                requestParams.put(tagEntity.getValue(), tagEntity.getInfoBean().getValue());//其他
                filterKeys.add(tagEntity.getValue());
            }

        }
    }

    private void setupDrawerListener() {
        mRightDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {


                // The drawer's first child is taken as the main content, which shrinks and slides
                // away as the drawer opens.
                View mContent = mRightDrawer.getChildAt(0);
                float scale = 1 - slideOffset;
                // Scale runs from 1 when closed down to 0.8 when fully open. At slideOffset 0.5,
                // scale is 0.5 and rightScale is 0.8 + 0.1 = 0.9.
                float rightScale = 0.8f + scale * 0.2f;

                if (drawerFromRight) {
                    ViewHelper.setTranslationX(mContent, drawerView.getMeasuredWidth() * slideOffset);
                    ViewHelper.setPivotX(mContent, 0);
                    ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
                    mContent.invalidate();
                    ViewHelper.setScaleX(mContent, rightScale);
                    ViewHelper.setScaleY(mContent, rightScale);
                } else {
                    // The content moves left by the drawer's width times slideOffset and shrinks
                    // about its right-edge midpoint, so it stays beside a drawer coming in from
                    // the right. The other branch mirrors this about the left edge.
                    ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
                    ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth());
                    ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
                    mContent.invalidate();
                    ViewHelper.setScaleX(mContent, rightScale);
                    ViewHelper.setScaleY(mContent, rightScale);
                }

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    private void setupToolbar() {
        mToolTitle.setText(getResources().getString(R.string.market_item_result));
        mToolBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

    }

    /**
     * The back key also goes through goBack so the caller gets the no-result flag, and then the
     * default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always returns RESULT_OK. The caller learns whether the last load found nothing from the
     * is_no_result extra.
     */
    private void goBack() {
        Intent intent = new Intent();
        intent.putExtra("is_no_result", noResult);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Writes the base keys into the shared map and returns that same map. An existing "name" is
     * kept, so a weapon filter written earlier by fillSearchParams wins over the search text.
     * product_type starts empty, and order_type and order start as create_time and desc.
     */
    private Map<String, String> buildRequestParams() {
        requestParams.put("app_id", searchType);
        requestParams.put("page_size", String.valueOf(presenter.PAGE_SIZE));//每页条数
        requestParams.put("page", String.valueOf(page));
        if (!requestParams.containsKey("name")) requestParams.put("name", searchValue);//搜索name
        requestParams.put("product_type", productType);//物品筛选
        requestParams.put("order_type", orderType);//create_time 上架排序 pro_price 价格排序
        requestParams.put("order", order);//desc asc

        return requestParams;
    }

    private void initEmptyView() {

    }

    private void setupRecyclerView() {
        // Pull-to-refresh is off and load-more is on. Load-more events reach onLoadMore through
        // the operation handler set below.
        rvMarketSearch.setSupportRefresh(false);
        rvMarketSearch.setSupportLoadMore(true);
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2);
        rvMarketSearch.setLayoutManager(gridLayoutManager);

        adapter = new MarketSearchResultAdapter(this, searchFrom);
        rvMarketSearch.setRecyclerAdapter(adapter);
        rvMarketSearch.setOperationHandler(this);

        // The empty layout is prepared up front and is shown only once showEmpty turns
        // setShowEmpty on.
        adapter.inflateEmptyView(R.layout.include_no_result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onRefresh2() {

    }

    @Override
    public void onLoadMore() {
        // Moves to the next page and keeps every other key, so the following page uses the same
        // filters and sort.
        page++;
        requestParams.put("page", page + "");
        presenter.loadTop(requestParams);
    }

    @Override
    public void onRetry() {

    }

    /**
     * Initial refresh result. It replaces whatever items already holds.
     */
    @Override
    public void showItems(List<MarketItemInfo> items, boolean hasNext) {
        // Reveals the tag row and the screening button, which start hidden or were hidden by
        // showRefreshError.
        flSearchTag.setVisibility(View.VISIBLE);
        searchlayout.setScreeningVisiable(true);
        DialogUtils.goneLoading();

        this.items.clear();
        this.items.addAll(items);
        // setShowEmpty(false) undoes any earlier showEmpty, so the adapter draws real items again.
        adapter.setShowEmpty(false);
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();

        rvMarketSearch.completeRefresh();
        rvMarketSearch.finishLoadMore(hasNext);
        rvMarketSearch.finishLoadSuccess(true);

        noResult = false;
    }

    @Override
    public void showRefreshError(String error) {
        sortlayout.setVisibility(View.GONE);
        flSearchTag.setVisibility(View.GONE);
        searchlayout.setScreeningVisiable(false);

        showEmpty();
    }

    @Override
    public void appendItems(List<MarketItemInfo> items, boolean hasNext) {
        DialogUtils.goneLoading();
        this.items.clear();
        this.items.addAll(items);
        // The grid manager is set again here because showEmpty swaps in a one-column linear
        // manager for the empty view.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2);
        rvMarketSearch.setLayoutManager(gridLayoutManager);
        adapter.setShowEmpty(false);
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();

        rvMarketSearch.completeRefresh();
        rvMarketSearch.finishLoadMore(hasNext);
        rvMarketSearch.finishLoadSuccess(true);

        noResult = false;
    }

    @Override
    public void showLoadMoreError(String error) {
        DialogUtils.goneLoading();
        rvMarketSearch.completeRefresh();
        // The list is left as it was, and only the flag records the failure.
        noResult = true;
    }

    @Override
    public void prependItems(List<MarketItemInfo> items, boolean hasNext) {
        DialogUtils.goneLoading();

        // A null list ends load-more with no further pages. Otherwise the new items are added
        // after the existing ones.
        if (items == null) {
            rvMarketSearch.finishLoadMore(false);
        } else {
            this.items.addAll(items);
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
            rvMarketSearch.finishLoadMore(hasNext);
        }
    }

    @Override
    public void showTopError(String error) {
        // page keeps the value that onLoadMore raised it to. It is not lowered here.
        rvMarketSearch.loadMoreFailed();
    }

    @Override
    public void showEmpty() {
        items.clear();
        // This placeholder sits in items; showItems and appendItems clear it first.
        MarketItemInfo itemInfo = new MarketItemInfo();
        items.add(itemInfo);

        // A one-column vertical manager lays out the single placeholder entry. appendItems
        // restores the grid.
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMarketSearch.setLayoutManager(linearLayoutManager);
        adapter.setShowEmpty(true);
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();

        rvMarketSearch.completeRefresh();
        // Load-more is switched off, since there is nothing to page through.
        rvMarketSearch.finishLoadMore(false);
        rvMarketSearch.showDataAfterRefresh();

        noResult = true;
    }


    /**
     * 筛选触发刷新
     */
    @Override
    public void onScreeningChanged(String type) {
        this.productType = type;
        // Only product_type changes. Other filters and the sort keys stay in the map.
        requestParams.put("product_type", productType);
        page = 1;
        requestParams.put("page", page + "");
        presenter.loadMore(requestParams);
        rvMarketSearch.showLoading();
    }

    /**
     * 时间排序触发刷新
     */
    @Override
    public void onTimeSortChanged(boolean isAsc) {
        // Time and price sorting share the order_type and order keys, so choosing one replaces the
        // other.
        requestParams.put("order_type", "create_time");
        requestParams.put("order", isAsc ? "asc" : "desc");
        page = 1;
        requestParams.put("page", page + "");
        presenter.loadMore(requestParams);
        rvMarketSearch.showLoading();
    }

    /**
     * 价格排序触发刷新
     */
    @Override
    public void onValueSortChanged(boolean isAsc) {
        requestParams.put("order_type", "pro_price");
        requestParams.put("order", isAsc ? "asc" : "desc");
        page = 1;
        requestParams.put("page", page + "");
        presenter.loadMore(requestParams);
        rvMarketSearch.showLoading();
    }

    @Override
    public void accept(int screeningType) {
        // With drawerFromRight false, onDrawerSlide moves the content left, away from the drawer
        // opening on the right.
        drawerFromRight = false;
        DrawerSelEntity drawerSelEntity = new DrawerSelEntity();
        drawerSelEntity.setBody(screeningTags);
        // The fragment at navigation_right_drawer must be a MarketDrawerFragment, since it is cast
        // without a check. It receives the screening number and the current tags wrapped in a
        // DrawerSelEntity.
        drawerFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_right_drawer);
        ((MarketDrawerFragment) drawerFragment).selectCategory(screeningType, new ObjectCallback() {
            @Override
            public void accept(Object object) {
                DrawerSelEntity drawerSelEntity = (DrawerSelEntity) object;
                // Filter keys of the earlier selection are dropped from the map and those of the
                // new selection are added.
                screeningTags = drawerSelEntity.getBody();
                fillSearchParams();
                if (searchType.equals("570")) {
                    if (screeningTags.get(0).getValue().equals("hero")) {
                    }
                } else if (searchType.equals("730")) {
                    // For type "730", a leading weapon tag supplies the name key, so the shown
                    // search name is cleared. screeningTags must be non-empty here, as get(0) is
                    // called on it.
                    if (screeningTags.get(0).getValue().equals("weapon")) {
                        searchlayout.setSearchResultName("");
                    }
                }
                flSearchTag.setList(screeningTags);

                // Page resets to 1 so the new filters start from the first page. The drawer closes
                // after the request is sent.
                page = 1;
                requestParams.put("page", page + "");
                presenter.loadMore(requestParams);
                mRightDrawer.closeDrawers();
            }
        }, drawerSelEntity);
        // The drawer opens right after the fragment is set up. The callback above runs later, when
        // the fragment reports a selection.
        mRightDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onSearchClick(String searchString) {
        openSearchActivity(searchString);
    }

    /**
     * Holds the views of the first-launch hint inflated from mViewstub. The constructor binds
     * mLlPop from that view.
     */
    public class MyStubView {
        @Bind(R.id.ll_pop)
        LinearLayout mLlPop;

        public MyStubView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens a new search screen with the given text and the same origin and type, then records an
     * analytics event. This screen stays on the back stack.
     */
    private void openSearchActivity(String searchString) {
        Intent intent = new Intent(this, MarketSearchActivity.class);
        intent.putExtra("searchvalue", searchString);
        intent.putExtra("search_from", searchFrom);
        intent.putExtra("search_type", searchType);
        startActivity(intent);
        MobclickAgent.onEvent(this, "event_search_click");
    }

}
