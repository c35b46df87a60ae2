/*
 * A TextView set up as a centred, single-line title with side padding. It reacts only to the final
 * selected and deselected callbacks. onLeave and onEnter are left empty, and the colours and bold
 * flag are protected fields, so subclasses such as ColorTransitionPagerTitleView can fill in
 * blending during swipes.
 */
package com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.torvenia.eric.ui.wigdets.magicindicator.buildins.UIUtil;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Title text that switches between the normal and the selected colour; with text bold on, the
 * selected title is also drawn bold.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    protected int mSelectedColor;
    protected int mNormalColor;
    protected boolean mTextBold;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // Adds horizontal padding on the left and right only; top and bottom padding are 0.
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        if (mTextBold) {
            // The typeface changes only while text bold is on; otherwise the title keeps whatever
            // typeface it already has.
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mTextBold) {
            setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    /**
     * Only stored. The title shows it at the next onSelected call.
     */
    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Applied at once, so a newly made title shows the normal colour before any callback
        // arrives.
        setTextColor(normalColor);
    }

    public void setTextBold(boolean textBold) {
        mTextBold = textBold;
    }
}
