/*
 * Attaches the five views of one single-image news row to a NewsAdapter.ContentViewHolder and
 * releases them again. bind looks up each view by its resource id in the given source and casts it
 * to the field's type. unbind clears the same fields, so it belongs after bind once the row is
 * finished with.
 */
package com.torvenia.eric.ui.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class NewsAdapter$ContentViewHolder$$ViewBinder<T extends NewsAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each lookup is required, so a missing id stops the bind with an error that quotes the field
	 * description instead of leaving a null field for later use.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.news_item_image, "field 'newsItemImage'");
		target.newsItemImage = finder.castView(view, R.id.news_item_image, "field 'newsItemImage'");
		view = finder.findRequiredView(source, R.id.news_item_title, "field 'newsItemTitle'");
		target.newsItemTitle = finder.castView(view, R.id.news_item_title, "field 'newsItemTitle'");
		view = finder.findRequiredView(source, R.id.news_item_time, "field 'newsItemTime'");
		target.newsItemTime = finder.castView(view, R.id.news_item_time, "field 'newsItemTime'");
		view = finder.findRequiredView(source, R.id.news_item_count, "field 'newsItemCount'");
		target.newsItemCount = finder.castView(view, R.id.news_item_count, "field 'newsItemCount'");
		view = finder.findRequiredView(source, R.id.news_item_approve, "field 'newsItemApprove'");
		target.newsItemApprove = finder.castView(view, R.id.news_item_approve, "field 'newsItemApprove'");
	}

	/**
	 * Nulls every field set in bind, so the holder keeps no reference to the row's views.
	 */
	@Override
	public void unbind(T target) {
		target.newsItemImage = null;
		target.newsItemTitle = null;
		target.newsItemTime = null;
		target.newsItemCount = null;
		target.newsItemApprove = null;
	}
}
