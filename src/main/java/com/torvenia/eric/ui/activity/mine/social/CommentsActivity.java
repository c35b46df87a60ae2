/*
 * Lists the user's own comments in a toolbar screen whose single CommentsFragment drives a
 * MineCommentsPresenter. Load, refresh and load-more results come back through MineCommentsView
 * callbacks, which replace or append adapter items and advance a page counter. Deleting runs from
 * the adapter's onDelete through a confirm dialog to presenter.deleteComment. A loading dialog
 * stays up until onCommentDeleted or onDeleteFailed hides it.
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
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.social.MineComments;
import com.torvenia.eric.presenter.social.MineCommentsPresenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.auth.CommentsAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.ToastUtils;

public class CommentsActivity extends BaseActivity {

	CommentsFragment fragment;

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
		toolbarTitle.setText(getString(R.string.social_comments_title));

		// Reuses the fragment restored under the tag after recreation, so a fragment is added only
		// on first creation.
		fragment = (CommentsFragment) getSupportFragmentManager().findFragmentByTag("fragment");
		if (fragment == null) {
			fragment = CommentsFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment, "fragment")
				.commitAllowingStateLoss();
		}
		toolbarBack.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				finish();
			}
		});
	}

	public static class CommentsFragment extends BaseRecyclerFragment
		implements MineCommentsPresenter.MineCommentsView, CommentsAdapter.CommentActionListener {

		private CommentsAdapter adapter;
		private int page;
		private MineCommentsPresenter presenter;

		@Override protected void initViews() {
			super.initViews();
			setEmptyText(R.string.no_msg_tip);
		}

		public static CommentsFragment newInstance() {
			Bundle args = new Bundle();
			CommentsFragment fragment = new CommentsFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override protected LoadMoreAdapter createAdapter() {
			adapter = new CommentsAdapter(getContext());
			// Registers this fragment as the adapter's CommentActionListener, so row delete
			// actions reach onDelete.
			adapter.setListener(this);
			return adapter;
		}

		@Override protected RecyclerView.LayoutManager createLayoutManager() {
			return new LinearLayoutManager(getContext());
		}

		@Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
			super.onViewCreated(view, savedInstanceState);
			setRefreshEnabled(true);
			setLoadMoreEnabled(true);
			presenter = new MineCommentsPresenter(getContext(), this);
			setLifecycleCallback(presenter);
			// Unlike onRetry, the first load shows no loading state before the request.
			presenter.loadComments(1);
		}

		@Override protected void onRefresh() {
			// Refresh reuses the first-page load, so its result arrives through onCommentsLoaded
			// and finishLoad rather than through a separate refresh callback.
			presenter.loadComments(1);
		}

		@Override protected void onLoadMore() {
			presenter.loadMoreComments(page);
		}

		@Override protected void onRetry() {
			showLoading();
			presenter.loadComments(1);
		}

		@Override public void onCommentsLoaded(MineComments mineComments, boolean loadState) {
			adapter.setItems(mineComments.getBody().getList());
			finishLoad(loadState);
			// A true loadState sets page to 2, so the first load-more requests page 2. A false one
			// leaves page as it was.
			if (loadState) page = 2;
		}

		@Override public void onLoadFailed(String message) {
			showError();
		}

		@Override public void onMoreCommentsLoaded(MineComments mineComments, boolean loadState) {
			adapter.addItems(mineComments.getBody().getList());
			finishLoadMore(loadState);
			// Each successful load-more moves to the next page, e.g. from 2 to 3.
			if (loadState) ++page;
		}

		@Override public void onMoreLoadFailed(String message) {
			loadMoreFailed();
		}

		@Override
		public void onCommentDeleted(VPModel model, int position) {
			DialogUtils.goneLoading();
			// Removes the row at the position captured when the dialog was opened.
			adapter.removeItem2(position);
		}

		@Override
		public void onDeleteFailed(String message) {
			DialogUtils.goneLoading();
			// On failure the row is kept and the presenter's message is shown.
			ToastUtils.showToast(getContext(), message);
		}

		@Override
		public void onDelete(String commentId, int position) {
			showDeleteDialog(commentId, position);
		}

		private void showDeleteDialog(final String commentId, final int position) {
			DialogUtils.show(getContext(),
				getResources().getString(R.string.comments_dialog_message_delete),
				getResources().getString(R.string.market_cart_button_delete),
				getResources().getString(R.string.btn_cancel),
				new SteamDialog.MainButtonListener() {
					@Override
					public void onMainButtonClicked() {
						DialogUtils.showLoading(getContext());
						// The loading dialog is shown before the request and is hidden in both
						// onCommentDeleted and onDeleteFailed.
						presenter.deleteComment(commentId, position);
					}
				});
		}
	}
}
