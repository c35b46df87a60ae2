/*
 * Fills the three view fields of a CompareAbilityVH from its item layout and clears them again on
 * unbind. Each lookup uses findRequiredView, which fails with the quoted field description when
 * the id is absent. castView then converts the view to the field's type.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.radarChart.VPRadarChart;

public class CompareAbilityVH$$ViewBinder<T extends CompareAbilityVH> implements ButterKnife.ViewBinder<T> {

	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.top_team_name, "field 'topTeamName'");
		target.topTeamName = finder.castView(view, R.id.top_team_name, "field 'topTeamName'");
		view = finder.findRequiredView(source, R.id.bottom_team_name, "field 'bottomTeamName'");
		target.bottomTeamName = finder.castView(view, R.id.bottom_team_name, "field 'bottomTeamName'");
		view = finder.findRequiredView(source, R.id.radar_chart, "field 'radarChart'");
		target.radarChart = finder.castView(view, R.id.radar_chart, "field 'radarChart'");
	}

	/**
	 * Drops the view references so the holder no longer keeps them.
	 */
	@Override public void unbind(T target) {
		target.topTeamName = null;
		target.bottomTeamName = null;
		target.radarChart = null;
	}
}
