/*
 * Hosts the main screen: a DrawerLayout with a left profile drawer and a right market filter
 * drawer around a content area in which five tab fragments are swapped. initData sets up the
 * update checker, the fragments, the message handler, the tab clicks, the drawer animation and
 * push, then shows a one-time guide and copies the logo to external storage. switchTab keeps one
 * fragment visible at a time and tracks it in currentFragment, while isLeftDrawer tells the slide
 * animation which side is moving. Bus events handle an unauthorized login, successful actions and
 * new versions, and two back presses within two seconds end the process.
 */
package com.torvenia.eric.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nineoldandroids.view.ViewHelper;
import com.umeng.analytics.MobclickAgent;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.igexin.sdk.PushManager;
import com.torvenia.eric.R;
import com.torvenia.eric.event.avatar.TextEvent;
import com.torvenia.eric.event.avatar.UpdateEvent;
import com.torvenia.eric.event2.SuccessStatus;
import com.torvenia.eric.update.UpdateCallback;
import com.torvenia.eric.update.UpdateChecker;
import com.torvenia.eric.data.ActivityManager;
import com.torvenia.eric.data.Constant;
import com.torvenia.eric.model.info.UpdateVersion;
import com.torvenia.eric.model.marketv2.DrawerSelEntity;
import com.torvenia.eric.push.GeTuiPushIntentService;
import com.torvenia.eric.push.GeTuiPushService;
import com.torvenia.eric.ui.callback.IntCallback;
import com.torvenia.eric.ui.callback.ObjectCallback;
import com.torvenia.eric.ui.activity.marketv2.search.MarketSearchResultActivity;
import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.ui.fragment.base.BaseFragment;
import com.torvenia.eric.ui.fragment.bet.BetMainFragment;
import com.torvenia.eric.ui.fragment.dynamic.DynamicMainFragment;
import com.torvenia.eric.ui.fragment.home.VPMainFragment;
import com.torvenia.eric.ui.fragment.marketv2.MarketDrawerFragment;
import com.torvenia.eric.ui.fragment.marketv2.home.MarketMainFragment;
import com.torvenia.eric.ui.fragment.mine.MineFragment;
import com.torvenia.eric.ui.fragment.news.NewsHomeFragment;
import com.torvenia.eric.ui.fragment.team.TeamFragment;
import com.torvenia.eric.ui.wigdets.DownloadDialog;
import com.torvenia.eric.utils.Logger;
import com.torvenia.eric.utils.NetUtils;
import com.torvenia.eric.utils.PreferenceUtils;
import com.torvenia.eric.utils.StatusBar.StatusBarUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * onBack, onBackClick and onRefreshRequested all open the left drawer the same way, while accept
 * opens the right one.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, UpdateCallback, IntCallback,
        BetMainFragment.BackListener, DynamicMainFragment.RefreshRequestListener,
        VPMainFragment.OnBackListener, MarketMainFragment.BackListener, NewsHomeFragment.BackListener {
    @Bind(R.id.main_drawer)
    DrawerLayout mLeftDrawer;

    /**
     * Created in initHandler; being public and static, it can be reached without a MainActivity
     * reference. It answers what == 0 with a toast when no network is available.
     */
    public static Handler handler = null;
    /**
     * Holds the left drawer's MineFragment after initData, but accept replaces it with the right
     * drawer's fragment.
     */
    private BaseFragment drawerFragment;
    /**
     * The fragment shown now; switchTab hides it before showing the next one.
     */
    private Fragment currentFragment;
    @Bind(R.id.main_tab_match_layout)
    LinearLayout mCompetitionLayout;
    @Bind(R.id.main_tab_market_layout)
    LinearLayout mMarketLayout;
    @Bind(R.id.main_tab_news_layout)
    LinearLayout mNewsLayout;
    @Bind(R.id.main_tab_data_layout)
    LinearLayout mDataLayout;
    @Bind(R.id.main_tab_dynamic_layout)
    LinearLayout mDynamicLayout;
    private UpdateChecker presenter;
    private boolean hasNewVersion;

    private static String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private FragmentTransaction fragmentTransaction;
    private BetMainFragment betFragment;
    private MarketMainFragment marketFragment;
    private TeamFragment dataFragment;
    private NewsHomeFragment newsFragment;
    private DynamicMainFragment dynamicFragment;
    /**
     * Tab fragments in switchTab index order: 0 BetMainFragment, 1 TeamFragment, 2
     * DynamicMainFragment, 3 MarketMainFragment, 4 NewsHomeFragment. initFragments must fill it
     * before the first switchTab call.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it is 0 until the
     * first press.
     */
    private long lastBackPressTime;
    private GoogleApiClient googleApiClient;
    /**
     * Tells onDrawerSlide which side is moving: accept sets it false before opening the right
     * drawer, and onDrawerClosed and the left-drawer openers set it back to true.
     */
    private boolean isLeftDrawer = true;

    /**
     * Opens the right drawer with the category at gameIndex preselected. When the drawer fragment
     * reports a selection, the callback closes the drawers and starts MarketSearchResultActivity
     * with the selected DrawerSelEntity, a search_type derived from gameIndex, and search_from 0.
     */
    @Override
    public void accept(final int gameIndex) {
        isLeftDrawer = false;
        drawerFragment = (BaseFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_right_drawer);

        ((MarketDrawerFragment) drawerFragment).selectCategory(gameIndex, new ObjectCallback() {
            @Override
            public void accept(Object o) {
                String game_id = "";
                // Index 0 maps to "570" and index 1 to "730"; any other index leaves game_id at
                // its initial value.
                switch (gameIndex) {
                    case 0:
                        game_id = "570";
                        break;
                    case 1:
                        game_id = "730";
                        break;
                }
                mLeftDrawer.closeDrawers();
                DrawerSelEntity entity = (DrawerSelEntity) o;
                final Intent intent = new Intent(MainActivity.this, MarketSearchResultActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("screening_value", entity);
                intent.putExtra("search_type", game_id);
                intent.putExtra("search_from", 0);
                intent.putExtras(mBundle);
                startActivity(intent);
            }
        }, null);
        // Swipes cannot open this drawer, which is locked closed in onCreate; isLeftDrawer was
        // cleared above, so the slide moves the content to the left.
        mLeftDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must already have bound the views, since mLeftDrawer is used right below.
        super.onCreate(savedInstanceState);
        googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // Stops the right drawer from being swiped open; it opens through openDrawer calls such as
        // the one in accept.
        mLeftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }

    /**
     * Describes the main page as a completed view action for the App Indexing API; onStart and
     * onStop each build the same action.
     */
    public Action buildAppIndexAction() {
        Thing object = new Thing.Builder()
                .setName("Main Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is connected before start is called, and onStop ends the action before
        // disconnecting, so each start is paired with an end on the same client.
        googleApiClient.connect();
        AppIndex.AppIndexApi.start(googleApiClient, buildAppIndexAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(googleApiClient, buildAppIndexAction());
        googleApiClient.disconnect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The checker is registered with setLifecycleCallback and reports back through
        // onVersionChecked.
        presenter = new UpdateChecker(this, this);
        setLifecycleCallback(presenter);
        // The left drawer fragment is found by id in the layout, so that slot must hold a
        // MineFragment or the cast throws.
        drawerFragment = (MineFragment)
                getSupportFragmentManager().findFragmentById(R.id.navigation_left_drawer);
        // initFragments has to run before bindTabClicks, whose switchTab(2) reads the fragments
        // list.
        initFragments();
        initHandler();
        bindTabClicks();
        initDrawerListener();
        initPush();
        showFirstAchievementGuide();
        saveLogoToSdcard();
    }

    /**
     * Writes the logo as a PNG to gamebox/logo.png under external storage, and does nothing if
     * that file exists. When the file can't be opened, out stays null and the write is skipped;
     * exceptions while writing are ignored.
     */
    private void saveLogoToSdcard() {
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/gamebox/logo.png");
        if (!file.exists()) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Holds the views of the guide inflated from the ViewStub; the constructor binds them through
     * MainActivity$MyStubView$$ViewBinder.
     */
    public class MyStubView {
        @Bind(R.id.ll_pop)
        LinearLayout mLlPop;

        public MyStubView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows the guide only while is_first_achievement is true, which is its default. The flag is
     * cleared right after inflating, so later launches skip the guide while the preference stays
     * false. A tap on the pop-up hides it.
     */
    private void showFirstAchievementGuide() {
        boolean is_first_achievement = PreferenceUtils.getPrefBoolean(this, "is_first_achievement", true);
        if (is_first_achievement) {
            View v = ((ViewStub) findViewById(R.id.viewstub)).inflate();
            PreferenceUtils.setPrefBoolean(this, "is_first_achievement", false);
            final MyStubView stubView = new MyStubView(v);
            stubView.mLlPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stubView.mLlPop.setVisibility(View.GONE);
                }
            });
        }
    }


    private void initPush() {
        // Uses the application context, which outlives this activity, to start the push service
        // and register the intent service that receives its messages.
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiPushIntentService.class);
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String permissions[],
            @NonNull int[] grantResults) {
        // Only request code 1 is handled, and only its first permission result decides whether the
        // warning toast appears.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults == null || grantResults.length == 0) {
                    // Nothing to do.
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Do nothing.
                } else {
                    Toast.makeText(this, getResources().getString(R.string.function_properly),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * init handler to deal with message
     */
    private void initHandler() {
        // A Handler built without a Looper argument binds to the looper of the calling thread,
        // which must be one that can show toasts.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Message 0 shows the toast only when the network check fails; other codes
                        // are ignored.
                        if (!NetUtils.isNetworkAvailable(MainActivity.this)) {
                            Toast.makeText(MainActivity.this.getApplicationContext(), getString(R.string.net_not_available), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * bind event to the tab clicks
     */
    private void bindTabClicks() {
        mCompetitionLayout.setOnClickListener(this);
        mMarketLayout.setOnClickListener(this);
        mNewsLayout.setOnClickListener(this);
        mDataLayout.setOnClickListener(this);
        mDynamicLayout.setOnClickListener(this);
        //初始化时，选中动态标签
        switchTab(2);
    }

    /**
     * 滑动Drawer
     */
    private void initDrawerListener() {
        // Scales and shifts the content, which is the drawer layout's first child, as a drawer
        // slides, and refreshes the profile when a drawer opens.
        mLeftDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                View mContent = mLeftDrawer.getChildAt(0);
                // slideOffset runs from 0 (closed) to 1 (open), so rightScale goes from 1.0 down
                // to 0.8; at 0.5 it is 0.8 + 0.5 * 0.2 = 0.9.
                float scale = 1 - slideOffset;
                float rightScale = 0.8f + scale * 0.2f;
                if (isLeftDrawer) {
                    // The content moves right by the visible part of the drawer, so a 600 px
                    // drawer at offset 0.5 shifts it 300 px. It shrinks around the middle of its
                    // left edge.
                    ViewHelper.setTranslationX(mContent, drawerView.getMeasuredWidth() * slideOffset);
                    ViewHelper.setPivotX(mContent, 0);
                    ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
                    mContent.invalidate();
                    ViewHelper.setScaleX(mContent, rightScale);
                    ViewHelper.setScaleY(mContent, rightScale);
                } else {
                    // Mirror image for the right drawer: the content moves left and shrinks around
                    // the middle of its right edge.
                    ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
                    ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth());
                    ViewHelper.setPivotY(mContent, mContent.getMeasuredHeight() / 2);
                    mContent.invalidate();
                    ViewHelper.setScaleX(mContent, rightScale);
                    ViewHelper.setScaleY(mContent, rightScale);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Logger.d("initDrawer", "------------onDrawerOpened------------");
                //打开时通过onResume刷新MineFragment
                try {
                    ((MineFragment) drawerFragment).onResume();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Resets the side after any drawer closes, so a later slide that accept did not
                // set up uses the left-side animation.
                isLeftDrawer = true;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }


    /**
     * Maps each tab layout id to its index in fragments.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tab_match_layout:
                switchTab(0);
                break;
            case R.id.main_tab_data_layout:
                switchTab(1);
                break;
            case R.id.main_tab_dynamic_layout:
                switchTab(2);
                break;
            case R.id.main_tab_market_layout:
                switchTab(3);
                break;
            case R.id.main_tab_news_layout:
                switchTab(4);
                break;
            case R.id.main_tab_mine_layout:
                switchTab(5);
                break;
        }
    }

    @Override
    public void onRefreshRequested() {
        isLeftDrawer = true;
        mLeftDrawer.openDrawer(Gravity.LEFT);
    }

    @Override
    public void onBack() {
        isLeftDrawer = true;
        mLeftDrawer.openDrawer(Gravity.LEFT);
    }

    /**
     * init fragments
     */
    private void initFragments() {
        // Each fragment is created once here; after the activity is recreated, switchTab prefers a
        // restored instance found by tag over these.
        betFragment = new BetMainFragment();
        marketFragment = new MarketMainFragment();
        newsFragment = new NewsHomeFragment();
        dataFragment = new TeamFragment();
        dynamicFragment = new DynamicMainFragment();
        fragments.add(betFragment);
        fragments.add(dataFragment);
        fragments.add(dynamicFragment);
        fragments.add(marketFragment);
        fragments.add(newsFragment);
    }

    /**
     * Marks only the tab at index as selected, hides the current fragment and shows the one for
     * index, adding it on first use with its class name as tag.
     */
    private void switchTab(int index) {
        mCompetitionLayout.setSelected(index == 0);
        mDataLayout.setSelected(index == 1);
        mDynamicLayout.setSelected(index == 2);
        mMarketLayout.setSelected(index == 3);
        mNewsLayout.setSelected(index == 4);

        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }

        // Looking up by class name first reuses a fragment that the FragmentManager restored after
        // recreation, instead of adding a second copy from the list.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragments.get(index).getClass().getName());
        if (fragment == null) {
            fragment = fragments.get(index);
        }
        currentFragment = fragment;

        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.main_content, fragment, fragment.getClass().getName());
        } else {
            fragmentTransaction.show(fragment);
        }
        // commitAllowingStateLoss lets the switch run even after state was saved, where commit
        // would throw; the change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            switch (event.getAction()) {
                case KeyEvent.ACTION_DOWN:
                    if (System.currentTimeMillis() - lastBackPressTime < 2000) {
                        // Reports the process end to Umeng analytics and calls ActivityManager's
                        // exit before System.exit ends the process.
                        MobclickAgent.onKillProcess(this);
                        ActivityManager.getInstance().exit();
                        System.exit(0);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.toast_back_exit_tips),
                                Toast.LENGTH_SHORT).show();
                        lastBackPressTime = System.currentTimeMillis();
                    }
                    break;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Unauthorized login: keeps the user name and device number, clears the other
     * preferences and opens the launch screen after a short delay.
     */
    public void onEventMainThread(TextEvent event) {
        if (event != null && Constant.LOGIN_UNAUTHORIZED_NEED_ONCE) {
            // The static flag is cleared first, so further TextEvents do nothing until it is set
            // true again.
            Constant.LOGIN_UNAUTHORIZED_NEED_ONCE = false;
            Toast.makeText(this, event.text, Toast.LENGTH_SHORT).show();
            String username = PreferenceUtils.getPrefString(this, "LoginUserName", "");
            String deviceNo = PreferenceUtils.getPrefString(this, "DEVICE_NO", "");

            // The user name and device number are read before clearing and written back after it,
            // with isFirstIn set false; every other preference is lost.
            PreferenceUtils.clearPreference(this);

            PreferenceUtils.setPrefBoolean(this, "isFirstIn", false);
            PreferenceUtils.setPrefString(this, "LoginUserName", username);
            PreferenceUtils.setPrefString(this, "DEVICE_NO", deviceNo);

            // Posted on the drawer view, so it runs on the main thread after 1500 ms, leaving the
            // toast on screen first.
            mLeftDrawer.postDelayed(new Runnable() {
                @Override
                public synchronized void run() {
                    Intent intent = new Intent(MainActivity.this, LaunchActivity.class);
                    startActivity(intent);
                }
            }, 1500);
        }
    }

    /**
     * success status: closes the drawers
     */
    public void onEventMainThread(SuccessStatus event) {
        if (event != null) {
            try {
                mLeftDrawer.closeDrawers();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * UpdateEvent: shows the download dialog once when a newer version is reported
     */
    public void onEventMainThread(UpdateEvent event) {
        // haveNewVersion defaults to true and is set false once the dialog opens, so the dialog
        // appears at most once until the preference is cleared. An older or equal version returns
        // early without clearing it.
        hasNewVersion = PreferenceUtils.getPrefBoolean(this, "haveNewVersion", true);
        if (hasNewVersion) {
            try {
                // Versions are compared part by part as numbers, so "1.3.9" is newer than 1.3.8
                // and "2.0" is newer than "1.10.0". Missing parts count as 0. Any parse failure
                // skips the dialog.
                if (compareVersions("1.3.8", event.updateEntity.getVersion()) >= 0) {
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            // DownloadDialog receives the update entity as the Parcelable extra "update".
            Intent downloadIntent = new Intent(this, DownloadDialog.class);
            Bundle b = new Bundle();
            b.putParcelable("update", event.updateEntity);
            downloadIntent.putExtras(b);
            startActivity(downloadIntent);
            PreferenceUtils.setPrefBoolean(this, "haveNewVersion", false);
        }
    }

    /**
     * Returns -1, 0 or 1 as a is older than, equal to or newer than b. For "1.3.8" against
     * "1.3.10", 1 = 1 and 3 = 3, then 8 < 10 gives -1, so the caller shows the dialog. A part that
     * isn't a number makes Integer.parseInt throw, and the caller catches that.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? Integer.parseInt(pa[i]) : 0;
            int y = i < pb.length ? Integer.parseInt(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public void onBackClick() {
        isLeftDrawer = true;
        mLeftDrawer.openDrawer(Gravity.LEFT);
    }

    @Override
    public void onVersionChecked(UpdateVersion update, boolean isManualCheck) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("zk", "onActivityResult" + " = " + resultCode);
        // Switches on resultCode, not requestCode: any activity started from here that finishes
        // with 100 makes the dynamic tab reload everything.
        switch (resultCode) {
            case 100:
                dynamicFragment.refreshAll();
                break;
            default:
                break;
        }
    }



}
