/*
 * Hosts four message tabs (followers, replies, approvals and system notices) in a ViewPager, with
 * a tab strip that shows a badge count per tab. Badge counts live in preferences under the keys
 * attention, reply, point and sys. refreshBadges copies them into the tab adapter, and selecting a
 * page zeroes that tab's badge and, for the first three tabs, its stored count. The starting tab
 * is the arg_param_item_id extra modulo four, and onNewIntent reuses it to switch tabs and reload
 * page 1 of that tab's list.
 */
package com.torvenia.eric.ui.activity.mine.info;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.torvenia.eric.R;
import com.torvenia.eric.event.avatar.PlainEvent;
import com.torvenia.eric.presenter.social.MessageCenterPresenter;
import com.torvenia.eric.model.social.MessageCenter;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.mine.social.ApprovesActivity;
import com.torvenia.eric.ui.adapter.tab.MessageNavTabAdapter;
import com.torvenia.eric.ui.fragment.mine.social.FollowerFragment;
import com.torvenia.eric.ui.fragment.mine.social.MessageCenterFragment;
import com.torvenia.eric.ui.fragment.mine.social.ReplyFragment;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements MessageCenterPresenter.MessageCenterView {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarBack;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarTitle;

    @Bind(R.id.message_center_tab_layout)
    RecyclerTabLayout mTabLayout;
    @Bind(R.id.message_center_content_viewpager)
    ViewPager mContentViewPager;
    /**
     * Page order fixes the tab indexes used by badges and by itemId % 4: 0 followers, 1 replies, 2
     * approvals, 3 system notices.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MessageNavTabAdapter tabAdapter;

    private FollowerFragment attentionFragment;
    private ReplyFragment replyFragment;
    private ApprovesActivity.ApprovesFragment approvesFragment;

    /**
     * Requested tab from the intent; only its remainder by four is used, so a value of 5 selects
     * tab 1.
     */
    private int itemId;
    private MessageCenterPresenter presenter;
    /**
     * True when the intent's arg_param_item_id extra is present with any value other than -1,
     * including an explicit 0.
     */
    public boolean hasTargetItem = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extra.
        setIntent(intent);
        itemId = getIntent().getIntExtra("arg_param_item_id", 0);
        // When the pager field is null, the tab switch is skipped but the intent stored above is
        // still updated.
        if (mContentViewPager != null) {
            mContentViewPager.setCurrentItem(itemId % 4);
            try{
                // Reloads page 1 of the selected tab's list, checking both the fragment and its
                // presenter for null; tab 3 has no reload branch.
                if(itemId%4 == 0){
                    if(attentionFragment != null && attentionFragment.presenter != null){
                        attentionFragment.presenter.loadFollowers(1);
                    }
                } else if(itemId%4 == 1){
                    if(replyFragment != null && replyFragment.presenter != null){
                        replyFragment.presenter.loadReplies(1);
                    }
                } else if(itemId%4 == 2){
                    if(approvesFragment != null && approvesFragment.presenter != null){
                        approvesFragment.presenter.loadApproves(1);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText(getString(R.string.label_activity_msg_center));

        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setupViews creates tabAdapter, and refreshBadges does nothing while that field is null,
        // so this order lets the initial badges appear.
        setupViews();
        presenter = new MessageCenterPresenter(this);
        setLifecycleCallback(presenter);
        presenter.loadMessageCount();
        refreshBadges();
    }

    private void setupViews() {
        itemId = getIntent().getIntExtra("arg_param_item_id", 0);
        hasTargetItem = getIntent().getIntExtra("arg_param_item_id", -1) != -1;

        attentionFragment = FollowerFragment.newInstance();
        replyFragment = ReplyFragment.newInstance();
        approvesFragment = ApprovesActivity.ApprovesFragment.newInstance();
        fragments.add(attentionFragment);
        fragments.add(replyFragment);
        fragments.add(approvesFragment);
        fragments.add(MessageCenterFragment.newInstance());

        // The fragments are created once and kept in the list, so getItem hands out the same
        // instances that onNewIntent reloads through its fields.
        mContentViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // The initial tab is selected before the page listener is set, so opening the screen does
        // not clear that tab's badge.
        mContentViewPager.setCurrentItem(itemId % 4);
        // With four pages, a limit of four keeps every page alive while the pager is shown.
        mContentViewPager.setOffscreenPageLimit(4);
        mContentViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Zeroes the badge of the page the user moves to.
                MessageCenterActivity.this.clearBadge(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab titles come from getTabTitles in the same order as the fragments list, so tab i
        // labels page i.
        tabAdapter = new MessageNavTabAdapter(this, mContentViewPager, getTabTitles());
        mTabLayout.setUpWithAdapter(tabAdapter);
    }

    private List<String> getTabTitles() {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.message_center_title_follow));
        list.add(getResources().getString(R.string.message_center_title_replay));
        list.add(getResources().getString(R.string.message_center_title_support));
        list.add(getResources().getString(R.string.message_center_title_notice));
        return list;
    }

    @Override
    public void onMessageCountLoaded(MessageCenter messages) {
        if (messages != null && messages.getBody() != null) {
        }
    }

    @Override
    public void onLoadFailed(String errMsg) {
        Logger.d("TAG", "errMsg : " + errMsg);
    }


    /**
     * Handles a PlainEvent by re-reading all four stored counts into the badges.
     */
    public void onEventMainThread(PlainEvent event) {
        refreshBadges();
        Logger.d("TAG", "1111111111111111111111 : PushMessageEvent");
    }

    private void refreshBadges() {
        if (tabAdapter != null) {
            // A missing preference key is read as 0.
            tabAdapter.badgeCounts.put(0, PreferenceUtils.getPrefInt(this, "attention", 0));
            tabAdapter.badgeCounts.put(1, PreferenceUtils.getPrefInt(this, "reply", 0));
            tabAdapter.badgeCounts.put(2, PreferenceUtils.getPrefInt(this, "point", 0));
            tabAdapter.badgeCounts.put(3, PreferenceUtils.getPrefInt(this, "sys", 0));
            tabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Updates the visible badge first, then clears the stored count, so a later refreshBadges does
     * not bring back the old value for tabs 0 to 2.
     */
    public void clearBadge(int position) {
        if (tabAdapter != null) {
            tabAdapter.badgeCounts.put(position, 0);
            tabAdapter.notifyDataSetChanged();
            resetBadgePref(position);
        }
    }

    private void resetBadgePref(int position) {

        switch (position) {
            case 0:
                PreferenceUtils.setPrefInt(this, "attention", 0);
                break;
            case 1:
                PreferenceUtils.setPrefInt(this, "reply", 0);
                break;
            case 2:
                PreferenceUtils.setPrefInt(this, "point", 0);
                break;
            // For position 3 or any other value, no stored count is changed, so the sys value
            // stays in preferences and the next refreshBadges shows it again.
            default:

                break;
        }

    }



}
