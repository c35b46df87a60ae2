/*
 * Binds the profile screen's views into the fields of a PersonalActivity after the base swipe-back
 * binder has bound its own, and nulls those same fields again on unbind.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.view.View;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

public class PersonalActivity$$ViewBinder<T extends com.torvenia.eric.ui.activity.mine.info.PersonalActivity> extends com.torvenia.eric.ui.activity.SwipeBackActivity$$ViewBinder<T> {
  /**
   * Calls super.bind first so the inherited fields are set before these. Each view is looked up
   * with findRequiredView, which in ButterKnife throws when the id is missing from the inflated
   * layout, so a layout without one of these ids fails at bind time rather than later. The quoted
   * field name only appears in that error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    target.mToolBack = finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
    view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
    target.mToolTitle = finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
    view = finder.findRequiredView(source, R.id.personal_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.personal_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'mNickNameLayout'");
    // The row containers are declared as plain View, so they are assigned directly with no
    // castView step. The text, image and layout fields go through castView, which casts to the
    // field's declared type, such as TextView or LinearLayout.
    target.mNickNameLayout = view;
    view = finder.findRequiredView(source, R.id.personal_nickname, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.personal_nickname, "field 'mNickName'");
    view = finder.findRequiredView(source, R.id.rl_signature, "field 'mSignatureLayout'");
    target.mSignatureLayout = view;
    view = finder.findRequiredView(source, R.id.personal_signature, "field 'mSignature'");
    target.mSignature = finder.castView(view, R.id.personal_signature, "field 'mSignature'");
    view = finder.findRequiredView(source, R.id.rl_mailbox, "field 'mEmailLayout'");
    target.mEmailLayout = view;
    view = finder.findRequiredView(source, R.id.personal_mailbox, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.personal_mailbox, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.rl_service_id, "field 'mServiceIdLayout'");
    target.mServiceIdLayout = view;
    view = finder.findRequiredView(source, R.id.personal_service_id, "field 'mServiceId'");
    target.mServiceId = finder.castView(view, R.id.personal_service_id, "field 'mServiceId'");
    view = finder.findRequiredView(source, R.id.rl_personal_phone, "field 'mPhoneNumberLayout'");
    target.mPhoneNumberLayout = view;
    view = finder.findRequiredView(source, R.id.personal_phone, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.personal_phone, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.rl_passwd_reset, "field 'mChangePwdLayout'");
    target.mChangePwdLayout = view;
    view = finder.findRequiredView(source, R.id.exit_login, "field 'exitLogin'");
    target.exitLogin = finder.castView(view, R.id.exit_login, "field 'exitLogin'");
    view = finder.findRequiredView(source, R.id.realname_label, "field 'realnameLabel'");
    target.realnameLabel = finder.castView(view, R.id.realname_label, "field 'realnameLabel'");
    view = finder.findRequiredView(source, R.id.realname_edit_flag, "field 'realnameEditFlag'");
    target.realnameEditFlag = finder.castView(view, R.id.realname_edit_flag, "field 'realnameEditFlag'");
    view = finder.findRequiredView(source, R.id.realname_layout, "field 'realnameLayout'");
    target.realnameLayout = finder.castView(view, R.id.realname_layout, "field 'realnameLayout'");
    view = finder.findRequiredView(source, R.id.rl_steam_id, "field 'mSteamIdLayout'");
    target.mSteamIdLayout = finder.castView(view, R.id.rl_steam_id, "field 'mSteamIdLayout'");
  }

  /**
   * Releases each reference set in bind after the base binder releases its own. Any field added to
   * bind must also be nulled here, or the activity keeps holding that view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolBack = null;
    target.mToolTitle = null;
    target.mAvatar = null;
    target.mNickNameLayout = null;
    target.mNickName = null;
    target.mSignatureLayout = null;
    target.mSignature = null;
    target.mEmailLayout = null;
    target.mEmail = null;
    target.mServiceIdLayout = null;
    target.mServiceId = null;
    target.mPhoneNumberLayout = null;
    target.mPhoneNumber = null;
    target.mChangePwdLayout = null;
    target.exitLogin = null;
    target.realnameLabel = null;
    target.realnameEditFlag = null;
    target.realnameLayout = null;
    target.mSteamIdLayout = null;
  }
}
