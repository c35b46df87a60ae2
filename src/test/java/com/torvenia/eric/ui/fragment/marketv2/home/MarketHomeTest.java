/*
 * Drives the market tab of the main screen from start to finish. Each test sets JSON replies for
 * the endpoints it needs, clicks the market tab, and reaches the home fragment the same way: the
 * market fragment by its class-name tag, then that fragment's first child. The first test checks
 * the first-page requests of both game tabs and the rows bound into the grid. It then checks
 * paging by scroll and by onLoadMore, and the drawer filter that starts the search result screen
 * with the chosen value. The second test taps a row and checks the intent that opens the item's
 * detail.
 */
package com.torvenia.eric.ui.fragment.marketv2.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.model.marketv2.DrawerSelEntity;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.activity.marketv2.search.MarketSearchResultActivity;
import com.torvenia.eric.ui.fragment.marketv2.MarketDrawerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MarketHomeTest extends MarketStandInTest {

    /**
     * ITEMS is the reply for every getAreaItem request, so every page brings the same two rows: a
     * sell row and a buy row. The buy row's sell_num of 5 is the number the second row's count
     * text is built from.
     */
    private static final String ITEMS = "{'status':'200','message':'ok','body':{'item':["
            + "{'id':'1','appid':'570','name':'Blade One','pro_type':'sell','sell_num':3,'pro_price':1200,'market_price':1500,'discount':8},"
            + "{'id':'2','appid':'570','name':'Staff Two','pro_type':'buy','sell_num':5,'pro_price':900}]}}";

    @Test
    public void marketTabListsHotItemsPagesAndFiltersThroughTheDrawer() throws Exception {
        answer("webservice/v2/app/default/getAreaItem", ITEMS);
        answer("webservice/v2/app/steamItem/dota2", "{'status':'200','message':'ok','body':["
                + "{'name':'Quality','value':'quality','info_list':[{'name':'Genuine','value':'genuine'},{'name':'Elder','value':'elder'}]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_market_layout).performClick();
        settle();

        // Both game tabs load their first page of the default "boutique" type.
        for (ApiStandIn.Request sent : requests("getAreaItem").subList(0, 2)) {
            // Only the first two getAreaItem requests are checked, one for each game tab. The
            // assertion accepts appid 570 or 730 for either one, so the order in which the two
            // tabs load does not matter here.
            assertTrue(query(sent, "appid").equals("570") || query(sent, "appid").equals("730"));
            assertEquals("boutique", query(sent, "type"));
            assertEquals("1", query(sent, "page"));
            assertEquals("8", query(sent, "page_size"));
        }
        MarketMainFragment market = (MarketMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MarketMainFragment.class.getName());
        MarketHomeFragment home = (MarketHomeFragment) market.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = ((VPDRefreshRecyclerView) home.getView().findViewById(R.id.market_home_gridview)).getRecyclerView();
        assertEquals("Blade One", rowText(list, 0, R.id.market_home_item_name));
        // The buy row's count text joins three parts with no space between them: the has_buy
        // string, the sell_num 5, then the exchange-number string.
        assertEquals(app.getString(R.string.market_home_item_has_buy) + "5" + app.getString(R.string.market_home_item_has_exchange_number), rowText(list, 1, R.id.market_home_item_numbers));

        // Laid out tall (rowText), the list shows its end and asks for page 2 by itself; the next
        // load-more asks for page 3.
        settle();
        // No load-more call comes before this check, so the page-2 request here comes from the
        // list reaching its own end. The extra settle above is what lets that request go out.
        assertEquals("2", param("getAreaItem", "page"));
        home.onLoadMore();
        settle();
        // param reads the most recent getAreaItem request. After onLoadMore, that request must be
        // page 3 of the 570 tab, not a request from the other tab.
        assertEquals("570", param("getAreaItem", "appid"));
        assertEquals("3", param("getAreaItem", "page"));
        // Position 3 holds Staff Two because every page answers with the same two rows. Page 1
        // fills positions 0 and 1, and page 2 fills 2 (Blade One) and 3 (Staff Two).
        assertEquals("Staff Two", rowText(list, 3, R.id.market_home_item_name));

        // The screening button makes the request to steamItem/dota2, and the right drawer is then
        // filled from that reply's sections.
        home.getView().findViewById(R.id.ib_screening).performClick();
        settle();
        assertEquals("/webservice/v2/app/steamItem/dota2", request("steamItem/dota2").path);
        MarketDrawerFragment drawer = (MarketDrawerFragment) main.getSupportFragmentManager().findFragmentById(R.id.navigation_right_drawer);
        View section = ((android.view.ViewGroup) drawer.getView().findViewById(R.id.common_view)).getChildAt(0);
        // Child 2 of the filter group is expected to be the Elder choice, which is the second
        // entry of the reply's info_list. So the group holds one view ahead of the list's entries.
        RadioButton elder = (RadioButton) ((android.view.ViewGroup) section.findViewById(R.id.filter_group)).getChildAt(2);
        elder.performClick();
        drawer.getView().findViewById(R.id.btn_confirm).performClick();

        // getNextStartedActivity returns the next intent Robolectric recorded, so tapping confirm
        // must have started the search screen.
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(MarketSearchResultActivity.class.getName(), result.getComponent().getClassName());
        // search_type carries 570, the appid of the tab the drawer was opened from.
        assertEquals("570", result.getStringExtra("search_type"));
        DrawerSelEntity sel = (DrawerSelEntity) result.getSerializableExtra("screening_value");
        assertEquals("elder", sel.getBody().get(0).getInfoBean().getValue());
    }

    @Test
    public void aHomeRowOpensTheItem() throws Exception {
        answer("webservice/v2/app/default/getAreaItem", ITEMS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_market_layout).performClick();
        settle();
        MarketMainFragment market = (MarketMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MarketMainFragment.class.getName());
        MarketHomeFragment home = (MarketHomeFragment) market.getChildFragmentManager().getFragments().get(0);
        RecyclerView list = ((VPDRefreshRecyclerView) home.getView().findViewById(R.id.market_home_gridview)).getRecyclerView();

        // The tap goes to the row's ll_item view, not to the holder's root itemView.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(com.torvenia.eric.marketV2.prodetails.ui.ProDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the whole item object under arg_param_item, so its name comes
        // from the first ITEMS row.
        assertEquals("Blade One", ((com.torvenia.eric.model.market.MarketItemInfo) detail.getSerializableExtra("arg_param_item")).getName());
    }
}
