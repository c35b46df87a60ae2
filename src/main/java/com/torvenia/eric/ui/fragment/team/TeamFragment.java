/*
 * Hosts the data tab. initViews fills the toolbar, then builds a pager over a kept list of two
 * child pages and links the tab strip to it with titles in the same order. The host activity is
 * captured as an OnBackListener in onAttach and dropped in onDetach, and onClick forwards the left
 * toolbar button to it only while the fragment is attached. The @Bind fields are filled and
 * cleared by TeamFragment$$ViewBinder.
 */
package com.torvenia.eric.ui.fragment.team;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.adapter.data.TabNavAdapter;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.fragment.home.VPMainFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据主界面: the data tab of the main screen, with two pager pages, the data home (best teams,
 * latest leagues, recommended matches) and the match schedule. The toolbar's left button is the
 * menu icon; its click goes to the host through VPMainFragment.OnBackListener.
 */
public class TeamFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Pages are built once and kept here; the pager adapter only indexes this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Null outside attach, which is why onClick checks it before use.
     */
    private VPMainFragment.OnBackListener callback;

    /**
     * The toolbar's left button, shown here with the menu icon instead of a back arrow.
     */
    @Bind(R.id.toolbar_left_imagebtn_back) ImageButton mToolBack;
    @Bind(R.id.toolbar_middle_title) TextView mToolTitle;

    @Bind(R.id.data_tab_layout) RecyclerTabLayout mTabLayout;
    @Bind(R.id.data_content_viewpager) ViewPager mContentViewPager;

    @Override
    protected int getLayoutId() {
        // The layout must contain all four bound ids, since the binder requires each one.
        return R.layout.fragment_team;
    }

    @Override
    protected void initViews() {
        initToolbar();
        initViewPager();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnBackListener, or this cast throws ClassCastException
        // on attach.
        callback = (VPMainFragment.OnBackListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the fragment keeps no reference to the activity after detach.
        callback = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the toolbar button has this fragment as its click listener, so other ids fall
            // through.
            case R.id.toolbar_left_imagebtn_back:
                if (callback != null) {
                    callback.onBackClick();
                }
                break;
        }
    }

    private void initToolbar() {
        mToolTitle.setText(getResources().getString(R.string.vp_data_title));
        mToolBack.setImageResource(R.mipmap.head_icon_menu);
        // Clicks come back to onClick.
        mToolBack.setOnClickListener(this);
    }

    private void initViewPager() {
        // A view rebuilt after onDestroyView reuses the pages already made.
        if (fragments.isEmpty()) {
            fragments.add(new DataHomeFragment());
            fragments.add(new ScheduleFragment());
        }
        // The titles must stay in the same order as the fragments list.
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.vp_data_home));
        titles.add(getResources().getString(R.string.vp_data_schedule));

        mContentViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the kept instance. FragmentPagerAdapter calls getItem only when the
                // child manager has no fragment for that position yet.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // Both pages stay alive, so switching tabs does not reload them.
        mContentViewPager.setOffscreenPageLimit(fragments.size());
        // The pager opens on the data home page, index 0.
        mContentViewPager.setCurrentItem(0);
        // The tab strip is set up after the adapter, since it reads pages from the pager.
        mTabLayout.setUpWithAdapter(new TabNavAdapter(getActivity(), mContentViewPager, titles));
    }
}
