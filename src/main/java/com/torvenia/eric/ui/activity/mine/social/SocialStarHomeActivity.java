/*
 * Shows a star player's home page: a header with avatar, name, and follow, fan, approve and point
 * counters, a follow toggle, a share button, and a two-tab pager holding the star's dynamics and
 * introduction. initData reads the star id, name and avatar from the launch intent, builds the
 * pager and asks SocialPresenter for the star's social info. The presenter answers through
 * showUserSocialInfo, which fills the header and then the share fields. isSelf, worked out once
 * from the stored uid, decides whether the header shows comments and points or approvals, and
 * whether the follow toggle appears.
 */
package com.torvenia.eric.ui.activity.mine.social;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.VPShareContentCustomizeCallback;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.presenter.social.SocialPresenter;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.social.StarHomeDynamic;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.adapter.tab.FragmentTabPagerAdapter;
import com.torvenia.eric.ui.fragment.mine.social.SocialStarIntroduceFragment;
import com.torvenia.eric.ui.fragment.mine.social.StarDynamicFragment;
import com.torvenia.eric.ui.wigdets.indicator.PagerSlidingTabStrip;
import com.torvenia.eric.ui.wigdets.stickynavlayout.StickyNavLayout;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocialStarHomeActivity extends BaseActivity implements SocialPresenter.SocialView {

    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarBack;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarTitle;
    @Bind(R.id.id_stickynavlayout_indicator)
    PagerSlidingTabStrip pstTab;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager mViewPager;
    @Bind(R.id.id_stick)
    StickyNavLayout idStick;
    @Bind(R.id.status_bar_img)
    ImageView statusBarImg;
    @Bind(R.id.toolbar_right_progress)
    ProgressBar toolbarRightProgress;
    @Bind(R.id.toolbar_right_text_next)
    TextView toolbarRightTvNext;
    @Bind(R.id.toolbar_right_img_next)
    ImageView toolbarRightImgNext;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.ll_item)
    LinearLayout llItem;
    @Bind(R.id.id_stickynavlayout_topview)
    ScrollView idStickynavlayoutTopview;
    /**
     * initData overwrites these with the intent extras put in by start; showUserSocialInfo later
     * replaces name and avatar with the values from the loaded social info, so the header ends up
     * showing the loaded copy.
     */
    private String starId = "";
    private String starName = "";
    private String starAvatar = "";
    private SocialPresenter presenter;
    private StarDynamicFragment dynamicFragment;
    private SocialStarIntroduceFragment introduceFragment;

    /**
     * Holds dynamicFragment then introduceFragment; this order must match the titles list in
     * setupViewPager so each tab label sits over its own page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * True when the shown star is the logged-in user; set once in initData and read by
     * bindStarInfo and by its approve click handler.
     */
    private boolean isSelf = false;


    @Bind(R.id.item_social_mine_head_logo)
    CircleImageView mAvatar;
    @Bind(R.id.item_soical_mine_head_name)
    TextView        mName;
    @Bind(R.id.item_social_mine_head_level)
    TextView        mLevel;
    @Bind(R.id.tv_follow)
    TextView        tvFollow;
    @Bind(R.id.iv_followed)
    TextView        ivFollowed;
    @Bind(R.id.rl_follow)
    RelativeLayout  rlFollow;
    @Bind(R.id.item_social_mine_head_support)
    TextView        mApprove;
    @Bind(R.id.item_social_mine_head_support_title)
    TextView        mApproveTitle;
    @Bind(R.id.main_drawer_menu_approve_layout)
    LinearLayout    mApproveLayout;
    @Bind(R.id.main_drawer_menu_follower_tx)
    TextView        mFollower;
    @Bind(R.id.main_drawer_menu_follow_layout)
    LinearLayout    mFollowLayout;
    @Bind(R.id.main_drawer_menu_follow_tx)
    TextView        mFollow;
    @Bind(R.id.main_drawer_menu_follower_layout)
    LinearLayout    mFollowerLayout;
    @Bind(R.id.main_drawer_menu_point_tx)
    TextView        mPointTx;
    @Bind(R.id.main_drawer_menu_point_layout)
    LinearLayout    mPointLayout;
    /**
     * shareUrl gets a base in initData and the star path in loadShareInfo; title and image are set
     * only when the social info arrives, so a share before then uses the fallbacks chosen in
     * share.
     */
    private String shareUrl;
    private String shareImageUrl;
    public String shareText;
    private String shareTitle;

    /**
     * The extra keys here must match the ones initData reads back; the name and avatar passed in
     * are only used until the social info load replaces them.
     */
    public static void start(Context context, String starPlayerId, String starPlayerName, String starPlayerAvatar) {
        Intent it = new Intent(context, SocialStarHomeActivity.class);
        it.putExtra("starPlayerId", starPlayerId);
        it.putExtra("starPlayerName", starPlayerName);
        it.putExtra("starPlayerAvatar", starPlayerAvatar);
        context.startActivity(it);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_star_home;
    }

    @Override
    protected void initData() {

        setupToolbar();

        presenter = new SocialPresenter(this);
        setLifecycleCallback(presenter);

        starId = getIntent().getStringExtra("starPlayerId");
        starName = getIntent().getStringExtra("starPlayerName");
        starAvatar = getIntent().getStringExtra("starPlayerAvatar");
        // isSelf is true only when the star id equals the uid saved in preferences, and it is
        // computed once here, so a later login change does not update it.
        isSelf = starId.equals(PreferenceUtils.getPrefString(this, "uid", ""));
        // Base share address; loadShareInfo appends the star-specific path and id to it, so a
        // share before the info load uses this base alone.
        shareUrl = "http://www.gamehub.example/api/";
        setupViewPager();
        // The answer arrives through showUserSocialInfo; until then the header shows only what the
        // layout itself holds.
        presenter.loadSocialUserInfo(starId);
    }

    /**
     * Both fragments get the same starId; the adapter receives the fragments and titles with index
     * 0 the dynamics tab and index 1 the introduction tab, and pstTab is attached only after
     * setAdapter so it can read the pager's pages.
     */
    private void setupViewPager() {
        dynamicFragment = StarDynamicFragment.newInstance(starId);
        introduceFragment = SocialStarIntroduceFragment.newInstance(starId);

        fragments.add(dynamicFragment);
        fragments.add(introduceFragment);

        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.social_star_home_dynamic));
        titles.add(getResources().getString(R.string.social_star_home_introduction));

        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        pstTab.setViewPager(mViewPager);
    }



    /**
     * Sets the title, makes back close the screen and turns the right toolbar image into a visible
     * share button; the right-side text and progress views are left as the layout sets them.
     */
    private void setupToolbar() {
        toolbarTitle.setText(getString(R.string.social_star_home_title));


        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarRightImgNext.setVisibility(View.VISIBLE);
        toolbarRightImgNext.setImageResource(R.mipmap.icon_share);
        toolbarRightImgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });



    }
    /**
     * Takes the share title from resources and the image from the star's avatar, then appends the
     * star query to shareUrl; for example, with starId "42" the base gains
     * dynamic/starShare?star_id=42.
     */
    private void loadShareInfo(final UserSocial dynamic) {
        shareTitle = getString(R.string.come_torvenia);
        shareImageUrl = dynamic.getBody().getAvatar();
        shareUrl += "dynamic/starShare?star_id=" + starId;

    }

    /**
     * 分享功能
     */
    public void share() {
        // The customize callback receives title, url and image as they are at this moment, so
        // values loaded later do not reach a dialog that is already open.
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        VPShareContentCustomizeCallback callback = new VPShareContentCustomizeCallback(SocialStarHomeActivity.this, shareTitle, shareUrl, shareImageUrl);
        oks.setShareContentCustomizeCallback(callback);
        oks.setDialogMode();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Before showUserSocialInfo has run, shareTitle is null, so no title is set on the share.
        if (!TextUtils.isEmpty(shareTitle)){
            oks.setTitle(shareTitle);
        }
        oks.setTitleUrl(shareUrl);
        oks.setText(shareText);
        // With no avatar URL, the share image falls back to a fixed logo file path under external
        // storage.
        if (!TextUtils.isEmpty(shareImageUrl)){
            oks.setImageUrl(shareImageUrl);
        } else {
            oks.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/gamehub/logo.png");
        }
        oks.setUrl(shareUrl);
        // Only a completed share is reported to the user, as a toast; errors and cancels show
        // nothing.
        oks.setCallback(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showToast(SocialStarHomeActivity.this, SocialStarHomeActivity.this.getResources().getString(R.string.ssdk_oks_share_completed));

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        oks.show(this);
    }

    @Override
    public void showLoadError(String error) {

    }

    @Override
    public void showStarDynamics(StarHomeDynamic starHomeDynamic, boolean isLoadComplete) {

    }

    @Override
    public void showMoreLoadError(String error) {

    }

    @Override
    public void showMoreStarDynamics(StarHomeDynamic starHomeDynamic, boolean isLoadComplete) {

    }

    @Override
    public void showRefreshError(String error) {

    }

    @Override
    public void showRefreshedStarDynamics(StarHomeDynamic starHomeDynamic, boolean isLoadComplete) {

    }

    @Override
    public void showApproveError(String errorMsg) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cross-fades the follow toggle over 200 ms: buttonHide slides from 0 to -80 px and fades out
     * while buttonShow slides from 80 px to 0 and fades in, with all four animators played
     * together. Both views are made visible at the start so both can be seen during the slide; at
     * the end buttonHide is GONE and rlFollow gets the followed background.
     */
    private void switchToFollowed(final TextView buttonHide, final TextView buttonShow) {
        // button1's animation
        ObjectAnimator translation1 = ObjectAnimator.ofFloat(buttonHide, "translationX", 0, -80);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(buttonHide, "alpha", 1f, 0f);
        // button2's animation
        ObjectAnimator translation2 = ObjectAnimator.ofFloat(buttonShow, "translationX", 80, 0);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(buttonShow, "alpha", 0f, 1f);
        // part1 & part2 operate at the same time
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(translation1, translation2, alpha1, alpha2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                buttonHide.setVisibility(View.VISIBLE);
                buttonShow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                buttonHide.setVisibility(View.GONE);
                buttonShow.setVisibility(View.VISIBLE);
                rlFollow.setBackgroundResource(R.drawable.shape_follow);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }

    /**
     * Reverses switchToFollowed with the same 200 ms and 80 px: buttonHide returns from -80 to 0
     * and fades in while buttonShow slides out to 80 and fades out, and at the end buttonShow is
     * GONE and rlFollow goes back to the unfollowed background.
     */
    private void switchToUnfollowed(final TextView buttonHide, final TextView buttonShow) {
        // button1's animation
        ObjectAnimator translation1 = ObjectAnimator.ofFloat(buttonHide, "translationX", -80, 0);
        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(buttonHide, "alpha", 0, 1f);
        // button2's animation
        ObjectAnimator translation2 = ObjectAnimator.ofFloat(buttonShow, "translationX", 0, 80);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(buttonShow, "alpha", 1f, 0f);
        // part1 & part2 operate at the same time
        AnimatorSet set = new AnimatorSet();
        set.setDuration(200);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.playTogether(translation1, translation2, alpha1, alpha2);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                buttonHide.setVisibility(View.VISIBLE);
                buttonShow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                buttonHide.setVisibility(View.VISIBLE);
                buttonShow.setVisibility(View.GONE);
                rlFollow.setBackgroundResource(R.drawable.shape_item);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.start();
    }
    /**
     * Fills the header from userSocial and wires its click targets. Avatar and name come from
     * starAvatar and starName, which showUserSocialInfo sets from the same data just before this
     * call; counts are shown with String.valueOf, and the level text is set while its view stays
     * hidden.
     */
    private void bindStarInfo(final UserSocial userSocial) {
        Glide.with(this)
                .load(starAvatar)
                .dontAnimate()
                .placeholder(R.mipmap.default_avatar)
                .into(mAvatar);
        mName.setText(starName);
        mLevel.setText("lv "+userSocial.getBody().getLevel());
        mLevel.setVisibility(View.GONE);
        mFollow.setText(String.valueOf(userSocial.getBody().getFollow()));
        mFollower.setText(String.valueOf(userSocial.getBody().getFans()));

        // On the user's own page the approve slot shows the comment count under a comments title
        // and the point row is shown; on other pages it shows approvals and the point row is
        // hidden.
        if(isSelf){
            mApprove.setText(String.valueOf(userSocial.getBody().getComment()));
            mPointTx.setText(String.valueOf(userSocial.getBody().getIntegral()));
            mApproveTitle.setText(getResources().getString(R.string.main_drawer_menu_comments));
            mPointLayout.setVisibility(View.VISIBLE);
        }else{
            mApprove.setText(String.valueOf(userSocial.getBody().getApproves()));
            mApproveTitle.setText(getResources().getString(R.string.social_mine_head_support_me));
            mPointLayout.setVisibility(View.GONE);
        }

        mApproveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the user's own page opens CommentsActivity; on other pages a click just
                // logs.
                if(isSelf){
                    Intent intent = new Intent(SocialStarHomeActivity.this, CommentsActivity.class);
                    SocialStarHomeActivity.this.startActivity(intent);
                }else{
                    Logger.d("TAG","暂时无法显示点赞信息",new Object[0]);
                }

            }
        });
        // The follow and fan rows open the same FollowIndexOtherActivity, told apart by the type
        // extra, "follow" or "fans", with starId passed under star_id.
        mFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("TAG","star_id : "+starId,new Object[0]);
                Intent intent = new Intent(SocialStarHomeActivity.this, FollowIndexOtherActivity.class);
                intent.putExtra("star_id",starId);
                intent.putExtra("type","follow");
                SocialStarHomeActivity.this.startActivity(intent);

            }
        });

        mFollowerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SocialStarHomeActivity.this, FollowIndexOtherActivity.class);
                intent.putExtra("star_id",starId);
                intent.putExtra("type","fans");
                SocialStarHomeActivity.this.startActivity(intent);


            }
        });
        // The point row is visible only on the user's own page, so this handler can only be
        // reached there.
        mPointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SocialStarHomeActivity.this, PointH5Activity.class);
                SocialStarHomeActivity.this.startActivity(intent);
            }
        });

        //如果是自己 ， 不用显示关注按钮
        if (isSelf) {
            rlFollow.setVisibility(View.GONE);
        } else {
            // A viewer with no stored uid gets no toggle; otherwise the toggle reflects
            // isIs_follow, showing either the followed view on the follow background or the follow
            // text on the item background.
            if (TextUtils.isEmpty(PreferenceUtils.getPrefString(this, "uid", ""))) {
                rlFollow.setVisibility(View.GONE);
            } else {
                if (userSocial.getBody().isIs_follow()) {
                    rlFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    ivFollowed.setVisibility(View.VISIBLE);
                    rlFollow.setBackgroundResource(R.drawable.shape_follow);
                } else {
                    rlFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.VISIBLE);
                    ivFollowed.setVisibility(View.GONE);
                    rlFollow.setBackgroundResource(R.drawable.shape_item);
                }
            }
        }
        //点击关注按钮
        rlFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no login dialog is needed, the handler reads the current follow state
                // before flipping it, animates, stores the new state in userSocial's body so the
                // next click flips back, and sends the old state to the presenter. For example,
                // isIs_follow false leads to switchToFollowed, sets the state to true and calls
                // followUser(starId, "click"); isIs_follow true sends "cancel" instead.
                if (!DialogUtils.isNeedShowLoginDialog(SocialStarHomeActivity.this)) {
                    boolean isFollowed = userSocial.getBody().isIs_follow();
                    if (!isFollowed) {
                        switchToFollowed(tvFollow, ivFollowed);
                        userSocial.getBody().setIs_follow(true);
                    } else {
                        switchToUnfollowed(tvFollow, ivFollowed);
                        userSocial.getBody().setIs_follow(false);
                    }

                    presenter.followUser(starId, isFollowed ? "cancel" : "click");
                }
            }
        });

    }

    @Override
    public void showUserSocialInfo(UserSocial userSocial) {
        // Name and avatar are copied from the loaded body first because bindStarInfo reads
        // starName and starAvatar rather than the body; loadShareInfo then sets the share fields
        // from the same data.
        starName = userSocial.getBody().getNickname();
        starAvatar = userSocial.getBody().getAvatar();
        bindStarInfo(userSocial);
        loadShareInfo(userSocial);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("zk","onActivityResult = "+resultCode,new Object[0]);
        // Switches on resultCode, not requestCode, so any child screen that returns 100 triggers
        // the refresh; every other code does nothing.
        switch (resultCode) {
            // result code 100 reloads the dynamics list
            case 100:
                dynamicFragment.refreshDynamics();
                break;
        }
    }
}
