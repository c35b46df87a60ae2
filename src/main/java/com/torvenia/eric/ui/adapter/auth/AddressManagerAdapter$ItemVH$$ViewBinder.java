/*
 * Butter Knife's generated binder for the address row holder. bind looks up each required view in
 * source by ID and casts it into the matching ItemVH field, and unbind sets those fields back to
 * null. ButterKnife.bind in the ItemVH constructor locates this class by its name, so its fields
 * and IDs must stay in step with the @Bind annotations there.
 */
package com.torvenia.eric.ui.adapter.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

// Generated code from Butter Knife. Do not modify!
public class AddressManagerAdapter$ItemVH$$ViewBinder<T extends AddressManagerAdapter.ItemVH> implements ButterKnife.ViewBinder<T> {

  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the ID is absent from the
    // inflated layout, so a layout that drops one of these views fails when the row is bound.
    view = finder.findRequiredView(source, R.id.item_ll, "field 'item_ll'");
    target.item_ll = finder.castView(view, R.id.item_ll, "field 'item_ll'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'item_name'");
    target.item_name = finder.castView(view, R.id.item_name, "field 'item_name'");
    view = finder.findRequiredView(source, R.id.item_phone, "field 'item_phone'");
    target.item_phone = finder.castView(view, R.id.item_phone, "field 'item_phone'");
    view = finder.findRequiredView(source, R.id.item_address, "field 'item_address'");
    target.item_address = finder.castView(view, R.id.item_address, "field 'item_address'");
    // The edit and select fields take their views from the IDs ending in _rl, not from IDs named
    // after the fields.
    view = finder.findRequiredView(source, R.id.item_edit_rl, "field 'item_edit'");
    target.item_edit = finder.castView(view, R.id.item_edit_rl, "field 'item_edit'");
    view = finder.findRequiredView(source, R.id.item_select_rl, "field 'item_select'");
    target.item_select = finder.castView(view, R.id.item_select_rl, "field 'item_select'");
    view = finder.findRequiredView(source, R.id.item_rl, "field 'item_rl'");
    target.item_rl = finder.castView(view, R.id.item_rl, "field 'item_rl'");
  }

  @Override public void unbind(T target) {
    target.item_ll = null;
    target.item_name = null;
    target.item_phone = null;
    target.item_address = null;
    target.item_edit = null;
    target.item_select = null;
    target.item_rl = null;
  }
}
