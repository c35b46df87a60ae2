/*
 * Connects the twelve annotated view fields of ThirdSteamBindActivity to its layout and clears
 * them on unbind. Each id is fetched with findRequiredView from source through the Finder, then
 * cast to the field's type. The quoted field name appears in any failure. All twelve views are
 * required, so binding fails on a layout that lacks any of these ids. unbind resets the same
 * twelve fields to null, so the activity keeps no view references after teardown.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThirdSteamBindActivity$$ViewBinder<T extends ThirdSteamBindActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        target.mToolBack = (ImageButton) finder.castView(view, R.id.toolbar_left_imagebtn_back, "field 'mToolBack'");
        view = finder.findRequiredView(source, R.id.toolbar_middle_title, "field 'mToolTitle'");
        target.mToolTitle = (TextView) finder.castView(view, R.id.toolbar_middle_title, "field 'mToolTitle'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'mToolbarLayout'");
        target.mToolbarLayout = (AppBarLayout) finder.castView(view, R.id.app_bar_layout, "field 'mToolbarLayout'");
        // The bind screen's root is bind_account_layout, and the activity anchors every snackbar
        // to it.
        view = finder.findRequiredView(source, R.id.bind_account_layout, "field 'mRootLayout'");
        target.mRootLayout = (LinearLayout) finder.castView(view, R.id.bind_account_layout, "field 'mRootLayout'");
        // mEdtMobile is bound to register_edt_username; the activity reads the phone number from
        // this field.
        view = finder.findRequiredView(source, R.id.register_edt_username, "field 'mEdtMobile'");
        target.mEdtMobile = (EditText) finder.castView(view, R.id.register_edt_username, "field 'mEdtMobile'");
        view = finder.findRequiredView(source, R.id.register_edt_code, "field 'mEdtCode'");
        target.mEdtCode = (EditText) finder.castView(view, R.id.register_edt_code, "field 'mEdtCode'");
        // mBtnCode is cast to TextView, not Button; the activity only changes its enabled state,
        // text and text color.
        view = finder.findRequiredView(source, R.id.register_btn_code, "field 'mBtnCode'");
        target.mBtnCode = (TextView) finder.castView(view, R.id.register_btn_code, "field 'mBtnCode'");
        view = finder.findRequiredView(source, R.id.register_edt_password, "field 'mPasswordEdt'");
        target.mPasswordEdt = (EditText) finder.castView(view, R.id.register_edt_password, "field 'mPasswordEdt'");
        // auth_layout_3 is the container the activity shows or hides to decide whether a password
        // is required.
        view = finder.findRequiredView(source, R.id.auth_layout_3, "field 'mPasswordLayout'");
        target.mPasswordLayout = (LinearLayout) finder.castView(view, R.id.auth_layout_3, "field 'mPasswordLayout'");
        // bind_avatar must be a CircleImageView in the layout, or the cast fails.
        view = finder.findRequiredView(source, R.id.bind_avatar, "field 'mThirdAvatar'");
        target.mThirdAvatar = (CircleImageView) finder.castView(view, R.id.bind_avatar, "field 'mThirdAvatar'");
        view = finder.findRequiredView(source, R.id.bind_name, "field 'mThirdName'");
        target.mThirdName = (TextView) finder.castView(view, R.id.bind_name, "field 'mThirdName'");
        view = finder.findRequiredView(source, R.id.register_btn_commit, "field 'mCommit'");
        target.mCommit = (Button) finder.castView(view, R.id.register_btn_commit, "field 'mCommit'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields bind assigned; keep the two lists in step when adding a view.
        target.mToolBack = null;
        target.mToolTitle = null;
        target.mToolbarLayout = null;
        target.mRootLayout = null;
        target.mEdtMobile = null;
        target.mEdtCode = null;
        target.mBtnCode = null;
        target.mPasswordEdt = null;
        target.mPasswordLayout = null;
        target.mThirdAvatar = null;
        target.mThirdName = null;
        target.mCommit = null;
    }
}
