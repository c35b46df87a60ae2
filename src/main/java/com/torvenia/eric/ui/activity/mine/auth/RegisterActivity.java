/*
 * Runs the registration screen by creating a RegisterPresenter, showing a GenericAuthFragment in
 * registration mode, and turning the fragment's callbacks into presenter requests. Code requests
 * and registration both show a loading dialog first. The presenter then answers through the
 * RegisterView methods, which hide the dialog and report to the user or the fragment. A successful
 * registration saves the user and closes the screen with a result code.
 */
package com.torvenia.eric.ui.activity.mine.auth;

import android.os.Build;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.account.RegisterPresenter;
import com.torvenia.eric.account.RegisterView;
import com.torvenia.eric.model.mine.User;
import com.torvenia.eric.model.params.PMCode;
import com.torvenia.eric.model.params.PRegister;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.fragment.mine.auth.GenericAuthFragment;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.SnackBarUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, RegisterView, GenericAuthFragment.AuthCallback {

    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton mToolBack;
    @Bind(R.id.toolbar_right_text_next) TextView mToolNext;
    @Bind(R.id.toolbar_middle_title) TextView mToolTitle;
    @Bind(R.id.app_bar_layout) AppBarLayout mToolbarLayout;

    @Bind(R.id.coordinatorLayout) CoordinatorLayout mCoordinatorLayout;

    private RegisterPresenter presenter;

    GenericAuthFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generic_auth;
    }

    @Override
    protected void initData() {
        presenter = new RegisterPresenter(this,this);
        setLifecycleCallback(presenter);

        initToolbar();
        // The fragment is looked up by its "fragment" tag first, so after re-creation the instance
        // the fragment manager restored is reused instead of a second one being added to the
        // frame.
        fragment = (GenericAuthFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment == null){
            fragment = GenericAuthFragment.newInstance(0);//0  为注册
            // commitAllowingStateLoss lets the add run even after state has been saved, at the
            // cost of the add being lost if the activity is then destroyed.
            getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment,"fragment").commitAllowingStateLoss();
        }
    }


    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.register_title_text_new));
        // The right-hand text reads as login, but like the back button it just finishes this
        // screen (see onClick).
        mToolNext.setText(getResources().getString(R.string.login_title_text));
        mToolNext.setTextColor(getResources().getColor(R.color.white));
        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
        mToolbarLayout.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.toolbar_left_imagebtn_back:
            case R.id.toolbar_right_text_next:
                finish();
                break;

            default:
                break;

        }
    }

    /**
     * Builds the request from the fragment's phone, password and code plus device details: the
     * secure Android ID as identification, the device model, empty GPS and OS fields, and
     * "android" as OS type. showUser, showWarning or showCodeError hide the loading dialog shown
     * here.
     */
    @Override
    public void submitRegistration(String phone, String password, String code) {

        DialogUtils.showLoading(this);

        PRegister register = new PRegister();
        register.setMobile(phone);
        register.setPassword(password);
        register.setIdentification(
                Settings.Secure
                        .getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID
                        )
        );
        register.setDevice(Build.MODEL);
        register.setGps("");
        register.setOs("");
        register.setOs_type("android");
        register.setVerify(code);

        presenter.register2(register);
    }

    /**
     * Asks for a code of type "register"; onDone then confirms it and starts the fragment's
     * countdown.
     */
    @Override
    public void requestCode(String phone) {

        DialogUtils.showLoading(this);

        PMCode code = new PMCode();
        code.setMobile(phone);
        code.setType("register");
        presenter.sendMobileCode(code);
    }

    @Override
    public void showUser(User user) {
        // Hides the loading dialog, stores the returned user through DataManager, sets result code
        // 100 and finishes.
        try {
            DialogUtils.goneLoading();
            SnackBarUtils.showTop(mCoordinatorLayout, R.string.toast_register_success);
            DataManager.saveLoginResultUserInfo(this, user);
            setResult(100);
            finish();
        } catch (Exception e) {    }
    }

    @Override
    public void showError(String message) {

        // Goes to the fragment's code error display rather than the snackbar, and leaves the
        // loading dialog as it is.
        fragment.setCodeError(message);
    }

    @Override
    public void onDone() {
        DialogUtils.goneLoading();
        SnackBarUtils.showTop(mCoordinatorLayout, R.string.toast_code_sent_success);
        fragment.startCountdown();
    }

    @Override
    public void showWarning(String message) {
        DialogUtils.goneLoading();
        SnackBarUtils.showTop(mCoordinatorLayout, message);
    }

    @Override
    public void showCodeError(String message) {
        DialogUtils.goneLoading();
        SnackBarUtils.showTop(mCoordinatorLayout, message);
    }
}
