/*
 * Connects a DynamicClassicsItemAdapter.ViewHolder to its row views by resource id, and releases
 * them again. bind looks up each required view through the ButterKnife Finder, casts it and stores
 * it in the matching holder field. unbind sets each of those fields back to null. The ids here
 * must stay in step with the @Bind annotations on the holder and with the row layout.
 */
package com.torvenia.eric.ui.adapter.dynamic;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class DynamicClassicsItemAdapter$ViewHolder$$ViewBinder<T extends DynamicClassicsItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name in its message if the id is not in the
        // row. A layout change that drops one of these ids therefore shows up as soon as a holder
        // is bound.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        // castView returns the view as the field's declared type, and its error names the field if
        // the view is of another type.
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'");
        target.rlDate = finder.castView(view, R.id.rl_date, "field 'rlDate'");
        view = finder.findRequiredView(source, R.id.item_comments_replay_layout, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.item_comments_replay_layout, "field 'rlContent'");


        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.tv_badge_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_badge_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_level, "field 'ivLevel'");
        target.ivLevel = finder.castView(view, R.id.iv_level, "field 'ivLevel'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");


        view = finder.findRequiredView(source, R.id.img_jiao, "field 'imgJiao'");
        target.imgJiao = finder.castView(view, R.id.img_jiao, "field 'imgJiao'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");

    }

    @Override
    public void unbind(T target) {
        // Clearing each reference means the holder stops pointing at row views after unbinding.
        // These are the same ten fields that bind fills in.
        target.tvDate = null;
        target.rlDate = null;

        target.rlContent = null;
        target.ivHeader = null;
        target.tvName = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.tvTime = null;
        target.tvComment = null;
        target.tvContent = null;

        target.imgJiao = null;
        target.llItem = null;

    }
}
