/*
 * Feeds a RecyclerView news list from a mixed list of items through LoadMoreAdapter's data hooks.
 * getDataItemType sorts each item into a type code, onCreateDataViewHolder inflates the matching
 * layout and holder, and onBindDataViewHolder casts by the same code to bindHeader, bindContent or
 * bindImage. The banner row hosts an auto-scrolling pager whose pages open a detail or web screen
 * when tapped. While that pager is dragged, pull handling is switched off on the
 * VPDRefreshRecyclerView passed in. Row clicks go to the shared OnItemClickListener2.
 */
package com.torvenia.eric.ui.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.news.BannerEntity;
import com.torvenia.eric.model.news.NewsEntity;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.ui.adapter.OnItemClickListener2;
import com.torvenia.eric.ui.wigdets.PageIndicatorView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreAdapter;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.ui.wigdets.autoscrollviewpager.AutoScrollViewPager;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.StringUtils;
import com.torvenia.eric.vperspectives.ui.NewsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends LoadMoreAdapter {

    /**
     * Held so the banner pager's touch handler can call setPtrEnabled on the surrounding list
     * while the user drags the banner.
     */
    private VPDRefreshRecyclerView recyclerView;
    private OnItemClickListener2 listener;
    /**
     * Mixed list: BannerEntity.BodyBean entries become header rows, NewsEntity.BodyBean.ListsBean
     * entries become news rows, and anything else uses layoutRes.
     */
    private List<Object> items = new ArrayList<>();
    private Context context;
    /**
     * Layout for type 3 rows. It stays 0 until inflateLayout runs, so inflateLayout must be called
     * before any such row is created.
     */
    private int layoutRes;

    public NewsAdapter(Context context, OnItemClickListener2 listener, VPDRefreshRecyclerView recyclerView) {
        this.context = context;
        this.listener = listener;
        this.recyclerView = recyclerView;

    }


    /**
     * Records resId for later type 3 rows and also returns a copy inflated without a parent, so
     * the XML root's layout params are not applied to it.
     */
    public View inflateLayout(int resId){
        this.layoutRes = resId;
        View view = LayoutInflater.from(context).inflate(resId, null, false);
        return view;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    /**
     * Ids are positions, so an item's id changes when earlier items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getDataCount() {
        return items.size();
    }

    /**
     * Maps an item to a type code: a banner is 0, news whose is_picture equals "yes" is 2, other
     * news is 1, and anything else is 3. For example, a ListsBean whose getIs_picture() is "no" or
     * null yields 1, because "yes".equals(null) is false.
     */
    @Override
    public int getDataItemType(int position) {
        Object obj = items.get(position);
        if(obj instanceof BannerEntity.BodyBean) {
            return 0;
        }
        if(obj instanceof NewsEntity.BodyBean.ListsBean) {
            if("yes".equals(((NewsEntity.BodyBean.ListsBean)obj).getIs_picture()))
                return 2; //3张图片的新闻
            else
                return 1; // 1张图片的新闻
        }
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Type codes must match getDataItemType. Header, single-image and three-picture rows pass the
     * item click listener to their holders, while type 3 inflates layoutRes into a holder with no
     * bindings. An unknown code returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_header, parent, false);
                holder = new HeaderViewHolder(view1, listener);
                break;
            case 1:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_content, parent, false);
                holder = new ContentViewHolder(view2, listener);
                break;
            case 2:
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_image, parent, false);
                holder = new ImageViewHolder(view3, listener);
                break;
            case 3:
                holder = new LayoutViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the item so that each cast matches the holder created for
        // the same code; type 3 rows need no data.
        final int type = getDataItemType(position);
        switch (type) {
            case 0:
                bindHeader((HeaderViewHolder) holder, (BannerEntity.BodyBean) items.get(position));
                break;
            case 1:
                bindContent((ContentViewHolder) holder, (NewsEntity.BodyBean.ListsBean) items.get(position));
                break;
            case 2:
                bindImage((ImageViewHolder) holder, (NewsEntity.BodyBean.ListsBean) items.get(position));
               break;
            case 3:
                break;
        }
    }

    /**
     * Builds a fresh BannerPagerAdapter on every bind, links the indicator to the pager and
     * restarts auto scroll. A null banner list leaves the pager untouched.
     */
    private void bindHeader(final HeaderViewHolder viewholder, final BannerEntity.BodyBean object) {
        List<BannerEntity.BodyBean.ListsBean> lists = object.getLists();
        if(lists != null) {
            BannerPagerAdapter adapter = new BannerPagerAdapter(context, lists);
            viewholder.mViewPager.setAdapter(adapter);
            viewholder.mPageIndicatorView.setViewPager(viewholder.mViewPager);
            // The indicator shows only for two or more banners; with a single banner there is
            // nothing to page through.
            if (object.getLists() != null && lists.size() > 1) {
                viewholder.mPageIndicatorView.setCount(lists.size());
                viewholder.mPageIndicatorView.setVisibility(View.VISIBLE);
            } else {
                viewholder.mPageIndicatorView.setVisibility(View.GONE);
            }
            viewholder.mViewPager.startAutoScroll();
            // Keeps the indicator's selected dot in step with the page the pager lands on.
            viewholder.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    viewholder.mPageIndicatorView.setSelection(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Requests the poster with a size suffix, so a poster value P is loaded as P + "/c/256x192".
     * Views and likes become strings by concatenation before passing through
     * StringUtils.formatNumber.
     */
    private void bindContent(ContentViewHolder viewholder, NewsEntity.BodyBean.ListsBean object) {
        Glide.with(context)
                .load(object.getPoster() + "/c/256x192")
                .dontAnimate()
                .placeholder(R.mipmap.default_vp_logo)
                .crossFade()
                .into(viewholder.newsItemImage);
        viewholder.newsItemTitle.setText(object.getTitle());
        viewholder.newsItemTime.setText(object.getPost_time());
        viewholder.newsItemCount.setText(StringUtils.formatNumber(object.getViews() + ""));
        viewholder.newsItemApprove.setText(StringUtils.formatNumber(object.getLike() + ""));
    }

    private void bindImage(ImageViewHolder viewholder, NewsEntity.BodyBean.ListsBean object) {

        List<NewsEntity.BodyBean.ListsBean.PicturesBean> pictures = object.getPictures();

        // A missing picture list counts as empty.
        if(pictures == null) {
            pictures = new ArrayList<>();
        }
        // Pads the list to three entries with empty PicturesBean objects so that get(0) to get(2)
        // stay in range; a list of one picture gains two entries. The padding goes into the list
        // the entity returned.
        if(pictures.size() < 3) {
            for(int i = pictures.size(); i < 3; i++) {
                pictures.add(new NewsEntity.BodyBean.ListsBean.PicturesBean());
            }
        }
        // Each of the three slots requests its image with the "/c/300x200" suffix and shows the
        // placeholder until it loads.
        Glide.with(context)
                .load(pictures.get(0).getImage() + "/c/300x200")
                .placeholder(R.mipmap.default_vp_logo)
                .into(viewholder.newsItemImage1);
        Glide.with(context)
                .load(pictures.get(1).getImage() + "/c/300x200")
                .placeholder(R.mipmap.default_vp_logo)
                .into(viewholder.newsItemImage2);
        Glide.with(context)
                .load(pictures.get(2).getImage() + "/c/300x200")
                .placeholder(R.mipmap.default_vp_logo)
                .into(viewholder.newsItemImage3);
        viewholder.newsItemTitle.setText(object.getTitle());
        viewholder.newsItemTime.setText(object.getPost_time());
        viewholder.newsItemCount.setText(StringUtils.formatNumber(object.getViews() + ""));
        viewholder.newsItemApprove.setText(StringUtils.formatNumber(object.getLike() + ""));
    }

    /**
     * Holder for the banner row. Its views are bound by ButterKnife in the constructor before the
     * pager is configured.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.vp_news_item_header)
        AutoScrollViewPager mViewPager;
        @Bind(R.id.pageIndicatorView)
        PageIndicatorView mPageIndicatorView;

        private OnItemClickListener2 listener;

        public HeaderViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // setScrollFactgor is called with 5.0 as it stands. An offscreen page limit of 1 keeps
            // one page loaded on each side of the current one.
            mViewPager.setScrollFactgor(5.0);
            mViewPager.setOffscreenPageLimit(1);
            // During a move on the pager, setPtrEnabled(false) goes to the list, and it is set
            // back to true on up or cancel. Returning false leaves every event to the pager as
            // well.
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Logger.d("zk", "ACTION_DOWN");
                            break;
                        case MotionEvent.ACTION_MOVE:
                            recyclerView.setPtrEnabled(false);
                            Logger.d("zk", "ACTION_MOVE");
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Logger.d("zk", "ACTION_CANCEL");
                            recyclerView.setPtrEnabled(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            Logger.d("zk", "ACTION_UP");
                            recyclerView.setPtrEnabled(true);
                            break;
                    }
                    return false;
                }
            });
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        /**
         * Header clicks report position -1 instead of an adapter position.
         */
        @Override
        public void onClick(View v) {
            if (listener != null)
                listener.onItemClick(v, -1);
        }
    }

    /**
     * Pages over the banner list with one inflated view per banner. The view itself is the page
     * key, which is why isViewFromObject compares by identity and destroyItem removes the object
     * as a view.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        private Context context;
        private List<BannerEntity.BodyBean.ListsBean> banners;

        public BannerPagerAdapter(Context context, List<BannerEntity.BodyBean.ListsBean> banners) {
            this.context = context;
            this.banners = banners;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            // Inflated without a parent, then added to the container at the end and returned as
            // the page object.
            View imgView = LayoutInflater.from(context).inflate(R.layout.news_head_vp_content, null);
            TextView imgTitle = (TextView)imgView.findViewById(R.id.news_heade_titler);
            ImageView imgCotent = (ImageView)imgView.findViewById(R.id.news_head_image);

            imgTitle.setText(banners.get(position).getName());

            Glide.with(NewsAdapter.this.context)
                    .load(banners.get(position).getImage_url())
                    .placeholder(R.mipmap.default_vp_logo)
                    .into(imgCotent);

            // A banner of type "article" opens NewsDetailsActivity with its rowid. Any other type
            // opens AgreementActivity with its image_url as the page url and its name as the
            // title. position is captured per page, so each listener reads its own banner.
            imgCotent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("article".equals(banners.get(position).getType())) {
                        Intent intent = new Intent(NewsAdapter.this.context, NewsDetailsActivity.class);
                        intent.putExtra("arg_param_item_id", banners.get(position).getRowid());
                        NewsAdapter.this.context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(NewsAdapter.this.context,AgreementActivity.class );
                        intent.putExtra("AgreementType", "h5_activity");
                        intent.putExtra("arg_param_url", banners.get(position).getImage_url());
                        intent.putExtra("INTENT_AGREEMENT_TITLE", banners.get(position).getName());
                        NewsAdapter.this.context.startActivity(intent);
                    }
                }
            });
            container.addView(imgView);
            return imgView;
        }
    }

    /**
     * Holder for single-image news rows. A click on the whole row forwards getPosition() to the
     * listener, which may be null.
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
        @Bind(R.id.news_item_approve)
        TextView newsItemApprove;

        private OnItemClickListener2 listener;

        public ContentViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Three-picture counterpart of ContentViewHolder, with the same click forwarding.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.news_item_image1)
        ImageView newsItemImage1;
        @Bind(R.id.news_item_image2)
        ImageView newsItemImage2;
        @Bind(R.id.news_item_image3)
        ImageView newsItemImage3;
        @Bind(R.id.news_item_title)
        TextView newsItemTitle;
        @Bind(R.id.news_item_time)
        TextView newsItemTime;
        @Bind(R.id.news_item_count)
        TextView newsItemCount;
        @Bind(R.id.news_item_approve)
        TextView newsItemApprove;

        private OnItemClickListener2 listener;

        public ImageViewHolder(View itemView, OnItemClickListener2 listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Plain holder for type 3 rows; nothing is bound into it.
     */
    class LayoutViewHolder extends RecyclerView.ViewHolder{

        public LayoutViewHolder(View itemView) {
            super(itemView);
        }
    }


}
