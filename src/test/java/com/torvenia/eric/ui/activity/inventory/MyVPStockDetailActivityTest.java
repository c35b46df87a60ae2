/*
 * Tests the VP stock detail screen, which is opened from the stock screen's toolbar text button.
 * Its first page lists the accessory history for appid 570. Page index 2 of its pager lists the V
 * coin history, asked for in pages of 15. The tall h2000dp screen gives the lists room to lay
 * their rows out.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.find;
import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The VP stock detail: the accessory history per game and the V coin history. */
@Config(qualifiers = "h2000dp")
public class MyVPStockDetailActivityTest extends StandInTest {

    @Test
    public void stockDetailListsItemHistoryAndCoinHistory() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        // One income entry of 2 items, which the list shows as +2.
        answer("webservice/v2/mobile/user/inventory_history", "{'status':'200','message':'ok','body':{'list':["
                + "{'create_time':'2026-12-01','event_name':'Deposit','type':'income','num':2,'item':[]}]}}");
        answer("api/user/vcoin/history", "{'status':'200','message':'ok','body':[{'time':'2026-12-02','content':'Top-up','money':'30','num':'0'}]}");
        MyVPStockActivity stock = Robolectric.buildActivity(MyVPStockActivity.class).setup().get();
        stock.findViewById(R.id.toolbar_right_text_next).performClick();
        Intent next = shadowOf(stock).getNextStartedActivity();
        assertEquals(MyVPStockDetailActivity.class.getName(), next.getComponent().getClassName());

        MyVPStockDetailActivity detail = Robolectric.buildActivity(MyVPStockDetailActivity.class, next).setup().get();
        settle();
        // The accessory history is asked for appid 570.
        assertEquals("570", param(request("user/inventory_history").query, "appid"));
        View root = detail.getWindow().getDecorView();
        assertNotNull(find(root, "Deposit"));
        assertNotNull(find(root, "+2"));

        ((ViewPager) detail.findViewById(R.id.act_data_player_viewpager)).setCurrentItem(2);
        settle();
        assertEquals("1", param(request("vcoin/history").query, "page"));
        assertEquals("15", param(request("vcoin/history").query, "count"));
        assertNotNull(find(root, "Top-up"));
        // Money 30 is shown with the V coin unit text.
        assertNotNull(find(root, "30 V\u5e01"));
    }
}
