/*
 * Shows a side-by-side comparison of two teams. It reads both teams' ids, names and logo URLs from
 * the launching Intent, puts the names and logos in the header, and hosts two TeamCompareFragment
 * pages in a ViewPager with a RecyclerTabLayout. The inner pager adapter builds the two fragments
 * lazily from the activity's team fields and caches them in firstFragment and secondFragment. The
 * two fragments differ only in the boolean passed as the last newInstance argument.
 */
package com.torvenia.eric.ui.activity.data.team;

import android.graphics.Color;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.RecyclerTabAdapter;
import com.torvenia.eric.ui.fragment.team.detail.TeamCompareFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

public class TeamCompareDetailActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    RecyclerTabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarLeftImagebtnBack;

    @Bind(R.id.toolbar_middle_title)
    TextView toolbarMiddleTitle;

    @Bind(R.id.left_name)
    TextView leftName;

    @Bind(R.id.right_name)
    TextView rightName;

    @Bind(R.id.left_logo)
    ImageView leftLogo;

    @Bind(R.id.right_logo)
    ImageView rightLogo;

    private TeamCompareTabAdapter pagerAdapter;

    /**
     * Both ids read 0 when the Intent lacks the extra; the names and logo URLs read null in that
     * case.
     */
    long teamIdLeft;
    long teamIdRight;

    String teamNameLeft;
    String teamNameRight;

    String teamLogoLeft;
    String teamLogoRight;

    /**
     * Created on first request by the pager adapter and kept here, so later getItem calls for the
     * same position return the same instance.
     */
    TeamCompareFragment firstFragment;
    TeamCompareFragment secondFragment;

    /**
     * readIntentExtras must run first: the pager adapter's fragments take the ids and names it
     * fills in, and the header text and logos below read them too.
     */
    @Override
    protected void initData() {
        readIntentExtras();
        setupViewPager();
        toolbarLeftImagebtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same title goes into the collapsing layout, whose collapsed text is drawn white, and
        // into the middle toolbar TextView.
        collapsingToolbarLayout.setTitle(getString(R.string.label_team_compare));
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        toolbarMiddleTitle.setText(getString(R.string.label_team_compare));
        leftName.setText(teamNameLeft);
        rightName.setText(teamNameRight);

        // Glide shows default_vp_logo until the URL loads, then cross-fades to the image; the
        // right logo below follows the same steps.
        Glide.with(this).load(teamLogoLeft)
                .crossFade()
                .placeholder(R.mipmap.default_vp_logo)
                .into(leftLogo);
        Glide.with(this).load(teamLogoRight)
                .crossFade()
                .placeholder(R.mipmap.default_vp_logo)
                .into(rightLogo);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_compare_detail;
    }

    private void setupViewPager() {
        // Adapter for ViewPager
        pagerAdapter = new TeamCompareTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setUpWithAdapter(new RecyclerTabAdapter(this, viewPager));
    }

    /**
     * Inner class, so it reads the activity's team fields and fragment caches directly. It has two
     * pages: position 0 is built with true and any other position with false.
     */
    class TeamCompareTabAdapter extends FragmentPagerAdapter {

        /**
         * Read from resources when the adapter is constructed, which happens inside
         * setupViewPager.
         */
        CharSequence[] tabTitles = getResources().getStringArray(R.array.team_compare_tab_titles);

        public TeamCompareTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            TeamCompareFragment fragment = null;
            switch(position) {
                case 0:
                    if (firstFragment == null) {
                        firstFragment = TeamCompareFragment.newInstance(teamIdLeft,
                                teamIdRight, teamNameLeft, teamNameRight, true);
                    }
                    fragment = firstFragment;
                    break;
                default:
                    if (secondFragment == null) {
                        secondFragment = TeamCompareFragment.newInstance(teamIdLeft,
                                teamIdRight, teamNameLeft, teamNameRight, false);
                    }
                    fragment = secondFragment;
                    break;

            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Guards against a title array shorter than the page count: with one title, position 1
            // gets an empty string.
            return position < tabTitles.length ? tabTitles[position] : "";
        }
    }

    private void readIntentExtras() {
        teamIdLeft = getIntent().getLongExtra("INTENT_TEAM_ID_LEFT", 0);
        teamIdRight = getIntent().getLongExtra("INTENT_TEAM_ID_RIGHT", 0);

        teamNameLeft = getIntent().getStringExtra("INTENT_TEAM_NAME_LEFT");
        teamNameRight = getIntent().getStringExtra("INTENT_TEAM_NAME_RIGHT");

        teamLogoLeft = getIntent().getStringExtra("INTENT_TEAM_LOGO_LEFT");
        teamLogoRight = getIntent().getStringExtra("INTENT_TEAM_LOGO_RIGHT");
    }

}
