/*
 * Drives the bet screens end to end under Robolectric: it answers server paths with JSON bodies,
 * builds an activity, lets it settle, then reads texts, sent queries and started intents. Each
 * test sets its answers before building the screen, because the first load runs during setup and
 * settle. Tabs are switched by ViewPager index, and a tab's own request is checked only after
 * another settle. Two helpers narrow the recorded requests to match/index calls of one category
 * and find the view of the first fragment of a given class.
 */
package com.torvenia.eric.ui.activity.bet;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.fragment.bet.BetSettledTabFragment;
import com.torvenia.eric.ui.fragment.bet.BetWeekRankCsgoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.find;
import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My bets with their earnings, and the week rank. */
@Config(qualifiers = "h2000dp")
public class BetHistoryAndRankTest extends StandInTest {

    @Test
    public void myBetsShowTheItemEarningsAndTheCoinBets() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        // One user/guess answer feeds both tabs. The bet count, win count and rate come from
        // usermatch's item fields. The first tab's day, week and month earnings come from the
        // second entry of 'item', and the coin tab's from the first entry.
        answer("webservice/v2/user/guess", "{'status':'200','message':'ok','body':{'usermatch':{'item_matchs':8,'item_win':6,"
                + "'item_win_rate':75,'gold_matchs':2,'gold_win':1,'gold_win_rate':50},"
                + "'item':[{'day':-150,'week':-150000,'month':-1500},{'day':20.75,'week':1234.5,'month':1234567.25}]}}");
        // The activity loads while it is set up, so the guess answer must already be in place
        // here.
        MineBetHistoryActivity mine = Robolectric.buildActivity(MineBetHistoryActivity.class).setup().get();
        settle();
        assertEquals("8", ((TextView) mine.findViewById(R.id.earnings_bet_number)).getText().toString());
        assertEquals("6", ((TextView) mine.findViewById(R.id.earnings_total)).getText().toString());
        // An integer rate of 75 is shown with one decimal place and a percent sign, as "75.0%".
        assertEquals("75.0%", ((TextView) mine.findViewById(R.id.earnings_win_rate)).getText().toString());
        assertEquals("20.75", ((TextView) mine.findViewById(R.id.earnings_today)).getText().toString());
        // Earnings keep their decimals and group thousands with commas: 1234.5 becomes "1,234.5"
        // and 1234567.25 becomes "1,234,567.25".
        assertEquals("1,234.5", ((TextView) mine.findViewById(R.id.earnings_week)).getText().toString());
        assertEquals("1,234,567.25", ((TextView) mine.findViewById(R.id.earnings_month)).getText().toString());

        answer("webservice/v2/user/goldguess", "{'status':'200','message':'ok','body':{'page':1,'current_page':1,'item':[{'tournament':'Cup',"
                + "'match_gold':{'match_id':'m1','match_odd_id':'o1','match_status':'Soon','type':'1','type_name':'Winner','gold':'250',"
                + "'gold_income':'350','gold_status':'normal'},'leftTeam':{'name':'Alpha','odd_id':'o1'},'rightTeam':{'name':'Beta','odd_id':'o2'}}]}}");
        ((ViewPager) mine.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(1);
        settle();
        // Opening the coin tab asks user/goldguess for its first page, current_page=1.
        assertEquals("1", param(request("user/goldguess").query, "current_page"));
        // the coin page shows the coin earnings, a loss with its sign in front of the grouped digits
        assertEquals("-150", ((TextView) mine.findViewById(R.id.earnings_today)).getText().toString());
        assertEquals("-150,000", ((TextView) mine.findViewById(R.id.earnings_week)).getText().toString());
        assertEquals("-1,500", ((TextView) mine.findViewById(R.id.earnings_month)).getText().toString());
        View root = mine.getWindow().getDecorView();
        // The row title joins type_name, then in brackets the tournament, an em dash and the two
        // team names around a doubled-space "vs".
        assertNotNull(find(root, "Winner  (Cup\u2014Alpha  vs  Beta)"));
        // The stake "250" is shown with a " P" suffix.
        assertNotNull(find(root, "250 P"));
    }

