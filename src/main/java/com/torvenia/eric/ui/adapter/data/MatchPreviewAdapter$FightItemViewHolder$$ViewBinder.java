/*
 * Wires the forty view fields of a FightItemViewHolder to the views of its inflated row and clears
 * them on unbind. bind resolves each id in source through the finder, casts it where the field is
 * narrower than View, and stores the result on target, and unbind sets the same forty fields to
 * null. The adapter's bindFightItem depends on nearly all of them: it toggles the header and
 * detail panels, resizes the detail panel and two divider lines, installs adapters on the two
 * nested lists and writes the per-team stats, so every field must be filled before it runs.
 */
package com.torvenia.eric.ui.adapter.data;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MatchPreviewAdapter$FightItemViewHolder$$ViewBinder<T extends MatchPreviewAdapter.FightItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from source, or any view whose class does not match its field, makes
   * findRequiredView or castView fail with an error quoting the description string, so the fight
   * layout must contain all forty ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rlItem is the row root and is passed together with the bean to bindTimelineCommon.
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
    target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
    // rlFightHeader and llFightDetail are the two states of the row: bindFightItem shows one and
    // hides the other, and each gets a click listener that flips the row's expand flag.
    view = finder.findRequiredView(source, R.id.rl_fight_header, "field 'rlFightHeader'");
    target.rlFightHeader = finder.castView(view, R.id.rl_fight_header, "field 'rlFightHeader'");
    // rlFightDetail has its height set in code from the largest ability and item counts, so its
    // layout params must be LinearLayout.LayoutParams.
    view = finder.findRequiredView(source, R.id.rl_fight_detail, "field 'rlFightDetail'");
    target.rlFightDetail = finder.castView(view, R.id.rl_fight_detail, "field 'rlFightDetail'");
    view = finder.findRequiredView(source, R.id.ll_fight_detail, "field 'llFightDetail'");
    target.llFightDetail = finder.castView(view, R.id.ll_fight_detail, "field 'llFightDetail'");
    // llRediant and llDire are cleared and refilled with one round hero icon per player every time
    // the row binds.
    view = finder.findRequiredView(source, R.id.ll_rediant, "field 'llRediant'");
    target.llRediant = finder.castView(view, R.id.ll_rediant, "field 'llRediant'");
    view = finder.findRequiredView(source, R.id.tv_timelineName_normal, "field 'tvTimelineNameNormal'");
    target.tvTimelineNameNormal = finder.castView(view, R.id.tv_timelineName_normal, "field 'tvTimelineNameNormal'");
    view = finder.findRequiredView(source, R.id.ll_timeline1, "field 'llTimeline1'");
    target.llTimeline1 = finder.castView(view, R.id.ll_timeline1, "field 'llTimeline1'");
    view = finder.findRequiredView(source, R.id.ll_dire, "field 'llDire'");
    target.llDire = finder.castView(view, R.id.ll_dire, "field 'llDire'");
    // The left list shows the Rediant players and the right list the Dire players; each gets its
    // own non-scrolling horizontal layout manager when the row binds.
    view = finder.findRequiredView(source, R.id.rlv_item_left, "field 'rlvItemLeft'");
    target.rlvItemLeft = finder.castView(view, R.id.rlv_item_left, "field 'rlvItemLeft'");
    // lineLeft, lineRight, lineAbility and lineItem are stored as plain View without a cast.
    view = finder.findRequiredView(source, R.id.line_left, "field 'lineLeft'");
    target.lineLeft = view;
    view = finder.findRequiredView(source, R.id.tv_timelineName, "field 'tvTimelineName'");
    target.tvTimelineName = finder.castView(view, R.id.tv_timelineName, "field 'tvTimelineName'");
    // Both time views receive the same formatted timestamp, so the time is shown in whichever
    // panel is visible.
    view = finder.findRequiredView(source, R.id.tv_time_normal, "field 'tvTimeNormal'");
    target.tvTimeNormal = finder.castView(view, R.id.tv_time_normal, "field 'tvTimeNormal'");
    view = finder.findRequiredView(source, R.id.tv_time_expand, "field 'tvTimeExpand'");
    target.tvTimeExpand = finder.castView(view, R.id.tv_time_expand, "field 'tvTimeExpand'");
    view = finder.findRequiredView(source, R.id.ll_timeline, "field 'llTimeline'");
    target.llTimeline = finder.castView(view, R.id.ll_timeline, "field 'llTimeline'");
    view = finder.findRequiredView(source, R.id.line_right, "field 'lineRight'");
    target.lineRight = view;
    // lineAbility gets 31dp per ability use minus 22, and lineItem gets 25dp per item use minus
    // 20, both set by setFightDetailHeights.
    view = finder.findRequiredView(source, R.id.line_ability, "field 'lineAbility'");
    target.lineAbility = view;
    view = finder.findRequiredView(source, R.id.line_item, "field 'lineItem'");
    target.lineItem = view;
    view = finder.findRequiredView(source, R.id.rlv_item_right, "field 'rlvItemRight'");
    target.rlvItemRight = finder.castView(view, R.id.rlv_item_right, "field 'rlvItemRight'");
    // The Rediant block pairs a label, a progress bar and a value text for each of gold, xp and
    // damage; each bar shares its maximum with the Dire bar of the same stat.
    view = finder.findRequiredView(source, R.id.tv_rediant_name, "field 'tvRediantName'");
    target.tvRediantName = finder.castView(view, R.id.tv_rediant_name, "field 'tvRediantName'");
    view = finder.findRequiredView(source, R.id.tv_rediant_gold_name, "field 'tvRediantGoldName'");
    target.tvRediantGoldName = finder.castView(view, R.id.tv_rediant_gold_name, "field 'tvRediantGoldName'");
    view = finder.findRequiredView(source, R.id.pb_rediant_gold, "field 'pbRediantGold'");
    target.pbRediantGold = finder.castView(view, R.id.pb_rediant_gold, "field 'pbRediantGold'");
    view = finder.findRequiredView(source, R.id.tv_rediant_gold, "field 'tvRediantGold'");
    target.tvRediantGold = finder.castView(view, R.id.tv_rediant_gold, "field 'tvRediantGold'");
    view = finder.findRequiredView(source, R.id.tv_rediant_xp_name, "field 'tvRediantXpName'");
    target.tvRediantXpName = finder.castView(view, R.id.tv_rediant_xp_name, "field 'tvRediantXpName'");
    view = finder.findRequiredView(source, R.id.pb_rediant_xp, "field 'pbRediantXp'");
    target.pbRediantXp = finder.castView(view, R.id.pb_rediant_xp, "field 'pbRediantXp'");
    view = finder.findRequiredView(source, R.id.tv_rediant_xp, "field 'tvRediantXp'");
    target.tvRediantXp = finder.castView(view, R.id.tv_rediant_xp, "field 'tvRediantXp'");
    view = finder.findRequiredView(source, R.id.tv_rediant_damage_name, "field 'tvRediantDamageName'");
    target.tvRediantDamageName = finder.castView(view, R.id.tv_rediant_damage_name, "field 'tvRediantDamageName'");
    view = finder.findRequiredView(source, R.id.pb_rediant_damage, "field 'pbRediantDamage'");
    target.pbRediantDamage = finder.castView(view, R.id.pb_rediant_damage, "field 'pbRediantDamage'");
    view = finder.findRequiredView(source, R.id.tv_rediant_damage, "field 'tvRediantDamage'");
    target.tvRediantDamage = finder.castView(view, R.id.tv_rediant_damage, "field 'tvRediantDamage'");
    view = finder.findRequiredView(source, R.id.rl_mid_map, "field 'rlMidMap'");
    target.rlMidMap = finder.castView(view, R.id.rl_mid_map, "field 'rlMidMap'");
    // heroMapView receives the list of hero-icon markers built from the players' x and y
    // positions.
    view = finder.findRequiredView(source, R.id.heroMapView, "field 'heroMapView'");
    target.heroMapView = finder.castView(view, R.id.heroMapView, "field 'heroMapView'");
    // Mirror of the Rediant block for the Dire team, in the same gold, xp and damage order.
    view = finder.findRequiredView(source, R.id.tv_dire_name, "field 'tvDireName'");
    target.tvDireName = finder.castView(view, R.id.tv_dire_name, "field 'tvDireName'");
    view = finder.findRequiredView(source, R.id.tv_dire_gold_name, "field 'tvDireGoldName'");
    target.tvDireGoldName = finder.castView(view, R.id.tv_dire_gold_name, "field 'tvDireGoldName'");
    view = finder.findRequiredView(source, R.id.pb_dire_gold, "field 'pbDireGold'");
    target.pbDireGold = finder.castView(view, R.id.pb_dire_gold, "field 'pbDireGold'");
    view = finder.findRequiredView(source, R.id.tv_dire_gold, "field 'tvDireGold'");
    target.tvDireGold = finder.castView(view, R.id.tv_dire_gold, "field 'tvDireGold'");
    view = finder.findRequiredView(source, R.id.tv_dire_xp_name, "field 'tvDireXpName'");
    target.tvDireXpName = finder.castView(view, R.id.tv_dire_xp_name, "field 'tvDireXpName'");
    view = finder.findRequiredView(source, R.id.pb_dire_xp, "field 'pbDireXp'");
    target.pbDireXp = finder.castView(view, R.id.pb_dire_xp, "field 'pbDireXp'");
    view = finder.findRequiredView(source, R.id.tv_dire_xp, "field 'tvDireXp'");
    target.tvDireXp = finder.castView(view, R.id.tv_dire_xp, "field 'tvDireXp'");
    view = finder.findRequiredView(source, R.id.tv_dire_damage_name, "field 'tvDireDamageName'");
    target.tvDireDamageName = finder.castView(view, R.id.tv_dire_damage_name, "field 'tvDireDamageName'");
    view = finder.findRequiredView(source, R.id.pb_dire_damage, "field 'pbDireDamage'");
    target.pbDireDamage = finder.castView(view, R.id.pb_dire_damage, "field 'pbDireDamage'");
    view = finder.findRequiredView(source, R.id.tv_dire_damage, "field 'tvDireDamage'");
    target.tvDireDamage = finder.castView(view, R.id.tv_dire_damage, "field 'tvDireDamage'");
  }

  /**
   * Nulls all forty fields in the order bind set them, so the holder releases every view; a field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.rlItem = null;
    target.rlFightHeader = null;
    target.rlFightDetail = null;
    target.llFightDetail = null;
    target.llRediant = null;
    target.tvTimelineNameNormal = null;
    target.llTimeline1 = null;
    target.llDire = null;
    target.rlvItemLeft = null;
    target.lineLeft = null;
    target.tvTimelineName = null;
    target.tvTimeNormal = null;
    target.tvTimeExpand = null;
    target.llTimeline = null;
    target.lineRight = null;
    target.lineAbility = null;
    target.lineItem = null;
    target.rlvItemRight = null;
    target.tvRediantName = null;
    target.tvRediantGoldName = null;
    target.pbRediantGold = null;
    target.tvRediantGold = null;
    target.tvRediantXpName = null;
    target.pbRediantXp = null;
    target.tvRediantXp = null;
    target.tvRediantDamageName = null;
    target.pbRediantDamage = null;
    target.tvRediantDamage = null;
    target.rlMidMap = null;
    target.heroMapView = null;
    target.tvDireName = null;
    target.tvDireGoldName = null;
    target.pbDireGold = null;
    target.tvDireGold = null;
    target.tvDireXpName = null;
    target.pbDireXp = null;
    target.tvDireXp = null;
    target.tvDireDamageName = null;
    target.pbDireDamage = null;
    target.tvDireDamage = null;
  }
}
