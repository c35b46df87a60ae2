/*
 * Connects the six view fields of a mission row holder to the views with matching ids in its
 * layout, and clears them on unbind.
 */
package com.torvenia.eric.ui.adapter.achievement;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class MissionsCenterAdapter$ApproveVH$$ViewBinder<T extends MissionsCenterAdapter.ApproveVH> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type. The quoted field name
   * lets a missing id or a wrong type be reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_type_name, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.item_type_name, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.item_mission_name, "field 'missionName'");
    target.missionName = finder.castView(view, R.id.item_mission_name, "field 'missionName'");
    view = finder.findRequiredView(source, R.id.item_mission_reward, "field 'missionReward'");
    target.missionReward = finder.castView(view, R.id.item_mission_reward, "field 'missionReward'");
    view = finder.findRequiredView(source, R.id.item_mission_complete, "field 'completeTx'");
    target.completeTx = finder.castView(view, R.id.item_mission_complete, "field 'completeTx'");
    view = finder.findRequiredView(source, R.id.item_mission_pb, "field 'completeProBar'");
    target.completeProBar = finder.castView(view, R.id.item_mission_pb, "field 'completeProBar'");
    view = finder.findRequiredView(source, R.id.item_status_btn, "field 'statusBtn'");
    target.statusBtn = finder.castView(view, R.id.item_status_btn, "field 'statusBtn'");
  }

  /**
   * Nulls every field that bind set, so the holder stops holding the row's views until it is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.typeName = null;
    target.missionName = null;
    target.missionReward = null;
    target.completeTx = null;
    target.completeProBar = null;
    target.statusBtn = null;
  }
}
