/*
 * Shows a star's dynamic posts in a paged list inside SocialStarHomeActivity, loading through
 * SocialPresenter and answering its SocialView callbacks. Pull-to-refresh is disabled, but the
 * public refreshDynamics reloads page 1 on request. The first load calls loadStarDynamics, a
 * reload calls loadMoreStarDynamics, and scrolling to the end calls refreshStarDynamics with the
 * stored page. The dynamics field keeps the list currently shown so appended pages can be merged
 * into it. The first post's content is copied into the host's shareText, and selecting an item
 * asks the presenter to approve that post.
 */
package com.torvenia.eric.ui.fragment.mine.social;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.social.StarHomeDynamic;
import com.torvenia.eric.presenter.social.SocialPresenter;
import com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity;
import com.torvenia.eric.ui.adapter.OnItemSelectListener;
import com.torvenia.eric.ui.adapter.auth.SocialStarHomeAdapter;
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;

import java.util.List;

public class StarDynamicFragment extends BaseRecyclerFragment implements SocialPresenter.SocialView, OnItemSelectListener {

  private SocialStarHomeAdapter adapter;
  public SocialPresenter presenter;
  /**
   * Next page for load-more. A full load or reload sets it to 2 when more pages exist, and each
   * appended page advances it.
   */
  private int page;
  private String starId;
  private SocialStarHomeActivity activity;
  /**
   * The list last handed to the adapter. Load-more appends into it, so a first load or reload must
   * have set it before load-more results arrive.
   */
  private List<StarHomeDynamic.BodyEntity.ListEntity> dynamics;

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    this.activity = (SocialStarHomeActivity)activity;
  }

  @Override public void onDetach() {
    super.onDetach();
    this.activity = null;
  }

  @Override protected void initViews() {
    super.initViews();
    setEmptyText(R.string.no_msg_tip);
  }

  public static StarDynamicFragment newInstance(String starId) {
    Bundle args = new Bundle();
    StarDynamicFragment fragment = new StarDynamicFragment();
    args.putString("starId", starId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected LoadMoreAdapter createAdapter() {
    // Passes the host activity as the context, so this relies on onAttach having already run.
    adapter = new SocialStarHomeAdapter(activity, this);
    return adapter;
  }

  @Override protected RecyclerView.LayoutManager createLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setRefreshEnabled(false);
    setLoadMoreEnabled(true);
    starId = getArguments().getString("starId");
    presenter = new SocialPresenter(this);
    setLifecycleCallback(presenter);
    showLoading();
    // With an empty star id, no request is made and the loading state shown above stays on screen.
    if (!TextUtils.isEmpty(starId)) {
      presenter.loadStarDynamics(1, starId);
    }
  }

  @Override protected void onRefresh() {
    refreshDynamics();
  }

  public void refreshDynamics() {
    presenter.loadMoreStarDynamics(1, starId);
  }

  @Override protected void onLoadMore() {
    presenter.refreshStarDynamics(page, starId);
  }

  @Override protected void onRetry() {
    // Retry reloads page 1 without calling showLoading first.
    presenter.loadStarDynamics(1, starId);
  }

  @Override public void showUserSocialInfo(UserSocial userSocial) {

  }

  @Override public void showLoadError(String msg) {
  }

  @Override public void showStarDynamics(StarHomeDynamic starDynamic, boolean hasMore) {
    // The share text comes from the first post only when the list is non-empty; otherwise the
    // previous shareText stays.
    if (starDynamic.getBody().getList() != null && starDynamic.getBody().getList().size() > 0) {
      activity.shareText = starDynamic.getBody().getList().get(0).getContent();
    }
    dynamics = starDynamic.getBody().getList();
    adapter.setItems(dynamics);
    finishLoad(hasMore);
    if (hasMore) {
      page = 2;
    }
  }

  @Override public void showMoreLoadError(String msg) {
    showError();
  }

  @Override public void showMoreStarDynamics(StarHomeDynamic starDynamic, boolean hasMore) {
    // Replaces the kept reference, so later appends go into the list from this reload.
    dynamics = starDynamic.getBody().getList();
    adapter.setItems(dynamics);
    finishRefresh(hasMore);
    if (hasMore) {
      page = 2;
    }
  }

  @Override public void showRefreshError(String msg) {
    // A reload failure only stops the refresh indicator.
    finishRefresh(false);
  }

  @Override public void showRefreshedStarDynamics(StarHomeDynamic starDynamic, boolean hasMore) {
    // Appends into the kept list, hands that same list back to setItems, and advances page only if
    // more pages remain. Example: appending page 2 with more available makes the next request page
    // 3.
    dynamics.addAll(starDynamic.getBody().getList());
    adapter.setItems(dynamics);
    finishLoadMore(hasMore);
    if (hasMore) {
      page++;
    }
  }

  @Override public void showApproveError(String msg) {
    // This failure callback ends load-more in its failed state.
    loadMoreFailed();
  }

  @Override public void onItemSelected(int position, String postId) {
    // Forwards the item position, the literal 1 and the post id to the presenter's approveComment.
    presenter.approveComment(position, 1, postId);
  }

  @Override public void onItemDismissed(int position, String postId) {
  }
}
