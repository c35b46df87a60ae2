/*
 * Loads a classics list, fixed by the id given at construction, ten entries per page, and routes
 * each result to one of three tab slots of a ThreeTabView. The public methods set the shared
 * currentPage and pick a type. loadDynamicClassics runs the request on the IO scheduler, delivers
 * it on the main thread and registers it through addSubscription. The type then decides which show
 * or error method the view receives.
 */
package com.torvenia.eric.dynamic;

import android.content.Context;

import com.torvenia.eric.R;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.dynamic.DynamicClassicsEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.d.view.ThreeTabView;
import com.torvenia.eric.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicClassicsPresenter extends BasePresenter {

    private Context context;
    private ThreeTabView view;

    private final int typeRefresh = 0;
    private final int typeLoadMore = 1;
    private final int typeLoadEarlier = 2;

    /**
     * Page of the latest request: refreshDynamicClassics and resetDynamicClassics set it to 1, and
     * loadMoreDynamicClassics raises it.
     */
    private int currentPage;
    private String classicsId;


    public DynamicClassicsPresenter(ThreeTabView view, Context context, String classicsId) {
        this.view = view;
        this.context = context;
        this.classicsId=classicsId;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Drops the view reference after the base teardown, so the presenter no longer holds the
        // view.
        this.view = null;
    }


    private void loadDynamicClassics(final int page, final int type) {


        // Sends page_size 10 and curr_page. The 10 must match the threshold used for hasNext
        // below.
        Map<String,Object> params=new HashMap<>();
        params.put("page_size",10);
        params.put("curr_page",page);

        addSubscription(ApiManager.getYiiApi7()
                .getDynamicClassicsList(classicsId,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicClassicsEntity>() {
                    @Override
                    public void onSuccess(DynamicClassicsEntity classicsList) {
                        if (classicsList != null&&classicsList.getBody()!=null) {
                            // A full page means more may follow: 10 entries give hasNext true, 7
                            // give false. A null response or null body shows the empty state
                            // instead.
                            boolean hasNext = classicsList.getBody().getList().size() >= 10;
                            if (type == typeRefresh) {
                                view.showFirstTabPage(classicsList, hasNext);
                            } else if (type == typeLoadMore) {
                                view.showSecondTabPage(classicsList, hasNext);
                            } else if (type == typeLoadEarlier) {
                                view.showThirdTabPage(classicsList, hasNext);
                            }

                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        Logger.d("TAG", "errBundle    " + errBundle.getMessage());
                        if (type == typeRefresh) {
                            view.showFirstTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (type == typeLoadMore) {
                            view.showSecondTabError(context.getResources().getString(R.string.refresh_failed));
                        } else if (type == typeLoadEarlier) {
                            // The increment is undone only when no newer page was asked for
                            // meanwhile. If currentPage moved from 3 to 4 before page 3 failed, it
                            // stays 4.
                            if (currentPage == page) {
                                currentPage--;
                            }
                            view.showThirdTabError(context.getResources().getString(R.string.refresh_failed));
                        }

                    }
                }));
    }

    public void refreshDynamicClassics() {
        currentPage = 1;
        loadDynamicClassics(currentPage, typeRefresh);
    }

    /**
     * Makes the same page-1 request as refreshDynamicClassics, but results and errors go to the
     * second-tab methods.
     */
    public void resetDynamicClassics() {
        currentPage = 1;
        loadDynamicClassics(currentPage, typeLoadMore);
    }

    public void loadMoreDynamicClassics() {
        // The page counter is raised before the request and is rolled back if the request
        // fails.
        currentPage++;
        loadDynamicClassics(currentPage, typeLoadEarlier);
    }

}
