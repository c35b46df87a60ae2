/*
 * Loads a schedule's overview by schedule id for an OverviewView. The request runs on the IO
 * scheduler, delivers on the main thread and is registered through addSubscription. destroy clears
 * the view after the base teardown.
 */
package com.torvenia.eric.presenter.data.detail;

import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.data.schedule.Overview;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScheduleOverviewPresenter extends BasePresenter {

    private OverviewView view;

    public ScheduleOverviewPresenter(OverviewView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.view = null;
    }

    public void loadScheduleOverview(String scheduleId) {
        addSubscription(ApiManager.getYiiApi2()
                .getScheduleOverviewData(scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Overview>() {
                    @Override
                    public void onSuccess(Overview overview) {
                        // Passes the response body to the view unchanged.
                        view.showOverview(overview.getBody());
                    }

                    @Override
                    public void onFailure(ApiResult errBundle) {
                        // On failure the server message is logged at debug level and then shown
                        // through showError.
                        Logger.d("TAG", "errBundle.getErrMsg : " + errBundle.getMessage());

                        view.showError(errBundle.getMessage());
                    }
        }));


    }

}
