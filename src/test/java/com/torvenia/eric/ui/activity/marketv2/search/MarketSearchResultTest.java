package com.torvenia.eric.ui.activity.marketv2.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.marketV2.prodetails.ui.ProDetailsActivity;
import com.torvenia.eric.model.market.MarketItemInfo;
import com.torvenia.eric.ui.activity.MainActivity;
import com.torvenia.eric.ui.activity.marketv2.mine.MarketPublishBuyActivity;
import com.torvenia.eric.ui.fragment.marketv2.home.MarketMainFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MarketSearchResultTest extends MarketStandInTest {

    @Test
    public void resultsSortFilterAndPage() throws Exception {
        // One sell item for game id 570; the intent below asks for the same id, which the request
        // sends as app_id.
        answer("webservice/v2/app/search/item", "{'status':'200','message':'ok','body':{'item':["
                + "{'id':'1','appid':'570','name':'Dragon Claw','pro_type':'sell','sell_num':2,'pro_price':300}]}}");
        // searchvalue is sent as the name parameter and search_type as app_id.
        Intent intent = new Intent(app, MarketSearchResultActivity.class)
                .putExtra("searchvalue", "Dragon").putExtra("search_type", "570").putExtra("search_from", 0);
        MarketSearchResultActivity result = Robolectric.buildActivity(MarketSearchResultActivity.class, intent).setup().get();
        settle();

        assertEquals("Dragon", param("search/item", "name"));
        assertEquals("570", param("search/item", "app_id"));
        // (a short list may then ask for its next page by itself when its end shows)
        assertEquals("1", query(firstRequest("search/item"), "page"));
        // Each page asks for ten rows.
        assertEquals("10", param("search/item", "page_size"));
        RecyclerView list = ((VPDRefreshRecyclerView) result.findViewById(R.id.rv_market_search)).getRecyclerView();
        assertEquals("Dragon Claw", rowText(list, 0, R.id.market_home_item_name));

        // Counting the searches sent so far makes index sent point at the first search after the
        // sort tap.
        int sent = requests("search/item").size();
        // One tap on the price sort switches to price order, ascending, and starts again from page
        // 1.
        tap(result.findViewById(R.id.market_sort_value));
        settle();
        // (the first request after the tap; the list may then page on by itself)
        assertEquals("pro_price", query(requests("search/item").get(sent), "order_type"));
        assertEquals("asc", query(requests("search/item").get(sent), "order"));
        assertEquals("1", query(requests("search/item").get(sent), "page"));

        // The product-type choice opens a popup window, which is found as the app's latest popup.
        tap(result.findViewById(R.id.market_sort_all));
        // Choosing its buy row adds product_type=buy, and the price order chosen before is kept.
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_buy));
        settle();
        assertEquals("buy", param("search/item", "product_type"));
        assertEquals("pro_price", param("search/item", "order_type"));
    }

    @Test
    public void aWeaponChosenInTheCsgoDrawerIsSearchedByItsName() throws Exception {
        // An empty result list is enough here; only the category tree for the drawer matters.
        answer("webservice/v2/app/search/item", "{'status':'200','message':'ok','body':{'item':[]}}");
        // The categories nest: a weapon section, a rifle group inside it, and in that group one
        // weapon whose value is AK-47.
        answer("webservice/v2/app/steamItem/csgo", "{'status':'200','message':'ok','body':[{'name':'Weapon','value':'weapon',"
                + "'info_list':[{'name':'Rifle','value':'rifle','item_list':[{'name':'AK-47','value':'AK-47','logo':''}]}]}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The market page is reached from the main screen's market tab; child 1 of the game tabs
        // is the tab whose drawer uses the category answer above.
        tap(main.findViewById(R.id.main_tab_market_layout));
        settle();
        ViewGroup gameTabs = (ViewGroup) main.findViewById(R.id.market_tab_layout);
        tap(gameTabs.getChildAt(1));
        // slide lets the pager finish moving to that tab before its fragment is looked up.
        slide(main);
        MarketMainFragment market = (MarketMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MarketMainFragment.class.getName());
        // The market page's second child fragment belongs to that tab; its filter button opens the
        // drawer.
        tap(market.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.ib_screening));
        settle();
        slide(main);
        View drawer = main.findViewById(R.id.navigation_right_drawer);
        // the rifle group's first choice is "all"; the weapon itself follows it
        ViewGroup rifles = (ViewGroup) ((ViewPager) drawer.findViewById(R.id.exchange_viewpager)).getChildAt(0);
        // Child 1 is the weapon itself, after the "all" choice at index 0.
        tap(rifles.getChildAt(1));
        tap(drawer.findViewById(R.id.btn_confirm));

        // Confirming only records the started search intent; the results screen is built from it
        // so that it sends the search.
        Robolectric.buildActivity(MarketSearchResultActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        // The chosen weapon's value is searched as name, and its group's value as type.
        assertEquals("AK-47", param("search/item", "name"));
        assertEquals("rifle", param("search/item", "type"));
    }

    @Test
    public void aFilterDroppedInTheDrawerIsNoLongerSearched() throws Exception {
        // Two sections with one choice each: quality, then rarity.
        MarketSearchResultActivity result = openDrawerOverResults("{'name':'Quality','value':'quality','info_list':"
                + "[{'name':'Genuine','value':'genuine'}]},{'name':'Rarity','value':'rarity','info_list':[{'name':'Rare','value':'rare'}]}");
        View drawer = result.findViewById(R.id.navigation_right_drawer);
        // each section's first choice is "all"; its own choices follow it
        tap(option(drawer, 0, 1));
        // Confirming sends a new search that carries the picked quality.
        tap(drawer.findViewById(R.id.btn_confirm));
        settle();
        // Lets the drawer slide shut before it is opened again below.
        slide(result);
        assertEquals("genuine", param("search/item", "quality"));

        tap(result.findViewById(R.id.ib_screening));
        slide(result);
        // Reset drops the earlier quality choice, so the next search carries only the rarity and
        // no quality parameter at all.
        tap(drawer.findViewById(R.id.btn_reset));
        tap(option(drawer, 1, 1));
        tap(drawer.findViewById(R.id.btn_confirm));
        settle();
        assertEquals("rare", param("search/item", "rarity"));
        assertNull(param("search/item", "quality"));
    }

    @Test
    public void aDrawerSectionWithNoChoicesIsLeftOut() throws Exception {
        // The tournament section has no info_list and is left out, so section 0 in the drawer is
        // quality.
        MarketSearchResultActivity result = openDrawerOverResults("{'name':'Tournament','value':'tournament'},"
                + "{'name':'Quality','value':'quality','info_list':[{'name':'Genuine','value':'genuine'}]}");
        View drawer = result.findViewById(R.id.navigation_right_drawer);
        assertEquals(1, ((ViewGroup) drawer.findViewById(R.id.common_view)).getChildCount());
        tap(option(drawer, 0, 1));
        tap(drawer.findViewById(R.id.btn_confirm));
        settle();
        assertEquals("genuine", param("search/item", "quality"));
    }

    /** Shows one Dota 2 result, then opens the drawer, whose filter sections are these. */
    private MarketSearchResultActivity openDrawerOverResults(String sections) throws Exception {
        answer("webservice/v2/app/search/item", "{'status':'200','message':'ok','body':{'item':["
                + "{'id':'1','appid':'570','name':'Dragon Claw','pro_type':'sell','sell_num':2,'pro_price':300}]}}");
        answer("webservice/v2/app/steamItem/dota2", "{'status':'200','message':'ok','body':[" + sections + "]}");
        Intent intent = new Intent(app, MarketSearchResultActivity.class)
                .putExtra("searchvalue", "Dragon").putExtra("search_type", "570").putExtra("search_from", 0);
        MarketSearchResultActivity result = Robolectric.buildActivity(MarketSearchResultActivity.class, intent).setup().get();
        settle();
        tap(result.findViewById(R.id.ib_screening));
        settle();
        slide(result);
        return result;
    }

    /** The choice at this place in the drawer's plain section at this place. */
    private static View option(View drawer, int section, int choice) {
        // Each section view keeps its choices in filter_group, where index 0 is the "all" choice.
        ViewGroup sections = (ViewGroup) drawer.findViewById(R.id.common_view);
        return ((ViewGroup) sections.getChildAt(section).findViewById(R.id.filter_group)).getChildAt(choice);
    }

    /** Draws a second of frames, so a pager or drawer slides to where it is headed. */
    private static void slide(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // A pager's or drawer's settling scroll advances in computeScroll, which runs only while
        // the view is drawn, so each frame is drawn into an off-screen canvas the size of the
        // window.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms make 960 ms of looper time.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    @Test
    public void aResultRowOpensTheItem() throws Exception {
        answer("webservice/v2/app/search/item", "{'status':'200','message':'ok','body':{'item':["
                + "{'id':'1','appid':'570','name':'Dragon Claw','pro_type':'sell','sell_num':2,'pro_price':300}]}}");
        Intent intent = new Intent(app, MarketSearchResultActivity.class)
                .putExtra("searchvalue", "Dragon").putExtra("search_type", "570").putExtra("search_from", 0);
        MarketSearchResultActivity result = Robolectric.buildActivity(MarketSearchResultActivity.class, intent).setup().get();
        settle();

        RecyclerView list = ((VPDRefreshRecyclerView) result.findViewById(R.id.rv_market_search)).getRecyclerView();
        // ll_item is the row's clickable part; tap checks that it is shown and sized before
        // clicking it.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(ProDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The whole item is passed as a serializable extra, so its name arrives in the detail
        // screen's intent.
        assertEquals("Dragon Claw", ((MarketItemInfo) detail.getSerializableExtra("arg_param_item")).getName());
    }

    @Test
    public void aSearchWithNoResultOffersToPublishABuyOrder() throws Exception {
        // With no results, the list's first row is the buy-order offer, whose tv_buy button starts
        // the publish screen.
        answer("webservice/v2/app/search/item", "{'status':'200','message':'ok','body':{'item':[]}}");
        Intent intent = new Intent(app, MarketSearchResultActivity.class)
                .putExtra("searchvalue", "Nothing").putExtra("search_type", "570").putExtra("search_from", 0);
        MarketSearchResultActivity result = Robolectric.buildActivity(MarketSearchResultActivity.class, intent).setup().get();
        settle();

        RecyclerView list = ((VPDRefreshRecyclerView) result.findViewById(R.id.rv_market_search)).getRecyclerView();
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buy));
        assertEquals(MarketPublishBuyActivity.class.getName(),
                shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
