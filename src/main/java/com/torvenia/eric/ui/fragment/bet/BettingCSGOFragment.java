/*
 * Lets the user pick up to 24 inventory items and stake them on one side of a match, with the
 * expected gain for each side computed from its odd. initViews reads the bet detail and a preset
 * bet id from the arguments and sets up a paged grid of inventory plus a strip of selected items.
 * The first page is requested only when the fragment first becomes visible. InventoryPresenter
 * answers through the InventoryView callbacks, which append pages, replace the grid after a
 * re-sort, or report the bet outcome. Each add, remove or clear of selectedItems in this class is
 * followed by refreshSummary, which recomputes the total, the count title and the bet buttons.
 */
package com.torvenia.eric.ui.fragment.bet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.bet.BetResult;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.bet.BetDetailInfo;
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.mvp2.InventoryPresenter;
import com.torvenia.eric.mvp2.InventoryView;
import com.torvenia.eric.ui.activity.inventory.SteamStockActivity;
import com.torvenia.eric.ui.adapter.bet.InventoryAdapter;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.MathUtil;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BettingCSGOFragment extends LazyLoadFragment implements View.OnClickListener, InventoryView, VPDRefreshRecyclerView.OperationListener {
    @Bind(R.id.bet_d2_title_recycler)
    RecyclerTabLayout mTitleAccRecyclerView;             //下方顶部容器
    /**
     * Shown in place of mTitleAccRecyclerView whenever the selection is empty; the two are
     * switched as a pair everywhere in this class.
     */
    @Bind(R.id.bet_d2_title_recycler_empty)
    TextView mTitleAccEmpty;
    @Bind(R.id.bet_d2_inventory_content)
    VPDRefreshRecyclerView mInventoryRecyclerView;  //库存列表
    @Bind(R.id.bet_d2_left_bet_layout)
    RelativeLayout mBetLeftLayout;
    /**
     * Hidden by bindBetInfo when the match has no centre odd.
     */
    @Bind(R.id.bet_d2_center_bet_layout)
    RelativeLayout mBetCenterLayout;
    @Bind(R.id.bet_d2_right_bet_layout)
    RelativeLayout mBetRightLayout;
    @Bind(R.id.bet_d2_left_bet_btn)
    Button mBetLeftBtn;                                  //左下投注按钮（左边队）
    @Bind(R.id.bet_d2_center_bet_btn)
    Button mBetCenterBtn;                                //中下投注按钮（平局）
    @Bind(R.id.bet_d2_right_bet_btn)
    Button mBetRightBtn;                                 //右下投注按钮（右边队）
    @Bind(R.id.bet_d2_left_name)
    TextView mBetLeftName;                               //左下投注队名
    @Bind(R.id.bet_d2_center_name)
    TextView mBetCenterName;                             //中下投注选项
    @Bind(R.id.bet_d2_right_name)
    TextView mBetRightName;                              //右下投注队名
    @Bind(R.id.bet_d2_left_may_gain)
    TextView mBetLeftMayGain;                            //左下预计奖励
    @Bind(R.id.bet_d2_center_may_gain)
    TextView mBetCenterMayGain;                          //中下预计奖励
    @Bind(R.id.bet_d2_right_may_gain)
    TextView mBetRightMayGain;                           //右下预计奖励
    @Bind(R.id.bet_d2_select_title)
    TextView mTitleTotalNumbers;                         //顶部总计（个数）
    @Bind(R.id.bet_d2_title_right_price)
    TextView mTitleTotalPrice;                           //顶部总计（价格）
    @Bind(R.id.bet_d2_inventory_title_sort_layout)
    RelativeLayout mInvTitleSortLayout;                 //容器
    @Bind(R.id.bet_d2_inventory_title_sort_image)
    ImageView mInvTitleSortImage;                        //箭头


    /**
     * Read from the arguments bundle, so each instance keeps its own value. updateBetState calls
     * isEmpty on it, so it must not be null once items are selected.
     */
    private String selectedBetId;
    /**
     * Grid of inventory pages. Its items list is read directly by index for selection flags and id
     * lookups.
     */
    private com.torvenia.eric.ui.adapter.RecycleAdapter.InventoryAdapter2 inventoryAdapter;
    /**
     * Strip of selected items, constructed over selectedItems. After its addItem and removeItem
     * calls, the code reads selectedItems to decide whether the strip is shown.
     */
    private InventoryAdapter selectedItemAdapter;
    /**
     * Created in initViews. Every request goes through it, and each answer comes back on one of
     * this fragment's InventoryView methods.
     */
    private InventoryPresenter presenter;
    /**
     * Checked for null before use; when it is null, bindBetInfo, updateBetState and the bet
     * buttons do nothing with it.
     */
    private BetDetailInfo.BodyEntity betDetail;
    /**
     * Items chosen for the bet, capped at 24 by the grid click handler. The sum of their prices is
     * the stake total.
     */
    private List<Inventorys.BodyEntity.ListEntity> selectedItems = new ArrayList<>();

    //分页信息
    private int page = 1;

    /**
     * Toggled between item.price:desc and item.price:asc by the sort header. It is sent with every
     * inventory request, so later pages keep the chosen order.
     */
    private String sortOrder = "item.price:desc";

    /**
     * The bet detail and selectedBetId travel in the arguments bundle, so both are restored when
     * the fragment is recreated from its saved arguments.
     */
    public static BettingCSGOFragment newInstance(BetDetailInfo.BodyEntity betDetail, String selectedBetId) {

        // These keys must match the getSerializable and getString calls in initViews.
        Bundle args = new Bundle();
        args.putSerializable("BetDetailInfo", betDetail);
        args.putString("SelectedBetId", selectedBetId);

        BettingCSGOFragment fragment = new BettingCSGOFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cp_bet_add_csgo;
    }

    @Override
    protected void initViews() {

        presenter = new InventoryPresenter(this);
        // betDetail must be read before bindBetInfo, which fills the team and odd labels from it.
        betDetail = (BetDetailInfo.BodyEntity) getArguments().getSerializable("BetDetailInfo");
        selectedBetId = getArguments().getString("SelectedBetId");

        bindBetInfo();
        // Nothing is selected yet, so the title shows 0/24.
        refreshCountTitle();

        initInventoryAdapter();
        initSelectedList();
        setListeners();

        // The spinner stays until the first load, started in onFirstVisible, ends in showInventory
        // or showError.
        mInventoryRecyclerView.showLoading();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // page is still 1 here. No request is made until the fragment has been shown.
        presenter.loadInventory("730", page, sortOrder);
    }

    private void setListeners() {
        mInvTitleSortLayout.setOnClickListener(this);
        mBetLeftBtn.setOnClickListener(this);
        mBetCenterBtn.setOnClickListener(this);
        mBetRightBtn.setOnClickListener(this);

        // The buttons start disabled; updateBetState enables them once the selected total is above
        // zero.
        mBetLeftBtn.setEnabled(false);
        mBetCenterBtn.setEnabled(false);
        mBetRightBtn.setEnabled(false);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bet_d2_inventory_title_sort_layout:
                DialogUtils.showLoading(getActivity());
                // Flips the order and the arrow, then reloads from page 1. showInventoryFiltered
                // replaces the grid and sets page to 2.
                if (sortOrder.equalsIgnoreCase("item.price:desc")) {
                    sortOrder = "item.price:asc";
                    mInvTitleSortImage.setImageResource(R.mipmap.arrow_sort_up);
                } else {
                    sortOrder = "item.price:desc";
                    mInvTitleSortImage.setImageResource(R.mipmap.arrow_sort_down);
                }
                presenter.loadInventoryFiltered("730", 1, sortOrder);
                break;
            // Each bet button sends its own side's odd id with the comma-joined selected ids and
            // the bet id. showItemBetResult or showBetError then hides the loading dialog.
            case R.id.bet_d2_left_bet_btn:
                DialogUtils.showLoading(getActivity());
                if (betDetail != null) {
                    presenter.placeItemBet("730", betDetail.getOdd().getLeft().getId(), getSelectedIds(), betDetail.getId());
                }
                break;
            case R.id.bet_d2_center_bet_btn:
                DialogUtils.showLoading(getActivity());
                if (betDetail != null) {
                    presenter.placeItemBet("730", betDetail.getOdd().getCentre().getId(), getSelectedIds(), betDetail.getId());
                }
                break;
            case R.id.bet_d2_right_bet_btn:
                DialogUtils.showLoading(getActivity());
                if (betDetail != null) {
                    presenter.placeItemBet("730", betDetail.getOdd().getRight().getId(), getSelectedIds(), betDetail.getId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Left empty; pull-to-refresh is switched off in initInventoryAdapter.
     */
    @Override
    public void onRefresh2() {

    }

    @Override
    public void onLoadMore() {
        // page already points past the last page loaded, so this requests the next one.
        presenter.loadInventoryOrdered("730", page, sortOrder);
    }

    @Override
    public void onRetry() {
        // Retries the same page after an error, with the spinner shown again.
        mInventoryRecyclerView.showLoading();
        presenter.loadInventoryOrdered("730", page, sortOrder);
    }

    /**
     * Inventory Callbacks
     */

    @Override
    public void showInventory(Inventorys.BodyEntity inventory, int fetchNumber) {
        // markSelected carries current selections onto the fetched items before they are shown.
        inventoryAdapter.addItems(markSelected(inventory.getList()));
        // finishLoadSuccess gets true when the fetch held 50 or more items and false for a shorter
        // fetch.
        mInventoryRecyclerView.finishLoadSuccess(fetchNumber >= 50);
        // Setting page to 2 makes the first load-more ask for the second page. An empty fetch
        // leaves page at 1.
        if (fetchNumber != 0) {
            page = 2;
        }
    }

    @Override
    public void showError(String message) {
        mInventoryRecyclerView.showError();
    }

    @Override
    public void showInventoryOrdered(Inventorys.BodyEntity inventory, int fetchNumber) {
        // addItems appends the new page to the pages already shown.
        inventoryAdapter.addItems(markSelected(inventory.getList()));
        // Same 50-item test as the first page, but it ends a load-more rather than the initial
        // load.
        mInventoryRecyclerView.finishLoadMore(fetchNumber >= 50);
        if (fetchNumber != 0) {
            // page advances only when something came back, so an empty fetch asks for the same
            // page next time. For example, after pages 1 and 2 have loaded, page is 3.
            page = page + 1;
        }
    }

    @Override
    public void showOrderError(String message) {
        // Only the load-more footer reports the failure; items already shown stay in place.
        mInventoryRecyclerView.loadMoreFailed();
    }

    @Override
    public void showInventoryFiltered(Inventorys.BodyEntity inventory, int fetchNumber) {
        DialogUtils.goneLoading();
        // Clears first, because the re-sorted first page replaces everything shown, including
        // pages appended earlier.
        inventoryAdapter.clear();
        inventoryAdapter.addItems(markSelected(inventory.getList()));
        mInventoryRecyclerView.finishLoadSuccess(fetchNumber >= 50);
        if (fetchNumber != 0) {
            page = 2;
        }
    }

    @Override
    public void showFilterError(String message) {
        DialogUtils.goneLoading();
        mInventoryRecyclerView.showError();
    }

    @Override
    public void showItemBetResult(VPModel result) {
        // Handles a successful bet. It reloads the first page and empties the selection;
        // refreshSummary then shows a zero total and disables the buttons.
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(),result.getMessage());
        presenter.loadInventoryFiltered("730", 1, sortOrder);
        selectedItemAdapter.clear();
        mTitleAccRecyclerView.setVisibility(View.GONE);
        mTitleAccEmpty.setVisibility(View.VISIBLE);
        refreshSummary();
        // Posts a BetResult on the shared event bus for any subscribers.
        ApiManager.getEventBus().post(new BetResult());
        // Closes the host activity after 2000 ms. isAdded is checked first, so nothing is done if
        // the fragment was detached in the meantime.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isAdded())
                    getActivity().finish();
            }
        }, 2000);
    }

    @Override
    public void showBetError(String message) {
        // Shows the message in a dialog. The selection is kept, so the same bet can be tried
        // again.
        DialogUtils.goneLoading();
        DialogUtils.show(getActivity(), message);
    }

    /**
     * Private Methods
     */

    /**
     * 绑定投注信息
     */
    private void bindBetInfo() {
        // Each team label reads as its short name followed by its odd in parentheses, e.g.
        // "ABC(1.85)". Gains start at $0.0. An exception from the nested getters is printed, and
        // labels not yet set stay unset.
        try {
            if (betDetail != null) {
                mBetLeftName.setText(betDetail.getTeam().getLeft().getShort_name() + "(" + betDetail.getOdd().getLeft().getItem() + ")");
                mBetLeftMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $0.0");
                mBetRightName.setText(betDetail.getTeam().getRight().getShort_name() + "(" + betDetail.getOdd().getRight().getItem() + ")");
                mBetRightMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $0.0");
                // Without a centre odd the whole centre column is hidden, and updateBetState skips
                // its gain label.
                if (betDetail.getOdd().getCentre() != null) {
                    mBetCenterName.setText(getResources().getString(R.string.bet_draw_text) + "(" + betDetail.getOdd().getCentre().getItem() + ")");
                    mBetCenterMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $0.0");
                } else {
                    mBetCenterLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新投注状态
     */
    private void updateBetState() {
        try {
            if (betDetail != null) {
                // total is the rounded sum of selected prices. Zero disables every button and
                // name.
                double total = getTotalPrice();
                if (total > 0) {
                    // An empty preset id allows any side. A non-empty one enables only the side
                    // whose odd id equals it; if no side matches, the buttons keep their previous
                    // state.
                    if (selectedBetId.isEmpty()) {
                        mBetLeftBtn.setEnabled(true);
                        mBetCenterBtn.setEnabled(true);
                        mBetRightBtn.setEnabled(true);

                        mBetLeftName.setEnabled(true);
                        mBetCenterName.setEnabled(true);
                        mBetRightName.setEnabled(true);
                    } else {
                        //根据选项ID判断选项
                        if (selectedBetId.equals(betDetail.getOdd().getLeft().getId())) {
                            mBetRightBtn.setEnabled(false);
                            mBetCenterBtn.setEnabled(false);
                            mBetLeftBtn.setEnabled(true);

                            mBetLeftName.setEnabled(true);
                            mBetCenterName.setEnabled(false);
                            mBetRightName.setEnabled(false);

                        } else if (selectedBetId.equals(betDetail.getOdd().getRight().getId())) {
                            mBetLeftBtn.setEnabled(false);
                            mBetCenterBtn.setEnabled(false);
                            mBetRightBtn.setEnabled(true);

                            mBetLeftName.setEnabled(false);
                            mBetCenterName.setEnabled(false);
                            mBetRightName.setEnabled(true);

                        } else if (selectedBetId.equals(betDetail.getOdd().getCentre().getId())) {
                            mBetLeftBtn.setEnabled(false);
                            mBetCenterBtn.setEnabled(true);
                            mBetRightBtn.setEnabled(false);

                            mBetLeftName.setEnabled(false);
                            mBetCenterName.setEnabled(true);
                            mBetRightName.setEnabled(false);
                        }

                    }
                } else {
                    mBetLeftBtn.setEnabled(false);
                    mBetCenterBtn.setEnabled(false);
                    mBetRightBtn.setEnabled(false);

                    mBetLeftName.setEnabled(false);
                    mBetCenterName.setEnabled(false);
                    mBetRightName.setEnabled(false);
                }
                // The expected gain is the side's odd times the total. For example, odd "1.85"
                // with a total of 10.0 gives 18.5, which is passed to
                // MathUtil.doubleResultTo2Decimal. If an odd does not parse, the exception goes to
                // the catch and the later gain labels keep their old text.
                mBetLeftMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betDetail.getOdd().getLeft().getItem()) * total));
                mBetRightMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betDetail.getOdd().getRight().getItem()) * total));
                if (betDetail.getOdd().getCentre() != null) {
                    mBetCenterMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $" + MathUtil.doubleResultTo2Decimal(total * Double.parseDouble(betDetail.getOdd().getCentre().getItem())));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化库存列表适配器
     */
    private void initInventoryAdapter() {
        inventoryAdapter = new com.torvenia.eric.ui.adapter.RecycleAdapter.InventoryAdapter2(getActivity(), false);
        mInventoryRecyclerView.setRecyclerAdapter(inventoryAdapter);
        mInventoryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mInventoryRecyclerView.setOperationHandler(this);
        // Only load-more paging is enabled, so onLoadMore fetches every page after the first.
        mInventoryRecyclerView.setSupportRefresh(false);
        mInventoryRecyclerView.setSupportLoadMore(true);
        inventoryAdapter.setOnItemClickListener(new com.torvenia.eric.ui.adapter.RecycleAdapter.InventoryAdapter2.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, Inventorys.BodyEntity.ListEntity item) {
                try {
                    // Items whose status is not "normal" ignore clicks.
                    if (item.getStatus().equalsIgnoreCase("normal")) {
                        int selectedCount = selectedItems.size();
                        if (!item.isSelect()) {
                            // A click that would add a 25th item is refused with a dialog before
                            // anything changes. Deselecting has no such check.
                            if (selectedCount >= 24) {
                                DialogUtils.show(BettingCSGOFragment.this.getActivity(), getResources().getString(R.string.bet_add_max_once));
                                return;
                            } else {
                                selectedItemAdapter.addItem(item);
                                mTitleAccRecyclerView.scrollToPosition(0);
                                refreshSummary();

                                if (mTitleAccRecyclerView.getVisibility() == View.GONE) {
                                    mTitleAccRecyclerView.setVisibility(View.VISIBLE);
                                }
                                mTitleAccEmpty.setVisibility(View.GONE);
                            }
                        } else {
                            // indexOfSelected locates the item in selectedItems by id, ignoring
                            // case.
                            selectedItemAdapter.removeItem(indexOfSelected(item.getId()));
                            refreshSummary();
                            // When the last item is removed, the strip is swapped for the empty
                            // text.
                            if (selectedItems.size() == 0) {
                                mTitleAccRecyclerView.setVisibility(View.GONE);
                                mTitleAccEmpty.setVisibility(View.VISIBLE);
                            }
                        }

                        // The flag flips after the lists have changed, reading the pre-click state
                        // from item. Only this cell is redrawn.
                        inventoryAdapter.items.get(position).setSelect(!item.isSelect());
                        inventoryAdapter.notifyItemChanged(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化选中的库存
     */
    private void initSelectedList() {
        // The strip starts hidden because selectedItems is empty.
        mTitleAccRecyclerView.setVisibility(View.GONE);
        mTitleAccEmpty.setVisibility(View.VISIBLE);

        selectedItemAdapter = new InventoryAdapter(getActivity(), selectedItems);
        mTitleAccRecyclerView.setAdapter(selectedItemAdapter);
        mTitleAccRecyclerView.setItemAnimator(null);
        // The empty view's add image opens SteamStockActivity only when both steam_id and
        // steam_trade_token are stored and neither is "0". A missing id is reported before a
        // missing token.
        mInventoryRecyclerView.inflateEmptyView(R.layout.empty_vp_stock_add)
                .findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(BettingCSGOFragment.this.getContext(), "steam_id", "")) && !"0".equals(PreferenceUtils.getPrefString(BettingCSGOFragment.this.getContext(), "steam_id", ""))) {
                    if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(BettingCSGOFragment.this.getContext(), "steam_trade_token", "")) && !"0".equals(PreferenceUtils.getPrefString(BettingCSGOFragment.this.getContext(), "steam_trade_token", ""))) {
                        Intent intent = new Intent(getActivity(), SteamStockActivity.class);
                        intent.putExtra("SteamStockType", false);
                        startActivity(intent);
                    } else {
                        DialogUtils.showNeedSteamURLBind(BettingCSGOFragment.this.getContext());
                    }
                } else {
                    DialogUtils.showNeedSteamIDBind(BettingCSGOFragment.this.getContext());
                }
            }
        });

        selectedItemAdapter.setOnItemClickListener(new InventoryAdapter.OnItemClickListener2() {

            @Override
            public void onItemClick( View view, int itemPosition) {
                try {
                    // Removing from the strip also clears the flag on the matching grid cell, so
                    // the two lists show the same selection.
                    if (selectedItems.get(itemPosition).getId()!=null) {
                        // indexOfInventory falls back to 0, so the id at that index is checked
                        // before the inventory item is deselected.
                        String selectedId = selectedItems.get(itemPosition).getId();
                        int invIndex = indexOfInventory(selectedId);
                        if (invIndex < inventoryAdapter.items.size() && selectedId.equalsIgnoreCase(inventoryAdapter.items.get(invIndex).getId())) {
                            inventoryAdapter.items.get(invIndex).setSelect(false);
                            inventoryAdapter.notifyItemChanged(invIndex);
                        }
                        // Removes by strip position directly; refreshSummary then updates the
                        // totals and buttons.
                        selectedItemAdapter.removeItem(itemPosition);
                        refreshSummary();
                        if (selectedItems.size() == 0) {
                            mTitleAccRecyclerView.setVisibility(View.GONE);
                            mTitleAccEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets select on each fetched item whose id matches a selected one, ignoring case, and returns
     * the same list. Flags are only ever set here, never cleared. At most 24 selected items are
     * compared against each page.
     */
    private List<Inventorys.BodyEntity.ListEntity> markSelected(List<Inventorys.BodyEntity.ListEntity> items) {
        for (Inventorys.BodyEntity.ListEntity selected : selectedItems) {
            for (Inventorys.BodyEntity.ListEntity item : items) {
                if (selected.getId().equalsIgnoreCase(item.getId())) {
                    item.setSelect(true);
                }
            }
        }
        return items;
    }

    /**
     * Returns the last index whose id matches, ignoring case, or 0 when none matches. For example,
     * ids [a, b, a] looked up with a give 2.
     */
    private int indexOfSelected(String id) {
        int index = 0;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (id.equalsIgnoreCase(selectedItems.get(i).getId())) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Same scan as indexOfSelected, over the grid's items.
     */
    private int indexOfInventory(String id) {
        int index = 0;
        for (int i = 0; i < inventoryAdapter.items.size(); i++) {
            if (id.equalsIgnoreCase(inventoryAdapter.items.get(i).getId())) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Starts from 0.00, so an empty selection yields 0. The sum of the selected prices is then
     * passed through MathUtil.doubleResultTo2Decimal.
     */
    private Double getTotalPrice() {
        Double totalPrice = 0.00;
        if (selectedItems.size() > 0) {
            for (Inventorys.BodyEntity.ListEntity item : selectedItems) {
                totalPrice = totalPrice + item.getItem().getPrice();
            }
        }
        return MathUtil.doubleResultTo2Decimal(totalPrice);
    }

    /**
     * Joins the selected ids with commas and drops the trailing comma. For example, ids x and y
     * build "x,y,", which becomes "x,y"; no selection gives an empty string.
     */
    private String getSelectedIds() {
        String itemIds = "";
        for (Inventorys.BodyEntity.ListEntity item : selectedItems) {
            itemIds = itemIds + item.getId() + ",";
        }

        itemIds = itemIds.length() > 0 ? itemIds.substring(0, itemIds.length() - 1) : "";
        return itemIds;
    }

    /**
     * Runs after every selection change in this class. It updates the price label, then the count
     * title, then the button states and gains.
     */
    private void refreshSummary() {
        mTitleTotalPrice.setText(" $ " + getTotalPrice());
        refreshCountTitle();
        updateBetState();
    }

    private void refreshCountTitle() {
        // The title ends with the count and the cap, e.g. "  (3/24)".
        String selectedTitle = getResources().getString(R.string.cp_bet_select_items) + "  (" + selectedItems.size() + "/24)";
        if (selectedItems.size() >= 24) {
            SpannableString SS = new SpannableString(selectedTitle);
            ForegroundColorSpan cyanSpan = new ForegroundColorSpan(getResources().getColor(R.color.red500));
            // At the cap, the span from length-3 to length-1 of "…(24/24)" covers the final "24"
            // and colours it with R.color.red500.
            SS.setSpan(cyanSpan, selectedTitle.length() - 3, selectedTitle.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitleTotalNumbers.setText(SS);
        } else {
            mTitleTotalNumbers.setText(selectedTitle);
        }
    }
}
