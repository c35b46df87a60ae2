/*
 * Replaces the empty onLeave and onEnter of SimplePagerTitleView with colour blending between
 * mSelectedColor and mNormalColor. onSelected and onDeselected still snap to the final colour and
 * bold state.
 */
package com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * Title whose colour blends between normal and selected as the pager moves; half way between
 * two pages both titles show the colour half way between the two.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leavePercent of 0 keeps the selected colour, and 1 reaches the normal colour.
        setTextColor((Integer) mEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Runs in the opposite direction: 0 is the normal colour and 1 the selected colour.
        setTextColor((Integer) mEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
