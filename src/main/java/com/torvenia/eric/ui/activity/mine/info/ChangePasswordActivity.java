/*
 * Screen for changing the account password. initData sets up the toolbar and creates a
 * PasswordPresenter with this activity as its CheckInView. A confirm tap checks the three inputs
 * in a fixed order, showing a toast and stopping at the first failure, then shows a loading dialog
 * and passes a PPwd request to the presenter. The presenter reports back through onDone or
 * showError. On success the stored preferences are reset and the user is sent to LaunchActivity
 * after two seconds.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.account.CheckInView;
import com.torvenia.eric.account.PasswordPresenter;
import com.torvenia.eric.model.params.PPwd;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class ChangePasswordActivity extends SwipeBackActivity implements View.OnClickListener, CheckInView {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.edt_old_password)
    EditText mEdtOldPwd;

    @Bind(R.id.edt_new_password)
    EditText mEdtNewPwd;

    @Bind(R.id.edt_commit_password)
    EditText mEdtCommitPwd;

    /**
     * These are copied from the inputs on each confirm tap. Unlike the nickname and signature
     * text, they are not trimmed, so spaces count as characters.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    private PasswordPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_password;
    }

    @Override
    protected void initData() {
        super.initData();

        //初始化toolbar
        initToolbar();

        presenter = new PasswordPresenter(this, this);
        setLifecycleCallback(presenter);
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        //title
        mToolTitle.setText(getResources().getString(R.string.change_password_title));

        //next button
        mToolNext.setText(getResources().getString(R.string.btn_confirm));

        //button listener
        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;

            // All three fields are checked for emptiness before any comparison, so an empty field
            // gets its own message before length or match errors.
            case R.id.toolbar_right_text_next:
                //效验数据
                oldPassword = mEdtOldPwd.getText().toString();
                newPassword = mEdtNewPwd.getText().toString();
                confirmPassword = mEdtCommitPwd.getText().toString();

                //条件验证
                if (TextUtils.isEmpty(oldPassword)) {
                    ToastUtils.showToast(ChangePasswordActivity.this, getResources().getString(R.string.change_password_oldpw_null), false);

                    return;
                }

                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showToast(ChangePasswordActivity.this, getResources().getString(R.string.change_password_newpw_null), false);

                    return;
                }

                if (TextUtils.isEmpty(confirmPassword)) {
                    ToastUtils.showToast(ChangePasswordActivity.this, getResources().getString(R.string.change_password_enpw_null), false);

                    return;
                }

                // Only the new password's length is checked, and six characters are the minimum:
                // "abc12" is rejected, "abc123" continues.
                if (newPassword.length() < 6) {
                    ToastUtils.showToast(ChangePasswordActivity.this, getResources().getString(R.string.change_password_short), false);

                    return;
                }

                if (!confirmPassword.equals(newPassword)) {
                    ToastUtils.showToast(ChangePasswordActivity.this, getResources().getString(R.string.change_password_enpw_equal), false);

                    return;
                }

                // This check runs last, so a new password equal to the old one is reported only
                // once it is long enough and matches the confirmation.
                if (newPassword.equals(oldPassword)) {
                    ToastUtils.showToast(ChangePasswordActivity.this, getResources().getString(R.string.change_password_pw_oldnew_equal), false);

                    return;
                }

                //loading
                DialogUtils.showLoading(ChangePasswordActivity.this);

                //发起请求
                PPwd params = new PPwd();
                // uid and token are read from preferences; an empty string is sent when either key
                // is absent.
                params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                params.setOld_password(oldPassword);
                params.setNew_password(newPassword);

                presenter.changePassword(params);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDone() {
        //loading
        DialogUtils.goneLoading();

        //修改成功
        ToastUtils.showToast(ChangePasswordActivity.this, getResources().getString(R.string.change_success), true);

        //延时两秒处理
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            // Reads the login name and device number before clearPreference wipes every stored
            // value. It then writes them back along with isFirstIn set to false, so these three
            // are the only keys left and uid and token are gone.
            public void run() {
                //退出登录，清空所有信息,重新登录
                String userName = PreferenceUtils.getPrefString(ChangePasswordActivity.this, "LoginUserName", "");

                String mac = PreferenceUtils.getPrefString(ChangePasswordActivity.this, "DEVICE_NO", "");

                //清空信息
                PreferenceUtils.clearPreference(ChangePasswordActivity.this);
                //首次登录状态改为false(非首次登录)
                PreferenceUtils.setPrefBoolean(ChangePasswordActivity.this, "isFirstIn", false);

                // Restored after the clear, since writing them earlier would be wiped along with
                // everything else.
                PreferenceUtils.setPrefString(ChangePasswordActivity.this, "LoginUserName", userName);
                PreferenceUtils.setPrefString(ChangePasswordActivity.this, "DEVICE_NO", mac);

                //关闭当前界面，跳转至登录界面
                Intent intent = new Intent(ChangePasswordActivity.this, LaunchActivity.class);
                // finish follows startActivity so this screen is not left on the back stack behind
                // the launch screen.
                startActivity(intent);

                finish();
            }
            //停留的时间 ms
        }, 2000L);
    }

    /**
     * Hides the loading dialog and shows the error text. The inputs keep their values, so the user
     * can correct them and retry.
     */
    @Override
    public void showError(String error) {
        //loading
        DialogUtils.goneLoading();

        ToastUtils.showToast(this, error, false);
    }
}
