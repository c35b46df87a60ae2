/*
 * Connects the eight view fields of an achievement content row holder to the views with matching
 * ids in its row layout, and clears those fields again on unbind.
 */
package com.torvenia.eric.ui.adapter.achievement;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class AchievementItemAdapter$ContentViewHolder$$ViewBinder<T extends AchievementItemAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type. The quoted field name
   * goes with each lookup so that a missing id or a wrong view type can be reported against that
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_achieve, "field 'ivAchieve'");
    target.ivAchieve = finder.castView(view, R.id.iv_achieve, "field 'ivAchieve'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_badge_num, "field 'tvBadgeNum'");
    target.tvBadgeNum = finder.castView(view, R.id.tv_badge_num, "field 'tvBadgeNum'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
    target.pb = finder.castView(view, R.id.pb, "field 'pb'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.ll_header, "field 'llHeader'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder no longer holds the row's views.
   * The holder must be bound again before those views are used.
   */
  @Override public void unbind(T target) {
    target.ivAchieve = null;
    target.tvName = null;
    target.tvBadgeNum = null;
    target.tvContent = null;
    target.pb = null;
    target.tvStatus = null;
    target.tvProgress = null;
    target.llHeader = null;
  }
}
