/*
 * Binds the five views of one hero rate row onto a plain holder object rather than a RecyclerView
 * holder: bind looks up avatar, name, win count, lose count and rate by id under source as
 * required views, casts each to its field's type and stores it, and unbind nulls all five.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamHeroRateVH$TeamHeroItemVH$$ViewBinder<T extends TeamHeroRateVH.TeamHeroItemVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.avatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.winCnt = finder.castView((View) finder.findRequiredView(source, R.id.win_cnt, "field 'winCnt'"), R.id.win_cnt, "field 'winCnt'");
        target.loseCnt = finder.castView((View) finder.findRequiredView(source, R.id.lose_cnt, "field 'loseCnt'"), R.id.lose_cnt, "field 'loseCnt'");
        target.rate = finder.castView((View) finder.findRequiredView(source, R.id.rate, "field 'rate'"), R.id.rate, "field 'rate'");
    }

    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.name = null;
        target.winCnt = null;
        target.loseCnt = null;
        target.rate = null;
    }
}
