/*
 * Collects a feedback summary, a contact field and a detailed description, and submits them
 * through FeedPresenter. The toolbar submit button checks that each input is non-empty, stopping
 * at the first empty one with a toast. It then shows a loading dialog and sends a PFeed built from
 * the inputs and the stored "uid" and "token" preferences. onDone and showError both hide the
 * dialog. onDone then shows a success toast and closes the screen two seconds later, while
 * showError keeps it open.
 */
package com.torvenia.eric.ui.activity.mine.menu;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.account.FeedPresenter;
import com.torvenia.eric.account.UserInfoView;
import com.torvenia.eric.model.params.PFeed;
import com.torvenia.eric.ui.activity.SwipeBackActivity;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

public class FeedActivity extends SwipeBackActivity implements View.OnClickListener, UserInfoView {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.feed_edt_short_des)
    EditText mShortDes;//概要描述
    @Bind(R.id.feed_edt_address)
    EditText mAddressQQ;//留下联系地址（QQ)
    @Bind(R.id.feed_edt_detail_des)
    EditText mDetailDes;//详细描述
    @Bind(R.id.toolbar_right_text_next)
    TextView toolbarRightTextNext;

    /**
     * Both the activity and the view callbacks are passed into the presenter in initData.
     */
    private FeedPresenter presenter;
    /**
     * title, qq and content keep the text last read on submit. Each starts as an empty string.
     */
    private String title = "";
    private String qq = "";
    private String content = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_feed;
    }

    @Override
    protected void initData() {
        super.initData();
        // Created before the toolbar is wired, so a submit click always finds the presenter.
        presenter = new FeedPresenter(this, this);
        setLifecycleCallback(presenter);

        initToolbar();

    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.mine_setting_goto_feed));
        mToolBack.setOnClickListener(this);

        toolbarRightTextNext.setText(getString(R.string.confirm_submit));
        toolbarRightTextNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_imagebtn_back://返回上一页
                finish();
                break;
            case R.id.toolbar_right_text_next://确认提交
                title = mShortDes.getText().toString();
                qq = mAddressQQ.getText().toString();
                content = mDetailDes.getText().toString();

                // The checks run in screen order: summary, then contact, then details. For
                // example, an empty summary with an empty contact shows only the summary toast.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.feed_sketch_problem), false);
                    return;
                }

                if (TextUtils.isEmpty(qq)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.feed_leave_qq), false);
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(this, getResources().getString(R.string.feed_detailed_problem), false);
                    return;
                }

                // The loading dialog opens only after all three checks pass, so a failed check
                // leaves no dialog to hide.
                DialogUtils.showLoading(this);

                PFeed feed = new PFeed();
                // uid and token default to empty strings when nothing is stored.
                feed.setUid(PreferenceUtils.getPrefString(FeedActivity.this, "uid", ""));
                feed.setToken(PreferenceUtils.getPrefString(FeedActivity.this, "token", ""));
                feed.setContent(content);
                feed.setTitle(title);
                feed.setQq(qq);

                presenter.submitFeed(feed);

                break;
            default:
                break;

        }
    }

    @Override
    public void onDone() {
        DialogUtils.goneLoading();

        ToastUtils.showToast(FeedActivity.this, getResources().getString(R.string.feed_confirm_successful), true);

        // A new Handler on the main thread delays finish by 2000 ms, giving the success toast time
        // to show before the screen closes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000L);

    }

    @Override
    public void showError(String message) {
        // The inputs are not cleared, so the user can resubmit the same text.
        DialogUtils.goneLoading();
        ToastUtils.showToast(FeedActivity.this, message, false);

    }

}
