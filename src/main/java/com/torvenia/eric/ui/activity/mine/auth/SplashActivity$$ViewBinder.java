/*
 * Finds the splash image by id in the given source, casts it into SplashActivity's mSplashImage
 * field, and clears that field on unbind.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_Image, "field 'mSplashImage'");
    target.mSplashImage = finder.castView(view, R.id.splash_Image, "field 'mSplashImage'");
  }

  @Override public void unbind(T target) {
    target.mSplashImage = null;
  }
}
