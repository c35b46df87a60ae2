/*
 * Copies the reset-password screen's toolbar buttons, title, app bar and coordinator layout from
 * the inflated layout into the activity's annotated fields. Each view is looked up by id through
 * the ButterKnife Finder and cast to its field's type, raising an error naming the quoted field if
 * it is absent. unbind clears the same five fields.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
        target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'mToolNext'");
        target.mToolNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'mToolNext'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mToolbarLayout'");
        target.mToolbarLayout = finder.castView(view, R.id.app_bar_layout, "field 'mToolbarLayout'");
        view = finder.findRequiredView(source, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
        target.mCoordinatorLayout = finder.castView(view, R.id.coordinatorLayout, "field 'mCoordinatorLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all five fields lets the activity stop referencing its views after unbinding.
        target.mToolBack = null;
        target.mToolTitle = null;
        target.mToolNext = null;
        target.mToolbarLayout = null;
        target.mCoordinatorLayout = null;
    }
}
