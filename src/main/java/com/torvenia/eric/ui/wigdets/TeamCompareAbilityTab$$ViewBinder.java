/*
 * Connects the tab widget to its inflated layout. bind looks up each tab's label, underline and
 * clickable container by id in the source view and stores them in the target's fields, and unbind
 * clears those same nine fields. Clicks on all three containers go to the single target method
 * clickTab, which tells the tabs apart by the clicked view's id.
 */
package com.torvenia.eric.ui.wigdets;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenia.eric.R;

public class TeamCompareAbilityTab$$ViewBinder<T extends TeamCompareAbilityTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, so every id here must exist in the inflated layout; castView then converts the found
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tab_30_text, "field 'tab30Text'");
    target.tab30Text = finder.castView(view, R.id.tab_30_text, "field 'tab30Text'");
    view = finder.findRequiredView(source, R.id.tab_30_line, "field 'tab30Line'");
    target.tab30Line = view;
    view = finder.findRequiredView(source, R.id.tab_30, "field 'tab30' and method 'clickTab'");
    target.tab30 = finder.castView(view, R.id.tab_30, "field 'tab30'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap usually reaches clickTab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickTab(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_100_text, "field 'tab100Text'");
    target.tab100Text = finder.castView(view, R.id.tab_100_text, "field 'tab100Text'");
    view = finder.findRequiredView(source, R.id.tab_100_line, "field 'tab100Line'");
    target.tab100Line = view;
    view = finder.findRequiredView(source, R.id.tab_100, "field 'tab100' and method 'clickTab'");
    target.tab100 = finder.castView(view, R.id.tab_100, "field 'tab100'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickTab(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_total_text, "field 'tabTotalText'");
    target.tabTotalText = finder.castView(view, R.id.tab_total_text, "field 'tabTotalText'");
    view = finder.findRequiredView(source, R.id.tab_total_line, "field 'tabTotalLine'");
    target.tabTotalLine = view;
    view = finder.findRequiredView(source, R.id.tab_total, "field 'tabTotal' and method 'clickTab'");
    target.tabTotal = finder.castView(view, R.id.tab_total, "field 'tabTotal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.clickTab(clickedView);
      }
    });
  }

  /**
   * Nulls every field that bind set, so the target stops holding references to these views.
   */
  @Override public void unbind(T target) {
    target.tab30Text = null;
    target.tab30Line = null;
    target.tab30 = null;
    target.tab100Text = null;
    target.tab100Line = null;
    target.tab100 = null;
    target.tabTotalText = null;
    target.tabTotalLine = null;
    target.tabTotal = null;
  }
}
