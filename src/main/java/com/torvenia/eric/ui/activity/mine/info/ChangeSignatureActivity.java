/*
 * Screen for editing the user's signature, stored under the preference key about. initData sets up
 * the toolbar and creates a NicknameSettingsPresenter with this activity as its AwardView. It also
 * loads the saved text with a character counter out of 255. A confirm tap validates the trimmed
 * text, shows a loading dialog and sends a PNickname request typed about through the presenter's
 * changeNickname. onDone or showError hides the dialog; on success the new text is saved locally
 * and the screen returns RESULT_OK after two seconds.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.account.AwardView;
import com.torvenia.eric.account.NicknameSettingsPresenter;
import com.torvenia.eric.model.params.PNickname;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class ChangeSignatureActivity extends SwipeBackActivity implements View.OnClickListener, AwardView {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;

    @Bind(R.id.edt_signature_num)
    TextView mNumber;

    @Bind(R.id.edt_signature)
    EditText mEdtSignature;

    /**
     * Holds the trimmed text from the last confirm tap. onDone saves this value, so it reflects
     * what was sent.
     */
    private String signature;

    private NicknameSettingsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_signature;
    }

    @Override
    protected void initData() {
        super.initData();

        //初始化toolbar
        initToolbar();

        presenter = new NicknameSettingsPresenter(this, this);
        setLifecycleCallback(presenter);

        String about = PreferenceUtils.getPrefString(this, "about", "");
        mEdtSignature.setText(about);
        // The watcher is attached after setText, so loading the saved text does not trigger it.
        // The block below sets the first counter value instead.
        mEdtSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts trimmed text, so leading and trailing spaces are not counted while
                // typing.
                int number = mEdtSignature.getText().toString().trim().length();
                mNumber.setText(String.valueOf(number) + "/255");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (!TextUtils.isEmpty(about)) {
            // This first value uses the untrimmed length: a saved "hi " shows 3/255 until the next
            // edit, when the watcher shows 2/255.
            mNumber.setText(about.length() + "/255");
        }


    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        //title
        mToolTitle.setText(getResources().getString(R.string.change_signature_title));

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

            // The text is trimmed before validation, so a signature of only spaces counts as
            // empty.
            case R.id.toolbar_right_text_next:
                //数据校验
                signature = mEdtSignature.getText().toString().trim();

                //边界值处理
                if (TextUtils.isEmpty(signature)) {
                    ToastUtils.showToast(ChangeSignatureActivity.this, getResources().getString(R.string.change_signature_null), false);

                    return;
                }

                // 255 matches the counter's limit, so a 256-character trimmed signature is
                // rejected here. It uses the same length message as the nickname screen.
                if (signature.length() > 255) {
                    ToastUtils.showToast(ChangeSignatureActivity.this, getResources().getString(R.string.change_nickname_length_over), false);

                    return;
                }

                //loading
                DialogUtils.showLoading(ChangeSignatureActivity.this);

                //发送请求
                PNickname params = new PNickname();
                params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                // Type about reuses the nickname request shape for the signature field.
                params.setType("about");
                params.setContent(signature);

                presenter.changeNickname(params);
                break;

            default:
                break;
        }
    }

    /**
     * Saves the signature locally only here, after success, so a failed request leaves the stored
     * value unchanged.
     */
    @Override
    public void onDone() {
        //loading
        DialogUtils.goneLoading();

        //提示处理
        ToastUtils.showToast(ChangeSignatureActivity.this, getResources().getString(R.string.change_success), true);


        //更改本地数据
        PreferenceUtils.setPrefString(ChangeSignatureActivity.this, "about", signature);

        //延时两秒关闭
        final Handler handler = new Handler();
        // The two-second delay keeps the success toast visible before closing. RESULT_OK with an
        // empty Intent tells the caller only that the change succeeded.
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);

                finish();
            }
            //停留的时间
        }, 2000L);
    }

    /**
     * Hides the loading dialog and shows the error text, leaving the screen open for another
     * attempt.
     */
    @Override
    public void showError(String error) {
        //loading
        DialogUtils.goneLoading();

        ToastUtils.showToast(this, error, false);
    }
}
