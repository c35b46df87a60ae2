/*
 * Feeds a ViewPager with one full-size, fit-center ImageView per url, loaded by Glide. Each page's
 * view is also its key: instantiateItem adds the view to the container and returns it,
 * isViewFromObject matches by identity, and destroyItem removes that same view. A page is built
 * anew each time it comes back into range; no views are reused.
 */
package com.torvenia.eric.vperspectives.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One page per image url of an article; each page is an ImageView that Glide fills from the url.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> imageUrls;

    public ImagePagerAdapter(Context context, ArrayList<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so the pager shows nothing instead of failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The list is read live, so it must not shrink under the pager without a count update, or
        // get() goes out of range.
        Glide.with(context).load(imageUrls.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
