/*
 * Pages through a user's liked dynamics and lets the screen follow or unfollow users, reporting to
 * a ThreeTabView. refresh() and reload() both restart at page 1, and loadMore() advances the
 * shared page counter. Each load uses its mode to pick which tab callbacks receive the result.
 * Requests run on an IO thread and call back on the Android main thread, and destroy() clears the
 * view after the base cleanup.
 */
package com.torvenia.eric.dynamic;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.VPModel;
import com.torvenia.eric.model.dynamic.DynamicLikeEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicLikePresenter extends BasePresenter {

    /**
     * The mode only chooses the view callbacks: refresh goes to the first tab, reload to the
     * second and load-more to the third.
     */
    private final int MODE_REFRESH = 0;
    private final int MODE_RELOAD = 1;
    private final int MODE_LOAD_MORE = 2;

    /**
     * The user whose liked list is loaded; it is sent to the API as a decimal string.
     */
    private int userId;
    /**
     * The last page requested. refresh and reload set it to 1, loadMore raises it, and it is
     * lowered again when that page fails.
     */
    private int page;
    private ThreeTabView view;
    private Context context;

    public DynamicLikePresenter(ThreeTabView view, Context context, int userId) {
        this.view = view;
        this.context = context;
        this.userId = userId;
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
                        // A non-null follow response makes no view call; only a null response or a
                        // failure shows the empty state.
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
     * 加载点赞列表
     */
    private void loadLikedList(int page, int mode) {

        Map<String, Object> params = new HashMap<>();
        // Pages are fixed at 20 items, and the same 20 decides the has-more flag below.
        params.put("page_size", 20);
        params.put("curr_page", page);

        addSubscription(ApiManager.getYiiApi7()
                .getDynamicLikedList(userId + "", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicLikeEntity>() {
                    @Override
                    public void onSuccess(DynamicLikeEntity result) {
                        if (result != null && result.getBody() != null) {
                            // A full page is taken as a sign of more data: 20 items gives true, 19
                            // gives false.
                            boolean isHasMore = result.getBody().getList().size() >= 20;
                            if (mode == MODE_REFRESH) {
                                view.showFirstTabPage(result, isHasMore);
                            } else if (mode == MODE_RELOAD) {
                                view.showSecondTabPage(result, isHasMore);
                            } else if (mode == MODE_LOAD_MORE) {
                                view.showThirdTabPage(result, isHasMore);
                            }
                        } else {
                            // A missing response or body shows the empty state whatever the mode.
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
                            // Only the page that failed is rolled back. If loadMore moved page to
                            // 3 and page 3 fails while page is still 3, it returns to 2; if
                            // refresh has meanwhile set page to 1, the counter is left alone.
                            if (DynamicLikePresenter.this.page == page) DynamicLikePresenter.this.page--;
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
        loadLikedList(page, MODE_REFRESH);
    }

    /**
     * 重新加载第一页
     */
    public void reload() {
        page = 1;
        loadLikedList(page, MODE_RELOAD);
    }

    /**
     * 加载下一页
     */
    public void loadMore() {
        // The page number moves forward before the request and is rolled back on failure, so a
        // failed load-more requests that page again next time.
        page++;
        loadLikedList(page, MODE_LOAD_MORE);
    }
}
