/*
 * Exercises the sales screen MarketMineSellActivity with one on-shelf item served for every
 * productList request and an accepted stop_sell answer. Both tests store a session, build the
 * activity and settle. They then take the first top-level fragment as MineSellHomeDOTA2Fragment
 * and search its child fragments for the tab under test. One test pages to the on-shelf tab,
 * checks the filter it sends and takes the item off the shelf through its dialog. The other works
 * on the all-sales tab and checks that a shelf change and a pull each leave the list reloaded with
 * its single row.
 */
package com.torvenia.eric.ui.activity.marketv2.zs.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.marketV2.minesaledetails.ui.MineSaleDetailsActivity;
import com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales.MineSoldFragment;
import com.torvenia.eric.ui.fragment.marketv2.sold.mine.sales.OnShelfSalesFragment;
import com.torvenia.eric.ui.fragment.marketv2.zs.mine.MineSellHomeDOTA2Fragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLDecoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarketMineSellTest extends MarketStandInTest {

    /**
     * A single dota2 item with id 301; the same JSON answers every productList request, so after
     * any reload the list still holds exactly one row.
     */
    private static final String ON_SHELF = "{'status':'200','message':'ok','body':{'items':["
            + "{'id':301,'game':'dota2','name':'Blade One','pro_price':1200,'num':1,'inventory':3,'friendly_date':'today',"
            + "'status':{'value':'show','text':'On sale'}}]}}";

    @Test
    public void theOnShelfTabListsSalesAndTakesOneOffTheShelf() throws Exception {
        PreferenceUtils.setPrefString(app, "LoginSession", "s-1");
        answer("webservice/v2/app/store/productList", ON_SHELF);
        answer("webservice/v2/app/product/stop_sell", "{'status':'200','message':'ok'}");
        MarketMineSellActivity sell = Robolectric.buildActivity(MarketMineSellActivity.class).setup().get();
        settle();

        MineSellHomeDOTA2Fragment dota2 = (MineSellHomeDOTA2Fragment) sell.getSupportFragmentManager().getFragments().get(0);
        ((android.support.v4.view.ViewPager) dota2.getView().findViewById(R.id.purchase_viewpager)).setCurrentItem(2);
        settle();
        String body = URLDecoder.decode(request("store/productList").body, "UTF-8");
        // The decoded body must carry the on-shelf filter status=show together with appid, session
        // and page 1.
        assertTrue(body, body.contains("status=show") && body.contains("appid=570") && body.contains("session=s-1") && body.contains("page=1"));
        OnShelfSalesFragment onShelf = null;
        // Keeps the last matching child; if none matches, onShelf stays null and the lookup on the
        // next line throws.
        for (Fragment f : dota2.getChildFragmentManager().getFragments()) {
            if (f instanceof OnShelfSalesFragment) {
                onShelf = (OnShelfSalesFragment) f;
            }
        }
        RecyclerView list = ((VPDRefreshRecyclerView) onShelf.getView().findViewById(R.id.base_refresh_recycler)).getRecyclerView();
        assertEquals("On sale", rowText(list, 0, R.id.sell_status));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(sell).getNextStartedActivity();
        assertEquals(MineSaleDetailsActivity.class.getName(), detail.getComponent().getClassName());

        // The right-hand action button on an on-shelf row leads to stopping the sale, confirmed by
        // compareBtn in the dialog it opens.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sell_action_button_right).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.compareBtn).performClick();
        settle();
        // The whole decoded body is compared, so the order session then product_id and the absence
        // of other fields are part of the expectation.
        assertEquals("session=s-1&product_id=301", URLDecoder.decode(request("product/stop_sell").body, "UTF-8"));
    }

    @Test
    public void theAllSalesTabReloadsPageOneAfterAShelfChangeAndAPull() throws Exception {
        PreferenceUtils.setPrefString(app, "LoginSession", "s-1");
        answer("webservice/v2/app/store/productList", ON_SHELF);
        answer("webservice/v2/app/product/stop_sell", "{'status':'200','message':'ok'}");
        MarketMineSellActivity sell = Robolectric.buildActivity(MarketMineSellActivity.class).setup().get();
        settle();
        MineSellHomeDOTA2Fragment dota2 = (MineSellHomeDOTA2Fragment) sell.getSupportFragmentManager().getFragments().get(0);
        MineSoldFragment all = null;
        // The all-sales tab is found without paging, so it has to exist as soon as the activity is
        // set up.
        for (Fragment f : dota2.getChildFragmentManager().getFragments()) {
            if (f instanceof MineSoldFragment) {
                all = (MineSoldFragment) f;
            }
        }
        VPDRefreshRecyclerView refresh = (VPDRefreshRecyclerView) all.getView().findViewById(R.id.base_refresh_recycler);
        RecyclerView list = refresh.getRecyclerView();
        // One row, the single item the answer carries.
        assertEquals(1, list.getAdapter().getItemCount());

        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sell_action_button_right));
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.compareBtn));
        settle();
        assertEquals("session=s-1&product_id=301", URLDecoder.decode(request("product/stop_sell").body, "UTF-8"));
        // page 1 again, in place of the rows shown
        assertTrue(URLDecoder.decode(request("store/productList").body, "UTF-8").contains("page=1"));
        // Still one row rather than two: the reload replaced the rows instead of adding page one
        // after them.
        assertEquals(1, list.getAdapter().getItemCount());

        // Calls the pull-to-refresh callback directly with a null argument; the count staying at
        // one shows the refresh also replaces rather than appends.
        refresh.onRefreshBegin(null);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
