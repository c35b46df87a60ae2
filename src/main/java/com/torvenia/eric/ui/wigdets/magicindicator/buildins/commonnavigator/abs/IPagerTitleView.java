/*
 * Lists the callbacks a title receives: the final selected or deselected state, and during a swipe
 * how far it is being left or entered, with its index and the title count.
 */
package com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of the navigator. leavePercent and enterPercent run from 0 to 1 while the pager
 * moves away from or towards this title.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
