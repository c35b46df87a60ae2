/*
 * Keeps the tab strip and the pager in step. setUpWithAdapter moves a fresh page listener from the
 * old pager to the adapter's pager, installs the adapter and selects the pager's current page.
 * selectTab stores the position in the adapter, rebinds every row so the rows draw their selected
 * state again, and scrolls the tab into view. The listener calls selectTab only when the page
 * differs from the stored position, so a selection already applied is not rebound a second time.
 */
package com.torvenia.eric.ui.wigdets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Horizontal tab strip for a ViewPager. Each tab is a row of a PagerTabAdapter; the strip follows
 * the pager's selected page, marks it as the adapter's current indicator position and scrolls it
 * into view. The tab rows draw their own selected state from getCurrentIndicatorPosition.
 */
public class RecyclerTabLayout extends RecyclerView {

    private LinearLayoutManager mLinearLayoutManager;
    private PagerTabAdapter<?> mTabAdapter;
    private ViewPager mViewPager;
    private ViewPagerListener mPageListener;

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        // Horizontal and not reversed, so tab 0 sits at the left.
        mLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(mLinearLayoutManager);
        // Without an item animator, the full rebind on every selection redraws the rows without
        // change animations.
        setItemAnimator(null);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * Shows the adapter's tabs and ties the strip to the adapter's pager. The pager must already
     * have its own adapter, since the tabs mirror its pages.
     */
    public void setUpWithAdapter(PagerTabAdapter<?> adapter) {
        // The old pager loses this strip's listener before the new pager is taken, so only one
        // pager drives the strip.
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mTabAdapter = adapter;
        // The adapter must not be null, and neither may its pager, because the listener is added
        // to it right away.
        mViewPager = adapter.getViewPager();
        mPageListener = new ViewPagerListener();
        mViewPager.addOnPageChangeListener(mPageListener);
        setAdapter(adapter);
        selectTab(mViewPager.getCurrentItem());
    }

    /**
     * Moves the pager to the given page; the strip follows through the page change listener.
     */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, smoothScroll);
            // The position is read back from the pager, which keeps it within its page count, so
            // the marked tab is the page actually shown.
            selectTab(mViewPager.getCurrentItem());
        } else {
            selectTab(position);
        }
    }

    private void selectTab(int position) {
        if (mTabAdapter == null) {
            return;
        }
        // The position is stored even when out of range; in that case no row matches it and none
        // is drawn as selected.
        mTabAdapter.setCurrentIndicatorPosition(position);
        // Every row is rebound because both the previously selected tab and the new one have to
        // redraw.
        mTabAdapter.notifyDataSetChanged();
        // The range check keeps scrollToPosition within the adapter's rows, for example when it
        // has no items.
        if (position >= 0 && position < mTabAdapter.getItemCount()) {
            scrollToPosition(position);
        }
    }

    private class ViewPagerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Skips the rebind and scroll when the strip already shows this position.
            if (mTabAdapter != null && mTabAdapter.getCurrentIndicatorPosition() != position) {
                selectTab(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Adapter of the tab rows. It knows the pager it belongs to and which tab is selected.
     */
    public static abstract class PagerTabAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

        protected ViewPager mViewPager;
        /**
         * Index of the selected tab; it starts at 0 until a selection is made.
         */
        protected int mIndicatorPosition;

        public PagerTabAdapter(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return mViewPager;
        }

        public void setCurrentIndicatorPosition(int indicatorPosition) {
            mIndicatorPosition = indicatorPosition;
        }

        public int getCurrentIndicatorPosition() {
            return mIndicatorPosition;
        }
    }
}
