/*
 * Checks the screen for posting a buy order. On opening it asks for the dota2 filter data with
 * is_store and is_bet both false. A filter choice then reloads the item list in
 * PublishBuyDota2Fragment with the chosen value, and tapping a listed item starts
 * CreatPurchaseActivity with that item's id. Two kinds of filter feed steamItem/item: a cell in
 * the first row under scroll_root_view, and a hero cell on the first page of exchange_viewpager.
 */
package com.torvenia.eric.ui.activity.marketv2.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.marketV2.purchaseinformation.ui.CreatPurchaseActivity;
import com.torvenia.eric.ui.fragment.marketv2.publish.PublishBuyDota2Fragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MarketPublishBuyTest extends MarketStandInTest {

    @Test
    public void aFilterListsItemsToBuyAndAnItemOpensThePurchase() throws Exception {
        // Hero nests its choices in a subgroup list, while Quality lists its choices directly. The
        // values elder and axe are what the two taps must send.
        answer("webservice/v2/app/steamItem/dota2", "{'status':'200','message':'ok','body':["
                + "{'name':'Hero','value':'npc','info_list':[{'name':'Strength','value':'str','item_list':[{'name':'Axe','value':'axe','logo':''}]}]},"
                + "{'name':'Quality','value':'quality','info_list':[{'name':'Genuine','value':'genuine'},{'name':'Elder','value':'elder'}]}]}");
        answer("webservice/v2/app/steamItem/item", "{'status':'200','message':'ok','body':{'item':["
                + "{'id':'55','appid':'570','name':'Blade One','market_price':1500}]}}");
        MarketPublishBuyActivity publish = Robolectric.buildActivity(MarketPublishBuyActivity.class).setup().get();
        settle();

        assertEquals("false", param("steamItem/dota2", "is_store"));
        assertEquals("false", param("steamItem/dota2", "is_bet"));
        PublishBuyDota2Fragment dota2 = null;
        for (Fragment f : publish.getSupportFragmentManager().getFragments()) {
            if (f instanceof PublishBuyDota2Fragment) {
                dota2 = (PublishBuyDota2Fragment) f;
            }
        }
        ViewGroup row = (ViewGroup) ((ViewGroup) dota2.getView().findViewById(R.id.scroll_root_view)).getChildAt(0);
        RecyclerView group = (RecyclerView) row.findViewById(R.id.filter_group);
        // Counting the item requests before the tap gives the index of the first request the tap
        // causes.
        int sent = requests("steamItem/item").size();
        // Adapter position 2 of this group maps to Elder, as the quality assert below shows.
        tap(group.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_item));
        settle();

        // (the first request after the tap; the list may then page on by itself)
        ApiStandIn.Request filtered = requests("steamItem/item").get(sent);
        assertEquals("570", query(filtered, "app_id"));
        assertEquals("elder", query(filtered, "quality"));
        // A filter change restarts at page 1 with 10 rows a page, and app_id stays 570.
        assertEquals("1", query(filtered, "page"));
        assertEquals("10", query(filtered, "page_size"));
        RecyclerView list = ((VPDRefreshRecyclerView) dota2.getView().findViewById(R.id.lv_purchase)).getRecyclerView();
        assertEquals("Blade One", rowText(list, 0, R.id.market_item_name));
        // ll_item starts the purchase screen at once, so no settle is needed before reading the
        // started intent. The extra is the reply's id, 55.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent purchase = shadowOf(publish).getNextStartedActivity();
        assertEquals(CreatPurchaseActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("55", purchase.getStringExtra("arg_param_item_id"));

        // A hero cell of the first filter's pages narrows the list as well.
        RecyclerView heroes = (RecyclerView) ((ViewGroup) dota2.getView().findViewById(R.id.exchange_viewpager)).getChildAt(0);
        // Position 1 of the first pager page is Axe, whose value is sent as npc.
        tap(heroes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item));
        settle();
        assertEquals("axe", param("steamItem/item", "npc"));
    }
}
