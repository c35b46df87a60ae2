/*
 * Only forwards its four arguments to DynamicListPresenter; loading, paging and every view
 * callback come from that class, so any change in behavior is made there.
 */
package com.torvenia.eric.mvp.home;

import android.content.Context;

import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.dynamic.DynamicListPresenter;

/**
 * Presenter for the home hot list: the dynamic list of one type with the three-tab callbacks
 * (refresh to the first tab, reload to the second, load more to the third), plus follow and like.
 */
public class ThreeTabPresenter extends DynamicListPresenter {

    public ThreeTabPresenter(ThreeTabView view, Context context, String dynamicType, int pageSize) {
        super(view, context, dynamicType, pageSize);
    }
}
