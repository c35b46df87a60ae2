/*
 * Shows the "classics" feed in a lazily loaded list: the presenter is built in onViewCreated, the
 * first fetch waits for onFirstVisible, and results come back through the three ThreeTabView page
 * and error callbacks. The first and second page callbacks replace the shown list with the
 * response body's list, and the third appends to it. Each page callback also sets the loading and
 * load-more state from its success flag. A parent DynamicMainFragment registered through
 * setMainFragment has its refresh indicator stopped when a second-tab page or error arrives.
 */
package com.torvenia.eric.ui.fragment.dynamic.feed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.dynamic.DynamicClassicsPresenter;
import com.torvenia.eric.model.dynamic.DynamicClassicsEntity;
import com.torvenia.eric.ui.adapter.dynamic.DynamicClassicsItemAdapter;
import com.torvenia.eric.ui.fragment.base.LazyRecyclerFragment;
import com.torvenia.eric.ui.fragment.dynamic.DynamicMainFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ClassicsFeedFragment extends LazyRecyclerFragment implements View.OnClickListener, ThreeTabView {

    /* Reference */
	private DynamicClassicsItemAdapter adapter;
	/**
	 * Body of the most recent response, overwritten by every page callback.
	 */
	private DynamicClassicsEntity.BodyBean body;
	/**
	 * Parent whose refresh indicator the second-tab callbacks stop; null when none is registered
	 * or after a retry.
	 */
	private DynamicMainFragment mainFragment;

	/* Data */
    private DynamicClassicsPresenter presenter;
	/**
	 * Backing list for the adapter; after a first or second page it is the very list from that
	 * response's body, so later appends go into that list object.
	 */
	private List<DynamicClassicsEntity.BodyBean.ListBean> items = new ArrayList<>();

	public static ClassicsFeedFragment newInstance() {
        return new ClassicsFeedFragment();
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
		// Needs onViewCreated to have run first, because presenter is only assigned there.
		super.onFirstVisible();

		// lazy initialization
		presenter.refreshDynamicClassics();
	}

	@Override
    public void onViewCreated(View view, @Nullable Bundle arguments) {
		super.onViewCreated( view, arguments );

	    setRefreshEnabled( true );

		presenter = new DynamicClassicsPresenter( this, getActivity(), "classics" );
		setLifecycleCallback(presenter );

		// init list
		showLoading();
	}

	@Override
	public void showFirstTabPage( Object data, boolean successful ) {
		body = ((DynamicClassicsEntity) data).getBody();
		// A null body or a body without a list leaves the previous items on screen, but finishLoad
		// still runs with the given flag.
		if ((body != null) && (body.getList() != null)){
			items = body.getList();
			adapter.setItems( items );
		}
        finishLoad( successful );
        setLoadMoreEnabled( successful );
	}

	@Override
	public void showFirstTabError( String message ) {
		// An error here swaps to the error view instead of keeping the old list, unlike the second
		// and third tab errors.
		showError();
	}

	@Override
	public void showSecondTabPage( Object data, boolean successful ) {
		body = ((DynamicClassicsEntity) data).getBody();
		if ((body != null) && (body.getList() != null)){
			items = body.getList();
			adapter.setItems( items );
		}
        finishLoad( successful );
        setLoadMoreEnabled( successful );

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
		body = ((DynamicClassicsEntity) data).getBody();
		if ( body.getList() != null ) {
			// Appends instead of replacing, so earlier pages stay in the list.
			items.addAll(body.getList());
		}
		adapter.setItems( items );
        finishLoad( successful );
        setLoadMoreEnabled( successful );
	}

	@Override
	public void showThirdTabError( String message ) {
		// Only the load-more state is closed; the items already shown stay.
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
		adapter = new DynamicClassicsItemAdapter( getActivity() );
		return adapter;
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false );
	}

	@Override
	protected void onRetry() {
		// Passing null reloads through the presenter and also unregisters the parent, so later
		// second-tab results no longer stop its refresh.
		setMainFragment(null);
	}

	public void setMainFragment( DynamicMainFragment mainFragment ) {
		// The reload is requested before the reference changes; presenter must already exist, so
		// this may only be called after onViewCreated.
		presenter.resetDynamicClassics();

		this.mainFragment = mainFragment;
	}

	@Override
	protected void onLoadMore() {
		presenter.loadMoreDynamicClassics();
	}

	@Override
	protected void onRefresh() {
		// Puts the view into its loading state before the presenter refetches.
		showLoading();
		presenter.refreshDynamicClassics();
	}
}
