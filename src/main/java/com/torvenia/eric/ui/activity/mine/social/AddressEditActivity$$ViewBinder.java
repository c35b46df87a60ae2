/*
 * Binds the eleven views of AddressEditActivity into its package-visible fields, and clears them
 * again. bind looks up each id in source and casts the result to the field's declared type. unbind
 * sets the same eleven fields back to null.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

/**
 * The type parameter lets one binder serve AddressEditActivity or any subclass of it, since every
 * field written here is declared on that class.
 */
public class AddressEditActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.social.AddressEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so a layout that lacks this id makes binding fail instead of leaving
    // toolbarBack null. The quoted field name only labels that failure.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    // castView returns the type of the field it is assigned to, so a view of the wrong class under
    // this id fails at binding time and not on first use.
    target.toolbarBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar_right_text_next, "field 'toolbarNext'");
    target.toolbarNext = finder.castView(view, R.id.toolbar_right_text_next, "field 'toolbarNext'");
    view = finder.findRequiredView(source, R.id.address_et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.address_et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.address_et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.address_et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.address_rl_city, "field 'mRlCity'");
    target.mRlCity = finder.castView(view, R.id.address_rl_city, "field 'mRlCity'");
    view = finder.findRequiredView(source, R.id.address_tv_city, "field 'mTxCity'");
    target.mTxCity = finder.castView(view, R.id.address_tv_city, "field 'mTxCity'");
    view = finder.findRequiredView(source, R.id.address_et_detail, "field 'mEtAddressDetail'");
    target.mEtAddressDetail = finder.castView(view, R.id.address_et_detail, "field 'mEtAddressDetail'");
    view = finder.findRequiredView(source, R.id.address_switch_btn_default, "field 'mSwitchBtnDefault'");
    target.mSwitchBtnDefault = finder.castView(view, R.id.address_switch_btn_default, "field 'mSwitchBtnDefault'");
    view = finder.findRequiredView(source, R.id.address_default_rl, "field 'mDefaultRl'");
    target.mDefaultRl = finder.castView(view, R.id.address_default_rl, "field 'mDefaultRl'");
    view = finder.findRequiredView(source, R.id.address_delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.address_delete, "field 'mDelete'");
  }

  /**
   * This clears exactly the fields bind filled, so the activity holds no view references after
   * unbinding. Any handler that reads these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarNext = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mRlCity = null;
    target.mTxCity = null;
    target.mEtAddressDetail = null;
    target.mSwitchBtnDefault = null;
    target.mDefaultRl = null;
    target.mDelete = null;
  }
}
