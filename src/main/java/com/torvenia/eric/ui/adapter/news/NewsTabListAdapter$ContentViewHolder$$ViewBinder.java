/*
 * Wires the four views of a content row's holder: bind looks up each required view by its resource
 * id in the source and casts it into the matching holder field, and unbind sets those same fields
 * back to null so the holder no longer references the row's views.
 */
package com.torvenia.eric.ui.adapter.news;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class NewsTabListAdapter$ContentViewHolder$$ViewBinder<T extends NewsTabListAdapter.ContentViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description when an id is absent, so the
        // row layout must contain all four ids before a holder can be built.
        view = finder.findRequiredView(source, R.id.news_item_image, "field 'newsItemImage'");
        target.newsItemImage = finder.castView(view, R.id.news_item_image, "field 'newsItemImage'");
        view = finder.findRequiredView(source, R.id.news_item_title, "field 'newsItemTitle'");
        target.newsItemTitle = finder.castView(view, R.id.news_item_title, "field 'newsItemTitle'");
        view = finder.findRequiredView(source, R.id.news_item_time, "field 'newsItemTime'");
        target.newsItemTime = finder.castView(view, R.id.news_item_time, "field 'newsItemTime'");
        view = finder.findRequiredView(source, R.id.news_item_count, "field 'newsItemCount'");
        target.newsItemCount = finder.castView(view, R.id.news_item_count, "field 'newsItemCount'");
    }

    @Override
    public void unbind(T holder) {
        holder.newsItemImage = null;
        holder.newsItemTitle = null;
        holder.newsItemTime = null;
        holder.newsItemCount = null;
    }
}
