/*
 * onShare leaves the parameters alone for every platform but three, and for those it overwrites
 * text, title, image and link with the strings given to the constructor. Only non-empty strings
 * are applied, except the image, which is always set from either the URL or a local file.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;

/**
 * Share customizer shared by the screens that share a page: only Sina Weibo, QZone and WeChat
 * Favorite get per-platform parameters; every other platform uses the defaults set on the share.
 */
public class VPShareContentCustomizeCallback implements ShareContentCustomizeCallback {
    /**
     * Kept exactly as given, so null and empty both count as absent in the TextUtils.isEmpty
     * checks below.
     */
    private String shareTitle;
    private String shareUrl;
    private String shareImageUrl;

    /**
     * The context argument is neither stored nor used.
     */
    public VPShareContentCustomizeCallback(Context context, String shareTitle, String shareUrl, String shareImageUrl) {
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareImageUrl = shareImageUrl;
    }

    @Override
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if (SinaWeibo.NAME.equals(platform.getName()) || QZone.NAME.equals(platform.getName()) || WechatFavorite.NAME.equals(platform.getName())) {
            if (!TextUtils.isEmpty(shareTitle)) {
                // Weibo gets the link after the title in both text and title; the other two get
                // the title alone.
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    // Example: a title "Final" and a link L give "Final L" for both text and
                    // title.
                    paramsToShare.setText(shareTitle + " " + shareUrl);
                    paramsToShare.setTitle(shareTitle + " " + shareUrl);
                } else {
                    paramsToShare.setText(shareTitle);
                    paramsToShare.setTitle(shareTitle);
                }
            }
            if (!TextUtils.isEmpty(shareImageUrl)) {
                paramsToShare.setImageUrl(shareImageUrl);
            } else {
                // Without an image URL, a fixed logo path under external storage is set; this code
                // does not check that the file exists.
                paramsToShare.setImagePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/torvenia/logo.png");
            }
            if (!TextUtils.isEmpty(shareUrl)) {
                // The same link goes to both url and titleUrl; an empty link leaves both at the
                // share's defaults.
                paramsToShare.setUrl(shareUrl);
                paramsToShare.setTitleUrl(shareUrl);
            }
        }
    }
}
