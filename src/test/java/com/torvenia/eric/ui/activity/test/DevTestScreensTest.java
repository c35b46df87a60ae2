/*
 * Tests for the developer screens. They use a plain Robolectric runner and register no server
 * replies. Several screens load on real-time rx timers, so the waitFor helpers sleep on the wall
 * clock and step the main looper in 50 ms slices. One helper waits until a condition holds or ten
 * seconds pass, and the other waits a fixed time to show that nothing arrives. rows reads the data
 * count through TestStickyHeaderFragment.StringListAdapter, and findRecycler searches a fragment's
 * views for its list.
 */
package com.torvenia.eric.ui.activity.test;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.ui.wigdets.RecyclerTabLayout;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.LoadMoreRecyclerView;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.ui.wigdets.emojionKeyboard.DefEmoticonsKeyBoard;
import com.torvenia.eric.ui.wigdets.radarChart.VPRadarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The developer test screens, each on the data it makes itself. */
@RunWith(RobolectricTestRunner.class)
public class DevTestScreensTest {

    /** Runs the main looper for this long: for a check that nothing comes. */
    private static void waitFor(long millis) throws InterruptedException {
        // Both steps are needed: the sleep lets the timer threads fire, and idleFor runs what they
        // posted to the main thread.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // A final idle runs anything posted after the last slice.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper until the screen's timed loads (real-time rx timers) have come back: until the check holds, up to ten seconds. */
    private static void waitFor(Callable<Boolean> loaded) throws Exception {
        // The loop stops as soon as the check holds. On timeout it returns without failing and
        // leaves the assertion that follows to fail.
        long end = System.currentTimeMillis() + 10000;
        while (!loaded.call() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static int rows(RecyclerView list) {
        // The adapter is cast, so a list with another adapter type throws ClassCastException.
        return ((TestStickyHeaderFragment.StringListAdapter) list.getAdapter()).getDataCount();
    }

    @Test
    public void devSecretButtonsOpenEachTestScreen() {
        DevSecretActivity menu = Robolectric.buildActivity(DevSecretActivity.class).setup().get();
        // The buttons and screens arrays pair up by index, so a change to one needs the same
        // change to the other.
        int[] buttons = {R.id.test_drefresh_layout, R.id.test_recycler_hor_layout, R.id.test_webview_layout,
                R.id.test_emojicon_layout};
        Class<?>[] screens = {TestVPDrefreshActivity.class, TestRecyclerHorizontalActivity.class,
                TestWebViewActivity.class, TestEmojiconActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(menu.findViewById(buttons[i]).isShown());
            menu.findViewById(buttons[i]).performClick();
            // Idling lets a click that posts its startActivity run before the started intent is
            // read.
            shadowOf(getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        // The base list fragment button starts no activity, so no intent is queued.
        menu.findViewById(R.id.test_base_list_fragment).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void refreshListLoadsRefreshesLoadsMoreAndRetryLoadsNothing() throws Exception {
        // Only create and start run at first, so the state before any data arrives can be checked.
        ActivityController<TestVPDrefreshActivity> controller = Robolectric.buildActivity(TestVPDrefreshActivity.class).create().start();
        TestVPDrefreshActivity screen = controller.get();
        VPDRefreshRecyclerView layout = (VPDRefreshRecyclerView) screen.findViewById(R.id.drefresh_layout);
        assertEquals(1, layout.getmState());
        controller.postCreate(null).resume().visible();
        // Waits for the state to leave its first value, then checks the state after the first load
        // and ten rows.
        waitFor(() -> layout.getmState() != 1);
        assertEquals(3, layout.getmState());
        assertEquals(10, rows(layout.getRecyclerView()));

        layout.onRefreshBegin(null);
        // The refresh replaces the rows rather than adding to them, so the count stays at ten once
        // mRefreshing clears.
        waitFor(() -> !layout.mRefreshing);
        assertEquals(10, rows(layout.getRecyclerView()));
        assertEquals(false, layout.mRefreshing);

        // The list's end shows: it asks for more, and each load-more appends the ten names again.
        layout.onLoadMore();
        // The exact count depends on how many loads ran before the check, so only a multiple of
        // ten above ten is required.
        waitFor(() -> rows(layout.getRecyclerView()) > 10);
        int rows = rows(layout.getRecyclerView());
        assertTrue(rows > 10 && rows % 10 == 0);

        // The error state that a failed first load shows: reload turns to loading, and the screen's
        // retry loads nothing, so it stays there.
        layout.showError();
        // The reload button is found by its tag, not by an id.
        layout.findViewWithTag("vp_drefresh:reload_btn").performClick();
        // A fixed wait of 700 ms shows that the retry brings no data: the state stays at 1 and the
        // row count does not change.
        waitFor(700);
        assertEquals(1, layout.getmState());
        assertEquals(rows, rows(layout.getRecyclerView()));
    }

    @Test
    public void horizontalListHoldsTwentyItems() {
        TestRecyclerHorizontalActivity screen = Robolectric.buildActivity(TestRecyclerHorizontalActivity.class).setup().get();
        RecyclerTabLayout container = (RecyclerTabLayout) screen.findViewById(R.id.container);
        assertEquals(20, container.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreListLoadsTwelveThenAppendsTwelve() throws Exception {
        TestWebViewActivity screen = Robolectric.buildActivity(TestWebViewActivity.class).setup().get();
        LoadMoreRecyclerView list = (LoadMoreRecyclerView) screen.findViewById(R.id.drefresh_layout);
        // The first load arrives on a timer, so the test waits for any rows at all before checking
        // for exactly twelve.
        waitFor(() -> rows(list) > 0);
        int first = rows(list);
        assertEquals(12, first);
        // The screen's own onLoadMore appends twelve more, taking the count from 12 to 24.
        screen.onLoadMore();
        waitFor(() -> rows(list) > 12);
        assertEquals(24, rows(list));
    }

    @Test
    public void emoticonChatSendsTypedTextOnly() {
        TestEmojiconActivity screen = Robolectric.buildActivity(TestEmojiconActivity.class).setup().get();
        assertEquals("Simple Chat userdef Keyboard", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        ListView chat = (ListView) screen.findViewById(R.id.lv_chat);
        assertEquals(20, chat.getAdapter().getCount());

        DefEmoticonsKeyBoard bar = (DefEmoticonsKeyBoard) screen.findViewById(R.id.ek_bar);
        // Sending with an empty field adds nothing, so the count stays at the 20 sample messages.
        bar.getBtnSend().performClick();
        assertEquals(20, chat.getAdapter().getCount());
        bar.getEtChat().setText("hello");
        bar.getBtnSend().performClick();
        // Idling runs the send's posted work, which adds the message and clears the field.
        shadowOf(getMainLooper()).idle();
        assertEquals(21, chat.getAdapter().getCount());
        assertEquals("", bar.getEtChat().getText().toString());
    }

    @Test
    public void stickyHeaderGridLoadsItsList() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestStickyHeaderFragment fragment = new TestStickyHeaderFragment();
        // commitNow adds the fragment at once, so its view exists for findRecycler to search.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> rows(findRecycler(fragment.getView())) > 0);
        assertEquals(10, rows(findRecycler(fragment.getView())));
    }

    @Test
    public void radarChartShowsSixLabels() {
        TextRadarActivity screen = Robolectric.buildActivity(TextRadarActivity.class).setup().get();
        VPRadarChart chart = (VPRadarChart) screen.findViewById(R.id.radar_chart);
        // The chart has one child view per axis, six in all, and each shows the same title and sub
        // title.
        assertEquals(6, chart.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals("进攻", ((TextView) chart.getChildAt(i).findViewById(R.id.title)).getText().toString());
            assertEquals("9.0", ((TextView) chart.getChildAt(i).findViewById(R.id.sub_title)).getText().toString());
        }
    }

    private static RecyclerView findRecycler(View view) {
        // A depth-first search that returns the first RecyclerView found, including the view
        // itself. A RecyclerView nested inside another is never reached, because the outer one is
        // returned first.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when the tree holds no RecyclerView. rows would then throw a
        // NullPointerException, which waitFor does not catch.
        return null;
    }
}
