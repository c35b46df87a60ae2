/*
 * Drives the product detail screen for one market item: its seller and buyer lists, its deal
 * records tab, and buying from a seller. The activity is built from a parsed MarketItemInfo, and
 * the tests then inspect the requests it sent and the rows its tab fragments bound. list finds a
 * tab's fragment among the activity's fragments and reaches its RecyclerView, so rows can be read
 * with rowText or tapped. The deal history is requested only after the pager has moved to its tab.
 */
package com.torvenia.eric.marketV2.prodetails.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProDetailsTest extends MarketStandInTest {

    @Test
    public void detailListsSellersBuyersAndDeals() throws Exception {
        answer("webservice/v2/app/product/list", "{'status':'200','message':'ok','body':{'items':["
                + "{'product_id':'301','user_id':'7','nickname':'Marlin','price':450,'inventory':2,'own_inventory':0,'max_buy_num':2}]}}");
        answer("webservice/v2/app/product/history", "{'status':'200','message':'ok','body':["
                + "{'type':'sell','num':1,'price':440,'time':'2026-12-01','trade_user':{'id':'7','nickname':'Marlin'}}]}");
        MarketItemInfo item = ApiManager.getGson().fromJson(("{'id':'1','item_id':'55','appid':'570','name':'Blade One',"
                + "'game':'dota2','bet':'0','rarity':'Rare','hero':'Axe','slot':'Weapon','pro_type':'sell','pro_price':450,'market_price':500,'price':4.5,'quality':{'name':'Genuine'}}").replace('\'', '"'), MarketItemInfo.class);
        ProDetailsActivity detail = Robolectric.buildActivity(ProDetailsActivity.class,
                new Intent(app, ProDetailsActivity.class).putExtra("arg_param_item", item)).setup().get();
        settle();

        boolean sell = false, buy = false;
        // Every product/list request must carry item id 55 and page 1. Across them both a sell and
        // a buy type must appear, so one answer serves both lists.
        for (ApiStandIn.Request sent : requests("product/list")) {
            assertEquals("55", query(sent, "item_id"));
            assertEquals("1", query(sent, "page"));
            sell |= "sell".equals(query(sent, "type"));
            buy |= "buy".equals(query(sent, "type"));
        }
        assertTrue(sell && buy);
        assertEquals("Axe", ((android.widget.TextView) detail.findViewById(R.id.tv_hero)).getText().toString());
        // No history request is recorded while the deal tab has not been shown.
        assertEquals(null, request("product/history"));

        // The deal records load the first time their tab is shown.
        ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp_detail)).setCurrentItem(2);
        // settle lets the newly shown tab send its request and bind the answer before the checks.
        settle();
        assertEquals("55", param("product/history", "item_id"));
        // The history tab asks for all types in one request, not for sell and buy separately.
        assertEquals("all", param("product/history", "type"));

        RecyclerView sellers = list(detail, ProCellFragment.class);
        assertEquals("Marlin", rowText(sellers, 0, R.id.tv_badge_name));
        // An inventory of 2 in the answer is shown as X2.
        assertEquals("X2", rowText(sellers, 0, R.id.tv_inventory));
        RecyclerView deals = list(detail, ProRecordFragment.class);
        // The deal row shows the price from the history answer, 440, not the item's 450.
        assertEquals("440", rowText(deals, 0, R.id.tv_price));
        assertEquals("2026-12-01", rowText(deals, 0, R.id.tv_time));
    }

    @Test
    public void aSellersBuyButtonOpensThePayment() throws Exception {
        // The signed-in uid of 7 is the same as the seller row's user_id.
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        answer("webservice/v2/app/product/list", "{'status':'200','message':'ok','body':{'items':["
                + "{'product_id':'301','user_id':'7','nickname':'Marlin','price':450,'inventory':2,'own_inventory':0,'max_buy_num':2}]}}");
        MarketItemInfo item = ApiManager.getGson().fromJson(("{'id':'1','item_id':'55','appid':'570','name':'Blade One',"
                + "'game':'dota2','bet':'0','rarity':'Rare','hero':'Axe','slot':'Weapon','pro_type':'sell','pro_price':450,'market_price':500,'price':4.5,'quality':{'name':'Genuine'}}").replace('\'', '"'), MarketItemInfo.class);
        ProDetailsActivity detail = Robolectric.buildActivity(ProDetailsActivity.class,
                new Intent(app, ProDetailsActivity.class).putExtra("arg_param_item", item)).setup().get();
        settle();

        RecyclerView sellers = list(detail, ProCellFragment.class);
        // Row 0 is the only seller in the answer; the tap goes to the btn_buy inside its item
        // view.
        tap(sellers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_buy));
        // getNextStartedActivity pops the intent the tap started, so the payment screen is checked
        // without being launched.
        Intent pay = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(com.torvenia.eric.ui.activity.marketv2.rechange.PayDetailActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives a TransferPayBean under arg_param_item that carries the
        // nickname from the seller row.
        assertEquals("Marlin", ((com.torvenia.eric.marketV2.bean.TransferPayBean) pay.getSerializableExtra("arg_param_item")).getNickname());
    }

    private static RecyclerView list(ProDetailsActivity detail, Class<?> tab) {
        // Returns the first fragment of the given class. It returns null if no such tab has been
        // created, and the caller then throws when it reads rows.
        for (android.support.v4.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // Each tab wraps its list in a VPDRefreshRecyclerView with id rcl, so
                // getRecyclerView is needed to reach the rows.
                return ((VPDRefreshRecyclerView) f.getView().findViewById(R.id.rcl)).getRecyclerView();
            }
        }
        return null;
    }
}
