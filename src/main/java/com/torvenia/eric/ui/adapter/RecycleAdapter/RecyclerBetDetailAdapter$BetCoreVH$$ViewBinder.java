/*
 * Fills the eight view fields of a RecyclerBetDetailAdapter.BetCoreVH from its item layout and
 * clears them again. bind looks up each required view by id under source through the finder and
 * assigns it to the field of the same role. unbind nulls the same eight fields. bind therefore has
 * to run before the holder reads any of these views.
 */
package com.torvenia.eric.ui.adapter.RecycleAdapter;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class RecyclerBetDetailAdapter$BetCoreVH$$ViewBinder<T extends RecyclerBetDetailAdapter.BetCoreVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent under source. A layout missing any of these ids stops bind at that step and leaves
    // every later field unset.
    view = finder.findRequiredView(source, R.id.spinach_team_profile_title, "field 'mInfoTitleName'");
    target.mInfoTitleName = finder.castView(view, R.id.spinach_team_profile_title, "field 'mInfoTitleName'");
    view = finder.findRequiredView(source, R.id.team_title_left_team_name, "field 'mInfoLeftName'");
    target.mInfoLeftName = finder.castView(view, R.id.team_title_left_team_name, "field 'mInfoLeftName'");
    view = finder.findRequiredView(source, R.id.team_title_right_team_name, "field 'mInfoRightName'");
    target.mInfoRightName = finder.castView(view, R.id.team_title_right_team_name, "field 'mInfoRightName'");
    view = finder.findRequiredView(source, R.id.team_title_left_team_odds, "field 'mInfoLeftTeamOdds'");
    target.mInfoLeftTeamOdds = finder.castView(view, R.id.team_title_left_team_odds, "field 'mInfoLeftTeamOdds'");
    view = finder.findRequiredView(source, R.id.team_title_right_team_odds, "field 'mInfoRightTeamOdds'");
    target.mInfoRightTeamOdds = finder.castView(view, R.id.team_title_right_team_odds, "field 'mInfoRightTeamOdds'");
    view = finder.findRequiredView(source, R.id.team_title_left_rate, "field 'mInfoLeftFightRate'");
    target.mInfoLeftFightRate = finder.castView(view, R.id.team_title_left_rate, "field 'mInfoLeftFightRate'");
    view = finder.findRequiredView(source, R.id.team_title_right_rate, "field 'mInfoRightFightRate'");
    target.mInfoRightFightRate = finder.castView(view, R.id.team_title_right_rate, "field 'mInfoRightFightRate'");
    view = finder.findRequiredView(source, R.id.team_title_progress, "field 'mInfoLadderViewFight'");
    // mInfoLadderViewFight is declared as LadderProgressView, so the view under this id must be of
    // that class for the assignment to hold.
    target.mInfoLadderViewFight = finder.castView(view, R.id.team_title_progress, "field 'mInfoLadderViewFight'");
  }

  @Override
  public void unbind(T target) {
    target.mInfoTitleName = null;
    target.mInfoLeftName = null;
    target.mInfoRightName = null;
    target.mInfoLeftTeamOdds = null;
    target.mInfoRightTeamOdds = null;
    target.mInfoLeftFightRate = null;
    target.mInfoRightFightRate = null;
    target.mInfoLadderViewFight = null;
  }
}
