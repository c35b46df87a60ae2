/*
 * Shows a filter panel and a paged market item list for one type, driven by a
 * MarketDrawerPresenter that calls back through the ThreeTabView methods. initViews sets up the
 * views, shows a loading state and asks the presenter for the filter tabs. showFirstTabPage then
 * builds one pager page for each option of the first filter group, plus a stacked block for each
 * further group. Tapping any filter entry writes into the shared requestParams map, resets
 * pageIndex to 1 and requests a new list. The second-tab callbacks replace the list, the third-tab
 * callbacks append to it, and showEmpty or showNoDataState swap it for a single placeholder row.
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

import com.umeng.analytics.MobclickAgent;
import com.bumptech.glide.Glide;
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

public class PublishBuyCsgoFragment extends LazyLoadFragment implements ThreeTabView, VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.ll_screening)
    LinearLayout llScreening;
    @Bind(R.id.lv_purchase)
    VPDRefreshRecyclerView mRvPurchase;
    @Bind(R.id.drawer_top_tab)
    RecyclerTabLayout tabLayout;
    @Bind(R.id.exchange_viewpager)
    ViewPager viewPager;
    @Bind(R.id.top_title)
    TextView title;
    @Bind(R.id.scroll_root_view)
    View scrollRoot;
    @Bind(R.id.searchlayout)
    CustomMarketSearchLayout searchlayout;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    private LayoutInflater inflater;
    private List<View> pageViews = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Defaults to 1 but is always overwritten from the arguments in initViews before it is used.
     */
    private int type = 1;
    private String appId;
    /**
     * One query map shared by all filter adapters and onLoadMore; each writes only its own keys,
     * so filters picked in different groups combine in later requests.
     */
    private Map<String, String> requestParams = new HashMap<>();
    private PublishItemListAdapter listAdapter;
    /**
     * The same list is handed to listAdapter. Clearing it and adding one blank MarketItemInfo is
     * how the placeholder row is produced.
     */
    private List<MarketItemInfo> items = new ArrayList<>();
    private MarketDrawerPresenter presenter;
    private FragmentActivity activity;
    /**
     * 1-based page number sent as page. A filter tap resets it to 1, and each onLoadMore call adds
     * one.
     */
    private int pageIndex = 1;
    /**
     * Makes only the very first first-tab error show the error view.
     */
    private boolean firstLoad = true;
    public int currentPosition = 0;

    /**
     * Stores type in the arguments bundle, which initViews reads back, so instances must be
     * created through this factory.
     */
    public static PublishBuyCsgoFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        PublishBuyCsgoFragment fragment = new PublishBuyCsgoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_publish;
    }

    /**
     * Keeps the host as a FragmentActivity. Any other host throws before super.onAttach runs, so
     * attaching does not complete.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof FragmentActivity) activity = (FragmentActivity) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement ABC_Listener");
        super.onAttach(context);
    }


    /**
     * Repeats the FragmentActivity check only when SDK_INT is below 23; on newer levels this
     * overload only calls super.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            if (activity instanceof FragmentActivity) this.activity = (FragmentActivity) activity;
            else
                throw new RuntimeException(activity.toString()
                        + " must implement ABC_Listener");
        }
    }

    /**
     * The list, adapter and presenter are all set up before loadTab, because the presenter
     * callbacks use listAdapter and mRvPurchase.
     */
    @Override
    protected void initViews() {
        type = getArguments().getInt("type");
        // Fixed app id, sent as app_id in every list request and as search_type to the search
        // screen.
        appId = "730";
        // Above API 20 the coordinator is pulled up by 25dp and the scroll area gets a 25dp bottom
        // margin. Both casts assume LinearLayout parents.
        if (Build.VERSION.SDK_INT > 20) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coordinatorLayout.getLayoutParams();
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) scrollRoot.getLayoutParams();
            layoutParams.setMargins(0, NumericalUtil.dp2px(-25), 0, 0);
            layoutParam.setMargins(0, 0, 0, NumericalUtil.dp2px(25));
            coordinatorLayout.setLayoutParams(layoutParams);
            scrollRoot.setLayoutParams(layoutParam);
        }
        // The search bar shows neither the screening button nor the edit text, so its only effect
        // is the click that opens the search screen.
        searchlayout.setScreeningVisiable(false);
        searchlayout.setEditTextVisiable(false);
        searchlayout.setOnSearchClickListener(new CustomMarketSearchLayout.OnSearchClickListener() {
            @Override
            public void onSearchClick(String searchKey) {
                startSearch(searchKey);
            }
        });
        inflater = LayoutInflater.from(getContext());
        // addPage appends to pageViews and then notifies this adapter, so pages are added only
        // through that list.
        viewPager.setAdapter(new ListPagerAdapter(pageViews));
        // 设置当前页
        viewPager.setCurrentItem(currentPosition);
        // 切换监听
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Tracks the page the user is on in the public currentPosition field.
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 初始化tab
        tabLayout.setUpWithAdapter(new MarketTabAdapter(getContext(), viewPager, tabTitles, null));
        // The presenter gets this fragment as its view and is registered as a lifecycle callback.
        presenter = new MarketDrawerPresenter(this, getContext());
        setLifecycleCallback(presenter);
        // Only load-more is enabled; onRefresh2 has no body.
        mRvPurchase.setSupportRefresh(false);
        mRvPurchase.setSupportLoadMore(true);
        listAdapter = new PublishItemListAdapter(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPurchase.setLayoutManager(layoutManager);
        // One blank item, the custom-layout flag and include_filter_no_data form the placeholder
        // row; showNoDataState and showEmpty repeat the same pattern.
        items.add(new MarketItemInfo());
        listAdapter.setCustomLayout(true);
        listAdapter.setLayoutResId(R.layout.include_filter_no_data);
        listAdapter.setItems(items);
        mRvPurchase.setRecyclerAdapter(listAdapter);
        mRvPurchase.setOperationHandler(this);
        mRvPurchase.showLoading();
        presenter.loadTab(type);
        // Puts app_id, page_size 10 and page 1 into requestParams. The returned map is the field
        // itself, so the result can be ignored here.
        buildParams();
    }

    /**
     * Opens MarketSearchActivity with search_from 1 and the app id as search_type, then logs the
     * search click event. msg is not read.
     */
    private void startSearch(String msg) {
        Intent intent = new Intent(getActivity(), MarketSearchActivity.class);
        intent.putExtra("search_from", 1);
        intent.putExtra("search_type", appId);
        startActivity(intent);
        MobclickAgent.onEvent(getContext(), "event_search_click");
    }


    private Map<String, String> buildParams() {
        requestParams.put("app_id", appId);
        requestParams.put("page_size", String.valueOf(10));
        requestParams.put("page", String.valueOf(pageIndex));
        return requestParams;
    }

    /**
     * Each page is a new RecyclerTabLayout driven by the given adapter. Adding it to pageViews and
     * notifying the pager makes it appear, and showFirstTabPage ignores the returned view.
     */
    private RecyclerTabLayout addPage(RecyclerView.Adapter adapter) {
        RecyclerTabLayout rvTemp = new RecyclerTabLayout(getContext());
        rvTemp.setAdapter(adapter);
        pageViews.add(rvTemp);
        viewPager.getAdapter().notifyDataSetChanged();
        return rvTemp;
    }

    /**
     * Rebuilds the whole filter panel from a MarketDrawerEntity, after the pager adapter, the tab
     * adapter and scrollRoot are cleared. body[0] becomes pager pages with tab titles, and each
     * later body becomes an inflated block in scrollRoot. Example: bodies [A with three options,
     * B, C] give three pages titled by A's options, A's name as the title, and blocks B and C,
     * with C's bottom line hidden.
     */
    @Override
    public void showFirstTabPage(Object data, boolean hasMore) {
        // The list is reset to the filter no-data placeholder while the panel is rebuilt.
        showNoDataState(R.layout.include_filter_no_data, items);
        llScreening.setVisibility(View.VISIBLE);
        ((ListPagerAdapter) viewPager.getAdapter()).clear();
        ((MarketTabAdapter) tabLayout.getAdapter()).clear();
        ((ViewGroup) scrollRoot).removeAllViews();

        MarketDrawerEntity entity = (MarketDrawerEntity) data;
        // Keeps every page of the first group alive off screen, one per option of body[0]. An
        // entity with no bodies throws at get(0).
        viewPager.setOffscreenPageLimit(entity.getBody().get(0).getInfo_list().size());
        for (int i = 0; i < entity.getBody().size(); i++) {
            MarketDrawerEntity.BodyBean body = entity.getBody().get(i);
            if (i == 0) {
                for (int j = 0; j < body.getInfo_list().size(); j++) {
                    List<MarketDrawerEntity.BodyBean.InfoListBean> info_list = body.getInfo_list();
                    // Only the last option, and only when its value equals "other", gets a
                    // HorItemAdapter, which filters by type. Every other option gets a HorAdapter,
                    // which filters by name. Example: values [x, y, other] give HorAdapter,
                    // HorAdapter, HorItemAdapter.
                    if (j == info_list.size() - 1 && info_list.get(j).getValue().equals("other")) {
                        addPage(new HorItemAdapter(info_list.get(j).getItem_list(), info_list.get(j).getValue()));
                    } else {
                        addPage(new HorAdapter(info_list.get(j).getItem_list(), info_list.get(j).getValue()));
                    }
                    tabTitles.add(body.getInfo_list().get(j).getName());
                }
                title.setText(body.getName());
                // Titles were appended to tabTitles directly, so the tab adapter is notified once
                // after the loop.
                tabLayout.getAdapter().notifyDataSetChanged();
            } else {
                // Inflated without a parent because the block is added to scrollRoot by hand
                // below.
                View view = inflater.inflate(R.layout.market_filter_item, null);
                ((TextView) view.findViewById(R.id.filter_title)).setText(body.getName());
                ((RecyclerTabLayout) view.findViewById(R.id.filter_group)).setAdapter(new ItemAdapter(body.getInfo_list(), body.getValue()));
                // The last block hides its bottom divider line.
                if (i == entity.getBody().size() - 1) {
                    view.findViewById(R.id.filter_bottom_line).setVisibility(View.GONE);
                }
                ((ViewGroup) scrollRoot).addView(view);
            }
        }
    }

    @Override
    public void onRefresh2() {

    }

    /**
     * Keeps every filter already in requestParams and only moves page on. Example: page 1 becomes
     * 2.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        requestParams.put("page", "" + pageIndex);
        presenter.loadBuyingList(requestParams);
    }

    @Override
    public void onRetry() {

    }


    /**
     * The first failure shows the list's error view, and each later failure falls back to the
     * empty placeholder.
     */
    @Override
    public void showFirstTabError(String msg) {
        if (firstLoad) {
            mRvPurchase.showError();
            firstLoad = false;
        } else {
            showEmpty();
        }
    }

    /**
     * Swaps the list to one blank row using the given no-data layout and a
     * FullyLinearLayoutManager. It then ends refresh and load-more with no further pages.
     */
    private void showNoDataState(int resNoData, List<MarketItemInfo> items) {
        items.clear();
        items.add(new MarketItemInfo());
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPurchase.setLayoutManager(layoutManager);
        listAdapter.setCustomLayout(true);
        listAdapter.setLayoutResId(resNoData);
        listAdapter.setItems(items);
        listAdapter.notifyDataSetChanged();
        mRvPurchase.completeRefresh();
        mRvPurchase.finishLoadMore(false);
        mRvPurchase.showDataAfterRefresh();
    }


    /**
     * Replaces the list with a fresh page shown in a two-column grid and turns the placeholder
     * layout off. hasMore decides whether load-more stays on, and data must be a List of
     * MarketItemInfo.
     */
    @Override
    public void showSecondTabPage(Object data, boolean hasMore) {
        DialogUtils.goneLoading();
        items.clear();
        items.addAll((List<MarketItemInfo>) data);
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContext(), 2);
        mRvPurchase.setLayoutManager(layoutManager);
        listAdapter.setCustomLayout(false);
        listAdapter.setItems(items);
        listAdapter.notifyDataSetChanged();
        mRvPurchase.completeRefresh();
        mRvPurchase.finishLoadMore(hasMore);
        mRvPurchase.finishLoadSuccess(true);
    }


    @Override
    public void showSecondTabError(String msg) {
        showEmpty();
    }

    /**
     * Appends a further page. Null data only stops load-more and leaves the shown items unchanged.
     */
    @Override
    public void showThirdTabPage(Object data, boolean hasMore) {
        DialogUtils.goneLoading();
        if (data == null) {
            mRvPurchase.finishLoadMore(false);
        } else {
            items.addAll((List<MarketItemInfo>) data);
            listAdapter.setItems(items);
            listAdapter.notifyDataSetChanged();
            mRvPurchase.finishLoadMore(hasMore);
        }
    }

    @Override
    public void showThirdTabError(String msg) {
    }

    /**
     * Same placeholder swap as showNoDataState but with include_no_data. It is used for second-tab
     * errors and for any first-tab error after the first.
     */
    @Override
    public void showEmpty() {
        items.clear();
        items.add(new MarketItemInfo());
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPurchase.setLayoutManager(layoutManager);
        listAdapter.setCustomLayout(true);
        listAdapter.setLayoutResId(R.layout.include_no_data);
        listAdapter.setItems(items);
        listAdapter.notifyDataSetChanged();
        mRvPurchase.completeRefresh();
        mRvPurchase.finishLoadMore(false);
        mRvPurchase.showDataAfterRefresh();
    }


    /**
     * Single-choice option list for one filter group below the pager. A tap stores the chosen
     * value under the group's filterKey and reloads page 1.
     */
    class ItemAdapter extends RecyclerView.Adapter {

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.cb_item)
            CheckBox cbItem;
            @Bind(R.id.rl_item)
            RelativeLayout rlItem;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

        List<MarketDrawerEntity.BodyBean.InfoListBean> options = new ArrayList<>();
        private String filterKey;
        /**
         * One flag per option, index-aligned with options, including the reset entry at 0.
         */
        private Vector<Boolean> checkStates = new Vector<>();
        private int selectedPosition;
        /**
         * -1 means no row has been tapped yet.
         */
        private int lastChecked = -1;

        public ItemAdapter(List<MarketDrawerEntity.BodyBean.InfoListBean> options, String filterKey) {
            // A reset entry with an empty value goes first, so choosing it sends an empty value
            // for filterKey; real options start at index 1.
            MarketDrawerEntity.BodyBean.InfoListBean reset = new MarketDrawerEntity.BodyBean.InfoListBean();
            reset.setName("全部");
            reset.setValue("");
            this.options.add(reset);
            this.options.addAll(options);
            this.filterKey = filterKey;
            for (int i = 0; i < this.options.size(); i++) {
                checkStates.add(false);
            }


        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filter_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * The listener captures position when the row is bound. A tap updates the checks, resets
         * pageIndex, puts filterKey and page into the shared map, requests the list and shows
         * loading.
         */
        public void bindItem(final ViewHolder holder, final int position) {
            holder.cbItem.setText(options.get(position).getName());
            holder.cbItem.setChecked(checkStates.get(position));
            if (checkStates.get(position)) {
                selectedPosition = position;
            }
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(position);
                    pageIndex = 1;
                    requestParams.put(filterKey, options.get(position).getValue());
                    requestParams.put("page", "" + pageIndex);
                    presenter.loadSellingList(requestParams);
                    mRvPurchase.showLoading();
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return
                    inflateViewHolder(parent, viewType);
        }

        /**
         * Clears the previous choice and checks the tapped row; tapping the row already checked
         * changes nothing, though its click still re-sends the request. Example: lastChecked 2,
         * tap 4: flag 2 becomes false, flag 4 becomes true, lastChecked becomes 4, and rows 2 and
         * 4 are redrawn.
         */
        public void toggleSelection(int position) {
            if (lastChecked != position) {
                if (lastChecked != -1) {
                    checkStates.setElementAt(false, lastChecked);
                    notifyItemChanged(lastChecked);
                }
                checkStates.setElementAt(!checkStates.elementAt(position), position);
                lastChecked = position;
                notifyItemChanged(position);
            }
        }


        @Override
        public int getItemCount() {
            return options.size();
        }
    }

    /**
     * Check-box option list used as the page for a trailing "other" option. A tap sets type to the
     * chosen item's value and blanks name.
     */
    class HorItemAdapter extends RecyclerView.Adapter {

        public class ViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.cb_item)
            CheckBox cbItem;
            @Bind(R.id.rl_item)
            RelativeLayout rlItem;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        List<MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean> options = new ArrayList<>();
        private String filterKey;
        private Vector<Boolean> checkStates = new Vector<>();
        private int selectedPosition;
        private int lastChecked = -1;

        /**
         * filterKey is stored but not used by the click handler, which writes type directly.
         */
        public HorItemAdapter(List<MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean> options, String filterKey) {
            this.filterKey = filterKey;
            MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean reset = new MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean();
            reset.setName("全部");
            reset.setValue("");
            this.options.add(reset);

            this.options.addAll(options);

            for (int i = 0; i < this.options.size(); i++) {
                checkStates.add(false);
            }
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filter_item, parent, false);
            return new HorItemAdapter.ViewHolder(view);
        }

        public void bindItem(final HorItemAdapter.ViewHolder holder, final int position) {
            holder.cbItem.setText(options.get(position).getName());
            holder.cbItem.setChecked(checkStates.get(position));
            if (checkStates.get(position)) {
                selectedPosition = position;
            }
            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(position);
                    pageIndex = 1;
                    // Blanks any name left by an earlier HorAdapter tap, so only type narrows this
                    // request.
                    requestParams.put("name", "");
                    requestParams.put("type", options.get(position).getValue());
                    requestParams.put("page", "" + pageIndex);
                    presenter.loadSellingList(requestParams);
                    mRvPurchase.showLoading();
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((HorItemAdapter.ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return
                    inflateViewHolder(parent, viewType);
        }

        /**
         * Same single-choice rule as ItemAdapter: the previous check is cleared, and a repeat tap
         * on the checked row is ignored.
         */
        public void toggleSelection(int position) {
            if (lastChecked != position) {
                if (lastChecked != -1) {
                    checkStates.setElementAt(false, lastChecked);
                    notifyItemChanged(lastChecked);
                }
                checkStates.setElementAt(!checkStates.elementAt(position), position);
                lastChecked = position;
                notifyItemChanged(position);
            }
        }


        @Override
        public int getItemCount() {
            return options.size();
        }
    }


    /**
     * Logo option list used for every other pager page. filterKey holds the option value of its
     * page and is sent as type.
     */
    class HorAdapter extends RecyclerView.Adapter {

        public class ViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.iv_vp_item)
            ImageView ivVpItem;
            @Bind(R.id.tv_vp_item)
            TextView tvVpItem;
            @Bind(R.id.iv_item)
            ImageView ivItem;
            @Bind(R.id.rl_item)
            RelativeLayout rlItem;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        List<MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean> options = new ArrayList<>();
        private String filterKey;
        private Vector<Boolean> checkStates = new Vector<>();
        /**
         * Selection state belongs to each page. A check on one page stays when another page is
         * used, while requestParams holds only the latest name and type.
         */
        private int lastChecked = -1;

        public HorAdapter(List<MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean> options, String filterKey) {
            this.filterKey = filterKey;
            MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean reset = new MarketDrawerEntity.BodyBean.InfoListBean.ItemListBean();
            reset.setName("全部");
            reset.setValue("");
            this.options.add(reset);
            this.options.addAll(options);
            for (int i = 0; i < this.options.size(); i++) {
                checkStates.add(false);
            }
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_filter_vp_item, parent, false);
            return new HorAdapter.ViewHolder(view);
        }

        public void bindItem(final HorAdapter.ViewHolder holder, final int position) {
            // Position 0 is the reset entry shown as text; the other rows load their logo through
            // Glide with the application context and a default placeholder.
            if (position == 0) {
                holder.tvVpItem.setVisibility(View.VISIBLE);
                holder.ivVpItem.setVisibility(View.GONE);
            } else {
                holder.tvVpItem.setVisibility(View.GONE);
                holder.ivVpItem.setVisibility(View.VISIBLE);
                Glide.with(getContext().getApplicationContext()).load(options.get(position).getLogo()).asBitmap().placeholder(R.mipmap.default_vp_logo).into(holder.ivVpItem);
            }
            // ivItem marks the checked row.
            if (checkStates.get(position)) {
                holder.ivItem.setVisibility(View.VISIBLE);
            } else {
                holder.ivItem.setVisibility(View.GONE);
            }

            holder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelection(position);
                    pageIndex = 1;
                    // Example: on a page whose value is v, tapping an item with value n sends type
                    // v and name n. The reset entry sends type v with an empty name.
                    requestParams.put("name", options.get(position).getValue());
                    requestParams.put("type", filterKey);
                    requestParams.put("page", "" + pageIndex);
                    presenter.loadSellingList(requestParams);
                    mRvPurchase.showLoading();
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((HorAdapter.ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        /**
         * Same single-choice rule as the other adapters. notifyItemChanged on both rows lets
         * bindItem redraw the check markers.
         */
        public void toggleSelection(int position) {
            if (lastChecked != position) {
                if (lastChecked != -1) {
                    checkStates.setElementAt(false, lastChecked);
                    notifyItemChanged(lastChecked);
                }
                checkStates.setElementAt(!checkStates.elementAt(position), position);
                lastChecked = position;
                notifyItemChanged(position);
            }
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }
}