    @Test
    public void aCoinBetRowOpensItsGuess() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        // Unlike the first test, this answer carries tournament_schedule_id, which the opened
        // guess receives.
        answer("webservice/v2/user/goldguess", "{'status':'200','message':'ok','body':{'page':1,'current_page':1,'item':[{'tournament':'Cup',"
                + "'match_gold':{'match_id':'m1','tournament_schedule_id':'s1','match_odd_id':'o1','match_status':'Soon','type':'1','type_name':'Winner','gold':'250',"
                + "'gold_income':'350','gold_status':'normal'},'leftTeam':{'name':'Alpha','odd_id':'o1'},'rightTeam':{'name':'Beta','odd_id':'o2'}}]}}");
        MineBetHistoryActivity mine = Robolectric.buildActivity(MineBetHistoryActivity.class).setup().get();
        ((ViewPager) mine.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(1, false);
        settle();
        View row = find(mine.getWindow().getDecorView(), "250 P");
        // Climbs from the stake text to its row. The text must sit inside a view with the
        // item_base_layout id, because the walk only stops there.
        while (row.getId() != R.id.item_base_layout) {
            row = (View) row.getParent();
        }
        tap(row);
        Intent next = shadowOf(mine).getNextStartedActivity();
        assertEquals(BetDetailActivity.class.getName(), next.getComponent().getClassName());
        // match_id travels as CompetitionItemId and tournament_schedule_id as
        // CompetitionItemMatchId.
        assertEquals("m1", next.getStringExtra("CompetitionItemId"));
        assertEquals("s1", next.getStringExtra("CompetitionItemMatchId"));
    }

    @Test
    public void weekRankListsProfitAndWinRate() throws Exception {
        // The week rank is opened with no signIn.
        answer("webservice/v2/mobile/match/week_rank", "{'status':'200','message':'ok','body':{'list':["
                + "{'profit':'900','matchs':'3','win':'2','user':{'avatar':'','name':'Rin','level':4}}]}}");
        BetWeekRankActivity rank = Robolectric.buildActivity(BetWeekRankActivity.class).setup().get();
        settle();
        // The first tab asks for type=top.
        assertEquals("top", param(request("match/week_rank").query, "type"));
        View root = rank.getWindow().getDecorView();
        assertNotNull(find(root, "Rin"));
        // On this tab the level reads "Lv4" with no space, while the BetWeekRankCsgoFragment tab
        // shows "Lv 6".
        assertNotNull(find(root, "Lv4"));
        assertNotNull(find(root, "900"));
        // Win rate is win over matchs as a whole percent, cut down rather than rounded: 2 of 3 is
        // 66.67, shown as "66%".
        assertNotNull(find(root, "66%"));
    }

    /**
     * One ended match in tournament "Major" with round "BO1" and an empty match_list. The settled
     * tab shows the two joined as "Major BO1".
     */
    static final String ENDED = "{'status':'200','message':'ok','body':{'status':'end','list':[{'id':'m1','round':'BO1',"
            + "'status_name':'Over','match_status':'end','match_status_name':'Over','victory':'left',"
            + "'tournament':{'name':'Major'},'team':{'left':{'logo':'','short_name':'AA'},'right':{'logo':'','short_name':'BB'}},"
            + "'match_list':[]}]}}";

