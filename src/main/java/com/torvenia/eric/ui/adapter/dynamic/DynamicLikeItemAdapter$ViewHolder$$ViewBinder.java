/*
 * Connects each view field of a DynamicLikeItemAdapter.ViewHolder to its view in the item layout.
 * bind looks up nine required ids in turn and casts each view to its field's type. unbind sets the
 * same nine fields back to null, so the holder no longer references those views. The id names do
 * not always match the fields: tv_badge_name feeds tvName.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicLikeItemAdapter$ViewHolder$$ViewBinder<T extends DynamicLikeItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws at once if the layout lacks the id, so after bind returns no view field
    // of the holder is null.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_badge_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view = finder.findRequiredView(source, R.id.iv_followed, "field 'ivFollowed'");
    target.ivFollowed = finder.castView(view, R.id.iv_followed, "field 'ivFollowed'");
    view = finder.findRequiredView(source, R.id.rl_follow, "field 'rlFollow'");
    target.rlFollow = finder.castView(view, R.id.rl_follow, "field 'rlFollow'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
  }

  /**
   * Clears every field set in bind; any use of these views after this point meets null.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvLevel = null;
    target.ivLevel = null;
    target.tvTime = null;
    target.tvFollow = null;
    target.ivFollowed = null;
    target.rlFollow = null;
    target.rlItem = null;
  }
}
