/*
 * Shows the "tops" feed as one lazily loaded list with pull-to-refresh and load-more both turned
 * off. The presenter is built in onViewCreated and the first fetch waits for onFirstVisible. First
 * and second page callbacks replace the whole list and switch to the content view, while the
 * third-tab callbacks and onLoadMore do nothing, so the list is never extended by later pages.
 * Like and follow taps in the adapter are sent to the presenter, and a registered
 * DynamicMainFragment has its refresh stopped by the second-tab callbacks.
 */
package com.torvenia.eric.ui.fragment.dynamic.feed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.dynamic.DynamicListPresenter;
import com.torvenia.eric.model.dynamic.DynamicEntity;
import com.torvenia.eric.ui.adapter.OnItemSelectListener;
import com.torvenia.eric.ui.adapter.dynamic.DynamicItemAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.fragment.dynamic.DynamicMainFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TopsFeedFragment extends LazyRecyclerFragment implements View.OnClickListener,
        ThreeTabView, OnItemSelectListener {

    /* Reference */
	private DynamicItemAdapter adapter;
	/**
	 * Body of the latest response, replaced on each first or second page.
	 */
	private DynamicEntity.BodyBean body;
	private DynamicMainFragment mainFragment;

	/* Data */
	private DynamicListPresenter presenter;
	/**
	 * Adapter's backing list, replaced wholesale by each first or second page since nothing is
	 * ever appended.
	 */
	private List<DynamicEntity.BodyBean.ListBean> items = new ArrayList<>();

	public static TopsFeedFragment newInstance() {
        return new TopsFeedFragment();
    }

	@Override
	public void onAttach( Activity activity ) {
		super.onAttach( activity );
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	protected void onFirstVisible() {
		// Relies on onViewCreated having created the presenter before this first-visible hook.
		super.onFirstVisible();

		// lazy initialization
		presenter.refresh();
	}

	@Override
    public void onViewCreated(View view, @Nullable Bundle arguments) {
		super.onViewCreated( view, arguments );

	    setRefreshEnabled( false );
		// Load-more stays off, which matches the empty onLoadMore and third-tab callbacks.
		setLoadMoreEnabled( false );

		presenter = new DynamicListPresenter( this, getActivity(), "tops", 15 );
		setLifecycleCallback(presenter );

		// init list
		showLoading();
	}

	@Override
	public void showFirstTabPage( Object data, boolean successful ) {
		body = ((DynamicEntity) data).getBody();
		if ((body != null) && (body.getList() != null)){
			items = body.getList();
			adapter.setItems(items);
		}
        // Runs even when the body or list is null, so the content view then shows whatever items
        // were there before.
        showContent();
	}

	@Override
	public void showFirstTabError( String message ) {
		showError();
	}

	@Override
	public void showSecondTabPage( Object data, boolean successful ) {
		body = ((DynamicEntity) data).getBody();
		if (body != null) {
			items = body.getList();
			adapter.setItems(items);
		}
		showContent();
		// A successful page closes the refresh through completeRefresh, whereas the error path
		// uses finishRefresh(false).
		completeRefresh();

        if (mainFragment != null) {
            mainFragment.stopRefresh();
        }
	}

	@Override
	public void showSecondTabError( String message ) {
		finishRefresh(false);

		if (mainFragment != null) {
			mainFragment.stopRefresh();
		}
	}

	@Override
	public void showThirdTabPage( Object data, boolean successful ) {
	}

	@Override
	public void showThirdTabError( String message ) {
	}

	@Override
	public void showEmpty() {
		// An empty result finishes the load as unsuccessful instead of showing content.
		finishLoad(false);
	}

	@Override
	public void onClick(View v ) {
		int id = v.getId();
	}

	@Override
	protected LoadMoreAdapter createAdapter() {
		adapter = new DynamicItemAdapter( getActivity(), this );
		return adapter;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false );
	}

	@Override
	protected void onRetry() {
		// Reloads and clears the parent, so later second-tab results no longer stop its refresh.
		setMainFragment(null);
	}

	public void setMainFragment( DynamicMainFragment mainFragment ) {
		// presenter is only set in onViewCreated, so this must be called after it.
		presenter.reload();

		this.mainFragment = mainFragment;
	}

	@Override
	protected void onLoadMore() {
	}

	@Override
	protected void onRefresh() {
		showLoading();
		presenter.refresh();
	}

	@Override
	public void onItemSelected( int position, String dynamicId ) {
		// like
		presenter.approveComment( position, 1, dynamicId );
	}

	@Override
	public void onItemDismissed( int userId, String followAction ) {
		// follow
		presenter.followUser(userId + "", followAction);
	}
}
