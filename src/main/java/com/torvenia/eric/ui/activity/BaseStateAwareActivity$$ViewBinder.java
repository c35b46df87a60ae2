/*
 * Connects all thirteen view fields of BaseStateAwareActivity to views in its layout by id, and
 * clears them on unbind. Each field is found with findRequiredView, which fails if the id is
 * missing from the layout. castView then converts the view to the field's declared type. The
 * quoted description names the field in any error, so a missing or mistyped view points directly
 * at the field.
 */
package com.torvenia.eric.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class BaseStateAwareActivity$$ViewBinder<T extends BaseStateAwareActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup; each lookup is immediately cast and
        // stored into its field.
        View view;
        view = finder.findRequiredView(source, R.id.status_bar_img, "field 'statusBarImg'");
        target.statusBarImg = finder.castView(view, R.id.status_bar_img, "field 'statusBarImg'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeft'");
        target.toolbarLeft = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarLeft'");
        view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_right_progress, "field 'toolbarProgress'");
        target.toolbarProgress = finder.castView(view, R.id.toolbar_right_progress, "field 'toolbarProgress'");
        view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'toolbarNext'");
        target.toolbarNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'toolbarNext'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
        // dataFrame was already set in setContentView; binding assigns it again from the same id.
        view = finder.findRequiredView(source, R.id.dataFrame, "field 'dataFrame'");
        target.dataFrame = finder.castView(view, R.id.dataFrame, "field 'dataFrame'");
        view = finder.findRequiredView(source, R.id.init_loading, "field 'initLoading'");
        target.initLoading = finder.castView(view, R.id.init_loading, "field 'initLoading'");
        view = finder.findRequiredView(source, R.id.loadingFrame, "field 'loadingFrame'");
        target.loadingFrame = finder.castView(view, R.id.loadingFrame, "field 'loadingFrame'");
        view = finder.findRequiredView(source, R.id.reload_btn, "field 'reloadBtn'");
        target.reloadBtn = finder.castView(view, R.id.reload_btn, "field 'reloadBtn'");
        view = finder.findRequiredView(source, R.id.err_msg, "field 'errMsg'");
        target.errMsg = finder.castView(view, R.id.err_msg, "field 'errMsg'");
        view = finder.findRequiredView(source, R.id.errFrame, "field 'errFrame'");
        target.errFrame = finder.castView(view, R.id.errFrame, "field 'errFrame'");
    }

    /**
     * Nulls every field that bind assigned; bind must run again before any of them is used.
     */
    @Override public void unbind(T target) {
        target.statusBarImg = null;
        target.toolbarLayout = null;
        target.toolbarLeft = null;
        target.toolbarTitle = null;
        target.toolbarProgress = null;
        target.toolbarNext = null;
        target.appBarLayout = null;
        target.dataFrame = null;
        target.initLoading = null;
        target.loadingFrame = null;
        target.reloadBtn = null;
        target.errMsg = null;
        target.errFrame = null;
    }
}
