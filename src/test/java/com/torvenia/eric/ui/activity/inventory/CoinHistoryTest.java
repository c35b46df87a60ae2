/*
 * Tests the P coin and V coin history screens reached from the coin tab. Each history asks for
 * pages of 15 rows with the signed-in uid and token. The tests cover three cases. A full first
 * page lets the list ask for page 2, and an empty page 2 keeps the shown rows. A failed first load
 * offers a reload, and a failed refresh keeps the rows. An empty first page shows the no-data
 * text. The rows helper builds answers with numbered rows, and their amounts are what the
 * assertions look for.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.find;
import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The P coin and V coin histories opened from the coin tab of the VP stock screen. */
public class CoinHistoryTest extends StandInTest {

    /** Opens the coin tab of the VP stock screen, taps the given entry and returns what it starts. */
    private Intent openFromCoinTab(int entry) throws Exception {
        // Signs in as uid 7 with token tk, and the history requests later carry both.
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        MyVPStockActivity stock = Robolectric.buildActivity(MyVPStockActivity.class).setup().get();
        ((ViewPager) stock.findViewById(R.id.act_data_player_viewpager)).setCurrentItem(2);
        settle();
        stock.findViewById(entry).performClick();
        // Only the intent is returned; the caller builds the history from it, so the caller
        // registers its answers first.
        return shadowOf(stock).getNextStartedActivity();
    }

    /**
     * Builds a success answer with count rows; row i has time 12-i, content "Win i", money i*10
     * and num i, so rows(2) ends with money 20 and num 2.
     */
    private static String rows(int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= count; i++) {
            rows.append(i > 1 ? "," : "").append("{'time':'12-").append(i).append("','content':'Win ").append(i)
                    .append("','money':'").append(i * 10).append("','num':'").append(i).append("'}");
        }
        return "{'status':'200','message':'ok','body':[" + rows + "]}";
    }

    @Test
    public void pCoinHistoryShowsAFullPageThenAsksForTheNextUntilOneIsEmpty() throws Exception {
        Intent next = openFromCoinTab(R.id.p_coin_detail);
        assertEquals(PCoinDetailActivity.class.getName(), next.getComponent().getClassName());
        // Fifteen rows fill the page size of 15 asked for below, so the page counts as full.
        answer("api/user/pcoin/history", rows(15));
        PCoinDetailActivity history = Robolectric.buildActivity(PCoinDetailActivity.class, next).setup().get();
        settle();
        // The first load asks for page 1 of 15, with uid 7 and token tk from the sign-in.
        assertEquals("1", param(request("pcoin/history").query, "page"));
        assertEquals("15", param(request("pcoin/history").query, "count"));
        assertEquals("7", param(request("pcoin/history").query, "uid"));
        assertEquals("tk", param(request("pcoin/history").query, "token"));
        View root = history.getWindow().getDecorView();
        assertNotNull(find(root, "Win 1"));
        // Row 1 has num 1, and the P coin list shows that 1 followed by its unit text.
        assertNotNull(find(root, "1 P\u8c46"));

        answer("api/user/pcoin/history", "{'status':'200','message':'ok','body':[]}");
        // The list's own load-more call (scrolling to the footer makes it once the footer exists).
        ((VPDRefreshRecyclerView) history.findViewById(R.id.p_coin_detail_list)).onLoadMore();
        settle();
        // Page 2 is asked for next; because it comes back empty, the rows already shown stay and
        // no no-data text appears.
        assertEquals("2", param(request("pcoin/history").query, "page"));
        assertNotNull(find(root, "Win 1"));
        assertEquals(null, find(root, app.getString(R.string.no_data_for_p_coin)));
    }

    @Test
    public void vCoinHistoryRetriesAFailedLoadAndKeepsItsRowsWhenARefreshFails() throws Exception {
        Intent next = openFromCoinTab(R.id.v_coin_detail);
        assertEquals(NewVCoinDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first load fails with status 500.
        answer("api/user/vcoin/history", "{'status':'500','message':'busy'}");
        NewVCoinDetailActivity history = Robolectric.buildActivity(NewVCoinDetailActivity.class, next).setup().get();
        settle();
        VPDRefreshRecyclerView list = (VPDRefreshRecyclerView) history.findViewById(R.id.v_coin_detail_list);
        // The reload button is found inside the list by its tag and is visible after the failed
        // load.
        View reload = list.findViewWithTag("vp_drefresh:reload_btn");
        assertTrue(reload.isShown());

        answer("api/user/vcoin/history", rows(2));
        reload.performClick();
        settle();
        View root = history.getWindow().getDecorView();
        // Row 2 of rows(2) has money 20, which the V coin list shows with its unit, so the retry
        // replaced the failure with rows.
        assertNotNull(find(root, "20 V\u5e01"));

        answer("api/user/vcoin/history", "{'status':'500','message':'busy'}");
        // Starts a refresh by calling the list's refresh start directly with null, with no drag
        // gesture.
        list.onRefreshBegin(null);
        settle();
        // A failed refresh shows refresh_failed_tip as a platform toast, and the row with 20 is
        // still shown.
        assertEquals(app.getString(R.string.refresh_failed_tip), ShadowToast.getTextOfLatestToast());
        assertNotNull(find(root, "20 V\u5e01"));
    }

    @Test
    public void anEmptyHistoryShowsTheNoDataText() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        answer("api/user/pcoin/history", "{'status':'200','message':'ok','body':[]}");
        // The screen is built without an intent, so uid and token come from the sign-in alone; an
        // empty first page shows no_data_for_p_coin.
        PCoinDetailActivity history = Robolectric.buildActivity(PCoinDetailActivity.class).setup().get();
        settle();
        assertNotNull(find(history.getWindow().getDecorView(), app.getString(R.string.no_data_for_p_coin)));
    }
}
