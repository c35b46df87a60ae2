/*
 * Supplies a ViewPager with a list of views built in advance. Each page is added to the container
 * when it is instantiated and removed when it is destroyed. The view itself is the page key, which
 * is why isViewFromObject compares by identity.
 */
package com.torvenia.eric.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ListPagerAdapter extends PagerAdapter {

    private List<View> pages = new ArrayList<>();

    public ListPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    public void clear() {
        // The constructor keeps the caller's list by reference, so this empties that same list.
        // The notify call then makes the pager ask again and get a count of zero.
        this.pages.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position), 0);
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
