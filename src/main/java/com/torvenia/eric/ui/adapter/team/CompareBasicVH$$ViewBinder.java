/*
 * Fills the seven view fields of a CompareBasicVH (two names, two ranks, the rank progress bar,
 * title and hint) from its item layout and clears them on unbind. Every lookup is required, so
 * binding fails, with the quoted field name in the message, when the layout lacks one of these ids
 * or holds a view of another type.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.LadderProgressView;

public class CompareBasicVH$$ViewBinder<T extends CompareBasicVH> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.left_name, "field 'leftName'");
		target.leftName = finder.castView(view, R.id.left_name, "field 'leftName'");
		view = finder.findRequiredView(source, R.id.right_name, "field 'rightName'");
		target.rightName = finder.castView(view, R.id.right_name, "field 'rightName'");
		view = finder.findRequiredView(source, R.id.left_rank, "field 'leftRank'");
		target.leftRank = finder.castView(view, R.id.left_rank, "field 'leftRank'");
		view = finder.findRequiredView(source, R.id.right_rank, "field 'rightRank'");
		target.rightRank = finder.castView(view, R.id.right_rank, "field 'rightRank'");
		view = finder.findRequiredView(source, R.id.rank_progress, "field 'rankProgress'");
		target.rankProgress = finder.castView(view, R.id.rank_progress, "field 'rankProgress'");
		view = finder.findRequiredView(source, R.id.compare_title, "field 'mCompareTitle'");
		target.mCompareTitle = finder.castView(view, R.id.compare_title, "field 'mCompareTitle'");
		view = finder.findRequiredView(source, R.id.compare_hint, "field 'mCompareHint'");
		target.mCompareHint = finder.castView(view, R.id.compare_hint, "field 'mCompareHint'");
	}

	@Override public void unbind(T target) {
		target.leftName = null;
		target.rightName = null;
		target.leftRank = null;
		target.rightRank = null;
		target.rankProgress = null;
		target.mCompareTitle = null;
		target.mCompareHint = null;
	}
}
