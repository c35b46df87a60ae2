/*
 * Shows the "news" feed as a list whose first request starts as soon as its view is created, with
 * pull-to-refresh turned off. Responses return through the ThreeTabView callbacks: first and
 * second pages replace the list, third-tab pages append to it, and errors move the view to an
 * error, refresh-finished or load-more-finished state. Taps in the item adapter come back through
 * OnItemSelectListener and are forwarded to the presenter as a like or a follow request. A parent
 * DynamicMainFragment set through setMainFragment has its refresh stopped when a second-tab page
 * or error arrives.
 */
package com.torvenia.eric.ui.fragment.dynamic.feed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.torvenia.eric.ui.fragment.base.BaseRecyclerFragment;
import com.torvenia.eric.ui.fragment.dynamic.DynamicMainFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class NewsFeedFragment extends BaseRecyclerFragment implements View.OnClickListener, ThreeTabView, OnItemSelectListener {

	/* Reference */
	private DynamicItemAdapter adapter;
	/**
	 * Body of the latest response, overwritten by every page callback.
	 */
	private DynamicEntity.BodyBean body;
	private DynamicMainFragment mainFragment;

	/* Data */
	private DynamicListPresenter presenter;
	/**
	 * Adapter's backing list; after a replacing page it is the list object from that response, and
	 * third-tab pages add to it in place.
	 */
	private List<DynamicEntity.BodyBean.ListBean> items = new ArrayList<>();

	public static NewsFeedFragment newInstance() {
		return new NewsFeedFragment();
	}

	@Override
	public void onAttach( Activity activity ) {
		super.onAttach( activity );
	}

    @Override
	public void onAttach( Context context ) {
		super.onAttach( context );
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle arguments) {
		super.onViewCreated( view, arguments );

		setRefreshEnabled( false );

		// The first request is made right here in onViewCreated rather than deferred to a
		// first-visible hook as in the lazy feeds.
		presenter = new DynamicListPresenter(this, getActivity(), "news", 10);
		setLifecycleCallback(presenter);

		// init list
		showLoading();
		presenter.refresh();
	}

	@Override
	public void showFirstTabPage( Object data, boolean successful ) {
		body = ((DynamicEntity) data).getBody();
		// A null body or missing list keeps the old items, while the load state below is still
		// finished.
		if ((body != null) && (body.getList() != null)){
			items = body.getList();
			adapter.setItems( items );
		}
		finishLoad( successful );
		setLoadMoreEnabled(successful);

		RecyclerView.LayoutManager manager = createLayoutManager();
		manager.scrollToPosition(1);
	}

	@Override
	public void showFirstTabError( String message ) {
		showError();
	}

	@Override
	public void showSecondTabPage( Object data, boolean successful ) {
		body = ((DynamicEntity) data).getBody();
		if ((body != null) && (body.getList() != null)) {
			items = body.getList();
			adapter.setItems(items);
		}
		finishLoad( successful );
		// Besides finishing the load, this also closes the refresh state with the same success
		// flag.
		finishRefresh( successful );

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
		body = ((DynamicEntity) data).getBody();
		if ( body.getList() != null ) {
			// Appends to the current list so earlier pages stay visible.
			items.addAll(body.getList());
		}
		adapter.setItems( items );
		finishLoad( successful );
		setLoadMoreEnabled(successful);
	}

	@Override
	public void showThirdTabError( String message ) {
		finishLoadMore( false );
	}

	@Override
	public void showEmpty() {
		return;
	}

	@Override
	public void onClick(View v ) {
		int id = v.getId();
	}

	@Override
	protected LoadMoreAdapter createAdapter() {
		// This fragment is passed as the listener, so like and follow taps arrive in
		// onItemSelected and onItemDismissed.
		adapter = new DynamicItemAdapter( getActivity(), this );
		return adapter;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false );
	}

	@Override
	protected void onRetry() {
		// Reloads and drops the parent reference, so a retry no longer stops the parent's refresh.
		setMainFragment(null);
	}

	public void setMainFragment( DynamicMainFragment mainFragment ) {
		// presenter is assigned in onViewCreated, so calling this earlier would dereference null.
		presenter.reload();

		this.mainFragment = mainFragment;
	}

	@Override
	protected void onLoadMore() {
		presenter.loadMore();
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
		presenter.followUser( userId + "", followAction  );
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data ) {
		super.onActivityResult( requestCode, resultCode, data );
	}
}
