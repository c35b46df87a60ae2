/*
 * Checks the match data screen, opened with a long match_id and a title. The header fills from
 * schedule/info, and its pages load schedule/data, schedule/match and schedule/replay. Pages are
 * reached by setting the act_data_match_viewpager index: 1 for the data count and 2 for the page
 * openPreview shows. Team fight rows come from a replay timeline that answerTeamFight builds from
 * one template, so each test picks only the fight's timestamp.
 */
package com.torvenia.eric.ui.activity.data;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class DataMatchHomePageActivityTest extends StandInTest {

    @Test
    public void matchPageShowsTeamsKillsAndWinnerAndLoadsItsPages() throws Exception {
        answer("webservice/v2/mobile/schedule/info", "{'status':'200','message':'ok','body':{'league_name':'Spring Cup',"
                + "'radiant_team':{'id':1,'name':'Alpha','logo':'','kills':30,'win':false},"
                + "'dire_team':{'id':2,'name':'Beta','logo':'','kills':12,'win':true}}}");
        // match_id must be put as a long; the queries below read it back as match_id=3.
        Intent intent = new Intent(app, DataMatchHomePageActivity.class).putExtra("match_id", 3L).putExtra("title", "Game 1");

        DataMatchHomePageActivity page = Robolectric.buildActivity(DataMatchHomePageActivity.class, intent).setup().get();
        settle();

        // The radiant team fills the left side and the dire team the right.
        assertEquals("Alpha", ((TextView) page.findViewById(R.id.left_corps_name)).getText().toString());
        assertEquals("Beta", ((TextView) page.findViewById(R.id.right_corps_name)).getText().toString());
        assertEquals("30", ((TextView) page.findViewById(R.id.left_kills)).getText().toString());
        assertEquals("12", ((TextView) page.findViewById(R.id.right_kills)).getText().toString());
        // The win flags pick the status text: dire has win:true, so the right side shows 胜, and
        // the radiant side, with win:false, shows 败.
        assertEquals("胜", ((TextView) page.findViewById(R.id.right_status)).getText().toString());
        assertEquals("败", ((TextView) page.findViewById(R.id.left_status)).getText().toString());
        // The data page asks with just match_id=3 right after opening, before its tab is shown.
        // The match and replay pages are requested too.
        assertEquals("match_id=3", request("schedule/data").query);
        assertNotNull(request("schedule/match"));
        assertNotNull(request("schedule/replay"));
    }

    @Test
    public void dataCountPageShowsEconomyAndVisionTimeline() throws Exception {
        // The gold parts add up to 12200 while 'total' is 12000, so the "Total: 12000" asserted
        // below shows the label uses the sent total rather than a sum.
        answer("webservice/v2/mobile/schedule/data", "{'status':'200','message':'ok','body':{'league_name':'Spring Cup','duration':1800,"
                + "'radiant_team':{'id':1,'name':'Alpha','logo':'','kills':30,'observer_ward_logs':[{'place_time':60,'x':100,'y':120,'duration':360}],"
                + "'sentry_ward_logs':[],'hero_locations':[]},"
                + "'dire_team':{'id':2,'name':'Beta','logo':'','kills':12,'observer_ward_logs':[],'sentry_ward_logs':[],'hero_locations':[]},"
                + "'team_xp_diff_logs':[0,100,-50],'team_gold_diff_logs':[0,200,300],"
                + "'gold_source_info':[{'death':100,'buy_back':0,'build':2000,'fill_sodier':6000,'hero':3000,'other':1100,'total':12000,"
                + "'player_name':'Miro','hero_logo':''}]}}");
        Intent intent = new Intent(app, DataMatchHomePageActivity.class).putExtra("match_id", 3L).putExtra("title", "Game 1");

        DataMatchHomePageActivity page = Robolectric.buildActivity(DataMatchHomePageActivity.class, intent).setup().get();
        settle();
        ((android.support.v4.view.ViewPager) page.findViewById(R.id.act_data_match_viewpager)).setCurrentItem(1);
        settle();

        assertNotNull(Views.text(page.getWindow().getDecorView(), "Miro"));
        assertNotNull(Views.text(page.getWindow().getDecorView(), "Total: 12000"));
        // A duration of 1800 ends the time axis at "30:00", and "15:00" is its midpoint.
        assertNotNull(Views.text(page.getWindow().getDecorView(), "15:00"));
        assertNotNull(Views.text(page.getWindow().getDecorView(), "30:00"));
    }

    /**
     * The same info body as the first test, answered by openPreview.
     */
    static final String INFO = "{'status':'200','message':'ok','body':{'league_name':'Spring Cup',"
            + "'radiant_team':{'id':1,'name':'Alpha','logo':'','kills':30,'win':false},"
            + "'dire_team':{'id':2,'name':'Beta','logo':'','kills':12,'win':true}}}";

    /**
     * Opens the screen for match 3 and jumps to the third page without the slide animation, so
     * that page is current after one settle.
     */
    private DataMatchHomePageActivity openPreview() throws Exception {
        answer("webservice/v2/mobile/schedule/info", INFO);
        Intent intent = new Intent(app, DataMatchHomePageActivity.class).putExtra("match_id", 3L).putExtra("title", "Game 1");
        DataMatchHomePageActivity page = Robolectric.buildActivity(DataMatchHomePageActivity.class, intent).setup().get();
        settle();
        ((android.support.v4.view.ViewPager) page.findViewById(R.id.act_data_match_viewpager)).setCurrentItem(2, false);
        settle();
        return page;
    }

    @Test
    public void thePreviewFilterOpensAndClosesItsPanel() throws Exception {
        DataMatchHomePageActivity page = openPreview();
        // rl_screening toggles the panel. The first tap shows the close icon and the bg_pop
        // backdrop; the second shows the open icon and hides the backdrop.
        tap(page.findViewById(R.id.rl_screening));
        assertTrue(page.findViewById(R.id.iv_close).isShown());
        assertTrue(page.findViewById(R.id.bg_pop).isShown());
        tap(page.findViewById(R.id.rl_screening));
        assertTrue(page.findViewById(R.id.iv_open).isShown());
        assertTrue(!page.findViewById(R.id.bg_pop).isShown());
    }

    @Test
    public void aTeamFightRowOpensToItsDetailAndCloses() throws Exception {
        answerTeamFight(600);
        DataMatchHomePageActivity page = openPreview();
        View root = page.getWindow().getDecorView();
        // Tapping the fight header expands the detail, which shows the radiant gold delta 321.
        tap(page.findViewById(R.id.rl_fight_header));
        assertTrue(page.findViewById(R.id.ll_fight_detail).isShown());
        assertTrue(Views.text(root, "321").isShown());
        // each side's bar shows that side's share of the two gold deltas
        assertEquals(321, ((ProgressBar) page.findViewById(R.id.pb_rediant_gold)).getProgress());
        // The dire delta is sent as -107 but its bar reads 107, so the sign is dropped for the
        // bar.
        assertEquals(107, ((ProgressBar) page.findViewById(R.id.pb_dire_gold)).getProgress());
        // Tapping the detail collapses it back to the header and hides the 321 text again.
        tap(page.findViewById(R.id.ll_fight_detail));
        assertTrue(page.findViewById(R.id.rl_fight_header).isShown());
        assertTrue(!Views.text(root, "321").isShown());
    }

    @Test
    public void aTeamFightAtOneMinuteShowsItsTimeAsOneMinute() throws Exception {
        answerTeamFight(60);
        DataMatchHomePageActivity page = openPreview();
        TextView time = (TextView) page.findViewById(R.id.rl_fight_header).findViewById(R.id.tv_time_normal);
        // A timestamp of 60 is shown zero-padded as "01:00" in the header's tv_time_normal view.
        assertEquals("01:00", time.getText().toString());
        assertTrue(time.isShown());
    }

    private static void answerTeamFight(int timestamp) throws Exception {
        // One template serves both sides. %d takes the gold delta, 321 for rediant_team and -107
        // for dire_team, while the xp and damage deltas stay equal.
        String team = "{'gold_delta':%d,'xp_delta':100,'damage_delta':500,'players':[{'hero_logo':'','hero_icon':'','x':1,'y':2,"
                + "'damage':500,'ability_uses':[{'ability_icon':'','used_times':2}],'item_uses':[]}]}";
        // The timeline holds a single team_fight event, so the header and detail on the page both
        // belong to it.
        answer("webservice/v2/mobile/schedule/replay", "{'status':'200','message':'ok','body':{"
                + "'rediant_team':{'name':'Alpha','win':false},'dire_team':{'name':'Beta','win':true},"
                + "'timeline':[{'name':'team_fight','timestamp':" + timestamp + ",'rediant_team':" + String.format(team, 321)
                + ",'dire_team':" + String.format(team, -107) + "}]}}");
    }
}
