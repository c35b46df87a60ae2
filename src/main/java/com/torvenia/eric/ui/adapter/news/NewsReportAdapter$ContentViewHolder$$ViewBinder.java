/*
 * Attaches the three views of one report option row to NewsReportAdapter.ContentViewHolder: the
 * clickable RelativeLayout, the label text and the selection mark image. Each is a required lookup
 * by resource id, cast to its field's type, and unbind nulls all three.
 */
package com.torvenia.eric.ui.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class NewsReportAdapter$ContentViewHolder$$ViewBinder<T extends NewsReportAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * A missing id stops the bind with an error that quotes the field text.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
		target.rlItem = finder.<RelativeLayout>castView(view, R.id.rl_item, "field 'rlItem'");
		view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
		target.tvValue = finder.<TextView>castView(view, R.id.tv_value, "field 'tvValue'");
		view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
		target.ivSelect = finder.<ImageView>castView(view, R.id.iv_select, "field 'ivSelect'");
	}

	@Override
	public void unbind(T target) {
		target.rlItem = null;
		target.tvValue = null;
		target.ivSelect = null;
	}
}
