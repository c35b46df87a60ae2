/*
 * Fills every @Bind field of DynamicItemAdapter.ViewHolder from the post card layout and clears
 * them again on unbind. bind looks up each resource id in the source through the finder, casts the
 * view to the field's declared type and stores it on the target. unbind is the counterpart, and it
 * must null the same set of fields that bind fills. The holder's constructor relies on bind having
 * run first, since it adds an item decoration to lvPics straight away.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;

/**
 * T is bound to DynamicItemAdapter.ViewHolder, so the field names here have to match that holder's
 * declared fields.
 */
public class DynamicItemAdapter$ViewHolder$$ViewBinder<T extends DynamicItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Because findRequiredView is used for every id, a layout that lacks one of these views makes
   * binding fail instead of leaving a field null.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivHeader = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'"), R.id.iv_header, "field 'ivHeader'");
    // The tvName field takes the view whose id is tv_badge_name, so the field name and the id do
    // not match.
    target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvName'"), R.id.tv_badge_name, "field 'tvName'");
    target.tvLevel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.lLayoutContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lLayout_content, "field 'lLayoutContent'"), R.id.lLayout_content, "field 'lLayoutContent'");
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.lvPics = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_pics, "field 'lvPics'"), R.id.lv_pics, "field 'lvPics'");
    // The line field is declared as a plain View, so the lookup result is stored directly without
    // a castView step.
    target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    target.lvComments = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_comments, "field 'lvComments'"), R.id.lv_comments, "field 'lvComments'");
    target.tvSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'"), R.id.tv_source, "field 'tvSource'");
    target.ivZan = (TumblrLikeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'"), R.id.iv_zan, "field 'ivZan'");
    target.tvZanNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum'"), R.id.tv_zan_num, "field 'tvZanNum'");
    target.rlZan = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_zan, "field 'rlZan'"), R.id.rl_zan, "field 'rlZan'");
    target.rlCommentNum = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_comment_num, "field 'rlCommentNum'"), R.id.rl_comment_num, "field 'rlCommentNum'");
    target.tvCommentNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'"), R.id.tv_comment_num, "field 'tvCommentNum'");
    target.llItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    target.tvFollow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'"), R.id.tv_follow, "field 'tvFollow'");
    target.ivFollowed = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_followed, "field 'ivFollowed'"), R.id.iv_followed, "field 'ivFollowed'");
    target.rlFollow = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_follow, "field 'rlFollow'"), R.id.rl_follow, "field 'rlFollow'");
  }

  /**
   * Clears the same nineteen fields that bind sets, so any field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvTime = null;
    target.lLayoutContent = null;
    target.tvContent = null;
    target.lvPics = null;
    target.line = null;
    target.lvComments = null;
    target.tvSource = null;
    target.ivZan = null;
    target.tvZanNum = null;
    target.rlZan = null;
    target.rlCommentNum = null;
    target.tvCommentNum = null;
    target.llItem = null;
    target.tvFollow = null;
    target.ivFollowed = null;
    target.rlFollow = null;
  }
}
