/*
 * Each accessory grid of MyVPStockActivity is a fragment whose root view page finds. open signs
 * in, stores a steam_id and a trade token, sets the inventory reply and settles. Requests are then
 * read back through request and firstInventoryRequest, and param parses their queries. The tests
 * check each grid's first load, sorting by price, sell enabling once an item is chosen, the trade
 * URL dialog on deposit, and withdrawal failing and then succeeding with its code shown.
 */
package com.torvenia.eric.ui.fragment.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.stubs.api.ApiStandIn;
import com.torvenia.eric.ui.activity.inventory.MyVPStockActivity;
import com.torvenia.eric.ui.activity.marketv2.zs.MarketBulkSaleActivity;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.find;
import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Dota2 and CS:GO accessory grids of the VP stock screen: sorting, selling and the Steam checks. */
@Config(qualifiers = "h2000dp")
public class AccessoryFragmentTest extends StandInTest {

    /**
     * Two items: i1 at price 2.0, Rare and Worn, and i2 at price 3.0, Mythical and New. The count
     * is 2 and the backpack limit is 100.
     */
    static final String ITEMS = "{'status':'200','message':'ok','body':{'count':'2','max_backpack_num':100,'list':["
            + "{'id':'i1','status':'normal','item':{'id':'a','price':2.0,'image_url':'','rarity':'1','rarity_name':'Rare','exterior_name':'Worn'}},"
            + "{'id':'i2','status':'normal','item':{'id':'b','price':3.0,'image_url':'','rarity':'1','rarity_name':'Mythical','exterior_name':'New'}}]}}";

