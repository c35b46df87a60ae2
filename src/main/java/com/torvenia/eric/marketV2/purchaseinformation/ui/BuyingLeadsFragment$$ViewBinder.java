/*
 * Binds BuyingLeadsFragment's layout views into its fields and routes clicks on the create button
 * and the no-balance label to the fragment's onClick. The fragment fields are assigned directly,
 * so they must stay non-private.
 */
package com.torvenia.eric.marketV2.purchaseinformation.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torvenia.eric.R;

/**
 * bind looks up each view by id and casts it into the matching field. Lookups use
 * findRequiredView, so a missing id fails with the quoted field description rather than leaving a
 * null field. unbind nulls the same fields so the fragment no longer holds views after teardown.
 */
public class BuyingLeadsFragment$$ViewBinder<T extends BuyingLeadsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_dollar, "field 'mTvDollar'");
    target.mTvDollar = finder.castView(view, R.id.tv_dollar, "field 'mTvDollar'");
    view = finder.findRequiredView(source, R.id.edt_price, "field 'mEdtPrice'");
    target.mEdtPrice = finder.castView(view, R.id.edt_price, "field 'mEdtPrice'");
    view = finder.findRequiredView(source, R.id.qv_num, "field 'mQvNum'");
    target.mQvNum = finder.castView(view, R.id.qv_num, "field 'mQvNum'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTvTotal'");
    target.mTvTotal = finder.castView(view, R.id.tv_total, "field 'mTvTotal'");
    // One lookup serves both the field and the click listener. The description names both uses, so
    // a failure message points at each.
    view = finder.findRequiredView(source, R.id.btn_creat, "field 'mBtnCreat' and method 'onClick'");
    target.mBtnCreat = finder.castView(view, R.id.btn_creat, "field 'mBtnCreat'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap sends onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_min_price, "field 'mTvMinPrice'");
    target.mTvMinPrice = finder.castView(view, R.id.tv_min_price, "field 'mTvMinPrice'");
    view = finder.findRequiredView(source, R.id.tv_anout_p, "field 'mTvAnoutP'");
    target.mTvAnoutP = finder.castView(view, R.id.tv_anout_p, "field 'mTvAnoutP'");
    // The no-balance label gets the same debounced forwarding as the create button. onClick tells
    // the two apart by view id.
    view = finder.findRequiredView(source, R.id.tv_no_balance, "field 'mTvNoBalance' and method 'onClick'");
    target.mTvNoBalance = finder.castView(view, R.id.tv_no_balance, "field 'mTvNoBalance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared. The click listeners set in bind stay on the views
    // themselves.
    target.mTvPrice = null;
    target.mTvDollar = null;
    target.mEdtPrice = null;
    target.mQvNum = null;
    target.mTvTotal = null;
    target.mBtnCreat = null;
    target.mTvMinPrice = null;
    target.mTvAnoutP = null;
    target.mTvNoBalance = null;
  }
}
