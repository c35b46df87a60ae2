/*
 * Fills and clears the four view fields of one group cell. bind looks up two logos and the win and
 * lose counts by id under source as required views, casts each to its field's declared type and
 * assigns it. unbind nulls the same fields so the holder keeps no view references.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamHeroAdapter$HeroGroupHolder$GroupAdapter$VH$$ViewBinder<T extends TeamHeroAdapter.HeroGroupHolder.GroupAdapter.VH> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.logo1 = finder.castView((View) finder.findRequiredView(source, R.id.logo1, "field 'logo1'"), R.id.logo1, "field 'logo1'");
        target.logo2 = finder.castView((View) finder.findRequiredView(source, R.id.logo2, "field 'logo2'"), R.id.logo2, "field 'logo2'");
        target.winCnt = finder.castView((View) finder.findRequiredView(source, R.id.win_cnt, "field 'winCnt'"), R.id.win_cnt, "field 'winCnt'");
        target.loseCnt = finder.castView((View) finder.findRequiredView(source, R.id.lose_cnt, "field 'loseCnt'"), R.id.lose_cnt, "field 'loseCnt'");
    }

    @Override
    public void unbind(T target) {
        target.logo1 = null;
        target.logo2 = null;
        target.winCnt = null;
        target.loseCnt = null;
    }
}
