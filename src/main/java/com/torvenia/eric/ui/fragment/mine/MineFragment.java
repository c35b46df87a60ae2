/*
 * Shows the signed-in user's avatar, nickname, level, coin balance, social counts, message badge,
 * mission and achievement flags and cache size, and sends taps to the related screens. Most values
 * are read from preferences. onResume redraws them and asks the SignInPresenter to reload social
 * data and award counts. The presenter answers through showSocial, showAwards, showError,
 * showWarning and onDone, which save results or update views. onEventMainThread handlers redraw
 * after profile refreshes and pushed messages, and a successful user-info refresh also attempts a
 * check-in. The presenter is created in initViews, so every method that calls it relies on
 * initViews having run first.
 */
package com.torvenia.eric.ui.fragment.mine;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.account.MineView;
import com.torvenia.eric.account.SignInPresenter;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.e.UserRequests;
import com.torvenia.eric.event.avatar.EmptyEvent;
import com.torvenia.eric.event.avatar.PlainEvent;
import com.torvenia.eric.event.avatar.UserInfoEvent;
import com.torvenia.eric.model.mine.UserSocial;
import com.torvenia.eric.model.params.PSignin;
import com.torvenia.eric.model.v2.AwardCount;
import com.torvenia.eric.ui.activity.achievement.MyAchievementCenterActivity;
import com.torvenia.eric.ui.activity.inventory.MyVPStockActivity;
import com.torvenia.eric.ui.activity.marketv2.zs.mine.MarketMineMainActivity;
import com.torvenia.eric.ui.activity.mine.info.AboutVpActivity;
import com.torvenia.eric.ui.activity.mine.info.FAQActivity;
import com.torvenia.eric.ui.activity.mine.info.MessageCenterActivity;
import com.torvenia.eric.ui.activity.mine.info.PersonalActivity;
import com.torvenia.eric.ui.activity.mine.menu.FeedActivity;
import com.torvenia.eric.ui.activity.mine.missions.MissionsCenterActivity;
import com.torvenia.eric.ui.activity.mine.social.CommentsActivity;
import com.torvenia.eric.ui.activity.mine.social.FollowIndexOtherActivity;
import com.torvenia.eric.ui.activity.mine.social.PointH5Activity;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.wigdets.SteamDialog;
import com.torvenia.eric.utils.DataClearManager;
import com.torvenia.eric.utils.DataManager;
import com.torvenia.eric.utils.DialogUtils;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.SnackBarUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心页面
 */
public class MineFragment extends BaseFragment implements MineView {

