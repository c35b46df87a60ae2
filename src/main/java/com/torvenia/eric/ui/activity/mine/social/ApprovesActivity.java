/*
 * Shows the approvals list in a toolbar screen that hosts a single ApprovesFragment. The fragment
 * drives an ApproveListPresenter and receives its results through the ApproveListView callbacks,
 * which replace or append adapter items and advance a page counter. When the fragment sits inside
 * a MessageCenterActivity, it also resets the "point" preference and clears badge 2 of that host.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.avatar.PlainEvent;
import com.torvenia.eric.model.social.Follower;
import com.torvenia.eric.presenter.social.ApproveListPresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.mine.info.MessageCenterActivity;
import com.torvenia.eric.ui.adapter.auth.CommentsSupportAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.PreferenceUtils;

public class ApprovesActivity extends BaseActivity {

	ApprovesFragment fragment;

	@Bind(R.id.toolbar_left_imagebtn_back)
	ImageButton toolbarBack;

	@Bind(R.id.toolbar_middle_title)
	TextView toolbarTitle;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_space;
	}

	@Override
	protected void initData() {
		toolbarTitle.setText(getString(R.string.social_follower_title_other));

		// Looks up the tagged fragment first, so after the activity is recreated the restored
		// fragment is reused instead of a second one being added into R.id.frame.
		fragment = (ApprovesFragment) getSupportFragmentManager().findFragmentByTag("fragment");
		if (fragment == null) {
			fragment = ApprovesFragment.newInstance();
			// commitAllowingStateLoss commits even if the activity state was already saved,
			// accepting that this add may then not be restored.
			getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment, "fragment")
				.commitAllowingStateLoss();
		}
		toolbarBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
	}

	public static class ApprovesFragment extends LazyRecyclerFragment
		implements ApproveListPresenter.ApproveListView {

		public ApproveListPresenter presenter;
		private CommentsSupportAdapter adapter;
		private int page;
		/**
		 * Set only when the host activity is a MessageCenterActivity. Inside ApprovesActivity it
		 * stays null, so every badge-clearing step below is skipped.
		 */
		private MessageCenterActivity messageCenter;

		@Override public void onAttach(Activity activity) {
			super.onAttach(activity);
			if (activity instanceof MessageCenterActivity) {
				messageCenter = ((MessageCenterActivity) activity);
			}
		}

		@Override public void onDetach() {
			super.onDetach();
			messageCenter = null;
		}

		@Override protected void initViews() {
			super.initViews();
			setEmptyText(R.string.no_msg_tip);
		}

		public static ApprovesFragment newInstance() {
			Bundle args = new Bundle();
			ApprovesFragment fragment = new ApprovesFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override protected LoadMoreAdapter createAdapter() {
			adapter = new CommentsSupportAdapter(getContext());
			return adapter;
		}

		@Override protected RecyclerView.LayoutManager createLayoutManager() {
			return new LinearLayoutManager(getContext());
		}

		@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			setRefreshEnabled(true);
			setLoadMoreEnabled(true);
			presenter = new ApproveListPresenter(this);
			setLifecycleCallback(presenter);
			showLoading();
			presenter.loadApproves(1);

			// On first view inside the message center, the badge is cleared only when
			// hasTargetItem is true, whereas a successful refresh clears it unconditionally.
			if (messageCenter != null && messageCenter.hasTargetItem) {
				PreferenceUtils.setPrefInt(getContext(), "point", 0);
				messageCenter.clearBadge(2);
			}
		}

		@Override protected void onFirstVisible() {
			super.onFirstVisible();
		}

		@Override protected void onRefresh() {
			presenter.refreshApproves(1);
		}

		@Override protected void onLoadMore() {
			presenter.loadMoreApproves(page);
		}

		@Override protected void onRetry() {
			showLoading();
			presenter.loadApproves(1);
		}

		/**
		 * Replaces the list with the first page. Only a true loadingState moves the counter: page
		 * becomes 2, so the next load-more asks for page 2.
		 */
		@Override public void onApprovesLoaded(Follower followers, boolean loadingState) {
			adapter.setItems(followers.getBody().getList());
			finishLoad(loadingState);
			if (loadingState) page = 2;
		}

		@Override public void onLoadFailed(String message) {
			showError();
		}

		@Override public void onApprovesRefreshed(Follower exclusiveHeroRequest, boolean loadingState) {
			adapter.setItems(exclusiveHeroRequest.getBody().getList());
			finishRefresh(loadingState);
			PreferenceUtils.setPrefInt(getContext(), "point", 0);
			if (messageCenter != null) messageCenter.clearBadge(2);
			// Posts a PlainEvent on the shared event bus after the badge reset, so subscribers
			// learn of it.
			ApiManager.getEventBus().post(new PlainEvent());
			if (loadingState) page = 2;
		}

		@Override public void onRefreshFailed(String message) {
			finishRefresh(false);
		}

		@Override public void onMoreApprovesLoaded(Follower exclusiveHeroRequest, boolean loadingState) {
			adapter.addItems(exclusiveHeroRequest.getBody().getList());
			finishLoadMore(loadingState);
			// Appends the next page, e.g. after page 2 succeeds, page becomes 3. A false flag
			// leaves page unchanged, so the same page is requested again.
			if (loadingState) page++;
		}

		@Override public void onLoadMoreFailed(String message) {
			loadMoreFailed();
		}
	}
}
