/*
 * Copies the five tab rows and their underline views from an inflated layout into a
 * CustomMarketTabLayout, and clears them again. bind does one lookup per field in order. unbind
 * nulls the same ten fields, so both lists must change together.
 */
package com.torvenia.eric.ui.wigdets;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class CustomMarketTabLayout$$ViewBinder<T extends com.torvenia.eric.ui.wigdets.CustomMarketTabLayout> implements ButterKnife.ViewBinder<T> {
  /**
   * The line fields are typed as plain View, so they are assigned straight from findRequiredView
   * with no castView check. The row fields are cast to RelativeLayout. Binding stops at the first
   * id that is missing or is of another class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_recommend, "field 'lineRecommend'");
    target.lineRecommend = view;
    view = finder.findRequiredView(source, R.id.rl_recommend, "field 'rlRecommend'");
    target.rlRecommend = (RelativeLayout) finder.castView(view, R.id.rl_recommend, "field 'rlRecommend'");
    view = finder.findRequiredView(source, R.id.line_discounted, "field 'lineDiscounted'");
    target.lineDiscounted = view;
    view = finder.findRequiredView(source, R.id.rl_discounted, "field 'rlDiscounted'");
    target.rlDiscounted = (RelativeLayout) finder.castView(view, R.id.rl_discounted, "field 'rlDiscounted'");
    view = finder.findRequiredView(source, R.id.line_popularity, "field 'linePopularity'");
    target.linePopularity = view;
    view = finder.findRequiredView(source, R.id.rl_popularity, "field 'rlPopularity'");
    target.rlPopularity = (RelativeLayout) finder.castView(view, R.id.rl_popularity, "field 'rlPopularity'");
    view = finder.findRequiredView(source, R.id.line_rich, "field 'lineRich'");
    target.lineRich = view;
    view = finder.findRequiredView(source, R.id.rl_rich, "field 'rlRich'");
    target.rlRich = (RelativeLayout) finder.castView(view, R.id.rl_rich, "field 'rlRich'");
    view = finder.findRequiredView(source, R.id.line_buy, "field 'lineBuy'");
    target.lineBuy = view;
    view = finder.findRequiredView(source, R.id.rl_buy, "field 'rlBuy'");
    target.rlBuy = (RelativeLayout) finder.castView(view, R.id.rl_buy, "field 'rlBuy'");
  }

  /**
   * After unbind the target's tab views are null, so its click and selection code would throw if
   * it ran.
   */
  @Override public void unbind(T target) {
    target.lineRecommend = null;
    target.rlRecommend = null;
    target.lineDiscounted = null;
    target.rlDiscounted = null;
    target.linePopularity = null;
    target.rlPopularity = null;
    target.lineRich = null;
    target.rlRich = null;
    target.lineBuy = null;
    target.rlBuy = null;
  }
}
