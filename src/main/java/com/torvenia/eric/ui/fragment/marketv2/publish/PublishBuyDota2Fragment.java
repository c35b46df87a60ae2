/*
 * Drives a market screen for one game: a search button, a pager of logo filter pages with a tab
 * strip, rows of option filters, and a paged recycler list of items. initViews wires these views,
 * shows a loading state and asks the presenter for the filter data, and showFirstTabPage rebuilds
 * the pages and filter rows from the response. Tapping any filter option resets paging to 1,
 * writes its value into the shared queryParams map and requests a new list. showSecondTabPage
 * draws that list as a two-column grid, while onLoadMore advances the page and showThirdTabPage
 * appends the results. In placeholder states the items list holds a single empty entry, which the
 * adapter's custom-layout mode draws as a loading, no-filter or no-data row.
 */
package com.torvenia.eric.ui.fragment.marketv2.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.torvenia.eric.R;
import com.torvenia.eric.d.market.MarketDrawerPresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.model.marketv2.MarketDrawerEntity;
import com.torvenia.eric.ui.activity.marketv2.search.MarketSearchActivity;
import com.torvenia.eric.ui.adapter.ListPagerAdapter;
import com.torvenia.eric.ui.adapter.marketv2.MarketTabAdapter;
import com.torvenia.eric.ui.adapter.marketv2.PublishItemListAdapter;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.CustomMarketSearchLayout;
import com.torvenia.eric.ui.wigdets.FullyGridLayoutManager;
import com.torvenia.eric.ui.wigdets.FullyLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.NumericalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class PublishBuyDota2Fragment extends LazyLoadFragment implements ThreeTabView,
                                                                         VPDRefreshRecyclerView.OperationListener {
    /**
     * Index of the pager page last selected. It sets the pager's start item in initViews and is
     * updated by the page-change listener.
     */
    public int currentTab = 0;
    @Bind(R.id.coordinatorLayout) CoordinatorLayout coordinatorLayout;
    @Bind(R.id.searchlayout) CustomMarketSearchLayout searchlayout;
    @Bind(R.id.drawer_top_tab) RecyclerTabLayout tabLayout;
    @Bind(R.id.exchange_viewpager) ViewPager viewPager;
    @Bind(R.id.top_title) TextView title;
    @Bind(R.id.scroll_root_view) View scrollRoot;
    @Bind(R.id.ll_screening) LinearLayout llScreening;
    @Bind(R.id.lv_purchase) VPDRefreshRecyclerView mRvPurchase;
    private FragmentActivity activity;
    private MarketDrawerPresenter presenter;
    /**
     * Overwritten from the "type" argument in initViews, then passed to loadTab.
     */
    private int purchaseType = 1;
    /**
     * Pager pages, one per entry in the first body's info list. This same list instance is handed
     * to ListPagerAdapter in initViews and appended to by addFilterTab.
     */
    private List<View> pageViews = new ArrayList<>();
    private LayoutInflater inflater;
    private PublishItemListAdapter itemAdapter;
    private List<String> tabNames = new ArrayList<>();
    /**
     * Shared request parameters. Both filter adapters and onLoadMore write into this one map, so a
     * filter choice stays set across later pages and across taps on other filters. The keys
     * written here are app_id, page_size, page, "npc" and each filter row's value key.
     */
    private Map<String, String> queryParams = new HashMap<>();
    /**
     * Backing list of the results adapter. In placeholder states it holds exactly one empty
     * MarketItemInfo, so the adapter draws a single custom-layout row.
     */
    private List<MarketItemInfo> items = new ArrayList<>();
    /**
     * Only non-empty logo heights are appended, so this list can be shorter than tabNames.
     */
    private List<String> logoHeights = new ArrayList<>();
    /**
     * Page number starting at 1. Any filter tap resets it to 1, and onLoadMore increments it.
     */
    private int pageIndex = 1;
    private String appId;
    /**
     * Stays true until the first showFirstTabError call, which shows the error view; later
     * failures show the empty view instead.
     */
    private boolean firstLoad = true;

    /**
     * initViews reads the "type" argument back, so the fragment needs the argument bundle this
     * factory sets.
     */
    public static PublishBuyDota2Fragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        PublishBuyDota2Fragment fragment = new PublishBuyDota2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getLayoutId() {return R.layout.fragment_market_publish;}

    @Override
    public void onAttach(Context context) {
        // Keeps the host as a FragmentActivity; any other host makes attachment throw.
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the host is also checked and stored in this overload.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            if (activity instanceof FragmentActivity) {
                this.activity = (FragmentActivity) activity;
            } else {
                throw new RuntimeException(activity.toString() + " must implement ABC_Listener");
            }
        }
    }

    @Override protected void initViews() {
        // getArguments() must hold "type", as newInstance sets it.
        purchaseType = getArguments().getInt("type");
        // Dota 2 app id
        appId = "570";
        // Below API 21 the coordinator layout is pulled up by 25dp and the scroll root gets a 25dp
        // bottom margin. Both casts require the parents of these views to be LinearLayouts.
        if (Build.VERSION.SDK_INT < 21) {
            LinearLayout.LayoutParams prlParam = (LinearLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            LinearLayout.LayoutParams rlParam = (LinearLayout.LayoutParams) scrollRoot.getLayoutParams();
            prlParam.setMargins(0, NumericalUtil.dp2px(-25), 0, 0);
            rlParam.setMargins(0, 0, 0, NumericalUtil.dp2px(25));
            coordinatorLayout.setLayoutParams(prlParam);
            scrollRoot.setLayoutParams(rlParam);
        }
        // Only the search button is used here: the screening control and the edit text are hidden,
        // and a click opens the search screen.
        searchlayout.setScreeningVisiable(false);
        searchlayout.setEditTextVisiable(false);
        searchlayout.setOnSearchClickListener(new CustomMarketSearchLayout.OnSearchClickListener() {
            @Override
            public void onSearchClick(String key) {
                openSearch(key);
            }
        });
        inflater = LayoutInflater.from(getContext());
        // pageViews is still empty at this point; addFilterTab adds pages later, during
        // showFirstTabPage.
        viewPager.setAdapter(new ListPagerAdapter(pageViews));
        viewPager.setCurrentItem(currentTab);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Ties the tab strip to the pager and gives it the tabNames and logoHeights lists that
        // showFirstTabPage appends to.
        tabLayout.setUpWithAdapter(new MarketTabAdapter(getContext(), viewPager, tabNames, logoHeights));
        presenter = new MarketDrawerPresenter(this, getContext());
        setLifecycleCallback(presenter);
        // Pull-to-refresh is off, so the empty onRefresh2 is never needed; paging happens only
        // through onLoadMore.
        mRvPurchase.setSupportRefresh(false);
        mRvPurchase.setSupportLoadMore(true);
        itemAdapter = new PublishItemListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        mRvPurchase.setLayoutManager(layoutManager);
        // Until data arrives, the list shows one placeholder row drawn from
        // include_filter_no_data.
        items.add(new MarketItemInfo());
        itemAdapter.setCustomLayout(true);
        itemAdapter.setLayoutResId(R.layout.include_filter_no_data);
        itemAdapter.setItems(items);
        mRvPurchase.setRecyclerAdapter(itemAdapter);
        mRvPurchase.setOperationHandler(this);
        // Shows the loading state, then requests the filter data for purchaseType. onRetry repeats
        // these same two calls.
        mRvPurchase.showLoading();
        presenter.loadTab(purchaseType);
        buildQueryParams();
    }

    private void openSearch(String searchKey) {
        Intent i = new Intent(getActivity(), MarketSearchActivity.class);
        // The search screen receives the origin code 1 and the app id as its search type, then a
        // search-click analytics event is logged.
        i.putExtra("search_from", 1);
        i.putExtra("search_type", appId);
        startActivity(i);
        MobclickAgent.onEvent(getContext(), "event_search_click");
    }

    private Map<String, String> buildQueryParams() {
        queryParams.put("app_id", appId);
        // With pageIndex 1 this fills the map as app_id=570, page_size=10, page=1.
        queryParams.put("page_size", String.valueOf(10));
        queryParams.put("page", String.valueOf(pageIndex));
        return queryParams;
    }

    /**
     * Builds one pager page: a RecyclerTabLayout listing the entry's item list behind a leading
     * "all" option. The page is appended to pageViews and the pager adapter is notified.
     */
    private RecyclerTabLayout addFilterTab(MarketDrawerEntity.BodyBean.InfoListBean infoListBean) {
        RecyclerTabLayout item = new RecyclerTabLayout(getContext());
        HorAdapter adapter = new HorAdapter(infoListBean.getItem_list());
        item.setAdapter(adapter);
        pageViews.add(item);
        viewPager.getAdapter().notifyDataSetChanged();
        return item;
    }

    /**
     * Rebuilds every filter from the drawer entity. It first resets the list to the filter
     * placeholder and clears the pager, the tab strip and the filter rows. Body 0 supplies the
     * title and one pager page and tab name per info entry. Each later body becomes a titled row
     * of option filters whose taps write under that body's value key.
     */
    @Override public void showFirstTabPage(Object entity, boolean isFavorite) {
        showPlaceholder(R.layout.include_filter_no_data, items);
        llScreening.setVisibility(View.VISIBLE);
        ((ListPagerAdapter) viewPager.getAdapter()).clear();
        ((MarketTabAdapter) tabLayout.getAdapter()).clear();
        ((ViewGroup) scrollRoot).removeAllViews();
        MarketDrawerEntity marketDrawerEntity = (MarketDrawerEntity) entity;
        // Allows as many offscreen pages as body 0 has entries, so every page stays alive; for
        // example, 4 entries give a limit of 4. Body 0 must exist, or get(0) fails.
        viewPager.setOffscreenPageLimit(marketDrawerEntity.getBody().get(0).getInfo_list().size());
        for (int i = 0; i < marketDrawerEntity.getBody().size(); i++) {
            MarketDrawerEntity.BodyBean body = marketDrawerEntity.getBody().get(i);
            if (i == 0) {
                for (int k = 0; k < body.getInfo_list().size(); k++) {
                    addFilterTab(body.getInfo_list().get(k));
                    tabNames.add(body.getInfo_list().get(k).getName());
                    if (!TextUtils.isEmpty(body.getInfo_list().get(k).getLogo_hight()))
                        logoHeights.add(body.getInfo_list().get(k).getLogo_hight());
                }
                title.setText(body.getName());
                // Tab names and logo heights are all appended before this single notify.
                tabLayout.getAdapter().notifyDataSetChanged();
            } else {
                // Inflated without a parent, then appended to scrollRoot, which must be a
                // ViewGroup for the cast to succeed.
                View row = inflater.inflate(R.layout.market_filter_item, null);
                TextView tv = (TextView) row.findViewById(R.id.filter_title);
                tv.setText(body.getName());
                RecyclerTabLayout flayout = (RecyclerTabLayout) row.findViewById(R.id.filter_group);
                ItemAdapter adapter = new ItemAdapter(body.getInfo_list(), body.getValue());
                flayout.setAdapter(adapter);
                // Only the last body's row hides its bottom divider; with bodies 0 to 3, that is
                // the row for i == 3.
                if (i == marketDrawerEntity.getBody().size() - 1)
                    row.findViewById(R.id.filter_bottom_line).setVisibility(View.GONE);
                ((ViewGroup) scrollRoot).addView(row);
            }
        }
        // Notifies the pager once more so it picks up every page added above.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    @Override public void onRefresh2() {

    }

    /**
     * Moves to the next page and keeps every filter value already in queryParams; for example,
     * after page 1 it requests page 2. showThirdTabPage appends such results to items.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        queryParams.put("page", "" + pageIndex);
        presenter.loadBuyingList(queryParams);
    }

    @Override
    public void onRetry() {
        // Same two steps as initViews: show loading, then reload the filter data.
        mRvPurchase.showLoading();
        presenter.loadTab(purchaseType);
    }

    @Override public void showFirstTabError(String msg) {
        // The first failure shows the list's error view; every later failure shows the no-data row
        // instead.
        if (firstLoad) {
            mRvPurchase.showError();
            firstLoad = false;
        } else
            showEmpty();
    }

    /**
     * Shows one placeholder row using layout lid. The given list is cleared in place and left with
     * one empty entry, the view switches to a linear layout manager, and load-more is turned off.
     * Passing the items field therefore changes the adapter's data directly.
     */
    private void showPlaceholder(int lid, List<MarketItemInfo> items) {
        items.clear();
        items.add(new MarketItemInfo());
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        mRvPurchase.setLayoutManager(linearLayoutManager);
        itemAdapter.setCustomLayout(true);
        itemAdapter.setLayoutResId(lid);
        itemAdapter.setItems(items);
        itemAdapter.notifyDataSetChanged();
        mRvPurchase.completeRefresh();
        mRvPurchase.finishLoadMore(false);
        mRvPurchase.showDataAfterRefresh();
    }

    /**
     * Replaces the list with a fresh first page. result must be a List<MarketItemInfo>; the view
     * switches to a two-column grid with real item rows, and hasMore decides whether load-more
     * stays on.
     */
    @Override public void showSecondTabPage(Object result, boolean hasMore) {
        DialogUtils.goneLoading();
        items.clear();
        items.addAll((List<MarketItemInfo>) result);
        FullyGridLayoutManager linearLayoutManager = new FullyGridLayoutManager(getContext(), 2);
        mRvPurchase.setLayoutManager(linearLayoutManager);
        itemAdapter.setCustomLayout(false);
        itemAdapter.setItems(items);
        itemAdapter.notifyDataSetChanged();
        mRvPurchase.completeRefresh();
        mRvPurchase.finishLoadMore(hasMore);
        mRvPurchase.finishLoadSuccess(true);
    }

    @Override public void showSecondTabError(String msg) {
        showEmpty();
    }

    /**
     * Appends a further page to items. A null result turns load-more off and leaves the current
     * items untouched.
     */
    @Override public void showThirdTabPage(Object result, boolean hasMore) {
        DialogUtils.goneLoading();
        if (result == null) {
            mRvPurchase.finishLoadMore(false);
            return;
        }
        items.addAll((List<MarketItemInfo>) result);
        itemAdapter.setItems(items);
        itemAdapter.notifyDataSetChanged();
        mRvPurchase.finishLoadMore(hasMore);
    }

    @Override public void showThirdTabError(String msg) {

    }

    /**
     * Works like showPlaceholder but with include_no_data. It is used for second-tab errors and
     * for first-tab errors after the first one.
     */
    @Override public void showEmpty() {
        items.clear();
        items.add(new MarketItemInfo());
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL,
                false);
        mRvPurchase.setLayoutManager(linearLayoutManager);
        itemAdapter.setCustomLayout(true);
        itemAdapter.setLayoutResId(R.layout.include_no_data);
        itemAdapter.setItems(items);
        itemAdapter.notifyDataSetChanged();
        mRvPurchase.completeRefresh();
        mRvPurchase.finishLoadMore(false);
        mRvPurchase.showDataAfterRefresh();
    }

    /**
     * Option list for one filter row. Position 0 is a synthetic "all" entry with an empty value,
     * followed by the body's entries. checkedStates runs parallel to that list, and selectItem
     * keeps at most one entry checked.
     */
    class ItemAdapter extends RecyclerView.Adapter {

        List<MarketDrawerEntity.BodyBean.InfoListBean> items = new ArrayList<>();

        private Vector<Boolean> checkedStates = new Vector<>();
        private int selectedPosition;
        private int lastChecked = -1;
        /**
         * Query key this row writes to, taken from the body's value.
         */
        private String paramKey;

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        /**
         * Example: two entries A and B give items [all, A, B] and checkedStates [false, false,
         * false], so positions match the checked states one to one.
         */
        public ItemAdapter(List<MarketDrawerEntity.BodyBean.InfoListBean> items, String paramKey) {
            MarketDrawerEntity.BodyBean.InfoListBean tmp = new MarketDrawerEntity.BodyBean.InfoListBean();
            tmp.setName(getContext().getResources().getString(R.string.market_sort_all));
            tmp.setValue("");
            this.items.add(tmp);
            this.items.addAll(items);
            this.paramKey = paramKey;
            for (int i = 0; i < this.items.size(); i++)
                checkedStates.add(false);
        }

        public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filter_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        public void bindHolder(ViewHolder holder, int position) {
            holder.cbItem.setText(this.items.get(position).getName());
            holder.cbItem.setChecked(checkedStates.get(position));
            // Records the checked position whenever its row is bound.
            if (checkedStates.get(position)) selectedPosition = position;
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap checks the option, restarts at page 1 with this row's key set to the
                    // option's value, and reloads the list. Keys set earlier by other filters
                    // remain in queryParams.
                    selectItem(position);
                    pageIndex = 1;
                    queryParams.put(paramKey, items.get(position).getValue());
                    queryParams.put("page", "" + pageIndex);
                    presenter.loadSellingList(queryParams);
                    mRvPurchase.showLoading();
                }
            });
        }

        /**
         * Does nothing when the tapped position is already lastChecked, so a second tap never
         * unchecks it. Otherwise the previous choice is cleared and the new one flipped, which
         * always turns it on, because only lastChecked can be true. Trace: with lastChecked 2,
         * tapping 1 sets states[2] to false, states[1] to true and lastChecked to 1, and both rows
         * are redrawn.
         */
        public void selectItem(int position) {
            if (lastChecked == position) {
            } else {
                if (lastChecked != -1) {
                    checkedStates.setElementAt(false, lastChecked);
                    notifyItemChanged(lastChecked);
                }
                checkedStates.setElementAt(!checkedStates.elementAt(position), position);
                lastChecked = position;
                notifyItemChanged(position);
            }
        }

        @Override public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.cb_item) CheckBox cbItem;
            @Bind(R.id.rl_item) RelativeLayout rlItem;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Logo option list for one pager page. It has the same synthetic leading "all" entry and
     * single-selection rule as ItemAdapter, but its taps always write under the "npc" key.
     */
    class HorAdapter extends RecyclerView.Adapter {

        List<MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean> items = new ArrayList<>();

        private Vector<Boolean> checkedStates = new Vector<>();
        private int lastChecked = -1;

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        public HorAdapter(List<MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean> items) {
            MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean tmp = new MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean();
            tmp.setName(getContext().getResources().getString(R.string.market_sort_all));
            tmp.setValue("");
            this.items.add(tmp);
            this.items.addAll(items);
            for (int i = 0; i < this.items.size(); i++)
                checkedStates.add(false);
        }

        public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                                   .inflate(R.layout.layout_filter_vp_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        public void bindHolder(ViewHolder holder, final int position) {
            // Position 0 shows the text view and hides the logo. Every other position loads the
            // item's logo as a bitmap, with a default placeholder. Glide is given the application
            // context, so the request follows the application's lifecycle rather than this
            // fragment's.
            if (position == 0) {
                holder.tvVpItem.setVisibility(View.VISIBLE);
                holder.ivVpItem.setVisibility(View.GONE);
            } else {
                holder.tvVpItem.setVisibility(View.GONE);
                holder.ivVpItem.setVisibility(View.VISIBLE);
                Glide.with(getContext().getApplicationContext())
                              .load(items.get(position).getLogo()).asBitmap()
                              .placeholder(R.mipmap.default_vp_logo)
                              .into(holder.ivVpItem);
            }
            // The indicator image mirrors checkedStates, so rows redrawn after notifyItemChanged
            // show the current choice.
            if (checkedStates.get(position)) holder.ivItem.setVisibility(View.VISIBLE);
            else holder.ivItem.setVisibility(View.GONE);
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem(position);
                    pageIndex = 1;
                    // Choosing a logo resets paging to 1. The "all" entry writes its empty value
                    // under "npc", and other filter keys already in queryParams stay in place.
                    queryParams.put("npc", items.get(position).getValue());
                    queryParams.put("page", "" + pageIndex);
                    presenter.loadSellingList(queryParams);
                    mRvPurchase.showLoading();
                }
            });
        }

        /**
         * Same single-selection rule as ItemAdapter.selectItem: repeating the current choice is
         * ignored, and otherwise the old choice is cleared and the new one checked.
         */
        public void selectItem(int position) {
            if (lastChecked == position) {
            } else {
                if (lastChecked != -1) {
                    checkedStates.setElementAt(false, lastChecked);
                    notifyItemChanged(lastChecked);
                }
                checkedStates.setElementAt(!checkedStates.elementAt(position), position);
                lastChecked = position;
                notifyItemChanged(position);
            }
        }

        @Override public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.iv_vp_item) ImageView ivVpItem;
            @Bind(R.id.tv_vp_item) TextView tvVpItem;
            @Bind(R.id.iv_item) ImageView ivItem;
            @Bind(R.id.rl_item) RelativeLayout rlItem;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
