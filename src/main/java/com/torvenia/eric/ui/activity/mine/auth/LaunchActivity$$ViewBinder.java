/*
 * Binds the login screen's views into the fields of a LaunchActivity and releases them again: bind
 * looks each id up in the source through the Finder, narrows it to the field's declared type where
 * needed and stores it, and unbind sets the same seventeen fields back to null.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvenia.eric.R;

// Generated code from Butter Knife. Do not modify!
public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are filled one by one in this order through findRequiredView, so an id absent from the
   * source stops binding at that point with the earlier fields already set; the quoted field name
   * is the description handed to the Finder for that lookup's error message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.rootLayout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.root_scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.root_scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.login_username, "field 'loginUsername'");
    target.loginUsername = finder.castView(view, R.id.login_username, "field 'loginUsername'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'loginPassword'");
    target.loginPassword = finder.castView(view, R.id.login_password, "field 'loginPassword'");
    view = finder.findRequiredView(source, R.id.line_above_auth, "field 'lineAboveAuth'");
    // lineAboveAuth and authLayout are declared as plain View in LaunchActivity, so the found view
    // is stored directly without castView.
    target.lineAboveAuth = view;
    view = finder.findRequiredView(source, R.id.auth_layout, "field 'authLayout'");
    target.authLayout = view;
    view = finder.findRequiredView(source, R.id.login_auth_code, "field 'loginAuthCode'");
    target.loginAuthCode = finder.castView(view, R.id.login_auth_code, "field 'loginAuthCode'");
    view = finder.findRequiredView(source, R.id.auth_code_img, "field 'authCodeImg'");
    target.authCodeImg = finder.castView(view, R.id.auth_code_img, "field 'authCodeImg'");
    view = finder.findRequiredView(source, R.id.forget_pwd, "field 'mForgetPwd'");
    target.mForgetPwd = finder.castView(view, R.id.forget_pwd, "field 'mForgetPwd'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn'");
    target.mLoginBtn = finder.castView(view, R.id.login_btn, "field 'mLoginBtn'");
    view = finder.findRequiredView(source, R.id.wechat, "field 'wechat'");
    target.wechat = finder.castView(view, R.id.wechat, "field 'wechat'");
    view = finder.findRequiredView(source, R.id.qq, "field 'qq'");
    target.qq = finder.castView(view, R.id.qq, "field 'qq'");
    view = finder.findRequiredView(source, R.id.steam, "field 'steam'");
    target.steam = finder.castView(view, R.id.steam, "field 'steam'");
    view = finder.findRequiredView(source, R.id.sina_weibo, "field 'sinaWeibo'");
    target.sinaWeibo = finder.castView(view, R.id.sina_weibo, "field 'sinaWeibo'");
    view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn'");
    target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'");
    view = finder.findRequiredView(source, R.id.do_register, "field 'registBtn'");
    target.registBtn = finder.castView(view, R.id.do_register, "field 'registBtn'");
    view = finder.findRequiredView(source, R.id.clear_account, "field 'clearAccount'");
    target.clearAccount = finder.castView(view, R.id.clear_account, "field 'clearAccount'");
  }

  /**
   * Clears every field that bind assigned, so the target no longer references the view hierarchy
   * after unbinding; a later bind call fills them all again.
   */
  @Override public void unbind(T target) {
    target.mRootLayout = null;
    target.mScrollView = null;
    target.loginUsername = null;
    target.loginPassword = null;
    target.lineAboveAuth = null;
    target.authLayout = null;
    target.loginAuthCode = null;
    target.authCodeImg = null;
    target.mForgetPwd = null;
    target.mLoginBtn = null;
    target.wechat = null;
    target.qq = null;
    target.steam = null;
    target.sinaWeibo = null;
    target.closeBtn = null;
    target.registBtn = null;
    target.clearAccount = null;
  }
}
