/*
 * Runs the reset-password screen: it hosts a GenericAuthFragment for entering the account, code
 * and new password, and passes that fragment's requests on to a ResetPasswordPresenter. resetType,
 * read from the launching intent, chooses the mobile or email path both for sending a verification
 * code and for the reset call. Each request first shows a loading dialog. Each ResetPasswordView
 * callback below hides it before reporting the outcome, either as a snack bar at the top of the
 * coordinator layout or, for warnings, on the fragment's code field. A successful reset closes the
 * screen one second later.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.os.Handler;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.account.ResetPasswordPresenter;
import com.torvenia.eric.account.ResetPasswordView;
import com.torvenia.eric.model.params.PECode;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.fragment.mine.auth.GenericAuthFragment;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.SnackBarUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotPasswordActivity extends BaseActivity implements
        View.OnClickListener, ResetPasswordView, GenericAuthFragment.AuthCallback {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;
    @Bind(R.id.app_bar_layout)
    AppBarLayout mToolbarLayout;
    @Bind(R.id.coordinatorLayout)
    CoordinatorLayout mCoordinatorLayout;
    GenericAuthFragment authFragment;

    private ResetPasswordPresenter presenter;

    /**
     * Holds the intent's ResetType extra; only the exact value mobile selects the mobile path, and
     * any other value selects email.
     */
    private String resetType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generic_auth;
    }

    @Override
    protected void initData() {
        // The activity fills both constructor slots; as the ResetPasswordView it supplies the
        // result callbacks further down.
        presenter = new ResetPasswordPresenter(this, this);
        setLifecycleCallback(presenter);

        setupToolbar();

        resetType = getIntent().getStringExtra("ResetType");

        // Looks for a fragment added earlier under the same tag, so a recreated activity reuses
        // the restored one instead of stacking a second copy on the frame.
        authFragment = (GenericAuthFragment) getSupportFragmentManager()
                .findFragmentByTag("fragment");
        // 1 = mobile, 2 = email
        int type = resetType.equals("mobile") ? 1 : 2;
        if (authFragment == null) {
            authFragment = GenericAuthFragment.newInstance(type);
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved, instead of throwing.
            getSupportFragmentManager().beginTransaction().add(R.id.frame, authFragment, "fragment")
                    .commitAllowingStateLoss();
        }
    }

    private void setupToolbar() {
        mToolTitle.setText(getResources().getString(R.string.login_reset_password_text));
        mToolBack.setOnClickListener(this);
        mToolbarLayout.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
        }
    }

    private void showSnackBar(String message) {
        SnackBarUtils.showTop(mCoordinatorLayout, message);
    }

    private void showSnackBarResource(@StringRes int resId) {
        SnackBarUtils.showTop(mCoordinatorLayout, getResources().getString(resId));
    }

    @Override
    public void submitRegistration(String account, String password, String verify) {
        DialogUtils.showLoading(this);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("password", password);
        paramsMap.put("verify", verify);
        // The account goes under a key named after the reset type: resetType mobile with account A
        // gives password, verify and mobile=A, while any other type puts A under email.
        paramsMap.put(resetType.equals("mobile") ? "mobile" : "email", account);

        presenter.resetPassword(paramsMap);
    }

    /**
     * The code is requested through the presenter.
     */
    @Override
    public void requestCode(String contact) {
        DialogUtils.showLoading(this);
        if (resetType.equals("mobile")) {
            PMCode pmCode = new PMCode();
            pmCode.setMobile(contact);
            // Both code requests carry the purpose find_password.
            pmCode.setType("find_password");
            presenter.sendMobileCode(pmCode);
        } else {
            PECode pmCode = new PECode();
            pmCode.setEmail(contact);
            pmCode.setType("find_password");
            presenter.sendEmailCode(pmCode);
        }
    }

    @Override
    public void onDone() {
        try {
            DialogUtils.goneLoading();
            showSnackBarResource(R.string.forgot_password_reset_success);
            // Finishing 1000 ms later keeps the success message on screen for a moment before the
            // activity closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showWarning(String message) {
        DialogUtils.goneLoading();
        // Warnings are shown on the fragment's code field rather than in a snack bar.
        authFragment.setCodeError(message);
    }

    @Override
    public void showError(String message) {
        DialogUtils.goneLoading();
        showSnackBar(message);
    }

    @Override
    public void onCodeSent() {
        try {
            DialogUtils.goneLoading();
            showSnackBarResource(R.string.toast_code_sent_success);
            // The fragment's countdown starts only once the code-sent message has been shown.
            authFragment.startCountdown();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void showCodeError(String message) {
        // Code errors, general errors and toasts all end the same way: the loading dialog is
        // hidden and the message appears at the top.
        DialogUtils.goneLoading();
        showSnackBar(message);
    }

    @Override
    public void showToast(String message) {
        DialogUtils.goneLoading();
        showSnackBar(message);
    }
}
