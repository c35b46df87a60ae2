/*
 * Fills the activity's four view fields from its layout and clears them again. bind looks up each
 * id as a required view, casts it to the field's declared type and stores it on the target, so a
 * missing or mistyped view fails here rather than later.
 */
package com.torvenia.eric.ui.activity.bet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

public class BettingHistoryActivity$$ViewBinder<T extends BettingHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // The quoted field label appears in the exception ButterKnife throws when the id is missing or
    // the view has another type.
    target.mToolBack = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'"), R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'"), R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mTabLayout = (RecyclerTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.cp_bet_add_tab_layout, "field 'mTabLayout'"), R.id.cp_bet_add_tab_layout, "field 'mTabLayout'");
    target.mContentViewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.cp_bet_add_content_viewpager, "field 'mContentViewPager'"), R.id.cp_bet_add_content_viewpager, "field 'mContentViewPager'");
  }

  /**
   * Each field assigned in bind is nulled here, so the activity holds no view references
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.mToolBack = null;
    target.mToolTitle = null;
    target.mTabLayout = null;
    target.mContentViewPager = null;
  }
}
