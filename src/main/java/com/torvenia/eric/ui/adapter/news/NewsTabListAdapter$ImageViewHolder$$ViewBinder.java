/*
 * Wires the six views of a multi-picture row's holder: bind finds each required view by id in the
 * source and casts it into the holder field named in the quoted description, and unbind sets all
 * six fields back to null. Every lookup is required, so the three numbered image ids must all
 * exist in the row layout.
 */
package com.torvenia.eric.ui.adapter.news;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class NewsTabListAdapter$ImageViewHolder$$ViewBinder<T extends NewsTabListAdapter.ImageViewHolder>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.news_item_title, "field 'newsItemTitle'");
        target.newsItemTitle = finder.castView(view, R.id.news_item_title, "field 'newsItemTitle'");
        view = finder.findRequiredView(source, R.id.news_item_time, "field 'newsItemTime'");
        target.newsItemTime = finder.castView(view, R.id.news_item_time, "field 'newsItemTime'");
        view = finder.findRequiredView(source, R.id.news_item_count, "field 'newsItemCount'");
        target.newsItemCount = finder.castView(view, R.id.news_item_count, "field 'newsItemCount'");
        // The picture slots are bound in order 1 to 3, matching the order in which the adapter
        // fills them from indexes 0 to 2 of an entry's pictures list.
        view = finder.findRequiredView(source, R.id.news_item_image1, "field 'newsItemImage1'");
        target.newsItemImage1 = finder.castView(view, R.id.news_item_image1, "field 'newsItemImage1'");
        view = finder.findRequiredView(source, R.id.news_item_image2, "field 'newsItemImage2'");
        target.newsItemImage2 = finder.castView(view, R.id.news_item_image2, "field 'newsItemImage2'");
        view = finder.findRequiredView(source, R.id.news_item_image3, "field 'newsItemImage3'");
        target.newsItemImage3 = finder.castView(view, R.id.news_item_image3, "field 'newsItemImage3'");
    }

    @Override
    public void unbind(T holder) {
        holder.newsItemTitle = null;
        holder.newsItemTime = null;
        holder.newsItemCount = null;
        holder.newsItemImage1 = null;
        holder.newsItemImage2 = null;
        holder.newsItemImage3 = null;
    }
}
