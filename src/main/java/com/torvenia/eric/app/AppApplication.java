/*
 * Application subclass that wires up process-wide services at startup: crash handling, the API
 * manager, analytics, language and region from the device locale, version info, hot patching and
 * push. Its public static fields hold values that other code reads, and the order of steps in
 * onCreate carries dependencies between them.
 */
package com.torvenia.eric.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.multidex.MultiDex;

import com.b.a.b_2;
import com.igexin.sdk.PushManager;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.torvenia.eric.push.GeTuiPushIntentService;
import com.torvenia.eric.push.GeTuiPushService;
import com.torvenia.eric.utils.ChannelUtils;
import com.torvenia.eric.utils.CrashHandler;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.PreferenceUtils;

import java.util.Locale;

public class AppApplication extends Application {
    public static String language = "zh_cn";
    public static String region = "cn";
    public static String umengAppKey = "YOUR_UMENG_APP_KEY";
    public static String versionName ;
    public static String channelCode;
	private static b_2 sdkClient;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CrashHandler.getInstance().init(this);
	    sdkClient = com.b.a.a_2.a(this);
        // This must come before ApiManager init, whose IO task builds the DB helper from
        // getAppContext().
        appContext = getApplicationContext();
        ApiManager.getInstance().init(this);

        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
        Logger.e("channel", "getChannelFromFile = " + ChannelUtils.getChannelFromFile(this));
        com.umeng.analytics.MobclickAgent.startWithConfigure(new com.umeng.analytics.MobclickAgent.UMAnalyticsConfig(this, umengAppKey, ChannelUtils.getChannelFromFile(this)));

        com.umeng.analytics.MobclickAgent.setDebugMode(true);
       
        // Only the language zh maps to zh_CN and cn. Any other language, for example fr, gives
        // en_US and en, replacing the initial defaults.
        language = Locale.getDefault().getLanguage().equals("zh") ? "zh_CN" : "en_US";
        region = Locale.getDefault().getLanguage().equals("zh") ? "cn" : "en";
        PreferenceUtils.setPrefBoolean(this, "haveNewVersion",true);
        // This runs before initSophix because the patch manager is given versionName as the app
        // version.
        initVersionInfo();
        initSophix();
        initPush();
    }

    /**
     * Registers both the push service and the intent service with the push SDK, using the
     * application context.
     */
    private void initPush() {
        PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiPushIntentService.class);
    }

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * channelCode is fixed here. versionName comes from the installed package info, and any
     * exception there falls back to the built-in string.
     */
    private void initVersionInfo() {
        channelCode = "89621-1";
        try {
            PackageManager packageManager = getPackageManager();
            String packageName = getPackageName();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            versionName = "1.3.8";
        }
    }

    private void initSophix(){
        SophixManager.getInstance().setContext(this)
                .setAppVersion(versionName)
                .setAesKey(null)
                .setEnableDebug(true)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                    }
                }).initialize();
        // The patch query runs only after initialize has configured the manager.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
