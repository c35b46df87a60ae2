/*
 * Fills the view fields of an EquipItemViewHolder from its inflated row and clears them again.
 * bind looks up each id in source through the finder, casts the view to the field's declared type
 * and stores it on target, and unbind sets the same eleven fields back to null. The holder's
 * constructor calls ButterKnife.bind(this, itemView), which reaches this bind before the adapter's
 * bindEquipItem reads any of these fields.
 */
package com.torvenia.eric.ui.adapter.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MatchPreviewAdapter$EquipItemViewHolder$$ViewBinder<T extends MatchPreviewAdapter.EquipItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error quoting the description string when an id is absent from
   * source, and castView fails the same way when the view has another class, so the equip layout
   * must define all eleven ids with matching view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    view = finder.findRequiredView(source, R.id.iv_rediant_hero, "field 'ivRediantHero'");
    target.ivRediantHero = finder.castView(view, R.id.iv_rediant_hero, "field 'ivRediantHero'");
    view = finder.findRequiredView(source, R.id.tv_rediant_type, "field 'tvRediantType'");
    target.tvRediantType = finder.castView(view, R.id.tv_rediant_type, "field 'tvRediantType'");
    view = finder.findRequiredView(source, R.id.iv_rediant_target, "field 'ivRediantTarget'");
    target.ivRediantTarget = finder.castView(view, R.id.iv_rediant_target, "field 'ivRediantTarget'");
    view = finder.findRequiredView(source, R.id.ll_rediant, "field 'llRediant'");
    target.llRediant = finder.castView(view, R.id.ll_rediant, "field 'llRediant'");
    view = finder.findRequiredView(source, R.id.tv_timeline, "field 'tvTimeline'");
    target.tvTimeline = finder.castView(view, R.id.tv_timeline, "field 'tvTimeline'");
    // direLine is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.dire_line, "field 'direLine'");
    target.direLine = view;
    view = finder.findRequiredView(source, R.id.iv_dire_target, "field 'ivDireTarget'");
    target.ivDireTarget = finder.castView(view, R.id.iv_dire_target, "field 'ivDireTarget'");
    view = finder.findRequiredView(source, R.id.tv_dire_type, "field 'tvDireType'");
    target.tvDireType = finder.castView(view, R.id.tv_dire_type, "field 'tvDireType'");
    view = finder.findRequiredView(source, R.id.iv_dire_hero, "field 'ivDireHero'");
    target.ivDireHero = finder.castView(view, R.id.iv_dire_hero, "field 'ivDireHero'");
    view = finder.findRequiredView(source, R.id.rl_dire, "field 'rlDire'");
    target.rlDire = finder.castView(view, R.id.rl_dire, "field 'rlDire'");
  }

  /**
   * Nulls every field that bind assigned so the holder stops referencing the row's views; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.rlItem = null;
    target.ivRediantHero = null;
    target.tvRediantType = null;
    target.ivRediantTarget = null;
    target.llRediant = null;
    target.tvTimeline = null;
    target.direLine = null;
    target.ivDireTarget = null;
    target.tvDireType = null;
    target.ivDireHero = null;
    target.rlDire = null;
  }
}
