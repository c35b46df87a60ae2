package com.torvenia.eric.ui.fragment.base;

/**
 * Lazily loaded list screen for the league and team tabs: the same list states as
 * BaseRecyclerFragment, with the first request made from onFirstVisible.
 */
public abstract class BaseRefreshRecyclerFragment extends LazyRecyclerFragment {
}
