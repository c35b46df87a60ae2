/*
 * Checks the list of the user's completed buys, which is split into per-game fragments. Each order
 * in the buyOrderList reply becomes one row per product, and the order number, total and seller
 * show on those rows. Every request carries the stored session, status success and page 1. At
 * least one request is for app 570, whose MineBuysDota2Fragment list the test reads. The second
 * test scrolls a first page of ten orders to its end and expects a page 2 request for that game.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.MineBuysDota2Fragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MarketMineBuysTest extends MarketStandInTest {

    @Test
    public void eachBoughtProductIsARowOfItsOrder() throws Exception {
        PreferenceUtils.setPrefString(app, "LoginSession", "s-1");
        // T1 has one product and T2 has two, so rows 0, 1 and 2 are Blade One, Staff Two and Ring
        // Three.
        answer("webservice/v2/app/store/buyOrderList", "{'status':'200','message':'ok','body':{'items':["
                + "{'trade_id':'T1','total':1200,'friendly_date':'today','status':{'value':'success','text':'Done'},"
                + "'seller':{'id':'7','nickname':'Marlin'},'product':[{'name':'Blade One','pro_price':1200,'num':1}]},"
                + "{'trade_id':'T2','total':900,'friendly_date':'today','status':{'value':'success','text':'Done'},"
                + "'seller':{'id':'8','nickname':'Pike'},'product':[{'name':'Staff Two','pro_price':300,'num':1},{'name':'Ring Three','pro_price':600,'num':1}]}]}}");
        MarketMineBuysActivity buys = Robolectric.buildActivity(MarketMineBuysActivity.class).setup().get();
        settle();

        // Several games may each send a request, so the loop checks the shared values on all of
        // them and needs only one to be for 570.
        boolean dota2 = false;
        for (ApiStandIn.Request sent : requests("store/buyOrderList")) {
            assertEquals("s-1", query(sent, "session"));
            assertEquals("success", query(sent, "status"));
            assertEquals("1", query(sent, "page"));
            dota2 |= "570".equals(query(sent, "appid"));
        }
        assertTrue(dota2);
        RecyclerView list = null;
        for (Fragment f : buys.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineBuysDota2Fragment) {
                list = ((VPDRefreshRecyclerView) f.getView().findViewById(R.id.base_refresh_recycler)).getRecyclerView();
            }
        }
        assertEquals("T1", rowText(list, 0, R.id.buys_order_number));
        assertEquals("Staff Two", rowText(list, 1, R.id.buys_name));
        assertEquals("Ring Three", rowText(list, 2, R.id.buys_name));
        // Row 2 is T2's second product. It shows the order total 900 with a P suffix, not its own
        // price of 600, along with the order's seller.
        assertEquals("900P", rowText(list, 2, R.id.buys_all_price));
        assertEquals("Pike", rowText(list, 2, R.id.buys_sellers_name));
    }

    @Test
    public void aFullPageOfTenBuysLoadsPageTwoAtTheEnd() throws Exception {
        PreferenceUtils.setPrefString(app, "LoginSession", "s-1");
        StringBuilder page = new StringBuilder("{'status':'200','message':'ok','body':{'items':[");
        // Ten orders of one product each fill ten rows.
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{'trade_id':'T").append(i).append("','total':100,'friendly_date':'today',"
                    + "'status':{'value':'success','text':'Done'},'seller':{'id':'7','nickname':'Marlin'},'product':[{'name':'Blade','pro_price':100,'num':1}]}");
        }
        answer("webservice/v2/app/store/buyOrderList", page.append("]}}").toString());
        MarketMineBuysActivity buys = Robolectric.buildActivity(MarketMineBuysActivity.class).setup().get();
        settle();
        RecyclerView list = null;
        for (Fragment f : buys.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineBuysDota2Fragment) {
                list = ((VPDRefreshRecyclerView) f.getView().findViewById(R.id.base_refresh_recycler)).getRecyclerView();
            }
        }

        // Scrolling to the last row brings the list's end into view, which must ask for the next
        // page. settle lets that request go out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();

        // Only a request for 570 with page 2 counts. The failure message lists every request when
        // none is found.
        boolean pageTwo = false;
        for (ApiStandIn.Request sent : requests("store/buyOrderList")) {
            pageTwo |= "570".equals(query(sent, "appid")) && "2".equals(query(sent, "page"));
        }
        assertTrue("no page 2 asked: " + requests("store/buyOrderList"), pageTwo);
    }
}
