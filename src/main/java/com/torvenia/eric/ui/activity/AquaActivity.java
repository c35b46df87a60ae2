/*
 * Shows a fragment chosen by the launching intent's "Tag" extra inside a frame layout, under a
 * toolbar with a title and a back button. BaseActivity calls getLayoutId and then initData during
 * creation, after view binding, so the bound fields are ready here. Only the tag
 * "ScheduleFragment" loads a fragment; any other tag leaves the frame empty.
 */
package com.torvenia.eric.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.event.BaseResult;
import com.torvenia.eric.ui.fragment.team.ScheduleFragment;

public class AquaActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title)
    TextView mToolTitle;
    @Bind(R.id.aqua_framelayout)
    FrameLayout fragmentLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aqua;
    }

    @Override
    protected void initData() {
        setupToolbar();
        try {
            // With no "Tag" extra, getStringExtra returns null and equals throws; the catch
            // absorbs it and the activity opens with an empty frame.
            if (getIntent().getStringExtra("Tag").equals("ScheduleFragment")) {
                showScheduleFragment();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setupToolbar() {
        mToolTitle.setText(this.getResources().getString(R.string.bet_title));
        mToolBack.setOnClickListener(this);
    }

    private void showScheduleFragment(){
        Fragment fragmentSchedule;
        fragmentSchedule = new ScheduleFragment();
        if (fragmentSchedule != null) {
            // Replaces the default title set in setupToolbar with the schedule title.
            mToolTitle.setText(this.getResources().getString(R.string.vp_data_schedule));
            addFragment(fragmentSchedule, "ScheduleFragment");
        }
    }

    /**
     * Adds the fragment to the frame layout under the given tag.
     *
     * @param fragment
     * @param tag
     */
    private void addFragment(final Fragment fragment, String tag) {
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().add(R.id.aqua_framelayout, fragment, tag).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_imagebtn_back:
                finish();
                break;
        }
    }

    /**
     * BaseActivity registers this activity on the event bus; BaseResult events arrive here and are
     * ignored.
     */
    public void onEventMainThread(BaseResult detail) {

    }
}
