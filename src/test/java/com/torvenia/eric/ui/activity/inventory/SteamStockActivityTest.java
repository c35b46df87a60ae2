/*
 * Tests the Steam stock screen. A stored steam_id is needed before the screen asks for items.
 * Choosing an item enables commit, and commit posts a deposit offer. The offer id from that answer
 * is then passed to the tracker, and the verify number is shown in a dialog. Without a steam_id
 * the screen asks nothing, hides commit and opens the deposit agreement. A refused item list shows
 * the server message. The holds helper searches dialog views for exact text.
 */
package com.torvenia.eric.ui.activity.inventory;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.StandInTest;
import com.torvenia.eric.ui.activity.web.AgreementActivity;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.find;
import static com.torvenia.eric.ui.activity.bet.BetDetailActivityTest.param;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Steam stock: its items, a deposit offer and its tracker, and the screen without a Steam account. */
@Config(qualifiers = "h2000dp")
public class SteamStockActivityTest extends StandInTest {

    @Test
    public void depositSendsTheChosenItemsAndTracksTheOffer() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        // The stored steam_id lets the screen ask for items; the second test leaves it out.
        PreferenceUtils.setPrefString(app, "steam_id", "765");
        // Prices are in cents, so 250 is shown as $2.5.
        answer("webservice/v2/mobile/user/steam_player_item", "{'status':'200','message':'ok','body':{'total':2,'steam_id':765,'items':["
                + "{'id':31,'asset_id':11,'original_id':21,'key':'k1','price':250,'image_url':'','rarity':1,'rarity_name':'Rare'},"
                + "{'id':32,'asset_id':12,'original_id':22,'key':'k2','price':400,'image_url':'','rarity':1,'rarity_name':'Mythical'}]}}");
        answer("webservice/v2/mobile/user/steam_offer_deposit", "{'status':'200','message':'ok','body':{'id':'of1','verify':4321}}");
        SteamStockActivity stock = Robolectric.buildActivity(SteamStockActivity.class).setup().get();
        settle();
        String query = request("steam_player_item").query;
        assertEquals("765", param(query, "steam_id"));
        assertEquals("570", param(query, "appid"));
        View root = stock.getWindow().getDecorView();
        assertTrue(find(root, "Mythical") != null);
        View commit = stock.findViewById(R.id.steam_stock_btn_commit);
        // Nothing is chosen yet, so commit is disabled.
        assertFalse(commit.isEnabled());

        ((View) find(root, "$2.5").getParent()).findViewById(R.id.market_inv_item_iv).performClick();
        // The click above chose the item priced 250 through its image, which is reached from the
        // parent of its price text; one chosen item enables commit.
        assertTrue(commit.isEnabled());
        commit.performClick();
        settle();
        // Only the chosen item's fields go out: asset 11, original 21, key k1 and id 31.
        query = request("steam_offer_deposit").query;
        assertEquals("11", param(query, "assets"));
        assertEquals("21", param(query, "originals"));
        assertEquals("k1", param(query, "keys"));
        assertEquals("31", param(query, "item"));
        // The offer id of1 from the deposit answer is passed on to the tracker.
        assertEquals("of1", param(request("steam_offer_tracker").query, "id"));
        boolean codeShown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Some dialog must hold the safety code label, a space and the verify number 4321.
            codeShown |= holds(dialog.getWindow().getDecorView(), app.getString(R.string.steam_stock_tracker_safety_code) + " 4321");
        }
        assertTrue(codeShown);
        // The stand-in knows no such offer: the tracker fails, the stock is fetched again afresh
        // and the commit stays closed.
        assertEquals("0", param(request("steam_player_item").query, "cache"));
        assertFalse(commit.isEnabled());
    }

    /**
     * Walks the view tree depth first and returns true at the first TextView whose whole text
     * equals the string; contentEquals compares the characters of any CharSequence, styled text
     * included.
     */
    private static boolean holds(View root, String text) {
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

    @Test
    public void withoutASteamAccountNothingIsAskedAndSettingsOpen() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        SteamStockActivity stock = Robolectric.buildActivity(SteamStockActivity.class).setup().get();
        settle();
        // With no steam_id, no item request is made and commit is hidden.
        assertNull(request("steam_player_item"));
        assertEquals(View.GONE, stock.findViewById(R.id.steam_stock_btn_commit).getVisibility());
        // compareBtn opens the agreement page with AgreementType Deposit_Url.
        stock.getWindow().getDecorView().findViewById(R.id.compareBtn).performClick();
        Intent settings = shadowOf(stock).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("Deposit_Url", settings.getStringExtra("AgreementType"));
    }

    @Test
    public void aRefusedStockShowsTheServerMessage() throws Exception {
        signIn("{'body':{'uid':'7','nickname':'me','token':'tk'}}");
        PreferenceUtils.setPrefString(app, "steam_id", "765");
        // A refusal with status 500 puts the server's message into the empty-stock error text.
        answer("webservice/v2/mobile/user/steam_player_item", "{'status':'500','message':'steam busy','body':{'items':[]}}");
        SteamStockActivity stock = Robolectric.buildActivity(SteamStockActivity.class).setup().get();
        settle();
        assertEquals("steam busy", ((TextView) stock.getWindow().getDecorView().findViewById(R.id.empty_stem_stock_error_tx)).getText().toString());
    }
}