    @Bind(R.id.main_drawer_menu_avatar_img)
    CircleImageView mAvatar;
    @Bind(R.id.main_drawer_menu_level_tx)
    TextView mLevelTx;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.bean_cnt_label)
    TextView beanCntLabel;
    @Bind(R.id.inventory_flag)
    ImageView mInventoryTipImage;
    @Bind(R.id.inventory_layout)
    LinearLayout inventoryLayout;
    @Bind(R.id.msg_flag)
    TextView mPushMsgFlagTx;
    @Bind(R.id.msg_layout)
    LinearLayout msgLayout;
    @Bind(R.id.market_layout)
    LinearLayout marketLayout;
    @Bind(R.id.cache_size)
    TextView cacheSize;
    @Bind(R.id.cache_layout)
    LinearLayout cacheLayout;
    @Bind(R.id.faq_layout)
    LinearLayout faqLayout;
    @Bind(R.id.feedback_layout)
    LinearLayout feedbackLayout;
    @Bind(R.id.about_vp_layout)
    LinearLayout aboutVpLayout;
    @Bind(R.id.main_drawer_left)
    LinearLayout mainDrawerLeft;
    @Bind(R.id.settings)
    ImageView mSettings;
    @Bind(R.id.main_drawer_menu_social_ll)
    LinearLayout mSocialLl;
    @Bind(R.id.main_drawer_menu_comments_tx)
    TextView mCommentsTx;
    @Bind(R.id.main_drawer_menu_follow_tx)
    TextView mFollowTx;
    @Bind(R.id.main_drawer_menu_follower_tx)
    TextView mFollowerTx;
    @Bind(R.id.main_drawer_menu_point_tx)
    TextView mPointTx;

    @Bind(R.id.main_drawer_menu_comments_layout)
    LinearLayout mCommentLayout;
    @Bind(R.id.main_drawer_menu_follow_layout)
    LinearLayout mFollowLayout;
    @Bind(R.id.main_drawer_menu_follower_layout)
    LinearLayout mFollowerLayout;
    @Bind(R.id.main_drawer_menu_point_layout)
    LinearLayout mPointLayout;
    @Bind(R.id.point_layout)
    LinearLayout mMinePointLayout;
    @Bind(R.id.mission_layout)
    LinearLayout mMissionLayout;
    @Bind(R.id.mission_flag)
    TextView mMissionFlag;
    @Bind(R.id.achieve_layout)
    LinearLayout mAchieveLayout;
    @Bind(R.id.achieve_flag)
    ImageView mAchieveFlag;
    /**
     * Assigned in initViews. It loads social data and award counts and performs check-in,
     * reporting back through the MineView methods of this class.
     */
    private SignInPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_main_drawer;
    }

    @Override
    protected void initViews() {
        // Passing this fragment as the view routes the presenter's results to showSocial,
        // showAwards, onDone, showError and showWarning.
        presenter = new SignInPresenter(this, getActivity());
        setLifecycleCallback(presenter);
        // Every clickable view shares one listener that switches on the view id. A view added here
        // needs a matching case in onNoDoubleClick, or its taps are ignored.
        beanCntLabel.setOnClickListener(clickListener);
        mAvatar.setOnClickListener(clickListener);
        inventoryLayout.setOnClickListener(clickListener);

        msgLayout.setOnClickListener(clickListener);

        marketLayout.setOnClickListener(clickListener);

        cacheLayout.setOnClickListener(clickListener);
        faqLayout.setOnClickListener(clickListener);
        feedbackLayout.setOnClickListener(clickListener);
        aboutVpLayout.setOnClickListener(clickListener);
        mSettings.setOnClickListener(clickListener);
        nickname.setOnClickListener(clickListener);
        mCommentLayout.setOnClickListener(clickListener);
        mFollowLayout.setOnClickListener(clickListener);
        mFollowerLayout.setOnClickListener(clickListener);
        mPointLayout.setOnClickListener(clickListener);

        mMissionLayout.setOnClickListener(clickListener);
        mAchieveLayout.setOnClickListener(clickListener);
        mMinePointLayout.setOnClickListener(clickListener);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // The two preference-based redraws run first, then the cache size, then three requests
        // whose results arrive later. If the user is signed out, updateUserView hides the badge
        // that updateMessageBadge may just have shown.
        super.onResume();
        updateMessageBadge();
        updateUserView();
        refreshCacheSize();
        updateUserPlace();
        loadUserSocial();
        fetchMissionAwardCount();
    }

    /**
     * Public because the PlainEvent handler also calls it. An empty stored uid counts as signed
     * out, and no request is sent.
     */
    public void loadUserSocial() {
        String uid = PreferenceUtils.getPrefString(getActivity(), "uid", "");
        if (!TextUtils.isEmpty(uid)) {
            presenter.loadSocialUser(uid);
        }
    }

    /**
     * Only the uid is checked. The stored token, possibly empty, is passed to UserRequests
     * together with the uid and Constant.UpdateUserPlace.SPLASH.
     */
    private void updateUserPlace() {
        String uid = PreferenceUtils.getPrefString(getActivity(), "uid", "");
        String token = PreferenceUtils.getPrefString(getActivity(), "token", "");
        if (!TextUtils.isEmpty(uid)) {
            UserRequests.updateUserDetail5(getContext(), token, uid, Constant.UpdateUserPlace.SPLASH);
        }
    }

    /**
     * The uid check only gates the call: loadAwards takes no arguments, and its result arrives in
     * showAwards or showWarning.
     */
    private void fetchMissionAwardCount() {
        String uid = PreferenceUtils.getPrefString(getActivity(), "uid", "");
        if (!TextUtils.isEmpty(uid)) {
            presenter.loadAwards();
        }
    }

    /**
     * Called on every resume and again right after the cache is cleared, so the label shows the
     * size after clearing.
     */
    private void refreshCacheSize() {
        cacheSize.setText(DataClearManager.getApplicationDataSize(getContext()));
    }

    /**
     * 回调成功后刷新用户视图
     */
    public void onEventMainThread(EmptyEvent event) {
        // Any result other than Constant.Result.SUCCESS leaves the views as they are.
        if (null != event && event.getResult().equals(Constant.Result.SUCCESS)) {
            updateUserView();
        }
    }

    /**
     * 刷新完用户详细信息， 回调
     */
    public void onEventMainThread(UserInfoEvent event) {
        if (null != event && event.getResult().equals(Constant.Result.SUCCESS)) {
            // The detail is kept only when the status string is exactly "200" and the body carries
            // a non-empty uid. It is saved before updateUserView, which reads its values from
            // preferences, and checkIn then decides from its own flag whether to send a request.
            if (event.userDetail != null && "200".equals(event.userDetail.getStatus()) && !TextUtils.isEmpty(event.userDetail.getBody().getUid())) {
                DataManager.saveUserDetailInfo(getActivity(), event.userDetail);
                Logger.d("SplashUserEvent", "-----------has refresh user info !!--------");
                updateUserView();
                checkIn();
            }
        }
    }

    /**
     * 推送消息
     */
    public void onEventMainThread(PlainEvent event) {
        // The event's contents are never read. Any PlainEvent redraws the badge from the stored
        // counters and reloads social data when a uid is stored.
        Logger.d("TAG", "----------- 刷新推送消息个数 ----------");
        updateMessageBadge();
        loadUserSocial();
        Logger.d("TAG", "----------- 刷新用户社交数据 ----------");
    }

    /**
     * The user counts as signed in only when both uid and token are non-empty. In that case the
     * social row and level show and point_layout is hidden. Otherwise the signed-out defaults are
     * applied and point_layout is shown instead.
     */
    public void updateUserView() {
        String uid = PreferenceUtils.getPrefString(getContext(), "uid", "");
        String token = PreferenceUtils.getPrefString(getContext(), "token", "");
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token)) {
            mSocialLl.setVisibility(View.VISIBLE);
            mMinePointLayout.setVisibility(View.GONE);
            mLevelTx.setVisibility(View.VISIBLE);
            String avatar_url = PreferenceUtils.getPrefString(getActivity(), "avatar", "");
            Logger.d("TAG", " avatar_ulr : " + avatar_url);
            Glide.with(getActivity())
                    .load(avatar_url)
                    .dontAnimate()
                    .placeholder(R.mipmap.default_vp_logo)
                    .into(mAvatar);
            nickname.setText(PreferenceUtils.getPrefString(getActivity(), "nickname", ""));
            // A stored level of "5" shows "lv 5". When no level is stored, the default gives "lv
            // 1".
            mLevelTx.setText("lv " + PreferenceUtils.getPrefString(getActivity(), "level", "1"));
            // The stored gold string fills %s in front of the p_coin text. With no stored gold
            // this gives "0 " followed by that text.
            beanCntLabel.setText(String.format("%s " + getResources().getString(R.string.p_coin),
                    PreferenceUtils.getPrefString(getActivity(), "gold", "0")));
        } else {
            // The signed-out branch resets every value the signed-in paths can set, including the
            // counts, badge and flags, so nothing from a previous account stays visible.
            mAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.default_avatar));
            nickname.setText("");
            mLevelTx.setText("lv 0");
            beanCntLabel.setText("");
            mCommentsTx.setText("0");
            mFollowerTx.setText("0");
            mFollowTx.setText("0");
            mPointTx.setText("0");
            mPushMsgFlagTx.setVisibility(View.GONE);
            mLevelTx.setVisibility(View.GONE);
            mMissionFlag.setVisibility(View.GONE);
            mAchieveFlag.setVisibility(View.GONE);

            mSocialLl.setVisibility(View.GONE);
            mMinePointLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the Social_* keys, each defaulting to "0". It runs only after showSocial has saved
     * fresh social data.
     */
    private void updateSocialCounts() {
        mCommentsTx.setText(PreferenceUtils.getPrefString(getContext(), "Social_Comment", "0"));
        mFollowerTx.setText(PreferenceUtils.getPrefString(getContext(), "Social_Fans", "0"));
        mFollowTx.setText(PreferenceUtils.getPrefString(getContext(), "Social_Follow", "0"));
        mPointTx.setText(PreferenceUtils.getPrefString(getContext(), "Social_Integral", "0"));
    }

    private void updateMessageBadge() {
        // The badge shows the sum of three stored counters. For example, point 2, reply 1 and
        // attention 0 show "3"; when all three are 0 the badge is hidden.
        int pointCount = PreferenceUtils.getPrefInt(getContext(), "point", 0);
        int replyCount = PreferenceUtils.getPrefInt(getContext(), "reply", 0);
        int attentionCount = PreferenceUtils.getPrefInt(getContext(), "attention", 0);
        int msgCount = pointCount + replyCount + attentionCount;
        if (msgCount > 0) {
            mPushMsgFlagTx.setVisibility(View.VISIBLE);
            mPushMsgFlagTx.setText(String.valueOf(pointCount + replyCount + attentionCount));
        } else {
            mPushMsgFlagTx.setVisibility(View.GONE);
        }
    }

    /**
     * A check-in is sent unless the flag is exactly "0". A missing flag defaults to "1", so it is
     * attempted. onDone stores "0", which stops further attempts from this method.
     */
    private void checkIn() {
        if (!"0".equals(PreferenceUtils.getPrefString(getActivity(), "is_can_checkin", "1"))) {
            PSignin pSignin = new PSignin();
            pSignin.setUid(PreferenceUtils.getPrefString(getActivity(), "uid", ""));
            pSignin.setToken(PreferenceUtils.getPrefString(getActivity(), "token", ""));
            presenter.checkIn(pSignin);
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when initViews attaches it.
     * Taps arrive here through onNoDoubleClick.
     */
    NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Five ids, cache, faq, feedback, about and point_layout, pass without the sign-in
            // check. For every other id the switch runs only when isNeedShowLoginDialog returns
            // false. Because of the short-circuit, that call is never made for the five exempt
            // ids.
            if ((v.getId() == R.id.cache_layout)
                    || (v.getId() == R.id.faq_layout)
                    || (v.getId() == R.id.feedback_layout)
                    || (v.getId() == R.id.about_vp_layout)
                    || (v.getId()==R.id.point_layout)
                    || !DialogUtils.isNeedShowLoginDialog(getActivity())) {
                switch (v.getId()) {
                    case R.id.main_drawer_menu_comments_layout:
                        openActivity(CommentsActivity.class);
                        break;
                    case R.id.main_drawer_menu_follow_layout:
                        // Follow and fans open the same screen with the user's own uid as star_id.
                        // Only the type extra, "follow" or "fans", differs.
                        Intent openFollow = new Intent(getContext(), FollowIndexOtherActivity.class);
                        openFollow.putExtra("star_id", PreferenceUtils.getPrefString(getContext(), "uid", ""));
                        openFollow.putExtra("type", "follow");
                        startActivity(openFollow);
                        break;
                    case R.id.main_drawer_menu_follower_layout:
                        Intent openFans = new Intent(getContext(), FollowIndexOtherActivity.class);
                        openFans.putExtra("star_id", PreferenceUtils.getPrefString(getContext(), "uid", ""));
                        openFans.putExtra("type", "fans");
                        startActivity(openFans);
                        break;
                    // This entry and the point_layout case both open PointH5Activity. This one is
                    // shown to signed-in users, point_layout to signed-out users.
                    case R.id.main_drawer_menu_point_layout:
                        Intent openPoint = new Intent(getContext(), PointH5Activity.class);
                        startActivity(openPoint);
                        break;
                    case R.id.point_layout:
                        openActivity(PointH5Activity.class);
                        break;
                    case R.id.mission_layout:
                        openActivity(MissionsCenterActivity.class);
                        break;
                    case R.id.achieve_layout:
                        openActivity(MyAchievementCenterActivity.class);
                        break;
                    case R.id.main_drawer_menu_avatar_img:
                    case R.id.nickname:
                    case R.id.bean_cnt_label:
                    case R.id.settings:
                        // Four views open the profile screen with request code 1001, which
                        // onActivityResult matches to decide whether to redraw.
                        startActivityForResult(new Intent(getContext(), PersonalActivity.class),
                                1001);
                        break;
                    case R.id.inventory_layout:
                        openActivity(MyVPStockActivity.class);
                        // The inventory tip is hidden only in memory once inventory is opened.
                        // Nothing here stores that, so nothing here brings it back later.
                        if (mInventoryTipImage.getVisibility() == View.VISIBLE) {
                            mInventoryTipImage.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.msg_layout:
                        openActivity(MessageCenterActivity.class);
                        break;
                    case R.id.market_layout:
                        openActivity(MarketMineMainActivity.class);
                        break;
                    case R.id.cache_layout:
                        // Nothing is cleared until the main dialog button is pressed. Clearing
                        // runs first so that refreshCacheSize reports the new size before the
                        // snackbar appears.
                        DialogUtils.show(getContext(), getResources().getString(R.string.item_bulk_sale_tips_title),
                                getResources().getString(R.string.setting_clear_mack_sure),
                                getResources().getString(R.string.btn_confirm),
                                200,
                                new SteamDialog.MainButtonListener() {
                                    @Override
                                    public void onMainButtonClicked() {
                                        DataClearManager.cleanApplicationData(getContext());

                                        refreshCacheSize();
                                        SnackBarUtils.showSnackBar(getView(), R.string.data_cleared);
                                    }
                                });
                        break;
                    case R.id.faq_layout:
                        openActivity(FAQActivity.class);
                        break;
                    case R.id.feedback_layout:
                        // Feedback skips the outer gate but repeats the same check here, so it
                        // still opens only when isNeedShowLoginDialog returns false.
                        if (!DialogUtils.isNeedShowLoginDialog(getActivity())) {
                            openActivity(FeedActivity.class);
                        }
                        break;
                    case R.id.about_vp_layout:
                        openActivity(AboutVpActivity.class);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Starts the target activity with a plain Intent and no extras.
     */
    private void openActivity(Class<?> targetActivityCls) {
        startActivity(new Intent(getActivity(), targetActivityCls));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1001 is handled. Result 201 or -1 (Activity.RESULT_OK) redraws the user
        // view, and any other result, such as 0 for cancel, leaves it unchanged.
        if (requestCode == 1001) {
            if (resultCode == 201) {
                updateUserView();
            } else if (resultCode == -1) {
                updateUserView();
            }
        }
    }

    @Override
    public void onDone() {
        // Runs after a successful check-in. It stores "0" so checkIn sends no further requests,
        // then adds 10 to the stored gold, for example "25" becomes "35". The stored gold must be
        // a decimal integer string, because parseLong throws on anything else.
        PreferenceUtils.setPrefString(getActivity(), "is_can_checkin", "0");
        Long gold = Long.parseLong(PreferenceUtils.getPrefString(getActivity(), "gold", "0"));
        gold = gold + 10;
        PreferenceUtils.setPrefString(getActivity(), "gold", String.valueOf(gold));
        // This label uses a fixed suffix rather than the p_coin string that updateUserView uses,
        // until the next redraw replaces it.
        beanCntLabel.setText(String.format("%s P豆", PreferenceUtils.getPrefString(getActivity(),
                "gold", "0")));
        Toast.makeText(getContext(), "签到成功，已获得10P豆", Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSocial(UserSocial userSocial) {
        // Social data is saved only when the body's uid is positive. The counts are then re-read
        // from preferences rather than taken from userSocial directly.
        if (null != userSocial && userSocial.getBody().getUid() > 0) {
            DataManager.saveUserSocialInfo(getActivity(), userSocial);
            Logger.d("onFetchUserSocialInfoSuccess", "-----------has refresh user info !!--------");
            updateSocialCounts();
        }
    }

    @Override
    public void showError(String error) {
        // Failure is only logged, so the social counts keep whatever values they showed before.
        Logger.d("TAG", "onFetchUserSocialInfoFail : " + error);
    }

    @Override
    public void showAwards(AwardCount awards) {
        if (awards != null && awards.getData() != null) {
            // The mission text is set even when the count is zero, but the flag is then hidden.
            // The achievement flag changes only its visibility, never its text.
            mMissionFlag.setText(String.valueOf(awards.getData().getMissions_count()));
            if (awards.getData().getMissions_count() > 0) {
                mMissionFlag.setVisibility(View.VISIBLE);
            } else {
                mMissionFlag.setVisibility(View.GONE);
            }
            if (awards.getData().getAwards_count() > 0) {
                mAchieveFlag.setVisibility(View.VISIBLE);
            } else {
                mAchieveFlag.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showWarning(String error) {
        // When loading award counts fails, both flags are hidden rather than left showing stale
        // counts.
        mMissionFlag.setVisibility(View.GONE);
        mAchieveFlag.setVisibility(View.GONE);
        Logger.d("TAG", "onFetchMissionAwardCountFail : " + error);
    }
}
