/*
 * Loads the banner list for dynamics and reports banner clicks, delivering results to a
 * BannerView. Each request runs on an IO thread and calls back on the Android main thread, and its
 * subscription is handed to the base presenter through addSubscription. destroy() runs the base
 * cleanup and then drops the view reference.
 */
package com.torvenia.eric.dynamic;

import android.content.Context;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.e.ApiResult;
import com.torvenia.eric.e.ApiSubscriber;
import com.torvenia.eric.model.dynamic.DynamicBannerEntity;
import com.torvenia.eric.mvp.BasePresenter;
import com.torvenia.eric.utils.Logger;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DynamicBannerPresenter extends BasePresenter {

    private BannerView view;
    private Context context;

    public DynamicBannerPresenter(BannerView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }

    /**
     * 加载动态横幅banner
     */
    public void loadBanners() {
        addSubscription(ApiManager.getYiiApi7()
                .getDynamicBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicBannerEntity>() {
                    @Override
                    public void onSuccess(DynamicBannerEntity result) {
                        // Banner data is shown only when both the response and its body are
                        // present; otherwise the view gets a banner error without any server
                        // message.
                        if (result != null && result.getBody() != null) {
                            view.showBannerData(result.getBody().getData());
                        } else {
                            view.showBannerError("");
                        }
                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {
                        // The failure message is logged and then passed to the view unchanged.
                        Logger.d("TAG", "errBundle    " + apiResult.getMessage(), new Object[0]);
                        view.showBannerError(apiResult.getMessage());
                    }
                }));
    }

    /**
     * 上报横幅点击
     */
    public void clickBanner(int bannerId) {
        // Click reporting sends only the banner id; both callbacks are empty, so the screen is not
        // told whether the report went through.
        addSubscription(ApiManager.getYiiApi7()
                .doClickBanner(bannerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<DynamicBannerEntity>() {
                    @Override
                    public void onSuccess(DynamicBannerEntity result) {

                    }

                    @Override
                    public void onFailure(ApiResult apiResult) {

                    }
                }));
    }
}
