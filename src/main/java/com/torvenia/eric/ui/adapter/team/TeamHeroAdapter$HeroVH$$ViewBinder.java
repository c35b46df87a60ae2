/*
 * Connects a hero row holder to its layout: bind resolves six required views by id under source
 * (the logo, name, use, ban, kda and winRate fields), casts each to the field's type and stores
 * it, and unbind nulls them in the same order.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamHeroAdapter$HeroVH$$ViewBinder<T extends TeamHeroAdapter.HeroVH> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field text is what ButterKnife puts in its error when a required view is missing
     * or has the wrong type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.logo = finder.castView((View) finder.findRequiredView(source, R.id.logo, "field 'logo'"), R.id.logo, "field 'logo'");
        target.name = finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
        target.use = finder.castView((View) finder.findRequiredView(source, R.id.use, "field 'use'"), R.id.use, "field 'use'");
        target.ban = finder.castView((View) finder.findRequiredView(source, R.id.ban, "field 'ban'"), R.id.ban, "field 'ban'");
        target.kda = finder.castView((View) finder.findRequiredView(source, R.id.kda, "field 'kda'"), R.id.kda, "field 'kda'");
        target.winRate = finder.castView((View) finder.findRequiredView(source, R.id.win_rate, "field 'winRate'"), R.id.win_rate, "field 'winRate'");
    }

    @Override
    public void unbind(T target) {
        target.logo = null;
        target.name = null;
        target.use = null;
        target.ban = null;
        target.kda = null;
        target.winRate = null;
    }
}
