/*
 * Shows the follow or follower list of the user whose id arrives in the "star_id" extra, with the
 * "type" extra choosing the list. The activity picks the toolbar title from the type and from
 * whether that id matches the stored "uid". It then hosts one FollowOtherFragment, which gets the
 * same two values as arguments. The fragment drives a presenter for the first load,
 * pull-to-refresh, paging and follow toggles, and the presenter's view callbacks fill the adapter
 * and track the next page number.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.social.FollowOther;
import com.torvenia.eric.presenter.social.FollowOtherPresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.auth.FollowerOtherAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

public class FollowIndexOtherActivity extends BaseActivity {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarBack;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarTitle;

    FollowOtherFragment fragment;
    private String starId;
    private String type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_space;
    }

    @Override
    protected void initData() {

        // Both extras must be present, because type.equals and starId.equals below throw on null.
        starId = getIntent().getStringExtra("star_id");
        Logger.d("TAG", "star_id : " + starId);
        type = getIntent().getStringExtra("type");

        // Any type other than "follow" counts as the follower list; each branch picks the own-list
        // title when starId equals the stored uid, else the other-user title.
        if (type.equals("follow")) {
            if (starId.equals(PreferenceUtils.getPrefString(this,"uid",""))) {
                toolbarTitle.setText(getString(R.string.social_follow_title));
            } else {
                toolbarTitle.setText(getString(R.string.social_follow_title_other));
            }
        }else {
            if (starId.equals(PreferenceUtils.getPrefString(this,"uid",""))) {
                toolbarTitle.setText(getString(R.string.social_follower_title));
            } else {
                toolbarTitle.setText(getString(R.string.social_follower_title_other));
            }
        }
        // The fragment manager restores added fragments after recreation, so looking up the tag
        // first keeps a second copy from being added to R.id.frame.
        fragment = (FollowOtherFragment) getSupportFragmentManager()
                .findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = FollowOtherFragment.newInstance(
                    starId, type);
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved, instead of throwing.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame, fragment, "fragment")
                    .commitAllowingStateLoss();
        }

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }


    /**
     * Paged list; page holds the page number the next load-more asks for and is changed only in
     * the presenter callbacks.
     */
    public static class FollowOtherFragment extends BaseRecyclerFragment implements FollowOtherPresenter.FollowOtherView, FollowerOtherAdapter.FollowerOtherListener {

        private FollowOtherPresenter presenter;
        private FollowerOtherAdapter adapter;
        private String starId;
        private String type;
        private int page;

        @Override
        protected void initViews() {
            super.initViews();
            setEmptyText(R.string.no_msg_tip);
        }

        /**
         * The values travel as arguments so the platform can rebuild the fragment with them after
         * recreation.
         */
        public static FollowOtherFragment newInstance(String starId,String type) {
            Bundle arguments = new Bundle();
            arguments.putString("star_id", starId);
            arguments.putString("type", type);
            FollowOtherFragment fragment = new FollowOtherFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        protected LoadMoreAdapter createAdapter() {
            adapter = new FollowerOtherAdapter(getContext());
            adapter.setListener(this);
            return adapter;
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

            starId = this.getArguments().getString("star_id");
            type = this.getArguments().getString("type");
            Logger.d("TAG", "star_id : " + starId);
            // true for the follow list, false for followers.
            adapter.setFollowHidden(type.equals("follow"));

            presenter = new FollowOtherPresenter(this);
            setLifecycleCallback(presenter);

            showLoading();
            presenter.loadFollowOthers(1,starId,type);

        }

        /**
         * Pull-to-refresh asks for page 1 again; page itself is reset only by the callbacks.
         */
        @Override
        protected void onRefresh() {
            presenter.loadMoreFollowOthers(1,starId,type);
        }

        /**
         * Load-more asks for the stored page, e.g. 2 after a first load that reported more.
         */
        @Override
        protected void onLoadMore() {
            presenter.refreshFollowOthers(page,starId,type);
        }

        @Override
        protected void onRetry() {
            showLoading();
            presenter.loadFollowOthers(1,starId,type);
        }

        @Override
        public void onFollowOthersLoaded(FollowOther followOther, boolean hasMore) {
            adapter.setItems(followOther.getBody().getList());
            finishLoad(hasMore);
            if (hasMore) { page = 2; }
        }

        @Override
        public void onLoadFailed(String error) {
            showError();
        }

        @Override
        public void onMoreFollowOthersLoaded(FollowOther followOther, boolean hasMore) {
            adapter.setItems(followOther.getBody().getList());
            finishLoad(hasMore);

            if(hasMore) { page = 2; }
        }

        /**
         * A failed reload ends loading with hasMore false and keeps the current items instead of
         * showing the error screen.
         */
        @Override
        public void onMoreLoadFailed(String error) {
            finishLoad(false);
        }


        /**
         * Appends a further page; page advances only while more exist, so a call for page 2
         * returning hasMore true leaves page at 3.
         */
        @Override
        public void onFollowOthersRefreshed(FollowOther followOther, boolean hasMore) {
            adapter.addItems(followOther.getBody().getList());
            finishLoadMore(hasMore);

            if (hasMore) { page++; }
        }

        /**
         * page is left unchanged, so the next load-more asks for the same page again.
         */
        @Override
        public void onRefreshFailed(String error) {
            loadMoreFailed();
        }

        /**
         * Maps the toggle to the presenter's action string: "click" to follow, "cancel" to
         * unfollow.
         */
        @Override
        public void onFollowChanged(String id, boolean followed) {
            presenter.followUser(id, followed ? "click" : "cancel");

        }
    }

}
