/*
 * Tests for the report screen, which lists report types for the comment id given in
 * arg_param_item_id and sends the chosen type to event/commentReport on submit. open builds and
 * settles the screen, and pick taps a row's rl_item. toastText reads the last shown dialog,
 * because toasts appear as dialogs. The tests check how positions map to types, that nothing is
 * sent without a choice, and that only success closes the screen, after a delay.
 */
package com.torvenia.eric.ui.activity.news;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsReportActivityTest extends StandInTest {

    private NewsReportActivity open() throws Exception {
        NewsReportActivity activity = Robolectric.buildActivity(NewsReportActivity.class,
                new Intent().putExtra("arg_param_item_id", "c7")).setup().get();
        settle();
        return activity;
    }

    private static void pick(NewsReportActivity activity, int position) {
        // Rows are found by adapter position, so the row must already be bound, and tapping its
        // rl_item chooses that type.
        RecyclerView list = activity.mContentList.getRecyclerView();
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item));
    }

    /** The app shows its toasts as a dialog holding toast_content. */
    private static String toastText() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The last of all shown dialogs is read, so an earlier toast is not mistaken for the
        // current one.
        return ((TextView) shown.get(shown.size() - 1).findViewById(R.id.toast_content)).getText().toString();
    }

    @Test
    public void reportsTheChosenTypeThenCloses() throws Exception {
        answer("webservice/v2/mobile/event/commentReport", "{'status':'200','message':'ok'}");
        NewsReportActivity activity = open();
        assertEquals(5, activity.reportAdapter.getDataCount());

        // Position 1 is sent as type 2, and in the next test position 0 is sent as type 1, so in
        // these cases the type is the position plus one.
        pick(activity, 1);
        tap(activity.mTvSubmit);
        settle();

        String query = request("event/commentReport").query;
        // Parameter order is not fixed, so each parameter is checked with contains.
        assertTrue(query, query.contains("comment_id=c7") && query.contains("type=2"));
        assertEquals("管理员将会为您审核", toastText());
        assertFalse(activity.isFinishing());
        // The screen is still open right after the toast and finishes within two seconds of looper
        // time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingChosenSendsNothingAndRefusalShowsFailure() throws Exception {
        answer("webservice/v2/mobile/event/commentReport", "{'status':'500','message':'no'}");
        NewsReportActivity activity = open();

        // With no row chosen, submit sends no request at all.
        tap(activity.mTvSubmit);
        settle();
        assertNull(request("event/commentReport"));

        pick(activity, 0);
        tap(activity.mTvSubmit);
        settle();
        assertTrue(request("event/commentReport").query.contains("type=1"));
        // A reply whose status is not 200 shows the failure toast and leaves the screen open.
        assertEquals("提交失败", toastText());
        assertFalse(activity.isFinishing());
    }
}
