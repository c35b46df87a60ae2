/*
 * Binds the error text and its line image of a RecyclerBetDetailAdapter.BetErrorVH from the views
 * under source, and unbind sets both fields back to null.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class RecyclerBetDetailAdapter$BetErrorVH$$ViewBinder<T extends RecyclerBetDetailAdapter.BetErrorVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If this first lookup throws, neither field is set; if the second throws, only mErrorTx is
    // set.
    view = finder.findRequiredView(source, R.id.bet_detail_title_error_txt, "field 'mErrorTx'");
    target.mErrorTx = finder.castView(view, R.id.bet_detail_title_error_txt, "field 'mErrorTx'");
    view = finder.findRequiredView(source, R.id.bet_detail_title_error_txt_line, "field 'mErrorLine'");
    target.mErrorLine = finder.castView(view, R.id.bet_detail_title_error_txt_line, "field 'mErrorLine'");
  }

  @Override
  public void unbind(T target) {
    target.mErrorTx = null;
    target.mErrorLine = null;
  }
}
