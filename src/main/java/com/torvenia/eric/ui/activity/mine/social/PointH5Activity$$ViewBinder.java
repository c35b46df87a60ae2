/*
 * Copies the toolbar views, the root layout, the bridge web view and its container, each found by
 * id in the given source, into PointH5Activity's fields, and nulls them all on unbind.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvenia.eric.R;

public class PointH5Activity$$ViewBinder<T extends PointH5Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: findRequiredView fails with the quoted field name when the id is
   * absent, and castView casts to the field's declared type, so a layout holding a different view
   * class also fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
    target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
    view = finder.findRequiredView(source, R.id.toolbar_right_img_next, "field 'mToolNextImg'");
    target.mToolNextImg = finder.castView(view, R.id.toolbar_right_img_next, "field 'mToolNextImg'");
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.rootLayout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.point_h5_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.point_h5_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.point_h5_rl, "field 'mWebRl'");
    target.mWebRl = finder.castView(view, R.id.point_h5_rl, "field 'mWebRl'");
  }

  /**
   * Dropping the references lets the views be released while the activity object is still held;
   * the fields must not be used after this.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mToolNext = null;
    target.mToolNextImg = null;
    target.mRootLayout = null;
    target.mWebView = null;
    target.mWebRl = null;
  }
}
