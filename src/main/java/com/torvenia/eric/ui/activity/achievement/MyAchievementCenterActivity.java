/*
 * Shows the user's achievements in a refreshable list, lets an item claim its award, and opens a
 * share dialog for the tapped item. initData wires the toolbar and list, then creates an
 * AchievementPresenter, registers it for the lifecycle and requests the first tab while the list
 * shows its loading state. Results come back through the AchievementView callbacks, which fill the
 * adapter and end the loading or refresh state; pull-to-refresh requests the second tab instead.
 */
package com.torvenia.eric.ui.activity.achievement;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.presenter.achievement.AchievementPresenter;
import com.torvenia.eric.presenter.achievement.AchievementView;
import com.torvenia.eric.model.achievement.AchievementEntity;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.RecycleAdapter.ViewTypeCallbacks;
import com.torvenia.eric.ui.adapter.achievement.AchievementItemAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.ui.wigdets.WrapContentLinearLayoutManager;
import com.torvenia.eric.ui.wigdets.dialog.AwardShareDialog;

public class MyAchievementCenterActivity extends BaseActivity implements AchievementView, AchievementItemAdapter.AchievementClickListener, VPDRefreshRecyclerView.OperationListener {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarBack;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarTitle;
    @Bind(R.id.rv)
    VPDRefreshRecyclerView mRvList;

    /**
     * Set in initData; the refresh, retry and click handlers below all use it, so they rely on
     * initData having run first.
     */
    private AchievementPresenter presenter;

    private AchievementItemAdapter adapter;
    private WrapContentLinearLayoutManager layoutManager;


    @Override
    protected void initData() {
        toolbarTitle.setText(getString(R.string.vp_achieve_center));

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerView();


        presenter = new AchievementPresenter(this, this);
        setLifecycleCallback(presenter);
        presenter.loadFirstTab();
        // The loading state is later replaced by finishLoadSuccess, showError or showEmpty,
        // depending on which callback the presenter calls.
        mRvList.showLoading();

    }

    private void initRecyclerView() {
        layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRvList.setLayoutManager(layoutManager);
        adapter = new AchievementItemAdapter(this, this);
        mRvList.setRecyclerAdapter(adapter);
        // The adapter supplies both the dividers and the view types to this decoration, so
        // dividers follow the adapter's own rows.
        mRvList.addItemDecoration(new ViewTypeCallbacks.Builder(this)
                .setDividerProvider(adapter)
                .setViewTypeListener(adapter)
                .build());
        mRvList.setSupportLoadMore(true);
        mRvList.setSupportRefresh(true);
        mRvList.setOperationHandler(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_achievement;
    }

    @Override
    public void showFirstTabPage(Object entity, boolean hasMore) {
        // Results arrive typed as Object, so this cast assumes an AchievementEntity; any other
        // type throws ClassCastException here.
        AchievementEntity entity1 = (AchievementEntity) entity;
        adapter.setData(entity1.getData());
        // Both finish calls are made because this page can answer either the first load or a
        // refresh, and hasMore is passed to each.
        mRvList.finishLoadSuccess(hasMore);
        mRvList.finishRefresh(hasMore);
    }

    @Override
    public void showFirstTabError(String message) {
        mRvList.showError();

    }

    @Override
    public void showSecondTabPage(Object entity, boolean hasMore) {
        AchievementEntity entity1 = (AchievementEntity) entity;
        adapter.setData(entity1.getData());
        mRvList.finishLoadSuccess(hasMore);
        mRvList.finishRefresh(hasMore);
    }

    @Override
    public void showSecondTabError(String message) {
        // A failed refresh only ends the refresh state and leaves the list already shown in place.
        mRvList.finishRefresh(false);
    }

    @Override
    public void showThirdTabPage(Object entity, boolean hasMore) {

    }

    @Override
    public void showThirdTabError(String message) {

    }


    @Override
    public void showEmpty() {
        mRvList.showEmpty();
    }

    @Override
    public void onRefresh2() {
        // Pull-to-refresh reloads through the second-tab request, answered by showSecondTabPage or
        // showSecondTabError.
        presenter.loadSecondTab();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onAchievementClick(AchievementEntity.DataBean.AchievementsBean achievement, int position) {
        // Only the item at position 0 sends a claim, with its mission id turned into a string; the
        // dialog below opens for every clicked item either way.
        if(position == 0) {
            presenter.claimAward(achievement.getUser_mission_id() + "");
        }
        showAwardDialog(achievement);
    }

    @Override
    public void onRetry() {
        // Retry repeats the initial first-tab request.
        presenter.loadFirstTab();
    }

    @Override
    public void onAwardClaimed() {
        mRvList.autoRefresh();
    }

    public void showAwardDialog(AchievementEntity.DataBean.AchievementsBean achievement) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Fragment prevf = getSupportFragmentManager().findFragmentByTag("dialogFragment");
        //用于控制在Activity上只能打开一个对话框
        if (prevf != null) {
            fragmentTransaction.remove(prevf);
        }
        AwardShareDialog fragment = new AwardShareDialog(achievement.getAwards(),
                                                         achievement.getIcon(),
                                                         achievement.getName(),
                                                         achievement.getTask_name());

        // show adds the new dialog under the same tag and commits this transaction, so the removal
        // above and the new dialog take effect together.
        fragment.show(fragmentTransaction, "dialogFragment");
    }
}
