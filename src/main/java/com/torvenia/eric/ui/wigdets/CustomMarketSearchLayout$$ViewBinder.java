/*
 * Connects the screening button, search icon and search box container of CustomMarketSearchLayout
 * to the views of its layout by id, and nulls them on unbind. The edit field and hint text are not
 * bound here because they sit inside ViewStubs and are looked up after inflation.
 */
package com.torvenia.eric.ui.wigdets;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class CustomMarketSearchLayout$$ViewBinder<T extends CustomMarketSearchLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ib_screening, "field 'ibScreening'");
    target.ibScreening = finder.castView(view, R.id.ib_screening, "field 'ibScreening'");
    view = finder.findRequiredView(source, R.id.iv_market_search, "field 'ivMarketSearch'");
    target.ivMarketSearch = finder.castView(view, R.id.iv_market_search, "field 'ivMarketSearch'");
    // Each lookup fails with the quoted field name if the id is missing, so all three ids must be
    // in layout_market_search.
    view = finder.findRequiredView(source, R.id.rl_market_search, "field 'rlMarketSearch'");
    target.rlMarketSearch = finder.castView(view, R.id.rl_market_search, "field 'rlMarketSearch'");
  }

  @Override public void unbind(T target) {
    target.ibScreening = null;
    target.ivMarketSearch = null;
    target.rlMarketSearch = null;
  }
}
