/*
 * Connects AquaActivity's three view fields to views in its inflated layout by id, and clears them
 * on unbind. Each field is found with findRequiredView, which fails if the id is missing. castView
 * then converts the view to the field's declared type, and the quoted string names the field in
 * any error.
 */
package com.torvenia.eric.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class AquaActivity$$ViewBinder<T extends AquaActivity> implements ButterKnife.ViewBinder<T> {
    @Override 
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
        target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
        view = finder.findRequiredView(source, R.id.aqua_framelayout, "field 'fragmentLayout'");
        target.fragmentLayout = finder.castView(view, R.id.aqua_framelayout, "field 'fragmentLayout'");
    }

    /**
     * Nulls the same three fields bind assigned, so the activity holds no view references
     * afterwards.
     */
    @Override public void unbind(T target) {
        target.mToolBack = null;
        target.mToolTitle = null;
        target.fragmentLayout = null;
    }
}
