/*
 * Tests listing several inventory items for sale at once. open() stores a session and trade
 * password and scripts the product/items reply with a price and owned count for items 55 and 56.
 * It then passes two picked inventory entries as MarketInventoryList with game 570. The screen
 * asks product/items for both ids, lists them and totals the net price. Committing sends
 * product/create_batch with the session, the password and a JSON list of items. Closing a row
 * drops that item from both the total and the batch, and a 402 reply empties the stored password.
 */
package com.torvenia.eric.ui.activity.marketv2.zs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.torvenia.eric.R;
import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.market.MarketStandInTest;
import com.torvenia.eric.model.inventory.Inventorys;
import com.torvenia.eric.ui.wigdets.VPDRefreshRecycler.VPDRefreshRecyclerView;
import com.torvenia.eric.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URLDecoder;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MarketBulkSaleTest extends MarketStandInTest {

    private MarketBulkSaleActivity open() throws Exception {
        PreferenceUtils.setPrefString(app, "LoginSession", "s-1");
        PreferenceUtils.setPrefString(app, "MarketTradePassword", "2468");
        answer("webservice/v2/app/product/items", "{'status':'200','message':'ok','body':{'items':["
                + "{'item_id':55,'name':'Blade One','market_price':1000,'user_inventory':2},"
                + "{'item_id':56,'name':'Staff Two','market_price':200000,'user_inventory':1}]}}");
        // Gson reads the entries after single quotes are swapped for double quotes. Each entry
        // pairs an inventory id with the item id the screen asks about.
        ArrayList<Inventorys.BodyEntity.ListEntity> picked = ApiManager.getGson().fromJson(
                "[{'id':'a1','item':{'id':'55'}},{'id':'a2','item':{'id':'56'}}]".replace('\'', '"'),
                new TypeToken<ArrayList<Inventorys.BodyEntity.ListEntity>>() { }.getType());
        Intent intent = new Intent(app, MarketBulkSaleActivity.class)
                .putExtra("MarketInventoryList", picked).putExtra("MARKET_SALE_TYPE", "570");
        MarketBulkSaleActivity sale = Robolectric.buildActivity(MarketBulkSaleActivity.class, intent).setup().get();
        settle();
        return sale;
    }

    @Test
    public void theChosenItemsAreSoldTogetherNetOfTheCappedFee() throws Exception {
        answer("webservice/v2/app/product/create_batch", "{'status':'200','message':'Listed'}");
        MarketBulkSaleActivity sale = open();
        // The ids of the picked entries are joined with commas, in the order they were passed.
        assertEquals("55,56", param("product/items", "item_id"));
        RecyclerView list = ((VPDRefreshRecyclerView) sale.findViewById(R.id.market_bulk_sale_container)).getRecyclerView();
        assertEquals("Staff Two", rowText(list, 1, R.id.item_bulk_name));
        // 1000 less 5% plus 200000 less the fee capped at 5000.
        assertEquals("195,950" + app.getString(R.string.p_coin),
                ((TextView) sale.findViewById(R.id.bulk_sale_total_price)).getText().toString());

        // performClick runs the listener without a touch, and settle then lets the batch request
        // go out.
        sale.findViewById(R.id.market_bulk_sale_btn_commit).performClick();
        settle();
        // The body is URL-decoded first, so the JSON quotes and colons can be matched as plain
        // text.
        String body = URLDecoder.decode(request("product/create_batch").body, "UTF-8");
        assertTrue(body, body.contains("session=s-1"));
        assertTrue(body, body.contains("password=2468"));
        // Item 56 is sent at its market price of 200000 with its owned count of 1.
        assertTrue(body, body.contains("\"item_id\":56") && body.contains("\"price\":200000") && body.contains("\"inventory\":1"));
        assertEquals("Listed", toastText());
    }

    @Test
    public void aClosedItemIsLeftOutAndAWrongPasswordIsForgotten() throws Exception {
        answer("webservice/v2/app/product/create_batch", "{'status':'402','message':'Wrong trade password'}");
        MarketBulkSaleActivity sale = open();
        RecyclerView list = ((VPDRefreshRecyclerView) sale.findViewById(R.id.market_bulk_sale_container)).getRecyclerView();
        // laidOut() is called before asking for the view holder at position 1. item_bulk_close on
        // that row removes Staff Two.
        laidOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_bulk_close).performClick();
        // Only Blade One remains, and 1000 less 5% is 950.
        assertEquals("950" + app.getString(R.string.p_coin),
                ((TextView) sale.findViewById(R.id.bulk_sale_total_price)).getText().toString());

        sale.findViewById(R.id.market_bulk_sale_btn_commit).performClick();
        settle();
        String body = URLDecoder.decode(request("product/create_batch").body, "UTF-8");
        // The removed item is absent from the batch.
        assertTrue(body, body.contains("\"item_id\":55") && !body.contains("\"item_id\":56"));
        assertEquals("Wrong trade password", toastText());
        assertEquals("", PreferenceUtils.getPrefString(app, "MarketTradePassword", "x"));
    }
}
