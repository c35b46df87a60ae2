/*
 * Wires the eleven views of a comment row into a ContentViewHolder: bind looks each id up in the
 * row view, casts it to the field's declared type and stores it, and unbind sets every one of
 * those fields back to null. The quoted field names only label each lookup in error messages.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DynamicCommentItemAdapter$ContentViewHolder$$ViewBinder<T extends DynamicCommentItemAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView call fails if the row layout
    // lacks that id, so a layout missing any of these views breaks binding instead of leaving a
    // field null.
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    // The field tvName is filled from the id tv_badge_name, not from a matching name, so a rename
    // on either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_badge_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.img_zan, "field 'imgZan'");
    target.imgZan = finder.castView(view, R.id.img_zan, "field 'imgZan'");
    view = finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum'");
    target.tvZanNum = finder.castView(view, R.id.tv_zan_num, "field 'tvZanNum'");
    view = finder.findRequiredView(source, R.id.zan_layout, "field 'zanLayout'");
    target.zanLayout = finder.castView(view, R.id.zan_layout, "field 'zanLayout'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.img_jiao, "field 'imgJiao'");
    target.imgJiao = finder.castView(view, R.id.img_jiao, "field 'imgJiao'");
    view = finder.findRequiredView(source, R.id.floorview, "field 'floorview'");
    target.floorview = finder.castView(view, R.id.floorview, "field 'floorview'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views, so the holder must not
   * touch them again until bind runs anew.
   */
  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvTime = null;
    target.imgZan = null;
    target.tvZanNum = null;
    target.zanLayout = null;
    target.tvComment = null;
    target.imgJiao = null;
    target.floorview = null;
  }
}
