/*
 * Binds the toolbar views and the three feedback inputs of FeedActivity to views found by id,
 * after the SwipeBackActivity binder has bound its own fields. bind casts each required view into
 * its field. unbind first clears the parent's fields, then nulls these six.
 */
package com.torvenia.eric.ui.activity.mine.menu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder;

public class FeedActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.menu.FeedActivity> extends SwipeBackActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound first, so a missing inherited view fails before any of the fields
    // below are set.
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails if an id is absent. The quoted field name goes into the error, and
    // into castView's error if the view type does not fit the field.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.feed_edt_short_des, "field 'mShortDes'");
    target.mShortDes = finder.castView(view, R.id.feed_edt_short_des, "field 'mShortDes'");
    view = finder.findRequiredView(source, R.id.feed_edt_address, "field 'mAddressQQ'");
    target.mAddressQQ = finder.castView(view, R.id.feed_edt_address, "field 'mAddressQQ'");
    view = finder.findRequiredView(source, R.id.feed_edt_detail_des, "field 'mDetailDes'");
    target.mDetailDes = finder.castView(view, R.id.feed_edt_detail_des, "field 'mDetailDes'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'toolbarRightTextNext'");
    target.toolbarRightTextNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'toolbarRightTextNext'");
  }

  @Override public void unbind(T target) {
    // Lets the parent clear its own fields as well as the ones cleared below.
    super.unbind(target);
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mShortDes = null;
    target.mAddressQQ = null;
    target.mDetailDes = null;
    target.toolbarRightTextNext = null;
  }
}
