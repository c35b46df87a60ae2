/*
 * Binds the twenty-nine view fields of a RecyclerBetDetailAdapter.BetMineVH and clears them in
 * unbind. The fields form a header (outer layout and record text) and three blocks of the same
 * shape, named item, item2 and p. Each block has a container, a content header and content, a
 * may-get text with a top icon and a tip, and change and cancel texts. Two lines and a floating
 * bet button complete the set. bind must find every one of these ids under source. unbind resets
 * exactly the fields that bind sets.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class RecyclerBetDetailAdapter$BetMineVH$$ViewBinder<T extends RecyclerBetDetailAdapter.BetMineVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The outer LinearLayout and the record text come first. A missing id here makes
    // findRequiredView throw, quoting the field description, before any block field is set.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_base_layout, "field 'mMyBetLayout'");
    target.mMyBetLayout = finder.castView(view, R.id.spinach_my_bet_base_layout, "field 'mMyBetLayout'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_title_right, "field 'mMyBetRecord'");
    target.mMyBetRecord = finder.castView(view, R.id.spinach_my_bet_title_right, "field 'mMyBetRecord'");
    // First bet block: a container RelativeLayout, then content header and content, the may-get
    // text with its top ImageView and tip, then the change and cancel TextViews. Each field keeps
    // the type declared in BetMineVH.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_layout, "field 'mItemBetLayout'");
    target.mItemBetLayout = finder.castView(view, R.id.spinach_my_bet_item_layout, "field 'mItemBetLayout'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_content_title, "field 'mItemBetContentHeader'");
    target.mItemBetContentHeader = finder.castView(view, R.id.spinach_my_bet_item_content_title, "field 'mItemBetContentHeader'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_content, "field 'mItemBetContent'");
    target.mItemBetContent = finder.castView(view, R.id.spinach_my_bet_item_content, "field 'mItemBetContent'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_may_get, "field 'mItemBetMayGet'");
    target.mItemBetMayGet = finder.castView(view, R.id.spinach_my_bet_item_may_get, "field 'mItemBetMayGet'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_may_get_top, "field 'mItemBetMayGetTopIcon'");
    target.mItemBetMayGetTopIcon = finder.castView(view, R.id.spinach_my_bet_item_may_get_top, "field 'mItemBetMayGetTopIcon'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_may_get_tip, "field 'mItemBetMayGetTip'");
    target.mItemBetMayGetTip = finder.castView(view, R.id.spinach_my_bet_item_may_get_tip, "field 'mItemBetMayGetTip'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_btn_change, "field 'mItemBetChange'");
    target.mItemBetChange = finder.castView(view, R.id.spinach_my_bet_item_btn_change, "field 'mItemBetChange'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item_btn_cancel, "field 'mItemBetCancel'");
    target.mItemBetCancel = finder.castView(view, R.id.spinach_my_bet_item_btn_cancel, "field 'mItemBetCancel'");
    // In bind order, mBetLine follows the first block. The order of these calls only decides which
    // fields are already set when a lookup throws.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_content_line, "field 'mBetLine'");
    target.mBetLine = finder.castView(view, R.id.spinach_my_bet_content_line, "field 'mBetLine'");
    // The second block repeats the first block's eight lookups with item2 ids into the CSGO-named
    // fields. For example, spinach_my_bet_item2_may_get goes to mItemCSGOBetMayGet, just as
    // spinach_my_bet_item_may_get goes to mItemBetMayGet.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_layout, "field 'mItemCSGOBetLayout'");
    target.mItemCSGOBetLayout = finder.castView(view, R.id.spinach_my_bet_item2_layout, "field 'mItemCSGOBetLayout'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_content_title, "field 'mItemCSGOBetContentHeader'");
    target.mItemCSGOBetContentHeader = finder.castView(view, R.id.spinach_my_bet_item2_content_title, "field 'mItemCSGOBetContentHeader'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_content, "field 'mItemCSGOBetContent'");
    target.mItemCSGOBetContent = finder.castView(view, R.id.spinach_my_bet_item2_content, "field 'mItemCSGOBetContent'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get, "field 'mItemCSGOBetMayGet'");
    target.mItemCSGOBetMayGet = finder.castView(view, R.id.spinach_my_bet_item2_may_get, "field 'mItemCSGOBetMayGet'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get_top, "field 'mItemCSGOBetMayGetTopIcon'");
    target.mItemCSGOBetMayGetTopIcon = finder.castView(view, R.id.spinach_my_bet_item2_may_get_top, "field 'mItemCSGOBetMayGetTopIcon'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_may_get_tip, "field 'mItemCSGOBetMayGetTip'");
    target.mItemCSGOBetMayGetTip = finder.castView(view, R.id.spinach_my_bet_item2_may_get_tip, "field 'mItemCSGOBetMayGetTip'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_btn_change, "field 'mItemCSGOBetChange'");
    target.mItemCSGOBetChange = finder.castView(view, R.id.spinach_my_bet_item2_btn_change, "field 'mItemCSGOBetChange'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_item2_btn_cancel, "field 'mItemCSGOBetCancel'");
    target.mItemCSGOBetCancel = finder.castView(view, R.id.spinach_my_bet_item2_btn_cancel, "field 'mItemCSGOBetCancel'");
    // Unlike the rest of the second block, mBetLine2 is bound by the id ending in line_2, not by
    // an item2 id.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_content_line_2, "field 'mBetLine2'");
    target.mBetLine2 = finder.castView(view, R.id.spinach_my_bet_content_line_2, "field 'mBetLine2'");
    // The third block uses the p ids and mPBet fields, again with the same eight roles in the same
    // order.
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_layout, "field 'mPBetLayout'");
    target.mPBetLayout = finder.castView(view, R.id.spinach_my_bet_p_layout, "field 'mPBetLayout'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_content_title, "field 'mPBetContentHeader'");
    target.mPBetContentHeader = finder.castView(view, R.id.spinach_my_bet_p_content_title, "field 'mPBetContentHeader'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_content, "field 'mPBetContent'");
    target.mPBetContent = finder.castView(view, R.id.spinach_my_bet_p_content, "field 'mPBetContent'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_may_get, "field 'mPBetMayGet'");
    target.mPBetMayGet = finder.castView(view, R.id.spinach_my_bet_p_may_get, "field 'mPBetMayGet'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_may_get_top, "field 'mPBetMayGetTopIcon'");
    target.mPBetMayGetTopIcon = finder.castView(view, R.id.spinach_my_bet_p_may_get_top, "field 'mPBetMayGetTopIcon'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_may_get_tip, "field 'mPBetMayGetTip'");
    target.mPBetMayGetTip = finder.castView(view, R.id.spinach_my_bet_p_may_get_tip, "field 'mPBetMayGetTip'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_btn_change, "field 'mPBetChange'");
    target.mPBetChange = finder.castView(view, R.id.spinach_my_bet_p_btn_change, "field 'mPBetChange'");
    view = finder.findRequiredView(source, R.id.spinach_my_bet_p_btn_cancel, "field 'mPBetCancel'");
    target.mPBetCancel = finder.castView(view, R.id.spinach_my_bet_p_btn_cancel, "field 'mPBetCancel'");
    // Unlike the rest, this button id has a competition_detail prefix. It must still be present
    // under this item's source, or bind throws.
    view = finder.findRequiredView(source, R.id.competition_detail_fab_bet, "field 'mBetFABtn'");
    target.mBetFABtn = finder.castView(view, R.id.competition_detail_fab_bet, "field 'mBetFABtn'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls all twenty-nine fields in the same order bind set them, which drops the
    // holder's references to the item's views. It does not check whether bind ran or finished.
    target.mMyBetLayout = null;
    target.mMyBetRecord = null;
    target.mItemBetLayout = null;
    target.mItemBetContentHeader = null;
    target.mItemBetContent = null;
    target.mItemBetMayGet = null;
    target.mItemBetMayGetTopIcon = null;
    target.mItemBetMayGetTip = null;
    target.mItemBetChange = null;
    target.mItemBetCancel = null;
    target.mBetLine = null;
    // The second and third blocks are cleared as whole groups, like the first, so no block keeps
    // references to old views after unbind.
    target.mItemCSGOBetLayout = null;
    target.mItemCSGOBetContentHeader = null;
    target.mItemCSGOBetContent = null;
    target.mItemCSGOBetMayGet = null;
    target.mItemCSGOBetMayGetTopIcon = null;
    target.mItemCSGOBetMayGetTip = null;
    target.mItemCSGOBetChange = null;
    target.mItemCSGOBetCancel = null;
    target.mBetLine2 = null;
    target.mPBetLayout = null;
    target.mPBetContentHeader = null;
    target.mPBetContent = null;
    target.mPBetMayGet = null;
    target.mPBetMayGetTopIcon = null;
    target.mPBetMayGetTip = null;
    target.mPBetChange = null;
    target.mPBetCancel = null;
    // The button is cleared last, matching its place at the end of bind.
    target.mBetFABtn = null;
  }
}
