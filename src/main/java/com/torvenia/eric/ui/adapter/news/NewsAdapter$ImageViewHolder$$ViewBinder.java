/*
 * Fills a NewsAdapter.ImageViewHolder, the three-picture news row, with its four text views and
 * three image views. bind finds each view by resource id in the source and casts it to TextView or
 * ImageView to match the field, and unbind sets the same seven fields back to null. The ids for
 * title, time, count and approve are also looked up by the single-image row's binder, so both
 * layouts must define them.
 */
package com.torvenia.eric.ui.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class NewsAdapter$ImageViewHolder$$ViewBinder<T extends NewsAdapter.ImageViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * The lookups run in field order, and the first absent id stops the bind with an error naming
	 * that field, so the fields after it stay unset.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.news_item_title, "field 'newsItemTitle'");
		target.newsItemTitle = finder.<TextView>castView(view, R.id.news_item_title, "field 'newsItemTitle'");
		view = finder.findRequiredView(source, R.id.news_item_time, "field 'newsItemTime'");
		target.newsItemTime = finder.<TextView>castView(view, R.id.news_item_time, "field 'newsItemTime'");
		view = finder.findRequiredView(source, R.id.news_item_count, "field 'newsItemCount'");
		target.newsItemCount = finder.<TextView>castView(view, R.id.news_item_count, "field 'newsItemCount'");
		view = finder.findRequiredView(source, R.id.news_item_approve, "field 'newsItemApprove'");
		target.newsItemApprove = finder.<TextView>castView(view, R.id.news_item_approve, "field 'newsItemApprove'");
		view = finder.findRequiredView(source, R.id.news_item_image1, "field 'newsItemImage1'");
		target.newsItemImage1 = finder.<ImageView>castView(view, R.id.news_item_image1, "field 'newsItemImage1'");
		view = finder.findRequiredView(source, R.id.news_item_image2, "field 'newsItemImage2'");
		target.newsItemImage2 = finder.<ImageView>castView(view, R.id.news_item_image2, "field 'newsItemImage2'");
		view = finder.findRequiredView(source, R.id.news_item_image3, "field 'newsItemImage3'");
		target.newsItemImage3 = finder.<ImageView>castView(view, R.id.news_item_image3, "field 'newsItemImage3'");
	}

	/**
	 * Clears exactly the seven fields that bind assigned.
	 */
	@Override
	public void unbind(T target) {
		target.newsItemTitle = null;
		target.newsItemTime = null;
		target.newsItemCount = null;
		target.newsItemApprove = null;
		target.newsItemImage1 = null;
		target.newsItemImage2 = null;
		target.newsItemImage3 = null;
	}
}
