package com.torvenia.eric.ui.activity.bet;

import android.content.Intent;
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

/** A guess's betting history, my earnings and the week rank. */
@Config(qualifiers = "h2000dp")
public class BetHistoryAndRankTest extends StandInTest {

    @Test
    public void bettingHistoryShowsMyCoinBetOfTheGuess() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        answer("webservice/v2/mobile/match/my_bet", BetDetailActivityTest.MY_BET);
        Intent intent = new Intent(app, BettingHistoryActivity.class).putExtra("BetDetailInfoId", "g1");
        BettingHistoryActivity history = Robolectric.buildActivity(BettingHistoryActivity.class, intent).setup().get();
        ((ViewPager) history.findViewById(R.id.cp_bet_add_content_viewpager)).setCurrentItem(2);
        settle();
        assertEquals("g1", param(request("match/my_bet").query, "id"));
        View root = history.getWindow().getDecorView();
        for (android.support.v4.app.Fragment f : history.getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " view=" + f.getView() + " reg=" + com.torvenia.eric.app.ApiManager.getEventBus().isRegistered(f));
        System.out.println("BUS " + com.torvenia.eric.app.ApiManager.getEventBus().hasSubscriberForEvent(com.torvenia.eric.event.bet.BetDetailResult.class));
        assertNotNull(find(root, "100 P"));
        assertNotNull(find(root, " 140 P"));
    }

    @Test
    public void myBetsShowTheItemEarnings() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        answer("webservice/v2/user/guess", "{'status':'200','message':'ok','body':{'usermatch':{'item_matchs':8,'item_win':6,"
                + "'item_win_rate':75,'gold_matchs':2,'gold_win':1,'gold_win_rate':50},"
                + "'item':[{'day':10,'week':20,'month':30},{'day':1.5,'week':2.5,'month':3.5}]}}");
        MineBetHistoryActivity mine = Robolectric.buildActivity(MineBetHistoryActivity.class).setup().get();
        settle();
        assertEquals("8", ((TextView) mine.findViewById(R.id.earnings_bet_number)).getText().toString());
        assertEquals("6", ((TextView) mine.findViewById(R.id.earnings_total)).getText().toString());
        assertEquals("75.0%", ((TextView) mine.findViewById(R.id.earnings_win_rate)).getText().toString());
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
