/*
 * Robolectric tests for the main screen. Each test builds MainActivity through start(), lets
 * pending work run, then drives the tabs, the two drawers, the back key or event-bus posts and
 * checks which fragment or activity results. Replies for the default tab's two loads are set
 * before every test. Calling signIn before start() decides which drawer header the activity shows.
 * Started activities are read from the shadow's queue, so tests clear that queue before the action
 * they check. The exit test puts in its own SecurityManager for a single call and always puts the
 * old one back.
 */
package com.torvenia.eric.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.avatar.TextEvent;
import com.torvenia.eric.event.avatar.UpdateEvent;
import com.torvenia.eric.event2.SuccessStatus;
import com.torvenia.eric.model.update.UpdateEntity;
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
import com.torvenia.eric.ui.activity.mine.auth.LaunchActivity;
import com.torvenia.eric.ui.fragment.bet.BetMainFragment;
import com.torvenia.eric.ui.fragment.dynamic.DynamicMainFragment;
import com.torvenia.eric.ui.fragment.marketv2.home.MarketMainFragment;
import com.torvenia.eric.ui.fragment.news.NewsHomeFragment;
import com.torvenia.eric.ui.fragment.team.TeamFragment;
import com.torvenia.eric.ui.wigdets.DownloadDialog;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends StandInTest {

    /**
     * Runs before every test because start() opens the dynamic tab first, and that tab loads both
     * the advertising and the dynamic-news paths. The tab test also checks that the news request
     * was made.
     */
    @Before
    public void firstTabData() throws Exception {
        answer("webservice/v2/social/default/advertising", "{'status':'200','message':'ok','body':{'data':[{'id':1,'img':'','name':'Cup','type':'1','url':''}]}}");
        answer("webservice/v2/social/dynamic/news", "{'status':'200','message':'ok','body':{'list':[{'id':11,'uid':3,'avatar':'','nickname':'Ana','create_time':'2026-12-01 10:00','content':'Great final','dynamic_img':[],'dynamic_comment':[]}]}}");
    }

    /**
     * Builds, creates, starts and resumes a new MainActivity, then settles so the first tab's
     * requests and replies are handled before the caller asserts. Every call makes a new instance,
     * so anything read at startup reflects what was set before the call, such as the sign-in state
     * or the guide.
     */
    private MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /**
     * Returns the first visible fragment placed in main_content, or null when there is none. Tab
     * fragments that stay added but hidden are skipped by the isVisible check. Callers that call
     * getClass() on the result fail with a NullPointerException if no tab fragment is showing.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.main_content && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** Runs the drawer's slide to its end, frame by frame, as drawing would. */
    private static void slide(DrawerLayout drawer) {
        // 60 frames of 16 ms move the looper on by 960 ms in all. computeScroll after each frame
        // moves the drawer by the scroller's progress, and the tests assume the open or close
        // finishes within that time.
        for (int i = 0; i < 60; i++) {
            shadowOf(drawer.getContext().getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void tabsSwitchTheirFragmentsInMainContent() throws Exception {
        MainActivity main = start();
        assertTrue(shown(main) instanceof DynamicMainFragment);
        assertTrue(main.findViewById(R.id.main_tab_dynamic_layout).isSelected());
        assertNotNull(request("social/dynamic/news"));

        // tabs and expected are parallel arrays. The last entry goes back to the dynamic tab,
        // which checks that a tab can be selected again after the others.
        int[] tabs = {R.id.main_tab_match_layout, R.id.main_tab_market_layout, R.id.main_tab_news_layout,
                R.id.main_tab_data_layout, R.id.main_tab_dynamic_layout};
        Class<?>[] expected = {BetMainFragment.class, MarketMainFragment.class, NewsHomeFragment.class,
                TeamFragment.class, DynamicMainFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            assertTrue(tab.isShown());
            // performClick returns true only when a click listener ran, so this also proves the
            // tab has a listener.
            assertTrue(tab.performClick());
            settle();
            assertEquals(expected[i], shown(main).getClass());
            assertTrue(tab.isSelected());
        }
    }

    @Test
    public void firstLaunchGuideCoversTheContentUntilTapped() throws Exception {
        MainActivity main = start();
        View guide = main.findViewById(R.id.ll_pop);
        // Equal heights show that the guide covers the whole content area.
        assertEquals(main.findViewById(R.id.main_content).getHeight(), guide.getHeight());
        tap(guide);
        assertFalse(guide.isShown());
        // A second activity has no ll_pop view at all, so dismissing the guide once lasts beyond
        // the activity that showed it.
        assertNull(start().findViewById(R.id.ll_pop));
    }

    @Test
    public void leftDrawerShowsTheWayToSignInOrTheSignedInUser() throws Exception {
        MainActivity main = start();
        // When signed out, the sign-in entry point_layout shows and the social menu is gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.point_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_drawer_menu_social_ll).getVisibility());

        signIn("{'status':'200','body':{'uid':'7','nickname':'Mia','token':'tk','level':'3','gold':'120'}}");
        // A new activity is built after signIn because the header is filled at startup. The
        // reply's level of 3 is shown as "lv 3".
        main = start();
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_drawer_menu_social_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.point_layout).getVisibility());
        assertEquals("Mia", ((TextView) main.findViewById(R.id.nickname)).getText().toString());
        assertEquals("lv 3", ((TextView) main.findViewById(R.id.main_drawer_menu_level_tx)).getText().toString());
    }

    @Test
    public void leftDrawerEntriesOpenTheirScreens() throws Exception {
        signIn("{'status':'200','body':{'uid':'7','nickname':'Mia','token':'tk','level':'3','gold':'120'}}");
        MainActivity main = start();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.main_drawer);
        // onBackClick opens the left drawer, and slide finishes the animation so the entries are
        // laid out and can be tapped.
        main.onBackClick();
        slide(drawer);
        int[] entries = {R.id.main_drawer_menu_comments_layout, R.id.main_drawer_menu_follow_layout,
                R.id.main_drawer_menu_follower_layout, R.id.main_drawer_menu_point_layout, R.id.inventory_layout,
                R.id.msg_layout, R.id.market_layout, R.id.mission_layout, R.id.achieve_layout, R.id.faq_layout,
                R.id.feedback_layout, R.id.about_vp_layout, R.id.settings};
        // Parallel to entries. Both the follow and the follower entries open
        // FollowIndexOtherActivity, so this class-name check cannot tell those two entries apart.
        Class<?>[] screens = {CommentsActivity.class, FollowIndexOtherActivity.class, FollowIndexOtherActivity.class,
                PointH5Activity.class, MyVPStockActivity.class, MessageCenterActivity.class, MarketMineMainActivity.class,
                MissionsCenterActivity.class, MyAchievementCenterActivity.class, FAQActivity.class, FeedActivity.class,
                AboutVpActivity.class, PersonalActivity.class};
        // Drops activities started during setup, so each getNextStartedActivity returns the one
        // the latest tap started.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < entries.length; i++) {
            View entry = main.findViewById(entries[i]);
            // The user scrolls the drawer until the entry shows; the menu drops taps within a second.
            entry.requestRectangleOnScreen(new Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
            // This is a real sleep, not looper time. With 13 entries the loop spends about 13
            // seconds sleeping.
            Thread.sleep(1001);
            tap(entry);
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
    }

    @Test
    public void rightDrawerOpensOnlyThroughAcceptAndSuccessClosesDrawers() throws Exception {
        MainActivity main = start();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.main_drawer);
        // A gesture cannot open the right drawer, because its lock mode is locked closed.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(Gravity.RIGHT));
        main.onBackClick();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

        // A SuccessStatus on the event bus closes the open drawer. settle delivers the event and
        // slide then runs the closing animation.
        ApiManager.getEventBus().post(new SuccessStatus());
        settle();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        // accept(0) opens the right drawer in code even though it stays locked closed for
        // gestures.
        main.accept(0);
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void backOnceWarnsAndTwiceExits() throws Exception {
        MainActivity main = start();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed (the call returns true). It only shows the exit tip and
        // leaves the activity running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(main.getString(R.string.toast_back_exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second press calls System.exit, which would end the test JVM. ExitTrap records the
        // status and throws instead, and the finally block restores the previous manager whether
        // or not exit was reached.
        SecurityManager before = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        } catch (SecurityException expected) {
            // System.exit was called.
        } finally {
            System.setSecurityManager(before);
        }
        // A status of 0 shows that exit was reached with status zero. null would mean the second
        // press never called exit.
        assertEquals(Integer.valueOf(0), trap.status);
    }

    @Test
    public void unauthorizedTextEventKeepsNameAndDeviceAndOpensLaunch() throws Exception {
        MainActivity main = start();
        // Stores a user name, a device number and a token before the event, so the test can see
        // which keys survive it.
        PreferenceUtils.setPrefString(main, "LoginUserName", "mia");
        PreferenceUtils.setPrefString(main, "DEVICE_NO", "VP-7");
        PreferenceUtils.setPrefString(main, "token", "tk");
        shadowOf(main).clearNextStartedActivities();

        ApiManager.getEventBus().post(new TextEvent("Please sign in again"));
        settle();
        assertEquals("Please sign in again", ShadowToast.getTextOfLatestToast());
        // Only the token is cleared; the user name and the device number are kept.
        assertEquals("", PreferenceUtils.getPrefString(main, "token", ""));
        assertEquals("mia", PreferenceUtils.getPrefString(main, "LoginUserName", ""));
        assertEquals("VP-7", PreferenceUtils.getPrefString(main, "DEVICE_NO", ""));
        // LaunchActivity is started after a delay, so the looper is moved on 1500 ms before the
        // started activity is read.
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(LaunchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateEventOpensDownloadDialogOnlyForANewerVersionAndOnce() throws Exception {
        MainActivity main = start();
        shadowOf(main).clearNextStartedActivities();
        // Version 1.3.8 starts nothing, so it is not treated as an update.
        ApiManager.getEventBus().post(new UpdateEvent(entity("1.3.8")));
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());

        // 1.3.9 starts DownloadDialog, which is an activity, and passes the entity in the "update"
        // parcelable extra.
        ApiManager.getEventBus().post(new UpdateEvent(entity("1.3.9")));
        settle();
        Intent dialog = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals("1.3.9", ((UpdateEntity) dialog.getParcelableExtra("update")).getVersion());

        // A higher 1.4.0 starts nothing once the dialog has been opened, so the dialog opens only
        // once.
        ApiManager.getEventBus().post(new UpdateEvent(entity("1.4.0")));
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Only the version and the url are set; every other field keeps UpdateEntity's defaults.
     */
    private static UpdateEntity entity(String version) {
        UpdateEntity entity = new UpdateEntity();
        entity.setVersion(version);
        entity.setUrl("http://127.0.0.1/app.apk");
        return entity;
    }

    /**
     * Turns System.exit into a SecurityException and keeps the requested status. status stays null
     * until checkExit runs.
     */
    private static class ExitTrap extends SecurityManager {
        Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        /**
         * Left empty so every other permission check passes, including the setSecurityManager call
         * in the finally block that restores the previous manager.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
