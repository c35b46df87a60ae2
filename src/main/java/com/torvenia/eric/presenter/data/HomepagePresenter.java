/*
 * Loads the data homepage index and routes it to one of two tab pages of a ThreeTabView. The tab
 * is chosen by a mode that is captured when the request starts. refresh and loadMore send the same
 * request with no parameters and differ only in which tab receives the result, and both pass false
 * as the flag. A missing response or body shows the empty state. Any failure reports a localized
 * refresh-failed string on the first tab, whichever mode made the request.
 */
package com.torvenia.eric.presenter.data;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.data.HomepageEntity;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomepagePresenter extends BasePresenter {
    /**
     * These mode values only choose the destination tab. They are compared inside the callback,
     * which is why loadHomepage takes mode as final, so the anonymous subscriber can capture it.
     */
    private final int MODE_REFRESH = 0;
    private final int MODE_LOAD_MORE = 1;

    private ThreeTabView view;
    private Context context;

    public HomepagePresenter(ThreeTabView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    private void loadHomepage(final int mode) {
        addSubscription(ApiManager.getYiiApi2().getDataIndex()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<HomepageEntity>() {
                            @Override
                            public void onSuccess(HomepageEntity response) {
                                // The response is checked for null before the body, and the ||
                                // short-circuits, so getBody() is never called on a null response.
                                if (response == null || response.getBody() == null) {
                                    view.showEmpty();
                                    return;
                                }
                                if (mode == MODE_REFRESH) {
                                    view.showFirstTabPage(response, false);
                                } else {
                                    view.showSecondTabPage(response, false);
                                }
                            }

                            @Override
                            public void onFailure(ApiResult errBundle) {
                                // The error always goes to the first tab, even when the request
                                // came from loadMore.
                                view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                            }
                        })
        );
    }

    public void refresh() {
        loadHomepage(MODE_REFRESH);
    }

    public void loadMore() {
        loadHomepage(MODE_LOAD_MORE);
    }
}
