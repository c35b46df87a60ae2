/*
 * Wires the about screen's views into an AboutVpActivity instance. bind first lets the parent
 * binder run, then looks up each required view by resource id in the given source and casts it
 * into the matching field. unbind clears those same fields after the parent's unbind. A missing id
 * makes findRequiredView fail, with the quoted field name in its message, so this list and the
 * layout must stay in step.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class AboutVpActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.AboutVpActivity> extends com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent's bindings are set before this class looks up its own views.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.btn_function, "field 'btnFunction'");
    target.btnFunction = finder.castView(view, R.id.btn_function, "field 'btnFunction'");
    view = finder.findRequiredView(source, R.id.btn_contact, "field 'btnContact'");
    target.btnContact = finder.castView(view, R.id.btn_contact, "field 'btnContact'");
    view = finder.findRequiredView(source, R.id.about_layout, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.about_layout, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.about_version_name, "field 'txVersion'");
    target.txVersion = finder.castView(view, R.id.about_version_name, "field 'txVersion'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field drops the activity's references to its views, so any field added to bind
    // needs a matching line here.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnFunction = null;
    target.btnContact = null;
    target.mRootView = null;
    target.txVersion = null;
  }
}
