/*
 * Binds the four views of one row of the horizontal logo filter adapter to that row's view holder,
 * and clears them again on unbind. Each id must exist in the row layout, or the lookup fails with
 * a message naming the field.
 */
package com.torvenia.eric.ui.fragment.marketv2.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyDota2Fragment$HorAdapter$ViewHolder$$ViewBinder<T extends com.torvenia.eric.ui.fragment.marketv2.publish.PublishBuyDota2Fragment.HorAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_vp_item, "field 'ivVpItem'");
        target.ivVpItem = finder.castView(view, R.id.iv_vp_item, "field 'ivVpItem'");
        view = finder.findRequiredView(source, R.id.tv_vp_item, "field 'tvVpItem'");
        target.tvVpItem = finder.castView(view, R.id.tv_vp_item, "field 'tvVpItem'");
        view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
        target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    }

    @Override
    public void unbind(T target) {
        target.ivVpItem = null;
        target.tvVpItem = null;
        target.ivItem = null;
        target.rlItem = null;
    }
}
