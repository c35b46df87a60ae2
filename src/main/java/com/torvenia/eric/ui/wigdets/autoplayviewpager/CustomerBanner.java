/*
 * Combines an AutoPlayViewPager and an AutoPagerIndicator inflated from one layout, and styles the
 * dots from XML attributes. The banner listens to the pager's page changes and passes each
 * selected position to the indicator, which reduces it to a real index. bindAdapter gives the same
 * LoopPagerAdapter to the pager and the indicator, then starts the pager.
 */
package com.torvenia.eric.ui.wigdets.autoplayviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.autoscrollviewpager.AutoScrollPageTransformer;

public class CustomerBanner extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private AutoPlayViewPager viewPager;
    private AutoPagerIndicator indicator;
    private int dotSize = 36;
    private float dotRadius = 6;
    private int selectedColor = Color.WHITE;
    private int normalColor = 0x9fB4B2B2;
    private int bottomMargin;

    public CustomerBanner(Context context) {
        this(context, null);
    }

    public CustomerBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // attribute indices: 0 dot radius, 1 dot size, 2 normal color, 3 selected color, 4 bottom margin
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AutoPagerIndicator, 0, 0);
        if (array != null) {
            if (array.hasValue(0)) {
                dotRadius = array.getDimension(0, dotRadius);
            }
            if (array.hasValue(1)) {
                dotSize = (int) array.getDimension(1, dotSize);
            }

            selectedColor = array.getColor(3, selectedColor);
            normalColor = array.getColor(2, normalColor);
            // Bottom offset for the indicator; it is 0 when the attribute is unset, which keeps
            // the indicator's position from the inflated layout.
            bottomMargin = (int) array.getDimension(4, 0);
            array.recycle();
        }
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.autoplay_banner_layout, this);
        viewPager = (AutoPlayViewPager) findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageTransformer(true, new AutoScrollPageTransformer());
        // 左右留白
        int viewPagerMargin = ((ViewGroup.MarginLayoutParams) viewPager.getLayoutParams()).leftMargin;
        // A page margin of minus half the pager's left margin pulls neighbouring pages closer: a
        // left margin of 40 px gives -20.
        viewPager.setPageMargin(-viewPagerMargin / 2);
        indicator = (AutoPagerIndicator) findViewById(R.id.indicator);
        // The dot style has to reach the indicator here, before any adapter builds the dots that
        // depend on it.
        indicator.applyDotStyle(dotRadius, dotSize, selectedColor, normalColor);
        // 指示器位置
        if (bottomMargin != 0) {
            // Replaces the inflated params so the indicator spans the full width and sits
            // bottomMargin above the pager's bottom edge.
            LayoutParams pagelayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            pagelayoutParams.addRule(ALIGN_BOTTOM, viewPager.getId());
            pagelayoutParams.bottomMargin = bottomMargin;
            indicator.setLayoutParams(pagelayoutParams);
        }
    }

    public void setmDotClickHandler(AutoPagerIndicator.OnDotClickListener dotClickHandler) {
        if (indicator != null) {
            indicator.setmDotClickHandler(dotClickHandler);
        }
    }

    /**
     * Adds the listener next to the banner's own instead of replacing it, so indicator updates
     * keep working.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }
    }

    public void setAdapter(LoopPagerAdapter adapter) {
        bindAdapter(adapter, true);
    }

    public void bindAdapter(LoopPagerAdapter adapter, boolean withAutoPlay) {
        // A null adapter is ignored and leaves the banner's visibility unchanged.
        if (adapter == null) {
            return;
        }
        if (viewPager != null && indicator != null) {
            setVisibility(VISIBLE);
            this.viewPager.setAdapter(adapter);
            int realCnt = adapter.getRealCount();
            indicator.setAdapter(adapter);
            // With at most one real page, or when auto play is not wanted, start() is called
            // without arguments; otherwise the real count is passed to start.
            if (realCnt <= 1 || !withAutoPlay) {
                startAutoPlay();
            } else {
                viewPager.start(realCnt);
            }
        }
    }

    public void startAutoPlay() {
        if (viewPager != null) {
            viewPager.start();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Passes the raw pager position; the indicator maps it, and it ignores the call until an
        // adapter has been set.
        indicator.setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setNestParent(ViewGroup nestParent) {
        viewPager.setNestParent(nestParent);
    }

    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
