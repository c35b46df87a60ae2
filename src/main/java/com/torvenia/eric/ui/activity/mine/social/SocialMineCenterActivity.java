/*
 * Hosts a profile screen for the user whose id arrives as the starId extra, with a toolbar title
 * that differs when that id equals the stored uid. The activity adds SocialMineFragment once under
 * the tag "fragment". The fragment asks ProfilePresenter for user info, the trading list and
 * comments, and each result comes back through a ProfileView callback that fills one shared
 * SocialMineAdapter. Comment paging is tracked in the page field, which the load-more path passes
 * to the presenter.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.market.mine.MineTradingList;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.social.MineComments;
import com.torvenia.eric.presenter.social.ProfilePresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.auth.SocialMineAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

public class SocialMineCenterActivity extends BaseActivity {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarBack;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarTitle;

    SocialMineFragment fragment;
    private String starId = "";

    /**
     * Use start to open this screen, because initData reads the starId extra that it sets.
     */
    public static void start(Context context, String starId) {
        Intent intent = new Intent(context, SocialMineCenterActivity.class);
        intent.putExtra("starId", starId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        starId = getIntent().getStringExtra("starId");
        Logger.d("TAG", "starId : " + starId);
        if (starId.equals(PreferenceUtils.getPrefString(this, "uid", "")))
            toolbarTitle.setText(getString(R.string.social_mine_title_mine));
        else
            toolbarTitle.setText(getString(R.string.social_mine_title));
        // After recreation the fragment manager already holds the tagged fragment, and reusing it
        // avoids adding a second copy.
        fragment = (SocialMineFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = SocialMineFragment.newInstance(starId);
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment, "fragment")
                    .commitAllowingStateLoss();
        }

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_space;
    }

    public static class SocialMineFragment extends BaseRecyclerFragment implements ProfilePresenter
            .ProfileView, SocialMineAdapter.OnFollowChangeListener {

        private SocialMineAdapter adapter;
        private ProfilePresenter presenter;
        private String starId = "";
        /**
         * Next page number for onLoadMore. It is set to 2 after a first page that reports more,
         * and it is increased after each appended page.
         */
        private int page;

        @Override
        protected void initViews() {
            super.initViews();
            setEmptyText(R.string.no_msg_tip);
        }

        public static SocialMineFragment newInstance(String starId) {
            Bundle bundle = new Bundle();
            bundle.putString("starId", starId);
            SocialMineFragment fragment = new SocialMineFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected LoadMoreAdapter createAdapter() {
            adapter = new SocialMineAdapter(getContext());
            // The fragment itself is registered as the adapter's listener.
            adapter.setOnItemClickListener(this);
            return adapter;
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setLoadMoreEnabled(true);
            setRefreshEnabled(true);

            presenter = new ProfilePresenter(getContext(), this);
            setLifecycleCallback(presenter);
            // starId comes from the newInstance arguments, and the adapter's suid is set only if
            // createAdapter has already run.
            starId = getArguments().getString("starId");
            if (adapter != null) {
                adapter.setSuid(starId);
            }
            // The three requests are issued together, and only onUserInfoLoaded calls showContent,
            // so the loading view stays until user info arrives.
            showLoading();
            presenter.loadUserInfo(starId);
            presenter.loadTradingList(starId);
            presenter.loadComments(1, starId);
        }

        @Override
        protected void onRefresh() {
            // Pull-to-refresh calls loadMoreComments for page 1. The result arrives in
            // onMoreCommentsLoaded, which replaces the list.
            presenter.loadMoreComments(1, starId);
        }

        @Override
        protected void onLoadMore() {
            // Load-more sends the current page to refreshComments, and onCommentsRefreshed appends
            // the result and advances page.
            presenter.refreshComments(page, starId);
        }

        @Override
        protected void onRetry() {
            showLoading();
            presenter.loadComments(1, starId);
        }

        @Override
        public void onCommentsLoaded(MineComments comments, boolean hasMore) {
            // Replaces the list with the first page, and when more exist the next load-more
            // request asks for page 2.
            adapter.setComments(comments.getBody().getList());
            finishLoad(hasMore);
            // set next page
            if (hasMore) {
                page = 2;
            }
        }

        @Override
        public void onRefreshFailed(String msg) {
            finishLoadMore(false);
        }

        @Override
        public void onMoreCommentsLoaded(MineComments comments, boolean hasMore) {
            adapter.setComments(comments.getBody().getList());
            finishLoadMore(hasMore);
            // set next page
            if (hasMore) {
                page = 2;
            }
        }

        @Override
        public void onMoreCommentsFailed(String msg) {
            finishLoadMore(false);
        }

        @Override
        public void onCommentsRefreshed(MineComments comments, boolean hasMore) {
            // Appends instead of replacing and then advances page. For example, a load of page 2
            // that reports more leaves page at 3.
            adapter.appendComments(comments.getBody().getList());
            finishLoadMore(hasMore);
            // set next page
            if (hasMore) {
                page++;
            }
        }

        @Override
        public void onCommentsLoadFailed(String msg) {
            loadMoreFailed();
        }

        @Override
        public void onUserInfoLoaded(UserSocial social) {
            // Arrival of user info is what switches the screen from loading to content.
            adapter.setUserSocial(social);
            showContent();
        }

        @Override
        public void onLoadFailed(String s) {
            Logger.d("TAG", "onFetchUserSocialInfoFail : " + s);
            // A user-info failure ends the load state with no further pages.
            finishLoad(false);
        }

        @Override
        public void onTradingListLoaded(MineTradingList list) {

            adapter.setTradingList(list);
        }

        @Override
        public void onTradingListFailed(String s) {
            // A trading list failure is only logged, and the adapter keeps whatever list it had.
            Logger.d("TAG", "onFetchTradingRecentFail : " + s);
        }

        @Override
        public void onFollowChanged(boolean followed) {
            // followed true sends "cancel" to the presenter, and false sends "click".
            presenter.followUser(starId, followed ? "cancel" : "click");
        }
    }
}
