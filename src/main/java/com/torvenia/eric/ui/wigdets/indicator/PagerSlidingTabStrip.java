/*
 * Holds the pager, registers one listener on it, and builds one TextView tab per adapter page. The
 * listener stores the page and fraction that onDraw reads to place the indicator line. It also
 * scrolls the strip, recolours the tabs when a page is selected, and snaps the scroll to the
 * current tab once the pager is idle. setViewPager must come first, since notifyDataSetChanged
 * reads the pager's adapter.
 */
package com.torvenia.eric.ui.wigdets.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Scrolling row of tabs named by the pager adapter's page titles, with a line under the current
 * tab that slides along as the pager moves. A tap on a tab opens its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Used both for the indicator line and for the selected tab's text.
     */
    private static final int COLOR_INDICATOR = 0xFFFF513A;
    private static final int COLOR_TEXT = 0xFF3C3C3C;
    /**
     * Colour of the thin line drawn under the whole row of tabs.
     */
    private static final int COLOR_UNDERLINE = 0x1A000000;

    private final LinearLayout mTabsContainer;
    private ViewPager mPager;
    private int mTabCount;
    /**
     * Page and fraction from the last scroll callback; onDraw blends the current and next tab by
     * the fraction.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mUnderlineHeight;
    private final int mTabPadding;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentPositionOffset = positionOffset;
            // The scroll follows the fraction of the current tab's width; e.g. halfway past a 120
            // px tab adds 60 px.
            View tab = mTabsContainer.getChildAt(position);
            if (tab != null) {
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the pager stops, the fraction left from the last scroll callback is dropped
            // from the scroll position.
            if (state == ViewPager.SCROLL_STATE_IDLE && mPager != null) {
                scrollToChild(mPager.getCurrentItem(), 0);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        // Makes onDraw run for this scroll view, so both lines get painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);
        float density = getResources().getDisplayMetrics().density;
        // Truncated, not rounded; e.g. at density 1.5 the indicator is 3 px and the underline 1
        // px.
        mIndicatorHeight = (int) (2 * density);
        mUnderlineHeight = (int) (1 * density);
        mTabPadding = (int) (16 * density);
        mRectPaint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager pager) {
        // Fails at once, since building the tabs reads the adapter.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Takes the listener off the previous pager, so only one pager drives the strip.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        mPager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, and the stored position resets to the pager's page with
        // no fraction.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        mTabCount = adapter.getCount();
        for (int i = 0; i < mTabCount; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        mCurrentPosition = mPager.getCurrentItem();
        mCurrentPositionOffset = 0f;
        updateTabStyles(mCurrentPosition);
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setPadding(mTabPadding, 0, mTabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab keeps its own position; the tap only moves the pager, and the pager's
                // listener then updates the styles and the line.
                mPager.setCurrentItem(position);
            }
        });
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < mTabCount; i++) {
            View v = mTabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // Only the selected tab gets the indicator colour and the selected state.
                tab.setTextColor(i == selected ? COLOR_INDICATOR : COLOR_TEXT);
                tab.setSelected(i == selected);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        // Out-of-range positions and an empty strip are ignored.
        if (mTabCount == 0 || position < 0 || position >= mTabCount) {
            return;
        }
        int newScrollX = mTabsContainer.getChildAt(position).getLeft() + offset;
        // Away from the very start, the target tab is kept a third of the width from the left
        // edge. E.g. tab 2 at left 300 in a 600 px strip scrolls to 100, while tab 0 with no
        // offset scrolls to 0.
        if (position > 0 || offset > 0) {
            newScrollX -= getWidth() / 3;
        }
        scrollTo(newScrollX, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn in the layout editor or before any tab exists.
        if (isInEditMode() || mTabCount == 0) {
            return;
        }
        final int height = getHeight();
        mRectPaint.setColor(COLOR_UNDERLINE);
        // The underline spans the whole tab row, which can be wider than the visible strip.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);

        View currentTab = mTabsContainer.getChildAt(mCurrentPosition);
        if (currentTab == null) {
            return;
        }
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // E.g. halfway from a tab at 0–100 to one at 100–220, the line runs from 50 to 160. The
        // last tab has no next tab, so its line is drawn unblended.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabCount - 1) {
            View nextTab = mTabsContainer.getChildAt(mCurrentPosition + 1);
            lineLeft = mCurrentPositionOffset * nextTab.getLeft() + (1f - mCurrentPositionOffset) * lineLeft;
            lineRight = mCurrentPositionOffset * nextTab.getRight() + (1f - mCurrentPositionOffset) * lineRight;
        }
        mRectPaint.setColor(COLOR_INDICATOR);
        canvas.drawRect(lineLeft, height - mIndicatorHeight, lineRight, height, mRectPaint);
    }
}
