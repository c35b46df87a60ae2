/*
 * Lists the users who liked one dynamic, on top of LazyRecyclerFragment, which hosts the list
 * built from createAdapter and createLayoutManager. onViewCreated creates a DynamicLikePresenter
 * for the dynamic id and requests the first page, and results come back through the ThreeTabView
 * callbacks. showFirstTabPage and showSecondTabPage replace likeList, and showThirdTabPage appends
 * to it. Only the first of these writes the like total into the host DynamicDetailActivity and
 * refreshes its tab titles. Tapping a row asks the presenter to follow that user.
 */
package com.torvenia.eric.ui.fragment.dynamic.detail;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.dynamic.DynamicLikePresenter;
import com.torvenia.eric.login.LoginListener;
import com.torvenia.eric.model.dynamic.DynamicLikeEntity;
import com.torvenia.eric.ui.activity.dynamic.DynamicDetailActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.adapter.dynamic.DynamicLikeItemAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DynamicLikeFragment extends LazyRecyclerFragment implements View.OnClickListener,
        LoginListener,ThreeTabView,
        OnItemClickListener2 {

    /**
     * Set in onAttach and cleared in onDetach; the cast fails unless the host is a
     * DynamicDetailActivity.
     */
    private DynamicDetailActivity activity ;

    private DynamicLikeItemAdapter likeAdapter ;
    private DynamicLikePresenter likePresenter ;

    private DynamicLikeEntity.BodyBean likeBody ;
    /**
     * The list last handed to likeAdapter.setData, so the adapter positions in onItemClick index
     * into it.
     */
    private List<DynamicLikeEntity.BodyBean.ListBean> likeList = new ArrayList<>() ;
    private int dynamicId ;

    public static DynamicLikeFragment newInstance(int id) {
        DynamicLikeFragment fragment = new DynamicLikeFragment();
        Bundle args = new Bundle();
        args.putInt("dynamic_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (DynamicDetailActivity) activity ;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null ;
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turns off pull-to-refresh; reload still reaches the presenter through onRefresh and
        // loadNextPage.
        setRefreshEnabled(false);

        dynamicId = getArguments().getInt("dynamic_id");
        // The presenter needs the id from newInstance's arguments, so getArguments must not be
        // null here.
        likePresenter = new DynamicLikePresenter(this, getActivity(), dynamicId);
        setLifecycleCallback(likePresenter);

        setupEmptyState();

        // Shows the loading state before the first request; a page or error callback ends it
        // later.
        showLoading();
        loadLikes();
    }

    private void setupEmptyState() {

    }

    public void loadLikes() {
        likePresenter.refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected LoadMoreAdapter createAdapter() {
        // Keeps the adapter in likeAdapter so the page callbacks can feed it; this fragment
        // handles its item clicks.
        likeAdapter = new DynamicLikeItemAdapter(getActivity(), this);
        return likeAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }


    @Override
    protected void onRefresh() {
        likePresenter.reload();
    }

    @Override
    protected void onLoadMore() {
        likePresenter.loadMore();
    }

    @Override
    protected void onRetry() {
        likePresenter.refresh();
    }

    @Override
    public void showFirstTabPage(Object entity, boolean hasMore) {
        likeBody = ((DynamicLikeEntity)entity).getBody() ;
        // With a null body or list, the adapter and like count keep their old values, but loading
        // still ends and load-more still follows hasMore.
        if (likeBody != null && likeBody.getList() != null) {
            likeList = likeBody.getList() ;
            likeAdapter.setData(likeList);

            activity.likeCount = likeBody.getTotal() ;
            activity.updateTabTitles();
        }

        finishLoad(hasMore) ;

        setLoadMoreEnabled(hasMore);
    }

    @Override
    public void showFirstTabError(String error) {
        showError();
    }

    /**
     * Calls reload, the same request that onRefresh makes.
     */
    public void loadNextPage() {
        likePresenter.reload();
    }

    @Override
    public void showSecondTabPage(Object entity, boolean hasMore) {
        // Unlike the first page, this does not update the activity's likeCount.
        likeBody = ((DynamicLikeEntity)entity).getBody() ;
        if (likeBody != null) {
            // A body without a list clears likeList to an empty list, so showThirdTabPage's addAll
            // and onItemClick keep working.
            likeList = likeBody.getList() != null ? likeBody.getList() : new ArrayList<DynamicLikeEntity.BodyBean.ListBean>() ;
            likeAdapter.setData(likeList);
        }

        finishLoad(hasMore) ;

        setLoadMoreEnabled(hasMore);
    }

    @Override
    public void showSecondTabError(String error) {
        finishRefresh(false) ;
    }

    @Override
    public void showThirdTabPage(Object entity, boolean hasMore) {

        // Appends to the current likeList object, which is the list taken from an earlier page,
        // then rebinds the whole list and ends load-more with hasMore.
        likeBody = ((DynamicLikeEntity)entity).getBody() ;
        if (likeBody.getList() != null) {
            likeList.addAll(likeBody.getList()) ;
        }
        likeAdapter.setData(likeList);
        finishLoadMore(hasMore) ;
    }

    @Override
    public void showThirdTabError(String error) {
        finishLoadMore(false) ;
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // Turns the uid into a string by concatenation and sends it with the tag "click".
        likePresenter.followUser("" + likeList.get(position).getUid(),"click");
    }
}
