/*
 * Shows replies to the current user in a lazily created, refreshable, paged list inside
 * MessageCenterActivity, with ReplyListPresenter loading data and calling back through
 * ReplyListView. The first load and retries use loadReplies. Pull-to-refresh uses loadMoreReplies
 * with page 1, and load-more uses refreshReplies with the stored page, which a full reload sets to
 * 2 and each appended page advances. A successful pull-to-refresh zeroes the stored reply count,
 * clears badge 1 on the host and posts a PlainEvent. The adapter's delete callback opens a
 * confirmation dialog.
 */
package com.torvenia.eric.ui.fragment.mine.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.avatar.PlainEvent;
import com.torvenia.eric.model.social.Comments;
import com.torvenia.eric.presenter.social.ReplyListPresenter;
import com.torvenia.eric.ui.activity.mine.info.MessageCenterActivity;
import com.torvenia.eric.ui.adapter.auth.ReplyAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;

public class ReplyFragment extends LazyRecyclerFragment implements ReplyListPresenter.ReplyListView, ReplyAdapter
  .DeleteListener {
  private ReplyAdapter adapter;
  public ReplyListPresenter presenter;
  /**
   * Next page for load-more. It is 0 until a full load reports more pages, and it is left
   * unchanged whenever hasMore is false.
   */
  private int page;
  /**
   * The cast in onAttach means only a MessageCenterActivity can host this fragment; the field is
   * cleared in onDetach.
   */
  private MessageCenterActivity activity;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (MessageCenterActivity)activity;
  }

  @Override public void onDetach() {
    super.onDetach();
    this.activity = null;
  }

  @Override protected void initViews() {
    super.initViews();
    setEmptyText(R.string.no_msg_tip);
  }

  public static ReplyFragment newInstance() {
    Bundle args = new Bundle();
    ReplyFragment fragment = new ReplyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected LoadMoreAdapter createAdapter() {
    adapter = new ReplyAdapter(getContext());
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
    presenter = new ReplyListPresenter(getContext(), this);
    setLifecycleCallback(presenter);
    showLoading();
    presenter.loadReplies(1);
    // At view creation, both the reply count and badge 1 are cleared only when the host reports
    // hasTargetItem.
    if (activity.hasTargetItem) {
      PreferenceUtils.setPrefInt(getContext(), "reply", 0);
      activity.clearBadge(1); // 清除回复
    }
  }

  @Override protected void onFirstVisible() {
    super.onFirstVisible();
  }

  @Override protected void onRefresh() {
    // Resetting page to 1 here means that if this refresh reports no more pages, page stays 1
    // rather than 2.
    page = 1;
    presenter.loadMoreReplies(page);
  }

  @Override protected void onLoadMore() {
    // Uses the stored page; onRepliesRefreshed appends the result and advances the counter.
    // Example: after a full load with more pages, the first scroll requests 2 and the next
    // requests 3.
    presenter.refreshReplies(page);
  }

  @Override protected void onRetry() {
    showLoading();
    presenter.loadReplies(1);
  }

  @Override public void onRepliesLoaded(Comments comments, boolean hasMore) {
    adapter.setItems(comments.getBody().getList());
    finishLoad(hasMore);
    if (hasMore) {
      page = 2;
    }
  }

  @Override public void onLoadFailed(String msg) {
    showError();
  }

  @Override public void onMoreRepliesLoaded(Comments comments, boolean hasMore) {
    adapter.setItems(comments.getBody().getList());
    finishRefresh(hasMore);
    // A manual refresh resets the reply count and badge 1 with no hasTargetItem check.
    PreferenceUtils.setPrefInt(getContext(), "reply", 0);
    activity.clearBadge(1); // 清除回复
    ApiManager.getEventBus().post(new PlainEvent());
    if (hasMore) {
      page = 2;
    }
  }

  @Override public void onMoreLoadFailed(String msg) {
    // A failed refresh only stops the indicator and keeps the items already shown.
    finishRefresh(false);
  }

  @Override public void onRepliesRefreshed(Comments comments, boolean hasMore) {
    adapter.addItems(comments.getBody().getList());
    finishLoadMore(hasMore);
    if (hasMore) {
      page++;
    }
  }

  @Override public void onRefreshFailed(String msg) {
    // Marks the load-more footer as failed without changing page, so the next attempt requests the
    // same page.
    loadMoreFailed();
  }

  @Override public void onDelete() {
    showDeleteDialog();
  }

  private void showDeleteDialog() {
    // The dialog's main button uses the delete label, the second button uses the cancel label, and
    // the message comes from string resources.
    DialogUtils.show(getContext(), getResources().getString(R.string.comments_dialog_message_delete),
      getResources().getString(R.string.market_cart_button_delete),
      getResources().getString(R.string.btn_cancel), new SteamDialog.MainButtonListener() {
        @Override public void onMainButtonClicked() {
        }
      });
  }
}
