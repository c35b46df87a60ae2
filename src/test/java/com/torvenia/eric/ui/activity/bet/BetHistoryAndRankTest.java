package com.torvenia.eric.ui.activity.bet;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.find;
import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** My bets with their earnings, and the week rank. */
@Config(qualifiers = "h2000dp")
public class BetHistoryAndRankTest extends StandInTest {

    @Test
    public void myBetsShowTheItemEarningsAndTheCoinBets() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        answer("webservice/v2/user/guess", "{'status':'200','message':'ok','body':{'usermatch':{'item_matchs':8,'item_win':6,"
                + "'item_win_rate':75,'gold_matchs':2,'gold_win':1,'gold_win_rate':50},"
                + "'item':[{'day':10,'week':20,'month':30},{'day':1.5,'week':2.5,'month':3.5}]}}");
        MineBetHistoryActivity mine = Robolectric.buildActivity(MineBetHistoryActivity.class).setup().get();
        settle();
        assertEquals("8", ((TextView) mine.findViewById(R.id.earnings_bet_number)).getText().toString());
        assertEquals("6", ((TextView) mine.findViewById(R.id.earnings_total)).getText().toString());
        assertEquals("75.0%", ((TextView) mine.findViewById(R.id.earnings_win_rate)).getText().toString());

        answer("webservice/v2/user/goldguess", "{'status':'200','message':'ok','body':{'page':1,'current_page':1,'item':[{'tournament':'Cup',"
                + "'match_gold':{'match_id':'m1','match_odd_id':'o1','match_status':'Soon','type':'1','type_name':'Winner','gold':'250',"
                + "'gold_income':'350','gold_status':'normal'},'leftTeam':{'name':'Alpha','odd_id':'o1'},'rightTeam':{'name':'Beta','odd_id':'o2'}}]}}");
        ((ViewPager) mine.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(1);
        settle();
        assertEquals("1", param(request("user/goldguess").query, "current_page"));
        View root = mine.getWindow().getDecorView();
        assertNotNull(find(root, "Winner  (Cup\u2014Alpha  vs  Beta)"));
        assertNotNull(find(root, "250 P"));
    }

    @Test
    public void weekRankListsProfitAndWinRate() throws Exception {
        answer("webservice/v2/mobile/match/week_rank", "{'status':'200','message':'ok','body':{'list':["
                + "{'profit':'900','matchs':'3','win':'2','user':{'avatar':'','name':'Rin','level':4}}]}}");
        BetWeekRankActivity rank = Robolectric.buildActivity(BetWeekRankActivity.class).setup().get();
        settle();
        assertEquals("top", param(request("match/week_rank").query, "type"));
        View root = rank.getWindow().getDecorView();
        assertNotNull(find(root, "Rin"));
        assertNotNull(find(root, "Lv4"));
        assertNotNull(find(root, "900"));
        assertNotNull(find(root, "66%"));
    }
}
