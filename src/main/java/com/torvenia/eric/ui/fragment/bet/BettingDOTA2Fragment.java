/*
 * Lets the user pick up to 24 items from a paged inventory grid and stake them on one of the two
 * or three outcomes of the bet passed in as BetDetailInfo. initViews reads the arguments, fills
 * the outcome labels, wires both lists and requests the first page through InventoryPresenter,
 * which answers through the InventoryView callbacks below. Picked items live in selectedItems and
 * are shown in the top strip. Every add or remove runs refreshSummary, which recomputes the total,
 * the count title and each outcome's possible gain, and enables only the buttons that
 * selectedOddId allows. A bet button sends the chosen odd's id with the comma-joined item ids; on
 * success the selection is cleared, a BetResult event is posted and the host activity closes two
 * seconds later.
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
import com.torvenia.eric.ui.adapter.RecycleAdapter.InventoryAdapter2;
import com.torvenia.eric.ui.adapter.bet.InventoryAdapter;
import com.torvenia.eric.ui.fragment.base.LazyLoadFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.MathUtil;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener, presenter view and list operation handler at once, so all three kinds of
 * callback land here and share the fields below.
 */
public class BettingDOTA2Fragment extends LazyLoadFragment implements View.OnClickListener, InventoryView
        , VPDRefreshRecyclerView.OperationListener {
    /**
     * Created in initViews; no presenter call can run before that.
     */
    private InventoryPresenter presenter;
    /**
     * May be null if the argument is missing; each use below is guarded by a null check or a
     * catch.
     */
    private BetDetailInfo.BodyEntity betDetail;
    // Odd already chosen for this bet; empty means every side may be picked
    private String selectedOddId;
    /**
     * Its items list is indexed directly by the click handlers and by indexOfInventory.
     */
    private InventoryAdapter2 inventoryAdapter;
    private InventoryAdapter selectedAdapter;
    /**
     * Passed to selectedAdapter at construction. totalPrice, selectedIdsCsv, markSelectedItems and
     * the 24-item cap all read this list.
     */
    private List<Inventorys.BodyEntity.ListEntity> selectedItems = new ArrayList<>();
    @Bind(R.id.bet_d2_title_recycler) RecyclerTabLayout mTitleAccRecyclerView;
    @Bind(R.id.bet_d2_title_recycler_empty) TextView mTitleAccEmpty;
    @Bind(R.id.bet_d2_inventory_content) VPDRefreshRecyclerView mInventoryRecyclerView;

    @Bind(R.id.bet_d2_left_bet_layout) RelativeLayout mBetLeftLayout;
    @Bind(R.id.bet_d2_center_bet_layout) RelativeLayout mBetCenterLayout;
    @Bind(R.id.bet_d2_right_bet_layout) RelativeLayout mBetRightLayout;

    @Bind(R.id.bet_d2_left_bet_btn) Button mBetLeftBtn;
    @Bind(R.id.bet_d2_center_bet_btn) Button mBetCenterBtn;
    @Bind(R.id.bet_d2_right_bet_btn) Button mBetRightBtn;

    @Bind(R.id.bet_d2_left_name) TextView mBetLeftName;
    @Bind(R.id.bet_d2_center_name) TextView mBetCenterName;
    @Bind(R.id.bet_d2_right_name) TextView mBetRightName;

    @Bind(R.id.bet_d2_left_may_gain) TextView mBetLeftMayGain;
    @Bind(R.id.bet_d2_center_may_gain) TextView mBetCenterMayGain;
    @Bind(R.id.bet_d2_right_may_gain) TextView mBetRightMayGain;

    @Bind(R.id.bet_d2_select_title) TextView mTitleTotalNumbers;
    @Bind(R.id.bet_d2_title_right_price) TextView mTitleTotalPrice;
    @Bind(R.id.bet_d2_inventory_title_sort_layout) RelativeLayout mInvTitleSortLayout;
    @Bind(R.id.bet_d2_inventory_title_sort_image) ImageView mInvTitleSortImage;
    /**
     * Next page to request on load more. A non-empty first-page load sets it to 2, and each
     * non-empty extra page adds one, so a first page followed by two more pages leaves it at 4.
     */
    private int page = 1;
    /**
     * Sent with every inventory request; the sort header switches it between the descending and
     * ascending price forms.
     */
    private String sortOrder = "item.price:desc";

    /**
     * The keys written here must match the ones initViews reads back.
     */
    public static BettingDOTA2Fragment newInstance(BetDetailInfo.BodyEntity betDetilInfo, String selectedId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BetDetailInfo", betDetilInfo);
        bundle.putString("SelectedOddId", selectedId);
        BettingDOTA2Fragment fragment = new BettingDOTA2Fragment();
        fragment.setArguments(bundle);
        // Stored in the arguments Bundle, so this value is restored if the fragment is recreated
        // from saved state.
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cp_bet_add_dota2;
    }


    /**
     * Order matters here. The labels need betDetail and the title needs selectedItems, and both
     * adapters must exist before the first load, because showInventory writes into
     * inventoryAdapter.
     */
    @Override
    protected void initViews() {
        presenter = new InventoryPresenter(this);
        betDetail  = (BetDetailInfo.BodyEntity) getArguments().getSerializable("BetDetailInfo");
        selectedOddId = getArguments().getString("SelectedOddId");
        bindBetInfo();
        refreshTitle();
        // Set Adapter
        setupInventory();
        setupSelectedList();
        // set click
        bindClickListeners();
        // The first page is requested while page is still 1; showInventory advances it.
        mInventoryRecyclerView.showLoading();
        presenter.loadInventory("570" ,page,sortOrder);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    /**
     * The bet buttons start disabled; only updateBetGain, run after a selection change, enables
     * them.
     */
    private void bindClickListeners() {
        mInvTitleSortLayout.setOnClickListener(this);
        mBetLeftBtn.setOnClickListener(this);
        mBetCenterBtn.setOnClickListener(this);
        mBetRightBtn.setOnClickListener(this);
        mBetLeftBtn.setEnabled(false);
        mBetCenterBtn.setEnabled(false);
        mBetRightBtn.setEnabled(false);

    }

    /**
     * Each bet button sends its own outcome's odd id, the comma-joined selected ids and the bet
     * id. showItemBetResult or showBetError dismisses the loading dialog shown first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bet_d2_left_bet_btn:
                DialogUtils.showLoading(getActivity());
                if(betDetail!=null){
                    presenter.placeItemBet("570",betDetail.getOdd().getLeft().getId(),selectedIdsCsv(),betDetail.getId());
                }
                break;
            case R.id.bet_d2_center_bet_btn:
                DialogUtils.showLoading(getActivity());
                if(betDetail!=null){
                    presenter.placeItemBet("570",betDetail.getOdd().getCentre().getId(),selectedIdsCsv(),betDetail.getId());
                }
                break;
            case R.id.bet_d2_right_bet_btn:
                DialogUtils.showLoading(getActivity());
                if(betDetail!=null){
                    presenter.placeItemBet("570",betDetail.getOdd().getRight().getId(),selectedIdsCsv(),betDetail.getId());
                }
                break;
            // Switches between descending and ascending price and reloads from page 1. The
            // filtered callback clears the grid before adding, unlike load more, so rows in the
            // old order are not kept.
            case R.id.bet_d2_inventory_title_sort_layout:
                DialogUtils.showLoading(getActivity());
                if(sortOrder.equalsIgnoreCase("item.price:desc")){
                    sortOrder = "item.price:asc";
                    mInvTitleSortImage.setImageResource(R.mipmap.arrow_sort_up);
                }else{
                    sortOrder = "item.price:desc";
                    mInvTitleSortImage.setImageResource(R.mipmap.arrow_sort_down);
                }
                presenter.loadInventoryFiltered("570",1,sortOrder);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing; setupInventory turns refresh off for this list.
     */
    @Override
    public void onRefresh2() {

    }

    /**
     * Requests the page held in page; showInventoryOrdered appends the result and advances the
     * counter.
     */
    @Override
    public void onLoadMore() {
        presenter.loadInventoryOrdered("570",page,sortOrder);
    }

    /**
     * Repeats the first-load request with whatever page currently holds.
     */
    @Override
    public void onRetry() {
        mInventoryRecyclerView.showLoading();
        presenter.loadInventory("570" ,page,sortOrder);
    }

    /**
     * Appends rather than replaces, after re-marking selected ids so that picked items stay
     * checked. A count of 50 or more tells the list another page may follow, so 50 keeps load more
     * on and 49 ends paging.
     */
    @Override
    public void showInventory(Inventorys.BodyEntity bodyEntity,int count) {
        inventoryAdapter.addItems(markSelectedItems(bodyEntity.getList()));
        mInventoryRecyclerView.finishLoadSuccess(count>=50);
        // An empty result leaves page unchanged, so the next request asks for the same page again.
        if(count!=0){
            page = 2;
        }

    }

    @Override
    public void showError(String error) {
        mInventoryRecyclerView.showError();
    }

    /**
     * Same as showInventory, except that it finishes a load-more step and adds one to page instead
     * of setting it to 2.
     */
    @Override
    public void showInventoryOrdered(Inventorys.BodyEntity bodyEntity, int count) {
        inventoryAdapter.addItems(markSelectedItems(bodyEntity.getList()));
        mInventoryRecyclerView.finishLoadMore(count>=50);
        if(count!=0){
            page+=1;
        }

    }

    /**
     * Only load more is marked as failed. page stays unchanged, so the next attempt asks for the
     * same page.
     */
    @Override
    public void showOrderError(String error) {
        mInventoryRecyclerView.loadMoreFailed();
    }

    /**
     * Replaces the whole grid and resets paging the way a first load does; it serves both the sort
     * toggle and the reload after a bet.
     */
    @Override
    public void showInventoryFiltered(Inventorys.BodyEntity bodyEntity, int count) {
        DialogUtils.goneLoading();
        inventoryAdapter.clear();
        inventoryAdapter.addItems(markSelectedItems(bodyEntity.getList()));
        mInventoryRecyclerView.finishLoadSuccess(count>=50);
        if(count!=0){
            page = 2;
        }
    }

    @Override
    public void showFilterError(String error) {
        DialogUtils.goneLoading();
        mInventoryRecyclerView.showError();
    }

    /**
     * After a successful bet, the first page is reloaded, the strip is emptied, and the totals and
     * buttons are recomputed from the emptied selection. Other screens are told through the event
     * bus.
     */
    @Override
    public void showItemBetResult(VPModel vpModel) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(getContext(),vpModel.getMessage());
        presenter.loadInventoryFiltered("570",1,sortOrder);
        selectedAdapter.clear();
        mTitleAccRecyclerView.setVisibility(View.GONE);
        mTitleAccEmpty.setVisibility(View.VISIBLE);
        refreshSummary();
        ApiManager.getEventBus().post(new BetResult());
        // isAdded is checked because the fragment may be detached during the two seconds, and
        // getActivity would then return null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAdded()){
                    getActivity().finish();
                }
            }
        }, 2 * 1000);


    }

    /**
     * The selection is kept, so the user can press a bet button again. The dialog's main button
     * only writes a debug log.
     */
    @Override
    public void showBetError(String error) {
        DialogUtils.goneLoading();
        DialogUtils.show(getContext(), error, "重新竞猜", 500, new SteamDialog.MainButtonListener() {

            @Override
            public void onMainButtonClicked() {
                Logger.d("TAG", "111111111");
            }
        });
    }

    /**
     * Each label is the team's short name followed by its odd in brackets, for example a short
     * name then "(1.8)". A bet with no centre odd hides the draw column. Any exception is printed
     * and the remaining labels are left as they are.
     */
    private void bindBetInfo() {
        try {
            if (betDetail != null) {
                mBetLeftName.setText(betDetail.getTeam().getLeft().getShort_name() + "(" + betDetail.getOdd().getLeft().getItem() + ")");
                mBetLeftMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $0.0");
                mBetRightName.setText(betDetail.getTeam().getRight().getShort_name() + "(" + betDetail.getOdd().getRight().getItem() + ")");
                mBetRightMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $0.0");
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
     * Button state depends only on whether the total is above 0 and on selectedOddId. Each gain is
     * the outcome's odd, parsed from text, times the total; for example, odd "1.8" with a total of
     * 3.75 gives 6.75.
     */
    private void updateBetGain() {
        try {
            if (betDetail != null) {

                double price = totalPrice();
                if ( price > 0) {
                    // An empty selectedOddId leaves every outcome open. Otherwise only the outcome
                    // whose id matches is enabled, and an id that matches none leaves the states
                    // as they were.
                    if (selectedOddId.isEmpty()) {
                        mBetLeftBtn.setEnabled(true);
                        mBetCenterBtn.setEnabled(true);
                        mBetRightBtn.setEnabled(true);
                        mBetLeftName.setEnabled(true);
                        mBetCenterName.setEnabled(true);
                        mBetRightName.setEnabled(true);
                    }else if (selectedOddId.equals(betDetail.getOdd().getLeft().getId())) {
                        mBetRightBtn.setEnabled(false);
                        mBetCenterBtn.setEnabled(false);
                        mBetLeftBtn.setEnabled(true);
                        mBetLeftName.setEnabled(true);
                        mBetCenterName.setEnabled(false);
                        mBetRightName.setEnabled(false);
                    } else if (selectedOddId.equals(betDetail.getOdd().getRight().getId())) {
                        mBetLeftBtn.setEnabled(false);
                        mBetCenterBtn.setEnabled(false);
                        mBetRightBtn.setEnabled(true);
                        mBetLeftName.setEnabled(false);
                        mBetCenterName.setEnabled(false);
                        mBetRightName.setEnabled(true);
                    } else if (selectedOddId.equals(betDetail.getOdd().getCentre().getId())) {
                        mBetLeftBtn.setEnabled(false);
                        mBetCenterBtn.setEnabled(true);
                        mBetRightBtn.setEnabled(false);
                        mBetLeftName.setEnabled(false);
                        mBetCenterName.setEnabled(true);
                        mBetRightName.setEnabled(false);
                    }

                } else {
                    // With nothing selected the total is 0, so every outcome is disabled.
                    mBetLeftBtn.setEnabled(false);
                    mBetCenterBtn.setEnabled(false);
                    mBetRightBtn.setEnabled(false);
                    mBetLeftName.setEnabled(false);
                    mBetCenterName.setEnabled(false);
                    mBetRightName.setEnabled(false);
                }

                // The gains are rewritten even when the total is 0, so clearing the selection
                // resets them to 0.
                mBetLeftMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betDetail.getOdd().getLeft().getItem()) * price));
                mBetRightMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $" + MathUtil.doubleResultTo2Decimal(Double.parseDouble(betDetail.getOdd().getRight().getItem()) * price));
                if (betDetail.getOdd().getCentre() != null) {
                    mBetCenterMayGain.setText(getResources().getString(R.string.betting_may_gain) + " $" + MathUtil.doubleResultTo2Decimal(price * Double.parseDouble(betDetail.getOdd().getCentre().getItem())));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A four-column grid with load more on and refresh off. Tapping an item toggles it between the
     * grid and the selected strip.
     */
    private void setupInventory() {
        inventoryAdapter = new InventoryAdapter2(getActivity(), true);
        mInventoryRecyclerView.setRecyclerAdapter(inventoryAdapter);
        mInventoryRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mInventoryRecyclerView.setOperationHandler(this);
        mInventoryRecyclerView.setSupportRefresh(false);
        mInventoryRecyclerView.setSupportLoadMore(true);

        // The add image opens SteamStockActivity only when both stored preferences are non-empty
        // and not "0". The steam_id check comes first and shows its own prompt dialog.
        mInventoryRecyclerView.inflateEmptyView(R.layout.empty_vp_stock_add).findViewById(R.id.add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_id", "")) && !"0".equals(PreferenceUtils.getPrefString(getContext(), "steam_id", ""))) {
                    if (!TextUtils.isEmpty(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", "")) && !"0".equals(PreferenceUtils.getPrefString(getContext(), "steam_trade_token", ""))) {
                        Intent it = new Intent(getActivity(), SteamStockActivity.class);
                        it.putExtra("SteamStockType",true);
                        startActivity(it);
                    } else {
                        DialogUtils.showNeedSteamURLBind(getContext());
                    }
                } else {
                    DialogUtils.showNeedSteamIDBind(getContext());
                }
            }
        });

        inventoryAdapter.setOnItemClickListener(new InventoryAdapter2.OnItemClickListener2() {
            @Override
            public void onItemClick(int position, Inventorys.BodyEntity.ListEntity inventory) {

                try {
                    // Only items whose status is "normal" react to taps; all other items are
                    // ignored.
                    if (inventory.getStatus().equalsIgnoreCase("normal")) {
                        // The size is read before any change, so with 24 already picked, a 25th
                        // tap shows the limit message and returns.
                        int itemSize = selectedItems.size();

                        // Removal looks up the strip position by id, because the grid position and
                        // the strip position differ.
                        if (inventory.isSelect()) {//deselect
                            selectedAdapter.removeItem(indexOfSelected(inventory.getId()));
                            refreshSummary();
                            if (selectedItems.size() == 0) {
                                mTitleAccRecyclerView.setVisibility(View.GONE);
                                mTitleAccEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if(itemSize >= 24){
                                DialogUtils.show(getActivity(), getResources().getString(R.string.bet_add_max_once));
                                return;
                            }


                            selectedAdapter.addItem(inventory);
                            mTitleAccRecyclerView.scrollToPosition(0);
                            refreshSummary();
                            if (mTitleAccRecyclerView.getVisibility() == View.GONE) {
                                mTitleAccRecyclerView.setVisibility(View.VISIBLE);
                            }
                            mTitleAccEmpty.setVisibility(View.GONE);
                        }

                        // Runs for both add and remove and flips the grid flag. The early return
                        // at the cap skips it, so the refused item stays unchecked.
                        inventoryAdapter.items.get(position).setSelect(!inventory.isSelect());
                        inventoryAdapter.notifyItemChanged(position);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The strip starts hidden behind its empty label and shares the selectedItems list. Tapping a
     * strip item clears that item's check in the grid, then removes it from the strip.
     */
    private void setupSelectedList() {
        //set empty
        mTitleAccRecyclerView.setVisibility(View.GONE);
        mTitleAccEmpty.setVisibility(View.VISIBLE);
        selectedAdapter = new InventoryAdapter(getActivity(), selectedItems);
        mTitleAccRecyclerView.setAdapter(selectedAdapter);
        mTitleAccRecyclerView.setItemAnimator(null);
        selectedAdapter.setOnItemClickListener(new InventoryAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    if (selectedItems.get(position).getId() != null) {
                        // Finds the grid row by id before the strip item is removed, while
                        // selectedItems still holds it.
                        inventoryAdapter.items.get(indexOfInventory(selectedItems.get(position).getId())).setSelect(false);
                        inventoryAdapter.notifyItemChanged(indexOfInventory(selectedItems.get(position).getId()));

                        selectedAdapter.removeItem(position);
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
     * Marks matching items in the given list in place and returns the same list. Ids are compared
     * without regard to case, and the cost grows as picked count times page size.
     */
    private List<Inventorys.BodyEntity.ListEntity> markSelectedItems(List<Inventorys.BodyEntity.ListEntity> items) {

        for (Inventorys.BodyEntity.ListEntity item1 : selectedItems) {
            for (Inventorys.BodyEntity.ListEntity item2 : items) {
                if (item1.getId().equalsIgnoreCase(item2.getId())) {
                    item2.setSelect(true);
                }
            }
        }
        return items;
    }

    /**
     * Returns the last index whose id matches without regard to case, or 0 when none matches.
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
     * Same search as indexOfSelected, run over the grid's items.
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
     * Sums the picked items' prices and rounds the result through MathUtil. For example, 1.25 and
     * 2.5 give 3.75, and an empty selection gives 0.
     */
    private Double totalPrice() {
        Double price = 0.00d;
        if (selectedItems.size() > 0) {
            for (Inventorys.BodyEntity.ListEntity item : selectedItems) {
                price += item.getItem().getPrice();
            }
        }
        return MathUtil.doubleResultTo2Decimal(price);
    }

    /**
     * Joins ids with commas, then drops the trailing one. For example, ids a and b build "a,b,"
     * and return "a,b"; no ids return an empty string.
     */
    private String selectedIdsCsv() {

        String idCsv = "";
        for (Inventorys.BodyEntity.ListEntity item : selectedItems) {
            idCsv += item.getId() + ",";
        }
        if (idCsv.length() > 0) {
            idCsv = idCsv.substring(0, idCsv.length() - 1);
        }
        return idCsv;
    }

    /**
     * Shared by every selection change: it updates the price, the count title, then the gains and
     * button states, all read from selectedItems.
     */
    private void refreshSummary() {
        mTitleTotalPrice.setText(" $ " + totalPrice());
        refreshTitle();
        updateBetGain();
    }

    /**
     * At 24 or more items the span runs from length minus 3 up to length minus 1, which colours
     * the two characters before the closing bracket, the "24" in "(24/24)".
     */
    private void refreshTitle(){
        String title = getResources().getString(R.string.cp_bet_select_items) + "  (" + selectedItems.size() + "/24)";

        if(selectedItems.size()>=24){
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red500)),title.length()-3,title.length()-1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitleTotalNumbers.setText(spannableString);
        }else{
            mTitleTotalNumbers.setText(title);
        }
    }

}
