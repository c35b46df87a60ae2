/*
 * Loads the schedule info for a schedule id and passes it to a ScheduleDetailView. The request
 * runs on the IO scheduler, its callbacks run on the main thread, and it is registered through
 * addSubscription. destroy clears the view after the base teardown.
 */
package com.torvenia.eric.presenter.data.detail;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.data.schedule.ScheduleInfo;
import com.torvenia.eric.mvp.BasePresenter;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleInfoPresenter extends BasePresenter {

    private ScheduleDetailView view;

    public ScheduleInfoPresenter(ScheduleDetailView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }

    public void loadScheduleInfo(String scheduleId) {
        addSubscription(ApiManager.getYiiApi2().
                getScheduleInfoData(scheduleId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ScheduleInfo>() {
                    @Override
                    public void onSuccess(ScheduleInfo scheduleInfo) {
                        // Hands the response body to the view unchanged.
                        view.showScheduleInfo(scheduleInfo.getBody());
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // Forwards the error's own message text rather than a resource string.
                        view.showError(errBundle.getMessage());
                    }
                }));


    }


}
