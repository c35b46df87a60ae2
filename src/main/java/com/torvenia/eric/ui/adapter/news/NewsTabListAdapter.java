/*
 * Feeds a list of news entries to a load-more RecyclerView, choosing per row between a
 * single-poster layout and a three-picture layout. getDataItemType reads an entry's picture flag
 * and returns 2 or 1; onCreateDataViewHolder inflates the matching holder for that type, and
 * onBindDataViewHolder uses the same type to cast both holder and entry before filling title,
 * time, view count and images through Glide. The list is swapped whole by setItems, and both
 * holders report taps to the shared listener along with the holder's position.
 */
package com.torvenia.eric.ui.adapter.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.news.NewsEntity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsTabListAdapter extends LoadMoreAdapter {

    /**
     * Typed as Object, but every entry reached by onBindDataViewHolder is cast to ListsBean, so
     * only those entries can actually be shown.
     */
    private List<Object> items = new ArrayList<Object>();
    private Context context;
    private OnItemClickListener2 listener;

    public NewsTabListAdapter(Context context, OnItemClickListener2 listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, and sends no change
     * notification, so the view must be refreshed by the caller.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    /**
     * Ids are simply positions, so an entry's id shifts whenever rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only the types 1 and 2 returned by getDataItemType get a holder here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_content, parent, false);
                holder = new ContentViewHolder(itemView, listener);
                break;
            }
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_image, parent, false);
                holder = new ImageViewHolder(itemView, listener);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed for this position so the cast matches the holder built for it; an
        // entry whose is_picture is "yes" gives 2 and is bound as an ImageViewHolder.
        switch (getDataItemType(position)) {
            case 1:
                bindContent((ContentViewHolder) holder, (NewsEntity.BodyBean.ListsBean) items.get(position));
                break;
            case 2:
                bindImages((ImageViewHolder) holder, (NewsEntity.BodyBean.ListsBean) items.get(position));
                break;
        }
    }

    private void bindContent(ContentViewHolder holder, NewsEntity.BodyBean.ListsBean item) {
        Glide.with(context).load(item.getPoster()).dontAnimate().placeholder(R.mipmap.default_vp_logo).crossFade().into(holder.newsItemImage);
        holder.newsItemTitle.setText(item.getTitle());
        holder.newsItemTime.setText(item.getPost_time());
        // The view count is concatenated with an empty string to make text before
        // StringUtils.formatNumber formats it for display.
        holder.newsItemCount.setText(StringUtils.formatNumber(item.getViews() + ""));
    }

    private void bindImages(ImageViewHolder holder, NewsEntity.BodyBean.ListsBean item) {
        List<NewsEntity.BodyBean.ListsBean.PicturesBean> pictures = item.getPictures();
        // Only the first three pictures are ever shown; all image views are cleared first, so
        // slots without a picture keep no images from a recycled row.
        clearImage(holder.newsItemImage1);
        clearImage(holder.newsItemImage2);
        clearImage(holder.newsItemImage3);
        // Five pictures fill all three slots from indexes 0 to 2, two pictures fill slots 1 and 2
        // and leave slot 3 blank, and a null or empty list leaves all three cleared.
        if (pictures != null) {
            if (pictures.size() > 2) {
                Glide.with(context).load(pictures.get(0).getImage()).dontAnimate().placeholder(R.mipmap.default_vp_logo).crossFade().into(holder.newsItemImage1);
                Glide.with(context).load(pictures.get(1).getImage()).dontAnimate().placeholder(R.mipmap.default_vp_logo).crossFade().into(holder.newsItemImage2);
                Glide.with(context).load(pictures.get(2).getImage()).dontAnimate().placeholder(R.mipmap.default_vp_logo).crossFade().into(holder.newsItemImage3);
            } else if (pictures.size() == 2) {
                Glide.with(context).load(pictures.get(0).getImage()).dontAnimate().placeholder(R.mipmap.default_vp_logo).crossFade().into(holder.newsItemImage1);
                Glide.with(context).load(pictures.get(1).getImage()).dontAnimate().placeholder(R.mipmap.default_vp_logo).crossFade().into(holder.newsItemImage2);
            } else if (pictures.size() == 1) {
                Glide.with(context).load(pictures.get(0).getImage()).dontAnimate().placeholder(R.mipmap.default_vp_logo).crossFade().into(holder.newsItemImage1);
            }
        }
        holder.newsItemTitle.setText(item.getTitle());
        holder.newsItemTime.setText(item.getPost_time());
        holder.newsItemCount.setText(StringUtils.formatNumber(item.getViews() + ""));
    }

    /**
     * Glide.clear cancels any pending load on the view before the drawable is removed, so a late
     * load meant for an earlier row cannot land in it.
     */
    private void clearImage(ImageView view) {
        Glide.clear(view);
        view.setImageDrawable(null);
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Only the exact string "yes" selects the picture layout; a null or other flag, or an entry
     * that is not a ListsBean, gives 1.
     */
    @Override
    public int getDataItemType(int position) {
        Object item = items.get(position);
        if (item instanceof NewsEntity.BodyBean.ListsBean) {
            return "yes".equals(((NewsEntity.BodyBean.ListsBean) item).getIs_picture()) ? 2 : 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holder for type 1 rows: one poster image with title, time and view count, filled by
     * ButterKnife in the constructor.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.news_item_image)
        ImageView newsItemImage;
        @Bind(R.id.news_item_title)
        TextView newsItemTitle;
        @Bind(R.id.news_item_time)
        TextView newsItemTime;
        @Bind(R.id.news_item_count)
        TextView newsItemCount;

        private OnItemClickListener2 listener;

        /**
         * ButterKnife.bind fills the annotated fields as soon as the holder is built, before any
         * bind call reads them.
         */
        public ContentViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // With a null listener taps are ignored; otherwise the tapped row view and the
            // holder's position are passed on.
            if (listener != null)
                listener.onItemClick(view, getPosition());
        }
    }

    /**
     * Holder for type 2 rows: up to three pictures plus the same text fields as the content row.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.news_item_title)
        TextView newsItemTitle;
        @Bind(R.id.news_item_time)
        TextView newsItemTime;
        @Bind(R.id.news_item_count)
        TextView newsItemCount;
        @Bind(R.id.news_item_image1)
        ImageView newsItemImage1;
        @Bind(R.id.news_item_image2)
        ImageView newsItemImage2;
        @Bind(R.id.news_item_image3)
        ImageView newsItemImage3;

        private OnItemClickListener2 listener;

        public ImageViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            if (listener != null)
                listener.onItemClick(view, getPosition());
        }
    }

}
