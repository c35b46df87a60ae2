/*
 * Shows a list of groups of heroes for one team: the activity reads the team id from its intent,
 * wires the toolbar, and hosts one list fragment under the tag "content". The fragment creates its
 * presenter in onCreate and requests the first page from offset 0 there, before its view exists.
 * The presenter answers through the ThreeTabView callbacks: the first-tab callback replaces the
 * list, and the third-tab callback appends to it. Load more is switched off when the view is
 * created, and pull-to-refresh asks again from offset 0.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.team.response.TeamHeroGroup;
import com.torvenia.eric.presenter.data.TeamHeroGroupPresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.team.TeamHeroGroupListAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

public class TeamHeroGroupListActivity extends BaseActivity {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mTitleView;

    private TeamHeroGroupFragment contentFragment;

    @Override
    protected void initData() {
        // A missing extra gives team id 0, which is passed on unchanged to the fragment and then
        // to the presenter.
        long teamId = getIntent().getLongExtra("INTENT_TEAM_ID",0);
        // Looking the fragment up by tag first lets a fragment restored by the fragment manager
        // after recreation be reused.
        contentFragment = (TeamHeroGroupFragment) getSupportFragmentManager().findFragmentByTag("content");
        mToolBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleView.setText("常用英雄组合");
        // The fragment is added only when none was found; adding it every time would stack a
        // second fragment in R.id.content after each recreation.
        if(contentFragment==null){
            contentFragment = TeamHeroGroupFragment.newInstance(teamId);
            getSupportFragmentManager().beginTransaction().add(R.id.content,contentFragment,"content").commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_hero_group_list;
    }

    /**
     * The class is static so the framework can rebuild it with its no-argument constructor, which
     * is why the team id travels in the arguments bundle.
     */
    public static class TeamHeroGroupFragment  extends BaseRecyclerFragment implements ThreeTabView {

        TeamHeroGroupPresenter presenter;
        TeamHeroGroupListAdapter adapter;
        long teamId;

        public static TeamHeroGroupFragment newInstance(long teamId){
            Bundle args = new Bundle();
            args.putLong("ARG_TEAM_ID",teamId);
            TeamHeroGroupFragment fragment = new TeamHeroGroupFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            presenter = new TeamHeroGroupPresenter(this,getContext());
            setLifecycleCallback(presenter);
            // Arguments are absent only if the fragment was built without newInstance; teamId then
            // stays 0.
            if(getArguments()!=null){
                teamId = getArguments().getLong("ARG_TEAM_ID");
            }
            // The first load starts here, and its result comes back through showFirstTabPage.
            presenter.refreshTeamHeroGroup(0,teamId);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // With load more off, only the first request and pull-to-refresh load data in the
            // normal flow.
            setLoadMoreEnabled(false);
            setRefreshEnabled(true);
            setHeaderLayout(R.layout.header_team_hero_group_list);
            initRecycler();
        }

        @Override
        protected LoadMoreAdapter createAdapter() {
            adapter = new TeamHeroGroupListAdapter(getContext());
            return adapter;
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        protected void onRetry() {
            // 自动刷新...
            autoRefresh();
        }

        @Override
        protected void onLoadMore() {
            // The offset is the number of items already shown, so with 10 items the next request
            // is (10, teamId).
            presenter.loadPreviousTeamHeroGroup(adapter.getDataCount(),teamId);
        }

        @Override
        protected void onRefresh() {
            presenter.refreshTeamHeroGroup(0, teamId);
        }

        @Override
        public void showFirstTabPage(Object av, boolean next) {
            // The whole list is replaced by the response body, and next tells finishLoad whether
            // more pages exist.
            adapter.setItems(((TeamHeroGroup)av).getBody());
            finishLoad(next);
        }

        @Override
        public void showFirstTabError(String reason) {
            // The reason text is dropped; only the generic error view is shown.
            showError();
        }

        @Override
        public void showSecondTabPage(Object av, boolean next) {
        }

        @Override
        public void showSecondTabError(String reason) {
        }

        @Override
        public void showThirdTabPage(Object av, boolean next) {
            // The page is appended to the existing items, and next drives both the load-more
            // footer and whether refresh stays enabled.
            adapter.addItems(((TeamHeroGroup)av).getBody());
            finishLoadMore(next);
            setRefreshEnabled(next);
        }

        @Override
        public void showThirdTabError(String reason) {
        }

        @Override
        public void showEmpty() {
            // An empty result ends loading with no further page; items already in the adapter are
            // left as they are.
            finishLoad(false);
        }
    }
}
