/*
 * Shows one dynamic post with its author, text, images, like and follow controls, and a two-page
 * pager of comments and likes under a sticky header; the post id and a tab choice come from the
 * Intent. initData reads the extras, builds the pager, toolbar and click listeners, creates the
 * presenter and asks it for the post. The presenter answers through the DynamicCommentView
 * callbacks, where showResult binds the views and fills the share fields. The loaded post is kept
 * in detail and changed in place on like, unlike and follow, and the presenter is told of each
 * change. Results from the reply screen arrive in onActivityResult, keyed by result code, and are
 * passed on to the comment and like fragments.
 */
package com.torvenia.eric.ui.activity.dynamic;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.dynamic.DynamicCommentPresenter2;
import com.torvenia.eric.dynamic.DynamicCommentView;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.login.LoginChecker;
import com.torvenia.eric.model.dynamic.DynamicDetailEntity;
import com.torvenia.eric.ui.activity.BaseActivity;
import com.torvenia.eric.ui.activity.mine.social.SocialStarHomeActivity;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.adapter.tab.FragmentTabPagerAdapter;
import com.torvenia.eric.ui.adapter.dynamic.DynamicImgItemAdapter;
import com.torvenia.eric.ui.fragment.dynamic.detail.DynamicDetailCommentFragment;
import com.torvenia.eric.ui.fragment.dynamic.detail.DynamicLikeFragment;
import com.torvenia.eric.ui.wigdets.ActionSheetDialog;
import com.torvenia.eric.ui.wigdets.magicindicator.MagicIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.MagicIndicatorHelper;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.UIUtil;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.torvenia.eric.ui.wigdets.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.torvenia.eric.ui.wigdets.stickynavlayout.StickyNavLayout;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ScreenUtil;
import com.torvenia.eric.utils.StringUtils;
import com.torvenia.eric.utils.ToastUtils;
import com.torvenia.eric.utils.anima.AnimationUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for DynamicCommentPresenter2: showResult, showError, showFailure,
 * showActionFailure, showApproved, showReported and showEmpty are the presenter's ways back into
 * this screen.
 */
public class DynamicDetailActivity extends BaseActivity implements View.OnClickListener, DynamicCommentView {

    @Bind(R.id.lv_pics)
    RecyclerView lvPics;

    @Bind(R.id.id_stickynavlayout_topview)
    ScrollView idStickynavlayoutTopview;

    @Bind(R.id.id_stickynavlayout_indicator)
    MagicIndicator mIndicator;

    @Bind(R.id.status_bar_img)
    ImageView statusBarImg;
    @Bind(R.id.toolbar_left_imagebtn_back)
    ImageButton toolbarLeftImagebtnBack;
    @Bind(R.id.toolbar_middle_title)
    TextView toolbarMiddleTitle;
    @Bind(R.id.toolbar_right_progress)
    ProgressBar toolbarRightProgress;
    @Bind(R.id.toolbar_right_img_next)
    ImageView toolbarRightIvNext;
    @Bind(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    @Bind(R.id.iv_header)
    CircleImageView ivHeader;
    @Bind(R.id.tv_badge_name)
    TextView tvName;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Bind(R.id.tv_source)
    TextView tvSource;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.iv_liked)
    ImageView ivLiked;
    @Bind(R.id.rl_like)
    RelativeLayout rlLike;

