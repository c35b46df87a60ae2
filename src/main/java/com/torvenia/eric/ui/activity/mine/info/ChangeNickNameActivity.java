/*
 * Screen for editing the user's nickname. initData sets up the toolbar and creates a
 * NicknameEditPresenter with this activity as its SocialView. It also loads the saved nickname
 * from preferences and keeps a trimmed-length counter beside the input. A confirm tap validates
 * the trimmed text, shows a loading dialog and hands a PNickname request to the presenter, which
 * answers through onDone or showError; both hide the dialog. On success the nickname is saved
 * locally and the screen closes with RESULT_OK after two seconds.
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
import com.torvenia.eric.account.NicknameEditPresenter;
import com.torvenia.eric.account.SocialView;
import com.torvenia.eric.model.params.PNickname;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class ChangeNickNameActivity extends SwipeBackActivity implements View.OnClickListener, SocialView {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;

    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Bind(R.id.toolbar_right_text_next)
    TextView mToolNext;

    @Bind(R.id.edt_nickname)
    EditText mEdtNickname;

    @Bind(R.id.edt_nickname_num)
    TextView mNumber;//字数显示

    /**
     * Holds the trimmed text from the last confirm tap. onDone writes this value to preferences,
     * so it must be set before the request starts.
     */
    private String nickname;
    private NicknameEditPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_nickname;
    }

    @Override
    protected void initData() {
        super.initData();

        //初始化toolbar
        initToolbar();


        presenter = new NicknameEditPresenter(this, this);
        setLifecycleCallback(presenter);

        //字数改变监听
        mEdtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text rather than s, so surrounding spaces are ignored: "  Tom
                // " shows 3/15. This matches the length check in onClick.
                int number = mEdtNickname.getText().toString().trim().length();
                mNumber.setText(String.valueOf(number) + "/15");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //加载用户昵称信息
        nickname = PreferenceUtils.getPrefString(this, "nickname", "");
        // The watcher is already attached, so this setText also refreshes the counter.
        mEdtNickname.setText(nickname);

        if (!TextUtils.isEmpty(nickname)) {
            mNumber.setText(String.valueOf(mEdtNickname.getText().toString().trim().length()) + "/15");
        }
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        //title
        mToolTitle.setText(getResources().getString(R.string.change_nickname_title));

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

            // The input is trimmed before checking, so a name of only spaces becomes empty and is
            // rejected by the first check.
            case R.id.toolbar_right_text_next:
                //数据检查
                nickname = mEdtNickname.getText().toString().trim();

                //条件验证
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showToast(ChangeNickNameActivity.this, getResources().getString(R.string.change_nickname_null), false);

                    return;
                }

                // The limit matches the /15 in the counter: 15 characters pass, 16 are rejected.
                if (nickname.length() > 15) {
                    ToastUtils.showToast(ChangeNickNameActivity.this, getResources().getString(R.string.change_nickname_length_over), false);

                    return;
                }

                //loading
                DialogUtils.showLoading(ChangeNickNameActivity.this);

                //发起请求
                PNickname params = new PNickname();
                params.setUid(PreferenceUtils.getPrefString(this, "uid", ""));
                params.setToken(PreferenceUtils.getPrefString(this, "token", ""));
                // The same PNickname shape carries other fields too; the signature screen sends
                // type about with its own text.
                params.setType("nickname");
                params.setContent(nickname);

                // The loading dialog is already showing at this point, and the presenter's reply
                // through onDone or showError is what hides it.
                presenter.changeNickname(params);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDone() {
        //loading
        DialogUtils.goneLoading();

        //提示成功
        ToastUtils.showToast(ChangeNickNameActivity.this, getResources().getString(R.string.change_success), true);

        //保存修改信息
        PreferenceUtils.setPrefString(this, "nickname", nickname);

        //延时2000毫秒返回
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The two-second delay keeps the success toast visible before closing. The empty
                // result Intent only carries RESULT_OK back to the caller.
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);

                finish();
            }
        }, 2000L);
    }

    /**
     * Hides the loading dialog and shows the message as given. The screen stays open, so the user
     * can edit and retry.
     */
    @Override
    public void showError(String error) {
        //loading
        DialogUtils.goneLoading();

        ToastUtils.showToast(this, error, false);
    }
}
