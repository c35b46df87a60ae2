/*
 * Shows a static contact screen whose toolbar title is set from resources. The back button
 * finishes the activity.
 */
package com.torvenia.eric.ui.activity.mine.menu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.ui.activity.SwipeBackActivity;

public class ContactUsActivity extends SwipeBackActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initData() {
        // Calls the SwipeBackActivity setup before the toolbar is filled in.
        super.initData();
        initToolbar();
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.mine_setting_contact_us));
        mToolBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left_imagebtn_back://返回上一页
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Accepts BaseResult events and does nothing with them.
     */
    public void onEventMainThread(BaseResult baseResult) {

    }


}
