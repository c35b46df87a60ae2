/*
 * Lists message center items in a lazily created, refreshable, paged list, with
 * MessageListPresenter loading data and reporting through MessageListView. The initial load and
 * retries call refreshMessages with page 1. Pull-to-refresh calls loadNextPage with page 1, and
 * scrolling to the end calls loadPreviousPage with the incremented page. Each success callback
 * passes a more flag that finishes the matching indicator and also turns load-more on or off.
 */
package com.torvenia.eric.ui.fragment.mine.social;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.info.MessageItem;
import com.torvenia.eric.mvp.profile.MessageListPresenter;
import com.torvenia.eric.mvp.profile.MessageListView;
import com.torvenia.eric.ui.adapter.MessageCenterAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class MessageCenterFragment extends LazyRecyclerFragment implements MessageListView {

  private MessageCenterAdapter adapter;
  private MessageListPresenter presenter;
  /**
   * Last page requested. It is reset to 1 by refresh and retry, incremented before each load-more,
   * and rolled back when that load-more fails.
   */
  private int page = 1;

  @Override protected void initViews() {
    super.initViews();
    setEmptyText(R.string.no_msg_tip);
  }

  public static MessageCenterFragment newInstance() {
    Bundle args = new Bundle();
    MessageCenterFragment fragment = new MessageCenterFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected LoadMoreAdapter createAdapter() {
    adapter = new MessageCenterAdapter(getContext());
    return adapter;
  }

  @Override protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setRefreshEnabled(true);
    setLoadMoreEnabled(true);
    presenter = new MessageListPresenter(this);
    setLifecycleCallback(presenter);
    showLoading();
    // The first request is made here at view creation; onFirstVisible adds nothing of its own.
    presenter.refreshMessages(1, getContext());
  }

  @Override protected void onFirstVisible() {
    super.onFirstVisible();
  }

  @Override protected void onRefresh() {
    page = 1;
    presenter.loadNextPage(page, getContext());
  }

  @Override protected void onLoadMore() {
    // The increment comes before the request so the presenter receives the page to fetch.
    // onPreviousError undoes it, so the next scroll asks for the same page again. Example: a
    // request for page 3 fails, page returns to 2, and the next scroll requests 3 again.
    page = page + 1;
    presenter.loadPreviousPage(page, getContext());
  }

  @Override protected void onRetry() {
    showLoading();
    page = 1;
    presenter.refreshMessages(page, getContext());
  }

  @Override public void onRefreshed(List<MessageItem> msgList, boolean more) {
    adapter.setItems(msgList);
    finishLoad(more);
    // When more is false, load-more is switched off, so scrolling sends no further requests until
    // a reload reports more pages.
    setLoadMoreEnabled(more);
  }

  @Override public void onRefreshError(String info) {
    showError();
  }

  @Override public void onPreviousLoaded(List<MessageItem> msgList, boolean more) {
    // Load-more results are appended, while the other success callbacks replace the list.
    adapter.addItems(msgList);
    finishRefresh(more);
    setLoadMoreEnabled(more);
  }

  @Override public void onPreviousError(String info) {
    page = page - 1;
    loadMoreFailed();
  }

  @Override public void onNextLoaded(List<MessageItem> msgList, boolean more) {
    // Replaces the list with the refreshed first page; page was already reset to 1 in onRefresh.
    adapter.setItems(msgList);
    finishRefresh(more);
    setLoadMoreEnabled(more);
  }

  @Override public void onNextError(String info) {
    // A refresh failure only ends the indicator and leaves the current items in place.
    completeRefresh();
  }
}
