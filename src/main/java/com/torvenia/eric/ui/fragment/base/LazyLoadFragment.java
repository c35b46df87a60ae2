/*
 * Turns the pager's visibility hint into three callbacks: the first true hint calls
 * onFirstVisible, later true hints call onVisibleAgain, and each false hint calls onInvisible.
 */
package com.torvenia.eric.ui.fragment.base;

/**
 *
 * 严格的懒加载Fragment
 * 以3种状态变化回调,分别为 第一次可见、再一次接着可见，以及不可见.
 *
 */
public abstract class LazyLoadFragment extends BaseFragment {
    private boolean isFirstShow = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstShow) {
                isFirstShow = false;
                onFirstVisible();
            } else {
                onVisibleAgain();
            }
        } else {
            // This also runs for a false hint that arrives before the fragment was ever visible.
            onInvisible();
        }
    }

    /**
     * 第一次可见
     */
    protected void onFirstVisible() {
    }

    /**
     * 再一次接着可见(非第一次可见)
     */
    protected void onVisibleAgain() {
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }
}
