/*
 * Builds its view tree lazily. init runs when the navigator is attached to a MagicIndicator, when
 * a new adapter is set while attached, and whenever the adapter reports a change through the
 * registered observer. Pager events from the host drive title selection and fades, the indicator
 * and the row's scroll. Title geometry is only known after layout, so onLayout refreshes the
 * position list that the indicator and scrollToCenter both read. The remembered selection and
 * scroll state outlive rebuilds.
 */
package com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of titles with one indicator drawn over them. In adjust mode the titles share the width
 * evenly; otherwise they keep their own widths and the row scrolls to keep the current title
 * centred.
 */
public class CommonNavigator extends FrameLayout {

    /**
     * Set only outside adjust mode; null in adjust mode, which makes scrollToCenter do nothing.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    /**
     * True between attach and detach; setAdapter only rebuilds at once while it is set.
     */
    private boolean mAttached;

    /**
     * Kept even while no titles exist, so init can reapply it after clamping it to the new count.
     */
    private int mSelectedIndex;
    /**
     * While it is not idle, layouts and onPageSelected leave selection and scrolling to the scroll
     * callbacks.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * One entry per title, cleared and refilled on every layout; the same list object is handed to
     * the indicator each time.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    /**
     * Any adapter change rebuilds everything through init.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /**
     * Read only by init, so a change takes effect at the next rebuild, such as on attach or on the
     * next data change.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again neither registers the observer again nor rebuilds.
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Before attach, building waits for onAttachToMagicIndicator.
        if (mAttached) {
            init();
        }
    }

    /**
     * Rebuilds the titles and the indicator from the adapter, e.g. after the title list changed.
     */
    public void notifyDataSetChanged() {
        // Works through the observer registered in setAdapter, which calls init; with no adapter
        // nothing happens.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onAttachToMagicIndicator() {
        mAttached = true;
        init();
    }

    public void onDetachFromMagicIndicator() {
        // Only clears the flag; the built views stay until the next init.
        mAttached = false;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        // Every child casts cleanly, because init only adds titles that are both IPagerTitleView
        // and View.
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private void init() {
        // Each rebuild starts from an empty frame, dropping the old titles, indicator and scroll
        // view.
        removeAllViews();
        mScrollView = null;
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer = new FrameLayout(getContext());

        FrameLayout content = new FrameLayout(getContext());
        content.addView(mIndicatorContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The indicator container goes in first, so the titles draw over the indicator.
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // The content wraps its width inside the scroll view; fillViewport stretches it when
            // the titles are narrower than the view.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // An adapter title that is not a View is skipped and gets no child slot.
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) titleView, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // E.g. a selection of 5 with 3 titles becomes 2; with 0 titles it becomes 0, and
        // applySelection has nothing to mark.
        if (mSelectedIndex >= count) {
            mSelectedIndex = Math.max(0, count - 1);
        }
        applySelection(mSelectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Title bounds are valid only after layout, so the position data is rebuilt on every pass.
        // When the pager is idle, the indicator and scroll are snapped to the selection with no
        // fraction.
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mIndicator.onPageSelected(mSelectedIndex);
                mIndicator.onPageScrolled(mSelectedIndex, 0f, 0);
            }
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToCenter(mSelectedIndex, 0f);
        }
    }

    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0, n = mTitleContainer.getChildCount(); i < n; i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                // Measured with the title's own paint; the content box is placed as if the text
                // were centred between the paddings. E.g. a 100 px title at left 0 with 10 px side
                // paddings and 40 px of text gives content from 30 to 70.
                int textWidth = (int) tv.getPaint().measureText(tv.getText().toString());
                int contentLeft = data.mLeft + tv.getPaddingLeft()
                        + (v.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight() - textWidth) / 2;
                data.mContentLeft = contentLeft;
                data.mContentRight = contentLeft + textWidth;
                data.mContentTop = data.mTop + tv.getPaddingTop();
                data.mContentBottom = data.mBottom - tv.getPaddingBottom();
            } else {
                // Other title views use their whole bounds as content.
                data.mContentLeft = data.mLeft;
                data.mContentRight = data.mRight;
                data.mContentTop = data.mTop;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing happens before init, without an adapter, or with no titles.
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        if (count == 0) {
            return;
        }
        if (positionOffset == 0f) {
            // At rest on a page: that title is the selected one.
            mSelectedIndex = Math.min(position, count - 1);
            applySelection(mSelectedIndex);
        } else {
            // The title at position fades out and the next one fades in by the same fraction,
            // whichever way the pager is moving.
            IPagerTitleView leaving = getPagerTitleView(position);
            IPagerTitleView entering = getPagerTitleView(position + 1);
            if (leaving != null) {
                leaving.onLeave(position, count, positionOffset, true);
            }
            if (entering != null) {
                entering.onEnter(position + 1, count, positionOffset, true);
            }
        }
        if (mIndicator != null) {
            // The indicator gets the raw pager values, even when the fraction is zero.
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToCenter(position, positionOffset);
    }

    public void onPageSelected(int position) {
        // Stored before the guard, so a selection that arrives before init is applied once the
        // titles exist.
        mSelectedIndex = position;
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        // While the pager is still moving, the scroll callbacks carry the titles to their end
        // state; only a selection made at rest is applied at once.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            applySelection(position);
            scrollToCenter(position, 0f);
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        // Stored first, so later layouts and selections see whether the pager is still moving.
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * Tells every title whether it is selected, passing its index and the title count; with no
     * titles it does nothing.
     */
    private void applySelection(int selected) {
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = getPagerTitleView(i);
            if (i == selected) {
                titleView.onSelected(i, count);
            } else {
                titleView.onDeselected(i, count);
            }
        }
    }

    private void scrollToCenter(int position, float positionOffset) {
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        // Position is clamped into the list, and the last title uses itself as next, so its centre
        // does not move.
        int current = Math.min(Math.max(position, 0), mPositionDataList.size() - 1);
        int next = Math.min(current + 1, mPositionDataList.size() - 1);
        // E.g. centres 100 and 200 at fraction 0.25 give 125, and a 200 px wide view then scrolls
        // to 25. HorizontalScrollView keeps targets below zero or past the end within range.
        float center = mPositionDataList.get(current).horizontalCenter()
                + (mPositionDataList.get(next).horizontalCenter() - mPositionDataList.get(current).horizontalCenter()) * positionOffset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }
}
