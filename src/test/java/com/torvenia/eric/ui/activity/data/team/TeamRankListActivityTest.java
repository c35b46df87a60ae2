package com.torvenia.eric.ui.activity.data.team;

import android.content.Intent;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.data.Views;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamRankListActivityTest extends StandInTest {

    @Test
    public void rankListOpensTeamDetailWithInfoAndPages() throws Exception {
        // The listed team's id 5 is what the detail intent must carry as team_id.
        answer("webservice/v2/mobile/team/list", "{'status':'200','message':'ok','body':{'list':["
                + "{'id':5,'rank':1,'name':'Alpha','logo':'','national_logo':'','score':1900,'status':1}]}}");
        answer("webservice/v2/mobile/team/info", "{'status':'200','message':'ok','body':{'name':'Alpha Team','logo':'',"
                + "'win_rate':0.5,'run_win':3,'kda':3.5,'smoke':2,'gpm':500,'xpm':550,'true_eyes':12,'false_eyes':5}}");

        TeamRankListActivity rank = Robolectric.buildActivity(TeamRankListActivity.class).setup().get();
        settle();
        Views.clickText(rank.getWindow().getDecorView(), "Alpha");
        // The tap only records the started intent; the detail screen is built from that same
        // intent below.
        Intent next = shadowOf(rank).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5L, next.getLongExtra("team_id", 0));

        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class, next).setup().get();
        settle();
        // request() returns the last team/info request, so a repeated load would be the one
        // checked.
        assertEquals("team_id=5", request("team/info").query);
        assertNotNull(Views.text(detail.getWindow().getDecorView(), "Alpha Team"));
        assertNotNull(Views.text(detail.getWindow().getDecorView(), "3.5"));
        // The eye counts 12 and 5 are shown as decimals joined by a slash.
        assertNotNull(Views.text(detail.getWindow().getDecorView(), "12.0 / 5.0"));
        // The detail screen sends its index, hero and member requests as well; the hero and member
        // lists ask for the first 30 rows from offset 0.
        assertNotNull(request("team/index"));
        assertEquals("team_id=5&offset=0&limit=30", request("team/hero").query);
        assertEquals("team_id=5&offset=0&limit=30", request("team/member").query);
    }

    @Test
    public void aFailedHeroGroupLoadShowsTheErrorPageWhoseReloadShowsTheGroups() throws Exception {
        // No heroGroup answer is written yet, so the first load gets a 404 and the error page.
        TeamHeroGroupListActivity groups = Robolectric.buildActivity(TeamHeroGroupListActivity.class,
                new Intent(app, TeamHeroGroupListActivity.class).putExtra("INTENT_TEAM_ID", 5L)).setup().get();
        settle();
        View page = groups.getWindow().getDecorView();
        assertTrue("no error page", page.findViewById(R.id.err_container).isShown());

        // The answer is written only after the failure, so the reload is the second request and
        // the first to succeed.
        answer("webservice/v2/mobile/team/heroGroup", "{'status':'200','message':'ok','body':["
                + "{'hero_one_logo':'','hero_two_logo':'','pick':17,'win':9,'win_rate':0.53}]}");
        // The reload button is found by its tag; the height check keeps the click from passing on
        // a view that was never laid out.
        View reload = page.findViewWithTag("vp_drefresh:reload_btn");
        assertTrue("0 px", reload.getHeight() > 0);
        reload.performClick();
        // The reload pulls the list down; that scroll ends only when the clock, which stands still here, moves on.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        settle();
        // Exactly two requests: the failed load and the reload; a third would mean the list paged
        // on or loaded twice.
        assertEquals(2, standIn.getRequests().size());
        // 17 is the pick count of the one group in the answer.
        assertTrue(Views.text(page, "17").isShown());
        assertFalse("still loading", page.findViewById(R.id.loading_view).isShown());
    }

    @Test
    public void scheduleTabOfATeamWithNoMatchesShowsNoDataInsteadOfLoading() throws Exception {
        // With an empty schedule list, the tab must leave its loading state and show the no-data
        // text.
        answer("webservice/v2/mobile/team/schedule", "{'status':'200','message':'ok','body':{'list':[]}}");
        TeamDetailActivity detail = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent(app, TeamDetailActivity.class).putExtra("team_id", 5L)).setup().get();
        settle();
        // The schedule request is sent once its tab is tapped; its first page asks for 20 rows
        // from offset 0.
        tapTab(detail, "Schedule");
        settle();

        assertEquals("team_id=5&offset=0&limit=20", request("team/schedule").query);
        View page = detail.heroFragment.getView();
        assertFalse("still loading", page.findViewById(R.id.loading_view).isShown());
        assertTrue(Views.text(page, detail.getString(R.string.no_data_for_schedule)).isShown());
    }

    /**
     * The tab's title text has no click listener of its own, so the loop climbs to the nearest
     * ancestor that has one and taps that.
     */
    private static void tapTab(TeamDetailActivity detail, String title) {
        View tab = Views.text(detail.findViewById(R.id.team_detail_tab), title);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tap(tab);
    }

    @Test
    public void comparingNeedsTwoPickedTeams() throws Exception {
        answer("webservice/v2/mobile/team/list", "{'status':'200','message':'ok','body':{'list':["
                + "{'id':5,'rank':1,'name':'Alpha','logo':'','national_logo':'','score':1900,'status':1}]}}");
        // Three teams, so grid positions 0 and 2 are Alpha (id 5) and Gamma (id 7).
        answer("webservice/v2/mobile/team/vs", "{'status':'200','message':'ok','body':["
                + "{'team_id':5,'team_name':'Alpha','team_logo':''},{'team_id':6,'team_name':'Beta','team_logo':''},"
                + "{'team_id':7,'team_name':'Gamma','team_logo':''}]}");
        TeamRankListActivity rank = Robolectric.buildActivity(TeamRankListActivity.class).setup().get();
        settle();
        tap(rank.findViewById(R.id.vs));
        settle();
        // The pick fragment is added with the rank activity's simple class name as its tag.
        TeamVsPickFragment pick = (TeamVsPickFragment) rank.getSupportFragmentManager()
                .findFragmentByTag(TeamRankListActivity.class.getSimpleName());

        // The compare button stays off until a second team is picked: one pick leaves it off, two
        // turn it on.
        assertFalse(pick.compareBtn.isEnabled());
        tap(pick.teamGrid.findViewHolderForAdapterPosition(0).itemView);
        assertFalse(pick.compareBtn.isEnabled());
        tap(pick.teamGrid.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(pick.compareBtn.isEnabled());

        tap(pick.compareBtn);
        Intent vs = shadowOf(rank).getNextStartedActivity();
        assertEquals(TeamCompareDetailActivity.class.getName(), vs.getComponent().getClassName());
        // The ids follow the pick order: the first pick, 5, is left and the second, 7, is right.
        assertEquals(5L, vs.getLongExtra("INTENT_TEAM_ID_LEFT", 0));
        assertEquals(7L, vs.getLongExtra("INTENT_TEAM_ID_RIGHT", 0));
    }

    @Test
    public void compareDetailAndHeroGroupsAskForTheirTeams() throws Exception {
        Intent vs = new Intent(app, TeamCompareDetailActivity.class).putExtra("INTENT_TEAM_ID_LEFT", 5L).putExtra("INTENT_TEAM_ID_RIGHT", 6L)
                .putExtra("INTENT_TEAM_NAME_LEFT", "Alpha").putExtra("INTENT_TEAM_NAME_RIGHT", "Beta");
        // The compare screen sends both vsData and vsWar with the two ids from its intent and
        // shows the left name taken from that intent.
        TeamCompareDetailActivity compare = Robolectric.buildActivity(TeamCompareDetailActivity.class, vs).setup().get();
        settle();
        assertEquals("left_team_id=5&right_team_id=6", request("team/vsData").query);
        assertEquals("left_team_id=5&right_team_id=6", request("team/vsWar").query);
        assertNotNull(Views.text(compare.getWindow().getDecorView(), "Alpha"));

        // Only the hero group request is checked, so the activity is built and not kept.
        Robolectric.buildActivity(TeamHeroGroupListActivity.class, new Intent(app, TeamHeroGroupListActivity.class).putExtra("INTENT_TEAM_ID", 5L)).setup();
        settle();
        assertEquals("team_id=5&offset=0&limit=30", request("team/heroGroup").query);
    }
}
