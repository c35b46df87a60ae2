/*
 * Shows a mission list that can be filtered by type, and lets the user claim mission awards. The
 * activity owns the toolbar and a drop-down popup of type titles, and hosts one list fragment,
 * which it finds again by its tag. Choosing a new type updates the label and selectedType, then
 * calls the fragment's selectType. That turns the position into a type string and asks
 * MissionPresenter for the first page. The presenter answers through the MissionView callbacks,
 * which fill or extend the adapter. Tapping a mission opens an award dialog whose claim goes back
 * through the presenter, and success marks that row as settled.
 */
package com.torvenia.eric.ui.activity.mine.missions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.mission.MissionPresenter;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.achievement.AwardsBean;
import com.torvenia.eric.model.v2.MissionCenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.achievement.AchievementTitleAdapter;
import com.torvenia.eric.ui.adapter.achievement.MissionsCenterAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.dialog.MissionDialog;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.SnackBarUtils;
import com.torvenia.eric.utils.ToastUtils;

public class MissionsCenterActivity extends BaseActivity {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarBack;

    @Bind(R.id.toolbar_middle_title)
    TextView toolbarTitle;

    @Bind(R.id.item_select_type_ll)
    LinearLayout mTitleLl;

    @Bind(R.id.item_select_type_tx)
    TextView mTypeName;

    private PopupWindow typePopup;
    private AchievementTitleAdapter typeAdapter;

    /**
     * Position in titles of the current filter, where 0 means all types; each new popup adapter is
     * seeded with it so the current choice is highlighted.
     */
    private int selectedType = 0;

    /**
     * Height in pixels, used only as the start offset of the popup's slide-in animation.
     */
    private int popupHeight;
    private String[] titles;

    MissionsListFragment missionsFragment;

