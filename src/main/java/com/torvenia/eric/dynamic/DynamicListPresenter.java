/*
 * Pages through dynamics of one type and sends follow and comment-like actions, reporting list
 * pages to a ThreeTabView. refresh() and reload() restart at page 1, and loadMore() advances the
 * shared page counter, with the mode choosing which tab callbacks receive the result. The page
 * size comes from the constructor and also decides whether more pages are expected. Requests run
 * on an IO thread and call back on the Android main thread, and destroy() clears the view after
 * the base cleanup.
 */
package com.torvenia.eric.dynamic;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.dynamic.DynamicEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicListPresenter extends BasePresenter {

    /**
     * Modes map to view callbacks: refresh to the first tab, reload to the second and load-more to
     * the third.
     */
    private final int MODE_REFRESH = 0;
    private final int MODE_RELOAD = 1;
    private final int MODE_LOAD_MORE = 2;

    /**
     * Passed as the first argument of getDynamicList to select the list; nothing here changes it
     * after construction.
     */
    private String dynamicType;
    /**
     * The last page requested: 1 after refresh or reload, incremented by loadMore, and decremented
     * when that same page fails to load.
     */
    private int page;
    public static int DEFAULT_PAGE_SIZE = 15;
    /**
     * The constructor always replaces this initial value with its pageSize argument.
     */
    private int pageSize = DEFAULT_PAGE_SIZE;
    private ThreeTabView view;
    private Context context;

    public DynamicListPresenter(ThreeTabView view, Context context, String dynamicType, int pageSize) {
        this.view = view;
        this.context = context;
        this.dynamicType = dynamicType;
        this.pageSize = pageSize;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * 关注或取消关注用户
     */
    public void followUser(String userId, String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("follow_user_id", userId);
        params.put("action", action);

        addSubscription(ApiManager.getYiiApi7()
                .doDynamicFollow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                        // Only a null response or a failure reaches the view, and both show the
                        // empty state.
                        if (null == result) view.showEmpty();
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        Logger.d("TAG", "errBundle    " + apiResult.getMessage(), new Object[0]);
                        view.showEmpty();
                    }
                }));
    }

    /**
     * 评论点赞
     */
    public void approveComment(int joinId, int type, String action) {
        // Unlike the comment screen's version, the join id is sent here as an int, and neither
        // callback updates the view.
        Map<String, Object> params = new HashMap<>();
        params.put("joinid", joinId);
        params.put("type", type);
        params.put("action", action);

        addSubscription(ApiManager.getYiiApi7()
                .doCommentApprove(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPModel>() {
                    @Override
                    public void onSuccess(VPModel result) {
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                    }
                }));
    }


    /**
     * 加载动态列表
     */
    private void loadDynamicList(int page, int mode) {

        Map<String, Object> params = new HashMap<>();
        // The same pageSize is sent to the server and used below to judge whether more pages
        // exist.
        params.put("page_size", pageSize);
        params.put("curr_page", page);

        addSubscription(ApiManager.getYiiApi7()
                .getDynamicList(dynamicType, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicEntity>() {
                    @Override
                    public void onSuccess(DynamicEntity result) {
                        if (result != null && result.getBody() != null) {
                            // With pageSize 15, a page of 15 items means more may follow and 14
                            // means the end; a pageSize of 0 marks every returned list as having
                            // more.
                            boolean isHasMore = result.getBody().getList().size() >= pageSize;
                            if (mode == MODE_REFRESH) {
                                view.showFirstTabPage(result, isHasMore);
                            } else if (mode == MODE_RELOAD) {
                                view.showSecondTabPage(result, isHasMore);
                            } else if (mode == MODE_LOAD_MORE) {
                                view.showThirdTabPage(result, isHasMore);
                            }
                        } else {
                            // A missing response or body shows the empty state in every mode.
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        Logger.d("TAG", "errBundle    " + apiResult.getMessage(), new Object[0]);
                        if (mode == MODE_REFRESH) {
                            view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (mode == MODE_RELOAD) {
                            view.showSecondTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (mode == MODE_LOAD_MORE) {
                            // The counter is rolled back only if it still equals the failed page,
                            // so a refresh made while the request was in flight keeps page at 1.
                            if (DynamicListPresenter.this.page == page) DynamicListPresenter.this.page--;
                            view.showThirdTabError(context.getResources().getString(R.string.refresh_failed));
                        }
                    }
                }));
    }

    /**
     * 刷新第一页
     */
    public void refresh() {
        page = 1;
        loadDynamicList(page, MODE_REFRESH);
    }

    /**
     * 重新加载第一页
     */
    public void reload() {
        page = 1;
        loadDynamicList(page, MODE_RELOAD);
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        // The page moves forward before the request, and a failed load rolls it back, so the next
        // loadMore asks for the same page again.
        page++;
        loadDynamicList(page, MODE_LOAD_MORE);
    }
}
