/*
 * Links a third-party identity (uuid, nickname, avatar, type read from the arguments) to a phone
 * number: the user requests an SMS code, then submits mobile, code and possibly a password. The
 * ThirdBindPresenter created in initViews sends both requests and answers through the
 * ThirdBindView callbacks below. The SMS reply decides whether the password row is shown, and that
 * visibility later decides whether the password is validated on commit. A successful bind saves
 * the user, returns result code 100 and finishes the activity.
 */
package com.torvenia.eric.ui.fragment.mine.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.auth.ThirdSMSCode;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.presenter.thirdparty.ThirdBindPresenter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.utils.AppUtils;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.SnackBarUtils;

/**
 * 未注册绑定
 */

public class BindNoAccountFragment extends BaseFragment implements View.OnClickListener, ThirdBindPresenter.ThirdBindView {

    @Bind(R.id.bind_account_layout)
    RelativeLayout mRootLayout;
    @Bind(R.id.register_edt_username)
    EditText mEdtMobile;
    @Bind(R.id.register_edt_code)
    EditText mEdtCode;
    @Bind(R.id.register_btn_code)
    TextView mBtnCode;
    @Bind(R.id.register_edt_password)
    EditText mPasswordEdt;
    @Bind(R.id.auth_layout_3)
    LinearLayout mPasswordLayout;
    @Bind(R.id.bind_scrollview)
    NestedScrollView mScrollView;
    @Bind(R.id.bind_space)
    View mSpaceView;
    @Bind(R.id.register_btn_commit)
    Button mCommit;
    /**
     * Created in initViews, so onClick and the callbacks rely on initViews having run first.
     */
    private ThirdBindPresenter presenter;
    private String mobile = "";
    private String code = "";
    private String password = "";
    /**
     * Holds the running countdown, or null when none runs; onFinish resets it to null.
     */
    private CountDownTimer countDownTimer;
    private String uuid;//第三方ID
    private String nickname;//昵称
    private String avatar;//头像
    private String type;//第三方类型


    /**
     * Stores the four values under the same keys initViews reads back, and arguments are kept when
     * the system recreates the fragment.
     */
    public static BindNoAccountFragment newInstance(String uuid, String nickname, String avatar, String type) {
        Bundle args = new Bundle();
        args.putString("uuid",uuid);
        args.putString("nickname",nickname);
        args.putString("avatar",avatar);
        args.putString("type",type);
        BindNoAccountFragment fragment = new BindNoAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_no_account;
    }

    @Override
    protected void initViews() {
        presenter = new ThirdBindPresenter(this);
        setLifecycleCallback(presenter);
        mBtnCode.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        // A missing key yields an empty string rather than null.
        uuid = getArguments().getString("uuid","");
        nickname = getArguments().getString("nickname","");
        avatar = getArguments().getString("avatar","");
        type = getArguments().getString("type","");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.register_btn_code://发送手机验证码
                mobile = mEdtMobile.getText().toString();
                // Only emptiness is checked before sending a code; the phone format check runs
                // only on commit.
                if(TextUtils.isEmpty(mobile)){
                    SnackBarUtils.showSnackBar(mRootLayout, "手机号不能为空");
                    return;
                }
                presenter.sendSmsCode(mobile);
                break;
            case R.id.register_btn_commit://绑定
                mobile = mEdtMobile.getText().toString();
                code = mEdtCode.getText().toString();
                password = mPasswordEdt.getText().toString();

                if(TextUtils.isEmpty(mobile)){
                    SnackBarUtils.showSnackBar(mRootLayout, "手机号不能为空");
                    return;
                }
                if(TextUtils.isEmpty(code)){
                    SnackBarUtils.showSnackBar(mRootLayout, "验证码不能为空");
                    return;
                }
                // Rejects a number that fails the AppUtils check or is longer than 11 characters,
                // so a 12-character input fails here even if the check accepts it.
                if(!AppUtils.isPhoneNumberValid(mobile) || mobile.length()>11){
                    SnackBarUtils.showSnackBar(mRootLayout, getContext().getResources().getString(R.string.toast_phonenumber_error_format));
                    return;
                }
                // Password checks apply only while the password row is visible, which showSmsCode
                // sets when the reply reports exist == 0; with the row hidden, an empty password
                // passes.
                if(TextUtils.isEmpty(password) && mPasswordLayout.getVisibility()==View.VISIBLE){
                    SnackBarUtils.showSnackBar(mRootLayout, "密码不能为空");
                    return;
                }
                // Minimum length is 7, so a 6-character password is rejected and a 7-character one
                // passes.
                if(password.length()<7 && mPasswordLayout.getVisibility()==View.VISIBLE){
                    SnackBarUtils.showSnackBar(mRootLayout, getContext().getResources().getString(R.string.toast_password_length_short));
                    return;
                }
                // This loading dialog is dismissed in showBindSuccess or showBindError.
                DialogUtils.showLoading(getContext());
                presenter.bindThird(uuid,nickname,avatar,type,mobile,code,password,"android","0");
                break;
        }
    }

    @Override
    public void showBindSuccess(ThirdUser user) {
        DialogUtils.goneLoading();
        // Without a body, the server message is shown instead of a result.
        if(user == null || user.getBody() == null){
            SnackBarUtils.showSnackBar(mRootLayout, user.getMessage());
        } else{
            // Only bind == 1 counts as success; any other value shows the server's err_msg and
            // keeps the screen open for another try.
            if(user.getBody().getBind()==1){
                DataManager.saveThirdUserDetailInfo(getContext(),user);
                SnackBarUtils.showSnackBar(mRootLayout, "绑定成功");
                getActivity().setResult(100);
                getActivity().finish();
            }else{
                SnackBarUtils.showSnackBar(mRootLayout,user.getBody().getErr_msg());
            }
        }
    }

    @Override
    public void showBindError(String error) {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mRootLayout, error);
    }

    @Override
    public void showSmsCode(ThirdSMSCode smsCode) {
        SnackBarUtils.showSnackBar(mRootLayout, "发送成功");
        // The countdown starts on every successful send, before the body is inspected.
        startCountDown();
        if(smsCode.getBody()!=null){
            // exist == 0 shows the password row so commit demands a password, any other value
            // hides it, and a null body leaves the visibility unchanged.
            if(smsCode.getBody().getExist()==0){//未注册账号当做注册
                mPasswordLayout.setVisibility(View.VISIBLE);
            }else{
                mPasswordLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showSmsError(String smsError) {
        SnackBarUtils.showSnackBar(mRootLayout, smsError);
    }

    /**
     * 计时发送验证码按钮
     */
    public void startCountDown() {
        // Cancelling the previous timer keeps a second one from updating the button at the same
        // time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60 seconds with a tick each second, and the label shows whole seconds left, for
        // example 59400 ms remaining displays 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                mBtnCode.setEnabled(false);
                mBtnCode.setTextColor(ContextCompat.getColor(getContext(), R.color.color_838a8c));
                mBtnCode.setText(millisUntilFinished / 1000 + "秒");
            }

            public void onFinish() {
                mBtnCode.setEnabled(true);
                mBtnCode.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mBtnCode.setText(getResources().getString(R.string.timer_count_btn_tips));
                countDownTimer = null;
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops later ticks from touching the button after the view is torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
