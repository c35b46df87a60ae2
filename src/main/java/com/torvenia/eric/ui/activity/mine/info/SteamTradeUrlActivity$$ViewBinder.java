/*
 * Binds the six view fields of SteamTradeUrlActivity, three toolbar views plus the input, the help
 * link and the save button, to views found by id. bind looks up each required view and casts it
 * into its field. unbind nulls the same fields, so the activity may read them only between bind
 * and unbind.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SteamTradeUrlActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.SteamTradeUrlActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails if its id is missing. The quoted field name is used in the error,
   * and again by castView when the view type does not fit the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolbarBack'");
    target.mToolbarBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolbarTitle'");
    target.mToolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolbarNext'");
    target.mToolbarNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolbarNext'");
    view = finder.findRequiredView(source, R.id.url_input, "field 'urlInput'");
    target.urlInput = finder.castView(view, R.id.url_input, "field 'urlInput'");
    view = finder.findRequiredView(source, R.id.look_my_url, "field 'lookMyUrl'");
    target.lookMyUrl = finder.castView(view, R.id.look_my_url, "field 'lookMyUrl'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
  }

  /**
   * Clears exactly the fields bind set, leaving no view references behind.
   */
  @Override public void unbind(T target) {
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarNext = null;
    target.urlInput = null;
    target.lookMyUrl = null;
    target.saveBtn = null;
  }
}
