/*
 * Shows a full-screen dialog with an award card, a QR block and the user's avatar and nickname,
 * and shares a picture of the card to one of five social platforms. The constructor stores the
 * award data, and initViews binds it and sizes the card's top margin according to which award
 * sections are empty. Each platform icon calls share with that platform's name, and share captures
 * the award and QR layouts either as a file path or as bitmap data. Close and backdrop clicks
 * dismiss the dialog, and each click that reaches the handler is also passed to the optional
 * ShareClickListener.
 */
package com.torvenia.eric.ui.wigdets.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.torvenia.eric.R;
import com.torvenia.eric.model.achievement.AwardsBean;
import com.torvenia.eric.ui.adapter.NoDoubleClickListener;
import com.torvenia.eric.ui.wigdets.CustomAwardsLayout;
import com.torvenia.eric.utils.DensityUtil;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.ScreenshotUtil;
import com.torvenia.eric.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class AwardShareDialog extends DialogFragment implements PlatformActionListener {

    protected ImageView qqZoneView;
    protected ImageView qqView;
    protected ImageView sinaView;
    protected ImageView wechatView;
    protected ImageView friendsView;
    protected ImageView closeView;

    private RelativeLayout dialogLayout;
    private CustomAwardsLayout awardsLayout;
    private LinearLayout qrLayout;

    private AwardsBean awardsBean;
    private String title;
    private String description;
    private String footer;

    private ShareClickListener listener;

    /**
     * Leaves the award data and texts null, and initViews passes them to bindAward as they are.
     */
    public AwardShareDialog() {
    }

    public AwardShareDialog(AwardsBean awardsBean, String title, String description, String footer) {
        this.awardsBean = awardsBean;
        this.title = title;
        this.description = description;
        this.footer = footer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so that it applies to the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after this method returns.
        getDialog().getWindow().requestFeature(STYLE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View dialogView = inflater.inflate(R.layout.layout_dailog, container, false);
        initViews(dialogView);
        // Sharing is initialised once the views exist, before any icon can be tapped.
        ShareSDK.initSDK(getContext());
        return dialogView;
    }

    private void initViews(View dialogView) {
        dialogLayout = (RelativeLayout) dialogView.findViewById(R.id.rl_dialog);
        // A tap on the backdrop goes through the same handler, which dismisses the dialog.
        dialogLayout.setOnClickListener(noDoubleClickListener);
        qqZoneView = (ImageView) dialogView.findViewById(R.id.iv_qqzone);
        qqZoneView.setOnClickListener(noDoubleClickListener);
        qqView = (ImageView) dialogView.findViewById(R.id.iv_qq);
        qqView.setOnClickListener(noDoubleClickListener);
        sinaView = (ImageView) dialogView.findViewById(R.id.iv_sina);
        sinaView.setOnClickListener(noDoubleClickListener);
        wechatView = (ImageView) dialogView.findViewById(R.id.iv_wechat);
        wechatView.setOnClickListener(noDoubleClickListener);
        friendsView = (ImageView) dialogView.findViewById(R.id.iv_friends);
        friendsView.setOnClickListener(noDoubleClickListener);
        closeView = (ImageView) dialogView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(noDoubleClickListener);

        // award layout
        awardsLayout = (CustomAwardsLayout) dialogView.findViewById(R.id.head_layout);
        awardsLayout.bindAward(awardsBean, title, description, footer);
        RelativeLayout.LayoutParams headParams = (RelativeLayout.LayoutParams) awardsLayout.getLayoutParams();
        // The top margin grows by one 17 dp line for each empty score, gold or exchange section.
        // It grows by 3.6 lines when there are no items and by 1.8 lines for one to three items,
        // and stays 0 with no award data.
        int margin = 0;
        int oneLineHeight = DensityUtil.dip2px(getActivity(), 17);
        if (awardsBean != null) {
            // score
            if (awardsBean.getScore() == null || awardsBean.getScore().getValue() == 0) {
                margin += oneLineHeight;
            }
            // gold coins
            if (awardsBean.getGold() == null || awardsBean.getGold().getValue() == 0) {
                margin += oneLineHeight;
            }
            // exchange
            if (awardsBean.getExchange() == null || awardsBean.getExchange().size() == 0) {
                margin += oneLineHeight;
            }
            // item list
            if (awardsBean.getItem() == null || awardsBean.getItem().size() == 0) {
                // The compound assignment truncates the double back to int: at 34 px per line, 68
                // + 61.2 becomes 129.
                margin += (oneLineHeight * 3.6);
            } else if (awardsBean.getItem().size() < 4){
                margin += (oneLineHeight * 1.8);
            }
        }
        // Edits the card's existing params in place; the view has not been laid out yet, so the
        // change applies at its first layout.
        headParams.setMargins(0, margin, 0, 0);
        // qr layout
        qrLayout = (LinearLayout) dialogView.findViewById(R.id.layout_qr);
        // The handler has no case for this id, so a tap here only reaches the external listener.
        qrLayout.setOnClickListener(noDoubleClickListener);
        // use glide load img
        CircleImageView headImage = (CircleImageView) dialogView.findViewById(R.id.iv_avatar);
        TextView userTextView = (TextView) dialogView.findViewById(R.id.tv_name);
        // Both values fall back to empty strings when nothing has been saved under these keys.
        String avatar = PreferenceUtils.getPrefString(getContext(), "avatar", "");
        String nickname = PreferenceUtils.getPrefString(getContext(), "nickname", "");
        // dontAnimate sets the loaded image without a transition.
        Glide.with(getContext()).load(avatar).placeholder(R.mipmap.default_avatar).dontAnimate().into(headImage);
        userTextView.setText(nickname);
    }

    @Override
    public void onStart() {
        // The window attributes are set after super.onStart so they apply to the dialog now
        // showing: full screen, centered, with the background dimmed to 0.7.
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.7f;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(params);
    }

    /**
     * Every platform gets an image share. QZone and QQ receive a saved file path, while Weibo and
     * both WeChat targets receive bitmap data. QQ also gets a title and Weibo a text line, and any
     * other name sends only the share type.
     */
    private void share(String platform) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_IMAGE);
        if (platform.equals(QZone.NAME)) {
            shareParams.setImagePath(getImagePath());
        } else if (platform.equals(QQ.NAME)) {
            shareParams.setImagePath(getImagePath());
            shareParams.setTitle(getResources().getString(R.string.vp_achieve_share_success));
        } else if (platform.equals(SinaWeibo.NAME)) {
            shareParams.setImageData(captureBitmap());
            shareParams.setText(getResources().getString(R.string.vp_achieve_share_success));
        } else if (platform.equals(Wechat.NAME)) {
            shareParams.setImageData(captureBitmap());
        } else if (platform.equals(WechatMoments.NAME)) {
            shareParams.setImageData(captureBitmap());
        }
        // The platform is looked up by name and reports back to this dialog's onComplete, onError
        // or onCancel.
        Platform wechat = ShareSDK.getPlatform(platform);
        wechat.setPlatformActionListener(this);
        wechat.share(shareParams);
    }

    /**
     * Builds a new bitmap from the award and QR layouts through ScreenshotUtil on each call.
     */
    private Bitmap captureBitmap() {
        return ScreenshotUtil.getBitmapByView(awardsLayout, qrLayout);
    }

    /**
     * Passes the same two layouts and a context to ScreenshotUtil, which returns a file path.
     */
    public String getImagePath() {
        return ScreenshotUtil.getFilePathByView(getContext(), awardsLayout, qrLayout);
    }

    NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {
            // Platform icons start a share, and close and backdrop dismiss the dialog; the
            // external listener is told after the switch, even for dismiss clicks.
            switch (v.getId()) {
                case R.id.iv_qqzone:
                    share(QZone.NAME);
                    break;
                case R.id.iv_qq:
                    share(QQ.NAME);
                    break;
                case R.id.iv_sina:
                    share(SinaWeibo.NAME);
                    break;
                case R.id.iv_wechat:
                    share(Wechat.NAME);
                    break;
                case R.id.iv_friends:
                    share(WechatMoments.NAME);
                    break;
                case R.id.iv_close:
                case R.id.rl_dialog:
                    dismiss();
                    break;
            }
            if (listener != null) {
                listener.onClick(v);
            }
        }

    };

    /**
     * The toast fires on success while the dialog is still shown; a callback that arrives after
     * the dialog is gone shows nothing.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (isAdded()) {
            ToastUtils.showToast(getContext(), getResources().getString(R.string.ssdk_oks_share_completed));
        }
    }

    /**
     * Share failures and cancels show nothing to the user.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    /**
     * Optional hook told about each click that reaches the dialog's click handler.
     */
    public interface ShareClickListener {
        public void onClick(View v);
    }
}
