/*
 * Checks the two detail screens for one of the user's own market items, the sale view and the buy
 * view, against canned product history answers. entry builds the shared launch intent from one
 * parsed item, so both screens start from id 301, pro_price 1200, num 2 and inventory 3. Each test
 * writes the answer first, builds the activity, and then calls settle so the history request and
 * its reply finish before anything is asserted. loadingShown checks that the loading spinner is
 * taken down even when the history list is empty.
 */
package com.torvenia.eric.marketV2.minesaledetails.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.model.market.mine.MineSellPurchase;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class MineDetailsTest extends MarketStandInTest {

    private Intent entry(Class<?> screen) {
        // Single quotes keep the JSON readable inside Java and are swapped for double quotes
        // before Gson parses it. The item then goes into the intent under arg_param_item.
        MineSellPurchase.BodyEntity.ItemsEntity item = ApiManager.getGson().fromJson(("{'id':301,'game':'dota2','name':'Blade One',"
                + "'rarity':'Rare','pro_price':1200,'num':2,'inventory':3,'status':{'value':'show','text':'On sale'}}").replace('\'', '"'),
                MineSellPurchase.BodyEntity.ItemsEntity.class);
        return new Intent(app, screen).putExtra("arg_param_item", item);
    }

    @Test
    public void aSaleShowsItsCountsAndItsDeals() throws Exception {
        answer("webservice/v2/app/product/getProductHistory", "{'status':'200','message':'ok','body':{'items':["
                + "{'buyer':'Marlin','num':2,'cost':600,'friendly_date':'today'},{'buyer':'Pike','num':1,'cost':610,'friendly_date':'yesterday'}]}}");
        MineSaleDetailsActivity sale = Robolectric.buildActivity(MineSaleDetailsActivity.class, entry(MineSaleDetailsActivity.class)).setup().get();
        settle();
        // The history request carries the item's id and asks for the first page of 15 rows.
        assertEquals("301", param("getProductHistory", "product_id"));
        assertEquals("1", param("getProductHistory", "page"));
        assertEquals("15", param("getProductHistory", "page_size"));
        // The total of 5 matches the item's num of 2 plus its inventory of 3 from entry.
        assertEquals("5", ((TextView) sale.findViewById(R.id.tv_total_num)).getText().toString());
        assertEquals("Rare", ((TextView) sale.findViewById(R.id.tv_rarity)).getText().toString());
        RecyclerView deals = ((VPDRefreshRecyclerView) sale.findViewById(R.id.rv)).getRecyclerView();
        // Row 0 shows 1200, the item's pro_price from entry, not the deal's cost of 600. Its
        // tv_from holds the buy label.
        assertEquals("1200", rowText(deals, 0, R.id.tv_price));
        assertEquals(app.getString(R.string.type_buy), rowText(deals, 0, R.id.tv_from));
        // Row 1 holds the second history entry, so deal rows follow the order of the answer.
        assertEquals("Pike", rowText(deals, 1, R.id.tv_badge_name));
    }

    @Test
    public void aBuyWithNoDealsSaysSo() throws Exception {
        answer("webservice/v2/app/product/getProductHistory", "{'status':'200','message':'ok','body':{'items':[]}}");
        MineBuyDetailsActivity buy = Robolectric.buildActivity(MineBuyDetailsActivity.class, entry(MineBuyDetailsActivity.class)).setup().get();
        settle();
        assertEquals("301", param("getProductHistory", "product_id"));
        // The toolbar title is the item's name from the intent, not anything from the history
        // answer.
        assertEquals("Blade One", ((TextView) buy.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // With an empty items list the buy screen shows its empty text in place of rows.
        TextView empty = (TextView) buy.findViewById(R.id.lv_empty_tx);
        assertEquals(app.getString(R.string.tips_no_buy_history), empty.getText().toString());
    }

    @Test
    public void anEmptyHistoryHidesTheLoadingDialog() throws Exception {
        answer("webservice/v2/app/product/getProductHistory", "{'status':'200','message':'ok','body':{'items':[]}}");
        // Both screens are built in one test against the same empty answer, so a spinner left over
        // on either screen is caught. Each check runs after its own settle.
        Robolectric.buildActivity(MineBuyDetailsActivity.class, entry(MineBuyDetailsActivity.class)).setup();
        settle();
        assertFalse("buy: loading still shown", loadingShown());
        Robolectric.buildActivity(MineSaleDetailsActivity.class, entry(MineSaleDetailsActivity.class)).setup();
        settle();
        assertFalse("sale: loading still shown", loadingShown());
    }

    /** Whether a loading dialog (DialogUtils.showLoading's spinner) is on screen. */
    private static boolean loadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while isShowing is true and it holds toast_progress, so a
            // dismissed spinner does not count.
            if (dialog.isShowing() && dialog.findViewById(R.id.toast_progress) != null) {
                return true;
            }
        }
        return false;
    }
}
