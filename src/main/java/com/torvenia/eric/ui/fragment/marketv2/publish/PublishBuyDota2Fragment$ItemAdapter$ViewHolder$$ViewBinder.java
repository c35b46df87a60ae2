/*
 * Binds the clickable row container and the check box of one filter option row to its view holder,
 * and clears both on unbind.
 */
package com.torvenia.eric.ui.fragment.marketv2.publish;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PublishBuyDota2Fragment$ItemAdapter$ViewHolder$$ViewBinder<T extends com.torvenia.eric.ui.fragment.marketv2.publish.PublishBuyDota2Fragment.ItemAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
        view = finder.findRequiredView(source, R.id.cb_item, "field 'cbItem'");
        target.cbItem = finder.castView(view, R.id.cb_item, "field 'cbItem'");
    }

    @Override
    public void unbind(T target) {
        target.rlItem = null;
        target.cbItem = null;
    }
}
