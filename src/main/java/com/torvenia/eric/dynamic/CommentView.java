/*
 * Display contract for a comment screen. It covers status messages and toasts, and error variants
 * that each carry a code. It also takes a detail object, lists delivered as a first page, a
 * refresh or an appended page with a has-more flag, a comment page with its current and total page
 * numbers, and loading and refresh indicators.
 */
package com.torvenia.eric.dynamic;

import com.torvenia.eric.vperspectives.bean.CommentBean;

public interface CommentView {
    void showEmpty(String message);

    void showSuccess(String message);

    void showError(int id, String message);

    void showWarning(String message);

    void showToast(String message);

    void showMessage(String message);

    void showReplyError(int id, String message);

    void showActionError(int id, String message);

    void showList(Object list, boolean hasMore);

    void showDetail(Object detailBean);

    void showRefreshList(Object list, boolean hasMore);

    void showMoreList(Object list, boolean hasMore);

    void showComments(CommentBean commentBean, int currentPage, int totalPage);

    void showMore(Object moreComment);

    void showProgress();

    void hideLoading();

    void finishRefresh();

    void onFinish();
}
