/*
 * Fills the two name labels and the detail list of a CompareDetailVH from its item layout, using
 * the same required lookup and cast for each. It sets the three fields back to null on unbind.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.ExpandListView;

public class CompareDetailVH$$ViewBinder<T extends CompareDetailVH> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.left_name, "field 'leftNameLabel'");
		target.leftNameLabel = finder.castView(view, R.id.left_name, "field 'leftNameLabel'");
		view = finder.findRequiredView(source, R.id.right_name, "field 'rightNameLabel'");
		target.rightNameLabel = finder.castView(view, R.id.right_name, "field 'rightNameLabel'");
		// list must be an ExpandListView, as castView converts to the field's type.
		view = finder.findRequiredView(source, R.id.list, "field 'list'");
		target.list = finder.castView(view, R.id.list, "field 'list'");
	}

	@Override public void unbind(T target) {
		target.leftNameLabel = null;
		target.rightNameLabel = null;
		target.list = null;
	}
}
