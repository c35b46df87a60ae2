/*
 * Attaches the banner pager and page indicator to a NewsAdapter.HeaderViewHolder, looked up by
 * resource id and cast to AutoScrollViewPager and PageIndicatorView; unbind clears both fields.
 */
package com.torvenia.eric.ui.adapter.news;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.PageIndicatorView;
import com.torvenia.eric.ui.wigdets.autoscrollviewpager.AutoScrollViewPager;

public class NewsAdapter$HeaderViewHolder$$ViewBinder<T extends NewsAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Both views are required, and the holder's constructor configures mViewPager right after
	 * binding, so the pager must exist in the layout.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.vp_news_item_header, "field 'mViewPager'");
		target.mViewPager = finder.<AutoScrollViewPager>castView(view, R.id.vp_news_item_header, "field 'mViewPager'");
		view = finder.findRequiredView(source, R.id.pageIndicatorView, "field 'mPageIndicatorView'");
		target.mPageIndicatorView = finder.<PageIndicatorView>castView(view, R.id.pageIndicatorView, "field 'mPageIndicatorView'");
	}

	@Override
	public void unbind(T target) {
		target.mViewPager = null;
		target.mPageIndicatorView = null;
	}
}
