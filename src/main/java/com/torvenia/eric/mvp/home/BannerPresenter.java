/*
 * Adds only loadBanner(), which calls the inherited loadBanners(); view and context pass unchanged
 * to DynamicBannerPresenter, where loading and delivery to the view happen.
 */
package com.torvenia.eric.mvp.home;

import android.content.Context;

import com.torvenia.eric.dynamic.BannerView;
import com.torvenia.eric.dynamic.DynamicBannerPresenter;

/**
 * Presenter for the home banner strip; it loads the same banners as the dynamic tab and hands
 * them to the BannerView.
 */
public class BannerPresenter extends DynamicBannerPresenter {

    public BannerPresenter(BannerView view, Context context) {
        super(view, context);
    }

    /**
     * 加载首页横幅banner
     */
    public void loadBanner() {
        loadBanners();
    }
}
