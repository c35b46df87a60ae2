/*
 * Connects ThirdSteamActivity's five annotated view fields to the inflated layout, and releases
 * them again. bind looks up each id from source through the ButterKnife Finder and casts the view
 * to the field's type. unbind nulls the same fields, so the activity holds no view references
 * after teardown.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvenia.eric.R;

public class ThirdSteamActivity$$ViewBinder<T extends ThirdSteamActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so every
        // id here must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        // castView reports the same description when the view found is not of the field's declared
        // type.
        target.mToolBack = (ImageButton) finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
        target.mToolTitle = (TextView) finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mToolbarLayout'");
        target.mToolbarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'mToolbarLayout'");
        view = finder.findRequiredView(source, R.id.third_steam_webview, "field 'mWebView'");
        target.mWebView = (BridgeWebView) finder.castView(view, R.id.third_steam_webview, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
        target.mRootLayout = (LinearLayout) finder.castView(view, R.id.rootLayout, "field 'mRootLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields bind assigned; a field added to bind needs a matching line
        // here.
        target.mToolBack = null;
        target.mToolTitle = null;
        target.mToolbarLayout = null;
        target.mWebView = null;
        target.mRootLayout = null;
    }
}
