/*
 * Binds the six view fields of SteamSettingsActivity to views found by id, and clears them again.
 * bind looks up each required view in the source through the ButterKnife Finder and casts it into
 * the matching target field. unbind sets the same six fields to null, so the activity may read
 * them only between the two calls.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class SteamSettingsActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.SteamSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source. The quoted field name goes
    // into that failure's message, and castView uses it again if the view's type does not fit the
    // field.
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolbarLeft'");
    target.mToolbarLeft = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolbarLeft'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.personal_steam_id, "field 'mSteamId'");
    target.mSteamId = finder.castView(view, R.id.personal_steam_id, "field 'mSteamId'");
    view = finder.findRequiredView(source, R.id.rl_steam_id, "field 'mSteamIdLayout'");
    target.mSteamIdLayout = finder.castView(view, R.id.rl_steam_id, "field 'mSteamIdLayout'");
    view = finder.findRequiredView(source, R.id.personal_steam_url, "field 'mSteamUrlLabel'");
    target.mSteamUrlLabel = finder.castView(view, R.id.personal_steam_url, "field 'mSteamUrlLabel'");
    view = finder.findRequiredView(source, R.id.rl_steam_url, "field 'mSteamUrlLayout'");
    target.mSteamUrlLayout = finder.castView(view, R.id.rl_steam_url, "field 'mSteamUrlLayout'");
  }

  /**
   * The fields are cleared in the same set that bind filled, so nothing holds on to the views
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.mToolbarLeft = null;
    target.mTitle = null;
    target.mSteamId = null;
    target.mSteamIdLayout = null;
    target.mSteamUrlLabel = null;
    target.mSteamUrlLayout = null;
  }
}
