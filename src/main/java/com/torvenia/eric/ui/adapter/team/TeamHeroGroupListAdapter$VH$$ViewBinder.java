/*
 * Attaches the five view fields of a hero group list row: bind resolves each id under source as a
 * required view, casts it to the declared type of logo1, logo2, cnt, win or rate, and assigns it;
 * unbind clears all five so the holder drops its view references.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamHeroGroupListAdapter$VH$$ViewBinder<T extends TeamHeroGroupListAdapter.VH> implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field text lets ButterKnife name the field in its error when one of these
     * required views is absent.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.logo1 = finder.castView((View) finder.findRequiredView(source, R.id.logo1, "field 'logo1'"), R.id.logo1, "field 'logo1'");
        target.logo2 = finder.castView((View) finder.findRequiredView(source, R.id.logo2, "field 'logo2'"), R.id.logo2, "field 'logo2'");
        target.cnt = finder.castView((View) finder.findRequiredView(source, R.id.cnt, "field 'cnt'"), R.id.cnt, "field 'cnt'");
        target.win = finder.castView((View) finder.findRequiredView(source, R.id.win, "field 'win'"), R.id.win, "field 'win'");
        target.rate = finder.castView((View) finder.findRequiredView(source, R.id.rate, "field 'rate'"), R.id.rate, "field 'rate'");
    }

    @Override
    public void unbind(T target) {
        target.logo1 = null;
        target.logo2 = null;
        target.cnt = null;
        target.win = null;
        target.rate = null;
    }
}