    /**
     * The trade token decides whether deposit can go ahead. The CS:GO test passes an empty token
     * to get the bind dialog.
     */
    private MyVPStockActivity open(String tradeToken) throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        PreferenceUtils.setPrefString(app, "steam_id", "765");
        PreferenceUtils.setPrefString(app, "steam_trade_token", tradeToken);
        answer("webservice/v2/mobile/user/inventory", ITEMS);
        MyVPStockActivity stock = Robolectric.buildActivity(MyVPStockActivity.class).setup().get();
        settle();
        return stock;
    }

    @Test
    public void dotaGridSortsByPriceAndSellsTheChosenItems() throws Exception {
        MyVPStockActivity stock = open("tt");
        View dota = page(stock, Dota2AccessoryFragment.class);
        // The first inventory request with appid 570 is the Dota grid's initial load: page 1,
        // ordered by t.id:desc.
        ApiStandIn.Request first = firstInventoryRequest("570");
        assertEquals("1", param(first.query, "page"));
        assertEquals("t.id:desc", param(first.query, "order"));
        assertNotNull(find(dota, "Mythical"));

        // The price sort control reloads the inventory. The latest request must ask for
        // item.price:asc.
        dota.findViewById(R.id.vp_stock_screen_price).performClick();
        settle();
        assertEquals("item.price:asc", param(request("user/inventory").query, "order"));

        View sell = dota.findViewById(R.id.vp_stock_sell_layout);
        // Sell stays disabled until at least one item is chosen.
        assertFalse(sell.isEnabled());
        ((View) find(dota, "$2.0").getParent()).findViewById(R.id.market_inv_item_iv).performClick();
        assertTrue(sell.isEnabled());
        sell.performClick();
        Intent sale = shadowOf(stock).getNextStartedActivity();
        assertEquals(MarketBulkSaleActivity.class.getName(), sale.getComponent().getClassName());
        // The sale screen is told the grid's appid, 570, through MARKET_SALE_TYPE.
        assertEquals("570", sale.getStringExtra("MARKET_SALE_TYPE"));
    }

    @Test
    public void csgoGridShowsExteriorAndDepositAsksForTheTradeUrl() throws Exception {
        MyVPStockActivity stock = open("");
        ((ViewPager) stock.findViewById(R.id.act_data_player_viewpager)).setCurrentItem(1);
        settle();
        assertNotNull(firstInventoryRequest("730"));
        View csgo = page(stock, CSGoAccessoryFragment.class);
        // The CS:GO grid shows the exterior name New but not the rarity name Mythical.
        assertNotNull(find(csgo, "New"));
        assertEquals(null, find(csgo, "Mythical"));

        // With an empty trade token, deposit opens the bind dialog and starts no activity.
        csgo.findViewById(R.id.vp_stock_deposit_layout).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertNotNull(find(bind.getWindow().getDecorView(), app.getString(R.string.dialog_steam_no_bind_url)));
        assertEquals(null, shadowOf(stock).getNextStartedActivity());
    }

    @Test
    public void withdrawSendsTheChosenAndSentItemsShowsTheCodeAndTheSuccess() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        PreferenceUtils.setPrefString(app, "steam_id", "765");
        PreferenceUtils.setPrefString(app, "steam_trade_token", "tt");
        // Three items, where i2 already has status sent and i1 and i3 are normal.
        answer("webservice/v2/mobile/user/inventory", "{'status':'200','message':'ok','body':{'count':'3','max_backpack_num':100,'list':["
                + "{'id':'i1','status':'normal','item':{'id':'a','price':2.0,'image_url':'','rarity':'1','rarity_name':'Rare','exterior_name':'Worn'}},"
                + "{'id':'i2','status':'sent','item':{'id':'b','price':3.0,'image_url':'','rarity':'1','rarity_name':'Rare','exterior_name':'Worn'}},"
                + "{'id':'i3','status':'normal','item':{'id':'c','price':4.0,'image_url':'','rarity':'1','rarity_name':'Rare','exterior_name':'Worn'}}]}}");
        MyVPStockActivity stock = Robolectric.buildActivity(MyVPStockActivity.class).setup().get();
        settle();
        View dota = page(stock, Dota2AccessoryFragment.class);
        View retrieve = dota.findViewById(R.id.vp_stock_retrieve_layout);
        ((View) find(dota, "$2.0").getParent()).findViewById(R.id.market_inv_item_iv).performClick();

        answer("webservice/v2/mobile/user/steam_offer_withdraw", "{'status':'500','message':'steam down'}");
        retrieve.performClick();
        settle();
        // Only i1 was tapped, yet the request lists i1 and i2, the item with status sent, joined
        // by a comma. Unchosen i3 is left out.
        assertEquals("i1,i2", param(request("steam_offer_withdraw").query, "item"));
        // The withdraw request carries the Dota grid's appid 570.
        assertEquals("570", param(request("steam_offer_withdraw").query, "appid"));
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "steam down"));
        // After the failed withdraw, the server message shows in a dialog and retrieve is enabled
        // again.
        assertTrue(retrieve.isEnabled());

        answer("webservice/v2/mobile/user/steam_offer_withdraw", "{'status':'200','message':'ok','body':{'id':'w1','verify':8765}}");
        answer("webservice/v2/mobile/user/steam_offer_tracker", "{'status':'200','message':'ok','body':{'error_code':-1,'success_total':2,'steam_offer_url':''}}");
        // Clearing the recorded requests means request reads only the second attempt's calls.
        standIn.clearRequests();
        retrieve.performClick();
        settle();
        // The tracker is queried with the id w1 from the withdraw reply.
        assertEquals("w1", param(request("steam_offer_tracker").query, "id"));
        boolean codeShown = false;
        // The code dialog may be covered by the success dialog, so every shown dialog is searched,
        // and holds ignores visibility.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            codeShown |= holds(dialog.getWindow().getDecorView(), app.getString(R.string.steam_stock_tracker_safety_code) + " 8765");
        }
        assertTrue(codeShown);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.steam_stock_dialog_retrieve_success)));
        // After success the inventory is loaded again from page 1.
        assertEquals("1", param(request("user/inventory").query, "page"));
    }

    /** Whether a text view under root, shown or not, has this text. */
    private static boolean holds(View root, String text) {
        // Unlike find, this does not require the view to be shown.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (holds(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ApiStandIn.Request firstInventoryRequest(String appId) {
        // Requests are scanned in recorded order, so the earliest match wins. It returns null when
        // no inventory request has that appid.
        for (ApiStandIn.Request r : standIn.getRequests()) {
            if (r.path.endsWith("user/inventory") && appId.equals(param(r.query, "appid"))) {
                return r;
            }
        }
        return null;
    }

    private static View page(MyVPStockActivity stock, Class<?> type) {
        // This returns the root view of the first fragment of the type, or null when no such
        // fragment is attached.
        for (Fragment fragment : stock.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }
}
