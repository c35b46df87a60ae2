/*
 * Binds a third-party login to an existing account. The third-party uuid, nickname, avatar and
 * type come from the fragment arguments, and the user types a mobile number and password.
 * ThirdBindPresenter sends the bind request and answers through the ThirdBindView callbacks. A
 * successful bind saves the returned user, sets activity result 100 and closes the host activity.
 * A failure is shown as a snackbar on the root layout.
 */
package com.torvenia.eric.ui.fragment.mine.auth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.model.auth.ThirdSMSCode;
import com.torvenia.eric.model.auth.ThirdUser;
import com.torvenia.eric.presenter.thirdparty.ThirdBindPresenter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.SnackBarUtils;

/**
 * 已有账号
 */
public class BindHadAccountFragment extends BaseFragment implements View.OnClickListener, ThirdBindPresenter.ThirdBindView {

    /**
     * These views are filled by ButterKnife from the layout ids, so they must not be private.
     */
    @Bind(R.id.register_btn_commit)
    Button mCommit;

    @Bind(R.id.register_edt_username)
    EditText mEdtMobile;

    @Bind(R.id.register_edt_password)
    EditText mEdtPassword;

    @Bind(R.id.bind_space)
    View mSpaceView;

    @Bind(R.id.bind_account_layout)
    RelativeLayout mRootLayout;

    private ThirdBindPresenter presenter;

    /**
     * mobile and password are read from the inputs on each commit. The four third-party values are
     * set once in initViews.
     */
    private String  mobile,password,thirdUuid,thirdNickname,thirdAvatar,thirdType;

    /**
     * The keys "uuid", "nickname", "avatar" and "type" must match the ones read back in initViews.
     */
    public static BindHadAccountFragment newInstance(String uuid, String nickname, String avatar, String type){
        Bundle arg = new Bundle();
        arg.putString("uuid",uuid);
        arg.putString("nickname",nickname);
        arg.putString("avatar",avatar);
        arg.putString("type",type);
        BindHadAccountFragment fragment = new BindHadAccountFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_had_account;
    }

    @Override
    protected void initViews() {
        // The presenter is created before the click listener is set, so a commit always has a
        // presenter to call.
        presenter = new ThirdBindPresenter(this);
        setLifecycleCallback(presenter);

        mCommit.setOnClickListener(this);
        thirdUuid=getArguments().getString("uuid");
        thirdNickname=getArguments().getString("nickname");
        thirdAvatar=getArguments().getString("avatar");
        thirdType=getArguments().getString("type");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_btn_commit:
                mobile=mEdtMobile.getText().toString();
                password=mEdtPassword.getText().toString();
                // The mobile number is checked before the password, so with both empty only the
                // mobile message appears. No request is sent until both fields have text.
                if(TextUtils.isEmpty(mobile))
                    SnackBarUtils.showSnackBar(mRootLayout,"手机号不能为空");
                else if(TextUtils.isEmpty(password))
                    SnackBarUtils.showSnackBar(mRootLayout,"密码不能为空");
                else {
                    // The loading dialog shown here is closed in showBindSuccess or showBindError.
                    DialogUtils.showLoading(getContext());
                    presenter.bindThird(thirdUuid,thirdNickname,thirdAvatar,thirdType,mobile,"",password,"android","1");
                }
                break;
        }
    }

    /*
     * View Callback
     */

    @Override
    public void showBindSuccess(ThirdUser tu) {
        DialogUtils.goneLoading();
        if(tu!=null&&tu.getBody()!=null){
            // The bind counts as successful only when the body's bind flag is exactly 1. Any other
            // value shows the server's err_msg.
            if(tu.getBody().getBind()==1){
                DataManager.saveThirdUserDetailInfo(getContext(),tu);
                SnackBarUtils.showSnackBar(mRootLayout,"绑定成功");
                // Result code 100 lets the launching activity tell a finished bind apart from a
                // cancelled screen.
                getActivity().setResult(100);
                getActivity().finish();
            }else
                SnackBarUtils.showSnackBar(mRootLayout,tu.getBody().getErr_msg());
        }else
            SnackBarUtils.showSnackBar(mRootLayout,tu.getMessage());

    }

    @Override
    public void showBindError(String error) {
        DialogUtils.goneLoading();
        SnackBarUtils.showSnackBar(mRootLayout,error);
    }

    @Override
    public void showSmsCode(ThirdSMSCode smsCode) {
        // Shows the SMS response message to the user and also logs it.
        SnackBarUtils.showSnackBar(mRootLayout,smsCode.getMessage());
        Logger.d("TAG", "onSentCodeSuccess : " + smsCode.getMessage());
    }

    @Override
    public void showSmsError(String error) {
        // An SMS failure shows only its message. No loading dialog is involved.
        SnackBarUtils.showSnackBar(mRootLayout,error);
    }
}
