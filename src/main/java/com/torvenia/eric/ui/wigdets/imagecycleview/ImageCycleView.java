/*
 * Shows a horizontally swiping carousel of banner images with a row of dot indicators and
 * automatic advancing. setBanners builds one dot per banner and gives the pager an adapter whose
 * count is effectively endless when there are two or more banners. It also starts a Handler loop
 * that moves one page every five seconds. Pages and dots both map to banners by taking the
 * position modulo the banner count, so the page change listener relies on setBanners having filled
 * dots first; that listener also pauses advancing while the user drags. Detaching the view stops
 * the loop.
 */
package com.torvenia.eric.ui.wigdets.imagecycleview;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.dynamic.DynamicBannerEntity;
import com.torvenia.eric.ui.wigdets.autoscrollviewpager.AutoScrollPageTransformer;
import com.torvenia.eric.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ImageCycleView extends LinearLayout {
    //上下文
    private Context context;

    private ImageCycleViewPager advPager = null;

    private ViewGroup dotsContainer;
    private ImageView dot = null;
    private ImageView[] dots = null;

    //是否可自动轮播
    private boolean autoPlayEnabled = true;
    /**
     * Set while the user drags the pager and read by autoPlayRunnable, which skips its step while
     * it is true.
     */
    private boolean isUserScrolling;
    private Handler handler = new Handler();

    private ImagePagerAdapter pagerAdapter;


    public ImageCycleView(Context context) {
        this(context, null);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        View view = LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
        advPager = view.findViewById(R.id.adv_pager);
        ViewGroup.MarginLayoutParams lp = (MarginLayoutParams)advPager.getLayoutParams();
        // The margin read from layout params is already in pixels. The negative half of it becomes
        // the page margin, so neighbouring pages overlap.
        int margin = lp.leftMargin;
        advPager.setPageMargin(-margin / 2);
        advPager.setPageTransformer(true, new AutoScrollPageTransformer());
        advPager.setOnPageChangeListener(new PageChangeListener());
        dotsContainer = view.findViewById(R.id.viewGroup);
    }

    public ImageCycleViewPager getmAdvPager() {
        return advPager;
    }

    public void setBanners(List<DynamicBannerEntity.BodyBean.DataBean> banners, ImageCycleView.OnImageClickListener listener) {
        // Calling this again replaces the previous dots, the adapter and the loop.
        dotsContainer.removeAllViews();

        int size = banners.size();
        dots = new ImageView[size];

        for (int i = 0; i < size; i++) {
            dot = new ImageView(context);

            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout parameters take pixels, so this margin is 30 pixels whatever the screen
            // density.
            params.leftMargin = 30;
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            dot.setLayoutParams(params);
            dots[i] = dot;

            //选中第一条时
            if (i == 0) {
                dots[i].setBackgroundResource(R.mipmap.banner_dian_focus);
            } else {
                dots[i].setBackgroundResource(R.mipmap.banner_dian_blur);
            }

            dotsContainer.addView(dots[i]);
        }
        // Lets the pager keep as many pages on each side of the current one as there are banners.
        advPager.setOffscreenPageLimit(banners.size());
        pagerAdapter = new ImageCycleView.ImagePagerAdapter(context, banners, listener);
        advPager.setAdapter(pagerAdapter);
        // Starting far from zero lets the user swipe backward as well. With 3 banners the start is
        // 60, and 60 % 3 is 0, so the first banner and the first dot line up. With one banner the
        // count is 1, and ViewPager clamps the item to 0.
        advPager.setCurrentItem(banners.size() * 20);

        // Dots and advancing appear only when there is something to cycle through.
        if (banners.size() > 1) {
            dotsContainer.setVisibility(View.VISIBLE);
            startAutoPlay();
        } else {
            dotsContainer.setVisibility(View.GONE);
            stopAutoPlay();
        }
    }

    /**
     * Reposts itself on every run, even when a drag makes it skip the step, so the loop continues
     * until stopAutoPlay removes it.
     */
    Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isUserScrolling) {
                advPager.setCurrentItem(advPager.getCurrentItem() + 1);
            }
            handler.postDelayed(this, 5000);
        }
    };

    private void startAutoPlay() {
        // Removing first keeps a second setBanners call from starting a second loop alongside the
        // first.
        handler.removeCallbacks(autoPlayRunnable);
        handler.postDelayed(autoPlayRunnable, 5000);
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop once the view leaves the window.
        stopAutoPlay();
    }

    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * 页面选中的回调
         */
        public void onPageSelected(int position) {
            // For example, position 61 with 3 dots gives index 1.
            int index = position % dots.length;
            dots[index].setBackgroundResource(R.mipmap.banner_dian_focus);

            for (int i = 0; i < dots.length; i++) {
                if (index != i) {
                    dots[i].setBackgroundResource(R.mipmap.banner_dian_blur);
                }
            }
        }

        public void onPageScrollStateChanged(int state) {
            // Dragging pauses automatic advancing; settling or idle lets the next tick advance
            // again.
            switch (state) {
                case ViewPager.SCROLL_STATE_DRAGGING://手指按住滑动
                    isUserScrolling = true;
                    break;
                case ViewPager.SCROLL_STATE_SETTLING://手指离开屏幕，自动完成滑动
                    isUserScrolling = false;
                    break;
                case ViewPager.SCROLL_STATE_IDLE://滑动空闲
                    isUserScrolling = false;
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private ImageCycleView.OnImageClickListener listener;

        private ArrayList<DynamicBannerEntity.BodyBean.DataBean> banners = new ArrayList<>();
        private ArrayList<ImageView> recycledViews;
        private Context context;

        public ImagePagerAdapter(Context context, List<DynamicBannerEntity.BodyBean.DataBean> data, ImageCycleView.OnImageClickListener listener) {
            this.context = context;
            this.banners = new ArrayList<>(data);
            this.listener = listener;
            recycledViews = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // Null gives 0, and a list of zero or one banners gives its real size, so a single
            // banner cannot be swiped. Two or more report Integer.MAX_VALUE so positions seem
            // endless.
            return banners == null ? 0 : banners.size() < 2 ? banners.size() : Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The position modulo the size picks the banner; position 62 with 3 banners shows
            // banner 2.
            final String imageUrl = banners.get(position % banners.size()).getImg();
            final int pos = position;
            // Reuses the most recently destroyed ImageView if there is one, and otherwise creates
            // a new one.
            ImageView imageView = recycledViews.isEmpty() ? new ImageView(context) : recycledViews.remove(recycledViews.size() - 1);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Logger.d("zk", "imageUrl = " + imageUrl, new Object[0]);
                    // pos is captured when the page is created, and taking it modulo the size
                    // reports a banner index rather than the raw pager position.
                    listener.onPageClick(pos % banners.size(), view);
                }
            });

            Glide.with(context).load(imageUrl).placeholder(R.mipmap.default_vp_logo).into(imageView);
            container.addView(imageView);
            return imageView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView view = (ImageView) object;
            // The container is this pager, so removing the view from advPager detaches the page.
            advPager.removeView(view);
            // Destroyed views are collected and taken back by instantiateItem, so this list stays
            // small.
            recycledViews.add(view);
        }
    }

    public interface OnImageClickListener {
        public void onPageClick(int position, View view);
    }

    public void setNestParent(ViewGroup parent) {
        // Forwards the parent to the pager, which uses it to hold off the parent's touch
        // interception.
        advPager.setNestParent(parent);
    }


    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel: 15 dp at density 1.5
     * gives 22.5, then 23.0, then 23.
     */
    public int dipToPx(float dp) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        int pxValue = (int) (((float) dp * density) + 0.5f);
        return pxValue;
    }

}
