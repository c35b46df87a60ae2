// Stand-in for the ShareSDK service, which can't be had here. It hands out the platforms by name,
// keeps the sign-in accounts a run or test supplies, and records the last share made.
// An account is supplied by ShareSDK.setAccount(name, fields) or by the system property
// "sharesdk.account.<NAME>" written as "userId=..;userName=..;userIcon=..;unionid=..".
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Map<String, String>> accounts = new HashMap<>();
    private static Context appContext;
    private static Platform lastSharePlatform;
    private static Platform.ShareParams lastShare;

    public static void initSDK(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return getPlatform(appContext, name);
    }

    public static Platform getPlatform(Context context, String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat(context);
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments(context);
        } else if (WechatFavorite.NAME.equals(name)) {
            return new WechatFavorite(context);
        } else if (QQ.NAME.equals(name)) {
            return new QQ(context);
        } else if (QZone.NAME.equals(name)) {
            return new QZone(context);
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo(context);
        }
        return null;
    }

    /** Supplies the account a sign-in on this platform completes with; null removes it. */
    public static synchronized void setAccount(String platformName, Map<String, String> account) {
        if (account == null) {
            accounts.remove(platformName);
        } else {
            accounts.put(platformName, new HashMap<>(account));
        }
    }

    static synchronized Map<String, String> accountFor(String platformName) {
        Map<String, String> account = accounts.get(platformName);
        if (account != null) {
            return account;
        }
        String property = System.getProperty("sharesdk.account." + platformName);
        if (property == null || property.isEmpty()) {
            return null;
        }
        account = new HashMap<>();
        for (String pair : property.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                account.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
            }
        }
        return account;
    }

    static synchronized void recordShare(Platform platform, Platform.ShareParams params) {
        lastSharePlatform = platform;
        lastShare = params;
    }

    public static synchronized Platform getLastSharePlatform() {
        return lastSharePlatform;
    }

    public static synchronized Platform.ShareParams getLastShare() {
        return lastShare;
    }
}