    @Test
    public void mainHistoryListsEndedMatchesOnItsCsgoTab() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'t'}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bet history button lives on the match tab, so that tab is opened and settled before
        // the click.
        main.findViewById(R.id.main_tab_match_layout).performClick();
        settle();
        main.findViewById(R.id.competition_title_bet_history).performClick();
        // The started intent is captured and reused to build the history screen, so that screen
        // gets exactly the extras the main screen put in.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BetMainHistoryActivity.class.getName(), next.getComponent().getClassName());

        answer("webservice/v2/mobile/match/index", ENDED);
        // Clears what the main screen requested, so requests() below counts only calls made by the
        // history screen.
        standIn.clearRequests();
        BetMainHistoryActivity history = Robolectric.buildActivity(BetMainHistoryActivity.class, next).setup().get();
        settle();
        ((ViewPager) history.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(1);
        settle();
        List<ApiStandIn.Request> csgo = requests("csgo");
        // The first csgo request asks for ended matches, status=end, from page 1. The dota tab's
        // first request also asks for status=end.
        assertEquals("end", param(csgo.get(0).query, "status"));
        assertEquals("1", param(csgo.get(0).query, "page"));
        assertEquals("end", param(requests("dota").get(0).query, "status"));
        // The ended row is searched only inside the BetSettledTabFragment's view, not the whole
        // window.
        assertNotNull(find(tab(history, BetSettledTabFragment.class), "Major BO1"));
    }

    @Test
    public void aFailedFirstLoadIsRetriedOnceThenShowsTheError() throws Exception {
        // Every match/index call gets this status '500' answer.
        answer("webservice/v2/mobile/match/index", "{'status':'500','message':'busy'}");
        BetMainHistoryActivity history = Robolectric.buildActivity(BetMainHistoryActivity.class).setup().get();
        settle();
        // Exactly two csgo requests: the failed first load is sent once more, and the second
        // failure is not retried.
        assertEquals(2, requests("csgo").size());
        // The reload button is found by its view tag inside the settled tab's view.
        assertTrue(tab(history, BetSettledTabFragment.class).findViewWithTag("vp_drefresh:reload_btn").isShown());
    }

    @Test
    public void weekRankCsgoTabAsksForItsOwnRankWhenShown() throws Exception {
        answer("webservice/v2/mobile/match/week_rank", "{'status':'200','message':'ok','body':{'list':["
                + "{'profit':'450','matchs':'4','win':'3','user':{'avatar':'','name':'Kai','level':6}}]}}");
        BetWeekRankActivity rank = Robolectric.buildActivity(BetWeekRankActivity.class).setup().get();
        settle();
        assertEquals("top", param(request("match/week_rank").query, "type"));
        ((ViewPager) rank.findViewById(R.id.bet_rank_content_viewpager)).setCurrentItem(1);
        settle();
        // The last week_rank request now carries type=bm, so the second tab loads its own list
        // rather than reusing the first tab's.
        assertEquals("bm", param(request("match/week_rank").query, "type"));
        View csgo = tab(rank, BetWeekRankCsgoFragment.class);
        assertNotNull(find(csgo, "Kai"));
        assertNotNull(find(csgo, "Lv 6"));
        // 3 wins of 4 matchs gives "75%".
        assertNotNull(find(csgo, "75%"));
    }

    @Test
    public void aRefusedCsgoWeekRankShowsTheError() throws Exception {
        // Both week rank tabs get this 500 answer, but only the second tab's reload button is
        // checked.
        answer("webservice/v2/mobile/match/week_rank", "{'status':'500','message':'busy'}");
        BetWeekRankActivity rank = Robolectric.buildActivity(BetWeekRankActivity.class).setup().get();
        ((ViewPager) rank.findViewById(R.id.bet_rank_content_viewpager)).setCurrentItem(1);
        settle();
        assertTrue(tab(rank, BetWeekRankCsgoFragment.class).findViewWithTag("vp_drefresh:reload_btn").isShown());
    }

    /**
     * Keeps the recorded match/index requests whose category query parameter equals the given one,
     * in recorded order, so get(0) is that category's first call. Calls to any other path are
     * skipped.
     */
    private static List<ApiStandIn.Request> requests(String category) {
        List<ApiStandIn.Request> found = new ArrayList<>();
        for (ApiStandIn.Request r : standIn.getRequests()) {
            if (r.path.endsWith("match/index") && category.equals(param(r.query, "category"))) {
                found.add(r);
            }
        }
        return found;
    }

    /**
     * Returns the root view of the first fragment of the given class in the activity's support
     * fragment manager, or null when none is attached. The view itself is null until that fragment
     * has created it.
     */
    private static View tab(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }
}
