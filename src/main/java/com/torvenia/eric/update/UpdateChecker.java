/*
 * Asks the update API for version information and passes a successful answer to an UpdateCallback
 * on the main thread, together with the caller's isSilent flag unchanged. Only a non-null response
 * whose status is the string "200" reaches the callback; other statuses and request failures
 * produce no callback.
 */
package com.torvenia.eric.update;

import android.content.Context;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.model.info.UpdateVersion;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;

import java.util.Map;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 更新检查器
 */
public class UpdateChecker extends BasePresenter {
    private UpdateCallback callback;
    private Context context;

    public UpdateChecker(UpdateCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clears the callback after the base teardown, so this checker no longer holds it.
        callback = null;
    }

    public void checkVersion(Map<String, String> params, final boolean isSilent) {
        // The request runs on the IO scheduler and the result arrives on the Android main thread.
        addSubscription(ApiManager.getUpdateApi().updateVersion(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<UpdateVersion>() {
                    @Override
                    public void onSuccess(UpdateVersion updateVersion) {
                        if (updateVersion != null && "200".equals(updateVersion.getStatus())) {
                            callback.onVersionChecked(updateVersion, isSilent);
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiError) {

                    }
                })
        );
    }
}
