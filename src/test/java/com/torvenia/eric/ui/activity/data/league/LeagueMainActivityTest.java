/*
 * Follows the league list into one league's detail. The list row is tapped by its name, the
 * started intent carries the league id, and the detail screen built from that intent asks for the
 * league info and the first schedule page. Both answers are set before any screen is built,
 * because each screen loads while it is set up.
 */
package com.torvenia.eric.ui.activity.data.league;

import android.content.Intent;

import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.data.Views;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class LeagueMainActivityTest extends StandInTest {

    @Test
    public void leagueListOpensLeagueDetailWithInfoAndSchedule() throws Exception {
        // league/index answers with a bare array in body, not a 'list' object.
        answer("webservice/v2/mobile/league/index", "{'status':'200','message':'ok','body':["
                + "{'id':4,'logo':'','name':'Spring Cup','status':'play','time_info':'3.1-3.9'}]}");
        answer("webservice/v2/mobile/league/info", "{'status':'200','message':'ok','body':{'name':'Spring Cup 2026',"
                + "'en_name':'SC','date_time':'2026.3.1','logo':''}}");

        LeagueMainActivity list = Robolectric.buildActivity(LeagueMainActivity.class).setup().get();
        settle();
        // The match is exact, so "Spring Cup" finds the list row and never the longer "Spring Cup
        // 2026" name from the info answer.
        Views.clickText(list.getWindow().getDecorView(), "Spring Cup");
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LeagueDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4L, next.getLongExtra("INTENT_LEAGUE_ID", 0));

        LeagueDetailActivity detail = Robolectric.buildActivity(LeagueDetailActivity.class, next).setup().get();
        settle();
        assertEquals("league_id=4", request("league/info").query);
        // After league_id, the schedule page starts at offset 0 with 20 matches.
        assertEquals("league_id=4&offset=0&limit=20", request("league/schedule").query);
        assertNotNull(Views.text(detail.getWindow().getDecorView(), "Spring Cup 2026"));
        // The detail shows the info name and date_time as they were sent.
        assertNotNull(Views.text(detail.getWindow().getDecorView(), "2026.3.1"));
    }
}
