package com.torvenia.eric.ui.fragment.base;

/**
 *
 * 严格的懒加载fragment
 */
public abstract class LazyRecyclerFragment extends BaseRecyclerFragment {

    /**
     * One-shot flag: onFirstVisible runs once, later visible hints go to onVisibleAgain.
     */
    private boolean isFirstShow = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A false hint always reaches onInvisible, including before any first show.
        if (isVisibleToUser) {
            if (isFirstShow) {
                isFirstShow = false;
                onFirstVisible();
            } else {
                onVisibleAgain();
            }
        } else {
            onInvisible();
        }
    }

    /**
     * Runs onFirstVisible now if this fragment is already visible and has not been shown yet; for
     * screens whose first request needs something set up after the visible hint may have come.
     */
    protected void tryLazyLoad() {
        if (getUserVisibleHint() && isFirstShow) {
            isFirstShow = false;
            onFirstVisible();
        }
    }

    /**
     * 第一次可见
     */
    protected void onFirstVisible() {
    }

    /**
     * 接着可见(非第一次可见)
     */
    protected void onVisibleAgain() {
    }

    /**
     * 不可见
     */
    protected void onInvisible() {
    }
}