    @Override
    protected void initData() {
        toolbarTitle.setText(getString(R.string.vp_mission_center));
        titles = this.getResources().getStringArray(R.array.missions_title_type);
        // With four titles this gives 4 * 38 + 30 = 182 dp, converted to pixels.
        popupHeight = DensityUtil.dip2px(this, (titles.length) * 38 + 30);

        // Reusing the fragment found by tag keeps a recreated activity from adding a second list
        // on top of the first; commitAllowingStateLoss lets the add go through even after state
        // has been saved.
        missionsFragment = (MissionsListFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        if (missionsFragment == null) {
            missionsFragment = MissionsListFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, missionsFragment, "fragment").commitAllowingStateLoss();
        }

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MissionsCenterActivity.this.finish();
            }
        });

        mTitleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePopup(mTitleLl);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_missions_center;
    }

    /**
     * Builds a new popup view, adapter and window on every call, so selection state lives in
     * selectedType and not in the adapter.
     */
    private void showTypePopup(View view) {
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.pop_missions_select_layout, null);
        ListView listView = (ListView) popupWindow_view.findViewById(R.id.pop_stock_select_listview);
        typeAdapter = new AchievementTitleAdapter(this, this.titles);
        typeAdapter.selectedStates.put(selectedType, true);
        listView.setAdapter(typeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismissTypePopup();
                // Tapping the row that is already selected only closes the popup; nothing is
                // reloaded.
                if (!typeAdapter.selectedStates.get(position)) {
                    mTypeName.setText(getTypeName(position));
                    selectedType = position;
                    typeAdapter.selectPosition(position);
                    if (missionsFragment !=null) {
                        // The fragment changes its filter and empty text and reloads from offset
                        // 0.
                        missionsFragment.selectType(position);

                    }
                }
            }
        });
        typePopup = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable, even an empty one, is what lets outside touches close the
        // popup together with setOutsideTouchable.
        typePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        typePopup.setOutsideTouchable(true);
        typePopup.setAnimationStyle(R.style.AnimMission);
        // The content starts popupHeight pixels above its place and slides down over 500 ms;
        // fillAfter keeps it at the end position.
        TranslateAnimation region = new TranslateAnimation(0.0F, 0.0F, (0 - popupHeight), 0.0F);
        region.setDuration(500);
        region.setFillAfter(true);
        popupWindow_view.startAnimation(region);
        typePopup.showAsDropDown(view);
        // Touches that reach the popup's root view instead of a list row close the popup;
        // returning false leaves the event unconsumed.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismissTypePopup();
                return false;
            }
        });
        typePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Logger.d("setPopDismiss", " 111111111111111111111111111111111", new Object[0]);
            }
        });
    }

    private void dismissTypePopup() {
        if (typePopup != null) {
            if (typePopup.isShowing()) {
                typePopup.dismiss();
            }
        }
    }

    /**
     * Maps list positions 0 to 3 to their label strings; any other position returns an empty
     * string.
     */
    private String getTypeName(int position) {
        String title = "";
        switch (position){
            case 0:
                title = this.getResources().getString(R.string.vp_mission_type_all);
                break;
            case 1:
                title = this.getResources().getString(R.string.vp_mission_type_0);
                break;
            case 2:
                title = this.getResources().getString(R.string.vp_mission_type_1);
                break;
            case 3:
                title = this.getResources().getString(R.string.vp_mission_type_2);
                break;
        }
        return title;
    }

    /**
     * Paged list of missions for one type filter, driven by MissionPresenter; refresh replaces the
     * items, while load-more and retry append to them.
     */
    public static class MissionsListFragment extends LazyRecyclerFragment implements MissionPresenter.MissionView {

        public MissionPresenter presenter;
        private MissionsCenterAdapter missionsAdapter;
        /**
         * Type filter sent with every presenter request; the empty string means all types.
         */
        private String currentType = "";

        @Override
        protected void initViews() {
            super.initViews();
            setEmptyText(R.string.no_msg_tip_type_all);
        }

        public static MissionsListFragment newInstance() {
            Bundle args = new Bundle();
            MissionsListFragment fragment = new MissionsListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected LoadMoreAdapter createAdapter() {
            missionsAdapter = new MissionsCenterAdapter(getContext());
            missionsAdapter.setMissionClickListener(new MissionsCenterAdapter.MissionClickListener() {
                @Override
                public void onMissionClick(final MissionCenter.DataEntity data, final int position) {
                    showAwardDialog(data.getAwards(), data.getMission_name(), null, data.getId(), position);
                }
            });
            return missionsAdapter;
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setRefreshEnabled(true);
            setLoadMoreEnabled(true);
            // The presenter is created here and registered for lifecycle callbacks, so selectType
            // and the paging hooks can only run after the view exists.
            presenter = new MissionPresenter(this, getContext());
            setLifecycleCallback(presenter);
            showLoading();
            presenter.refreshMissions(0,currentType);
        }

        public void selectType(int position){
            // Position 0 lists all types; the others map to type index position - 1
            if (position == 0){
                currentType = "";
            } else {
                // For example, position 3 gives the type "2".
                currentType = String.valueOf(position - 1);
            }

            // The empty-list message follows the filter so an empty result names the chosen type.
            switch (position) {
                case 0:
                    setEmptyText(R.string.no_msg_tip_type_all);
                    break;
                case 1:
                    setEmptyText(R.string.no_msg_tip_type_0);
                    break;
                case 2:
                    setEmptyText(R.string.no_msg_tip_type_1);
                    break;
                case 3:
                    setEmptyText(R.string.no_msg_tip_type_2);
                    break;
            }

            // A new filter always restarts at offset 0, and onRefreshSuccess replaces the old
            // items.
            presenter.refreshMissions(0, currentType);
        }

        @Override
        protected void onFirstVisible() {
            super.onFirstVisible();
        }

        @Override
        protected void onLoadMore() {
            // The offset is the number of items already held, so with 20 loaded the next request
            // is loadMoreMissions(20, currentType).
            presenter.loadMoreMissions(missionsAdapter.getDataCount(), currentType);
        }

        @Override
        protected void onRetry() {
            // A retry resumes from the current item count, and onReloadSuccess appends what comes
            // back.
            presenter.reloadMissions(missionsAdapter.getDataCount(), currentType);
        }

        @Override
        protected void onRefresh() {
            showLoading();
            presenter.refreshMissions(0, currentType);
        }

        @Override
        public void onRefreshSuccess(MissionCenter mission, boolean hasMore) {
            // A refresh replaces the list, so items from the previous filter are dropped.
            missionsAdapter.setItems(mission.getData());
            finishRefresh(hasMore);
        }

        @Override
        public void onRefreshError(String error) {
            showError();
        }

        @Override
        public void onLoadMoreSuccess(MissionCenter msg, boolean hasMore) {
            // Load-more appends the returned data to what is shown.
            missionsAdapter.addItems(msg.getData());
            finishLoadMore(hasMore);
        }

        @Override
        public void onLoadMoreError(String error) {
            // A failed load-more is ended as if no more pages exist.
            finishLoadMore(false);
        }

        @Override
        public void onReloadSuccess(MissionCenter mission, boolean hasMore) {
            missionsAdapter.addItems(mission.getData());
            finishLoad(hasMore);
        }

        @Override
        public void onReloadError(String error) {
            showError();
        }

        @Override
        public void onAwardSuccess(VPModel model, int position) {
            // Hides the loading dialog opened when the claim was sent.
            DialogUtils.goneLoading();
            ToastUtils.showToast(getContext(), getString(R.string.vp_mission_award_get_success));
            // The position is the one passed to claimAward, so the tapped row is the one marked.
            missionsAdapter.markAsSettled(position);
        }

        @Override
        public void onAwardError(String error) {
            DialogUtils.goneLoading();
            // A failed claim leaves the row unchanged and shows the error text in a snackbar.
            SnackBarUtils.showSnackBar(getRootView(), error);
        }

        /**
         * Any earlier dialog under the same tag is removed in the same transaction that shows the
         * new one, so only one award dialog is open at a time.
         */
        private void showAwardDialog(AwardsBean awardsBean, String title, String content, final int id, final int position) {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialogFragment");
            if (prev != null) {
                ft.remove(prev);
            }
            MissionDialog dialog = new MissionDialog(awardsBean, null, title, content);
            dialog.setAwardDialog(new MissionDialog.ReceiveClickListener() {

                @Override
                public void onClick(View v) {
                    // The loading dialog stays up until onAwardSuccess or onAwardError hides it;
                    // the mission ID is sent as a string and the position is carried through for
                    // markAsSettled.
                    DialogUtils.showLoading(getContext());
                    presenter.claimAward(String.valueOf(id), position);
                }
            });
            dialog.show(ft, "dialogFragment");
        }
    }
}
