/*
 * Collects an ID number and a real name, checks that each is non-empty, and sends them through
 * BindIdentityPresenter while a loading dialog shows. The presenter answers through onBindSuccess
 * or onBindError, and both hide the loading dialog. On success the values kept from the click are
 * saved to preferences, and the activity finishes with RESULT_OK.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.mvp.profile.BindIdentityPresenter;
import com.torvenia.eric.mvp.profile.BindIdentityView;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class BindIdentityActivity extends SwipeBackActivity implements View.OnClickListener, BindIdentityView {


    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)       TextView    mToolTitle;
    @Bind(R.id.toolbar_right_text_next)    TextView    mToolNext;

    @Bind(R.id.input_number) EditText inputNumber;
    @Bind(R.id.input_name)   EditText inputName;
    /**
     * Created in initData with this activity as its view, then registered through
     * setLifecycleCallback.
     */
    private BindIdentityPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_identity;
    }

    @Override
    protected void initData() {
        super.initData();
        initToolbar();
        presenter = new BindIdentityPresenter(this);
        setLifecycleCallback(presenter);
    }

    private void initToolbar() {
        mToolTitle.setText(BindIdentityActivity.this.getResources().getString(R.string.bind_identity));
        mToolNext.setText(BindIdentityActivity.this.getResources().getString(R.string.btn_confirm));
        mToolBack.setOnClickListener(this);
        mToolNext.setOnClickListener(this);
    }

    /**
     * Kept from the last confirm click so that onBindSuccess saves exactly the values that were
     * sent.
     */
    String idNumber;
    String realName;
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;

            case R.id.toolbar_right_text_next:
                // Both values are trimmed, so input made only of spaces counts as empty.
                idNumber = inputNumber.getText().toString().trim();
                realName = inputName.getText().toString().trim();
                // The name is checked before the ID number, so when both are empty only the name
                // message shows.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast(this, BindIdentityActivity.this.getResources().getString(R.string.change_realname_null), false);
                } else if (TextUtils.isEmpty(idNumber)) {
                    ToastUtils.showToast(this, BindIdentityActivity.this.getResources().getString(R.string.change_identitiy_null), false);
                } else {
                    DialogUtils.showLoading(BindIdentityActivity.this);

                    // The loading dialog shown above stays until onBindSuccess or onBindError
                    // hides it.
                    presenter.bindIdentity2(BindIdentityActivity.this, idNumber, realName);
                }
                break;
        }
    }

    @Override
    public void onBindSuccess() {
        DialogUtils.goneLoading();
        // The ID number and full name go under fixed preference keys that other screens can read
        // back.
        PreferenceUtils.setPrefString(BindIdentityActivity.this, "PREFERENCES_ID_CARD", idNumber);
        PreferenceUtils.setPrefString(BindIdentityActivity.this, "PREFERENCES_FULL_NAME", realName);
        // RESULT_OK tells the screen that started this one that the binding succeeded.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBindError(String error) {
        DialogUtils.goneLoading();
        ToastUtils.showToast(BindIdentityActivity.this, error, false);
    }
}
