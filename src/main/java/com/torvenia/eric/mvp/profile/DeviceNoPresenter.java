/*
 * Fetches a device number record for a user and kind, then passes the response body or the failure
 * message to its nested DeviceNoView. The request runs on an IO thread, and results are delivered
 * on the main thread.
 */
package com.torvenia.eric.mvp.profile;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.info.DeviceNoBody;
import com.torvenia.eric.model.team.response.VPResponse;
import com.torvenia.eric.mvp.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceNoPresenter extends BasePresenter {

    private DeviceNoView view;

    public DeviceNoPresenter(DeviceNoView view) {
        this.view = view;
    }

    /**
     * All three arguments go to the request as given; nothing is read from preferences here.
     */
    public void fetchDeviceNo(String userId, String userToken, String kind) {

        Subscription s = ApiManager.getYiiApi().getDeviceNo(userId, userToken, kind)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<VPResponse<DeviceNoBody>>() {

                    @Override
                    public void onSuccess(VPResponse<DeviceNoBody> response) {
                        // The body is forwarded as returned, with no null check here.
                        view.onDeviceNoLoaded(response.getBody());
                    }

                    @Override
                    public void onFailure(ApiResult error) {
                        view.onDeviceNoError(error.getMessage());
                    }
                });
        addSubscription(s);
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    public interface DeviceNoView {
        void onDeviceNoLoaded(DeviceNoBody body);

        void onDeviceNoError(String errorMessage);
    }
}