    @Bind(R.id.ll_item)
    LinearLayout llItem;

    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager vpDynamic;
    @Bind(R.id.id_stick)
    StickyNavLayout idStick;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.rl_reply)
    RelativeLayout rlReply;
    @Bind(R.id.rl_dynamic_error)
    RelativeLayout rlDynamicError;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.iv_followed)
    ImageView ivFollowed;
    @Bind(R.id.iv_report)
    ImageView ivReport;
    @Bind(R.id.rl_follow)
    RelativeLayout rlFollow;

    /**
     * Public counts that updateTabTitles appends to the tab labels; a value of zero leaves the
     * label without a number.
     */
    public int commentCount;
    public int likeCount;

    private DynamicDetailCommentFragment commentFragment;
    private DynamicLikeFragment likeFragment;

    /**
     * Order matters: index 0 is the comment page and index 1 the like page, which type, the tab
     * titles and the result-code handling all assume.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentTabPagerAdapter tabAdapter;
    private ArrayList<String> titles;
    /**
     * Starting page for the pager; onPageSelected keeps it in step with the page the user is on.
     */
    public int currentTab = 0;
    /**
     * Read from the "type" extra. After the post loads, 1 selects the comment page and 2 the like
     * page; any other value leaves the pager where it is.
     */
    private int type;

    /**
     * Usable width for the image grid, set once in readArguments and divided among the columns in
     * bindPics.
     */
    private int imageWidth;

    /**
     * Null until showResult runs. bindDetail, the like handler and the follow listener all read or
     * change this same object.
     */
    private DynamicDetailEntity.BodyBean detail;
    private int dynamicId;
    private String[] reportTypes;

    private CommonNavigator navigator;

    /**
     * The share fields start empty so showShareDialog can tell whether prepareShare has filled
     * them; shareUrl first holds only the base share address.
     */
    private String shareTitle = "";
    private String shareImageUrl = "";
    private String shareText = "";
    private String shareUrl;
    private String currentUid;

    private DynamicCommentPresenter2 presenter;

    /**
     * Puts the "id" and "type" extras that readArguments reads back. Use it to open this screen so
     * both extras are present.
     */
    public static void start(Context context, int dynamicId, int type) {
        Intent starter = new Intent(context, DynamicDetailActivity.class);
        starter.putExtra("id", dynamicId);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected void initData() {
        readArguments();
        setupViewPager();
        setupToolbar();
        setupListeners();
        presenter = new DynamicCommentPresenter2(this);
        setLifecycleCallback(presenter);
        loadDetail();
    }

    /**
     * The answer arrives asynchronously through showResult on success, or through showError or
     * showFailure. It is also called again after result code 100.
     */
    public void loadDetail() {
        presenter.loadDynamicDetail(String.valueOf(dynamicId));
    }

    private void setupListeners() {
        ivHeader.setOnClickListener(this);
        tvName.setOnClickListener(this);
        rlLike.setOnClickListener(this);
        rlReply.setOnClickListener(this);
        ivReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
            case R.id.tv_badge_name:
                openSocialHome();
                break;
            case R.id.iv_report:
                if (LoginChecker.getInstance().checkLogin(this)) {
                    showReportDialog(dynamicId);
                }
                break;
            case R.id.rl_like: {
                if (LoginChecker.getInstance().checkLogin(this)) {
                    // detail stays null until showResult has run, so a tap on the like button
                    // before the first load completes would throw here.
                    if (!detail.getIs_approve()) {
                        playApproveAnimation();
                        presenter.approveComment(dynamicId + "", 1, "click");
                    } else {
                        playUnapproveAnimation();
                        presenter.approveComment(dynamicId + "", 1, "cancel");
                    }
                    // The flag flips right after the request is sent, without waiting for the
                    // server, so the next tap sends the opposite action. For example, an unliked
                    // post sends "click", becomes liked, and the next tap sends "cancel".
                    detail.setIs_approve(!detail.getIs_approve());
                }
            }
            break;
            case R.id.rl_reply: {
                if (LoginChecker.getInstance().checkLogin(this)) {
                    openReplyPage();
                }
                break;
            }
        }
    }

    private void openSocialHome() {
        // Depends on detail being loaded; a tap on the avatar or name before showResult does
        // nothing.
        if (detail == null) {
            return;
        }
        SocialStarHomeActivity.start(this, String.valueOf(detail.getUid()), detail.getNickname(), detail.getAvatar());
    }

    private void openReplyPage() {
        // Result handling in onActivityResult switches on the result code and ignores the request
        // code 1 used here.
        Intent intent = new Intent(this, DynamicReplyActivity.class);
        intent.putExtra("dynamic_id", dynamicId);
        intent.putExtra("type", 5);
        startActivityForResult(intent, 1);
    }

    /**
     * 执行赞中动画
     */
    private void playApproveAnimation() {
        // The end state, with the text hidden, the liked icon shown and the gray background,
        // matches what bindDetail shows for an approved post, so a later reload looks the same.
        AnimationUtils.setApproved(tvLike, ivLiked, rlLike, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                tvLike.setVisibility(View.VISIBLE);
                ivLiked.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvLike.setVisibility(View.GONE);
                ivLiked.setVisibility(View.VISIBLE);
                rlLike.setBackgroundResource(R.drawable.oval_bg_gray);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

        });
    }


    /**
     * 执行取消赞中动画
     */
    private void playUnapproveAnimation() {
        // Ends with the text shown, the icon hidden and the red background, which is the same
        // state bindDetail uses for a post that is not approved.
        AnimationUtils.setUnApproved(tvLike, ivLiked, rlLike, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                tvLike.setVisibility(View.VISIBLE);
                ivLiked.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                tvLike.setVisibility(View.VISIBLE);
                ivLiked.setVisibility(View.GONE);
                rlLike.setBackgroundResource(R.drawable.oval_bg_red);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    private void readArguments() {
        // The activity must be started with extras, as start does; getInt returns 0 for a missing
        // key, so a missing id would request post 0.
        Bundle arguments = getIntent().getExtras();
        dynamicId = arguments.getInt("id");
        type = arguments.getInt("type");
        // Example: if the screen width is 1080 pixels and dip2px(29) returns 87, imageWidth is
        // 993.
        imageWidth = ScreenUtil.instance(this).getScreenWidth() - ScreenUtil.instance(this).dip2px(29);
        // Only the base address; prepareShare later replaces it with the post-specific link.
        shareUrl = Constant.VPHTTP_URL_SHARE();
        // showReportDialog reads indices 0 through 4, so this array needs at least five entries.
        reportTypes = getResources().getStringArray(R.array.news_report_type);
    }

    private void setupToolbar() {
        toolbarLeftImagebtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarMiddleTitle.setText(getResources().getString(R.string.vp_dynamic_detail));

        toolbarRightIvNext.setVisibility(View.VISIBLE);
        toolbarRightIvNext.setImageResource(R.mipmap.icon_share);
        toolbarRightIvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 1 passed here is forwarded to uploadShareState2 when a share completes.
                showShareDialog(1);
            }
        });
    }

    /**
     * The sheet lists the array entries in the order 1, 2, 3, 0, 4, and each item sends its array
     * index plus one as the reason. For example, the first item shows reportTypes[1] and sends 2.
     * Success is reported through showReported.
     */
    private void showReportDialog(final int dynamicId) {
        new ActionSheetDialog(this).build()
                .setCancelable(true).setCanceledOnTouchOutside(true)
                .addItem(reportTypes[1], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        presenter.reportDynamicComment(dynamicId, 2);
                    }
                })
                .addItem(reportTypes[2], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        presenter.reportDynamicComment(dynamicId, 3);
                    }
                })
                .addItem(reportTypes[3], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        presenter.reportDynamicComment(dynamicId, 4);
                    }
                })
                .addItem(reportTypes[0], new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        presenter.reportDynamicComment(dynamicId, 1);
                    }
                }).addItem(reportTypes[4], new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                presenter.reportDynamicComment(dynamicId, 5);
            }
        })
                .show();
    }

    /**
     * Sets defaults on OnekeyShare, then overrides them per platform in the callback. Only Sina
     * Weibo, QZone and WeChat Favorite are changed there, and their text and title are replaced
     * only once shareTitle is non-empty, which means after prepareShare.
     */
    public void showShareDialog(final int shareType) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if (SinaWeibo.NAME.equals(platform.getName()) || QZone.NAME.equals(platform.getName()) || WechatFavorite.NAME.equals(platform.getName())) {
                    if (!TextUtils.isEmpty(shareTitle)) {
                        // Weibo gets the link appended to both text and title, for example
                        // shareText + " " + shareUrl; QZone and WeChat Favorite get the fixed
                        // shareTitle as both text and title.
                        if (SinaWeibo.NAME.equals(platform.getName())) {
                            paramsToShare.setText(shareText + " " + shareUrl);
                            paramsToShare.setTitle(shareTitle + " " + shareUrl);
                        } else {
                            paramsToShare.setText(shareTitle);
                            paramsToShare.setTitle(shareTitle);
                        }
                    }
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        paramsToShare.setImageUrl(shareImageUrl);
                    } else {
                        // With no image URL, which is the case before load or for a post without
                        // pictures, a local logo file under external storage is shared instead.
                        paramsToShare.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/torvenia/logo.png");
                    }
                    if (!TextUtils.isEmpty(shareUrl)) {
                        paramsToShare.setUrl(shareUrl);
                        paramsToShare.setTitleUrl(shareUrl);
                    }
                }
            }

        });
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        // Before the post loads, no title is set and the link is the base share address.
        if (!TextUtils.isEmpty(shareTitle)) {
            oks.setTitle(shareTitle);
        }
        oks.setTitleUrl(shareUrl);
        oks.setText(shareText);
        if (!TextUtils.isEmpty(shareImageUrl)) {
            oks.setImageUrl(shareImageUrl);
        } else {
            oks.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/torvenia/logo.png");
        }
        oks.setUrl(shareUrl);
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share is reported to the presenter, with shareType and
                // dynamicId; errors and cancels do nothing.
                presenter.uploadShareState2(shareType, dynamicId);
                ToastUtils.showToast(DynamicDetailActivity.this, getResources().getString(R.string.ssdk_oks_share_completed));
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });
        oks.show(this);
    }

    private void setupViewPager() {
        // Both fragments get dynamicId, so this must run after readArguments.
        commentFragment = DynamicDetailCommentFragment.newInstance(dynamicId);
        likeFragment = DynamicLikeFragment.newInstance(dynamicId);
        fragments.add(commentFragment);
        fragments.add(likeFragment);
        // With two pages, a limit of 1 keeps the page that is not shown alive, so switching tabs
        // does not rebuild it.
        vpDynamic.setOffscreenPageLimit(1);
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.vp_dynamic_comment));
        titles.add(getResources().getString(R.string.vp_dynamic_like));

        // The adapter keeps its own titles; updateTabTitles replaces them with setTitles whenever
        // the counts change.
        tabAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpDynamic.setAdapter(tabAdapter);
        vpDynamic.setCurrentItem(currentTab);

        vpDynamic.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab equal to the selected page, whether the user swiped or tapped a
                // title.
                currentTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Adjust mode spreads the titles across the indicator width; MagicIndicatorHelper.bind
        // below links the indicator to the pager's scrolling.
        navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This reads the titles field on every call, so updateTabTitles' replacement list
                // is picked up after notifyDataSetChanged.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title color moves between the normal gray and the darker selected color as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(0xFF828282);
                simplePagerTitleView.setSelectedColor(0xFF3c3c3c);
                simplePagerTitleView.setTextBold(true);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.6f);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final so each title selects its own page.
                        vpDynamic.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(UIUtil.dip2px(DynamicDetailActivity.this, 1.2f));
                indicator.setMode(1);
                indicator.setColors(0xFF3c3c3c);
                return indicator;
            }

        });
        mIndicator.setNavigator(navigator);
        // Must come after setNavigator so the indicator has a navigator to move when the pager
        // scrolls.
        MagicIndicatorHelper.bind(mIndicator, vpDynamic);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    private void bindDetail(final DynamicDetailEntity.BodyBean entity) {
        // currentUid is read before bindFollow runs, because bindFollow compares it with the
        // author's uid; an empty string means no stored uid.
        currentUid = PreferenceUtils.getPrefString(this, "uid", "");
        this.detail = entity;
        Glide.with(this)
                .load(entity.getAvatar())
                .placeholder(R.mipmap.default_avatar)
                .dontAnimate()
                .into(ivHeader);
        tvName.setText(entity.getNickname());
        tvTime.setText(entity.getCreate_time());
        tvContent.setText(entity.getContent());
        tvSource.setText(getResources().getString(R.string.vp_dynamic_from) + entity.getOrigin());
        // Not approved shows the like text on a red background; approved shows the liked icon on a
        // gray one. The like animations end in the same two states.
        if (!entity.getIs_approve()) {
            tvLike.setVisibility(View.VISIBLE);
            ivLiked.setVisibility(View.GONE);
            rlLike.setBackgroundResource(R.drawable.oval_bg_red);
        } else {
            tvLike.setVisibility(View.GONE);
            ivLiked.setVisibility(View.VISIBLE);
            rlLike.setBackgroundResource(R.drawable.oval_bg_gray);
        }
        rlLike.setVisibility(View.VISIBLE);
        bindPics(entity);
        bindFollow(entity);
        updateTabTitles();
        // Runs on every load, including reloads after result code 100, so the tab named by type is
        // selected again each time.
        if (type == 1) {
            vpDynamic.setCurrentItem(0);
            resetStickyLayout();
        } else if (type == 2) {
            vpDynamic.setCurrentItem(1);
            resetStickyLayout();
        }
    }

    /**
     * Three cases: no stored uid shows the follow button; a uid equal to the author's hides the
     * whole follow area; otherwise it shows the button or the followed icon from getIs_follo.
     * Example: currentUid "42" and author uid 42 give "42", so the area is hidden.
     */
    private void bindFollow(final DynamicDetailEntity.BodyBean bean) {
        final int showUid = bean.getUid();
        boolean isFollowing = bean.getIs_follo();
        if (TextUtils.isEmpty(currentUid)) {
            rlFollow.setVisibility(View.VISIBLE);
            rlFollow.setClickable(true);
            tvFollow.setVisibility(View.VISIBLE);
            ivFollowed.setVisibility(View.GONE);
        } else if (currentUid.equals(showUid + "")) {
            rlFollow.setVisibility(View.GONE);
        } else {
            if (isFollowing) {
                rlFollow.setVisibility(View.VISIBLE);
                tvFollow.setVisibility(View.GONE);
                ivFollowed.setVisibility(View.VISIBLE);
            } else {
                rlFollow.setVisibility(View.VISIBLE);
                tvFollow.setVisibility(View.VISIBLE);
                ivFollowed.setVisibility(View.GONE);
            }
        }
        // Each bind replaces the listener, and it captures bean, which is the same object as
        // detail when called from bindDetail.
        rlFollow.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (LoginChecker.getInstance().checkLogin(DynamicDetailActivity.this)) {
                    // Only follows: once getIs_follo is true, a tap does nothing, and there is no
                    // unfollow path here. The flag is set before the request, so a second tap is
                    // ignored without waiting for the server.
                    if (!bean.getIs_follo()) {
                        AnimationUtils.setfollowed(tvFollow, ivFollowed).setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                tvFollow.setVisibility(View.VISIBLE);
                                ivFollowed.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                tvFollow.setVisibility(View.GONE);
                                ivFollowed.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        bean.setIs_follo(true);
                        presenter.followUser(showUid + "", "click");
                    }

                }
            }
        });
    }

    public void updateTabTitles() {
        // Builds a new list each time; the navigator's getCount and getTitleView read the titles
        // field, so they see it after notifyDataSetChanged. Example: commentCount 12 and likeCount
        // 0 give the comment label followed by " " and the formatted 12, and the plain like label.
        titles = new ArrayList<>();
        if (commentCount != 0) {
            titles.add(getResources().getString(R.string.vp_dynamic_comment) + " " + StringUtils.formatNumber(commentCount + ""));
        } else {
            titles.add(getResources().getString(R.string.vp_dynamic_comment));
        }
        if (likeCount != 0) {
            titles.add(getResources().getString(R.string.vp_dynamic_like) + " " + StringUtils.formatNumber(likeCount + ""));
        } else {
            titles.add(getResources().getString(R.string.vp_dynamic_like));
        }
        tabAdapter.setTitles(titles);
        // Without this call the indicator keeps showing the old labels, because it builds its
        // title views from the adapter only when notified.
        navigator.notifyDataSetChanged();
    }

    private void resetStickyLayout() {
        // The Handler uses the looper of the calling thread, here the main thread, and
        // idStick.reset() runs 50 ms later instead of at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                idStick.reset();
            }
        }, 50);
    }

    private void bindPics(DynamicDetailEntity.BodyBean bean) {
        if (bean.getDynamic_img() != null && bean.getDynamic_img().size() > 0) {
            lvPics.setVisibility(View.VISIBLE);
            List<String> picList = bean.getDynamic_img();
            // Up to three columns. For example, 1 image gives 1 column, 2 images give 2, and 5
            // images give 3 columns over two rows.
            int column = Math.min(3, picList.size());
            GridLayoutManager manager = new GridLayoutManager(this, column);
            lvPics.setLayoutManager(manager);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Example with imageWidth 993: one image is 993 by 662 (993 * 2 / 3); with two columns
            // each cell is 993 / 2 minus 9dp, about 469 by 469 if 9dp is 27 pixels. Integer
            // division drops remainders.
            if (column == 1) {
                params.width = imageWidth;
                params.height = params.width * 2 / 3;
            } else if (column == 2) {
                params.width = imageWidth / 2 - ScreenUtil.instance(this).dip2px(9);
                params.height = params.width;
            } else {
                params.width = imageWidth / 3 - ScreenUtil.instance(this).dip2px(9);
                params.height = params.width;
            }
            // The same params object is given to the adapter for every item, so all cells in the
            // grid share one size.
            DynamicImgItemAdapter adapter = new DynamicImgItemAdapter(this, picList, params);
            lvPics.setAdapter(adapter);

        } else {
            lvPics.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showError(String status, String msg) {
        // Only status "4021" changes the screen; any other status is ignored.
        if (status.equals("4021")) {
            showDynamicError();
        }
    }

    @Override
    public void showResult(Object entity) {
        // Stores the result before bindDetail and prepareShare read it. The cast assumes the
        // presenter always delivers a BodyBean.
        detail = (DynamicDetailEntity.BodyBean) entity;
        bindDetail(detail);
        prepareShare(detail);
    }


    private void prepareShare(DynamicDetailEntity.BodyBean entity) {
        // shareTitle becomes non-empty here, which is what makes the share callbacks use the title
        // and link.
        shareTitle = getString(R.string.from_vp_state);
        shareText = entity.getContent();
        // Example: with dynamicId 57, the link is the base share address followed by
        // "dynamic/index?new_id=57".
        shareUrl = Constant.VPHTTP_URL_SHARE() + "dynamic/index?new_id=" + dynamicId;
        // Only the first image is shared. A post without images leaves shareImageUrl unchanged, so
        // it stays empty and the local logo is used.
        if (entity.getDynamic_img() != null && entity.getDynamic_img().size() > 0) {
            shareImageUrl = entity.getDynamic_img().get(0);
        }
    }

    /**
     * An empty result changes nothing on screen.
     */
    @Override
    public void showEmpty() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("zk", "onActivityResult = " + resultCode);
        // Switches on the result code alone. 10 means a reply was sent, 20 carries a status code
        // from the reply screen, and 100 reloads the post, the comments and the likes.
        switch (resultCode) {
            case 10: {
                if (data != null) {
                    ToastUtils.showToast(DynamicDetailActivity.this, getResources().getString(R.string.vp_dynamic_send_success), true);
                    // This local type shadows the field type and defaults to 1 when the extra is
                    // missing; it is passed to the comment fragment and does not change the field.
                    int type = data.getIntExtra("type", 1);
                    resetStickyLayout();
                    commentFragment.onSectionSelected(type);
                    vpDynamic.setCurrentItem(0);
                }
            }
            break;
            case 20: {
                if (data != null) {
                    // Only 4021 and 4022 act; 4022 needs commentId, position and type so the
                    // comment fragment can remove that entry, and any other code is ignored.
                    int code = data.getIntExtra("code", 0);
                    if (code == 4021) {
                        showDynamicError();
                    } else if (code == 4022) {
                        String commentId = data.getStringExtra("commentId");
                        int position = data.getIntExtra("position", 0);
                        int type = data.getIntExtra("type", 0);
                        commentFragment.onCommentDeleted(commentId, position, type);
                    }
                }
            }
            break;
            case 100: {
                loadDetail();
                commentFragment.reloadAll();
                likeFragment.loadNextPage();
            }
            break;
            default:
                break;
        }
    }


    public void showDynamicError() {
        // Nothing here hides the error panel again, so later successful loads still show it; the
        // share button is hidden because there is nothing to share.
        rlDynamicError.setVisibility(View.VISIBLE);
        toolbarRightIvNext.setVisibility(View.GONE);
    }

    @Override
    public void showApproved() {
        // Refreshes the like list after the presenter reports a like change.
        likeFragment.loadLikes();
    }


    @Override
    public void showFailure(int code, String msg) {
        // Same handling as showError, but it is given an int code instead of a status string.
        if (code == 4021) {
            showDynamicError();
        }
    }

    @Override
    public void showActionFailure(int code, String msg) {
        // Action failures with code 4021 show the same error panel; other codes are ignored.
        if (code == 4021) {
            showDynamicError();
        }
    }

    @Override
    public void showReported() {
        // Called after any of the report reasons succeeds; the message does not depend on which
        // reason was chosen.
        ToastUtils.showToast(this, getResources().getString(R.string.vp_dynamic_report_success));
    }
}
