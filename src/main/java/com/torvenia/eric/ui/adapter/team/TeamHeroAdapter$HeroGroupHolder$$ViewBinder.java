/*
 * Binds and releases the two views of a group header holder: bind finds the group list and the
 * more-data label by id under source, casts each to its field's type and stores it, and unbind
 * sets both fields back to null.
 */
package com.torvenia.eric.ui.adapter.team;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class TeamHeroAdapter$HeroGroupHolder$$ViewBinder<T extends TeamHeroAdapter.HeroGroupHolder> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.groupList = finder.castView((View) finder.findRequiredView(source, R.id.group_list, "field 'groupList'"), R.id.group_list, "field 'groupList'");
        target.moreData = finder.castView((View) finder.findRequiredView(source, R.id.more_data, "field 'moreData'"), R.id.more_data, "field 'moreData'");
    }

    @Override
    public void unbind(T target) {
        target.groupList = null;
        target.moreData = null;
    }
}
