/*
 * Shows the current user's followers in a refreshable, paged list inside MessageCenterActivity.
 * FollowerPresenter makes the requests and reports back through the FollowerView callbacks. The
 * first load and retries call loadFollowers, pull-to-refresh calls loadMoreFollowers, and
 * scrolling to the end calls refreshFollowers; each has its own success and failure callback. The
 * page field holds the next page to request: a full reload sets it to 2 when more exist, and each
 * appended page advances it. Loading also zeroes the stored attention count and clears badge 0 on
 * the host activity.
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
import com.torvenia.eric.model.social.Follower;
import com.torvenia.eric.presenter.social.FollowerPresenter;
import com.torvenia.eric.ui.activity.mine.info.MessageCenterActivity;
import com.torvenia.eric.ui.adapter.auth.FollowerAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.PreferenceUtils;

public class FollowerFragment extends BaseRecyclerFragment implements FollowerPresenter.FollowerView, FollowerAdapter
  .FollowerAdapterListener {

  private FollowerAdapter adapter;
  public FollowerPresenter presenter;
  /**
   * Next page for load-more. It stays 0 until a full load reports more pages, and it is left
   * unchanged whenever hasMore is false.
   */
  private int page;
  /**
   * The cast in onAttach means only a MessageCenterActivity can host this fragment; any other host
   * throws ClassCastException. The field is cleared again in onDetach.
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

  public static FollowerFragment newInstance() {
    Bundle args = new Bundle();
    FollowerFragment fragment = new FollowerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected LoadMoreAdapter createAdapter() {
    adapter = new FollowerAdapter(getContext());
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
    presenter = new FollowerPresenter(this);
    setLifecycleCallback(presenter);
    showLoading();
    presenter.loadFollowers(1);
    // The stored count is zeroed on every view creation, but the badge is cleared only when the
    // host reports hasTargetItem.
    PreferenceUtils.setPrefInt(getContext(), "attention", 0);
    if (activity.hasTargetItem) {
      activity.clearBadge(0); // 清除关注
    }
  }

  @Override protected void onRefresh() {
    // Pull-to-refresh always asks for page 1, and onMoreFollowersLoaded replaces the whole list
    // with the result.
    presenter.loadMoreFollowers(1);
  }

  @Override protected void onLoadMore() {
    // Requests the stored page; onFollowersRefreshed appends the result and advances the counter.
    presenter.refreshFollowers(page);
  }

  @Override protected void onRetry() {
    showLoading();
    presenter.loadFollowers(1);
  }

  @Override public void onFollowersLoaded(Follower followers, boolean hasMore) {
    adapter.setItems(followers.getBody().getList());
    finishLoad(hasMore);
    // Example: a first page that reports more pages sets page to 2, so the next scroll requests
    // page 2. With no more pages, page keeps its old value.
    if (hasMore) {
      page = 2;
    }
  }

  @Override public void onLoadFailed(String msg) {
    showError();
  }

  @Override public void onMoreFollowersLoaded(Follower followers, boolean hasMore) {
    adapter.setItems(followers.getBody().getList());
    finishRefresh(hasMore);
    // After a successful manual refresh, the count is zeroed and badge 0 cleared with no
    // hasTargetItem check. A PlainEvent is then posted on the shared event bus.
    PreferenceUtils.setPrefInt(getContext(), "attention", 0);
    activity.clearBadge(0); // 清除关注
    ApiManager.getEventBus().post(new PlainEvent());
    if (hasMore) {
      page = 2;
    }
  }

  @Override public void onMoreLoadFailed(String msg) {
    // A failed refresh only stops the indicator and keeps the items already shown.
    finishRefresh(false);
  }

  @Override public void onFollowersRefreshed(Follower followers, boolean hasMore) {
    // Appends instead of replacing, so page must track how many pages are already on screen.
    adapter.addItems(followers.getBody().getList());
    finishLoadMore(hasMore);
    if (hasMore) {
      page++;
    }
  }

  @Override public void onRefreshFailed(String msg) {
    loadMoreFailed();
  }
}
