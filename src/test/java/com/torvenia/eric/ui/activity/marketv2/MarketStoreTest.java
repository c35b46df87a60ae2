/*
 * Drives the store screen of one user through scripted web replies. Opening MarketStoreActivity
 * with a suid extra must send that id to the store info and store index calls, fill the header
 * from the info reply, and show the index items in the MarketStoreFragment whose appid argument is
 * 570. The second test opens that fragment's filter drawer, picks a hero and checks the reloaded
 * index request. Each test registers its replies before building the activity, because setup()
 * already sends the first requests. It then calls settle() before reading views or requests.
 */
package com.torvenia.eric.ui.activity.marketv2;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.ui.fragment.marketv2.store.MarketStoreFragment;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MarketStoreTest extends MarketStandInTest {

    @Test
    public void storeShowsItsOwnerAndItsItemsOfEachGame() throws Exception {
        // The header fields map one to one: nickname goes to store_name, level 3 shows as "lv 3",
        // show_num 12 goes to sell_num and purchase_num 4 goes to buy_num.
        answer("webservice/v2/app/store/info", "{'status':'200','message':'ok','body':{'nickname':'Kestrel','level':'3','show_num':12,'purchase_num':4}}");
        answer("webservice/v2/app/store/index", "{'status':'200','message':'ok','body':{'item':["
                + "{'id':'9','appid':'570','name':'Shadow Blade','pro_type':'sell','sell_num':1,'pro_price':50}]}}");
        Intent intent = new Intent(app, MarketStoreActivity.class).putExtra("suid", "88").putExtra("name", "K");
        MarketStoreActivity store = Robolectric.buildActivity(MarketStoreActivity.class, intent).setup().get();
        settle();

        // The suid extra "88" reaches the info call as s_uid.
        assertEquals("88", param("store/info", "s_uid"));
        assertEquals("Kestrel", ((TextView) store.findViewById(R.id.store_name)).getText().toString());
        assertEquals("lv 3", ((TextView) store.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("12", ((TextView) store.findViewById(R.id.sell_num)).getText().toString());
        assertEquals("4", ((TextView) store.findViewById(R.id.buy_num)).getText().toString());

        // Index 0 is the request sent on opening, and it must ask for page 1 of the same store.
        ApiStandIn.Request first = requests("store/index").get(0);
        assertEquals("88", query(first, "s_uid"));
        assertEquals("1", query(first, "page"));
        // Several MarketStoreFragment instances may exist. Only the one whose appid argument is
        // "570" gets the single item, whose appid is also 570. If none matches, dota2 stays null
        // and the lookup below throws.
        Fragment dota2 = null;
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketStoreFragment && "570".equals(f.getArguments().getString("appid"))) {
                dota2 = f;
            }
        }
        // The rows sit inside the VPDRefreshRecyclerView wrapper, so its inner RecyclerView is
        // taken before row 0 is read.
        RecyclerView list = ((VPDRefreshRecyclerView) dota2.getView().findViewById(R.id.market_home_gridview)).getRecyclerView();
        assertEquals("Shadow Blade", rowText(list, 0, R.id.market_home_item_name));
    }

    @Test
    public void theDrawerFilterSendsTheChosenHero() throws Exception {
        answer("webservice/v2/app/store/info", "{'status':'200','message':'ok','body':{'nickname':'Kestrel','level':'3','show_num':1,'purchase_num':0}}");
        answer("webservice/v2/app/store/index", "{'status':'200','message':'ok','body':{'item':["
                + "{'id':'9','appid':'570','name':'Shadow Blade','pro_type':'sell','sell_num':1,'pro_price':50}]}}");
        // The dota2 filter reply has one group, Hero, with one subgroup, Strength, holding the
        // single choice Axe. Its value npc_axe is what the confirmed filter must send.
        answer("webservice/v2/app/steamItem/dota2", "{'status':'200','message':'ok','body':[{'name':'Hero','value':'hero',"
                + "'info_list':[{'name':'Strength','value':'strength','item_list':[{'name':'Axe','value':'npc_axe','logo':''}]}]}]}");
        Intent intent = new Intent(app, MarketStoreActivity.class).putExtra("suid", "88").putExtra("name", "K");
        MarketStoreActivity store = Robolectric.buildActivity(MarketStoreActivity.class, intent).setup().get();
        settle();
        Fragment dota2 = null;
        for (Fragment f : store.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketStoreFragment && "570".equals(f.getArguments().getString("appid"))) {
                dota2 = f;
            }
        }

        // ib_screening on the game fragment opens the filter drawer.
        tap(dota2.getView().findViewById(R.id.ib_screening));
        settle();
        // the drawer slides in over the screen's frames
        View screen = store.getWindow().getDecorView();
        // Sixty frames of 16 ms, about 0.96 s in all, let the drawer's slide finish before its
        // children are tapped. Each frame idles the main looper and then draws the whole window
        // into an off-screen bitmap the size of the decor view.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            screen.draw(canvas);
        }
        View drawer = store.findViewById(R.id.navigation_right_drawer);
        // the hero group's first choice is "all"; the hero itself follows it
        android.view.ViewGroup heroes = (android.view.ViewGroup) ((android.support.v4.view.ViewPager)
                drawer.findViewById(R.id.exchange_viewpager)).getChildAt(0);
        // Child 1 is Axe, and confirming reloads the index with it.
        tap(heroes.getChildAt(1));
        tap(drawer.findViewById(R.id.btn_confirm));
        settle();

        // The new index request carries the hero's value as npc and starts again at page 1.
        assertEquals("npc_axe", param("store/index", "npc"));
        assertEquals("1", param("store/index", "page"));
    }
}
