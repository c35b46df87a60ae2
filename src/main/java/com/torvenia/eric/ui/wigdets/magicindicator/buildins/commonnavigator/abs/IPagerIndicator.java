/*
 * Lists the callbacks an indicator receives: three pager scroll events, plus the bounds of every
 * title, which it uses to place and size itself.
 */
package com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs;

import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * The mark drawn under the titles; the navigator feeds it the title positions and the pager
 * events.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionDataProvide(List<PositionData> dataList);
}
