/*
 * Connects the view holder's ten view fields to the views of one inflated row and later detaches
 * them. bind asks the finder for each id as a required view, casts it to the field's type and
 * stores it on the target; the field name text is used in failure messages. unbind sets the same
 * ten fields to null so the holder keeps no view references.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.likeview.TumblrLikeView;

public class SocialStarHomeAdapter$StarHomeVH$$ViewBinder<T extends SocialStarHomeAdapter.StarHomeVH> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup needs the layout to contain that id with a view of the field's type; otherwise
     * the bind stops with an error rather than leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_star_home_time, "field 'tvTime'"), R.id.item_star_home_time, "field 'tvTime'");
        target.tvContents = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_star_home_content, "field 'tvContents'"), R.id.item_star_home_content, "field 'tvContents'");
        target.lvPics = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.item_star_home_images, "field 'lvPics'"), R.id.item_star_home_images, "field 'lvPics'");
        target.tvSource = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'"), R.id.tv_source, "field 'tvSource'");
        target.ivZan = (TumblrLikeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'"), R.id.iv_zan, "field 'ivZan'");
        target. tvZanNum= (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum'"), R.id.tv_zan_num, "field 'tvZanNum'");
        target. rlZan= (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_zan, "field 'rlZan'"), R.id.rl_zan, "field 'rlZan'");
        target.tvCommentNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_num, "field 'tvCommentNum'"), R.id.tv_comment_num, "field 'tvCommentNum'");
        target.rlCommentNum = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_comment_num, "field 'rlCommentNum'"), R.id.rl_comment_num, "field 'rlCommentNum'");
        // llItem is the whole-row container; the adapter sets a click listener on it that opens
        // the detail screen.
        target.llItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'"), R.id.ll_item, "field 'llItem'");
    }


    /**
     * Must clear exactly the fields that bind sets; a field added to bind but left out here keeps
     * pointing at its old view.
     */
    @Override public void unbind(T target) {
        target.tvTime = null;
        target.tvContents = null;
        target.lvPics = null;
        target.tvSource = null;
        target.ivZan =null;
        target.tvZanNum = null;
        target.rlZan =null;
        target.tvCommentNum = null;
        target.rlCommentNum = null;
        target.llItem = null;
    }
}
