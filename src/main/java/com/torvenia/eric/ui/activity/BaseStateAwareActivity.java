/*
 * Base activity whose layout is a shell containing a toolbar plus data, loading and error frames,
 * with each subclass's own content layout placed in the data frame. BaseActivity.onCreate calls
 * setContentView before ButterKnife.bind. The override here inflates getContentLayoutId into
 * dataFrame at that point, so views from both layouts exist when binding runs. Title changes are
 * copied onto the toolbar's title text.
 */
package com.torvenia.eric.ui.activity;

import android.support.annotation.LayoutRes;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;

public abstract class BaseStateAwareActivity extends BaseActivity {

    @Bind(R.id.status_bar_img)
    ImageView statusBarImg;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarLeft;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_progress)
    ProgressBar toolbarProgress;
    @Bind(R.id.toolbar_right_text_next)
    TextView toolbarNext;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.dataFrame)
    FrameLayout dataFrame;
    @Bind(R.id.init_loading)
    ProgressBar initLoading;
    @Bind(R.id.loadingFrame)
    FrameLayout loadingFrame;
    @Bind(R.id.err_msg)
    TextView errMsg;
    @Bind(R.id.reload_btn)
    Button reloadBtn;
    @Bind(R.id.errFrame)
    RelativeLayout errFrame;

    @LayoutRes
    protected abstract int getContentLayoutId();

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up by hand because binding has not run yet when onCreate reaches setContentView.
        dataFrame = ((FrameLayout) findViewById(R.id.dataFrame));
        // Passing true attaches the content layout as a child of dataFrame.
        LayoutInflater.from(this).inflate(getContentLayoutId(), dataFrame, true);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Requires toolbarTitle to be bound, so it must not be called before ButterKnife.bind in
        // onCreate.
        toolbarTitle.setText(title);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        toolbarTitle.setText(title);
        // A zero color keeps the title's current text color.
        if (color != 0) {
            toolbarTitle.setTextColor(color);
        }
    }
}
