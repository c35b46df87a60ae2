/*
 * Runs a schedule fragment inside a Robolectric activity against canned JSON replies for the
 * schedule index path, then checks which requests it sent and what it shows. Each test sets
 * replies with answer, builds the host, and calls settle so pending work runs before assertions.
 * The day helper builds date groups whose match count decides whether a page is full.
 */
package com.torvenia.eric.ui.fragment.team;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.data.Views;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The schedule page's rules: an empty first answer falls back to history once; a failed one shows the error page. */
public class ScheduleFragmentTest extends StandInTest {

    /**
     * Builds a plain FragmentActivity, takes it through setup, and attaches a new schedule
     * fragment to its content view.
     */
    private FragmentActivity host() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its first request is already made when
        // the test calls settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ScheduleFragment()).commitNow();
        return host;
    }

    @Test
    public void emptyUpcomingAnswerAsksForHistoryOnceThenShowsNoData() throws Exception {
        answer("webservice/v2/mobile/schedule/index", "{'status':'200','message':'ok','body':{}}");

        FragmentActivity host = host();
        settle();

        // The first request asks for upcoming matches, and the empty body makes the fragment ask
        // for history; a third request would break the count of two.
        assertTrue(standIn.getRequests().get(0).query.contains("type=lately"));
        assertTrue(request("schedule/index").query.contains("type=history"));
        assertEquals(2, standIn.getRequests().size());
        // assertNotNull fails unless the no-data string is found in the decor view.
        assertNotNull(Views.text(host.getWindow().getDecorView(), host.getString(R.string.no_data_for_schedule)));
    }

    @Test
    public void aFullPageOfUpcomingMatchesAsksForTheNextOnScroll() throws Exception {
        // Twenty matches make a full page, which fits limit=20 in the expected next query.
        answer("webservice/v2/mobile/schedule/index", "{'status':'200','message':'ok','body':{'list':[" + day("2026-12-14", 20) + "]}}");
        FragmentActivity host = host();
        settle();
        assertEquals(1, standIn.getRequests().size());

        ScheduleFragment schedule = (ScheduleFragment) host.getSupportFragmentManager().getFragments().get(0);
        android.support.v7.widget.RecyclerView list = schedule.getRecyclerView();
        // Scrolling to the last adapter position is what makes the fragment ask for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();

        assertEquals(2, standIn.getRequests().size());
        // offset=20 equals the number of upcoming matches already loaded.
        assertEquals("type=lately&offset=20&limit=20", request("schedule/index").query);
    }

    @Test
    public void anEmptyNextPageWhileBothListsHoldMatchesEndsTheFootersLoading() throws Exception {
        answer("webservice/v2/mobile/schedule/index", "{'status':'200','message':'ok','body':{'list':[" + day("2026-12-14", 20)
                + "],'history':[" + day("2026-12-13", 2) + "]}}");
        FragmentActivity host = host();
        settle();
        answer("webservice/v2/mobile/schedule/index", "{'status':'200','message':'ok','body':{}}");

        ScheduleFragment schedule = (ScheduleFragment) host.getSupportFragmentManager().getFragments().get(0);
        android.support.v7.widget.RecyclerView list = schedule.getRecyclerView();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();

        assertEquals("type=lately&offset=20&limit=20", request("schedule/index").query);
        View loading = list.findViewById(R.id.loading_layout);
        // Passes if the footer's loading layout is gone or not shown.
        assertTrue("the footer still shows it is loading", loading == null || !loading.isShown());
    }

    /** One date group of the schedule answer with this many pending matches. */
    private static String day(String date, int matches) {
        // Uses single-quoted JSON; with matches 2 it yields Team 1 and Team 2 joined by one comma,
        // each pending with score 0 and an empty session.
        StringBuilder group = new StringBuilder("{'header':{'date':'").append(date).append("','title':'Day'},'matches':[");
        for (int i = 1; i <= matches; i++) {
            group.append(i > 1 ? "," : "").append("{'info':{'left_team':{'name':'Team ").append(i).append("','score':0},"
                    + "'right_team':{'name':'Rival','score':0},'league_name':'Cup','round':'R1','date_info':'12:00','status':'pending','win':''},'session':[]}");
        }
        return group.append("]}").toString();
    }

    @Test
    public void failedAnswerShowsTheErrorPage() throws Exception {
        // No reply is set up before this request, which gives the failing case the test checks.
        FragmentActivity host = host();
        settle();

        assertEquals(1, standIn.getRequests().size());
        ScheduleFragment page = (ScheduleFragment) host.getSupportFragmentManager().getFragments().get(0);
        // mErrFrame is private to the recycler view, so it is read by reflection; getDeclaredField
        // throws NoSuchFieldException if the field is renamed, failing the test.
        Field errFrame = VPDRefreshRecyclerView.class.getDeclaredField("mErrFrame");
        errFrame.setAccessible(true);
        View panel = (View) errFrame.get(page.getView().findViewById(R.id.base_refresh_recycler));
        assertEquals(View.VISIBLE, panel.getVisibility());
    }
}
