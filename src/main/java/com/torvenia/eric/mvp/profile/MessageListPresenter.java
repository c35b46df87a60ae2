/*
 * Loads pages of system messages and hands them to a MessageListView. The three public loaders all
 * call fetchMessages and differ only by a type constant, which picks the view callback for success
 * and error. Each page is requested with a fixed size of 10, run on an IO thread and delivered on
 * the main thread.
 */
package com.torvenia.eric.mvp.profile;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.info.MsgCenterBody;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListPresenter extends BasePresenter {
    private MessageListView view;

    /**
     * These constants only select which view callback a finished request reaches.
     */
    private final int TYPE_REFRESH = 0;
    private final int TYPE_NEXT = 1;
    private final int TYPE_PREVIOUS = 2;

    public MessageListPresenter(MessageListView view) {
        this.view = view;
    }

    /**
     * Offset here is a 1-based page number, not an item offset; fetchMessages converts it.
     */
    public void refreshMessages(final int offset, final Context context) {
        fetchMessages(TYPE_REFRESH, offset, context);
    }

    public void loadNextPage(final int offset, final Context context) {
        fetchMessages(TYPE_NEXT, offset, context);
    }

    public void loadPreviousPage(final int offset, final Context context) {
        fetchMessages(TYPE_PREVIOUS, offset, context);
    }

    /**
     * Builds a fresh query map on each call, so overlapping loads do not share parameters.
     */
    private void fetchMessages(final int type, final int offset, final Context context) {
        final Map<String, Object> queries = new HashMap<>();
        final int limit = 10;
        // Both query values are sent as strings.
        queries.put("limit", String.valueOf(limit));
        // page numbers start at 1
        queries.put("offset", String.valueOf((offset - 1) * 10));
        Subscription s =
                ApiManager.getYiiApi5()
                        .getSysMessageList(queries)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<MsgCenterBody>() {
                            @Override
                            public void onSuccess(MsgCenterBody data) {
                                if (data != null && data.getBody() != null) {
                                    // A full page signals that more may follow: 10 items gives
                                    // true and 7 gives false. An exactly full last page still
                                    // reports true, so the next request can come back empty.
                                    boolean hasMore = data.getBody().getLists().size() >= limit;
                                    Logger.d("TAG", "111111111111111111 : " + hasMore);
                                    if (type == TYPE_REFRESH) {
                                        view.onRefreshed(data.getBody().getLists(), hasMore);
                                    } else if (type == TYPE_NEXT) {
                                        view.onNextLoaded(data.getBody().getLists(), hasMore);
                                    } else if (type == TYPE_PREVIOUS) {
                                        view.onPreviousLoaded(data.getBody().getLists(), hasMore);
                                    }
                                } else {
                                    // A missing body is reported as an error. A refresh goes to
                                    // onNextError rather than onRefreshError, and only
                                    // previous-page loads use onPreviousError.
                                    if (type == TYPE_PREVIOUS) {
                                        view.onPreviousError(context.getResources().getString(R.string.refresh_failed));
                                    } else {
                                        view.onNextError(context.getResources().getString(R.string.refresh_failed));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(ApiResult apiResult) {
                                // Request failures, unlike a missing body, reach the error
                                // callback that matches each type.
                                if (type == TYPE_REFRESH) {
                                    view.onRefreshError(context.getResources().getString(R.string.refresh_failed));
                                } else if (type == TYPE_NEXT) {
                                    view.onNextError(context.getResources().getString(R.string.refresh_failed));
                                } else if (type == TYPE_PREVIOUS) {
                                    view.onPreviousError(context.getResources().getString(R.string.refresh_failed));
                                }
                            }
                        });

        addSubscription(s);
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

}
